/*
 * Holds one mutable text field that starts out non-null.
 */
package app.ui;

public final class TextHolder {
    public String text = "";
}
