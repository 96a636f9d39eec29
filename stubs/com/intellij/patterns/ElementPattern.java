// Stand-in for the IDE platform's element pattern.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

public interface ElementPattern<T> {
  boolean accepts(Object o);

  boolean accepts(Object o, ProcessingContext context);

  ElementPatternCondition<T> getCondition();
}
