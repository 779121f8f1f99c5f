/*
 * Holds one shared TakoShareBottomInputOptParams built with both constructor flags set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.setting.TakoShareBottomInputOptParams;

/** Default share bottom input options. */
public final class ShareBottomInputConfig {
    public static final TakoShareBottomInputOptParams defaultParams =
            new TakoShareBottomInputOptParams(true, true);
}
