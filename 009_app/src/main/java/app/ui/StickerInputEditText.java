/*
 * An EditTextView that takes focus and opens the soft keyboard when attached and gives up focus
 * when detached. It reports back-key presses to an optional listener before the input method
 * handles them, and wraps its input connection in a StickerInputConnection.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public final class StickerInputEditText extends EditTextView {
    public KeyImeChangeListener keyImeChangeListener;

    public StickerInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2131100505);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN (0) of KEYCODE_BACK (4) is reported, so one press notifies once;
        // returning false lets normal back handling still run.
        if (keyEvent != null && keyEvent.getAction() == 0) {
            int keyCode2 = keyEvent.getKeyCode();
            if (4 == keyCode2) {
                KeyImeChangeListener listener = keyImeChangeListener;
                if (listener != null) {
                    listener.onBackKey();
                }
            }
        }

        return false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Focus is requested before showSoftInput because the keyboard opens only for a focused
        // view; flag 1 is InputMethodManager.SHOW_IMPLICIT.
        requestFocus();
        ((InputMethodManager) ViewUtils.getSystemService(getContext(), "input_method")).showSoftInput(this, 1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing focus here means the view does not keep focus once it leaves the window.
        clearFocus();
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection parentConnection = super.onCreateInputConnection(editorInfo);
        // When the base class gives no connection, null is returned instead of wrapping null.
        if (parentConnection == null) {
            return null;
        }

        return new StickerInputConnection(this, parentConnection);
    }

    /**
     * Only the latest listener is kept; passing null stops back-key reports.
     */
    public final void setKeyImeChangeListener$im_sticker_ugc_impl_df_release(
            KeyImeChangeListener listener) {
        keyImeChangeListener = listener;
    }
}
