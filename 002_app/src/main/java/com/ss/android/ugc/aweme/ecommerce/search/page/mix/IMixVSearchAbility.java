/*
 * Declares the visual-search ability of the mix search page: binding a view with a callback,
 * building and merging request parameters, and setting the search word and tab index. Its
 * suspend-style calls take a Continuation, such as fetching a suggestion and opening visual
 * search.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.Ability;
import X.Continuation;
import X.VisualSearchCallback;
import X.VisualSearchRequest;

import android.view.View;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public interface IMixVSearchAbility  extends Ability {
    void bindVisualSearch(View view, VisualSearchCallback callback);

    Map<String, Object> buildParams(Map<String, String> params);

    /**
     * The result arrives through the continuation as a Boolean paired with a String.
     */
    Object fetchSuggestion(VisualSearchRequest request, Continuation<? super Pair<Boolean, String>> continuation);

    View getAnchorView();

    boolean handleSwitch(boolean enabled);

    boolean isActive();

    Map mergeParams(String first, String second, Map base, Map extra);

    Object openVisualSearch(View view, String firstText, String secondText, Integer position, Continuation<? super Unit> continuation);

    void setSearchWord(String word);

    void setTabIndex(int index);

    void trackEvent(int type, Map<String, String> params);
}
