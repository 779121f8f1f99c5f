/*
 * Holds a single string, given at construction, in the final field text.
 */
package app.ui;

public final class EnterFromHolder {
    public final String text;

    public EnterFromHolder(String str) {
        this.text = str;
    }
}
