/*
 * Sums the package sizes of the effects behind the editor's current features and reports the
 * result. setupMonitor hooks editor reset, add and remove events and music changes, and each of
 * these calls calculateFeatureSize. That method snapshots the features as FeatureSizeInfo and
 * launches fetchFeatureSizes on the owner's lifecycleScope. fetchFeatureSizes resolves effects
 * from the shared effectCache, then EffectStore, then the network through retryFetch, writes new
 * effects back into effectCache and adds up their sizes. The result is logged, shown as an error
 * toast when invalid, and sent through the reporter together with the start time.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class PackageSizeMonitor : EditPageMonitor {

    companion object {
        /**
         * Divides by 1024 and keeps two decimals in the default locale, so 1536 bytes gives
         * 1.50KB, with a comma separator in some locales.
         */
        fun formatSizeKb(bytes: Long): String {
            val kb = bytes / 1024.0
            return "${"%.2f".format(Locale.getDefault(), kb)}KB"
        }
    }

    var startTimeMillis: Long = System.currentTimeMillis()
    var lastSize = -1L
    var featureCount = -1L
    /**
     * Effects by id, kept across calculations and filled by fetchFeatureSizes; each triggered
     * calculation reads and writes this map.
     */
    val effectCache = ConcurrentHashMap<String, Effect>()
    val pendingSizes = mutableMapOf<String, Long>()

    /**
     * Each later editor or music event recomputes the whole size from scratch instead of adjusting
     * a running total.
     */
    override fun setupMonitor(context: Context, lifecycleOwner: LifecycleOwner) {
        Logger.i("AMEPackageSizeMonitor", "setupAMEEditPagePkgSizeMonitor for $context")
        pendingSizes.clear()
        CKEffectEditorContext.addEditorListener(object : EditorContextListener {
            override fun onReset() {
                pendingSizes.clear()
                calculateFeatureSize(context, lifecycleOwner)
            }

            override fun onFeatureAdd(feature: Feature, indexList: IAddFeatureIndex) {
                calculateFeatureSize(context, lifecycleOwner)
            }

            override fun onFeatureRemove(feature: Feature, indexList: IRemoveFeatureIndex) {
                calculateFeatureSize(context, lifecycleOwner)
            }
        }, lifecycleOwner)

        // No music observer is added when ServiceLocator.get() or the service lookup returns null.
        val musicService = ServiceLocator.get()?.getService(MusicService::class.java)
        musicService?.addMusicChangeObserver(lifecycleOwner) {
            calculateFeatureSize(context, lifecycleOwner)
        }
    }

    /**
     * Returns without launching when there is no editor, no feature list or no features; otherwise
     * the feature snapshot is taken right away and the size work runs later in a coroutine.
     */
    fun calculateFeatureSize(context: Context, lifecycleOwner: LifecycleOwner) {
        val startTime = System.currentTimeMillis()
        val reporter = FetchStatsReporter()
        reporter.start()
        val effectEditor = CKEffectEditorContext.getEffectEditor() ?: return
        val featureList = effectEditor.getFeatureList() ?: return
        Logger.d(
            "AMEPackageSizeMonitor",
            "calculateFeatureSize: featureList size = ${featureList.size}"
        )
        // The snapshot copies id, enabled flag, display name and effect id, and fetchFeatureSizes
        // later writes packageSize and paths into these copies rather than into the editor's
        // features.
        val targetFeatureList = CKEffectEditorContext.getEffectEditor()?.getFeatureList()?.map {
            FeatureSizeInfo(
                id = it.featureId,
                isEnabled = it.isEnabled,
                displayName = it.displayName,
                effectId = it.effectId
            )
        }.orEmpty()
        reporter.featureCount = featureList.size
        if (targetFeatureList.isEmpty()) return

        // Runs in the owner's lifecycleScope, so the fetch is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            val result = fetchFeatureSizes(targetFeatureList, reporter)
            val isValid = result.isValid
            if (!isValid) {
                val errorCode = result.errorCode?.name.orEmpty()
                val errorMsg = result.errorMsg.orEmpty()
                Logger.e(
                    "AMEPackageSizeMonitor",
                    "invalid result: code=${errorCode}, msg=$errorMsg"
                )
                DmtToastUtil.showError(
                    context,
                    "导出资源包异常: $errorCode. $errorMsg"
                )
            }
            // Reported for both outcomes, with startTime, so the event covers the whole
            // calculation from the trigger.
            reporter.report(
                EffectsFetchPerfEventListBuilder(startTime)
                    .setModule("edit_without_video_pic_page")
                    .setScene("calculate_feature_size")
                    .setIsSuccess(isValid)
                    .setErrorCode(result.errorCode)
                    .setErrorMsg(result.errorMsg.orEmpty())
                    .setApi("")
            )
        }
    }

    /**
     * Returns an invalid SizeResult with 0 on the first network failure, timeout or file error;
     * otherwise it returns a valid one with the summed bytes.
     */
    suspend fun fetchFeatureSizes(
        featureList: List<FeatureSizeInfo>,
        reporter: FetchReporter
    ): SizeResult {
        var totalSize = 0L
        // Ids are filtered with filterNotBlank; duplicates remain in this list, but the reported
        // effect count uses distinct ids.
        val effectIds = featureList.map { it.effectId }.filterNotBlank()
        reporter.setEffectCount(effectIds.distinct().size)
        val cachedEffects = effectIds.mapNotNull { id -> effectCache[id]?.let { id to it } }.toMap()
        val missCachedIds = effectIds.filter { it !in cachedEffects }
        // Ids missing from effectCache go to EffectStore, which returns a map from id to effect.
        val missFavoriteEffects = EffectStore.getInstance().getEffects(missCachedIds)
        // The source becomes CACHE on any local hit and is overwritten with NETWORK below if
        // anything still has to be fetched. Example: with ids a, b, b, c, where a is in
        // effectCache and b is in EffectStore, only c is fetched and the source ends as NETWORK.
        if (cachedEffects.isNotEmpty() || missFavoriteEffects.isNotEmpty()) {
            reporter.setDataSource(DataSource.CACHE)
        }
        val cacheMissedEffectIds = missCachedIds.filter { it !in cachedEffects && it !in missFavoriteEffects }.distinct()
        val effectList = if (cacheMissedEffectIds.isEmpty()) {
            emptyList()
        } else {
            Logger.d(
                "AMEPackageSizeMonitor",
                "calculateFeatureSize: cacheMissedEffectIds = $cacheMissedEffectIds"
            )
            reporter.setDataSource(DataSource.NETWORK)
            try {
                // Two attempts of at most 3000 ms each.
                retryFetch(retry = 2, timeoutMs = 3000L, effectIds = cacheMissedEffectIds)
            } catch (e: Exception) {
                // retryFetch rethrows the last attempt's exception, so a timeout on the final
                // attempt arrives here as TimeoutCancellationException and maps to TIMEOUT;
                // anything else maps to NETWORK_ERROR with its message.
                if (e is TimeoutCancellationException) {
                    return SizeResult(
                        false,
                        0L,
                        ErrorCode.TIMEOUT,
                        "timeout"
                    )
                }
                return SizeResult(
                    false,
                    0L,
                    ErrorCode.NETWORK_ERROR,
                    e.message
                )
            }
        }
        // The cache is written only after the fetch succeeds, because any failure has already
        // returned above.
        missFavoriteEffects.forEach { (cacheId, effect) -> effectCache[cacheId] = effect }
        effectList.forEach {
            effectCache[it.effectId] = it
            // The effect is also stored under original_effect_id unless that key is taken, so a
            // feature that refers to the original id finds it in the cache next time.
            if (it.original_effect_id.isNotNullOrEmpty() && !effectCache.containsKey(it.original_effect_id)) {
                effectCache[requireNotNull(it.original_effect_id)] = it
            }
        }
        val allEffectList = cachedEffects.values.toList() +
                missFavoriteEffects.values.toList() +
                effectList
        if (allEffectList.isNotEmpty()) {
            allEffectList
                .forEach { effect ->
                    val feature = featureList.firstOrNull {
                        it.effectId == effect.effectId || it.effectId == effect.original_effect_id
                    }
                    feature?.let {
                        it.packageSize = effect.package_size
                        it.zipPath = effect.zipPath
                        it.unzipPath = effect.unzipPath
                        Logger.d(
                            "AMEPackageSizeMonitor",
                            "calculateFeatureSize effect: feature: id = ${it.id}, " +
                                    "displayName = ${it.displayName}, effectId(from Feature) = ${it.effectId}, " +
                                    "effectId(from Effect) = ${effect.effectId}, zipPath = ${effect.zipPath}, " +
                                    "unzipPath = ${effect.unzipPath}, " +
                                    "package_size = ${effect.package_size} (${formatSizeKb(effect.package_size)})"
                        )
                        var size = it.packageSize
                        // Without a reported package size, fall back to the size of the file on disk
                        val error: Throwable? = if (size == 0L) {
                            try {
                                when {
                                    // The zip file is checked first, then the unzipped path; if
                                    // neither exists, the size stays 0 and no error is raised.
                                    it.zipPath.isNotNullOrEmpty() && File(it.zipPath).exists() -> {
                                        reporter.setSizeSource(ReportField.EFFECT_ZIP_FILE_FIELD)
                                        size = File(it.zipPath).length()
                                    }

                                    it.unzipPath.isNotNullOrEmpty() && File(it.unzipPath).exists() -> {
                                        reporter.setSizeSource(ReportField.EFFECT_UNZIP_FILE_FIELD)
                                        size = File(it.unzipPath).length()
                                    }
                                }
                                // Null marks success; a caught Throwable becomes the error value
                                // that is checked below.
                                null
                            } catch (th: Throwable) {
                                when (th) {
                                    is SecurityException, is NullPointerException, is IOException -> {
                                        Logger.e(
                                            "AMEPackageSizeMonitor",
                                            "invalid path: $th ${it.zipPath} or ${it.unzipPath}, ${th.message}"
                                        )
                                    }

                                    else -> {
                                        Logger.e(
                                            "AMEPackageSizeMonitor",
                                            "unknown error: $th: ${it.zipPath} or ${it.unzipPath}, ${th.message}"
                                        )
                                    }
                                }
                                th
                            }
                        } else {
                            reporter.setSizeSource(ReportField.PACKAGE_SIZE_FIELD)
                            null
                        }

                        if (error != null) {
                            // This return leaves fetchFeatureSizes itself from inside the inline
                            // forEach and drops any sizes already summed.
                            return SizeResult(
                                false,
                                0L,
                                ErrorCode.EXCEPTION,
                                "invalid effect path: ${error.message}"
                            )
                        }
                        totalSize += size
                    }
                }
        }
        // Valid result with the total, which is 0 when no effect was found.
        return SizeResult(totalSize)
    }

    /**
     * Tries the fetch up to retry times, each attempt bounded by timeoutMs, and returns the first
     * success.
     */
    suspend fun retryFetch(
        retry: Int,
        timeoutMs: Long,
        effectIds: List<String>
    ): List<Effect> {
        var lastEx: Throwable? = null
        repeat(retry) { _ ->
            try {
                // withTimeout throws TimeoutCancellationException, which is an Exception, so a
                // timed-out attempt is caught and retried like any other failure.
                return withTimeout(timeoutMs) { EffectFetcher.fetchEffectsByIds(effectIds) }
            } catch (e: Exception) {
                lastEx = e
            }
        }
        // Once every attempt has failed, the last exception is thrown; with retry 0 no attempt
        // runs and a RuntimeException is thrown instead.
        throw lastEx ?: RuntimeException("Unknown error")
    }

    /**
     * Builds a new FetchStatsReporter on each call.
     */
    fun createFetchReporter(): FetchReporter = FetchStatsReporter()
}
