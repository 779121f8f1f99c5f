/*
 * Sheet lifecycle listener that keeps a checkout listener registered in CspCheckoutRegistry only
 * while its sheet lives. Dismiss and destroy both remove the listener, so it is dropped by
 * whichever ends the sheet first. When the sheet is shown, a Fragment owner gets a posted
 * DelayedFragmentRunnable. If that owner also implements OrderListener, it receives a slide
 * callback at offset 1.0. The remaining callbacks are empty.
 */
package app.ui;

import Y.DelayedFragmentRunnable;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetDismissListener implements TouchForwarder {
    /**
     * The object removed from CspCheckoutRegistry.listeners when the sheet is dismissed or
     * destroyed.
     */
    public final CspCheckoutListener listener;

    public SheetDismissListener(CspCheckoutCallbacks callbacks) {
        // The callbacks are stored under the CspCheckoutListener type.
        this.listener = callbacks;
    }

    @Override
    public void onSheetDismiss(TuxSheet sheet, MaskController owner) {
        CspCheckoutRegistry.listeners.remove(this.listener);
    }

    @Override
    public void onSheetDestroy(MaskController owner) {
        CspCheckoutRegistry.listeners.remove(this.listener);
    }

    @Override
    public void onSheetShown(TuxSheet sheet, MaskController owner, String tag) {
        // Only Fragment owners are handled; any other owner gets neither the posted runnable nor
        // the slide callback.
        if (!(owner instanceof Fragment)) {
            return;
        }
        View fragmentView = ((Fragment) owner).getView();
        if (fragmentView != null) {
            // Posted through HandlerHook.viewPost to the fragment's view, and skipped when getView
            // returns null.
            HandlerHook.viewPost(fragmentView, new DelayedFragmentRunnable(owner, 105));
        }
        // The slide callback does not depend on whether a view existed, but it needs a non-null
        // sheet.
        if (owner instanceof OrderListener) {
            OrderListener slideListener = (OrderListener) owner;
            if (sheet != null) {
                slideListener.onSheetSlide(sheet, 1.0F);
            }
        }
    }

    /**
     * The remaining callbacks take no action.
     */
    @Override
    public void onSheetCancel() {
    }

    @Override
    public void onSheetSlide(TuxSheet sheet, float slideOffset) {
    }

    @Override
    public void onSheetResult(TuxSheet sheet, MaskController owner, String resultKey, String resultValue) {
    }

    @Override
    public void onSheetCreate(MaskController owner) {
    }

    @Override
    public void onSheetTouch(MotionEvent event) {
    }

    @Override
    public void onSheetStateChanged(TuxSheet sheet, int state) {
    }

    @Override
    public void onSheetClose() {
    }
}
