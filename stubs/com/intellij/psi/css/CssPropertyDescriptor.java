// Stand-in for the IDE platform's CSS property descriptor.
package com.intellij.psi.css;

public class CssPropertyDescriptor {
  private final boolean myInherited;

  public CssPropertyDescriptor(boolean inherited) {
    myInherited = inherited;
  }

  public boolean getInherited() {
    return myInherited;
  }
}
