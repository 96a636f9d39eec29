// Stand-in for the IDE platform's XML tag, over the element that jsoup parsed.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

import org.jsoup.nodes.Element;

public class XmlTag extends PsiElement {
  private final Element myElement;
  private final String myNamespace;

  public XmlTag(Element element, String namespace) {
    super(null, element.outerHtml());
    myElement = element;
    myNamespace = namespace;
  }

  public Element getJsoupElement() {
    return myElement;
  }

  public String getName() {
    return myElement.tagName();
  }

  public String getLocalName() {
    return myElement.normalName();
  }

  public String getNamespace() {
    return myNamespace;
  }
}
