// Stand-in for the IDE platform's XML prolog.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.xml.XmlDoctypeImpl;
import com.intellij.psi.util.PsiTreeUtil;

public class XmlProlog extends PsiElement {
  public XmlProlog(String text) {
    super(null, text);
  }

  public XmlDoctypeImpl getDoctype() {
    return PsiTreeUtil.getChildOfType(this, XmlDoctypeImpl.class);
  }
}
