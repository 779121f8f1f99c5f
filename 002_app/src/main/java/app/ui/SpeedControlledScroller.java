/*
 * Smooth scroller whose speed comes from the layout manager's millisecondsPerInch. That value is
 * read on every call, so a change there takes effect on the next scroll.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.android.livesdk.chatroom.ui.SmoothLinearLayoutManager;

public final class SpeedControlledScroller extends PanelSmoothScroller {
    public final SmoothLinearLayoutManager manager;

    public SpeedControlledScroller(SmoothLinearLayoutManager linearLayoutManager, Context context) {
        super(context);
        this.manager = linearLayoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Divides by screen density: 320 ms per inch on a 160 dpi screen gives 2 ms per pixel.
        return this.manager.millisecondsPerInch / displayMetrics.densityDpi;
    }
}
