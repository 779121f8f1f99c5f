/*
 * Immutable pair of two strings, set once in the constructor.
 */
package app.ui;

public final class StringPair6 {
    public final String first;
    public final String second;

    public StringPair6(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
