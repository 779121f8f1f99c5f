/*
 * Links a friends feed panel to the feed-list view model and publishes itself as
 * FriendsV3LegacyAbility for the hosting fragment. The constructor sets up a lazily created
 * FriendsV3FeedListViewModel. When the parent is set, the component stores the panel context in
 * that model and registers itself under the fragment's owner, and onDestroy removes that
 * registration. Internal events are only logged.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.StringBuilderUtils;
import app.KProperty;
import app.PropertyReference;
import app.Reflection;
import app.ui.KClassRef;
import app.ui.AwemeProvider;
import app.ui.PlayerStateHolder;
import app.ui.NoopComponentMarker;
import app.ui.DslBuilderHolder;
import app.ui.AssemVMFactory;
import app.ui.FragmentUtils2;
import app.AbilityLocator;
import app.ui.FragmentUtils3;
import app.ui.FriendsLogger;
import app.ui.VideoEvent;
import app.ComponentState;
import app.ui.NotImplementedException;
import app.AssemViewModelScope;

import lambda.FeedListVmInitializer;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel;
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;

public class FriendsV3LegacyCompatAssem extends BasePanelUIComponent implements FriendsV3LegacyAbility, AwemeProvider, PlayerStateHolder {

    /**
     * Holds a reflective reference to the feedViewModel property, identified by its getter's
     * signature.
     */
    public static final KProperty<Object>[] debugScoreView;

    static {
        debugScoreView = new KProperty[]{new PropertyReference(FriendsV3LegacyCompatAssem.class,
                "feedViewModel", "getFeedViewModel()Lcom/ss/android/ugc/aweme/friendstab/ui/feed/panel/viewmodel/FriendsV3FeedListViewModel;",
                0)};
    }

    /**
     * Creates the FriendsV3FeedListViewModel on the first getValue call rather than at
     * construction.
     */
    public final AssemVMLazy feedViewModelLazy;

    public FriendsV3LegacyCompatAssem() {
        KClassRef viewModelClass = Reflection.getOrCreateKotlinClass(FriendsV3FeedListViewModel.class);
        // The view model scope is derived from this component and the Kotlin class of
        // FriendsV3FeedListViewModel, and FeedListVmInitializer receives that same class.
        feedViewModelLazy = AssemVMFactory.create(
                this, AssemVMFactory.scopeOf(this, viewModelClass),
                NoopComponentMarker.INSTANCE, DslBuilderHolder.defaultBuilder, new FeedListVmInitializer(viewModelClass, 114),
                AssemViewModelScope.DEFAULT, null, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering needs the same fragment-owner lookup used in onParentSet. If no fragment
        // is found, nothing is unregistered.
        Fragment fragment = FragmentUtils3.findFragment(this);
        if (fragment != null) {
            AbilityLocator.unregisterAbility(FragmentUtils2.resolveOwner(fragment, null), FriendsV3LegacyAbility.class, null);
        }
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        // Reading getFeedViewModel7 here creates the view model if it does not exist yet, then
        // stores the panel context in its aiLivePhotoApi field.
        getFeedViewModel7().aiLivePhotoApi = getPanelContext();
        Fragment fragment = FragmentUtils3.findFragment(this);
        // Registration is skipped when no fragment hosts this component, and then
        // FriendsV3LegacyAbility lookups under that owner will not find it.
        if (fragment != null) {
            AbilityLocator.registerAbility(FragmentUtils2.resolveOwner(fragment, null), this, FriendsV3LegacyAbility.class, null, null);
        }
    }

    public FriendsV3FeedListViewModel getFeedViewModel7() {
        return (FriendsV3FeedListViewModel) this.feedViewModelLazy.getValue();
    }

    @Override
    public final void onFeedRefresh() {
        throw new NotImplementedException(StringBuilderUtils.build(StringBuilderUtils.builder().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public final void onAwemeChanged(Aweme aweme, boolean isCurrent, boolean isCacheHit) {
        throw new NotImplementedException(StringBuilderUtils.build(StringBuilderUtils.builder().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public final void onVisibilityChanged(boolean isImpressed) {
        throw new NotImplementedException(StringBuilderUtils.build(StringBuilderUtils.builder().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public final ComponentState getPanelState() {
        throw new NotImplementedException(StringBuilderUtils.build(StringBuilderUtils.builder().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    /**
     * Returns false for the isOnParentSetEmpty query, in line with onParentSet above being
     * overridden with work.
     */
    @Override
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final FriendsV3LegacyCompatAssem getLegacyCompat() {
        // Both ability getters return this same instance.
        return this;
    }

    @Override
    public final void onInternalEvent(Object event) {
        // The cast means any non-VideoEvent object throws ClassCastException, while a null event
        // is logged with null for every field.
        VideoEvent videoEvent = (VideoEvent) event;
        FriendsLogger.log("legacy", "onInternalEvent, event type=" + (videoEvent != null ? videoEvent.type : null)
                + ", eventType=" + (videoEvent != null ? videoEvent.eventName : null) + ", enterFrom=" + (videoEvent != null ? videoEvent.enterFrom : null) + "  ");
    }

    @Override
    public final void handleDoubleClick(MotionEvent motionEvent) {
        throw new NotImplementedException(StringBuilderUtils.build(StringBuilderUtils.builder().append("An operation is not implemented: ")
                .append("Not yet implemented")));
    }

    @Override
    public final FriendsV3LegacyCompatAssem getLegacyCompatAssem() {
        return this;
    }
}
