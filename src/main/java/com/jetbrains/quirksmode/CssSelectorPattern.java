/*
 * Builds IntelliJ PSI patterns that accept a CSS selector by what it contains: class,
 * pseudo-class, pseudo-element or attribute suffixes on its simple selectors, a tag name, a
 * universal selector, combinator tokens, or a declaration in the enclosing ruleset. Each method
 * adds a condition through withChild, with or and, and returns the resulting pattern, so calls
 * chain and every added condition must hold. Conditions from separate child-based calls are
 * checked independently, so different simple selectors of one selector may satisfy them.
 */
package com.jetbrains.quirksmode;

import com.intellij.openapi.util.Comparing;
import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PatternCondition;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.patterns.PsiElementPattern;
import com.intellij.patterns.StandardPatterns;
import com.intellij.psi.css.CssAttribute;
import com.intellij.psi.css.CssClass;
import com.intellij.psi.css.CssPseudoClass;
import com.intellij.psi.css.CssPseudoElement;
import com.intellij.psi.css.CssRuleset;
import com.intellij.psi.css.CssSelector;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.ProcessingContext;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class CssSelectorPattern extends PsiElementPattern<CssSelector, CssSelectorPattern> {
	public CssSelectorPattern() {
		super(CssSelector.class);
	}

	/**
	 * Accepts a selector in which some simple selector's suffixes, filtered down to CssClass, form
	 * a non-empty collection, meaning it has at least one class.
	 */
	public CssSelectorPattern withClassDefinition() {
		return withClassDefinitions(StandardPatterns.not(StandardPatterns.collection(CssClass.class).empty()));
	}

	/**
	 * The suffix list is filtered to CssClass instances before classesPattern sees it, so the
	 * caller's pattern decides on classes alone, and pseudo-classes or attributes in the same
	 * simple selector do not affect it.
	 */
	public CssSelectorPattern withClassDefinitions(@NotNull ElementPattern classesPattern) {
		return withChild(CssPatterns.cssSimpleSelector().withSuffices(StandardPatterns.collection(CssClass.class).filter(StandardPatterns.instanceOf(CssClass.class), classesPattern)));
	}

	/**
	 * Only one class in the filtered collection has to carry the name: for ".a.b", asking for "b"
	 * matches.
	 */
	public CssSelectorPattern withClassDefinition(@NotNull @NonNls String className) {
		return withClassDefinitions(StandardPatterns.collection(CssClass.class).atLeastOne(PlatformPatterns.psiElement(CssClass.class).withName(className)));
	}

	/**
	 * A pseudo-class matches if its name equals any of classNames. With no names given, the loop
	 * never returns true, so nothing matches. Comparing.equal accepts a null name, which simply
	 * fails to match.
	 */
	public CssSelectorPattern withPseudoClass(@NotNull @NonNls final String ... classNames) {
		return withChild(CssPatterns.cssSimpleSelector().withSuffices(StandardPatterns.collection(CssPseudoClass.class).
				atLeastOne(StandardPatterns.instanceOf(CssPseudoClass.class).with(new PatternCondition<CssPseudoClass>("withPseudoClass") {
			public boolean accepts(@NotNull final CssPseudoClass cssPseudoClass, final ProcessingContext context) {
				for (String className : classNames) {
					if (Comparing.equal(cssPseudoClass.getName(), className)) {
						return true;
					}
				}
				return false;
			}
		}))));
	}

	/**
	 * Same name test as withPseudoClass, applied to pseudo-element suffixes.
	 */
	public CssSelectorPattern withPseudoElement(@NotNull @NonNls final String ... classNames) {
		return withChild(CssPatterns.cssSimpleSelector().withSuffices(StandardPatterns.collection(CssPseudoElement.class).
				atLeastOne(StandardPatterns.instanceOf(CssPseudoElement.class).with(new PatternCondition<CssPseudoElement>("withPseudoElement") {
					public boolean accepts(@NotNull final CssPseudoElement cssPseudoElement, final ProcessingContext context) {
						for (String className : classNames) {
							if (Comparing.equal(cssPseudoElement.getName(), className)) {
								return true;
							}
						}
						return false;
					}
				}))));
	}

	/**
	 * Unlike the child-based checks, this climbs to the nearest enclosing CssRuleset and delegates
	 * to the ruleset pattern's withDeclaration. A selector with no ruleset above it is rejected.
	 */
	public CssSelectorPattern withCssDeclaration(@NotNull final String name, @NotNull final String... values) {
		return with(new PatternCondition<CssSelector>("withCssDeclaration") {

			public boolean accepts(@NotNull final CssSelector cssSelector, final ProcessingContext context) {
				final CssRuleset cssRuleset = PsiTreeUtil.getParentOfType(cssSelector, CssRuleset.class);
				return cssRuleset != null && CssPatterns.cssRuleset().withDeclaration(name, values).accepts(cssRuleset);
			}
		});
	}

	public CssSelectorPattern withTagName(@NotNull @NonNls final String tagName) {
		return withChild(CssPatterns.cssSimpleSelector().withTagName(tagName));
	}

	/**
	 * Combines this pattern with the negation of withClassDefinition, so any selector in which a
	 * simple selector has a class suffix is rejected.
	 */
	public CssSelectorPattern withNoClassDefenition() {
		return and(StandardPatterns.not(withClassDefinition()));
	}

	public CssSelectorPattern isUniversalSelector() {
		return withChild(CssPatterns.cssSimpleSelector().isUniversalSelector());
	}

	/**
	 * The combinators are matched as token children of the selector itself, not of a simple
	 * selector: CSS_GT here, CSS_PLUS and CSS_TILDA below.
	 */
	public CssSelectorPattern withGreaterSuffix() {
		return withChild(PlatformPatterns.psiElement(CssElementTypes.CSS_GT));
	}

	public CssSelectorPattern withPlusSuffix() {
		return withChild(PlatformPatterns.psiElement(CssElementTypes.CSS_PLUS));
	}

	public CssSelectorPattern withTildeSuffix() {
		return withChild(PlatformPatterns.psiElement(CssElementTypes.CSS_TILDA));
	}

	/**
	 * Needs only some simple selector with at least one attribute suffix, whatever its name or
	 * value.
	 */
	public CssSelectorPattern withAttribute() {
		return withChild(CssPatterns.cssSimpleSelector().withSuffices(StandardPatterns.collection(CssAttribute.class).
																			  atLeastOne(StandardPatterns.instanceOf(CssAttribute.class))));
	}

	/**
	 * Unlike the named overload above, any pseudo-element suffix matches here.
	 */
	public CssSelectorPattern withPseudoElement() {
		return withChild(CssPatterns.cssSimpleSelector().withSuffices(StandardPatterns.collection(CssPseudoElement.class).
				atLeastOne(StandardPatterns.instanceOf(CssPseudoElement.class))));
	}
}
