/*
 * Supplies the small widget's type string: "suggest_video_s" while the suggest-video switch is on,
 * otherwise "hashtag_s".
 */
package com.ss.android.ugc.aweme.core;

import app.ui.BaseAppWidget;
import app.ui.SuggestVideoSwitch;

public final class SmallAppWidgetProvider extends BaseAppWidget {
    @Override // app.ui.BaseAppWidget
    public final String getWidgetType() {
        if (((Boolean) SuggestVideoSwitch.enabled.getValue()).booleanValue()) {
            return "suggest_video_s";
        }
        return "hashtag_s";
    }
}
