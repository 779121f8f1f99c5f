/*
 * Shrinks and fades a view according to the size of an offset, centring the pivot.
 */
package app.ui;

import android.view.View;

public final class ScaleFadeEffect implements ScaleCallback {
    @Override
    public void apply(View view, float f) {
        float abs = Math.abs(f);
        // Worked example: an offset of 0.5 gives scale max(0.9, 0.925) = 0.925 and alpha 0.75.
        // Scale stops at 0.9 from an offset of about 0.67, and alpha stops at 0.5 from an offset
        // of 1.
        float max = Math.max(0.9f, 1.0f - (0.15f * abs));
        ViewUtils.setScaleX(view, max);
        ViewUtils.setScaleY(view, max);
        ViewUtils.setAlpha(view, Math.max(0.5f, 1.0f - (abs * 0.5f)));
        view.setPivotX(((float) view.getWidth()) / 2.0f);
        view.setPivotY(((float) view.getHeight()) / 2.0f);
    }
}
