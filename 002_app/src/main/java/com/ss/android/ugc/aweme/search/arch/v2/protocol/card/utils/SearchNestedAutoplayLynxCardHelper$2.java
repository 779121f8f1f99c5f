/*
 * Adapts a list of nested card view holders to one autoplay ability by delegating to whichever
 * child ability the shared RecyclerHost2 holds as current. play, playAt and playAtPosition pick
 * that child by locator, adapter path or position, and store it through switchAbility or by direct
 * assignment; isPlaying, pause, release and later play calls then act on it. pause and play also
 * set the host's listPlaying flag and report it to resumeFlag when one is present. Holders are
 * resolved from the lazy list on every call rather than kept here.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils;

import app.ui.EventListener3;
import app.ui.FeedIndexPath;
import app.ui.HolderAbilityFactory;
import helpers.LazyValue;
import app.ui.PlayerKey;
import app.ui.RecyclerHost2;
import helpers.ReportHelper;

import adapters.LayoutChangeListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import store.StateStore;

public final class SearchNestedAutoplayLynxCardHelper$2 implements SearchServiceCenter$AutoPlayAbility {
    /**
     * Shared host whose recycler view, locator, current child and play flag are read and written
     * here.
     */
    public final RecyclerHost2 helper;
    public final LazyValue<ArrayList<RecyclerView.ViewHolder>> holdersLazy;

    @Override
    public final void addListener(final EventListener3 eventListener3) {
    }

    @Override
    public final View getDetectView() {
        return this.helper.detectView;
    }

    @Override
    public final View getNestedView() {
        return null;
    }

    @Override
    public final boolean hasNestedScroll() {
        return false;
    }

    @Override
    public final void removeListener(final EventListener3 eventListener3) {
    }

    public SearchNestedAutoplayLynxCardHelper$2(final RecyclerHost2 helper, final LazyValue<? extends ArrayList<RecyclerView.ViewHolder>> holdersLazy) {
        this.helper = helper;
        this.holdersLazy = (LazyValue<ArrayList<RecyclerView.ViewHolder>>) (LazyValue) holdersLazy;
    }

    @Override
    public final boolean canPlay() {
        // An empty holder list counts as playable, so the answer is true before any holder is
        // bound.
        final boolean empty = RecyclerHost2.resolveHolders(this.holdersLazy).isEmpty();
        final boolean b = true;
        if (!empty) {
            final ArrayList<RecyclerView.ViewHolder> holders = RecyclerHost2.resolveHolders(this.holdersLazy);
            scan: {
                if (holders instanceof Collection) {
                    final Collection collection = holders;
                    if (collection.isEmpty()) {
                        break scan;
                    }
                }
                // The first holder whose ability exists and can play gives true, and holders
                // without an ability are skipped. Example: abilities null, cannot play, can play
                // give true on the third; if none qualifies the result is false.
                for (final RecyclerView.ViewHolder viewHolder : holders) {
                    final SearchServiceCenter$AutoPlayAbility abilityOf = HolderAbilityFactory.abilityOf(viewHolder);
                    if (abilityOf != null && abilityOf.canPlay()) {
                        return true;
                    }
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public final boolean isPlaying() {
        final SearchServiceCenter$AutoPlayAbility currentAbility = this.helper.currentAbility;
        return currentAbility != null && currentAbility.isPlaying();
    }

    @Override
    public final void pause() {
        final RecyclerHost2 helper = this.helper;
        // The flag and report change even when no child is current, so the host reads as paused
        // with nothing to pause.
        helper.listPlaying = false;
        final StateStore resumeFlag = helper.resumeFlag;
        if (resumeFlag != null) {
            ReportHelper.report(resumeFlag, "search_list_play_state", Boolean.FALSE);
        }
        final SearchServiceCenter$AutoPlayAbility currentAbility = this.helper.currentAbility;
        if (currentAbility != null) {
            currentAbility.pause();
        }
    }

    @Override
    public final void play() {
        final RecyclerHost2 helper = this.helper;
        helper.listPlaying = true;
        final StateStore resumeFlag = helper.resumeFlag;
        if (resumeFlag != null) {
            ReportHelper.report(resumeFlag, "search_list_play_state", Boolean.TRUE);
        }
        final SearchServiceCenter$AutoPlayAbility currentAbility = this.helper.currentAbility;
        // With no current child, holders are mapped to abilities by PlayerKey and abilityLocator
        // picks a key from that set; the matching ability goes to switchAbility, and nothing else
        // happens if no key or ability is found.
        if (currentAbility == null) {
            final ArrayList<RecyclerView.ViewHolder> holders = RecyclerHost2.resolveHolders(this.holdersLazy);
            final Map buildAbilityMap = RecyclerHost2.buildAbilityMap(holders);
            final PlayerKey key = this.helper.abilityLocator.locate(this.helper.recyclerView, 0, buildAbilityMap.keySet());
            if (key != null) {
                final SearchServiceCenter$AutoPlayAbility target = (SearchServiceCenter$AutoPlayAbility) buildAbilityMap.get(key);
                if (target != null) {
                    this.helper.switchAbility(target);
                }
            }
        }
        else {
            currentAbility.play();
        }
    }

    @Override
    public final void playAt(final FeedIndexPath feedIndexPath, final Function0<Unit> function0) {
        this.helper.recyclerView.scrollToPosition(feedIndexPath.position);
        final RecyclerHost2 helper = this.helper;
        final View view = helper.recyclerView;
        // Before layout, or while a layout is pending, the holder at the scrolled position may not
        // exist yet, so the lookup is deferred to a LayoutChangeListener carrying the same path
        // and callback.
        if (!view.isLaidOut() || view.isLayoutRequested()) {
            view.addOnLayoutChangeListener(new LayoutChangeListener(helper, feedIndexPath, function0, 0));
        }
        else {
            final RecyclerView.ViewHolder viewHolder = helper.recyclerView.findViewHolderForAdapterPosition(feedIndexPath.position);
            // currentAbility is overwritten here and becomes null when no holder is bound at the
            // position; in that case the callback is not invoked.
            helper.currentAbility = ((viewHolder != null) ? HolderAbilityFactory.abilityOf(viewHolder) : null);
            final SearchServiceCenter$AutoPlayAbility currentAbility = helper.currentAbility;
            if (currentAbility != null) {
                // The path is consumed one level per list: a further level goes to the child, and
                // the last level runs the callback. Example: path 3 then 1 scrolls this list to 3,
                // and the child there handles 1.
                final FeedIndexPath next = feedIndexPath.next;
                if (next == null) {
                    function0.invoke();
                }
                else {
                    currentAbility.playAt(next, function0);
                }
            }
        }
    }

    @Override
    public final void playAtPosition(final int position) {
        final ArrayList<RecyclerView.ViewHolder> holders = RecyclerHost2.resolveHolders(this.holdersLazy);
        final Map abilityMap = RecyclerHost2.buildAbilityMap(holders);
        // The first key in map iteration order with a matching position wins; with no match the
        // current child stays unchanged.
        for (final Object key : abilityMap.keySet()) {
            if (((PlayerKey) key).getPosition() != position) {
                continue;
            }
            if (key != null) {
                final SearchServiceCenter$AutoPlayAbility target = (SearchServiceCenter$AutoPlayAbility) abilityMap.get(key);
                if (target != null) {
                    this.helper.switchAbility(target);
                }
            }
            break;
        }
    }

    @Override
    public final void release() {
        // Only the current child is released, and currentAbility keeps its reference afterwards.
        final SearchServiceCenter$AutoPlayAbility currentAbility = this.helper.currentAbility;
        if (currentAbility != null) {
            currentAbility.release();
        }
    }
}
