/*
 * Receives a loaded bitmap and puts it into a TextView as a square image over the last character
 * of a prepared SpannableString. If the bitmap is null or the load fails, it shows a fallback text
 * instead. After a successful image it can report an event, and the reported label can drop its
 * first character.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import span.AppContextHolder6;

public final class ImageSpanTextTarget extends BitmapLoadCallback2 {
    public final TextView targetView;
    public final SpannableString fallbackText;
    public final int imageSize;
    /**
     * Holder whose element is the text that receives the image span; the span is added to that
     * text in place.
     */
    public final ObjectRef<SpannableString> textRef;
    public final String trackingLabel;
    public final String trackingCategory;
    public final boolean stripFirstChar;

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            targetView.setText(fallbackText);
            return;
        }
        Drawable drawable = new BitmapDrawable(bitmap);
        // The image is drawn as an imageSize by imageSize square, whatever the bitmap's own
        // dimensions.
        drawable.setBounds(0, 0, imageSize, imageSize);
        AppContextHolder6 imageSpanHelper = new AppContextHolder6(drawable);
        try {
            // Covers only the last character. An empty text gives the range -1 to 0, and the
            // exception from that is swallowed.
            textRef.element.setSpan(imageSpanHelper, textRef.element.length() - 1, textRef.element.length(), 0x21);
        } catch (Throwable throwable) {
        }
        targetView.setText(textRef.element);
        // Tracking happens only after an image was applied, and only for a non-empty label.
        if (trackingLabel != null && !trackingLabel.isEmpty()) {
            EventTracker6.INSTANCE.getClass();
            // With stripFirstChar set, a label "#tag" is reported as "tag".
            String labelToUse = stripFirstChar ? trackingLabel.substring(1) : trackingLabel;
            EventTracker6.report(trackingCategory, labelToUse);
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        targetView.setText(fallbackText);
    }

    public ImageSpanTextTarget(TextView textView, SpannableString spannableString, int size, ObjectRef<SpannableString> objectRef, String label, String category, boolean stripFirst) {
        this.targetView = textView;
        this.fallbackText = spannableString;
        this.imageSize = size;
        this.textRef = objectRef;
        this.trackingLabel = label;
        this.trackingCategory = category;
        this.stripFirstChar = stripFirst;
    }
}
