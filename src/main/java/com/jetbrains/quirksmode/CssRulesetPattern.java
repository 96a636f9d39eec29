/*
 * Pattern over CSS rulesets that asks for one declaration with a given property and one of given
 * values.
 */
package com.jetbrains.quirksmode;

import com.intellij.patterns.PatternCondition;
import com.intellij.patterns.PsiElementPattern;
import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.css.CssRuleset;
import com.intellij.util.ProcessingContext;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class CssRulesetPattern extends PsiElementPattern<CssRuleset, CssRulesetPattern> {
  public CssRulesetPattern() {
    super(CssRuleset.class);
  }

  /**
   * Matches when some declaration of the ruleset has the property and one of the values.
   */
  public CssRulesetPattern withDeclaration(@NotNull @NonNls final String name, @NotNull final String... values) {
    // The declaration pattern is built once, when the condition is added, and reused on every
    // match; how values compare is up to CssDeclarationPattern.withValue.
    final CssDeclarationPattern pattern = CssPatterns.cssDeclaration().withPropertyName(name).withValue(values);
    return with(new PatternCondition<CssRuleset>("withDeclaration") {
      public boolean accepts(@NotNull CssRuleset ruleset, ProcessingContext context) {
        for (CssDeclaration declaration : ruleset.getDeclarations()) {
          // Returns at the first declaration that matches, so a ruleset with no declarations never
          // matches; the caller's context is passed down unchanged.
          if (pattern.accepts(declaration, context)) return true;
        }
        return false;
      }
    });
  }
}
