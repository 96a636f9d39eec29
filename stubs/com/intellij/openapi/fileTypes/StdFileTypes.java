// Stand-in for the IDE platform's standard file types.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;
import com.intellij.lang.xhtml.XHTMLLanguage;

public class StdFileTypes {
  public static final LanguageFileType HTML = new LanguageFileType(new Language("HTML"));
  public static final LanguageFileType XHTML = new LanguageFileType(XHTMLLanguage.INSTANCE);
  public static final LanguageFileType JSP = new LanguageFileType(new Language("JSP"));
  public static final LanguageFileType JSPX = new LanguageFileType(new Language("JSPX"));
}
