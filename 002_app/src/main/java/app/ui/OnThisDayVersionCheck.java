/*
 * Data is supported when its version is at least 1; a null argument throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.OnThisDayData;

public final class OnThisDayVersionCheck {
    public static final boolean isSupported(OnThisDayData onThisDayData) {
        return onThisDayData.getVersion() >= 1;
    }
}
