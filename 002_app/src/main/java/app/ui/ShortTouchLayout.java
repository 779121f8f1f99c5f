/*
 * Container view for short touch items. Measuring caps both width and height. A touch down asks
 * ancestors not to intercept the gesture. A null pointer failure while applying window insets is
 * rethrown with the current view ids attached.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchNewFrameworkSetting;

public final class ShortTouchLayout extends ConstraintLayout {

    // Not meant to be used; always throws.
    public ShortTouchLayout() {
        super(null);
        throw null;
    }

    public ShortTouchLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final WindowInsets dispatchApplyWindowInsets(WindowInsets windowInsets) {
        try {
            return super.dispatchApplyWindowInsets(windowInsets);
        } catch (NullPointerException e) {
            // The same exception is rethrown after an exception listing the view ids is merged
            // into it, so callers still see the original failure.
            String allViewIds = ViewIdUtils.describeIds(this);
            ThrowableMerger.merge(
                    e,
                    new Exception(
                            StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder().append("current view ids: ").append(allViewIds)
                            )
                    )
            );
            throw e;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == 0) {
            // The parent has already dispatched this down event, so the request applies to the
            // later events of the same gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int maxWidth;
        if (LiveShortTouchNewFrameworkSetting.INSTANCE.enableNewFramework()) {
            // In the new framework the cap is 60% of the screen width minus 24dp. For example, a
            // 1080px screen at density 3 gives (1080 - 72) * 0.6 = 604.8, which is truncated to
            // 604.
            maxWidth = (int) ((double) (ResourceUtils.getScreenWidth() - ((int) ResourceUtils.dpToPx(24.0f))) * 0.6d);
        } else {
            maxWidth = (int) ResourceUtils.dpToPx(150.0f);
        }
        if (maxWidth > 0 && MeasureSpec.getSize(i) > maxWidth) {
            // Only a spec larger than the cap is changed: AT_MOST stays AT_MOST, and any other
            // mode becomes EXACTLY at the cap.
            if (MeasureSpec.getMode(i) == Integer.MIN_VALUE) {
                i = MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE);
            } else {
                i = MeasureSpec.makeMeasureSpec(maxWidth, 1073741824);
            }
        }
        // Height is capped at 40dp in the same way, whatever the framework setting.
        int height = (int) ResourceUtils.dpToPx(40.0f);
        if (height > 0 && MeasureSpec.getSize(i2) > height) {
            if (MeasureSpec.getMode(i2) == Integer.MIN_VALUE) {
                i2 = MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE);
            } else {
                i2 = MeasureSpec.makeMeasureSpec(height, 1073741824);
            }
        }
        super.onMeasure(i, i2);
    }
}
