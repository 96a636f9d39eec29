// Stand-in for the IDE platform's string pattern.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

import java.util.Arrays;

public class StringPattern extends ObjectPattern<String, StringPattern> {
  StringPattern() {
    super(String.class);
  }

  public StringPattern oneOf(final String... values) {
    return with(new PatternCondition<String>("oneOf") {
      public boolean accepts(String s, ProcessingContext context) {
        return Arrays.asList(values).contains(s);
      }
    });
  }

  public StringPattern startsWith(final String prefix) {
    return with(new PatternCondition<String>("startsWith") {
      public boolean accepts(String s, ProcessingContext context) {
        return s.startsWith(prefix);
      }
    });
  }
}
