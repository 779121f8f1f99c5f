package app.ui;

import android.view.ViewTreeObserver;

/**
 * Once the window gains focus, focuses the editor, shows the keyboard and unregisters itself.
 */
public final class WindowFocusFocuser implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final EditTextView editor;

    public WindowFocusFocuser(EditTextView editor) {
        this.editor = editor;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            this.editor.requestFocus();
            FocusUtils.showKeyboard(this.editor);
            // The listener removes itself after the first focus gain, so the keyboard is shown
            // once rather than on every refocus.
            this.editor.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
