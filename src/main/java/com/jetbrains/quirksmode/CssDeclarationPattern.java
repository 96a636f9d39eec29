/*
 * Extends IntelliJ's PSI element pattern with tests on CSS declarations: property name, value
 * tokens, whole value text, the HTML tags a declaration applies to, and whether a length is
 * non-zero. Each method wraps its test in a named PatternCondition and adds it through with(), so
 * calls chain and a declaration must pass every added test. The applied-tags test reads lists that
 * CssHtmlPatternUtil.buildCaches stores in the shared processing context, so that cache must be
 * built before such patterns are matched.
 */
package com.jetbrains.quirksmode;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.Comparing;
import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PatternCondition;
import com.intellij.patterns.PsiElementPattern;
import com.intellij.patterns.StandardPatterns;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.css.CssTerm;
import com.intellij.psi.css.CssTermList;
import com.intellij.psi.css.CssTermType;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.css.impl.CssTermTypes;
import com.intellij.psi.css.impl.util.table.CssDescriptorsUtil;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.ProcessingContext;
import com.intellij.util.containers.ContainerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class CssDeclarationPattern extends PsiElementPattern<CssDeclaration,CssDeclarationPattern> {
  public CssDeclarationPattern() {
    super(CssDeclaration.class);
  }

  /**
   * Matches when the canonical property name equals one of the given names, or when the
   * declaration is a shorthand and any property it expands to is one of them, so asking for a
   * longhand also matches its shorthand.
   */
  public CssDeclarationPattern withPropertyName(@NotNull @NonNls final String... propertyNames) {
    return with(new PatternCondition<CssDeclaration>("withPropertyName") {
      public boolean accepts(@NotNull CssDeclaration t, ProcessingContext context) {
        for (String propertyName : propertyNames) {
          if (Comparing.equal(CssDescriptorsUtil.getCanonicalPropertyName(t),propertyName)) return true;
        }
        if (t.isShorthandProperty()) {
          final String[] shorthandValues = t.expandShorthandProperty();
          for (String shorthandValue : shorthandValues) {
            for (String propertyName : propertyNames) {
              if (Comparing.equal(shorthandValue, propertyName)) return true;
            }
          }
        }
        return false;
      }
    });
  }

  public CssDeclarationPattern withValue(final String... acceptedValues) {
    return with(new PatternCondition<CssDeclaration>("withValue") {
      public boolean accepts(@NotNull CssDeclaration t, ProcessingContext context) {
        final String style = t.getValue() == null ? null : t.getValue().getText();
        // With no value or text, this matches only if null is among the accepted values.
        if (style == null) {
          for (String value : acceptedValues) {
            if (Comparing.equal(value, style)) return true;
          }
          return false;
        }
        // StringTokenizer splits on whitespace only, so a value text such as "none !important"
        // yields the tokens none and !important, and either can match; the whole value need not
        // equal an accepted string.
        final StringTokenizer st = new StringTokenizer(style);
        while (st.hasMoreTokens()) {
          final String s = st.nextToken();
          for (String value : acceptedValues) {
            if (Comparing.equal(value, s)) return true;
          }
        }
        return false;
      }
    });
  }

  public CssDeclarationPattern withValue(final ElementPattern pattern) {
    return with(new PatternCondition<CssDeclaration>("withValue") {
      public boolean accepts(@NotNull CssDeclaration declaration, ProcessingContext context) {
        // Unlike the string form, the pattern sees the whole value text without tokenizing.
        return declaration.getValue() != null && pattern.getCondition().accepts(declaration.getValue().getText(), context);
      }
    });
  }

  public CssDeclarationPattern withAppliedTags(@NotNull final ElementPattern pattern) {
    return with(new PatternCondition<CssDeclaration>("withAppliedTags") {
      @SuppressWarnings({"unchecked"})
      public boolean accepts(@NotNull CssDeclaration declaration, ProcessingContext context) {
        // A declaration that applies to no tag has no list, and does not match.
        final Object[] tags = CssHtmlPatternUtil.getAppliedTags(declaration, context.getSharedContext());
        return tags != null && pattern.getCondition().accepts(Arrays.asList(tags), context);
      }
    });
  }

  @SuppressWarnings({"AutoBoxing"})
  public CssDeclarationPattern withNonZeroLength(@NotNull final String... propertyNames) {
    return with(new PatternCondition<CssDeclaration>("withNonZeroLength") {
      public boolean accepts(@NotNull CssDeclaration declaration, ProcessingContext context) {
        // For a shorthand, gather the values of the requested longhands it covers; a requested
        // longhand with no value makes the whole test fail.
        if (declaration.isShorthandProperty()) {
          final String[] properties = declaration.expandShorthandProperty();
          List<String>  values = new ArrayList<String>();

          for (String requiredName : propertyNames) {
            for (String property : properties) {
              if (property.equals(requiredName)) {
                final String[] value = declaration.getShorthandValue(property);
                if (value == null) return false;
                ContainerUtil.addAll(values, value);
              }
            }
          }
          return StandardPatterns.collection(String.class).all(StandardPatterns.string().with(new PatternCondition<String>("accepts") {
            public boolean accepts(@NotNull String s, ProcessingContext context) {
              for(int i = 0; i < s.length(); ++i){
                final char c = s.charAt(i);
                // A value passes if any character is a digit 1 to 9, so 10px and 0.5em pass while
                // 0 and 0px do not; every gathered value must pass.
                if (c == '1' || c == '2' || c == '3' || c == '4' || c == '5' || c == '6' || c == '7' || c == '8' || c == '9') {
                  return true;
                }
              }
              return false;
            }
        })).accepts(values);
        }

        final CssTermList value = declaration.getValue();
        if (value != null) {
          // Only the first term of the value is examined; any later terms are ignored.
          final CssTerm term = PsiTreeUtil.getChildOfType(value, CssTerm.class);
          if (term != null) {
            final CssTermType termType = term.getTermType();

            // For a length or number term, the number token under its number-term child decides:
            // the text 12 in 12px gives true, while only the exact text 0 gives false.
            if (CssTermTypes.LENGTH == termType || CssTermTypes.NUMBER == termType || CssTermTypes.NEGATIVE_LENGTH == termType) {
              for (PsiElement child : term.getChildren()) {
                final ASTNode childNode = child.getNode();
                if (childNode != null && CssElementTypes.CSS_NUMBER_TERM == childNode.getElementType()) {
                  for (PsiElement grandChild : child.getChildren()) {
                    final ASTNode grandChildNode = grandChild.getNode();
                    if (grandChildNode != null && CssElementTypes.CSS_NUMBER == grandChildNode.getElementType()) {
                      return !"0".equals(grandChildNode.getText());
                    }
                  }
                }
              }
            }
          }
        }

        // Reached for terms of other types, or when the expected number nodes are absent.
        return false;
      }
    });
  }
}
