// Stand-in for the IDE platform's CSS descriptor helpers.
package com.intellij.psi.css.impl.util.table;

import com.intellij.psi.css.CssDeclaration;

import java.util.Locale;

public class CssDescriptorsUtil {
  public static String getCanonicalPropertyName(CssDeclaration declaration) {
    return declaration.getPropertyName().toLowerCase(Locale.ROOT);
  }
}
