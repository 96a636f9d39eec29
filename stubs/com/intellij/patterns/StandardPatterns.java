// Stand-in for the IDE platform's pattern factory.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

public class StandardPatterns {
  public static StringPattern string() {
    return new StringPattern();
  }

  public static <T> CollectionPattern<T> collection(Class<T> aClass) {
    return new CollectionPattern<T>();
  }

  public static <T> ObjectPattern.Capture<T> instanceOf(Class<T> aClass) {
    return new ObjectPattern.Capture<T>(aClass);
  }

  @SuppressWarnings("unchecked")
  public static <T> ObjectPattern.Capture<T> not(final ElementPattern<?> pattern) {
    return new ObjectPattern.Capture<T>((Class<T>)Object.class).with(new PatternCondition<T>("not") {
      public boolean accepts(T t, ProcessingContext context) {
        return !pattern.getCondition().accepts(t, context);
      }
    });
  }
}
