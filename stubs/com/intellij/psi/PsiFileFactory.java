// Stand-in for the IDE platform's parsers: makes the PSI of an HTML, XHTML or CSS file from its text.
package com.intellij.psi;

import com.intellij.lang.xhtml.XHTMLLanguage;
import com.intellij.openapi.fileTypes.StdFileTypes;
import com.intellij.psi.css.*;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.css.impl.CssTermTypes;
import com.intellij.psi.impl.source.xml.XmlDoctypeImpl;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.xml.XmlDocument;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlProlog;
import com.intellij.psi.xml.XmlTag;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class PsiFileFactory {
  private static final Pattern DOCTYPE = Pattern.compile("(?i)<!DOCTYPE[^<>]*>?");
  private static final Pattern RULESET = Pattern.compile("([^{}]+)\\{([^{}]*)}");
  private static final Pattern SELECTOR_PART = Pattern.compile("(?:[^\\s>+~\\[(]|\\[[^\\]]*]|\\([^)]*\\))+|[>+~]");
  private static final Pattern SUFFIX = Pattern.compile("(::?|[.#])([\\w-]+)(?:\\([^)]*\\))?|\\[[^\\]]*]");
  private static final Pattern NUMBER = Pattern.compile("(-?)(\\d*\\.?\\d+)([a-zA-Z]*)");
  private static final IElementType[] COMBINATORS = {CssElementTypes.CSS_GT, CssElementTypes.CSS_PLUS, CssElementTypes.CSS_TILDA};
  private static final String PSEUDO_ELEMENTS = "before|after|first-line|first-letter";

  public static PsiFile createFileFromText(String name, String text) {
    if (name.endsWith(".css")) {
      PsiFile file = new PsiFile(CssFileType.INSTANCE.getLanguage(), text);
      parseCss(text, file);
      return file;
    }
    boolean xhtml = name.endsWith(".xhtml");
    XmlFile file = new XmlFile(xhtml ? XHTMLLanguage.INSTANCE : StdFileTypes.HTML.getLanguage(), text);
    XmlDocument document = file.add(new XmlDocument(text));
    Matcher doctype = DOCTYPE.matcher(text);
    XmlProlog prolog = document.add(new XmlProlog(doctype.find() ? doctype.group() : ""));
    if (prolog.getText().length() > 0) prolog.add(new XmlDoctypeImpl(prolog.getText()));
    // jsoup's HTML parser adds implied html, head and body elements even for XHTML, so the tag
    // tree can hold tags absent from the text, unlike the platform's parsers.
    addTag(Jsoup.parse(text).child(0), document, xhtml ? "http://www.w3.org/1999/xhtml" : "http://www.w3.org/1999/html");
    return file;
  }

  private static void addTag(Element element, PsiElement parent, String namespace) {
    XmlTag tag = parent.add(new XmlTag(element, namespace));
    if (element.normalName().equals("style")) parseCss(element.data(), tag);
    for (Element child : element.children()) {
      addTag(child, tag, namespace);
    }
  }

  private static void parseCss(String text, PsiElement parent) {
    // Rulesets nested in at-rules such as @media are found as if top-level and the at-rule is
    // dropped, unlike the platform's CSS parser.
    Matcher ruleset = RULESET.matcher(text.replaceAll("(?s)/\\*.*?\\*/", " "));
    while (ruleset.find()) {
      CssRuleset cssRuleset = parent.add(new CssRuleset(ruleset.group().trim()));
      for (String selector : ruleset.group(1).split(",")) {
        cssRuleset.add(parseSelector(selector.trim()));
      }
      for (String declaration : ruleset.group(2).split(";")) {
        String[] nameAndValue = declaration.split(":", 2);
        if (nameAndValue.length == 2) cssRuleset.add(parseDeclaration(declaration.trim(), nameAndValue[0].trim(), nameAndValue[1].trim()));
      }
    }
  }

  private static CssSelector parseSelector(String text) {
    CssSelector selector = new CssSelector(text);
    Matcher part = SELECTOR_PART.matcher(text);
    while (part.find()) {
      int combinator = ">+~".indexOf(part.group());
      selector.add(combinator >= 0 ? new PsiElement(COMBINATORS[combinator], part.group()) : parseSimpleSelector(part.group()));
    }
    return selector;
  }

  private static CssSimpleSelector parseSimpleSelector(String text) {
    CssSimpleSelector selector = new CssSimpleSelector(text, text.replaceAll("^(\\*|[\\w-]*).*", "$1"));
    Matcher suffix = SUFFIX.matcher(text);
    while (suffix.find()) {
      String kind = suffix.group(1), name = suffix.group(2), suffixText = suffix.group();
      if (kind == null) selector.add(new CssAttribute(suffixText, suffixText.replaceAll("\\[\\s*([\\w-]*).*", "$1")));
      else if (kind.equals(".")) selector.add(new CssClass(suffixText, name));
      else if (kind.equals("::") || kind.equals(":") && name.matches(PSEUDO_ELEMENTS)) selector.add(new CssPseudoElement(suffixText, name));
      else if (kind.equals(":")) selector.add(new CssPseudoClass(suffixText, name));
      else selector.add(new CssSelectorSuffix(suffixText, name));
    }
    return selector;
  }

  private static CssDeclaration parseDeclaration(String text, String name, String value) {
    CssDeclaration declaration = new CssDeclaration(text, name);
    CssTermList terms = declaration.add(new CssTermList(value));
    // Values split only on whitespace, so rgb(0, 0, 0) becomes several plain terms, unlike the
    // platform, which keeps one function term.
    for (String term : value.split("\\s+")) {
      Matcher number = NUMBER.matcher(term);
      if (!number.matches()) {
        if (term.length() > 0) terms.add(new CssTerm(term, null));
        continue;
      }
      String unit = number.group(3);
      CssTerm cssTerm = terms.add(new CssTerm(term, unit.isEmpty() ? CssTermTypes.NUMBER : number.group(1).isEmpty() ? CssTermTypes.LENGTH : CssTermTypes.NEGATIVE_LENGTH));
      cssTerm.add(new PsiElement(CssElementTypes.CSS_NUMBER_TERM, term)).add(new PsiElement(CssElementTypes.CSS_NUMBER, number.group(2)));
    }
    return declaration;
  }
}
