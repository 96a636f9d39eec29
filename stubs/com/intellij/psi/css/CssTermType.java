// Stand-in for the IDE platform's CSS term type.
package com.intellij.psi.css;

public class CssTermType {
  public CssTermType(String name) {
  }
}
