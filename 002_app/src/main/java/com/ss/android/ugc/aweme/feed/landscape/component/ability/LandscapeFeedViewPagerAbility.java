/*
 * Ability over the landscape feed's VerticalViewPager. It looks up holders by string key or
 * position, and reads Awemes by index, current or previous. It also moves or resets the pager and
 * delivers page changes to a lifecycle-bound observer.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;
import app.ui.PageInfo2;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LandscapeFeedViewPagerAbility extends Ability2 {
    PageInfo2 findHolder(String str);

    Aweme getAwemeAt(int i);

    Aweme getCurrentAweme();

    PageInfo2 getCurrentHolder();

    int getCurrentIndex();

    PageInfo2 getFirstHolder();

    int getItemCount();

    PageInfo2 getLastHolder();

    Aweme getPreviousAweme();

    VerticalViewPager getViewPager();

    int indexOfAweme(Aweme aweme);

    /**
     * The observer receives an Integer and a Boolean for each page change, and is registered with
     * the given lifecycle owner.
     */
    void observePageChange(LifecycleOwner lifecycleOwner, Function2<? super Integer, ? super Boolean, Unit> function2);

    void resetPager();

    void setCurrentItem(int i);
}
