package app.ui;

/**
 * String key whose default, passed to DefaultValueKey, is an empty string.
 */
public final class TitleDefaultTypeToken extends DefaultValueKey<String> {
    public TitleDefaultTypeToken() {
        super("");
    }
}
