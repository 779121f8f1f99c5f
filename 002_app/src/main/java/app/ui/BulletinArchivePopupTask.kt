package app.ui

import lambdas.SheetDismissListener
import lambdas.TargetComparator

import android.os.Bundle

import com.bytedance.keva.Keva
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.inbox.bulletin.archive.BulletinArchiveFragment
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveGuideConfig

import kotlin.jvm.internal.AFwS198S0000000_27_I1

@PopupTaskRegistration("bb_archive_reminder_popup")
class BulletinArchivePopupTask(
    val host: HostActivity,
    val config: BulletinArchiveGuideConfig
) : PopupTask() {

    @Suppress("UNCHECKED_CAST")
    val feedsPageFilter: (HostActivity) -> Boolean =
        AFwS198S0000000_27_I1.`get$arr$`(82) as (HostActivity) -> Boolean

    override val priority: Int
        get() = 501

    fun isHostAvailable(): Boolean {
        if (host.isFinishing || host.isDestroyed) return false
        return !host.supportFragmentManager.LJLJJI()
    }

    fun recordArchiveSkip() {
        if (config.showAutoArchiveOption) {
            BulletinArchiveReservation.recordSkip(config.ownerUid)
        }
    }

    override fun canShow(): Boolean {
        if (!checkAccountUnchanged("canShow")) return false
        val hostOk = isHostAvailable()
        if (!hostOk) {
            Logger.log(TAG, "BB archive popup task canShow=false: host unavailable")
            recordArchiveSkip()
            return false
        }
        if (!checkQueuedEligibility("canShow")) return false
        val sheetShowing = host.supportFragmentManager
            .findFragmentByTag("awemenotice_bulletin_archive_guide") != null
        val hasUnarchived = config.targets.any { !it.isArchived }
        val shouldShow = !sheetShowing && hasUnarchived
        if (!shouldShow) {
            Logger.log(
                TAG,
                "BB archive popup task canShow=false: hostOk=$hostOk, sheetShowing=$sheetShowing, " +
                    "hasUnarchived=$hasUnarchived, targetCount=${config.targets.size}"
            )
        }
        return shouldShow
    }

    override fun getPopupContext(): PopupContext? {
        if (!checkAccountUnchanged("getPopupContext")) return null
        val hostOk = isHostAvailable()
        if (!hostOk) {
            Logger.log(TAG, "BB archive popup task getPopupContext null: host unavailable")
            recordArchiveSkip()
            return null
        }
        if (!checkQueuedEligibility("getPopupContext")) return null
        return PopupContext(
            host,
            host,
            Bundle().apply { putString("sheet_tag", "awemenotice_bulletin_archive_guide") }
        )
    }

    override fun buildPopupView(param: PopupContext): Any? {
        if (!checkAccountUnchanged("buildPopupView")) return null
        val hostOk = isHostAvailable()
        if (!hostOk) {
            Logger.log(TAG, "BB archive popup task buildPopupView null: host unavailable")
            recordArchiveSkip()
            return null
        }
        if (!checkQueuedEligibility("buildPopupView")) return null
        val activity = param.activity ?: run {
            Logger.log(TAG, "BB archive popup task buildPopupView null: host missing")
            recordArchiveSkip()
            return null
        }
        Logger.log(
            TAG,
            "BB archive popup task buildPopupView: " +
                "source=${config.source}, targetCount=${config.targets.size}"
        )
        if (activity.isFinishing || activity.isDestroyed ||
            activity.supportFragmentManager.LJLJJI()
        ) {
            ArchiveTracker.trackSkip(config)
            return null
        }
        if (activity.supportFragmentManager
                .findFragmentByTag("awemenotice_bulletin_archive_guide") != null
        ) {
            ArchiveTracker.trackSkip(config)
            return null
        }
        val eligibleTargets = config.targets
            .filter { !it.isArchived && it.lastEnterTimeSec > 0L }
            .distinctBy { it.channelId }
            .sortedWith(TargetComparator(5))
            .take(50)
        val guideConfig = config.copy(targets = eligibleTargets)
        if (guideConfig.targets.isEmpty()) {
            ArchiveTracker.trackSkip(config)
            return null
        }

        val fragment = BulletinArchiveFragment().apply {
            arguments = Bundle().apply {
                putParcelable("awemenotice_bulletin_archive_config", guideConfig)
            }
        }

        return try {
            val builder = SheetBuilder(false)
            builder.sheet.LLJLILLLLZIIL = fragment
            builder.setStyle(0)
            builder.setHeightRatio(0.92f)
            builder.setCancelable(false)
            val sheet: TuxSheet = builder.sheet
            sheet.LLLII = false
            sheet.LLLIIIL = true
            sheet.LLJILLL = SheetDismissListener(fragment, 3)
            sheet
        } catch (e: Exception) {
            ArchiveTracker.trackSkip(config)
            null
        }
    }

    fun checkAccountUnchanged(stage: String): Boolean {
        val currentUid = AccountServiceHolder.getUserInfoProvider().getCurUserId().orEmpty()
        val ownerUid = config.ownerUid
        if (ownerUid.isNotBlank() && currentUid == ownerUid) return true
        Logger.log(
            TAG,
            "BB archive popup task blocked: account changed, stage=$stage, " +
                "ownerUidPresent=${ownerUid.isNotBlank()}, " +
                "currentUidPresent=${currentUid.isNotBlank()}"
        )
        recordArchiveSkip()
        return false
    }

    fun checkQueuedEligibility(stage: String): Boolean {
        if (config.source != "inbox") return true

        val inInbox = feedsPageFilter(host)
        val candidateChannelIds = config.targets
            .asSequence()
            .filter { !it.isArchived && it.lastEnterTimeSec > 0L }
            .map { it.channelId }
            .distinct()
            .toSet()
        val ownerUid = config.ownerUid
        val nowMs = System.currentTimeMillis()
        // The reservation is only valid for the owner account, a reserved experiment type,
        // all candidates reserved, and the popup still within its show limit and cooldown.
        val reservationValid = synchronized(BulletinArchiveReservation) {
            BulletinArchiveReservation.ensureLoaded()
            val currentUid = AccountServiceHolder.getUserInfoProvider().getCurUserId().orEmpty()
            val reservedChannelIds = BulletinArchiveReservation.reservedChannelIds
            if (ownerUid.isBlank() || currentUid != ownerUid) return@synchronized false
            val experimentType = BulletinArchiveReservation.getExperimentType()
            if (experimentType !in 2..3 || candidateChannelIds.isEmpty() ||
                reservedChannelIds == null || !reservedChannelIds.containsAll(candidateChannelIds)
            ) {
                return@synchronized false
            }
            val keva: Keva = BulletinArchiveReservation.getKeva() ?: return@synchronized false
            if (keva.getBoolean("archive_popup_finished", false)) return@synchronized false
            val showCount = keva.getInt("archive_popup_show_count", 0)
            if (showCount >= BulletinArchiveGuideSettings.getMaxShowCount()) return@synchronized false
            nowMs >= keva.getLong("archive_popup_cooldown_until", 0L)
        }
        if (inInbox && reservationValid) return true

        Logger.log(
            TAG,
            "BB archive popup task blocked: queued eligibility changed, stage=$stage, " +
                "inInbox=$inInbox, reservationValid=$reservationValid, " +
                "experimentType=${BulletinArchiveReservation.getExperimentType()}, " +
                "targetCount=${candidateChannelIds.size}"
        )
        recordArchiveSkip()
        return false
    }

    override fun showPopupFailed(i: Int, s: String) {
        Logger.log(TAG, "BB archive popup task showPopupFailed: errCode=$i, errMsg=$s")
        super.showPopupFailed(i, s)
        recordArchiveSkip()
    }

    companion object {
        private const val TAG = "BulletinArchiveGuide"
    }
}
