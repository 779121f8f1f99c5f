/*
 * Base list cell for post items: each subclass supplies its assem through createAssem, while this
 * class holds the view-model store owner and two optional scope holders. The owner holder is built
 * from a PostCellHelperFactory that receives this cell, and getViewModelStoreOwner casts its value
 * on every call. The two scope holders are built only in negative lazy mode and are null
 * otherwise, so any reader must check for null. getScope resolves the fragment scope from the cell
 * itself through FragmentScopes.
 */
package com.ss.android.ugc.aweme.nows.feed.common;

import app.ui.AbilityHost;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.NowCellItem;
import app.ui.NowFeatureFlags;
import app.ui.PostCellHelperFactory;
import app.ui.PostCellScopeProvider;
import app.ui.UiHolder;
import app.ui.ViewModelStoreFactory;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

import scope.FragmentScopes;

public abstract class NowPostBasePowerCell<ASSEM extends ReusedUISlotAssem<? extends UiHolder>, T extends NowCellItem> extends AssemPowerCell<ASSEM, T> {
    public ViewModelStore viewModelStore;
    public final LazyValue lazyFirstScope;
    public final LazyValue lazySecondScope;
    /**
     * Field initializers run before the constructor body, so the ternaries there already see this
     * value.
     */
    public final int pageMode = NowFeatureFlags.lazyMode;
    public final LazyValue viewModelStoreOwner;

    public NowPostBasePowerCell() {
        LazyValue lazyValue = null;
        // The scope lazies are only created when the mode is negative.
        this.lazyFirstScope = this.pageMode < 0 ? LazyFactory.lazy(new ViewModelStoreFactory()) : lazyValue;
        this.lazySecondScope = this.pageMode < 0 ? LazyFactory.lazy(new PostCellScopeProvider(this)) : lazyValue;
        this.viewModelStoreOwner = LazyFactory.lazy(new PostCellHelperFactory(this));
    }

    public final AbilityHost getScope() {
        return FragmentScopes.from(this);
    }

    public final ViewModelStoreOwner getViewModelStoreOwner() {
        return (ViewModelStoreOwner) this.viewModelStoreOwner.getValue();
    }
}
