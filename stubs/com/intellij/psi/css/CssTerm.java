// Stand-in for the IDE platform's CSS term.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssTerm extends PsiElement {
  private final CssTermType myTermType;

  public CssTerm(String text, CssTermType termType) {
    super(null, text);
    myTermType = termType;
  }

  public CssTermType getTermType() {
    return myTermType;
  }
}
