/*
 * Runs when the keyboard height changes on the share sheet. It hides the tip text inside the panel
 * view, if present. It then hands a PanelLayoutRunnable to HandlerHook.viewPost on the same view
 * with the fragment, keyboard height and offset. run brackets this in trace markers and swallows
 * throwables that ExceptionFilter reports as ignorable.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

import online.lihon.tiktok.R;

public final class KeyboardHeightRunnable implements Runnable {
    public final SharePanelView view;
    public final ShareSheetPanelFragment fragment;
    public final int keyboardHeight;
    /**
     * Passed on as the layout runnable's mode argument.
     */
    public final int offset;

    @Override
    public final void run() {
        TraceLogger.beginTrace("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3");
        try {
            if (this.view != null) {
                // A null panel view or a missing tip view just skips the hide step.
                TuxTextView tipView = (TuxTextView) this.view.findViewById(R.id.p6b);
                if (tipView != null) {
                    ViewUtils.setViewVisibility(tipView, 8);
                }
            }
            SharePanelView sharePanelView = this.view;
            if (sharePanelView != null) {
                // The layout pass is handed to viewPost rather than run inline, so it follows the
                // tip being hidden; with no panel view, no layout pass is queued.
                HandlerHook.viewPost(sharePanelView, new PanelLayoutRunnable(this.fragment, this.keyboardHeight, this.offset));
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endTrace("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3");
    }

    public KeyboardHeightRunnable(SharePanelView sharePanelView, ShareSheetPanelFragment shareSheetPanelFragment, int i, int i2) {
        this.view = sharePanelView;
        this.fragment = shareSheetPanelFragment;
        this.keyboardHeight = i;
        this.offset = i2;
    }
}
