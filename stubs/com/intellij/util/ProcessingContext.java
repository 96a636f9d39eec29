// Stand-in for the IDE platform's pattern-matching context.
package com.intellij.util;

public class ProcessingContext {
  private final SharedProcessingContext mySharedContext = new SharedProcessingContext();

  public SharedProcessingContext getSharedContext() {
    return mySharedContext;
  }
}
