// Stand-in for the IDE platform's collection helpers.
package com.intellij.util.containers;

import java.util.Collection;
import java.util.Collections;

public class ContainerUtil {
  @SafeVarargs
  public static <T> void addAll(Collection<T> collection, T... elements) {
    Collections.addAll(collection, elements);
  }
}
