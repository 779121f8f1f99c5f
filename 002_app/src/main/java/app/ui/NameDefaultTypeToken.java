package app.ui;

/**
 * String key whose default, passed to DefaultValueKey, is an empty string.
 */
public final class NameDefaultTypeToken extends DefaultValueKey<String> {
    public NameDefaultTypeToken() {
        super("");
    }
}
