// Stand-in for the IDE platform's CSS value: its terms.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssTermList extends PsiElement {
  public CssTermList(String text) {
    super(null, text);
  }
}
