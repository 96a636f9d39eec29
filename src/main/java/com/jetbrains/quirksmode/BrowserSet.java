/*
 * Describes a group of browsers as whole families plus single browsers, and answers whether a
 * browser belongs to it and whether two groups overlap. Groups are built by chaining and() calls,
 * each of which copies the receiver into fresh hash sets and adds to the copy, so the shared
 * constants are not changed by later chaining. A browser counts as contained when its family is in
 * the set or the browser itself is.
 */
package com.jetbrains.quirksmode;

import com.intellij.util.containers.ContainerUtil;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class BrowserSet {
  public static final BrowserSet IE = new BrowserSet(BrowserFamily.IE);
  public static final BrowserSet IE_50 = new BrowserSet(Browser.IE_50_WINDOWS);
  public static final BrowserSet IE_55 = new BrowserSet(Browser.IE_55_WINDOWS);
  public static final BrowserSet IE_55_AND_60 = new BrowserSet(Browser.IE_55_WINDOWS).and(Browser.IE_6_WINDOWS);
  /**
   * Each and() yields a new copy, so this line builds three sets and keeps only the last, which
   * holds all three browsers.
   */
  public static final BrowserSet IE_LESS_THAN_7 = new BrowserSet(Browser.IE_50_WINDOWS).and(Browser.IE_55_WINDOWS).and(Browser.IE_6_WINDOWS);
  public static final BrowserSet MOZILLA = new BrowserSet(BrowserFamily.MOZILLA);
  public static final BrowserSet SAFARI = new BrowserSet(BrowserFamily.SAFARI);

  private final Set<BrowserFamily> myBrowserFamilies;
  private final Set<Browser> myBrowsers;

  /**
   * Overrides only the public contains(Browser), to accept every browser; its family and browser
   * sets stay empty, so toString() gives an empty string.
   */
  public static final BrowserSet ALL = new BrowserSet() {
    public boolean contains(Browser browser) {
      return true;
    }
  };

  public BrowserSet(Browser... browsers) {
    myBrowserFamilies = new HashSet<BrowserFamily>();
    myBrowsers = new HashSet<Browser>();
    ContainerUtil.addAll(myBrowsers, browsers);
  }

  public BrowserSet(@NotNull BrowserFamily family) {
    myBrowserFamilies = new HashSet<BrowserFamily>();
    myBrowsers = new HashSet<Browser>();
    myBrowserFamilies.add(family);
  }

  /**
   * Copies both argument sets into new hash sets, so the new instance shares no set with its
   * arguments; copy() relies on this to leave the original untouched.
   */
  public BrowserSet(@NotNull Set<BrowserFamily> browserFamilies, @NotNull Set<Browser> browsers) {
    myBrowserFamilies = new HashSet<BrowserFamily>();
    myBrowsers = new HashSet<Browser>();
    myBrowserFamilies.addAll(browserFamilies);
    myBrowsers.addAll(browsers);
  }

  public BrowserSet and(@NotNull Browser browser) {
    BrowserSet copy = copy();
    copy.add(browser);
    return copy;
  }

  public BrowserSet and(@NotNull BrowserSet browserSet) {
    BrowserSet copy = copy();
    for (Browser browser : browserSet.myBrowsers) {
      copy.add(browser);
    }
    for (BrowserFamily family : browserSet.myBrowserFamilies) {
      copy.add(family);
    }
    return copy;
  }

  public BrowserSet and(@NotNull BrowserFamily browserFamily) {
    BrowserSet copy = copy();
    copy.add(browserFamily);
    return copy;
  }

  private void add(@NotNull BrowserFamily browserFamily) {
    myBrowserFamilies.add(browserFamily);
  }

  /**
   * A browser whose family is already present is not stored separately, since contains() accepts
   * it through the family anyway.
   */
  private void add(@NotNull Browser browser) {
    if (!myBrowserFamilies.contains(browser.getFamily())) {
      myBrowsers.add(browser);
    }
  }

  private BrowserSet copy() {
    return new BrowserSet(myBrowserFamilies, myBrowsers);
  }

  public boolean contains(Browser browser) {
    return myBrowserFamilies.contains(browser.getFamily()) || myBrowsers.contains(browser);
  }

  public String toString() {
    String result = "";
    for (BrowserFamily family : myBrowserFamilies) {
      if (result.length() > 0) {
        result += ", ";
      }
      result += family.getName();
    }
    for (Browser browser : myBrowsers) {
      if (result.length() > 0) {
        result += ", ";
      }
      result += browser.getName();

    }
    return result;
  }

  /**
   * Checks in both directions because a family on one side can cover a browser listed on the
   * other: a set holding only a family and a set holding only a browser of that family meet in the
   * first or third loop. Family-to-family matches go through the private contains(BrowserFamily).
   */
  public boolean intersects(@NotNull BrowserSet browserSet) {
    for (Browser browser : myBrowsers) {
      if (browserSet.contains(browser)) return true;
    }
    for (BrowserFamily family : myBrowserFamilies) {
      if (browserSet.contains(family)) return true;
    }
    for (Browser browser : browserSet.myBrowsers) {
      if (contains(browser)) return true;
    }
    for (BrowserFamily family : browserSet.myBrowserFamilies) {
      if (contains(family)) return true;
    }
    return false;
  }

  private boolean contains(@NotNull BrowserFamily browserFamily) {
    return myBrowserFamilies.contains(browserFamily);
  }
}
