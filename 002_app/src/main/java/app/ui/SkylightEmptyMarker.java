/*
 * Empty final class with no fields or methods to call.
 */
package app.ui;

public final class SkylightEmptyMarker {
}
