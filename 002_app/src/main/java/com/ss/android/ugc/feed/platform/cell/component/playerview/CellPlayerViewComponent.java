/*
 * Builds a CellPlayerView for the bound item when another component asks through
 * CellPlayerViewAbility, and registers itself with AbilityLocator so that request can reach it.
 * The player view gets the item's Aweme, the cell context, a CellAnimHelper, the Aweme's OCR
 * location, the container view and the adaption ability found in this component's scope. Each
 * component instance creates the CellAnimHelper once and reuses it across calls.
 */
package com.ss.android.ugc.feed.platform.cell.component.playerview;

import helpers.Ability2;
import helpers.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.CellAnimHelper;
import helpers.CellPlayerView;
import app.ui.FeatureFlags52;
import helpers.ItemParamsHolder;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.PlayerViewFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.OcrLocation;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;

public class CellPlayerViewComponent extends BaseCellContentComponent implements CellPlayerViewAbility, AbilityProvider {
    /**
     * Read once at construction, so the lazy field and createPlayerView always take the same
     * branch for this instance.
     */
    public final int lazyMode = FeatureFlags52.lazyMode;
    /**
     * Non-null only when lazyMode is negative; in that mode the viewState field is never used.
     */
    public final LazyValue viewStateLazy = this.lazyMode < 0 ? LazyFactory.create(new PlayerViewFactory()) : null;
    public CellAnimHelper viewState;

    @Override
    public final CellPlayerView createPlayerView() {
        ItemParamsHolder holder = itemParamsHolder;
        Aweme aweme = ((VideoItemParams) (holder != null ? holder.params : null)).getAweme();
        Context context = getCellContext();
        // Without a cell context, no view is built and the method returns null.
        if (context != null) {
            CellAnimHelper cellAnimHelper;
            // A negative lazyMode takes the helper from viewStateLazy. Otherwise viewState is
            // created on the first call and kept, so repeated calls share one helper.
            if (this.lazyMode < 0) {
                cellAnimHelper = (CellAnimHelper) this.viewStateLazy.getValue();
            } else {
                cellAnimHelper = this.viewState;
                if (cellAnimHelper == null) {
                    cellAnimHelper = new CellAnimHelper();
                    this.viewState = cellAnimHelper;
                }
            }
            OcrLocation ocrLocation = AwemeExtKt.getOcrLocation(aweme);
            ViewGroup viewGroup = (ViewGroup) getContainerView();
            // The lookup is limited to this component's own scope, and its result is passed to
            // CellPlayerView without a check.
            CellAdaptionComponentAbility adaptionAbility = AbilityLocator.find(AbilityLocator.scopeOf(this),
                    CellAdaptionComponentAbility.class, null);
            return new CellPlayerView(context, aweme, cellAnimHelper, ocrLocation, viewGroup, adaptionAbility);
        }
        return null;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        AbilityLocator.register(this);
    }

    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public Ability2 provideAbility(String str) {
        // Only the key of this component's own ability resolves to it.
        if (str.hashCode() != 1059232495) {
            return null;
        }
        return this;
    }
}
