/*
 * Font-editing view model for one board item. It resolves the item from a lazily built value when
 * the feature flag read at construction is negative. Otherwise it uses the shared AssemState4 on
 * the "FullCustomizedBoardHierarchyData" channel and caches that item in boardItem. The font name
 * comes from the host multi-canvas FontLoader, which exists only when FeatureGate was enabled at
 * construction; without the loader the name is an empty string. ensureDefaultFont resets the
 * loader and fills font slot 0 only when that slot has no entry. applyFontAt writes the current
 * name into any slot and then pushes FontAppliedState.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm;

import app.ui.FeatureGate;
import app.ui.FeatureFlags52;
import app.ui.FontAppliedState;
import app.ui.AssemState4;
import app.ui.BoardItemLazyInit;
import app.ui.ChannelValueProvider;
import app.ui.FontEditState;
import app.ui.FontListEditor;
import app.ui.FontLoader;
import app.ui.FontStyleRef;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils3;
import app.ui.LazyValue3;
import app.ui.ServiceLocator7;
import app.ui.ViewState;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemStyle;
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.List;

import kotlin.Pair;

public final class FullyCustomizedBoardEditFontViewModel extends AssemViewModel {
    /**
     * Cache for the non-lazy path. It is filled on the first getBoardItem call and never
     * refreshed, so a later change to the hierarchy state's item is not seen.
     */
    public BoardItem boardItem;

    public final int featureFlagValue;

    public final FontLoader multiCanvas;

    public final LazyValue3 hierarchyData;

    public final LazyValue lazyItem;

    public FullyCustomizedBoardEditFontViewModel() {
        FontLoader fontLoader = null;
        // Read once here; a negative value sends every getBoardItem call through lazyItem instead
        // of the hierarchy state.
        this.featureFlagValue = FeatureFlags52.value;
        if (FeatureGate.isEnabled()) {
            // When the gate is off, multiCanvas stays null and every loader step below is skipped.
            fontLoader = ServiceLocator7.getService(IHostMultiCanvas.class).getFontLoader();
        }
        this.multiCanvas = fontLoader;
        this.hierarchyData = new LazyValue3(true, new ChannelValueProvider(this, AssemState4.class, "FullCustomizedBoardHierarchyData"));
        // Built only for a negative flag and null otherwise. getBoardItem dereferences it only in
        // the same branch, so the two checks must stay in step.
        this.lazyItem = this.featureFlagValue < 0 ? LazyFactory.create(new BoardItemLazyInit(this)) : null;
    }

    @Override 
    public final ViewState defaultState() {
        return new FontEditState(0);
    }

    public final BoardItem getBoardItem() {
        if (this.featureFlagValue < 0) {
            return (BoardItem) this.lazyItem.getValue();
        }
        BoardItem boardItem = this.boardItem;
        if (boardItem != null) {
            return boardItem;
        }
        BoardItem boardItem2 = ((AssemState4) this.hierarchyData.getValue()).boardItem;
        this.boardItem = boardItem2;
        return boardItem2;
    }

    public final String getFontName() {
        FontLoader fontLoader = this.multiCanvas;
        if (fontLoader != null) {
            Pair<FontStyleRef, Typeface> pairLoadCurrent = fontLoader.loadCurrent();
            if (pairLoadCurrent != null) {
                FontStyleRef first = pairLoadCurrent.getFirst();
                if (first != null) {
                    String str = first.fontFamily;
                    if (str != null) {
                        return str;
                    }
                }
            }
        }
        // Reached when there is no loader, loadCurrent gives null, the style reference is null or
        // its fontFamily is null.
        return "";
    }

    public final void ensureDefaultFont() {
        // The result is discarded; the call resolves and caches the board item before the loader
        // is reset.
        getBoardItem();
        FontLoader fontLoader = this.multiCanvas;
        if (fontLoader != null) {
            // The reset runs before the slot check, so it happens even when slot 0 already holds a
            // font and the method returns early.
            fontLoader.reset();
        }
        BoardItemStyle boardItemStyle = getBoardItem().style;
        if (boardItemStyle != null) {
            List<String> list = boardItemStyle.fonts;
            // An existing first entry is kept as it is; only a missing one is filled below.
            if (list != null && ListUtils3.getOrNull(0, list) != null) {
                return;
            }
        }
        BoardItemStyle boardItemStyle2 = getBoardItem().style;
        if (boardItemStyle2 != null) {
            List list2 = boardItemStyle2.fonts;
            if (list2 != null) {
                // Writes whatever name the loader reports after the reset above.
                FontListEditor.setFont(list2, 0, getFontName());
            }
        }
    }

    public final void applyFontAt(int i) {
        BoardItemStyle boardItemStyle = getBoardItem().style;
        if (boardItemStyle != null) {
            List list = boardItemStyle.fonts;
            if (list != null) {
                FontListEditor.setFont(list, i, getFontName());
            }
        }
        // Pushed even when the item has no style or font list, so observers see an applied state
        // with no change to the list.
        setState(new FontAppliedState(this));
    }
}
