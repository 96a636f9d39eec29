// Stand-in for the IDE platform's CSS selector: simple selectors and combinator tokens.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssSelector extends PsiElement {
  public CssSelector(String text) {
    super(null, text);
  }
}
