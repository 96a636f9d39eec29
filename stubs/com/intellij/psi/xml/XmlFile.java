// Stand-in for the IDE platform's XML file.
package com.intellij.psi.xml;

import com.intellij.lang.Language;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;

public class XmlFile extends PsiFile {
  public XmlFile(Language language, String text) {
    super(language, text);
  }

  public XmlDocument getDocument() {
    return PsiTreeUtil.getChildOfType(this, XmlDocument.class);
  }
}
