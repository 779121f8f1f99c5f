package app.ui;

/**
 * Has no fields or methods, so an instance carries only its type.
 */
public final class EmptyMarker13 {
}
