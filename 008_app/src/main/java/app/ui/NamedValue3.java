/*
 * Immutable pair of a string key and value; the constructor accepts nulls unchecked.
 */
package app.ui;

public final class NamedValue3 {
    public final String key;
    public final String value;

    public NamedValue3(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

}
