/*
 * Text color and style view model whose default state comes straight from the style of the shared
 * hierarchy board item. That state holds the parsed colorTheme (or -1), styleType and alignment
 * (each 0 when there is no style), plus a fixed 497. refreshColorState does nothing outside
 * rich-text mode. In rich-text mode it runs AlignmentClickHandler, AlignmentIconUpdater and
 * AlignmentClickTracker against the current state, in that order.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm;

import app.ui.AlignmentClickHandler;
import app.ui.AlignmentClickTracker;
import app.ui.AlignmentIconUpdater;
import app.ui.AssemState4;
import app.ui.ChannelValueProvider;
import app.ui.ColorParser3;
import app.ui.LazyValue3;
import app.ui.TextStyleState;
import app.ui.ViewState;

import com.bytedance.android.livesdk.model.BoardItemStyle;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class FullyCustomizedBoardTextColorViewModel extends AssemViewModel {
    public boolean initialized;

    public final LazyValue3 hierarchyData;

    public FullyCustomizedBoardTextColorViewModel() {
        this.hierarchyData = new LazyValue3(true, new ChannelValueProvider(this, AssemState4.class, "FullCustomizedBoardHierarchyData"));
    }

    @Override 
    public final ViewState defaultState() {
        Integer numParseColor;
        // Dereferencing boardItem here requires the hierarchy state to hold a non-null board item
        // when the default state is first built.
        BoardItemStyle boardItemStyle = getHierarchyData().boardItem.style;
        int iIntValue = -1;
        // Example: a colorTheme that ColorParser3 cannot turn into an Integer leaves the color at
        // -1.
        if (boardItemStyle != null && (numParseColor = ColorParser3.parseColor(boardItemStyle.colorTheme)) != null) {
            iIntValue = numParseColor.intValue();
        }
        return new TextStyleState(iIntValue, boardItemStyle != null ? boardItemStyle.styleType : 0, boardItemStyle != null ? boardItemStyle.alignment : 0, 497);
    }

    public final AssemState4 getHierarchyData() {
        return (AssemState4) this.hierarchyData.getValue();
    }

    public final void refreshColorState() {
        if (!getHierarchyData().isRichTextMode()) {
            return;
        }
        withState(new AlignmentClickHandler(this));
        if (getHierarchyData().isRichTextMode()) {
            withState(new AlignmentIconUpdater(this));
        }
        withState(new AlignmentClickTracker(this));
    }
}
