/*
 * Wraps a panel in an Android dialog and tracks its dismissal through shared flags. createDialog
 * builds either a LiveBottomSheetDialog or a PanelDialog from the subclass's getWindowConfig, puts
 * the view held in avatarView into it, and registers this object as cancel, dismiss, show and key
 * listener. When a host fragment with a lifecycle is available, it also adds a
 * DialogLeafLifecycleObserver to that lifecycle. isDismissing stops onDismiss from running twice
 * and is cleared again on show, while dismissDialog sets dismissRequested, closes the dialog
 * unless a dismiss is already under way, and then releases it. resetState clears both flags so the
 * leaf can be shown again.
 */
package com.bytedance.android.livesdk.ui.framework;

import app.ui.BaseDialog2;
import app.ui.BaseGiftPanelLeaf;
import app.ui.ConstraintLayoutParams;
import app.ui.ContextUtils;
import app.ui.DialogKeyListener;
import app.ui.DialogUtils;
import app.ui.FragmentHolder2;
import app.ui.LeafState;
import app.ui.PanelDialog;
import app.ui.PanelThemeConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.android.live.design.view.sheet.LiveBottomSheetDialog;

import kotlin.Pair;

import online.lihon.tiktok.R;

public abstract class DialogLeaf extends BaseGiftPanelLeaf implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    public BaseDialog2 dialog;
    /**
     * True from the first onDismiss callback until onShow, clearDismissing or resetState; it keeps
     * handleDismiss from running twice for one dismissal and lets dismissDialog skip a second
     * dismiss call.
     */
    public boolean isDismissing;
    public final boolean useBottomSheet;
    /**
     * Always true, since the only constructor sets it; createDialog passes it to setCancelable.
     */
    public final boolean cancelable;
    /**
     * Result of getWindowConfig, fetched again on every createDialog call.
     */
    public PanelThemeConfig windowConfig;
    /**
     * Set by dismissDialog and cleared only by resetState.
     */
    public boolean dismissRequested;

    public DialogLeaf(Context context, int themeRes, boolean useBottomSheet) {
        super(context, themeRes);
        this.useBottomSheet = useBottomSheet;
        this.cancelable = true;
    }

    /**
     * Supplies the theme, gravity and soft input mode for the dialog window; a themeId of -1 falls
     * back to R.style.ait.
     */
    public abstract PanelThemeConfig getWindowConfig();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // dismissDialog calls both dismiss and DialogUtils.dismissSafely, so a dismissal can be
        // reported more than once; only the first report is handled.
        if (this.isDismissing) {
            return;
        }
        this.isDismissing = true;
        // When the leaf state is already END, the dismissal is part of teardown and handleDismiss
        // is skipped.
        if (this.state.status != LeafState.END) {
            handleDismiss();
        }
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.isDismissing = false;
    }

    @Override
    public void clearDismissing() {
        this.isDismissing = false;
    }

    @Override
    public void releaseDialog() {
        super.releaseDialog();
        this.dialog = null;
    }

    @Override
    public void resetState() {
        this.isDismissing = false;
        this.dismissRequested = false;
    }

    /**
     * Left empty because a cancelled Dialog is also dismissed, so the work happens in onDismiss.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public final void dismissDialog() {
        // Set first, so the request is recorded even when the dialog is already closing or null.
        this.dismissRequested = true;
        // If onDismiss has already run, the dialog is closing and needs no further dismiss call.
        if (!this.isDismissing) {
            Dialog dialogInterface = this.dialog;
            if (dialogInterface != null) {
                dialogInterface.dismiss();
                DialogUtils.dismissSafely(dialogInterface);
            }
        }
        // Runs in every case, so dialog is null afterwards and a later createDialog builds a fresh
        // one.
        releaseDialog();
    }

    @Override
    public Pair<View, ConstraintLayoutParams> createDialog(Context context, ViewGroup viewGroup, LayoutInflater inflater) {
        // The dialog is built on the context stored in featureEnabledCache, not on the context
        // argument.
        Context context2 = this.featureEnabledCache;
        this.windowConfig = getWindowConfig();
        int resolvedThemeId = this.windowConfig.themeId;
        // A themeId of -1 means no theme was chosen, so R.style.ait is used instead.
        if (resolvedThemeId == -1) {
            resolvedThemeId = R.style.ait;
        }
        BaseDialog2 baseDialog2;
        // Both branches tag the dialog as "gift_panel" and differ only in the dialog class.
        if (this.useBottomSheet) {
            LiveBottomSheetDialog liveBottomSheetDialog = new LiveBottomSheetDialog(context2, resolvedThemeId);
            baseDialog2 = liveBottomSheetDialog;
            liveBottomSheetDialog.panelTagEnabled = true;
            liveBottomSheetDialog.panelTag = "gift_panel";
        } else {
            PanelDialog panelDialog = new PanelDialog(context2, resolvedThemeId);
            baseDialog2 = panelDialog;
            panelDialog.panelTagEnabled = true;
            panelDialog.panelTag = "gift_panel";
        }
        // Feature id 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView
        // below.
        baseDialog2.requestWindowFeature(1);
        PanelThemeConfig cfg = this.windowConfig;
        if (cfg != null) {
            baseDialog2.setCanceledOnTouchOutside(true);
            Window window = baseDialog2.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                if (attrs != null) {
                    attrs.gravity = cfg.gravity;
                    attrs.softInputMode = cfg.softInputMode;
                }
                window.setAttributes(attrs);
            }
        }
        // Content comes from avatarView; when that is null, no content view is set here.
        View view = this.avatarView;
        if (view != null) {
            baseDialog2.setContentView(view);
        }
        // The owner activity is found from the dialog's own context and left unset when none is
        // found.
        Activity findActivity = ContextUtils.findActivity(baseDialog2.getContext());
        if (findActivity != null) {
            baseDialog2.setOwnerActivity(findActivity);
        }
        baseDialog2.setCancelable(this.cancelable);
        baseDialog2.setOnCancelListener(this);
        baseDialog2.setOnDismissListener(this);
        baseDialog2.setOnShowListener(this);
        baseDialog2.setOnKeyListener(new DialogKeyListener(this));
        this.dialog = baseDialog2;
        // The observer is added only when a fragment with a lifecycle exists; it closes the dialog
        // on pause once the leaf has reached END.
        FragmentHolder2 fragment = this.editPreviewApi;
        if (fragment != null) {
            Fragment fragment2 = fragment.getFragment();
            if (fragment2 != null) {
                Lifecycle lifecycleRegistry = fragment2.getLifecycle();
                if (lifecycleRegistry != null) {
                    lifecycleRegistry.addObserver(new DialogLeafLifecycleObserver(this));
                }
            }
        }
        // Always returns null, because the view lives in the dialog rather than in a parent
        // layout.
        return null;
    }
}
