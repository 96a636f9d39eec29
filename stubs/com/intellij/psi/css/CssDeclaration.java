// Stand-in for the IDE platform's CSS declaration, with the shorthand and inherited-property tables.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;
import com.intellij.psi.css.impl.util.table.CssDescriptorsUtil;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.Arrays;

public class CssDeclaration extends PsiElement {
  /**
   * Only margin, padding and border-width count as shorthands here, unlike the IDE platform, where
   * border, font, background and others do too.
   */
  private static final String SHORTHANDS = "margin|padding|border-width";
  private static final String INHERITED = "color|cursor|font(-.*)?|line-height|letter-spacing|word-spacing|"
    + "text-(align|indent|transform)|white-space|visibility|list-style(-.*)?|direction|quotes|"
    + "border-(collapse|spacing)|caption-side|empty-cells";
  private static final String[] SIDES = {"top", "right", "bottom", "left"};
  private final String myPropertyName;

  public CssDeclaration(String text, String propertyName) {
    super(null, text);
    myPropertyName = propertyName;
  }

  public String getPropertyName() {
    return myPropertyName;
  }

  public CssTermList getValue() {
    return PsiTreeUtil.getChildOfType(this, CssTermList.class);
  }

  public boolean isShorthandProperty() {
    return CssDescriptorsUtil.getCanonicalPropertyName(this).matches(SHORTHANDS);
  }

  public String[] expandShorthandProperty() {
    if (!isShorthandProperty()) return new String[0];
    String[] longhands = new String[SIDES.length];
    String[] name = CssDescriptorsUtil.getCanonicalPropertyName(this).split("-");
    for (int i = 0; i < SIDES.length; i++) {
      longhands[i] = name[0] + "-" + SIDES[i] + (name.length > 1 ? "-" + name[1] : "");
    }
    return longhands;
  }

  // The 1-to-4-value rule: top, right, bottom, left; a missing left is the right, any other missing side the top.
  public String[] getShorthandValue(String longhand) {
    int side = Arrays.asList(expandShorthandProperty()).indexOf(longhand);
    PsiElement[] terms = getValue().getChildren();
    if (side < 0 || terms.length == 0) return null;
    return new String[]{terms[side < terms.length ? side : side == 3 && terms.length > 1 ? 1 : 0].getText()};
  }

  public CssPropertyDescriptor getDescriptor() {
    // Inheritance comes from this fixed name list rather than the platform's property descriptors.
    return new CssPropertyDescriptor(CssDescriptorsUtil.getCanonicalPropertyName(this).matches(INHERITED));
  }
}
