// Stand-in for the IDE platform's typed key.
package com.intellij.openapi.util;

public class Key<T> {
  public Key(String name) {
  }

  public static <T> Key<T> create(String name) {
    return new Key<T>(name);
  }
}
