// Stand-in for the IDE platform's CSS simple selector.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssSimpleSelector extends PsiElement {
  private final String myElementName;

  public CssSimpleSelector(String text, String elementName) {
    super(null, text);
    myElementName = elementName;
  }

  public String getElementName() {
    return myElementName;
  }

  public CssSelectorSuffix[] getSelectorSuffixes() {
    return getChildren(CssSelectorSuffix.class).toArray(new CssSelectorSuffix[0]);
  }
}
