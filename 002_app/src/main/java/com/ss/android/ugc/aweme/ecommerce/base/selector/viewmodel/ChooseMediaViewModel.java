/*
 * Jedi view model for choosing media that keeps a mutable list of the selected items and a handler
 * on the main looper. Work queued on that handler is dropped when the view model is cleared.
 */
package com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel;

import app.ui.JediState;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.jedi.arch.BaseJediViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

import java.util.ArrayList;

public final class ChooseMediaViewModel
extends BaseJediViewModel {
    public final ArrayList<TikTokMediaModel> selectedMedia = new ArrayList();
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    @Override
    public final void onCleared() {
        super.onCleared();
        // Passing null clears every pending callback and message, after the base cleanup has run.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final JediState createInitialState() {
        return new ChooseMediaState(null, null, null, null, null, null, 63, null);
    }
}
