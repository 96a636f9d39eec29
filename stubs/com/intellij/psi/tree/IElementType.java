// Stand-in for the IDE platform's element type.
package com.intellij.psi.tree;

public class IElementType {
  public IElementType(String debugName) {
  }
}
