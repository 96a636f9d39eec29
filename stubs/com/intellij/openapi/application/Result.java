// Stand-in for the IDE platform's action result.
package com.intellij.openapi.application;

public class Result {
}
