// Stand-in for the IDE platform's named PSI element.
package com.intellij.psi;

public interface PsiNamedElement {
  String getName();
}
