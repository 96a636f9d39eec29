// Stand-in for the IDE platform's inspection session: user data for one run over one file.
package com.intellij.codeInspection;

import com.intellij.openapi.util.Key;

import java.util.HashMap;
import java.util.Map;

public class LocalInspectionToolSession {
  private final Map<Key<?>, Object> myUserData = new HashMap<Key<?>, Object>();

  @SuppressWarnings("unchecked")
  public <T> T getUserData(Key<T> key) {
    return (T)myUserData.get(key);
  }

  public <T> void putUserData(Key<T> key, T value) {
    myUserData.put(key, value);
  }
}
