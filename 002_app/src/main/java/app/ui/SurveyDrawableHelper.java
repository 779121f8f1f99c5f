/*
 * Picks one of four drawables from whether the option is selected and whether the v2 survey UI
 * adjustment is on.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveFullScreenSurveyUiAdjustment;

import online.lihon.tiktok.R;

public final class SurveyDrawableHelper {
    public static int getDrawableRes(boolean selected) {
        if (selected) {
            if (LiveFullScreenSurveyUiAdjustment.v2()) {
                return R.drawable.ffr;
            }
            return R.drawable.ffq;
        }
        if (LiveFullScreenSurveyUiAdjustment.v2()) {
            return R.drawable.ffs;
        }
        return R.drawable.ffp;
    }
}
