/*
 * Gives a search card view holder its common ability: the bound card data, holder and protocol, a
 * row-end check for grid layouts, and a list of attach-state listeners. The constructor hooks a
 * CardAttachStateListener onto the item view, and bind stores the card data. Which list holds the
 * listeners depends on an experiment value read once per instance: negative values use a lazily
 * built list, and other values use a field created on first access.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services;

import helpers.AbilityFinder;
import helpers.AbilityHost;
import helpers.AttachListenerExperiment;
import helpers.CardAttachStateListener;
import helpers.CardDataBinder;
import helpers.CardItem;
import helpers.GridItemLayoutParams;
import helpers.Lazies;
import helpers.LazyValue;
import helpers.ListenerListFactory;
import helpers.ResultBox;
import helpers.ResultFailure;
import helpers.SearchCardData;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder;

import java.util.ArrayList;

public final class SearchCardCommonAbilityImpl implements SearchServiceCenter$CardCommonAbility, CardDataBinder {
    public ArrayList attachListeners;
    public SearchCardData cardData;
    public SearchServiceCenter$RecyclerViewAbility recyclerViewAbility;
    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * constructor decides on lazyListeners.
     */
    public final int experimentValue = AttachListenerExperiment.value;
    public final RecyclerView.ViewHolder viewHolder;
    public final ISearchCardProtocol<SearchCardData> protocol;
    /**
     * Null unless experimentValue is negative, which is the only case in which getAttachListeners
     * reads it.
     */
    public final LazyValue lazyListeners;

    @Override
    public final RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public final SearchCardData getCardData() {
        return cardData;
    }

    @Override
    public final ISearchCardProtocol<SearchCardData> getProtocol() {
        return protocol;
    }

    @Override
    public final boolean isAtRowEnd(AbilityHost host) {
        // The found ability is cached, so later calls ignore the host argument; a null result is
        // retried on the next call.
        if (recyclerViewAbility == null) {
            recyclerViewAbility = AbilityFinder.findAbility(host, SearchServiceCenter$RecyclerViewAbility.class);
        }
        SearchServiceCenter$RecyclerViewAbility ability = recyclerViewAbility;
        boolean fallback = false;
        if (ability == null) {
            return false;
        }
        RecyclerView.LayoutManager manager = ability.getLayoutManager();
        boolean isGrid = manager instanceof GridLayoutManager;
        Object failureValue = null;
        // Only a GridLayoutManager with GridItemLayoutParams on the item view can give true;
        // anything else gives false.
        if (isGrid) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            if (gridManager != null) {
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                if (layoutParams instanceof GridItemLayoutParams) {
                    GridItemLayoutParams params = (GridItemLayoutParams) layoutParams;
                    if (params != null) {
                        Object outcome;
                        // Any failure while looking up the span is treated as "not at row end".
                        try {
                            // The offset is LLJILLL minus the item's span, added to the binding
                            // adapter position before calling LJFF. Example: LLJILLL 4, span 1 and
                            // position 5 give offset 3, so LJFF(8) is compared with 4.
                            int offset = gridManager.LLJILLL - params.span;
                            outcome = gridManager.LLJJIJIIJIL.LJFF(viewHolder.getBindingAdapterPosition() + offset) == gridManager.LLJILLL;
                            ResultBox.constructor_impl(outcome);
                        } catch (Throwable e) {
                            outcome = new ResultFailure(e);
                            ResultBox.constructor_impl(outcome);
                        }
                        Boolean matches = (Boolean) (!ResultBox.isFailure_impl(outcome) ? outcome : failureValue);
                        return matches != null ? matches.booleanValue() : fallback;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void addAttachStateListener(View.OnAttachStateChangeListener listener) {
        // Each call appends, so adding the same listener twice stores it twice.
        getAttachListeners().add(listener);
    }

    public SearchCardCommonAbilityImpl(SearchCardViewHolder holder, ISearchCardProtocol protocol) {
        viewHolder = holder;
        this.protocol = protocol;
        lazyListeners = experimentValue < 0 ? Lazies.lazy(new ListenerListFactory()) : null;
        holder.itemView.addOnAttachStateChangeListener(new CardAttachStateListener(this));
    }

    @Override
    public final void bind(SearchCardData data, CardItem item) {
        // Only the card data is kept; the item argument is not read.
        cardData = data;
    }

    // A negative experiment value keeps the listeners in a lazily created list.
    public final ArrayList<View.OnAttachStateChangeListener> getAttachListeners() {
        if (experimentValue < 0) {
            return (ArrayList) lazyListeners.getValue();
        }
        ArrayList list = attachListeners;
        // Created on the first call and reused after that, so listeners added earlier are kept.
        if (list == null) {
            list = new ArrayList<>();
            attachListeners = list;
        }
        return list;
    }
}
