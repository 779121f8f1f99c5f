/*
 * Contract for a favorite guide around mini drama content: it covers gate and visibility checks,
 * view and text builders, opening and showing the guide, and recording a favorite state by a long
 * id.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.HostActivity;
import app.ui.ToastBuilder2;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface IMiniDramaFavoriteGuideService {
    boolean canShowFavoriteGuide();

    ToastBuilder2 createFavoriteGuideView(HostActivity context, Aweme type, String typeId);

    /**
     * Returns a CharSequence rather than a String, so an implementation may return styled text.
     */
    CharSequence getFavoriteGuideSummary(Context defaultSpName);

    String getFavoriteGuideText(String key);

    boolean isFavoriteGuideVisible();

    void openFavoriteGuide(Context context, String source);

    void showFavoriteGuide();

    void updateFavoriteState(long directoryId, boolean tag);
}
