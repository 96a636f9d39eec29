// Stand-in for the IDE platform's CssClass.
package com.intellij.psi.css;

public class CssClass extends CssSelectorSuffix {
  public CssClass(String text, String name) {
    super(text, name);
  }
}
