// Stand-in for the IDE platform's CSS term types.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssTermType;

public interface CssTermTypes {
  CssTermType LENGTH = new CssTermType("LENGTH");
  CssTermType NUMBER = new CssTermType("NUMBER");
  CssTermType NEGATIVE_LENGTH = new CssTermType("NEGATIVE_LENGTH");
}
