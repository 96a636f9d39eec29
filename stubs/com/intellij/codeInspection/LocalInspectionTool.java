// Stand-in for the IDE platform's local inspection.
package com.intellij.codeInspection;

import com.intellij.openapi.util.InvalidDataException;
import com.intellij.openapi.util.WriteExternalException;
import com.intellij.psi.PsiElementVisitor;

import javax.swing.JComponent;

import org.jdom.Element;

/**
 * Makes all four methods abstract; the platform gives them defaults.
 */
public abstract class LocalInspectionTool {
  public abstract JComponent createOptionsPanel();

  public abstract void readSettings(Element node) throws InvalidDataException;

  public abstract void writeSettings(Element node) throws WriteExternalException;

  public abstract PsiElementVisitor buildVisitor(ProblemsHolder holder, boolean isOnTheFly, LocalInspectionToolSession session);
}
