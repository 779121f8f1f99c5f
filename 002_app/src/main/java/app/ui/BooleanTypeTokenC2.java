package app.ui;

/**
 * Boolean-typed key that passes no default through its constructor.
 */
public final class BooleanTypeTokenC2 extends DefaultValueKey<Boolean> {
}
