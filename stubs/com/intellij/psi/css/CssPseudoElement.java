// Stand-in for the IDE platform's CssPseudoElement.
package com.intellij.psi.css;

public class CssPseudoElement extends CssSelectorSuffix {
  public CssPseudoElement(String text, String name) {
    super(text, name);
  }
}
