/*
 * Checks style lookup on a small page: after buildCaches fills the shared context, a span inside p
 * inside a styled div gets the div's color but no width.
 */
package com.jetbrains.quirksmode;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.ProcessingContext;
import com.intellij.util.SharedProcessingContext;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CssHtmlPatternUtilTest {
  /**
   * Depth-first search that returns the first tag with exactly this name in document order, or
   * null when none exists.
   */
  private static XmlTag find(PsiElement element, String name) {
    for (PsiElement child : element.getChildren()) {
      // A child that does not match is searched through before its next sibling is tried.
      final XmlTag tag = child instanceof XmlTag && ((XmlTag)child).getName().equals(name) ? (XmlTag)child : find(child, name);
      if (tag != null) return tag;
    }
    return null;
  }

  @Test
  public void inheritedPropertiesPassThroughTagsWithoutRules() {
    final PsiElement file = PsiFileFactory.createFileFromText("a.html", "<style>div { color: red; width: 5px }</style><div><p><span>x</span></p></div>");
    final SharedProcessingContext context = new ProcessingContext().getSharedContext();
    // buildCaches runs before getStyle, and both get the same shared context.
    CssHtmlPatternUtil.buildCaches(file, context);
    assertEquals("red", CssHtmlPatternUtil.getStyle(find(file, "span"), "color", context));
    assertNull(CssHtmlPatternUtil.getStyle(find(file, "span"), "width", context));
  }
}
