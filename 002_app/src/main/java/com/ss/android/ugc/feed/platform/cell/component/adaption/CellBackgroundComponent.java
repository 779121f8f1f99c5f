/*
 * Lets other components hide a cell's background view and bring it back to the visibility the
 * layout gave it. onViewCreated records that starting visibility, and setBackgroundVisible either
 * reapplies it or hides the view. provideAbility exposes the component once onAssemPostCreate has
 * registered it.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption;

import app.ui.Ability;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.ViewUtils;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

import online.lihon.tiktok.R;

public final class CellBackgroundComponent extends BaseCellContentComponent implements CellBackgroundComponentAbility, AbilityProvider {
    /**
     * Kept at 4 when the layout has no background view.
     */
    public int defaultVisibility = 4;
    public View backgroundView;

    @Override
    public final void onAssemPostCreate() {
        super.onAssemPostCreate();
        AbilityLocator.register(this);
    }

    @Override
    public final void setBackgroundVisible(boolean visible) {
        View view = this.backgroundView;
        if (view != null) {
            // Hiding always uses 8, whatever value was recorded. Before onViewCreated finds the
            // view, nothing happens.
            ViewUtils.applyVisibility(visible ? this.defaultVisibility : 8, view);
        }
    }

    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final void onViewCreated(View view) {
        View background = view.findViewById(R.id.du0);
        this.backgroundView = background;
        this.defaultVisibility = background != null ? background.getVisibility() : 4;
    }

    @Override
    public final Ability provideAbility(String key) {
        if (key.hashCode() != -1598644368) {
            return null;
        }
        return this;
    }
}
