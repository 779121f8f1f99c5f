/*
 * Immutable pair of a text string and an enabled flag.
 */
package app.ui;

public final class TextFlag {

    public final String text;
    public final boolean enabled;

    public TextFlag(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
