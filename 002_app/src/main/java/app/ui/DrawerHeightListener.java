/*
 * Acts as a one-shot pre-draw listener on a bottom sheet holder's content view. On the first
 * pre-draw it stores a base height shared by all holders if none is set yet, then lays the holder
 * out and removes itself, returning true so the draw goes on.
 */
package app.ui;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class DrawerHeightListener implements ViewTreeObserver.OnPreDrawListener {

    public final BottomSheetHolder holder;

    public DrawerHeightListener(BottomSheetHolder bottomSheetHolder) {
        this.holder = bottomSheetHolder;
    }

    @Override
    public final boolean onPreDraw() {
        BottomSheetHolder bottomSheetHolder = this.holder;
        Context context = bottomSheetHolder.contentView.getContext();
        // This is the full screen height less the usable screen height and the navigation bar
        // height; for example, 2400 − 2200 − 120 gives 80.
        int heightMinusBars = ScreenUtils.getFullScreenHeight(context) - ScreenUtils.getScreenHeight(context) - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context);
        // Only the first measurement is kept, because a base height of zero counts as unset.
        if (BottomSheetHolder.baseHeight == 0) {
            BottomSheetHolder.baseHeight = heightMinusBars;
        }
        bottomSheetHolder.updateLayout();
        ViewUtils.removeOnPreDrawListener(bottomSheetHolder.contentView.getViewTreeObserver(), this);
        return true;
    }
}
