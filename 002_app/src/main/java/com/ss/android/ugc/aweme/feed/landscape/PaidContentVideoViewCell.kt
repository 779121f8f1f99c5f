/*
 * Extends the landscape video cell so that a paid-series video reports watch progress, blocks
 * screen capture while it is on screen, and backs out of the page when a preview finishes. Player
 * callbacks update currentPosition. Pause, seek, hide, deselect and completion each send the span
 * that starts at lastReportedPosition through reportPlayProgress, which then moves
 * lastReportedPosition forward. Page visibility callbacks call disableScreenCapture, while hide
 * and deselect call enableScreenCapture, and the same setting gates both. The rest keeps typed
 * fields for bound abilities, which bindAbility, getAbility and unbindAbility keep in step.
 */
package com.ss.android.ugc.aweme.feed.landscape

import app.ui.AbilityBinder
import common.AccountServiceLocator
import common.ActivityBackEvent
import app.ui.AwemeChecks
import common.CellEventAbility
import common.CommonCellAbility
import common.DisposableBag
import common.ErrorReporter
import common.FeedEventBus
import app.ui.FragmentHolder
import app.ui.IoScheduler
import app.ui.PlayListenerDispatch
import app.ui.ScopeChecker
import common.SchedulerProvider
import common.SeriesProgressReporter
import app.ui.SubOnlyVideoHelper
import common.ViewUtils
import callbacks.DelayedCellRunnable
import Y.ErrorLogConsumer
import Y.MonitorLogConsumer

import android.os.Looper
import android.util.Log
import android.view.WindowManager

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.aweme.service.IPaidContentService
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

/**
 * Cell for paid content videos.
 * Blocks screen capture while the cell is visible and reports watch progress.
 */
class PaidContentVideoViewCell(holder: FragmentHolder) : LandscapeVideoViewCell(holder) {
    /**
     * Collects the disposables of the progress report subscriptions made in reportPlayProgress.
     */
    @JvmField
    val compositeDisposable = DisposableBag()
    /**
     * Read once when the cell is constructed; reportPlayProgress parses it to a Long for every
     * report.
     */
    @JvmField
    val currentUserId: String = AccountServiceLocator.accountService().curUserId

    /**
     * Start of the next reported span. reportPlayProgress moves it to the span's end, a seek moves
     * it to the seek position, and recycle, deselect, completion and rebinding reset it to 0.
     */
    @JvmField
    var lastReportedPosition = 0L
    /**
     * Latest position from progress events for this cell's own aweme; it is the end of the span on
     * pause, seek, hide and deselect.
     */
    @JvmField
    var currentPosition = 0L

    override fun getCellType(): Int = 27

    override fun onDestroyView() {
        super.onDestroyView()
        // After the base teardown, schedules DelayedCellRunnable for this cell on the main looper
        // through a BPEAHandler, 8000 ms later.
        ViewUtils.postDelayed(8000L, BPEAHandler(Looper.getMainLooper()), DelayedCellRunnable(this, 74))
    }

    override fun onPageVisible() {
        // Capture is blocked only while the fragment's userVisibleHint is true; onPageSelected and
        // onPageResumed use the same check, and onResumePlay adds an id match to it.
        if (fragment?.userVisibleHint == true) {
            disableScreenCapture()
        }
    }

    override fun onPageSelected(position: Int) {
        if (fragment?.userVisibleHint == true) {
            disableScreenCapture()
        }
    }

    override fun onPageResumed() {
        if (fragment?.userVisibleHint == true) {
            disableScreenCapture()
        }
    }

    override fun onPageHidden(position: Int) {
        // Flushes the unreported span as type 2 before capture is allowed again; unlike
        // onCellDeselected, the positions are not reset here.
        reportPlayProgress(2, lastReportedPosition, currentPosition)
        enableScreenCapture()
    }

    override fun onCellRecycled(position: Int) {
        super.onCellRecycled(position)
        // Clears both positions so a reused cell does not report a span from its previous video.
        lastReportedPosition = 0
        currentPosition = 0
        disableScreenCapture()
    }

