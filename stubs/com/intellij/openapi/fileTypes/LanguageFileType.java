// Stand-in for the IDE platform's file type of one language.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;

public class LanguageFileType {
  private final Language myLanguage;

  public LanguageFileType(Language language) {
    myLanguage = language;
  }

  public Language getLanguage() {
    return myLanguage;
  }
}
