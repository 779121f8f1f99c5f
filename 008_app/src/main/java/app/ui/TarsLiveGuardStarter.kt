/*
 * Decides, for one Tars engine, whether to start its resource download now or defer it, given the
 * activity or fragment behind the event. Policy checks decide first. Otherwise the live state from
 * the live SPI decides, and then the page's class name matched against blocked keywords. A
 * deferral only runs the engine callbacks, while a start launches the download task on the
 * downloader's scope, all inside a trace span.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.ml.tars.download.TarsResourceDownloadNewImpl
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import kotlinx.coroutines.launch
import java.util.Locale

internal class TarsLiveGuardStarter(
    private val downloadImpl: TarsResourceDownloadNewImpl,
    private val engine: TarsConfig.Engine,
) : EventConsumer<ActivityRef> {
    override fun accept(it: ActivityRef) {
        MethodTracer.begin("TarsResourceDownloadNewImpl@4e8a.startTarsManagedDownload\$4")
        val owner = it.owner
        // The download waits while live is showing or the current page is a blocked one.
        val deferDownload =
            when {
                // The immediate policy is checked before the delay policy, so it wins when both
                // hold.
                DownloadPolicy.shouldDownloadImmediately() -> false
                DownloadPolicy.shouldDelayDownload() -> true
                else -> {
                    // A fragment resolves to its host activity; any other owner type gives null.
                    val activity: Activity? =
                        when (owner) {
                            is Fragment -> owner.activity
                            is HostActivity -> owner
                            else -> null
                        }
                    val inLive =
                        if (LiveCheckConfig.isEnabled()) {
                            pluggableSpi(ILiveOuterService::class.java)?.isInLive()
                        } else {
                            pluggableSpi(ILiveOuterService::class.java)?.isActivityInLive(activity)
                        }
                    val liveWindowShowing = pluggableSpi(ILiveOuterService::class.java)?.isLiveWindowShowing()
                    // A missing SPI yields null, which counts as not in live.
                    if (inLive == true || liveWindowShowing == true) {
                        true
                    } else {
                        val pageName = owner.javaClass.name
                        // Each block_page value is split on "|", so "cart|order" adds "cart" and
                        // "order". Configs without a string value add nothing.
                        val configuredPages =
                            engine.resourceConf?.flatMap { config ->
                                (config.config["block_page"] as String?)?.split("|")?.distinct() ?: emptyList()
                            } ?: emptyList()
                        (listOf("mall", "shop") + configuredPages).any { pageName.lowercase(Locale.ROOT).contains(it) }
                    }
                }
            }
        // A deferred download still runs the engine callbacks at once.
        if (deferDownload) {
            downloadImpl.invokeEngineCallbacks(engine)
        } else {
            val scope = downloadImpl.downloadScope
            scope.launch { downloadImpl.startDownloadTask(engine, scope) }
        }
        MethodTracer.end("TarsResourceDownloadNewImpl@4e8a.startTarsManagedDownload\$4")
    }
}
