// Stand-in for the IDE platform's shared context: values by key, or by key and element.
package com.intellij.util;

import com.intellij.openapi.util.Key;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class SharedProcessingContext {
  private final Map<Object, Object> myMap = new HashMap<Object, Object>();

  public <T> T get(Key<T> key) {
    return (T)myMap.get(key);
  }

  public <T> void put(Key<T> key, T value) {
    myMap.put(key, value);
  }

  public <T> T get(Key<T> key, Object element) {
    return (T)myMap.get(Arrays.asList(key, element));
  }

  public <T> void put(Key<T> key, Object element, T value) {
    myMap.put(Arrays.asList(key, element), value);
  }
}
