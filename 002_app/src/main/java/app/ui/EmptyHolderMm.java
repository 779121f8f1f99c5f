package app.ui;

/**
 * Empty final class with no fields or methods, carrying no state.
 */
public final class EmptyHolderMm {
}
