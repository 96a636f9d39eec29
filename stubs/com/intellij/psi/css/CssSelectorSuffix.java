// Stand-in for the IDE platform's CSS selector suffix (an id here; classes and pseudos extend it).
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

public class CssSelectorSuffix extends PsiElement implements PsiNamedElement {
  private final String myName;

  public CssSelectorSuffix(String text, String name) {
    super(null, text);
    myName = name;
  }

  public String getName() {
    return myName;
  }
}
