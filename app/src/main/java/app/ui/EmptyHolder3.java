package app.ui;

/**
 * Holds no fields or methods.
 */
public final class EmptyHolder3 {
}
