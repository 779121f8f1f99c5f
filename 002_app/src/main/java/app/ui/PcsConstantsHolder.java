package app.ui;

/**
 * An empty final class with no members; it holds no constants or state.
 */
public final class PcsConstantsHolder {
}
