// Stand-in for the IDE platform's doctype, read from its source text.
package com.intellij.psi.impl.source.xml;

import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmlDoctypeImpl extends PsiElement {
  private static final int CLOSING_TOKEN_ROLE = 228;
  private final String myPublicId;
  private final PsiElement myDtdUrl;
  private final PsiElement myEnd;

  public XmlDoctypeImpl(String text) {
    super(null, text);
    List<String> quoted = new ArrayList<String>();
    Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(text);
    while (m.find()) quoted.add(m.group(1));
    boolean isPublic = text.toUpperCase().contains("PUBLIC") && !quoted.isEmpty();
    myPublicId = isPublic ? quoted.get(0) : null;
    myDtdUrl = quoted.size() > (isPublic ? 1 : 0) ? add(new PsiElement(null, quoted.get(quoted.size() - 1))) : null;
    myEnd = text.endsWith(">") ? add(new PsiElement(null, ">")) : null;
  }

  public PsiElement findChildByRole(int role) {
    // Every other role gives null in this stub, unlike the platform, which answers its other
    // doctype child roles too.
    return role == CLOSING_TOKEN_ROLE ? myEnd : null;
  }

  public PsiElement getDtdUrlElement() {
    return myDtdUrl;
  }

  public String getPublicId() {
    return myPublicId;
  }
}
