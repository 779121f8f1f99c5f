package Y

import X.DramaDnuFeedCardReporter
import X.DuetEventTracker
import X.EventBuilderFactory
import X.EventTracker2
import X.ExceptionFilter
import X.HomeAbilityResolver
import X.OverlayBusinessInfo
import X.ParamBuilder
import X.ParamsResolver
import X.ScopeResolver
import X.SeriesFeedServiceHolder
import X.TraceLogger
import X.ViewUtils
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.assem.duetbutton.VideoDuetButtonAssem
import com.ss.android.ugc.aweme.feed.assem.duetbutton.VideoDuetStandardButtonAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.model.DramaFeedCardInsertScene
import com.ss.android.ugc.aweme.series.feed.nujinsertion.component.DramaNUJCardPanelComponent
import com.ss.android.ugc.aweme.setting.unit.privacy.RemoveContactsUnit
import com.ss.android.ugc.aweme.setting.unit.privacy.RemoveFBFriendsUnit
import com.ss.android.ugc.aweme.setting.unit.privacy.RemoveMLBBFriendsUnit
import com.ss.android.ugc.aweme.topic.ui.TopicFloatingActionAssem
import kotlin.jvm.internal.AFwS192S0000000_24_I1

// One runnable class shared by several callers; `type` selects the action run by run().
class BranchRunnable(@JvmField var value: Int, @JvmField var target: Any?, @JvmField val type: Int) : Runnable {

    constructor(component: DramaNUJCardPanelComponent, value: Int, aweme: Aweme?, type: Int) : this(value, component, type)

    override fun run() {
        when (this.type) {
            0 -> {
                scrollToLatestResult(this)
                return
            }
            1 -> {
                onTopicPageSelected(this)
                return
            }
            2 -> {
                runDuetContainerVisibility(this)
                return
            }
            3 -> {
                runStandardDuetContainerVisibility(this)
                return
            }
            4 -> {
                reportBannerAutoDisclaimer(this)
                return
            }
            5 -> {
                runActiveDramaTab(this)
                return
            }
            6 -> {
                reportPreDrawAutoDisclaimer(this)
                return
            }
            7 -> {
                setMlbbRemoveIconState(this)
                return
            }
            8 -> {
                setContactsRemoveIconState(this)
                return
            }
            9 -> {
                setFbRemoveIconState(this)
                return
            }
            10 -> {
                runOfflineLayerShow(this)
                return
            }
            else -> return
        }
    }

    override fun toString(): String {
        return type.toString() + "_" + super.toString()
    }

    fun setDuetContainerVisibility() {
        val view = (target as VideoDuetButtonAssem).getContainerView()
        ViewUtils.setVisibility(value, view)
        val aweme = (ParamsResolver.getItem(target as VideoDuetButtonAssem) as VideoItemParams).getAweme()
        DuetEventTracker.reportEvent(
            (ParamsResolver.getItem(target as VideoDuetButtonAssem) as VideoItemParams).mEventType,
            "original_page", "description", true, aweme
        )
    }

    fun setStandardDuetContainerVisibility() {
        val view = (target as VideoDuetStandardButtonAssem).getContainerView()
        ViewUtils.setVisibility(value, view)
        val aweme = (ParamsResolver.getItem(target as VideoDuetStandardButtonAssem) as VideoItemParams).getAweme()
        DuetEventTracker.reportEvent(
            (ParamsResolver.getItem(target as VideoDuetStandardButtonAssem) as VideoItemParams).mEventType,
            "original_page", "description", true, aweme
        )
    }

    fun activeDramaTab() {
        val panelContext = (target as DramaNUJCardPanelComponent).getPanelContext()
        val fragment = panelContext?.fragment
        if (fragment == null || !fragment.isAdded) {
            return
        }
        val panelContext2 = (target as DramaNUJCardPanelComponent).getPanelContext()
        if (panelContext2 != null) {
            val fragment2 = panelContext2.fragment
            val fragmentManager3 = if (fragment2 != null) fragment2.parentFragmentManager else null
            if (fragmentManager3 != null && fragmentManager3.LJLJJI()) {
                return
            }
        }
        val panelContext3 = (target as DramaNUJCardPanelComponent).getPanelContext()
        if (panelContext3 != null) {
            val fragment3 = panelContext3.fragment
            val activity = fragment3?.activity
            if (activity != null) {
                val mainActivityScope = ScopeResolver.getMainActivityScope(activity)
                if (mainActivityScope != null) {
                    val homeViewPagerAbility = HomeAbilityResolver.getHomeViewPagerAbility(mainActivityScope)
                    homeViewPagerAbility?.selectPage(this.value, false, false)
                }
            }
        }
        val seriesFeedService = SeriesFeedServiceHolder.getSeriesFeedService()
        if (seriesFeedService != null) {
            val seriesFeedSession = seriesFeedService.getSeriesFeedSession()
            seriesFeedSession?.setEnterParams("homepage_series", "series_dnu_insertion", "pgc_drama_dnu_video")
        }
        val seriesFeedService2 = SeriesFeedServiceHolder.getSeriesFeedService()
        if (seriesFeedService2 != null) {
            val seriesFeedController = seriesFeedService2.getSeriesFeedController()
            seriesFeedController?.start()
        }
        (target as DramaNUJCardPanelComponent).hasActivatedDramaTab = true
        DramaDnuFeedCardReporter.instance.updateInsertScene(DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_DRAMA_TAB)
    }

