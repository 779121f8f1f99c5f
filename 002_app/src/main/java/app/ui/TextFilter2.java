/*
 * Text filter contract: test whether text matches, and produce filtered text.
 */
package app.ui;

public interface TextFilter2 {
    public boolean matches(CharSequence text);

    public String filter(CharSequence text);
}
