/*
 * Holds the bubble's view state, which starts idle with no view and is replaced by a shown state
 * bound to the given view or by a hidden state, so each call swaps the whole state.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.guide;

import common.BubbleActions;
import common.BubbleHiddenState;
import common.BubbleIdleState;
import common.BubbleShownState;
import app.ui.ViewState;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class ECPhotoSearchBubbleVM extends AssemViewModel implements BubbleActions {
    @Override
    public final ViewState defaultState() {
        return new BubbleIdleState(null);
    }

    @Override
    public final void showBubble(View view) {
        setState(new BubbleShownState(view));
    }

    @Override
    public final void hideBubble() {
        setState(new BubbleHiddenState());
    }
}
