package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

/* Utility for lazily inflating a ViewStub and returning its root layout */
public final class ViewStubUtils {

    /* Inflates the ViewStub (if not yet inflated) and returns its FrameLayout root;
       if the stub has already been inflated, falls back to findViewById(dv8) to locate the existing view */
    public static FrameLayout findOrInflateLayout(Activity activity) {
        // Stays null when the activity is null.
        FrameLayout result = null;
        if (activity != null) {
            ViewStub stub = (ViewStub) activity.findViewById(R.id.fyo);
            // A null parent means the stub was already inflated and has left the hierarchy, so it
            // cannot be inflated again.
            if (stub != null && stub.getParent() != null) {
                // ViewStub still in hierarchy: inflate it and get the returned view
                View root = ViewUtils.inflate(stub);
                // The cast requires the inflated root to be a FrameLayout, or a ClassCastException
                // is thrown.
                result = (FrameLayout) root;
            } else if (activity != null) {
                // ViewStub already consumed (or null): fall back to the known resource id
                return (FrameLayout) activity.findViewById(R.id.dv8);
            }
        }
        return result;
    }
}
