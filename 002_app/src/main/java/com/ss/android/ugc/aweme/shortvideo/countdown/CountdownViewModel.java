/*
 * Jedi view model holding a fixed CountdownState given at construction and returning it from
 * getState.
 */
package com.ss.android.ugc.aweme.shortvideo.countdown;

import app.ui.JediState;

import com.bytedance.jedi.arch.JediViewModel;

public final class CountdownViewModel extends JediViewModel {
    public final CountdownState state;

    @Override
    public final JediState getState() {
        return state;
    }

    public CountdownViewModel(CountdownState state) {
        this.state = state;
    }
}
