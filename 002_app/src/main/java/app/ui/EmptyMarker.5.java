/*
 * Declares an empty final class with no fields or methods, so it carries no state or behavior.
 */
package app.ui;

public final class EmptyMarker {
}
