// Stand-in for the IDE platform's problem list.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Created with no arguments in this stub; the platform's constructor takes an inspection manager,
 * a file and an on-the-fly flag.
 */
public class ProblemsHolder {
  private final List<ProblemDescriptor> myResults = new ArrayList<ProblemDescriptor>();

  public void registerProblem(PsiElement element, String message) {
    myResults.add(new ProblemDescriptor(element, message));
  }

  public List<ProblemDescriptor> getResults() {
    return myResults;
  }
}
