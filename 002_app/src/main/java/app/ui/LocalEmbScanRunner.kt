/*
 * Runs one tag scan through a MaterialScanService found by SPI lookup, using the tag mapper to
 * initialize the service, turn tag ids into materials, scan them and read back tags. Steps run in
 * a fixed order: service lookup, initialization under a settings timeout, scan under a second
 * timeout, tag read, then caching and the success callback. Each path that returns normally
 * reports to the callback once, either with a numeric error code or with a LocalEmbResult. The SDK
 * is released afterwards only when it was not already initialized before this run.
 */
package app.ui

import com.bytedance.ilasdk.api.MaterialScanService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineContext
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineTags
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Local embedding scan runner.
 *
 * Initializes the material scan SDK, scans the given materials and reports the
 * resulting tags or an error code to [callback].
 */
private class LocalEmbScanRunner(
    private val callback: LocalEmbScanCallback,
    private val tagIds: List<String>,
    private val tagMapper: LocalEmbScanTag,
    private val pipelineContext: ContentPipelineContext,
) {
    suspend fun run() {
        scan()
    }

    /**
     * A failure before the try block returns without reaching the release in finally.
     */
    private suspend fun scan() {
        val service =
            pluggableSpi(MaterialScanService::class.java)
                ?: run {
                    MusicLogs.musicLogE(
                        LocalEmbLogTag.TAG,
                        "LocalEmbScanTask MaterialScanService SPI missing",
                        Throwable("LocalEmbScanTask MaterialScanService SPI missing"),
                    )
                    // 2: scan service unavailable
                    callback.onError(2, IllegalStateException("local_emb_scan_service_unavailable"))
                    return
                }

        // Read before initialize runs, so it records the state left by earlier users of the
        // service rather than by this run.
        val wasInitialized = service.isInitialized()
        val initTimeoutMs =
            SettingsManager.getInstance().getLongValue(31744, 8000L, "local_emb_init_timeout_ms", true)
        // A timeout makes withTimeoutOrNull return null, which becomes false, so a slow
        // initialization is reported the same way as a failed one.
        val ready =
            withTimeoutOrNull(initTimeoutMs) {
                tagMapper.initialize(service)
            } ?: false
        MusicLogs.musicLogI(LocalEmbLogTag.TAG, "LocalEmbScanTask sdk init:$ready")
        if (!ready) {
            // 5: initialized but download failed, 4: init failed
            val errorCode =
                if (service.isInitialized()) {
                    5
                } else {
                    4
                }
            callback.onError(errorCode, IllegalStateException("local_emb_init_or_download_failed"))
            return
        }

        // Only release the SDK if this task initialized it.
        val shouldReleaseSdk = !wasInitialized
        try {
            // Materials and their ids keep the order of tagIds, so the same id list is used for
            // the scan and the tag read.
            val materials = tagIds.map { tagMapper.toMaterial(it) }
            val materialIds = materials.map { it.id }
            val scanTimeoutMs =
                SettingsManager.getInstance().getLongValue(31744, 5000L, "local_emb_scan_timeout_ms", true)
            val scanResult =
                withTimeoutOrNull(scanTimeoutMs) {
                    tagMapper.scan(materials, service, materialIds)
                }
            // Only null is checked, so a scan that finishes within the default 5000 ms with any
            // non-null value moves on to reading tags.
            if (scanResult == null) {
                // 6: scan timed out
                callback.onError(6, IllegalStateException("local_emb_scan_timeout"))
                return
            }

            // Tags are read from the service after the scan, keyed by the same material ids.
            val c1500 = tagMapper.tags(service, materialIds)
            MusicLogs.musicLogI(
                LocalEmbLogTag.TAG,
                "LocalEmbScanTask tagCount=${c1500.size}, tagIds=${c1500.joinToString(",") { it.tagId }}",
            )
            if (c1500.isEmpty()) {
                // 7: no tags found
                callback.onError(
                    7,
                    IllegalStateException("local_emb_empty_tags"),
                )
                return
            }

            // A missing understandingKey or creationId becomes an empty string, while the original
            // request is kept as is.
            val result =
                LocalEmbResult(
                    understandingKey = pipelineContext.request.understandingKey.orEmpty(),
                    creationId = pipelineContext.request.creationId.orEmpty(),
                    localEmb = EmbTags(c1500),
                    initRequest = pipelineContext.request,
                )
            MusicLogs.musicLogI(LocalEmbLogTag.TAG, "LocalEmbScanTask finished, tagCount=${c1500.size}")
            // The result is cached under the pipeline tag and the local-emb-scan node before the
            // success callback runs.
            pipelineContext.cacheAccessor.put(
                pipelineContext.pipelineTag,
                ContentPipelineTags.NODE_LOCAL_EMB_SCAN,
                result,
            )
            callback.onSuccess(result, false)
        } finally {
            // Runs on success, on the timeout and empty-tag returns, and when an exception leaves
            // the try block.
            if (shouldReleaseSdk) {
                service.releaseSdk()
            }
        }
    }

    /**
     * Release errors are logged and swallowed, so they never replace an exception already leaving
     * the scan.
     */
    private fun MaterialScanService.releaseSdk() {
        runCatching {
            release()
        }.onSuccess {
            MusicLogs.musicLogI(LocalEmbLogTag.TAG, "LocalEmbScanTask sdk released (self-initialized)")
        }.onFailure { error ->
            MusicLogs.musicLogE(LocalEmbLogTag.TAG, "LocalEmbScanTask sdk release failed", error)
        }
    }
}
