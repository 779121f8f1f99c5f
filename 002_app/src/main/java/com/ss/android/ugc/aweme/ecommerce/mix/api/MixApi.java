/*
 * Declares the mix page's two network calls, both taking the target URL at call time: one sends a
 * map of query parameters, the other a body object, and both return the same response type.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.api;

import app.ui.GetRequest;
import app.ui.GetRequest2;
import app.ui.QueryMap;
import app.ui.RequestBody2;
import app.ui.RetrofitCall;
import app.ui.Url;

import com.google.gson.n_2;

import java.util.Map;

public interface MixApi {

    @GetRequest
    RetrofitCall<n_2> doGetRequest(
            @Url String url,
            @QueryMap Map<String, String> queries);

    @GetRequest2
    RetrofitCall<n_2> doPostRequest(
            @Url String url,
            @RequestBody2 n_2 body);
}
