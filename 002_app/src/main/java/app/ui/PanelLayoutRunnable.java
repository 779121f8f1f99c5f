/*
 * Lays out the share sheet panels for a new keyboard height. It measures the share panel, the
 * action bar and the sheet layout, caches the root's height once, and sums these with the keyboard
 * height and the fragment's extra height. If the sum fits within 90% of the screen height,
 * layoutPanels runs at once. Otherwise full-height mode is set on the panel callback, and layout
 * is deferred to a PanelHeightRunnable that re-measures the sheet. run brackets this in trace
 * markers and swallows throwables that ExceptionFilter reports as ignorable.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

import kotlin.jvm.internal.Ref;

import online.lihon.tiktok.R;

public final class PanelLayoutRunnable implements Runnable {
    public final ShareSheetPanelFragment fragment;
    public final int keyboardHeight;
    public final int mode;

    public final void updatePanelLayout() {
        int sharePanelH;
        int actionBarH;
        View panelContainer = this.fragment.panelContainer;
        View sharePanel;
        // A missing container, or a missing child inside it, adds 0 to the total; the same holds
        // for the action bar below.
        if (panelContainer != null && (sharePanel = panelContainer.findViewById(R.id.pbk)) != null) {
            sharePanelH = sharePanel.getMeasuredHeight();
        } else {
            sharePanelH = 0;
        }
        View bottomContainer = this.fragment.bottomContainer;
        View actionBar;
        if (bottomContainer != null && (actionBar = bottomContainer.findViewById(R.id.p6n)) != null) {
            actionBarH = actionBar.getMeasuredHeight();
        } else {
            actionBarH = 0;
        }
        // Kept in an IntRef so the posted PanelHeightRunnable can overwrite it with a fresh
        // measurement.
        Ref.IntRef sheetH = new Ref.IntRef();
        FrameLayout sheetLayout = this.fragment.sheetLayout;
        sheetH.element = sheetLayout != null ? sheetLayout.getMeasuredHeight() : 0;
        ShareSheetPanelFragment shareSheetPanelFragment = this.fragment;
        // -1 marks the max height as not yet read, so the root's measured height is cached only on
        // the first pass; PanelAnimatorListener compares against the same field.
        if (shareSheetPanelFragment.cachedMaxHeight == -1) {
            View rootView = shareSheetPanelFragment.rootView;
            shareSheetPanelFragment.cachedMaxHeight = rootView != null ? rootView.getMeasuredHeight() : 0;
        }
        int totalHeight = this.keyboardHeight + sharePanelH + sheetH.element + actionBarH + this.fragment.extraHeight;
        // Upper bound is 90% of the screen height
        double maxHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext()) * 0.9d;
        // The int total is widened to double for the comparison with the 90% cap.
        if (totalHeight > maxHeight) {
            // Example: screen 2000 px gives a cap of 1800. A total of 1850, with 25 dp being 75
            // px, leaves 1775, which fits, so full height is true; a total of 1900 leaves 1825, so
            // it is false.
            if (totalHeight - DensityUtils.roundToInt(DpConverter.dpToPx(25)) > maxHeight) {
                PanelCallback panelCallback = this.fragment.panelCallback;
                if (panelCallback != null) {
                    panelCallback.setFullHeight(false);
                }
            } else {
                PanelCallback panelCallback = this.fragment.panelCallback;
                if (panelCallback != null) {
                    panelCallback.setFullHeight(true);
                }
            }
            FrameLayout frameLayout = this.fragment.sheetLayout;
            if (frameLayout != null) {
                // keyboardHeight goes in as the flag argument; with no sheet layout nothing is
                // posted, and layoutPanels is not called on this path.
                HandlerHook.viewPost(frameLayout, new PanelHeightRunnable(sheetH, this.fragment, this.mode, this.keyboardHeight, sharePanelH, actionBarH));
            }
            return;
        }
        // Fits within the cap: layout runs now with the heights just measured, and setFullHeight
        // is not called.
        this.fragment.layoutPanels(this.mode, this.keyboardHeight, sharePanelH, sheetH.element, actionBarH);
    }

    @Override
    public final void run() {
        TraceLogger.beginTrace("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3$1");
        try {
            updatePanelLayout();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endTrace("ShareSheetPanelFragment@267a.onKeyboardHeightChange$3$1");
    }

    public PanelLayoutRunnable(ShareSheetPanelFragment shareSheetPanelFragment, int i, int i2) {
        this.fragment = shareSheetPanelFragment;
        this.keyboardHeight = i;
        this.mode = i2;
    }
}
