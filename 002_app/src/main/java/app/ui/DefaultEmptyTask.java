/*
 * Final class with no members whose only trait is implementing EmptyMarker.
 */
package app.ui;

public final class DefaultEmptyTask implements EmptyMarker {
}
