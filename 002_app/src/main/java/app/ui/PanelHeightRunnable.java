/*
 * Second, deferred step of the keyboard layout pass. PanelLayoutRunnable posts it to the sheet
 * layout after changing full-height mode. It re-reads the sheet's measured height into the shared
 * IntRef and calls the fragment's layoutPanels with that fresh value. run brackets this in trace
 * markers and swallows throwables that ExceptionFilter reports as ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

import kotlin.jvm.internal.Ref;

public final class PanelHeightRunnable implements Runnable {
    /**
     * Shared with the PanelLayoutRunnable that posted this, and overwritten here with a newer
     * measurement.
     */
    public final Ref.IntRef heightRef;
    public final ShareSheetPanelFragment fragment;
    public final int mode;
    /**
     * PanelLayoutRunnable passes the keyboard height here, the share panel height as topHeight,
     * and the action bar height as bottomHeight.
     */
    public final int flag;
    public final int topHeight;
    public final int bottomHeight;

    @Override
    public final void run() {
        TraceLogger.beginTrace("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3$1$1");
        try {
            // Measured when this runs rather than when it was posted, so layoutPanels uses the
            // sheet height after the full-height change; a null sheet counts as 0.
            this.heightRef.element = this.fragment.sheetLayout != null ? this.fragment.sheetLayout.getMeasuredHeight() : 0;
            this.fragment.layoutPanels(this.mode, this.flag, this.topHeight, this.heightRef.element, this.bottomHeight);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endTrace("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3$1$1");
    }

    public PanelHeightRunnable(Ref.IntRef intRef, ShareSheetPanelFragment shareSheetPanelFragment, int mode, int flag, int topHeight, int bottomHeight) {
        this.heightRef = intRef;
        this.fragment = shareSheetPanelFragment;
        this.mode = mode;
        this.flag = flag;
        this.topHeight = topHeight;
        this.bottomHeight = bottomHeight;
    }
}
