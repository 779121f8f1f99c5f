package app.ui;

/**
 * String-typed key that sets no default value of its own.
 */
public final class StringTypeTokenA extends DefaultValueKey<String> {
}
