/*
 * Builds a fixed catalogue of CSS problems: each call pairs a BrowserSet, a message and a pattern
 * over selectors or declarations, wraps them in a ProblemDetector and passes it to
 * QuirksModeInspectionTool.register, in the order written here. Most patterns are plain chains of
 * builder calls; a few add their own conditions (a class count, a tag width lookup) or combine
 * patterns with and and not.
 */
package com.jetbrains.quirksmode;

import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PatternCondition;
import com.intellij.patterns.StandardPatterns;
import com.intellij.psi.css.CssClass;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.ProcessingContext;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import static com.jetbrains.quirksmode.CssPatterns.cssDeclaration;
import static com.jetbrains.quirksmode.CssPatterns.cssSelector;

/**
 * Registers one detector per browser fault with the inspection.
 */
public class QuirksModeRegistrar {
  private QuirksModeRegistrar() { }

  public static void register() {
    register(BrowserSet.IE_LESS_THAN_7, "Child selectors (>) are ignored", cssSelector().withGreaterSuffix());
    register(BrowserSet.IE_LESS_THAN_7, "Adjacent sibling selectors (+) are ignored", cssSelector().withPlusSuffix());
    register(BrowserSet.IE_LESS_THAN_7, "General sibling selectors (~) are ignored", cssSelector().withTildeSuffix());
    register(BrowserSet.IE_LESS_THAN_7, "Attribute selectors are ignored", cssSelector().withAttribute());
    register(BrowserSet.IE, ":before and :after are not supported", cssSelector().withPseudoElement("before", "after"));
    register(BrowserSet.IE_50, "Pseudo-elements are not supported", cssSelector().withPseudoElement());
    // and adds the negated pattern as a further condition on the same selector, so a selector with
    // :hover is reported unless cssSelector().withTagName("a") also accepts it; the inspection
    // test sees div:hover reported for IE 6.
    register(BrowserSet.IE_LESS_THAN_7, ":hover works only on links",
             cssSelector().withPseudoClass("hover").and(StandardPatterns.not(cssSelector().withTagName("a"))));
    register(BrowserSet.IE_LESS_THAN_7, "Chained classes match as the last class alone",
             cssSelector().withClassDefinitions(StandardPatterns.collection(CssClass.class).with(new PatternCondition<Collection<CssClass>>("moreThanOne") {
               // Two classes pass and one or none fail; the collection pattern first checks that
               // the value is a Collection at all.
               public boolean accepts(@NotNull Collection<CssClass> classes, ProcessingContext context) {
                 return classes.size() > 1;
               }
             })));
    register(BrowserSet.IE_LESS_THAN_7, "* html matches only in IE 5 and 6", cssSelector().isUniversalSelector().withTagName("html"));
    register(BrowserSet.IE_50.and(BrowserSet.IE_55), "cursor: pointer is not supported, only cursor: hand",
             cssDeclaration().withPropertyName("cursor").withValue("pointer"));
    // Needs a display: inline-block declaration plus at least one tag it applies to that
    // htmlTag("div") accepts; a .css file gives no such tags, so the inspection test sees nothing
    // reported for it.
    register(BrowserSet.IE, "display: inline-block works only on elements that are inline by nature",
             cssDeclaration().withPropertyName("display").withValue("inline-block")
               .withAppliedTags(StandardPatterns.collection(XmlTag.class).atLeastOne(HtmlPatterns.htmlTag("div"))));
    // On the test page, padding: 0 5px on a div that has width: 100px is reported here, but only
    // when no strict 4.01 doctype is present.
    register(BrowserSet.IE_55_AND_60, "In quirks mode the width includes padding and border",
             cssDeclaration().withPropertyName("padding-left", "padding-right", "border-left-width", "border-right-width", "border", "border-left", "border-right")
               .withNonZeroLength("padding-left", "padding-right", "border-left-width", "border-right-width")
               .withAppliedTags(StandardPatterns.collection(XmlTag.class).atLeastOne(HtmlPatterns.htmlTag().with(new PatternCondition<XmlTag>("withWidth") {
                 public boolean accepts(@NotNull XmlTag tag, ProcessingContext context) {
                   // The lookup goes through the shared context, where CssHtmlPatternUtil keeps
                   // its caches; null means no rule gives this tag a width, and the util test
                   // shows width is not taken from ancestors.
                   return CssHtmlPatternUtil.getStyle(tag, "width", context.getSharedContext()) != null;
                 }
               }).inFile(HtmlPatterns.htmlFile().inQuirksMode()))));
    register(BrowserSet.MOZILLA.and(BrowserSet.SAFARI), "expression() values work only in IE",
             cssDeclaration().withValue(StandardPatterns.string().startsWith("expression(")));
    register(BrowserSet.IE_LESS_THAN_7, "position: fixed is not supported", cssSelector().withCssDeclaration("position", "fixed"));
  }

  /**
   * Register is static on the tool class, so detectors are added without any tool instance.
   */
  private static void register(@NotNull BrowserSet browsers, @NotNull String message, @NotNull ElementPattern pattern) {
    QuirksModeInspectionTool.register(new ProblemDetector(browsers, message, pattern));
  }
}
