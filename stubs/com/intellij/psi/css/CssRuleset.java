// Stand-in for the IDE platform's CSS ruleset: its selectors, then its declarations.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssRuleset extends PsiElement {
  public CssRuleset(String text) {
    super(null, text);
  }

  public CssSelector[] getSelectors() {
    return getChildren(CssSelector.class).toArray(new CssSelector[0]);
  }

  public CssDeclaration[] getDeclarations() {
    return getChildren(CssDeclaration.class).toArray(new CssDeclaration[0]);
  }
}
