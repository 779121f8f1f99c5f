package app.ui;

/**
 * Final class with no members and no behaviour of its own.
 */
public final class EmptyMarker {}
