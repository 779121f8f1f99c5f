package app.ui;

/**
 * Type token for String values.
 */
public final class TextValueKey extends GenericTypeToken<String> {}
