/*
 * Implements the search extension service with fixed answers and no state: every void method does
 * nothing, getNames returns EmptyItems.INSTANCE and createRequest returns null. It reports itself
 * as supported and available, but not enabled and not preloading.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services;

import helpers.ApiCall;
import helpers.EmptyItems;
import helpers.SearchCallback;
import helpers.SearchEventParams;
import helpers.SearchObserver;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.discover.model.SearchApiResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.multiapp.ISearchExService;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.common.filter.core.model.OptionConfigParams;

import java.util.List;

public final class SearchExServiceImpl implements ISearchExService {
    @Override
    public final List<String> getNames() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final void attach(Object target) {}

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void load(String query, SearchCallback callback, int count) {}

    @Override
    public final ApiCall createRequest(Object target, String query) {
        // Returns null for every target and query, so no ApiCall is produced.
        return null;
    }

    @Override
    public final void register(SearchObserver observer) {}

    @Override
    public final boolean isEnabled() {
        // Stays false regardless of setEnabled, which stores nothing.
        return false;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void onStart(SearchEventParams params) {}

    @Override
    public final void setEnabled(boolean enabled) {}

    @Override
    public final void onResult(String query, SearchApiResult result, ApiCall<BaseResponse> call, boolean success) {}

    @Override
    public final void handleAweme(Aweme aweme, SearchEventParams params, String query) {}

    @Override
    public final void onSearch(SearchResultParam param) {}

    @Override
    public final void onFilterChanged(OptionConfigParams params) {}

    @Override
    public final void onFinish(SearchEventParams params) {}

    @Override
    public final boolean shouldPreload() {
        // Preloading is declined for every call.
        return false;
    }

    /**
     * There is nothing to clear, since the class keeps no fields.
     */
    @Override
    public final void reset() {}
}
