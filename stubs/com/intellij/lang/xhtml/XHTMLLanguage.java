// Stand-in for the IDE platform's XHTML language.
package com.intellij.lang.xhtml;

import com.intellij.lang.Language;

public class XHTMLLanguage extends Language {
  public static final XHTMLLanguage INSTANCE = new XHTMLLanguage();

  private XHTMLLanguage() {
    super("XHTML");
  }
}
