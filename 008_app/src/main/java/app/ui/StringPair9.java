/*
 * Immutable key and value string pair, where either string may be null.
 */
package app.ui;

public final class StringPair9 {
    public final String key;
    public final String value;

    public StringPair9(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
