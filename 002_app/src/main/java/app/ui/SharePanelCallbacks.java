/*
 * Panel actions for the share sheet fragment. refreshPanel notifies the panel callback, un-hides
 * the panel through the fragment's lazily obtained PanelActions, and refreshes the share panel
 * view. setPanelHidden rebinds every adapter item. setupPanelViews marks the share package, gets a
 * sheet layout and callback from the internal share service's panel factory, and attaches the
 * sheet, hidden, to a ConstraintLayout root under the guideline. The sheet layout, callback and
 * guideline it stores on the fragment are the fields that PanelLayoutRunnable and
 * PanelAnimatorListener later read.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class SharePanelCallbacks implements PanelActions {
    public final ShareSheetPanelFragment fragment;

    @Override
    public final void refreshPanel() {
        // Order: the callback's onRefresh runs first, then the un-hide, then the view's refresher;
        // a missing container, view or refresher skips only the last step.
        PanelCallback panelCallback = this.fragment.panelCallback;
        if (panelCallback != null) {
            panelCallback.onRefresh();
        }
        ((PanelActions) this.fragment.panelActionsLazy.getValue()).setPanelHidden(false);
        if (this.fragment.panelContainer != null) {
            SharePanelView sharePanelView = (SharePanelView) this.fragment.panelContainer.findViewById(R.id.pbk);
            if (sharePanelView != null && sharePanelView.refresher != null) {
                sharePanelView.refresher.refresh();
            }
        }
    }

    @Override
    public final void setPanelHidden(boolean z) {
        // The fragment's panelHidden gets the negation of z, while the adapter's selected gets z
        // itself.
        this.fragment.panelHidden = !z;
        if (this.fragment.shareAdapter != null) {
            ShareAdapter shareAdapter = this.fragment.shareAdapter;
            shareAdapter.selected = z;
            // Every item is rebound with the new selected flag as the change payload; with zero
            // items nothing is rebound.
            shareAdapter.notifyItemRangeChanged(0, shareAdapter.getItemCount(), Boolean.valueOf(shareAdapter.selected));
        }
    }

    @Override
    public final void setupPanelViews() {
        Context context2 = this.fragment.getContext();
        // Without a context or a download controller nothing is set up, and sheetLayout and
        // panelCallback keep their old values.
        if (context2 != null) {
            DownloadController downloadController = this.fragment.downloadController;
            if (downloadController != null) {
                PanelViewModel panelViewModel = (PanelViewModel) this.fragment.viewModelLazy.getValue();
                BaseSharePackage sharePackage = downloadController.sharePackage;
                // Both extras flags go on the controller's share package before the panel is
                // created from that same controller; a null package or extras skips the flag.
                if (sharePackage != null) {
                    BaseBundle extras = sharePackage.extras;
                    if (extras != null) {
                        extras.putBoolean("key_force_cover_style", true);
                    }
                }
                BaseSharePackage sharePackage2 = downloadController.sharePackage;
                if (sharePackage2 != null) {
                    BaseBundle extras2 = sharePackage2.extras;
                    if (extras2 != null) {
                        extras2.putBoolean("key_force_ui_sheet_flat_background", true);
                    }
                }
                View view = this.fragment.rootView;
                // The guideline is null when the root is null or has no view with that id.
                this.fragment.guideline = view != null ? (Guideline) view.findViewById(R.id.jvf) : null;
                Pair<FrameLayout, PanelCallback> createPanel = InternalShareServiceFactory.getService().getPanelFactory().createPanel(context2, downloadController, this.fragment, panelViewModel);
                FrameLayout frameLayout2 = createPanel.getFirst();
                PanelCallback panelCallback = createPanel.getSecond();
                if (frameLayout2 != null) {
                    // The id must be set before the ConstraintSet call below, which finds the
                    // sheet by R.id.p7p; a null layout is still stored on the fragment.
                    frameLayout2.setId(R.id.p7p);
                }
                this.fragment.sheetLayout = frameLayout2;
                this.fragment.panelCallback = panelCallback;
                View rootView = this.fragment.rootView;
                // Only a ConstraintLayout root gets the sheet added; with any other root the sheet
                // is stored but not attached here.
                if (rootView instanceof ConstraintLayout) {
                    ConstraintLayout viewGroup = (ConstraintLayout) rootView;
                    // -1 is MATCH_PARENT for the width and -2 WRAP_CONTENT for the height.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
                    viewGroup.addView(this.fragment.sheetLayout, layoutParams);
                    FrameLayout frameLayout3 = this.fragment.sheetLayout;
                    if (frameLayout3 != null) {
                        // 8 is View.GONE, so the sheet starts hidden.
                        ViewUtils.setVisibilityOf(8, frameLayout3);
                    }
                    // Pin the sheet's bottom to the top of the guideline
                    ConstraintSet constraintSet = new ConstraintSet();
                    // clone runs after addView so the new child is in the copied constraints;
                    // since PanelAnimatorListener sets the guideline's end each frame, moving the
                    // guideline moves the sheet.
                    constraintSet.clone(viewGroup);
                    constraintSet.connect(R.id.p7p, 4, R.id.jvf, 3);
                    constraintSet.applyTo(viewGroup);
                }
            }
        }
    }

    @Override
    public final void setInteractive(boolean z) {
        this.fragment.interactive = z;
    }

    public SharePanelCallbacks(ShareSheetPanelFragment shareSheetPanelFragment) {
        this.fragment = shareSheetPanelFragment;
    }
}
