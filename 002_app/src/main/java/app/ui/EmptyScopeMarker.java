/*
 * An empty final class that has no state and no behavior of its own.
 */
package app.ui;

public final class EmptyScopeMarker {
}
