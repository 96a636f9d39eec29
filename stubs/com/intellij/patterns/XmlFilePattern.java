// Stand-in for the IDE platform's XML file pattern.
package com.intellij.patterns;

import com.intellij.psi.xml.XmlFile;

public class XmlFilePattern<Self extends XmlFilePattern<Self>> extends PsiElementPattern<XmlFile, Self> {
  public XmlFilePattern() {
    super(XmlFile.class);
  }
}
