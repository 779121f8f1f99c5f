/*
 * View model for an ad extension layer. Its flags start as not dismissed, not enabled and shown,
 * and its default view state is a LayerState built from 0 and false.
 */
package com.ss.android.ugc.aweme.ad.feed.adexperience.extlayer;

import common.LayerState;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;

public final class AdExtensionLayerVM extends FeedBaseViewModel {
    public boolean dismissed;
    public boolean layerEnabled;
    public boolean layerShown = true;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final ViewState defaultState() {
        return new LayerState(0, false);
    }
}
