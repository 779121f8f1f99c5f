package app.ui;

/**
 * String key whose default, given to DefaultValueKey, is an empty string.
 */
public final class UrlDefaultTypeToken extends DefaultValueKey<String> {
    public UrlDefaultTypeToken() {
        super("");
    }
}
