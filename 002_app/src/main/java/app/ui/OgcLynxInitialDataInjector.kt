package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ogccampaign.OgcLynxCache

/**
 * Spark Lifecycle 适配器——在 Lynx 容器加载时注入预拉取好的 initialData。
 *
 * 容器里已有 ogc_lynx_initial_data 或版权推广数据时不再注入。
 */
class OgcLynxInitialDataInjector : SparkLifecycleAdapter() {

    companion object {
        private const val EXTRA_ACTIVITY_ID = "activity_id"
        private const val SCENE_NAME = "ogc_lynx_initial_data_load_scene"

        @JvmField
        @Volatile
        var started = false
    }

    override fun getSceneName() = SCENE_NAME

    override fun injectInitialData(context: SparkContext, param: String) {
        super.injectInitialData(context, param)

        if (context.get<Any>("ogc_lynx_initial_data") != null) return
        if (context.get<Any>("copyright_promotion_entity_info") != null) return

        // A URL that fails to parse yields null and stops injection instead of throwing.
        val activityId = runCatching {
            UriProtector.parse(context.url).getQueryParameter(EXTRA_ACTIVITY_ID)
        }.getOrNull()
        if (activityId.isNullOrBlank()) return

        // 扫描配置取 cacheTtl 并检查活动是否仍在有效期内；
        // 配置里找不到该活动时，只有缓存记录带 cacheTtlSec 才继续。
        val matchedActivity = OgcLynxConfigProvider.lazyValue.value
            .lynxActivities.firstOrNull { it.activityId == activityId }
        val timeNow = Clock.now()
        // A config match wins: an ended activity stops injection, otherwise its cacheTtl is used.
        // Cache-only activities pass 0 as the TTL to isCacheValid.
        val cacheTtl = if (matchedActivity != null) {
            if (matchedActivity.endTime <= timeNow) return
            matchedActivity.cacheTtl
        } else if (OgcLynxCache.getEntry(activityId)?.cacheTtlSec != null) {
            0
        } else {
            return
        }

        if (!OgcLynxCache.isCacheValid(cacheTtl, activityId)) return

        val entry = OgcLynxCache.getEntry(activityId) ?: return
        // The cached response is put unchanged under the same key checked above, so later calls
        // skip injection.
        context.putValue(entry.responseJson, "ogc_lynx_initial_data")

        EventTracker2.onEvent(
            "music_ogc_lynx_initial_data",
            OgcLynxTracker.trackPrefetch("data_injected", activityId).values,
        )
    }
}
