// Stand-in for the IDE platform's language.
package com.intellij.lang;

public class Language {
  public Language(String id) {
  }
}
