/*
 * Pattern over simple CSS selectors, with conditions on the element name and on the list of
 * selector suffixes.
 */
package com.jetbrains.quirksmode;

import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PatternCondition;
import com.intellij.patterns.PsiElementPattern;
import com.intellij.psi.css.CssSimpleSelector;
import com.intellij.util.ProcessingContext;

import java.util.Arrays;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class CssSimpleSelectorPattern extends PsiElementPattern<CssSimpleSelector, CssSimpleSelectorPattern> {
  public CssSimpleSelectorPattern() {
    super(CssSimpleSelector.class);
  }

  /**
   * The pattern receives the suffixes as a list.
   */
  public CssSimpleSelectorPattern withSuffices(@NotNull final ElementPattern pattern) {
    return with(new PatternCondition<CssSimpleSelector>("withSuffices") {
      public boolean accepts(@NotNull CssSimpleSelector selector, ProcessingContext context) {
        // Uses getCondition, so the caller's context is kept; the condition checks the class
        // first, so the given pattern must accept a List, and any other type rejects every
        // selector.
        return pattern.getCondition().accepts(Arrays.asList(selector.getSelectorSuffixes()), context);
      }
    });
  }

  /**
   * Tag names are compared case-insensitively.
   */
  public CssSimpleSelectorPattern withTagName(@NotNull @NonNls final String tagName) {
    return with(new PatternCondition<CssSimpleSelector>("withTagName") {
      public boolean accepts(@NotNull CssSimpleSelector selector, ProcessingContext context) {
        // equalsIgnoreCase is called on the argument, so a null element name gives false instead
        // of an exception; "DIV" matches "div".
        return tagName.equalsIgnoreCase(selector.getElementName());
      }
    });
  }

  public CssSimpleSelectorPattern isUniversalSelector() {
    // Relies on getElementName returning "*" for a universal selector.
    return withTagName("*");
  }
}
