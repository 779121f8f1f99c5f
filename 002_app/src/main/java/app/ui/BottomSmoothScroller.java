/*
 * Smooth scroller with scroll direction 1 whose speed value depends on a one-shot flag kept on the
 * shared layout manager.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.im.ui.recyclerview.InnerChatLinearLayoutManager;

public final class BottomSmoothScroller extends PanelSmoothScroller {
    public final InnerChatLinearLayoutManager layoutManager;

    @Override
    public final int getScrollDirection() {
        return 1;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        float f;
        // The flag is cleared as it is read, so only the next calculation uses 50 instead of 25;
        // on a 440 dpi screen that gives about 0.114 instead of 0.057.
        if (this.layoutManager.fastScroll) {
            this.layoutManager.fastScroll = false;
            f = 50.0f;
        } else {
            f = 25.0f;
        }
        return f / ((float) displayMetrics.densityDpi);
    }

    public BottomSmoothScroller(InnerChatLinearLayoutManager innerChatLinearLayoutManager, Context context) {
        super(context);
        this.layoutManager = innerChatLinearLayoutManager;
    }
}
