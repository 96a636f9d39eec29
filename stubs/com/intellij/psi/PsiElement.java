// Stand-in for the IDE platform's PSI element; a node of the tree that serves as its own AST node.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

public class PsiElement implements ASTNode {
  private final IElementType myType;
  private final String myText;
  private final List<PsiElement> myChildren = new ArrayList<PsiElement>();
  private PsiElement myParent;

  public PsiElement(IElementType type, String text) {
    myType = type;
    myText = text;
  }

  /**
   * The given object itself becomes the child and is returned, whereas the platform's add may
   * insert and return a copy of it.
   */
  public <T extends PsiElement> T add(T child) {
    ((PsiElement)child).myParent = this;
    myChildren.add(child);
    return child;
  }

  @SuppressWarnings("unchecked")
  protected <T> List<T> getChildren(Class<T> aClass) {
    List<T> result = new ArrayList<T>();
    for (PsiElement child : myChildren) {
      if (aClass.isInstance(child)) result.add((T)child);
    }
    return result;
  }

  public PsiElement getParent() {
    return myParent;
  }

  public PsiElement[] getChildren() {
    return myChildren.toArray(new PsiElement[0]);
  }

  public PsiFile getContainingFile() {
    return myParent.getContainingFile();
  }

  public ASTNode getNode() {
    return this;
  }

  public IElementType getElementType() {
    return myType;
  }

  public String getText() {
    return myText;
  }
}
