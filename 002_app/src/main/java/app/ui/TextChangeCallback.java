/*
 * Callback taking one string; SmartImageViewHolder stores one as its callback.
 */
package app.ui;

public interface TextChangeCallback {
    void onTextChanged(String str);
}
