/*
 * Mutable set of targeted browsers, edited by the settings panel, saved and restored as XML, and
 * turned into a BrowserSet for the inspection.
 */
package com.jetbrains.quirksmode;

import com.intellij.openapi.util.InvalidDataException;

import java.util.EnumSet;
import java.util.Set;

import org.jdom.Element;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * The browsers the user targets, all of them by default. Settings hold one child element per
 * targeted browser.
 */
public class SupportedBrowsersBean {
  @NonNls private static final String BROWSER = "browser";
  /**
   * EnumSet iterates in declaration order and holds no duplicates, so the saved settings list each
   * browser once, in that order.
   */
  private final Set<Browser> myBrowsers = EnumSet.allOf(Browser.class);

  public boolean isSupported(@NotNull Browser browser) {
    return myBrowsers.contains(browser);
  }

  public void setSupported(@NotNull Browser browser, boolean supported) {
    if (supported) {
      myBrowsers.add(browser);
    } else {
      myBrowsers.remove(browser);
    }
  }

  public BrowserSet getBrowserSet() {
    // toArray makes a new array, so later setSupported calls do not reach a BrowserSet already
    // handed out.
    return new BrowserSet(myBrowsers.toArray(new Browser[myBrowsers.size()]));
  }

  public void writeSettings(@NotNull Element node) {
    for (Browser browser : myBrowsers) {
      node.addContent(new Element(BROWSER).setText(browser.name()));
    }
  }

  public void readSettings(@NotNull Element node) throws InvalidDataException {
    final Set<Browser> browsers = EnumSet.noneOf(Browser.class);
    // Children with other names are skipped, so an element with no browser children leaves no
    // browser targeted.
    for (Object child : node.getChildren(BROWSER)) {
      final String name = ((Element)child).getText();
      try {
        browsers.add(Browser.valueOf(name));
      } catch (IllegalArgumentException e) {
        // An unknown name stops the read before myBrowsers changes, so the current choice
        // survives; valueOf is exact, so "ie_6_windows" is unknown too.
        throw new InvalidDataException("Unknown browser: " + name);
      }
    }
    myBrowsers.clear();
    myBrowsers.addAll(browsers);
  }
}
