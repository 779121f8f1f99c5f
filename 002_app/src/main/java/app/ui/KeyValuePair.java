/*
 * Holds one String key and one String value, both final and set in the constructor.
 */
package app.ui;

// Simple data holder class
public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
