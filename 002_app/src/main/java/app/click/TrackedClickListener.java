/*
 * Wraps a click listener so that each click first records which overlay view, if any, it came
 * from, and then forwards the click. The clicked view is resolved through the weak references in
 * ViewRefRegistry. Overlay data is looked up on the resolved view and kept in
 * OverlayManager.current. The wrapped listener then runs, with MethodIDManager begin and end
 * around the call.
 */
package app.click;

import app.ui.OverlayManager;
import app.ui.OverlayView;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ViewRefRegistry;

import android.view.View;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TrackedClickListener implements View.OnClickListener {

    /**
     * May be null, in which case a click only updates OverlayManager.current.
     */
    public final View.OnClickListener listener;

    public TrackedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        boolean traced = MethodIDManager.begin(71651);
        View view;
        // Use the view this one stands in for, if one was registered
        try {
            Reference reference = (WeakReference<View>) ViewRefRegistry.refs.get(v);
            if (reference != null) {
                view = (View) reference.get();
                if (view == null) {
                    view = v;
                }
            } else {
                view = v;
            }
        } catch (Throwable throwable) {
            // A lookup failure is wrapped in a result that is not used, and the click falls back
            // to the original view.
            Result2.constructor_impl(new ResultFailure(throwable));
            view = v;
        }
        OverlayView overlayView = OverlayManager.getData(view, null);
        // Set to null when the view has no overlay data or isOverlay is false, so a value from an
        // earlier click is not carried over.
        OverlayManager.current = overlayView != null && overlayView.isOverlay ? overlayView : null;
        if (listener != null) {
            // The wrapped listener receives the original v, not the resolved view.
            listener.onClick(v);
        }
        if (traced) {
            MethodIDManager.end();
        }
    }
}
