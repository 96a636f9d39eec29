/*
 * Checks when htmlFile().inQuirksMode() accepts a file, given its name, its text and the browsers
 * put under ACTIVE_BROWSERS_KEY.
 */
package com.jetbrains.quirksmode;

import com.intellij.psi.PsiFileFactory;
import com.intellij.util.ProcessingContext;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HtmlFilePatternTest {
  private static final String DOCTYPE = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">";

  private static boolean quirks(String name, String text, Browser... targets) {
    final ProcessingContext context = new ProcessingContext();
    // Each check uses a new context holding only its own targets.
    context.getSharedContext().put(HtmlFilePattern.ACTIVE_BROWSERS_KEY, new BrowserSet(targets));
    return HtmlPatterns.htmlFile().inQuirksMode().accepts(PsiFileFactory.createFileFromText(name, text), context);
  }

  @Test
  public void quirksModeFollowsDoctypeLanguageAndTargets() {
    assertTrue(quirks("a.html", "<p>x</p>", Browser.IE_6_WINDOWS));
    assertFalse(quirks("a.html", DOCTYPE + "<p>x</p>", Browser.IE_6_WINDOWS));
    // The .xhtml name turns quirks mode off even without a doctype.
    assertFalse(quirks("a.xhtml", "<p>x</p>", Browser.IE_6_WINDOWS));
    // Adding IE 5.5 to the targets makes the same strict doctype count as quirks mode.
    assertTrue(quirks("a.html", DOCTYPE + "<p>x</p>", Browser.IE_6_WINDOWS, Browser.IE_55_WINDOWS));
    // Unclosed doctypes: the public id decides.
    assertFalse(quirks("a.html", DOCTYPE.replace(">", "<p>x</p>"), Browser.IE_6_WINDOWS));
    // replace removes the doctype's only ">", so the paragraph follows right after; a 3.2 public
    // id gives quirks mode where 4.01 strict did not.
    assertTrue(quirks("a.html", DOCTYPE.replace("4.01", "3.2").replace(">", "<p>x</p>"), Browser.IE_6_WINDOWS));
    assertTrue(quirks("a.html", "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"<p>x</p>", Browser.IE_6_WINDOWS));
  }
}