    override fun onCellDeselected(isRecyclerIdle: Boolean) {
        super.onCellDeselected(isRecyclerIdle)
        // Type 1 report for the span watched before the cell left the selection; the positions are
        // then zeroed so the next selection starts a fresh span.
        reportPlayProgress(1, lastReportedPosition, currentPosition)
        lastReportedPosition = 0
        currentPosition = 0
        enableScreenCapture()
    }

    override fun onPlayProgressChange(playId: String?, position: Long, duration: Long) {
        super.onPlayProgressChange(playId, position, duration)
        // Progress events for other play ids are ignored, so currentPosition only tracks this
        // cell's video.
        if (aweme?.aid.equals(playId, ignoreCase = false)) {
            currentPosition = position
        }
    }

    override fun onPlayCompleted(playId: String?) {
        super.onPlayCompleted(playId)
        // Completion reports type 4 from the last reported point up to the video's duration, or up
        // to 0 when the aweme or its video is null.
        val completedPosition = lastReportedPosition
        reportPlayProgress(4, completedPosition, aweme?.video?.duration ?: 0L)
        lastReportedPosition = 0
        currentPosition = 0

        // With no paid content info there is no paywall decision, and the method ends after the
        // report.
        val paidInfo = aweme?.mPaidContentInfo ?: return
        // With single-video purchase on, the page is left only for an unpurchased partial preview:
        // isVideoPurchased false and isPartialPreview true gives true, while a purchased video
        // gives false. Otherwise shouldShowPreview alone decides.
        val shouldShowPaywall = if (paidInfo.enableSingleVideoPurchase) {
            !paidInfo.isVideoPurchased && paidInfo.isPartialPreview
        } else {
            paidInfo.shouldShowPreview
        }

        if (shouldShowPaywall) {
            // Leaves the page through the activity's back handling and also posts
            // ActivityBackEvent on FeedEventBus for listeners outside this cell.
            activity?.onBackPressed()
            FeedEventBus.post(ActivityBackEvent.instance)
        }
    }

    override fun onSeekStart(playId: String?, position: Int, duration: Float) {
        super.onSeekStart(playId, position, duration)
        // Reports the span up to the seek's start as type 3, then restarts both positions at the
        // seek position so the skipped range is not reported.
        reportPlayProgress(3, lastReportedPosition, currentPosition)
        lastReportedPosition = position.toLong()
        currentPosition = lastReportedPosition
    }

    override fun onAwemeBound(aweme: Aweme) {
        lastReportedPosition = 0
        // Resets only the report start before updateBindState(null); currentPosition keeps its
        // value.
        updateBindState(null)
    }

    override fun onPreparePlay(playId: String?) {
        super.onPreparePlay(playId)
        // Both prepare callbacks ask the paid content service to prefetch the series keyed by the
        // aweme id; when the service is not available, they return without prefetching.
        val paidService = pluggableSpi(IPaidContentService::class.java) ?: return
        val seriesId = aweme?.aid ?: ""
        paidService.prefetchSeries(seriesId)
    }

    override fun onPlayPrepare(playId: String?) {
        // Sends the prepare event through PlayListenerDispatch rather than the superclass, then
        // prefetches.
        PlayListenerDispatch.dispatchPlayPrepare(this, playId)
        val paidService = pluggableSpi(IPaidContentService::class.java) ?: return
        val seriesId = aweme?.aid ?: ""
        paidService.prefetchSeries(seriesId)
    }

    override fun onPausePlay(playId: String?) {
        super.onPausePlay(playId)
        // Pauses for other play ids are not reported. Type 0 covers the span up to the pause
        // point, and that point becomes the next span's start.
        if (aweme?.aid.equals(playId, ignoreCase = false)) {
            reportPlayProgress(0, lastReportedPosition, currentPosition)
        }
    }

    override fun onResumePlay(playId: String?) {
        super.onResumePlay(playId)
        // Resuming blocks capture again only for this cell's aweme and only while the fragment is
        // user-visible.
        if (playId == aweme?.aid && fragment?.userVisibleHint == true) {
            disableScreenCapture()
        }
    }

