/*
 * Global-layout listener that infers whether the soft keyboard is open on the delivery instruction
 * screen from how much of the content view lies outside the window's visible frame. It keeps the
 * last known state in the fragment's initialized flag and acts only when that state flips: on
 * opening it hides the status view and notifies the view model, and on closing it restores the
 * status view, clears focus in the list and posts a delayed task to the fragment.
 */
package app.ui;

import runnable.DispatchRunnable;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final View rootView;
   public final Rect visibleFrame;
   public final View contentView;
   public final DeliveryInstructionFragment fragment;

    public KeyboardVisibilityListener(View rootView, Rect visibleFrame, View contentView, DeliveryInstructionFragment fragment) {
        this.rootView = rootView;
        this.visibleFrame = visibleFrame;
        this.contentView = contentView;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Keyboard height threshold: 148dp in pixels
        float thresholdDp = 148;
        Resources resources = rootView.getResources();
        DisplayMetrics displayMetrics = resources != null ? resources.getDisplayMetrics() : null;

        // Recomputed on every layout pass from the current display density; e.g. at density 2.75
        // this is (int)(148 × 2.75) = 407 px.
        int thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thresholdDp, displayMetrics);

        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // The shared Rect is refilled before the comparison; e.g. a content height of 2000 px with
        // a visible frame from 0 to 1200 leaves 800 px hidden, which meets 407 px and counts as
        // keyboard shown.
        boolean isKeyboardVisible = (contentView.getHeight() - (visibleFrame.bottom - visibleFrame.top)) >= thresholdPx;

        // Check if keyboard visibility has changed
        if (isKeyboardVisible != fragment.initialized) {
            // Storing the new state first means later layout passes with the same result skip this
            // whole block.
            fragment.initialized = isKeyboardVisible;

            // If keyboard is visible, hide the status view and notify the view model
            if (isKeyboardVisible) {
                ActionButton2 statusView = fragment.getStatusView();
                if (statusView != null) {
                    ViewUtils.setVisibility(statusView, 4);
                }
                DeliveryInstructionViewModel.onKeyboardShown(fragment.getViewModel());
            } else {
                // If keyboard is hidden, clear focus and set status view visibility to visible
                ActionButton2 statusView = fragment.getStatusView();
                if (statusView != null) {
                    ViewUtils.setVisibility(statusView, 0);
                }
                ViewGroup recyclerView = fragment.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.clearFocus();
                }
                // Run the follow-up action after a short delay
                if (rootView != null) {
                    // Waits 50 ms before running the DispatchRunnable built from the fragment and
                    // 259.
                    HandlerHook.viewPostDelay(rootView, new DispatchRunnable(fragment, 259), 50L);
                }
            }
        }
    }
}
