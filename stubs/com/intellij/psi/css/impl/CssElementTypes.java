// Stand-in for the IDE platform's CSS element types.
package com.intellij.psi.css.impl;

import com.intellij.psi.tree.IElementType;

public interface CssElementTypes {
  IElementType CSS_NUMBER_TERM = new IElementType("CSS_NUMBER_TERM");
  IElementType CSS_NUMBER = new IElementType("CSS_NUMBER");
  IElementType CSS_GT = new IElementType("CSS_GT");
  IElementType CSS_PLUS = new IElementType("CSS_PLUS");
  IElementType CSS_TILDA = new IElementType("CSS_TILDA");
}
