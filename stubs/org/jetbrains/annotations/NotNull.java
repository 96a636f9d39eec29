// Stand-in for the IDE platform's @NotNull annotation.
package org.jetbrains.annotations;

public @interface NotNull {
}
