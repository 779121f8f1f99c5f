/*
 * Listens to a retention popup. Confirming the retention action sets a flag in the hybrid legacy
 * storage for the host activity, and every dismissal runs the supplied callback. All other
 * lifecycle hooks are empty. The three intercept queries return false, so dismiss, load and back
 * are never intercepted.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.android.live.browser.IHybridLegacyStorageService;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetentionDialogListener implements SparkPopupListener {

    /**
     * Runs on each dismissal, whether or not the user confirmed first.
     */
    public final Function0<Unit> callback;
    /**
     * Passed to the storage service when the flag is set.
     */
    public final Activity activity;

    public RetentionDialogListener(Activity activity, Function0<Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPopupCreate() {
    }

    @Override
    public void onPopupPrepare() {
    }

    @Override
    public void onPopupHide() {
    }

    @Override
    public void onRetentionConfirm(SparkPopup popup, View button) {
        // Only confirmation sets this flag; a dismissal without confirming leaves it unset.
        IHybridLegacyStorageService storageService =
                ServiceLocator3.getService(IHybridLegacyStorageService.class);
        storageService.setFlag(this.activity,
                "LIVE_FIRST_HAD_SHOW_RETENTION_DIALOG");
    }

    @Override
    public void onPopupDismiss(SparkPopup popup) {
        // onPopupCancel is empty, so the callback runs only when dismissal is reported, not on
        // cancel alone.
        this.callback.invoke();
    }

    @Override
    public void onPopupAttach(SparkPopup popup) {
    }

    @Override
    public void onPopupInflate(SparkPopup popup, LayoutInflater inflater) {
    }

    @Override
    public void onPopupStateChange(SparkPopup popup, int state) {
    }

    @Override
    public void onPopupResume() {
    }

    @Override
    public void onPopupPause() {
    }

    @Override
    public void onPopupStart() {
    }

    @Override
    public boolean shouldInterceptDismiss(SparkPopup popup) {
        // Returning false lets the popup dismiss normally, which then reaches onPopupDismiss and
        // the callback.
        return false;
    }

    @Override
    public void onPopupDestroyView(SparkPopup popup) {
    }

    @Override
    public void onPopupDetach(SparkPopup popup) {
    }

    @Override
    public void onPopupConfigChanged(SparkPopup popup, Configuration newConfig) {
    }

    @Override
    public void onPopupCancel(SparkPopup popup) {
    }

    @Override
    public void onPopupLayout() {
    }

    @Override
    public void onPopupShown(SparkPopup popup) {
    }

    @Override
    public void onPopupHidden(SparkPopup popup) {
    }

    @Override
    public void onPopupRelease() {
    }

    @Override
    public boolean shouldInterceptLoad(SparkPopup popup, SparkContext context) {
        return false;
    }

    @Override
    public void onPopupReady(SparkPopup popup) {
    }

    @Override
    public void onPopupFocusChange(SparkPopup popup, boolean hasFocus) {
    }

    @Override
    public void onPopupSlide(SparkPopup popup, View bottomSheet, float slideOffset) {
    }

    @Override
    public boolean shouldInterceptBack(SparkPopup popup) {
        return false;
    }

    @Override
    public void onPopupEmpty() {
    }

    @Override
    public void onPopupRecycle() {
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onViewDetachedFromWindow() {
    }
}
