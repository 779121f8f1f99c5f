/*
 * Interface with no members, implemented by DefaultEmptyTask, that adds only a type.
 */
package app.ui;

public interface EmptyMarker {
}
