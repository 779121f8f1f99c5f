/*
 * Immutable wrapper around a single String, which may be null.
 */
package app.ui;

public final class StringHolder5 {
    public final String value;

    public StringHolder5(String str) {
        this.value = str;
    }
}
