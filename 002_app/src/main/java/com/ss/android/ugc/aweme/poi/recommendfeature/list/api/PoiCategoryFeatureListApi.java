/*
 * Declares a GET call to the recommend-feature endpoint. It sends scene, service_type and
 * slash_param as query values, adds every entry of the extra map, and emits the SlashPage wrapped
 * in a ResponseWrapper through an Observable2.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.list.api;

import shared.ApiFactory;
import app.ui.GetRequest;
import app.ui.HttpQuery;
import shared.Observable2;
import shared.QueryMap;
import app.ui.ResponseWrapper;

import com.ss.android.ugc.aweme.slash.data.SlashPage;

import java.util.Map;

public interface PoiCategoryFeatureListApi {
    ApiFactory INSTANCE = ApiFactory.INSTANCE;

    /**
     * 获取斜杠页面
     */
    @GetRequest("/tiktok/poi/recommend/feature/v1")
    Observable2<ResponseWrapper<SlashPage>> requestPage(
            @HttpQuery("scene") String scene,
            @HttpQuery("service_type") String serviceType,
            @HttpQuery("slash_param") String slashParam,
            @QueryMap Map<String, String> extraParams
    );
}
