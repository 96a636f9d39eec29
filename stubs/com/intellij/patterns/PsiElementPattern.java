// Stand-in for the IDE platform's PSI element pattern.
package com.intellij.patterns;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.util.ProcessingContext;

public abstract class PsiElementPattern<T extends PsiElement, Self extends PsiElementPattern<T, Self>> extends ObjectPattern<T, Self> {
  protected PsiElementPattern(Class<T> aClass) {
    super(aClass);
  }

  public Self withChild(final ElementPattern pattern) {
    return with(new PatternCondition<T>("withChild") {
      public boolean accepts(T t, ProcessingContext context) {
        for (PsiElement child : t.getChildren()) {
          if (pattern.getCondition().accepts(child, context)) return true;
        }
        return false;
      }
    });
  }

  public Self withName(final String name) {
    return with(new PatternCondition<T>("withName") {
      public boolean accepts(T t, ProcessingContext context) {
        return t instanceof PsiNamedElement && name.equals(((PsiNamedElement)t).getName());
      }
    });
  }

  public Self inFile(final ElementPattern pattern) {
    return with(new PatternCondition<T>("inFile") {
      public boolean accepts(T t, ProcessingContext context) {
        return pattern.getCondition().accepts(t.getContainingFile(), context);
      }
    });
  }

  public static class Capture<T extends PsiElement> extends PsiElementPattern<T, Capture<T>> {
    public Capture(Class<T> aClass) {
      super(aClass);
    }
  }
}
