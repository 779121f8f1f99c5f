/*
 * Paragraph-selection view model whose default state holds the apiComponent value read from the
 * shared AssemState4 on the "FullCustomizedBoardHierarchyData" channel.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm;

import app.ui.AssemState4;
import app.ui.ChannelValueProvider;
import app.ui.LazyValue3;
import app.ui.ParagraphSelectionState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class ParagraphSelectionViewModel extends AssemViewModel {
    public final LazyValue3 hierarchyData = new LazyValue3(true, new ChannelValueProvider(this, AssemState4.class, "FullCustomizedBoardHierarchyData"));

    @Override
    public final ViewState defaultState() {
        // The hierarchy state must be available on the channel when the default state is first
        // requested.
        return new ParagraphSelectionState(((AssemState4) this.hierarchyData.getValue()).apiComponent);
    }
}
