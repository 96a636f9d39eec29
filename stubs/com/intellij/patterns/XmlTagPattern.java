// Stand-in for the IDE platform's XML tag pattern.
package com.intellij.patterns;

import com.intellij.psi.xml.XmlTag;
import com.intellij.util.ProcessingContext;

public class XmlTagPattern<Self extends XmlTagPattern<Self>> extends PsiElementPattern<XmlTag, Self> {
  public XmlTagPattern() {
    super(XmlTag.class);
  }

  public Self withNamespace(final ElementPattern<String> pattern) {
    return with(new PatternCondition<XmlTag>("withNamespace") {
      public boolean accepts(XmlTag tag, ProcessingContext context) {
        return pattern.getCondition().accepts(tag.getNamespace(), context);
      }
    });
  }

  public Self withLocalName(final String name) {
    return with(new PatternCondition<XmlTag>("withLocalName") {
      public boolean accepts(XmlTag tag, ProcessingContext context) {
        return name.equals(tag.getLocalName());
      }
    });
  }
}
