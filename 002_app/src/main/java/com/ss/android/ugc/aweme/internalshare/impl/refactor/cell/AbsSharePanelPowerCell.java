/*
 * Shared base for the share-panel list cells: it looks up the share package holder from the cell's
 * fragment host, and on attach it binds extra listeners to the item view. Each binding is guarded
 * by a boolean flag, so a recycled cell that is attached many times binds each listener once. Only
 * aggregation cells also get the shared sharePanelBinder. Subclasses read styling and extras
 * through getSharePanelSource and may override getColumnCount.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell;

import app.ui.SharePackageHolder;
import app.ui.SharePanelItem;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.AbilityHost;
import app.ui.ViewClickBinder;
import app.ui.StoryListener;
import app.ui.ItemVisibilityListener;
import scope.FragmentScopes;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;

public abstract class AbsSharePanelPowerCell<T extends SharePanelItem> extends PowerCell<T> {
    /**
     * Becomes true once the ItemVisibilityListener has been bound to itemView. Later attaches of
     * the same cell then skip binding it again.
     */
    public boolean impressionBound;
    public boolean aggregationListenerAdded;

    /**
     * One StoryListener per cell. It is bound to itemView on the first attach of an aggregation
     * cell and receives its contacts when SharePanelAggregationPowerCell binds an item.
     */
    public final StoryListener sharePanelBinder = new StoryListener();


    public final SharePackageHolder getSharePanelSource() {
        // Both lookups may fail. A missing host or a missing holder makes the result null, so
        // every caller null-checks it before reading the style or the package.
        AbilityHost host = FragmentScopes.hostOf(this);
        if (host == null) {
            return null;
        }
        SourceHolder holder = SourceRegistry.findSource(
                host, "source_default_key", SharePackageHolder.class, null);
        return holder != null ? (SharePackageHolder) holder.getSource() : null;
    }

    @Override
    public void onItemViewCreated() {
        super.onItemViewCreated();
    }

    @Override
    public void onViewAttachedToWindow() {
        View view = itemView;
        if (!impressionBound) {
            ViewClickBinder.bind(view, new ItemVisibilityListener(
                    (AbsSharePanelPowerCell<SharePanelItem>) (AbsSharePanelPowerCell) this));
            impressionBound = true;
        }
        view = itemView;
        // The instanceof check in isAggregation limits this binding to
        // SharePanelAggregationPowerCell. The flag stops repeated attaches from binding it again.
        if (isAggregation() && !aggregationListenerAdded) {
            ViewClickBinder.bind(view, sharePanelBinder);
            aggregationListenerAdded = true;
        }
        super.onViewAttachedToWindow();
    }

    public boolean isAggregation() {
        return this instanceof SharePanelAggregationPowerCell;
    }

    /**
     * The default is 0. SharePanelTipVerticalPowerCell overrides it to return 6.
     */
    public int getColumnCount() {
        return 0;
    }

}
