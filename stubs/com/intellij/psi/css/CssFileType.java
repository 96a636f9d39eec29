// Stand-in for the IDE platform's CSS file type.
package com.intellij.psi.css;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.LanguageFileType;

public class CssFileType extends LanguageFileType {
  public static final CssFileType INSTANCE = new CssFileType();

  private CssFileType() {
    super(new Language("CSS"));
  }
}
