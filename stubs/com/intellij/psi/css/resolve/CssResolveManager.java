// Stand-in for the IDE platform's CSS resolution: rulesets of the tag's file whose selector jsoup matches.
package com.intellij.psi.css.resolve;

import com.intellij.psi.PsiElement;
import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.css.CssRuleset;
import com.intellij.psi.css.CssSelector;
import com.intellij.psi.xml.XmlTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.select.Selector;

public class CssResolveManager {
  private static final CssResolveManager INSTANCE = new CssResolveManager();

  public static CssResolveManager getInstance() {
    return INSTANCE;
  }

  public CssDeclaration[] resolve(XmlTag tag) {
    List<CssDeclaration> declarations = new ArrayList<CssDeclaration>();
    // Only rulesets in the tag's own file, including its style elements, are searched, unlike the
    // platform, which also resolves linked stylesheets.
    collect(tag.getContainingFile(), tag, declarations);
    return declarations.toArray(new CssDeclaration[0]);
  }

  private static void collect(PsiElement element, XmlTag tag, List<CssDeclaration> declarations) {
    for (PsiElement child : element.getChildren()) {
      if (child instanceof CssRuleset) {
        for (CssSelector selector : ((CssRuleset)child).getSelectors()) {
          if (matches(selector, tag)) {
            Collections.addAll(declarations, ((CssRuleset)child).getDeclarations());
            break;
          }
        }
      }
      collect(child, tag, declarations);
    }
  }

  private static boolean matches(CssSelector selector, XmlTag tag) {
    try {
      return tag.getJsoupElement().is(selector.getText());
    } catch (Selector.SelectorParseException e) {
      return false;
    }
  }
}
