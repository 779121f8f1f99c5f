/*
 * Preloads face-fusion effects by fetching one preload entry per page key in parallel and waiting
 * for all of them. It then launches a load job for each entry and records the job in the
 * provider's job map.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.impl.FaceFusionResProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.PreloadCoroutine(provider: FaceFusionResProvider) {
    TraceLogger.begin("FaceFusionResProvider@cfcf.preload\$1")
    val deferreds = provider.pages.keys.map { key ->
        async { PreloadListCoroutine(provider, key) }
    }
    // AwaitAll keeps the fetch results in page-key order and fails if any fetch fails.
    val preloadList = deferreds.awaitAll().filterNotNull()

    for (pair in preloadList) {
        val first = pair.first
        val second = pair.second
        val job = launch { EffectLoadCoroutine(provider, first, second) }
        // The job is already running when stored, and a request key stored twice keeps only its
        // later job.
        provider.jobs[first] = job
    }
    TraceLogger.end("FaceFusionResProvider@cfcf.preload\$1")
}
