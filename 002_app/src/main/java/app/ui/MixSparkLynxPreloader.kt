/*
 * Builds view configs for the preload tabs and for a configured number of entry-type views, then
 * announces them through a dispatch and through the optional event router. Tab configs are created
 * at once, while entry-type configs are created only when their builder runs.
 */
package app.ui

class MixSparkLynxPreloader(
    private val viewFactory: SparkViewFactory,
    private val eventRouter: EventRouter?,
    private val sceneId: String,
    private val pageKey: String
) {

    fun prepareLynxViewsWithLegacyConfig() {
        TraceLogger.begin("MixSparkAbility@64fa.prepareLynxViewsWithLegacyConfig\$1")
        PerfTracer.start("ec_search_mix_preload_lynx_view")
        val tabs = LynxPreloadConfig2.tabsLazy.value ?: emptyArray()
        // A null count falls back to 2.
        val count = PreloadCountConfig.countLazy.value ?: 2
        val entryType = PreloadConfigHolder8.preloadConfig.value
        // This counts every tab, even one whose createViewConfig returns null and so adds no
        // config.
        val requests = tabs.size + count

        val configList = mutableListOf<SparkViewConfig>()
        tabs.forEach { tab ->
            viewFactory.createViewConfig(tab)?.let(configList::add)
        }

        repeat(count) {
            configList += SparkViewConfig(
                key = SparkViewKeys.createKey(entryType),
                builder = {
                    viewFactory.createViewConfig(entryType)!!.builder.invoke()
                }
            )
        }

        val reuseKeys = tabs.map { "$it:1" }
        // For example, entryType "e" with count 2 and the default tabs gives
        // "e:2,filter_bar:1,sort_bar:1".
        val cacheKeys = listOf("$entryType:$count") + reuseKeys
        val cacheText = cacheKeys.joinToString(",")
        ViewDispatch.dispatch(
            "view_pre_create_dispatch",
            ViewCreateDispatch(
                sceneId = sceneId,
                pageKey = pageKey,
                requests = requests,
                views = configList,
                cacheKeyList = cacheText
            )
        )
        eventRouter?.dispatchConfigs(configList, null)
        PerfTracer.stop("ec_search_mix_preload_lynx_view")
        TraceLogger.end("MixSparkAbility@64fa.prepareLynxViewsWithLegacyConfig\$1")
    }
}
