/*
 * Immutable arguments for the post-incentive share panel: the title, subtitle and panel data as
 * given, plus an extra field.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.specact.model.NowShareModel$NowPostIncentiveSharePanelData;

public final class NowPostIncentivePanelArgs {
    public final String title;
    public final String subtitle;
    public final String extra;
    public final NowShareModel$NowPostIncentiveSharePanelData data;

    public NowPostIncentivePanelArgs(String title, String subtitle, NowShareModel$NowPostIncentiveSharePanelData data) {
        new Bundle();
        this.title = title;
        this.subtitle = subtitle;
        // extra has no constructor parameter, so every instance holds the same empty string.
        String defaultValue = (String) "";
        this.extra = defaultValue;
        this.data = data;
    }
}
