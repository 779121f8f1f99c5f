/*
 * Combines IViewPagerAbility and IAdapterAbility, so one implementation serves pager, adapter and
 * list calls together, and adds operations over its Aweme items. Items are reached by String id
 * (containsId, findPageInfo, removeItem), by int position (getItem, setItem, insertItem) or as a
 * whole (getAwemes, isEmpty).
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.PageInfo2;
import app.ui.PagerState;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public interface FeedCollectionViewPagerAbility extends IViewPagerAbility, IAdapterAbility {
    boolean containsId(String str);

    PageInfo2 findPageInfo(String str);

    List<Aweme> getAwemes();

    Aweme getCurrentAweme();

    PageInfo2 getCurrentPageInfo();

    PageInfo2 getFirstPageInfo();

    Aweme getItem(int i);

    Aweme getLastAweme();

    PageInfo2 getPreviousPageInfo();

    void insertItem(int i, String str, Boolean bool);

    boolean isEmpty();

    void removeItem(String str);

    void setItem(int i, Aweme aweme);

    void setPagerState(PagerState pagerState);

    /**
     * The wildcard accepts a map whose values are Aweme or any subtype of it, keyed by String.
     */
    void updateAwemes(Map<String, ? extends Aweme> map);
}
