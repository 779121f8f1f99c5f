/*
 * Scroll listener that dismisses the soft keyboard for a MentionPanel's window as soon as the user
 * starts dragging its list.
 */
package app.ui;

import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

public final class KeyboardScrollListener extends ScrollListenerBase {
    public final MentionPanel panel;

    public KeyboardScrollListener(MentionPanel panel, Context context) {
        super(context);
        this.panel = panel;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. With no window, null is passed as the
        // focused view.
        if (newState == 1) {
            Window window = panel.getWindow();
            KeyboardUtils.dismissKeyboard(window != null ? window.getCurrentFocus() : null);
        }
    }
}
