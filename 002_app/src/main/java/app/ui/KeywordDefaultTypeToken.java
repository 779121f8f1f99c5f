package app.ui;

/**
 * String key whose default, given to DefaultValueKey, is an empty string.
 */
public final class KeywordDefaultTypeToken extends DefaultValueKey<String> {
    public KeywordDefaultTypeToken() {
        super("");
    }
}
