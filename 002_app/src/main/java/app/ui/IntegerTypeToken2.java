package app.ui;

/**
 * Integer-typed key that passes no default through its own constructor.
 */
public final class IntegerTypeToken2 extends DefaultValueKey<Integer> {
}
