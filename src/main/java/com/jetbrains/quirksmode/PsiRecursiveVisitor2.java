package com.jetbrains.quirksmode;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;

/**
 * Visits an element, then its children in order, so an override that calls super.visitElement
 * walks the tree in pre-order.
 */
public class PsiRecursiveVisitor2 extends PsiElementVisitor {
  public void accept(PsiElement element) {
    visitElement(element);
  }

  public void visitElement(PsiElement element) {
    for (PsiElement child : element.getChildren()) {
      visitElement(child);
    }
  }
}
