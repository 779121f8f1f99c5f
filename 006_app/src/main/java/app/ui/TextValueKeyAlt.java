package app.ui;

/**
 * Type token for String values.
 */
public final class TextValueKeyAlt extends GenericTypeToken<String> {}
