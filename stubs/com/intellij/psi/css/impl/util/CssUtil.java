// Stand-in for the IDE platform's CSS helpers.
package com.intellij.psi.css.impl.util;

import com.intellij.psi.css.CssTermList;

public class CssUtil {
  public static String getTokenText(CssTermList termList) {
    return termList.getText();
  }
}
