package app.ui;

/**
 * String key whose default, handed to DefaultValueKey, is an empty string.
 */
public final class SubtitleDefaultTypeToken extends DefaultValueKey<String> {
    public SubtitleDefaultTypeToken() {
        super("");
    }
}
