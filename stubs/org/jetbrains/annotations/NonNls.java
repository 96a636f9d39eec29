// Stand-in for the IDE platform's @NonNls annotation.
package org.jetbrains.annotations;

public @interface NonNls {
}
