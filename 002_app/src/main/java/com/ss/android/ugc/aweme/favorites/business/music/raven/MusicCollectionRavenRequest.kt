/*
 * Supplies the music collection Raven page loader. buildRequest turns each LoadRequest into a
 * PageState stream by handing it, together with this object, to RavenRequestFunc. The nested
 * interface declares the GET call, whose fixed query parameters and extra map make up the request
 * URL.
 */
package com.ss.android.ugc.aweme.favorites.business.music.raven

import app.ui.FeatureFlags
import app.ui.HttpGet
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadParams
import app.ui.LoadRequest
import app.ui.Observable2
import app.ui.PageState
import app.ui.QueryParam
import app.ui.QueryParamMap
import app.ui.RavenRequestFunc
import app.ui.RequestUrl
import app.ui.ResponseHolder

import com.bytedance.hybrid.spark.raven.data.RavenPage

// 收藏音乐Raven请求实现
class MusicCollectionRavenRequest : LoadParams {
    
    val flag = FeatureFlags.flag
    /**
     * Built only when flag is negative. The lambda reads api when the value is evaluated, not
     * here, so it sees whatever api holds at that time, which may still be null.
     */
    val lazyFlag: LazyValue<*>? = if (flag < NO_FLAG) LazyFactory.create { api } else null

    override fun buildRequest(req: LoadRequest): Observable2<PageState> {
        return Observable2.create(RavenRequestFunc(req, this))
    }

    var api: MusicCollectionRavenApi? = null

    // 默认标志常量
    companion object {
        const val NO_FLAG = 0
    }

    // 收藏音乐Raven API接口
    interface MusicCollectionRavenApi {
        /**
         * 请求Raven数据
         * @param url 动态URL
         * @param scene 场景
         * @param biz 业务标识
         * @param cursor 分页游标
         * @param isFirst enable_offline_similar_music 参数
         * @param queryMap 其他查询参数
         * @return 音乐收藏响应
         */
        @HttpGet
        fun requestRaven(
            @RequestUrl url: String,
            @QueryParam("scene") scene: String,
            @QueryParam("biz") biz: String,
            @QueryParam("cursor") cursor: String,
            @QueryParam("enable_offline_similar_music") isFirst: String,
            @QueryParamMap queryMap: Map<String, String>
        ): Observable2<ResponseHolder<RavenPage>>
    }
}
