// Stand-in for the IDE platform's pattern condition list: an instance of the class meeting every condition.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

import java.util.List;

public class ElementPatternCondition<T> {
  private final Class<T> myClass;
  private final List<PatternCondition<? super T>> myConditions;

  ElementPatternCondition(Class<T> aClass, List<PatternCondition<? super T>> conditions) {
    myClass = aClass;
    myConditions = conditions;
  }

  public boolean accepts(Object o, ProcessingContext context) {
    if (!myClass.isInstance(o)) return false;
    for (PatternCondition<? super T> condition : myConditions) {
      if (!condition.accepts(myClass.cast(o), context)) return false;
    }
    return true;
  }
}
