/*
 * Declares the HTTP requests that fetch a SlashPage. All four methods send the same query
 * parameters: scene, slash_param, service_type, the merchant and product id lists, extra pairs
 * from queryMap, and caller-supplied headers. The first method uses a fixed path. The other three
 * take the full URL at call time. They differ only in how the result comes back: as a plain page,
 * as a chunked page wrapped in ApiResult2, or through a continuation.
 */
package com.ss.android.ugc.aweme.poi.detail.container.slash.api;

import app.ui.ApiResult2;
import app.ui.Body;
import app.ui.Chunked;
import app.ui.Continuation;
import app.ui.GET;
import app.ui.HeaderList;
import app.ui.HttpHeader2;
import app.ui.Observable2;
import app.ui.Query;
import app.ui.QueryMap;
import app.ui.ResponseWrapper;
import app.ui.Url;

import com.ss.android.ugc.aweme.slash.data.SlashPage;

import java.util.List;
import java.util.Map;

public interface PoiDetailSlashApi {

    /**
     * Fixed path with no body and no caller URL; the two id lists are sent as the
     * source_merchant_ids and source_product_ids query values.
     */
    @GET("/tiktok/poi/slash/v1")
    Observable2<ResponseWrapper<SlashPage>> requestSlash(
            @Query("scene") String scene,
            @Query("slash_param") String slashParam,
            @Query("service_type") String serviceType,
            @Query("source_merchant_ids") List<String> sourceMerchantIds,
            @Query("source_product_ids") List<String> sourceProductIds,
            @QueryMap Map<String, String> queryMap,
            @HeaderList List<HttpHeader2> headers
    );

    /**
     * Marked as chunked, and its page arrives wrapped in ApiResult2 inside the ResponseWrapper, so
     * callers must unwrap one level more than with the other methods.
     */
    @Chunked
    @GET
    Observable2<ResponseWrapper<ApiResult2<SlashPage>>> requestSlashByChunk(
            @Url String url,
            @Query("scene") String scene,
            @Query("slash_param") String slashParam,
            @Query("service_type") String serviceType,
            @Query("source_merchant_ids") List<String> sourceMerchantIds,
            @Query("source_product_ids") List<String> sourceProductIds,
            @QueryMap Map<String, String> queryMap,
            @HeaderList List<HttpHeader2> headers,
            @Body Object body
    );

    /**
     * Takes the same inputs as the chunked request but returns the page directly in
     * ResponseWrapper, without ApiResult2.
     */
    @GET
    Observable2<ResponseWrapper<SlashPage>> requestSlashFirstFresh(
            @Url String url,
            @Query("scene") String scene,
            @Query("slash_param") String slashParam,
            @Query("service_type") String serviceType,
            @Query("source_merchant_ids") List<String> sourceMerchantIds,
            @Query("source_product_ids") List<String> sourceProductIds,
            @QueryMap Map<String, String> queryMap,
            @HeaderList List<HttpHeader2> headers,
            @Body Object body
    );

    /**
     * Has no observable; the ResponseWrapper is handed to the trailing continuation, and the
     * Object return follows that continuation calling style.
     */
    @GET
    Object requestSlashLite(
            @Url String url,
            @Query("scene") String scene,
            @Query("slash_param") String slashParam,
            @Query("service_type") String serviceType,
            @Query("source_merchant_ids") List<String> sourceMerchantIds,
            @Query("source_product_ids") List<String> sourceProductIds,
            @QueryMap Map<String, String> queryMap,
            @HeaderList List<HttpHeader2> headers,
            @Body Object body,
            Continuation<? super ResponseWrapper<SlashPage>> continuation
    );
}
