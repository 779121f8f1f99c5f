package app.ui;

/**
 * Final class with no fields and no methods.
 */
public final class SlidePlaceholder {
}
