/*
 * Holds an anchor view, a text view and a bitmap until a layout pass; the listener must be added
 * to the anchor's ViewTreeObserver, because that is the observer it removes itself from before
 * handing the bitmap to TextBitmapUtils.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

// Applies the bitmap to the text view once, on the first layout pass.
public final class LayoutBitmapApplier implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchorView;
    public final TextView textView;
    public final Bitmap snapshot;

    public LayoutBitmapApplier(View anchorView, TextView textView, Bitmap snapshot) {
        this.anchorView = anchorView;
        this.textView = textView;
        this.snapshot = snapshot;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering before applying means later layout passes, including any that applyBitmap
        // causes, never reach this listener.
        ViewUtils.removeOnGlobalLayoutListener(anchorView.getViewTreeObserver(), this);
        TextBitmapUtils.applyBitmap(textView, snapshot);
    }
}
