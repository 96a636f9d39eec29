package com.jetbrains.quirksmode;

import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.patterns.ElementPattern;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

/**
 * One browser fault: the browsers it concerns, its message and the elements it is found on.
 */
public class ProblemDetector {
  private final BrowserSet myBrowsers;
  private final String myMessage;
  private final ElementPattern myPattern;

  public ProblemDetector(@NotNull BrowserSet browsers, @NotNull String message, @NotNull ElementPattern pattern) {
    myBrowsers = browsers;
    myMessage = message;
    myPattern = pattern;
  }

  public ElementPattern getPattern() {
    return myPattern;
  }

  public boolean isActive(@NotNull BrowserSet browserSet) {
    return myBrowsers.intersects(browserSet);
  }

  /**
   * Registers one problem on the element: the message followed by the browsers it concerns.
   */
  public void createDescriptors(@NotNull PsiElement element, @NotNull ProblemsHolder holder, BrowserSet browserSet, boolean isOnTheFly) {
    holder.registerProblem(element, myMessage + " (" + myBrowsers + ")");
  }
}
