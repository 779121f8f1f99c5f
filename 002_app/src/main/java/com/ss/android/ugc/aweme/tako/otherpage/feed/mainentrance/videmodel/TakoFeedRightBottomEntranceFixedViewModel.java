/*
 * Holds the state of the fixed right-bottom entrance as four mutable state flows plus a flag and a
 * title. Visibility starts from null, while count, size and label each start from an empty map.
 * The screen's default state comes from defaultState, which combines false with the default value
 * defined on AbsTakoRightBottomEntrance, so that value is shared with the entrance class.
 */
package com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.videmodel;

import app.ui.EntranceState;
import app.ui.MapUtils2;
import app.ui.MutableStateFlow2;
import app.ui.StateFlowFactory;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.AbsTakoRightBottomEntrance;

public final class TakoFeedRightBottomEntranceFixedViewModel extends AssemViewModel {

    public final MutableStateFlow2 visibleState;
    public final MutableStateFlow2 countState;
    public final MutableStateFlow2 sizeState;
    public final MutableStateFlow2 labelState;
    public       boolean           isFlagSet;
    public       String            title;
    
    public TakoFeedRightBottomEntranceFixedViewModel() {
        // Visibility is created with null as its initial value, so it carries no true or false
        // until one is set.
        this.visibleState     = StateFlowFactory.create(null);
        this.countState       = StateFlowFactory.create(MapUtils2.emptyMap());
        this.sizeState        = StateFlowFactory.create(MapUtils2.emptyMap());
        this.labelState       = StateFlowFactory.create(MapUtils2.emptyMap());
    }

    @Override
    public ViewState defaultState() {
        
        AbsTakoRightBottomEntrance.Companion.getClass();
        int defaultValue = AbsTakoRightBottomEntrance.DEFAULT_VALUE;
        
        // The first argument is false and the second is the shared entrance default, so a fresh
        // view model never starts from its own constant.
        return new EntranceState(false, defaultValue);
    }
}
