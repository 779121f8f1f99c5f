/*
 * Immutable text wrapper; the no-argument constructor stores an empty string.
 */
package app.ui;

public final class TextHolder {
    public final String text;

    public TextHolder() {
        this("");
    }

    public TextHolder(String text) {
        this.text = text;
    }
}
