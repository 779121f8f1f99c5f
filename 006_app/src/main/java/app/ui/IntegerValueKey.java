package app.ui;

/**
 * Type token for Integer values.
 */
public final class IntegerValueKey extends GenericTypeToken<Integer> {}
