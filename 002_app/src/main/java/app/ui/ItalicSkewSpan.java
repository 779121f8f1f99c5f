/*
 * Slants text by giving the paint a fixed horizontal skew, both when the text is measured and when
 * it is drawn.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public final class ItalicSkewSpan extends MetricAffectingSpan {

    private static final float SKEW_X = -0.25f;

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        textPaint.setTextSkewX(SKEW_X);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint textPaint) {
        // Setting the skew here too means layout measures with the same paint state it later draws
        // with.
        textPaint.setTextSkewX(SKEW_X);
    }
}
