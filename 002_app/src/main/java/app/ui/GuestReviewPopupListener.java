/*
 * Tracks a guest review Spark popup for its GuestReviewController and mirrors it onto the end
 * fragment's guestReviewShowing flag. View creation and window attachment set the flag.
 * Destruction clears it, tells the fragment the review closed, and drops the controller's fragment
 * reference. Each of these three events writes a debug line tagged with the controller context's
 * hash. Other callbacks do nothing, and the boolean ones return false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class GuestReviewPopupListener implements SparkPopupListener {
    /**
     * Shared with the controller: this listener reads its context and fragmentRef, and clears
     * fragmentRef on destroy.
     */
    public final GuestReviewController controller;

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
        LiveLogger.debug("leave_mic_opt",
                StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("GuestReviewDialogController_onSparkPopupPostViewCreated context:")
                        .append(this.controller.context.hashCode())));
        EndPageFragmentRef fragmentRef = this.controller.fragmentRef;
        // fragmentRef may be null, for example after a destroy has cleared it; then the flag is
        // not touched.
        if (fragmentRef != null) {
            ((EndPageFragmentHolder) fragmentRef).fragment.guestReviewShowing = true;
        }
    }

    @Override
    public void onPopupDestroyed(SparkPopup view) {
        // The flag is cleared before onGuestReviewClosed, so the fragment already sees the popup
        // as gone when it reacts.
        EndPageFragmentRef fragmentRef = this.controller.fragmentRef;
        if (fragmentRef != null) {
            LiveNewAudienceEndFragment fragment = ((EndPageFragmentHolder) fragmentRef).fragment;
            fragment.guestReviewShowing = false;
            fragment.onGuestReviewClosed();
        }
        // Nulling the reference after the fragment call means later events from this popup reach
        // no fragment; it is cleared even if it was already null.
        this.controller.fragmentRef = null;
        LiveLogger.debug("leave_mic_opt",
                StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("GuestReviewDialogController_onPostDestroyed context:")
                        .append(this.controller.context.hashCode())));
    }

    @Override
    public void onPopupAnimating() {
    }

    @Override
    public void onPopupShown(SparkPopup sparkPopup) {
    }

    /**
     * Unlike the countdown helper's listener, pausing does not change the flag here.
     */
    @Override
    public void onPopupPause(SparkPopup sparkPopup) {
    }

    @Override
    public void onPopupResume() {
    }

    @Override
    public void onPopupSlide(SparkPopup view, View p1, float f) {
    }

    /**
     * Returns false, so the listener does not report the back press as handled.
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
        // Attachment sets the flag again, so a popup re-attached to a window reports as showing
        // even without a new view creation.
        EndPageFragmentRef fragmentRef = this.controller.fragmentRef;
        if (fragmentRef != null) {
            ((EndPageFragmentHolder) fragmentRef).fragment.guestReviewShowing = true;
        }
        LiveLogger.debug("leave_mic_opt",
                StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("GuestReviewDialogController_onViewAttachedToWindow context:")
                        .append(this.controller.context.hashCode())));
    }

    @Override
    public void onViewDetachedFromWindow() {
    }

    public GuestReviewPopupListener(GuestReviewController guestReviewController) {
        this.controller = guestReviewController;
    }
}
