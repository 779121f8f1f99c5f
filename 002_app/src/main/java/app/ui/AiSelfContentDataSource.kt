/*
 * Supplies AI self content as an observable list source behind feature switches, and decides
 * whether a fetch should query the service. fetchAiContentList returns an empty result when every
 * switch is off, and otherwise wraps an AiSelfFetchBlock built from this source and the request.
 * shouldRequest shares Keva keys with the fetch code: it records the last request time and reads
 * the generating flag that a finished fetch leaves behind.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitFeatureService
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService

class AiSelfContentDataSource(val kevaProvider: KevaProvider<Keva>) : AiContentSource {

    override fun fetchAiContentList(fetchRequest: FetchRequest): Observable2<List<AiContentItem>> {
        // The source is enabled if any of the three switches is on. A missing theater or portrait
        // service, or a null config, counts as off.
        val check = AiContentFeatureGate.isEnabled() ||
            IAITheaterFeatureService.get()?.config()?.isFeatureEnabled ?: false != false ||
            IAIPortraitFeatureService.get()?.isFeatureEnabled ?: false != false
        if (!check) {
            LogHelper.w(
                AlbumLogger.TAG, "AiSelfCDS",
                "AiSelf not enabled"
            )
            return EmptyMiniDramaCall.EMPTY
        }
        return ObservableUtil.wrap(
            Observable2.create(AiSelfFetchBlock(this, fetchRequest)),
            "AiSelfCDS", "fetchAiContentList"
        )
    }

    override val order: Int get() = 1

    suspend fun shouldRequest(isFirstLoad: Boolean): Boolean {
        // The timestamp is written before the permission check, so later calls take the non-first
        // path even when this call returns false.
        if (isFirstLoad) {
            // 首次拉取时记录时间戳
            KevaStorage.put(
                kevaProvider.get(),
                System.currentTimeMillis(),
                "ai_self_last_request_time_ms"
            )
            val aimeService = pluggableSpi(IAIMEServices::class.java)
            if (aimeService == null) {
                LogHelper.d(
                    AlbumLogger.TAG, "AiSelfCDS",
                    "shouldRequest: first query has ai self model=false"
                )
                return false
            }
            val hasAiSelfModel = aimeService.checkPermission()
            LogHelper.d(
                AlbumLogger.TAG, "AiSelfCDS",
                "shouldRequest: first query has ai self model=$hasAiSelfModel"
            )
            // 首次拉取
            return hasAiSelfModel
        }
        // If the last completed fetch saw a pending generation, sampling is skipped.
        if (KevaStorage.get(
                kevaProvider.get(),
                false,
                "ai_self_new_generating"
            )
        ) {
            LogHelper.d(
                AlbumLogger.TAG, "AiSelfCDS",
                "shouldRequest: has new ai self"
            )
            // 有新生成的
            return true
        }
        val random = RandomHolder.Default.nextFloat()
        // Draws above the rate are rejected. With a rate of 0.3, a draw of 0.5 returns false, and
        // a draw of 0.2 goes on to the permission check.
        if (random > kotlin.run { AiSelfSamplingConfig.samplingRate.value.toFloat() }) {
            LogHelper.d(
                AlbumLogger.TAG, "AiSelfCDS",
                "shouldRequest: sampling reject"
            )
            return false
        }
        val hasAiSelfModel = pluggableSpi(IAIMEServices::class.java)?.checkPermission() ?: false != false
        LogHelper.d(
            AlbumLogger.TAG, "AiSelfCDS",
            "shouldRequest: has ai self model=$hasAiSelfModel"
        )
        return hasAiSelfModel
    }
}
