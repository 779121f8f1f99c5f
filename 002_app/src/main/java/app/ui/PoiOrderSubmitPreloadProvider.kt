/*
 * Supplies preload tasks for the order submit route, gated by one experiment config that is read
 * afresh on every call. An enable flag turns the provider on, while separate net and xml flags
 * each decide whether their getter returns a single-entry list or null. No preload work runs
 * directly in doPreload, and image preload is never offered.
 */
package app.ui

import android.content.Context
import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.poi.osp.preload.PoiOrderPrepareNetPreload
import com.ss.android.ugc.aweme.poi.osp.preload.PoiOrderSubmitPreloadExp
import online.lihon.tiktok.R

/**
 * Desc: 订单提交页 (//poi/order/submit) 的预加载 Provider
 * 职责：按实验配置提供 net / xml 预加载任务
 */
class PoiOrderSubmitPreloadProvider : PoiPreloadProvider {

    override fun isEnabled(): Boolean {
        // Only an explicit true enables the provider, while null or false disables it.
        return (PoiOrderSubmitPreloadExp.configLazy.value as PoiOrderSubmitPreloadExp.PoiOrderSubmitPreloadConfigModel).enable == true
    }

    override fun supportedUri(): List<String> = listOf("//poi/order/submit")

    override fun doPreload(context: Context, param: RouteIntent) = Unit

    override fun getNetPreloadConfig(context: Context, param: RouteIntent): List<Class<out PageContext3>>? {
        val config = PoiOrderSubmitPreloadExp.configLazy.value as PoiOrderSubmitPreloadExp.PoiOrderSubmitPreloadConfigModel
        return if (config.netPreload == true) listOf(PoiOrderPrepareNetPreload::class.java) else null
    }

    override fun getXmlPreloadConfig(context: Context, param: RouteIntent): List<PreloadXmlConfig>? {
        val config = PoiOrderSubmitPreloadExp.configLazy.value as PoiOrderSubmitPreloadExp.PoiOrderSubmitPreloadConfigModel
        // When enabled, the xml task preloads the ebf layout under the key
        // poi_order_submit_slash_page, with the numeric arguments fixed at 0, 1, 8 and 1.
        return if (config.xmlPreload == true) {
            mutableListOf<PreloadXmlConfig>().apply {
                val xmlConfig = PreloadXmlConfig(
                    0,
                    1,
                    8,
                    R.layout.ebf,
                    1,
                    "poi_order_submit_slash_page",
                )
                add(xmlConfig)
            }
        } else {
            null
        }
    }

    override fun getImagePreloadConfig(context: Context, param: RouteIntent): List<PreloadImageConfig>? = null
}
