/*
 * Holds one key string and one value string, both final.
 */
package app.ui;

public final class StringPair5 {
    public final String key;
    public final String value;

    public StringPair5(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
