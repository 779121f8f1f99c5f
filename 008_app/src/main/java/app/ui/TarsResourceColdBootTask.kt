/*
 * Runs cold-boot setup for on-device model resources. After a delay of startTimeMillis, it records
 * the given engine enable states, asks impl to download resources for each engine, and removes
 * files and Gecko channels of resources tied to disabled engines. It then prepares the
 * IGeminiNanoSpi plugin if one is present and waits one second. If the plugin is present and
 * supported, it reports the plugin's status as an analytics event. Every return path closes the
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ml.tars.download.TarsResourceDownloadNewImpl
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi
import kotlinx.coroutines.delay

internal class TarsResourceColdBootTask(
    private val startTimeMillis: Long,
    private val map: Map<String, Boolean>,
    private val impl: TarsResourceDownloadNewImpl,
) {
    suspend fun run() {
        TraceLogger.beginSection("TarsResourceDownloadNewImpl@4e8a.startColdBootInitTask$1")
        delay(startTimeMillis)
        // putAll overwrites states for keys in map. Engines not in map keep whatever state they
        // already had.
        TarsEngineStore.engineStates.putAll(map)
        for (eng in TarsEngineStore.allEngines()) {
            impl.downloadEngineResources(eng, null)
        }
        val allCachedConfigs = TarsEngineStore.allEngines().flatMap { it.resourceConf ?: emptyList() }
        // A set of identities, so each membership check below is a hash lookup.
        val allCachedIdList = allCachedConfigs.map { it.resourceIdentity() }.toSet()
        // Holds every entry whose state is false, including ones stored before this run.
        val redundantEngIds = TarsEngineStore.engineStates.filter { !it.value }
        val redundantConfigs = redundantEngIds.flatMap { TarsEngineStore.enginesFor(it.key) }.flatMap {
            it.resourceConf ?: emptyList() }.filter { !allCachedIdList.contains(it.resourceIdentity()) }
        // Remove resources of disabled engines that no current engine still refers to
        for (config in redundantConfigs) {
            // Resources of type prompt_cache are never removed here.
            if (config.resourceType != "prompt_cache") {
                // For a language model, the local file is deleted and every channel in
                // channelFiles is cleared. The continue skips the single-channel Gecko branch
                // below.
                if (config.isLangModel()) {
                    TarsResourceFiles.resourceFile(config.resourceFileName)?.delete()
                    for (channelFile in config.channelFiles) {
                        GeckoChannelCleaner.clear(TarsGeckoSettings.geckoAccessKey, channelFile.channel)
                    }
                    continue
                }
                if (config.isFromGecko()) {
                    val channel = config.config["channel"] ?: ""
                    GeckoChannelCleaner.clear(TarsGeckoSettings.geckoAccessKey, channel)
                }
            }
        }
        val gecko = pluggableSpi(IGeminiNanoSpi::class.java)
        gecko?.prepare()
        delay(1000L)
        // The plugin is looked up again after the wait. If it is absent, the section is closed
        // before the early return.
        val impl = pluggableSpi(IGeminiNanoSpi::class.java) ?: run {
            TraceLogger.endSection("TarsResourceDownloadNewImpl@4e8a.startColdBootInitTask$1")
            return
        }
        if (!impl.isSupported()) {
            TraceLogger.endSection("TarsResourceDownloadNewImpl@4e8a.startColdBootInitTask$1")
            return
        }
        // Each value uses a fresh lookup. A null status is sent as the string "null".
        val geminiStatus = pluggableSpi(IGeminiNanoSpi::class.java)?.getStatus()
        val geminiError = pluggableSpi(IGeminiNanoSpi::class.java)?.getErrorMessage()
        MobEventReporter.report(
            "event_gemini_download_info",
            mapOf(
                Pair("phase", "detect"),
                Pair("status", geminiStatus.toString()),
                Pair("error_message", geminiError),
            ),
        )
        TraceLogger.endSection("TarsResourceDownloadNewImpl@4e8a.startColdBootInitTask$1")
    }
}
