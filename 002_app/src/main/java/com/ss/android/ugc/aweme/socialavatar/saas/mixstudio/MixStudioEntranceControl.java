/*
 * Contract for the MixStudio entry point: it builds entrance and panel views, reports whether the
 * entrance can show and whether it is shown or open, and handles show, hide, refresh and release.
 * It exposes loading state as a StateFlow2 and status text as LiveData for observers.
 */
package com.ss.android.ugc.aweme.socialavatar.saas.mixstudio;

import app.ui.EntranceConfig;
import app.ui.StateFlow2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

public interface MixStudioEntranceControl {
    View createEntranceView(Context context, int viewType);

    View createPanelView(Context context);

    boolean canShowEntrance();

    boolean setEnabled(boolean enabled);

    EntranceConfig getEntranceConfig();

    String getEntranceUrl();

    StateFlow2<Boolean> getLoadingFlow();

    LiveData<String> getStatusText();

    void hide();

    boolean isPanelOpen();

    boolean isShown();

    void openMixStudio(Context context);

    void refreshEntrance();

    void release();

    void show();
}