    /**
     * Sends one progress report for the span from..to with a type code: callers pass 0 on pause, 1
     * on deselect, 2 on hide, 3 on seek and 4 on completion. For example, 1500 to 1900 is skipped
     * because both divide to 1, while 1900 to 2100 is sent.
     */
    fun reportPlayProgress(reportType: Int, from: Long, to: Long) {
        // Nothing to report while still within the same second
        if (from == to || from / 1000 == to / 1000) return
        // Invalid awemes are not reported, and lastReportedPosition is left untouched for them.
        if (AwemeChecks.isInvalid(aweme)) return
        // Set before the service call, so the span counts as reported even if the request later
        // fails or the service is unavailable.
        lastReportedPosition = to

        try {
            // A null aweme id gives series id 0; the ids come from CastLongProtector.parseLong on
            // the string values.
            val seriesId = aweme?.aid?.let { CastLongProtector.parseLong(it) } ?: 0L
            val userId = CastLongProtector.parseLong(currentUserId)
            // Without the service no request is sent, but SeriesProgressReporter still receives
            // the span below. The page argument is 1 when debugScoreView.pageName equals
            // paid_series_detail_page and 2 otherwise.
            pluggableSpi(IPaidContentService::class.java)?.let { paidService ->
                val observable = paidService.reportSeriesProgress(
                    seriesId, userId,
                    from.toFloat(), to.toFloat(), reportType,
                    if (debugScoreView.pageName == "paid_series_detail_page") 1 else 2,
                    aweme?.mPaidContentInfo?.isInnerFeedRecommend == true
                )
                // The request is subscribed on the computation scheduler and observed on the IO
                // scheduler, with MonitorLogConsumer for results and ErrorLogConsumer for errors;
                // the returned disposable is kept in compositeDisposable.
                observable?.subscribeOn(SchedulerProvider.computation())
                    .observeOn(IoScheduler.io())
                    .subscribe(MonitorLogConsumer(3), ErrorLogConsumer(this, 1))
                    ?.let { disposable -> compositeDisposable.add(disposable) }
            }
            // Runs after the service call, whether or not the service was available.
            SeriesProgressReporter.instance.report(from, to)
        } catch (e: Exception) {
            // An Exception from parsing ids or from reporting stays inside this method, so callers
            // such as onPageHidden still reach their next step.
            e.message
        }
    }

    fun disableScreenCapture() {
        SettingsManager.LIZLLL()
        // Both capture methods return early when SettingsManager.LIZ gives false for
        // paid_content_prevent_screen_recording, which is read with a default of true;
        // SettingsManager.LIZLLL is called before each read.
        if (!SettingsManager.LIZ("paid_content_prevent_screen_recording", true)) return
        // Without an activity, nothing is blocked and nothing is logged.
        activity?.let { act ->
            SubOnlyVideoHelper.preventScreenCapture(act)
            ErrorReporter.report(Log.INFO, "PaidContent", "disable screen capture")
        }
    }

    fun enableScreenCapture() {
        SettingsManager.LIZLLL()
        if (!SettingsManager.LIZ("paid_content_prevent_screen_recording", true)) return
        // Clears FLAG_SECURE from the activity window when there is one; the info log below is
        // written even when there is no window.
        activity?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ErrorReporter.report(Log.INFO, "PaidContent", "enable screen capture")
    }

    /**
     * Each read builds a new list that copies the superclass scopes and appends VideoCellScope, so
     * changes to the returned list do not reach the list it was copied from.
     */
    override val parentScopes: MutableList<Class<*>>
        get() = ArrayList(super.parentScopes).apply {
            add(VideoCellScope::class.java)
        }

    override val scopes: MutableList<Class<*>>
        get() = ArrayList(super.scopes).apply {
            add(VideoCellScope::class.java)
        }

