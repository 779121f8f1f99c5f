/*
 * Wraps text in a string input element, capping it at 32767 characters.
 */
package app.ui;

public final class TextLimiter extends TextFilter {
    public final int maxLength = 32767;

    public final StringInputElement limit(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        // A 40000-character input keeps its first 32767 characters as a String; shorter text is
        // wrapped unchanged. Null input throws NullPointerException.
        if (charSequence.length() > this.maxLength) {
            charSequence = charSequence.subSequence(0, this.maxLength).toString();
        }
        return new StringInputElement(charSequence);
    }
}
