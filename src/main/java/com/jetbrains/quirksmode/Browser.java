/*
 * Each browser the settings can target, with the name shown on its check box and its family.
 */
package com.jetbrains.quirksmode;

/**
 * Declaration order sets the order of the check boxes, and a test finds a box by its ordinal.
 */
public enum Browser {
  IE_50_WINDOWS("IE 5.0", BrowserFamily.IE),
  IE_55_WINDOWS("IE 5.5", BrowserFamily.IE),
  IE_6_WINDOWS("IE 6.0", BrowserFamily.IE),
  IE_7_WINDOWS("IE 7.0", BrowserFamily.IE),
  FIREFOX("Firefox", BrowserFamily.MOZILLA),
  SAFARI("Safari", BrowserFamily.SAFARI);

  private final String myName;
  private final BrowserFamily myFamily;

  Browser(String name, BrowserFamily family) {
    myName = name;
    myFamily = family;
  }

  public String getName() {
    return myName;
  }

  public BrowserFamily getFamily() {
    return myFamily;
  }
}
