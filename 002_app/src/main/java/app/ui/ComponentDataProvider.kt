/*
 * Supplies standardized components with event fields, global component labels, mob parameters and
 * preload keys. It reads everything on demand from the source's providers, the current video item
 * and the config holder, and it caches nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider
import java.lang.ref.WeakReference

/**
 * 标准化组件数据提供者，统一提供 eventType、globalComponentMap、componentPreloadConfig
 */
class ComponentDataProvider(
    val source: FeedComponentSource,
    val videoItemProvider: () -> VideoItemParams,
    val modelType: String,
    val config: ConfigHolder
) : Cancellable {

    override val eventType: String get() = source.eventTypeProvider()

    override val eventId: String get() = source.eventIdProvider()

    /**
     * 从 feedComponentPriorityData.globalComponentMap 读取数据
     *
     * @param componentKey 来源组件的 componentKey（globalComponentMap 的 key）
     */
    override fun getGlobalComponentValue(componentKey: String): String? {
        // Returns null when there is no priority data provider, no data or no entry for the key.
        // Otherwise the raw value is converted by toLabel.
        val data = source.priorityDataProvider?.invoke() ?: return null
        val raw = data.globalComponentMap?.get(componentKey) ?: return null
        return ComponentExposureReporter.toLabel(raw)
    }

    override fun buildMobParams(componentKey: String, eventType: String): Map<String, String> {
        // Later putAll calls overwrite earlier keys. For example, standard info {a=1,b=2} followed
        // by handler {b=3} gives {a=1,b=3}, and with neither source the map is empty.
        val params = mutableMapOf<String, String>()
        // 从 StandardComponentInfo 读取（优先级低于 getMobParams，允许后续覆盖）
        val video = videoItemProvider()
        video.aweme.standardComponentInfo?.let { info ->
            val clientModel = info.getClientModel(modelType, "anchor")
            val componentsMobParams = clientModel?.componentsMobMap?.get(componentKey)
            if (componentsMobParams != null) {
                params.putAll(componentsMobParams)
            }
        }
        // getMobParams 结果最优先
        val provider = ServiceManager.get().getServices(IStandardConfigProvider::class.java)
            .find { it.providerId == componentKey }
        // Only the first provider whose providerId equals componentKey is used, and it sees the
        // config through a WeakReference.
        val mobParamsFactory = provider?.getMobParams()
        val componentConfig = config.getConfig(componentKey)
        val handlerParams = mobParamsFactory?.invoke(WeakReference(componentConfig), eventType)
        if (handlerParams != null) {
            params.putAll(handlerParams)
        }
        return params
    }

    /**
     * Keeps only entries whose enableLandingPagePreload is exactly true, so null counts as false.
     * A null componentKey becomes an empty string.
     */
    override fun getPreloadConfig(): List<String>? {
        return source.priorityDataProvider?.invoke()?.componentPreloadConfig
            ?.filter { it.enableLandingPagePreload == true }
            ?.map { it.componentKey ?: "" }
    }
}