    /**
     * Checks parent scopes against VideoCellScope alone.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScopes(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    // Photo mode abilities
    @JvmField
    var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    @JvmField
    var photoModeAbility2: IPhotoModeAbility? = null
    @JvmField
    var photoSlidesAbility2: IPhotoSlidesAbility? = null
    @JvmField
    var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    @JvmField
    var slideIndicatorAbility2: ISlideIndicatorAbility? = null
    @JvmField
    var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    @JvmField
    var carouselComponentTranslationAbility: ICarouselComponentTranslationAbility? = null

    // Common feed abilities
    @JvmField
    var videoCellAbility: IVideoCellAbility? = null
    @JvmField
    var pauseTimeAbility: PauseTimeAbility? = null
    @JvmField
    var feedBarSearchAbility: FeedBarSearchAbility? = null

    // Cell abilities
    @JvmField
    var commonCellAbility: CommonCellAbility? = null
    @JvmField
    var cellEventAbility: CellEventAbility? = null
    @JvmField
    var rootCellCommonAbility: RootCellCommonAbility? = null
    @JvmField
    var fcpMetaTagAbility: FcpMetaTagAbility? = null
    @JvmField
    var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    @JvmField
    var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null

    override fun bindAbility(ability: Any, abilityClass: Class<*>) {
        // The superclass binds first. The ability is then stored in the field for its class and
        // finally passed to AbilityBinder. Each cast throws ClassCastException when the object is
        // not an instance of abilityClass.
        super.bindAbility(ability, abilityClass)
        when (abilityClass) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = ability as BottomSlideIndicatorAbility
            IPhotoModeAbility::class.java -> photoModeAbility2 = ability as IPhotoModeAbility?
            IPhotoSlidesAbility::class.java -> photoSlidesAbility2 = ability as IPhotoSlidesAbility?
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = ability as IPhotoSlidesEventDispatchAbility?
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility2 = ability as ISlideIndicatorAbility?
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = ability as ICommercePhotoSlideAbility?
            ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility = ability as ICarouselComponentTranslationAbility?
            IVideoCellAbility::class.java -> videoCellAbility = ability as IVideoCellAbility?
            PauseTimeAbility::class.java -> pauseTimeAbility = ability as PauseTimeAbility?
            FeedBarSearchAbility::class.java -> {
                // FeedBarSearchAbility is also handed to ScopeChecker.bindSpecial together with
                // abilityLoadListeners.
                feedBarSearchAbility = ability as FeedBarSearchAbility?
                ScopeChecker.bindSpecial(this, abilityLoadListeners, ability, abilityClass)
            }
            CommonCellAbility::class.java -> commonCellAbility = ability as CommonCellAbility?
            CellEventAbility::class.java -> cellEventAbility = ability as CellEventAbility?
            RootCellCommonAbility::class.java -> rootCellCommonAbility = ability as RootCellCommonAbility?
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = ability as FcpMetaTagAbility?
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = ability as InteractAreaMobCommonAbility?
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = ability as InteractAreaSizeMobAbility?
        }
        AbilityBinder.bind(this, ability, abilityClass)
    }

    /**
     * Returns the typed field for the listed classes, which may be null when nothing is bound, and
     * defers every other class to the superclass.
     */
    override fun getAbility(abilityClass: Class<*>): Any? {
        return when (abilityClass) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility
            IPhotoModeAbility::class.java -> photoModeAbility2
            IPhotoSlidesAbility::class.java -> photoSlidesAbility2
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility2
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility
            ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility
            IVideoCellAbility::class.java -> videoCellAbility
            PauseTimeAbility::class.java -> pauseTimeAbility
            FeedBarSearchAbility::class.java -> feedBarSearchAbility
            CommonCellAbility::class.java -> commonCellAbility
            CellEventAbility::class.java -> cellEventAbility
            RootCellCommonAbility::class.java -> rootCellCommonAbility
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility
            else -> super.getAbility(abilityClass)
        }
    }

    override fun unbindAbility(ability: Any, abilityClass: Class<*>) {
        super.unbindAbility(ability, abilityClass)
        // Fields are cleared by class alone, without comparing the passed instance with the stored
        // one; AbilityBinder.unbind runs last.
        when (abilityClass) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = null
            IPhotoModeAbility::class.java -> photoModeAbility2 = null
            IPhotoSlidesAbility::class.java -> photoSlidesAbility2 = null
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = null
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility2 = null
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = null
            ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility = null
            IVideoCellAbility::class.java -> videoCellAbility = null
            PauseTimeAbility::class.java -> pauseTimeAbility = null
            FeedBarSearchAbility::class.java -> feedBarSearchAbility = null
            CommonCellAbility::class.java -> commonCellAbility = null
            CellEventAbility::class.java -> cellEventAbility = null
            RootCellCommonAbility::class.java -> rootCellCommonAbility = null
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = null
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = null
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = null
        }
        AbilityBinder.unbind(this, ability, abilityClass)
    }
}
