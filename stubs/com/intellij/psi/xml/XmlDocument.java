// Stand-in for the IDE platform's XML document.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

public class XmlDocument extends PsiElement {
  public XmlDocument(String text) {
    super(null, text);
  }

  public XmlProlog getProlog() {
    return PsiTreeUtil.getChildOfType(this, XmlProlog.class);
  }
}
