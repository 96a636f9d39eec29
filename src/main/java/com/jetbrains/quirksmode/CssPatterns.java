/*
 * Static factories for the CSS pattern builders; each call returns a new pattern for chained calls
 * to narrow.
 */
package com.jetbrains.quirksmode;

public class CssPatterns {
  private CssPatterns() { }

  public static CssSelectorPattern cssSelector() {
    return new CssSelectorPattern();
  }

  public static CssDeclarationPattern cssDeclaration() {
    return new CssDeclarationPattern();
  }

  public static CssSimpleSelectorPattern cssSimpleSelector() {
    return new CssSimpleSelectorPattern();
  }

  public static CssRulesetPattern cssRuleset() {
    return new CssRulesetPattern();
  }
}
