// Stand-in for the IDE platform's PSI pattern factory.
package com.intellij.patterns;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.util.ProcessingContext;

public class PlatformPatterns extends StandardPatterns {
  public static <T extends PsiElement> PsiElementPattern.Capture<T> psiElement(Class<T> aClass) {
    return new PsiElementPattern.Capture<T>(aClass);
  }

  public static PsiElementPattern.Capture<PsiElement> psiElement(final IElementType type) {
    return psiElement(PsiElement.class).with(new PatternCondition<PsiElement>("elementType") {
      public boolean accepts(PsiElement element, ProcessingContext context) {
        return element.getNode() != null && element.getNode().getElementType() == type;
      }
    });
  }
}
