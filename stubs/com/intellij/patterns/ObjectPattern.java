// Stand-in for the IDE platform's object pattern; with and and return a new pattern.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class ObjectPattern<T, Self extends ObjectPattern<T, Self>> implements ElementPattern<T>, Cloneable {
  private final Class<T> myClass;
  private List<PatternCondition<? super T>> myConditions = new ArrayList<PatternCondition<? super T>>();

  protected ObjectPattern(Class<T> aClass) {
    myClass = aClass;
  }

  public Self with(PatternCondition<? super T> condition) {
    try {
      ObjectPattern<T, Self> copy = (ObjectPattern<T, Self>)clone();
      copy.myConditions = new ArrayList<PatternCondition<? super T>>(myConditions);
      copy.myConditions.add(condition);
      return (Self)copy;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  public Self and(final ElementPattern pattern) {
    return with(new PatternCondition<T>("and") {
      public boolean accepts(T t, ProcessingContext context) {
        return pattern.getCondition().accepts(t, context);
      }
    });
  }

  public boolean accepts(Object o) {
    return accepts(o, new ProcessingContext());
  }

  public boolean accepts(Object o, ProcessingContext context) {
    return getCondition().accepts(o, context);
  }

  public ElementPatternCondition<T> getCondition() {
    return new ElementPatternCondition<T>(myClass, myConditions);
  }

  public static class Capture<T> extends ObjectPattern<T, Capture<T>> {
    public Capture(Class<T> aClass) {
      super(aClass);
    }
  }
}
