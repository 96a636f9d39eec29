// Stand-in for the IDE platform's read action: runs at once, there being no other thread.
package com.intellij.openapi.application;

public abstract class ReadAction {
  protected abstract void run(Result result) throws Throwable;

  public void execute() {
    try {
      run(new Result());
    } catch (Throwable t) {
      throw new RuntimeException(t);
    }
  }
}
