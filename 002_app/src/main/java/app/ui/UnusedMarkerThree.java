/*
 * Declares an empty final class with no fields, methods or constructor logic.
 */
package app.ui;

public final class UnusedMarkerThree {
}
