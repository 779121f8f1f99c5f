/*
 * Decides whether to add or update an on-this-day entry in a list of items, changing the passed
 * list in place. Gate checks run first (feature flag, storage service, entry switch, existing
 * celebration, filtered celebrations), each ending the call. When the album can be scanned, found
 * local media either append a new entry or refresh one already in the list; without album access,
 * an album-authorize prompt entry is appended when the activity and interval rules allow. Each
 * return path calls reportOutcome exactly once.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayKevaService
import java.util.concurrent.TimeUnit

object OnThisDayInjector {

    fun injectOnThisDayItem(mutable: MutableList<ListItem2>, hasCelebration: Boolean) {
        // Each early exit reports its own outcome so monitoring can tell why nothing was injected.
        if (!OnThisDayAbFlag.enabled.value) {
            reportOutcome(OnThisDayOutcome.AB_DISABLED)
            return
        }
        val kevaService = pluggableSpi(OnThisDayKevaService::class.java) ?: run {
            reportOutcome(OnThisDayOutcome.NO_KEVA_SERVICE)
            return
        }
        val forwardService = ServiceManager.get().getService(ICreativeForwardService::class.java)
        if (!forwardService.shouldAddOnThisDayLocalMediaEntry()) {
            reportOutcome(OnThisDayOutcome.ENTRY_DISABLED)
            return
        }
        if (hasCelebration) {
            reportOutcome(OnThisDayOutcome.CELEBRATION_EXIST)
            return
        }
        val filteredCelebrations = kevaService.getFilteredCelebrations()
        if (!filteredCelebrations.isNullOrEmpty()) {
            reportOutcome(OnThisDayOutcome.CELEBRATION_FILTERED)
            return
        }

        val canScanAlbum = forwardService.onThisDayCanScanAlbum()
        // -1 when the list holds no OnThisDayItem; later branches test the sign of this index.
        val existingIndex = mutable.indexOfFirst { it is OnThisDayItem }
        val now = System.currentTimeMillis()
        val lastSeenAlbumAuthorizeDate = kevaService.getLastSeenAlbumAuthorizeDate()
        val lastOpenDate = kevaService.getLastOpenDate()
        // True when the last open date falls on today.
        val shouldShowAlbumRedDot = TimeUtils.isToday(lastOpenDate)

        // True when the last-seen album authorize date falls on today according to
        // TimeUtils.isToday.
        val isDayPassed = TimeUtils.isToday(lastSeenAlbumAuthorizeDate)
        // Whole days since that date, truncated by integer division; for example 36 hours gives 1.
        val dayDeltaSinceEdit = (now - lastSeenAlbumAuthorizeDate) / TimeUnit.DAYS.toMillis(1L)
        val isAuthorizedToday = kevaService.isOnThisDayPublishedToday()
        // Without scan permission no media are fetched, so neither local-media branch below can
        // fire.
        val localMedias = if (canScanAlbum) {
            forwardService.getOnThisDayLocalMedias((isDayPassed && !isAuthorizedToday), "inbox")
        } else {
            emptyList()
        }

        // First path: date seen today, media found, nothing published today and no entry in the
        // list yet, so a fresh local-media entry is appended.
        if (isDayPassed && !localMedias.isNullOrEmpty() && !isAuthorizedToday && existingIndex < 0) {
            mutable.add(
                OnThisDayItem(
                    null, 0, 0, "", 2000, null,
                    onThisDays = localMedias,
                    supportLocalMediaSync = true,
                    samePeriodAction = "has_local"
                )
            )
            reportOutcome(OnThisDayOutcome.INJECT_LOCAL_MEDIA)
            return
        }



        // Reached when the first path did not apply, for example when an entry already exists or
        // the date checks failed.
        if (canScanAlbum) {
            if (!localMedias.isNullOrEmpty()) {


                // getOrNull returns null for an index of -1, which routes to appending a new entry
                // below.
                val existingItem = mutable.getOrNull(existingIndex) as? OnThisDayItem

                if (existingItem != null) {
                    val updatedItem = existingItem.copy(
                        onThisDays = localMedias,
                        supportLocalMediaSync = true,
                        samePeriodAction = "has_post"
                    )
                    // Replacing at the same index keeps the entry's position; copy keeps the other
                    // fields of the existing item.
                    ListProtector.set(mutable, existingIndex, updatedItem)
                    reportOutcome(OnThisDayOutcome.UPDATE_SERVER_ITEM)
                    return // 更新成功，流程结束
                }

                mutable.add(
                    OnThisDayItem(
                        null, 0, 0, "", 2000, null,
                        onThisDays = localMedias,
                        supportLocalMediaSync = true,
                        samePeriodAction = "has_local"
                    )
                )
                reportOutcome(OnThisDayOutcome.INJECT_LOCAL_MEDIA)
                return
            }

            // No media found: the outcome tells apart an existing entry left as is from having
            // nothing at all.
            reportOutcome(
                if (existingIndex >= 0) OnThisDayOutcome.NO_OP_HAS_SERVER_ITEM else OnThisDayOutcome.NO_OP_NO_LOCAL_MEDIA
            )
            return
        }

        // Without album access an existing entry is kept unchanged and no prompt is added.
        if (existingIndex >= 0) {
            reportOutcome(OnThisDayOutcome.NO_OP_HAS_SERVER_ITEM)
            return
        }

        val hasAlbumAuthorizedOnce = kevaService.getAlbumAuthorizedDate()
        // Days since album authorization, e.g. 31 days passes the low-activity rule of more than
        // 30. The prompt below needs a supported activity mode and either the minimum interval
        // since the last-seen date or a last-seen date of today with no open today.
        val dayDelta = (now - hasAlbumAuthorizedOnce) / TimeUnit.DAYS.toMillis(1L)

        // 无法扫描相册时，按间隔注入相册授权引导项
        if ((forwardService.onThisDaySupportLowActivity() && dayDelta > 30 || forwardService.onThisDaySupportNonLowActivity())
            && ((dayDeltaSinceEdit >= forwardService.getAlbumSkylightMinDisplayIntervalDays()) || (isDayPassed && !shouldShowAlbumRedDot))
        ) {
            kevaService.markAlbumAuthorizeShown(now)
            mutable.add(
                OnThisDayItem(
                    null, 0, 0, "", 2000, null,
                    onThisDays = null,
                    supportLocalMediaSync = false,
                    samePeriodAction = "album_authorize"
                )
            )
            reportOutcome(OnThisDayOutcome.INJECT_ALBUM_AUTHORIZE)
            return
        }
        // Reached when the activity or interval conditions reject the prompt.
        reportOutcome(OnThisDayOutcome.NO_OP_AUTHORIZE_GATED)
    }

    /**
     * Every outcome is tagged with OnThisDayEntrance.PLATFORM.
     */
    fun reportOutcome(outcome: OnThisDayOutcome) {
        OnThisDayFrontierMonitor.reportOutcome(OnThisDayEntrance.PLATFORM, outcome)
    }
}
