/*
 * Declares one GET call to the search settings endpoint with keys and layout_conf_attr as query
 * parameters. The GetSearchSettingsResponse is delivered through the trailing continuation
 * argument.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.repo;

import app.ui.GetRequest;
import app.QueryParam;
import app.ResultContinuation;

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.GetSearchSettingsResponse;

public interface SearchNimbleCardApi {
    @GetRequest("/aweme/v1/search/settings/")
    Object getSearchSettings(@QueryParam("keys") String keys, @QueryParam("layout_conf_attr") String layoutConfAttr, ResultContinuation<? super GetSearchSettingsResponse> continuation);
}
