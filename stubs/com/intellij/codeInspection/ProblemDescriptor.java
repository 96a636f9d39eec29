// Stand-in for the IDE platform's reported problem.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElement;

/**
 * A class with a package-private constructor in this stub; in the platform, ProblemDescriptor is
 * an interface.
 */
public class ProblemDescriptor {
  private final PsiElement myElement;
  private final String myDescription;

  ProblemDescriptor(PsiElement element, String description) {
    myElement = element;
    myDescription = description;
  }

  public PsiElement getPsiElement() {
    return myElement;
  }

  public String getDescriptionTemplate() {
    return myDescription;
  }
}
