/*
 * View model for the text font style picker. Its state starts as FontViewState(0), it lazily reads
 * the FullCustomizedBoardHierarchyData value, and it holds a board item. A lazy FontStylesGetter
 * is created only when the feature flag captured at construction is negative.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.vm;

import app.ui.AssemState4;
import app.ui.ChannelValueProvider;
import app.ui.FeatureFlags52;
import app.ui.FontStylesGetter;
import app.ui.FontViewState;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LazyValue3;
import app.ui.ViewState;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class BoardTextSelectFontStyleViewModel extends AssemViewModel {
    /**
     * Read from FeatureFlags52 during field initialisation, which runs before the constructor body
     * that tests it.
     */
    public final int fontStyleFlag = FeatureFlags52.value;
    public final LazyValue dynamicStyleLazy;
    public final LazyValue3 hierarchyData = new LazyValue3<>(true, new ChannelValueProvider(this, AssemState4.class, "FullCustomizedBoardHierarchyData"));
    /**
     * Null until assigned; nothing in this class sets it.
     */
    public BoardItem boardItem;

    public BoardTextSelectFontStyleViewModel() {
        // When the flag is zero or positive, dynamicStyleLazy stays null, so any reader must check
        // for null first.
        this.dynamicStyleLazy = this.fontStyleFlag < 0 ? LazyFactory.lazy(new FontStylesGetter(this)) : null;
    }

    @Override
    public final ViewState defaultState() {
        return new FontViewState(0);
    }
}
