/*
 * Contract for the casting playback controls. It checks availability for a Context, binds and
 * unbinds the controls into a ViewGroup, shows or hides the panel on the main page fragment, and
 * takes a bridge callback.
 */
package com.ss.android.ugc.aweme.casting.api;

import app.ui.CastingCallback;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.main.MainPageFragment;

public interface IPlaybackControlService {
    boolean isAvailable(Context context);
    void bindView(ViewGroup viewGroup);
    void unbindView(ViewGroup viewGroup);
    void setPanelVisible(MainPageFragment mainPageFragment, boolean visible);
    void setCallback(CastingCallback bridgeCallback);
}
