/*
 * Read-only view of a token: its text, cursor position, value and parts.
 */
package app.ui;

public interface Token {
    CharSequence getText();

    int getCursor();

    Object value();

    String[] getParts();
}
