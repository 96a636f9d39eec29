// Stand-in for the IDE platform's CssAttribute.
package com.intellij.psi.css;

public class CssAttribute extends CssSelectorSuffix {
  public CssAttribute(String text, String name) {
    super(text, name);
  }
}
