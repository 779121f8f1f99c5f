/*
 * Keeps one state store per panel name for as long as this ViewModel lives. A StickerStateImpl is
 * created on the first request for a name, and the same instance is returned afterwards.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels;

import app.ui.EffectService;
import app.ui.StatesStoreFactory;
import app.ui.StickerRepoSnapshot;
import app.ui.StickerStateImpl;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StickerStatesStoreViewModel extends ViewModel {
    public final Map<String, StatesStoreFactory> states = new LinkedHashMap<>();

    /**
     * repo and effectService are used only when the name is new, and later calls with that name
     * ignore them.
     */
    public final StatesStoreFactory getOrCreateState(StickerRepoSnapshot repo, String panelName, EffectService effectService) {
        Map states = this.states;
        StatesStoreFactory state = (StatesStoreFactory)states.get(panelName);
        if (state == null) {
            state = new StickerStateImpl(repo, effectService);
            states.put(panelName, state);
        }

        return state;
    }
}
