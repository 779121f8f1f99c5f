/*
 * Listens to a Spark popup's lifecycle on behalf of a CountdownTextHelper, keeping the helper's
 * popupShowing flag and the end page's visibility in step. When the popup view is created, it
 * marks the popup showing and asks the helper's callbacks to show the end page. When the popup
 * pauses, it clears the flag and asks them to hide it. Every other callback does nothing, and the
 * three boolean callbacks return false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class EndPageHelperPopupListener implements SparkPopupListener {
    /**
     * Shared with the helper: this listener writes its popupShowing field and reads its callbacks
     * on each event.
     */
    public final CountdownTextHelper helper;

    @Override
    public void onPopupInit() {
    }

    @Override
    public void onPopupStart() {
    }

    @Override
    public void onPopupConfigChanged(SparkPopup popup, Configuration configuration) {
    }

    @Override
    public void onPopupLayoutChanged() {
    }

    @Override
    public void onPopupInflate(SparkPopup view, LayoutInflater layoutInflater) {
    }

    @Override
    public void onPopupViewCreated(SparkPopup view, View rootView) {
        CountdownTextHelper countdownTextHelper = this.helper;
        // The flag is set before the callback, so code run by showEndPage already sees the popup
        // as showing.
        countdownTextHelper.popupShowing = true;
        EndPageHelperCallbacks endPageHelperCallbacks = countdownTextHelper.callbacks;
        // Callbacks may be unset; then only the flag changes.
        if (endPageHelperCallbacks != null) {
            endPageHelperCallbacks.showEndPage();
        }
    }

    @Override
    public void onPopupDestroyed(SparkPopup view) {
    }

    @Override
    public void onPopupAnimating() {
    }

    @Override
    public void onPopupShown(SparkPopup sparkPopup) {
    }

    @Override
    public void onPopupPause(SparkPopup view) {
        CountdownTextHelper countdownTextHelper = this.helper;
        // Pausing, not dismissal, hides the end page here; onPopupDismissed and onPopupDestroyed
        // leave the flag alone.
        countdownTextHelper.popupShowing = false;
        EndPageHelperCallbacks endPageHelperCallbacks = countdownTextHelper.callbacks;
        if (endPageHelperCallbacks != null) {
            endPageHelperCallbacks.hideEndPage();
        }
    }

    @Override
    public void onPopupResume() {
    }

    @Override
    public void onPopupSlide(SparkPopup view, View p1, float f) {
    }

    /**
     * Returns false, so this listener does not report the back press as handled.
     */
    @Override
    public boolean onPopupBackPressed(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public void onPopupClose(SparkPopup sparkPopup) {
    }

    @Override
    public boolean onPopupTouchOutside(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public void onPopupDismissStart(SparkPopup view) {
    }

    @Override
    public void onPopupDismissed(SparkPopup view) {
    }

    @Override
    public void onPopupFlingFinished() {
    }

    @Override
    public void onPopupPrepared() {
    }

    @Override
    public void onPopupCreated(SparkPopup sparkPopup) {
    }

    @Override
    public void onPopupStateChanged(SparkPopup sparkPopup, int i) {
    }

    @Override
    public void onPopupFocusChanged(SparkPopup p0, boolean p1) {
    }

    @Override
    public void onPopupHidden() {
    }

    @Override
    public void onPopupRefresh() {
    }

    @Override
    public boolean onPopupInterceptNavigation(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public void onPopupCancelled() {
    }

    @Override
    public void onPopupBeforeShow(SparkPopup sparkPopup) {
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onViewDetachedFromWindow() {
    }

    public EndPageHelperPopupListener(CountdownTextHelper countdownTextHelper) {
        this.helper = countdownTextHelper;
    }
}
