/*
 * Ability that loads landscape feed data. It refreshes the feed, loads a given page, loads more
 * and binds an Aweme to a profile list view model. Observers registered with a lifecycle owner and
 * an int get the Aweme list together with a boolean.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LandscapeFeedDataLoadLogicAbility extends Ability2 {
    void bindProfileAweme(LandscapeProfileListViewModel landscapeProfileListViewModel, Aweme aweme);

    void loadMore();

    void loadPage(int i);

    /**
     * The callback takes the current Aweme list plus a Boolean flag; its lifetime is tied to the
     * given LifecycleOwner.
     */
    void observeFeedData(LifecycleOwner lifecycleOwner, int i, Function2<? super List<? extends Aweme>, ? super Boolean, Unit> function2);

    void refreshFeed();
}
