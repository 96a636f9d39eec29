// Stand-in for the IDE platform's CssPseudoClass.
package com.intellij.psi.css;

public class CssPseudoClass extends CssSelectorSuffix {
  public CssPseudoClass(String text, String name) {
    super(text, name);
  }
}
