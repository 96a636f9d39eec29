// Stand-in for the IDE platform's @Nullable annotation.
package org.jetbrains.annotations;

public @interface Nullable {
}
