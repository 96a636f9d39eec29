/*
 * Groups the Browser constants, each family with a display name.
 */
package com.jetbrains.quirksmode;

public enum BrowserFamily {
  IE("Internet Explorer"),
  MOZILLA("Mozilla"),
  SAFARI("Safari");

  private final String myName;

  BrowserFamily(String name) {
    myName = name;
  }

  public String getName() {
    return myName;
  }
}
