package app.ui;

/**
 * String key whose default, given to DefaultValueKey, is an empty string.
 */
public final class TagDefaultTypeToken extends DefaultValueKey<String> {
    public TagDefaultTypeToken() {
        super("");
    }
}
