// Stand-in for the IDE platform's PSI file.
package com.intellij.psi;

import com.intellij.lang.Language;

public class PsiFile extends PsiElement {
  private final Language myLanguage;

  public PsiFile(Language language, String text) {
    super(null, text);
    myLanguage = language;
  }

  public PsiFile getContainingFile() {
    return this;
  }

  public Language getLanguage() {
    return myLanguage;
  }
}
