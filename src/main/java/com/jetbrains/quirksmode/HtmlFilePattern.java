/*
 * Decides whether an HTML file counts as rendered in quirks mode for a set of browsers, and
 * exposes that as a condition on an XmlFile pattern. The browsers come from the shared processing
 * context under ACTIVE_BROWSERS_KEY, which the caller stores before matching; if it is absent,
 * BrowserSet.ALL is used. The decision walks document, prolog and doctype, then classifies the
 * doctype's public id against three fixed sets.
 */
package com.jetbrains.quirksmode;

import com.intellij.lang.xhtml.XHTMLLanguage;
import com.intellij.openapi.util.Key;
import com.intellij.patterns.PatternCondition;
import com.intellij.patterns.XmlFilePattern;
import com.intellij.psi.impl.source.xml.XmlDoctypeImpl;
import com.intellij.psi.xml.XmlDocument;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlProlog;
import com.intellij.util.ProcessingContext;
import com.intellij.util.SharedProcessingContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class HtmlFilePattern extends XmlFilePattern<HtmlFilePattern> {

  /**
   * Shared-context key for the BrowserSet that inQuirksMode reads; QuirksModeInspectionTool stores
   * it once per inspection session.
   */
  public static final Key<BrowserSet> ACTIVE_BROWSERS_KEY = new Key<BrowserSet>("QUIRKS_MODE_ACTIVE_BROWSERS");

  /**
   * The public ids in these three sets give non-quirks, those of the last only with a DTD URL. A
   * doctype whose id is in none of them is treated as quirks.
   */
  @NonNls private static final Set<String> STD_IDS = new HashSet<String>(Arrays.asList(
    "-//W3C//DTD HTML 4.01//EN",
    "-//W3C//DTD HTML 4.0//EN",
    "-//W3C//DTD XHTML 1.0 Strict//EN",
    "ISO/IEC 15445:2000//DTD HyperText Markup Language//EN",
    "ISO/IEC 15445:2000//DTD HTML//EN",
    "-//IETF//DTD HTML i18n//EN"
  ));

  @NonNls private static final Set<String> ALMOST_STD_IDS = new HashSet<String>(Arrays.asList(
    "-//W3C//DTD XHTML 1.0 Transitional//EN",
    "-//W3C//DTD XHTML 1.0 Frameset//EN"));

  /**
   * Only these ids depend on the DTD URL: with one the file is non-quirks, without one it is
   * quirks.
   */
  @NonNls private static final Set<String> ALMOST_STD_WITH_SYSTEM = new HashSet<String>(Arrays.asList(
    "-//W3C//DTD HTML 4.01 Transitional//EN",
    "-//W3C//DTD HTML 4.01 Frameset//EN"));

  public HtmlFilePattern inQuirksMode() {
    return with(new PatternCondition<XmlFile>("inQuirksMode") {
      public boolean accepts(@NotNull XmlFile o, ProcessingContext context) {
        // Browsers are read from the shared context rather than the per-match context, so one
        // value stored for the session reaches every match.
        return isInQuirksMode(o, context.getSharedContext());
      }
    });
  }

  private static boolean isInQuirksMode(@NotNull XmlFile xmlFile, @NotNull SharedProcessingContext sharedProcessingContext) {
    BrowserSet browserSet = sharedProcessingContext.get(ACTIVE_BROWSERS_KEY);

    if (browserSet == null) {
      browserSet = BrowserSet.ALL;
    }

    return isInQuirksMode(xmlFile, browserSet);
  }

  private static boolean isInQuirksMode(@NotNull XmlFile xmlFile, @NotNull BrowserSet browserSet) {
    // A set containing IE_55_WINDOWS makes every file quirks, before the language or doctype is
    // examined.
    if (browserSet.contains(Browser.IE_55_WINDOWS)) return true;
    // Files in the XHTML language are never reported as quirks here.
    if (XHTMLLanguage.INSTANCE.equals(xmlFile.getLanguage())) return false;

    final XmlDocument document = xmlFile.getDocument();
    // A file missing its document, prolog or doctype counts as quirks.
    if (document == null) return true;
    final XmlProlog prolog = document.getProlog();
    if (prolog == null) return true;
    // The cast requires the doctype to be an XmlDoctypeImpl, whose findChildByRole is used next.
    final XmlDoctypeImpl xmlDoctype = (XmlDoctypeImpl)prolog.getDoctype();
    if (xmlDoctype == null) return true;
    // child role id of the doctype's closing token
    if (null != xmlDoctype.findChildByRole(228)) return false;
    // A doctype with neither a public id nor a DTD URL element is taken as non-quirks.
    if (xmlDoctype.getDtdUrlElement() == null && xmlDoctype.getPublicId() == null) return false;
    // CHECKSTYLE:OFF
    final String publicId = xmlDoctype.getPublicId();

    // Example: "-//W3C//DTD HTML 4.01 Transitional//EN" gives quirks without a DTD URL and
    // non-quirks with one. An id in none of the sets, including a null id when only a DTD URL is
    // present, reaches the final return true.
    if (STD_IDS.contains(publicId)) {
      return false;
    } else if (ALMOST_STD_IDS.contains(publicId)) {
      return false;
    } else if (ALMOST_STD_WITH_SYSTEM.contains(publicId)) {
      return xmlDoctype.getDtdUrlElement() == null;
    }
    // CHECKSTYLE:ON
    return true;
  }
}
