/*
 * Holds sound-control state for a search media card as two LiveData values: whether sound is on,
 * starting false, and the sound icon state, starting at NOTING.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.soundcontrol.ui;

import app.ui.SoundIconState;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SearchMediaSoundIconVM extends ViewModel {
    public final MutableLiveData<Boolean> soundEnabled = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Refers to the same object as soundEnabled, so a value posted through either name reaches
     * observers of both.
     */
    public final MutableLiveData<Boolean> soundEnabledLive = soundEnabled;
    public final MutableLiveData<SoundIconState> soundIconState = new MutableLiveData<>(SoundIconState.NOTING);
    public final MutableLiveData<SoundIconState> soundIconStateData = soundIconState;
}
