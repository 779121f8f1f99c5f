/*
 * TextFormatter that ignores its first argument and returns the second unchanged, null included.
 */
package app.ui;

public final class SecondArgSelector implements TextFormatter {
    @Override
    public final CharSequence format(String arg1, String arg2) {
        return arg2;
    }
}
