/*
 * Makes sure assets carry tag results for the required model kinds before continuing. It
 * pre-queries existing tags and splits the assets into cached and needing a scan. It then suspends
 * while the scan service processes the rest. The suspension resumes when the scan completes, when
 * the service is not ready, or when scanAssets throws. Cancelling the coroutine also cancels the
 * scan task.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ilasdk.api.MaterialScanService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun LocalEmbScanTask.scanCompleted(
    assets: List<AssetItem>,
    scanService: MaterialScanService,
    assetIds: List<String>
): Boolean {
    val preQueryStartMs = SystemClock.elapsedRealtime()
    // A failing query is logged and becomes an empty map, so every asset then goes to the scan.
    val existingTags = run {
        runCatching {
            scanService.queryAssetTags(assetIds)
        }
    }.onFailure { error ->
        Logger.error(LocalEmbLogTag.DEFAULT, "LocalEmbScanTask preQuery error", error)
    }.getOrNull() ?: emptyMap()

    // 已包含全部所需模型结果的资产视为已缓存，其余需要重新扫描
    val (alreadyScanned, needsScan) = assets.partition { asset ->
        val batch = existingTags[asset.id]?.firstOrNull()
        // Only the first batch per asset is checked. A null batch, null filterTags, or a missing
        // required kind sends the asset to needsScan.
        val tags = batch?.filterTags
        tags != null && tags.containsAll(LocalEmbScanTask.requiredModelKinds)
    }

    Logger.info(
        LocalEmbLogTag.DEFAULT,
        "LocalEmbScanTask partition: total=${assets.size}" +
            ", cached=${alreadyScanned.size}, needsScan=${needsScan.size}" +
            ", preQueryMs=${SystemClock.elapsedRealtime() - preQueryStartMs}"
    )

    // When every asset is cached, no suspension happens at all.
    if (needsScan.isNotEmpty()) {
        val scanStartMs = SystemClock.elapsedRealtime()
        suspendCancellableCoroutine { continuation ->
            if (!scanService.isReady()) {
                Logger.error(
                    LocalEmbLogTag.DEFAULT,
                    "LocalEmbScanTask scan not ready (SDK released/uninitialized), skip scanAssets",
                    Throwable("LocalEmbScanTask scan not ready")
                )
                // The isActive check keeps resume from being called on a continuation that is
                // already cancelled or resumed.
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
                return@suspendCancellableCoroutine
            }

            // The setting defaults to 1.
            val scanPriority = SettingsManager
                .settings()
                .getInt(
                    31744,
                    1,
                    "local_emb_scan_priority",
                    true
                )
            // 0 maps to LOW and 2 to HIGH. Any other value, such as the default 1 or 5, gives
            // NORMAL.
            val scanMode = when (scanPriority) {
                0 -> ScanMode.LOW
                2 -> ScanMode.HIGH
                else -> ScanMode.NORMAL
            }
            Logger.info(
                LocalEmbLogTag.DEFAULT,
                "LocalEmbScanTask scan config: priority=$scanMode"
            )
            // The scan requests only NODE_HUB_C1500, not the full requiredModelKinds set.
            val scanParams = ScanParams(
                listOf(ModelKind.NODE_HUB_C1500),
                scanMode,
                true,
                true,
                false,
                true,
                64
            )

            // scanTask is declared outside the try so the cancellation handler below can pass it
            // to cancelScan.
            var scanTask: Any? = null
            try {
                scanTask = scanService.scanAssets(
                    needsScan,
                    scanParams,
                    null
                ) { _, completed ->
                    if (completed && continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            } catch (throwable: Throwable) {
                Logger.error(
                    LocalEmbLogTag.DEFAULT,
                    "LocalEmbScanTask scanAssets threw, treat as scan failure",
                    throwable
                )
                // A throwing scanAssets resumes at once, so a failed scan still lets the function
                // return.
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
                return@suspendCancellableCoroutine
            }

            // The handler is registered only after scanAssets returns. A cancelScan failure is
            // logged, not rethrown.
            continuation.invokeOnCancellation {
                runCatching {
                    scanService.cancelScan(scanTask)
                }.onFailure { error ->
                    Logger.error(
                        LocalEmbLogTag.DEFAULT,
                        "LocalEmbScanTask cancelScan error",
                        error
                    )
                }
            }
        }
        Logger.info(
            LocalEmbLogTag.DEFAULT,
            "LocalEmbScanTask scan finished, scanMs=${SystemClock.elapsedRealtime() - scanStartMs}"
        )
    }
    // True is returned whether assets were scanned, all cached, or the scan was skipped or failed.
    return true
}