    fun reportOfflineLayerShow() {
        val groupId = (target as OverlayBusinessInfo).groupId
        val rank = this.value
        val paramBuilder = ParamBuilder()
        paramBuilder.appendParam("enter_from", "offline_mode_page")
        paramBuilder.appendParam("layer_type", "back_to_fyp")
        paramBuilder.appendIntParam(rank, "rank_num")
        if (groupId != null) {
            paramBuilder.putParam("group_id", groupId)
        }
        EventTracker2.onEvent("offline_layer_show", paramBuilder.params)
    }

    companion object {

        @JvmStatic
        fun scrollToLatestResult(runnable: BranchRunnable) {
            val detailFragmentPanel: BaseListFragmentPanel = runnable.target as DetailFragmentPanel
            val position = runnable.value
            TraceLogger.beginSection("DetailFragmentPanel@5b0b.onLoadLatestResult$1L")
            val pager = detailFragmentPanel.viewPager
            if (pager != null) {
                detailFragmentPanel.targetPosition = position
                pager.setCurrentItem(position, false)
            }
            TraceLogger.endSection("DetailFragmentPanel@5b0b.onLoadLatestResult$1L")
        }

        @JvmStatic
        fun onTopicPageSelected(runnable: BranchRunnable) {
            val TAG = "TopicFloatingActionAssem@bcb7.onPageSelected$1"
            TraceLogger.beginSection(TAG)
            try {
                val assem = runnable.target as TopicFloatingActionAssem
                assem.selectedTab = runnable.value
                assem.refreshState()
                (runnable.target as TopicFloatingActionAssem).getActionView().animate()
                    .scaleX(1.0f).scaleY(1.0f)
                    .setDuration(200L)
                    .start()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun runOfflineLayerShow(runnable: BranchRunnable) {
            val TAG = "OfflineFypRecoveryOverlayComponent@bec3.onOverlayAccepted$1"
            TraceLogger.beginSection(TAG)
            try {
                runnable.reportOfflineLayerShow()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun runDuetContainerVisibility(runnable: BranchRunnable) {
            val TAG = "VideoDuetButtonAssem@6060.setContainerVisibility$1"
            TraceLogger.beginSection(TAG)
            try {
                runnable.setDuetContainerVisibility()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun runStandardDuetContainerVisibility(runnable: BranchRunnable) {
            val TAG = "VideoDuetStandardButtonAssem@eb76.setContainerVisibility$1"
            TraceLogger.beginSection(TAG)
            try {
                runnable.setStandardDuetContainerVisibility()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun reportBannerAutoDisclaimer(runnable: BranchRunnable) {
            val TAG = "AdDisclaimerStandardBannerFactory@7655.autoBlock$1"
            TraceLogger.beginSection(TAG)
            try {
                val eventBuilder = EventBuilderFactory.create("draw_ad", "othershow", runnable.target as AwemeRawAd)
                eventBuilder.putString("auto_disclaimer", "refer")
                eventBuilder.putInt(runnable.value, "DisclaimerType")
                eventBuilder.send()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun runActiveDramaTab(runnable: BranchRunnable) {
            val TAG = "DramaNUJCardPanelComponent@ef78.activeDramaTab$2"
            TraceLogger.beginSection(TAG)
            try {
                runnable.activeDramaTab()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun reportPreDrawAutoDisclaimer(runnable: BranchRunnable) {
            val TAG = "ReportFeedUIUtils@7608.handleAutoAdDisclaimer$1\$onPreDraw$1$1"
            TraceLogger.beginSection(TAG)
            try {
                val eventBuilder = EventBuilderFactory.create("draw_ad", "othershow", runnable.target as AwemeRawAd)
                eventBuilder.putString("auto_disclaimer", "refer")
                eventBuilder.putInt(runnable.value, "DisclaimerType")
                eventBuilder.send()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun setMlbbRemoveIconState(runnable: BranchRunnable) {
            val TAG = "RemoveMLBBFriendsUnit@db1c.setRemoveIVState$1"
            TraceLogger.beginSection(TAG)
            try {
                when (runnable.value) {
                    0 -> (runnable.target as RemoveMLBBFriendsUnit).updateRemoveIcon(AFwS192S0000000_24_I1.`get$arr$`(690))
                    1 -> (runnable.target as RemoveMLBBFriendsUnit).updateRemoveIcon(AFwS192S0000000_24_I1.`get$arr$`(691))
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun setContactsRemoveIconState(runnable: BranchRunnable) {
            val TAG = "RemoveContactsUnit@efff.setRemoveIVState$1"
            TraceLogger.beginSection(TAG)
            try {
                when (runnable.value) {
                    0 -> (runnable.target as RemoveContactsUnit).updateRemoveIcon(AFwS192S0000000_24_I1.`get$arr$`(705))
                    1 -> (runnable.target as RemoveContactsUnit).updateRemoveIcon(AFwS192S0000000_24_I1.`get$arr$`(706))
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }

        @JvmStatic
        fun setFbRemoveIconState(runnable: BranchRunnable) {
            val TAG = "RemoveFBFriendsUnit@d586.setRemoveIVState$1"
            TraceLogger.beginSection(TAG)
            try {
                when (runnable.value) {
                    0 -> (runnable.target as RemoveFBFriendsUnit).updateRemoveIcon(AFwS192S0000000_24_I1.`get$arr$`(716))
                    1 -> (runnable.target as RemoveFBFriendsUnit).updateRemoveIcon(AFwS192S0000000_24_I1.`get$arr$`(717))
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection(TAG)
        }
    }
}
