/*
 * Registers itself with AbilityLocator once it has a parent, and answers ability lookups for one
 * fixed key with itself. Binding and unbinding do nothing.
 */
package com.ss.android.ugc.feed.platform.cell.component.cleanmode;

import helpers.Ability2;
import helpers.AbilityLocator;
import app.ui.AbilityProvider;
import helpers.CleanModeFactory;
import app.ui.FeatureFlags52;
import helpers.LazyFactory;
import helpers.LazyValue;

import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent;

public final class CellCleanModeComponent extends BaseCellLogicComponent implements CellCleanModeAbility, AbilityProvider {
    /**
     * Built only when FeatureFlags52.lazyMode is negative; otherwise it stays null, so any reader
     * must check for null first.
     */
    public final LazyValue cleanModeLazy = FeatureFlags52.lazyMode < 0 ? LazyFactory.create(new CleanModeFactory(this)) : null;

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Registration follows super.onParentSet(), so the component becomes findable only after
        // its parent is set.
        AbilityLocator.register(this);
    }

    @Override
    public final void onBind(Object obj) {
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final Ability2 provideAbility(String str) {
        // Only the key of this component's own ability resolves to it.
        if (str.hashCode() == -83257801) {
            return this;
        }
        return null;
    }
}
