/*
 * Ability through which other components read the current place's id, its address and the full
 * detail response.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo;

import app.ui.Ability2;
import app.ui.Annotation2;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

//POI详情页基础信息
@Annotation2
public interface IPoiDetailInfoVAbility extends Ability2 {
    String getPoiAddress();

    PoiListApi.PoiDetailResponse getDetailResponse();

    String getPoiId();
}
