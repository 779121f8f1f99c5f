package Y

import common.ActionParams
import app.ui.ActiveStatusPanel
import common.ApiError
import common.AppContextProvider
import app.ui.BoardState3
import app.ui.BoardStateManager
import app.ui.ChunkDataSource
import app.ui.ClickSource
import common.Consumer2
import app.ui.ContextHolderView
import common.CoroutineLauncher
import app.ui.DefaultValues2
import app.ui.DescLayoutBinder
import app.ui.DescResponse
import common.DismissCallback
import common.DismissableHolder
import common.DisplayUtils
import app.ui.DraftPresenter2
import app.ui.DraftSource
import app.ui.DynamicPatchView
import app.ui.EnterRoomParams
import common.ErrorReporter
import common.EventLogger2
import app.ui.EventType9
import app.ui.ExceptionWrapper
import app.ui.Failure
import app.ui.FavoritesCollectionTab
import app.ui.FavoritesCountTab
import app.ui.FeedsBridgeModel
import app.ui.FollowingCache
import app.ui.FollowingListHost
import common.HostActivity
import common.IconDrawableBuilder
import app.ui.InvalidVideosHelper
import common.JsonParser2
import common.JsonSerializer
import app.ui.ListBuilder
import app.ui.ListItem2
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LiveOwnerEvent
import common.LogConfig
import common.LogHelper
import common.Logger3
import common.MainThreadExecutor3
import common.MonitorReporter
import app.ui.NoticeBoardType
import app.ui.NoticeboardCallback
import app.ui.NoticeboardColorType
import app.ui.NoticeboardDialogAction
import common.NoticeboardEventLogger
import app.ui.NoticeboardTracker
import app.ui.NoticeboardUploader
import common.NumberFormatter
import common.ObjectRef
import app.ui.PhotoFeedPreviewView
import app.ui.PhotoSearchDetectionInfo
import app.ui.PhotoSearchInfo
import common.PlaybookLauncher
import app.ui.PopupScaler
import app.ui.ProfileViewerAuthTask
import app.ui.ProfileViewerItem
import app.ui.ProfileViewerSectionHolder
import app.ui.ProfileViewerUtils
import common.ResourceStrings3
import common.ResponseFactoryHolder
import common.ResultCallback
import app.ui.ResultFactory2
import common.ResultWrapper
import common.SceneHost
import app.ui.SearchHintPresenter
import app.ui.SearchHintWord
import app.ui.SectionHeader
import app.ui.SectionTypeValidator
import app.ui.SessionProvider2
import common.StatusModel
import app.ui.StatusReportSession
import common.StatusView
import common.StringBuilderUtils
import app.ui.StringEmptyChecker
import common.SuccessResponse
import app.ui.TabClickListener
import app.ui.TabItem7
import app.ui.TabSelectionListener3
import common.TaskContext
import app.ui.TemplateType2
import common.ToastBuilder
import app.ui.ToastUtils
import common.TraceLogger
import common.ViewUtils
import app.ui.ViewerEmptyState
import app.ui.ViewerErrorState
import app.ui.ViewerLoadedState
import app.ui.ViewerUnreadState
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.NoticeboardConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateCreateResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchFragment
import com.ss.android.ugc.aweme.favorites.business.FavoriteCountResponse
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentOtherProfile
import com.ss.android.ugc.aweme.fe.method.feeds.pojo.FeedsResponse
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.profile.model.FollowingItemList
import com.ss.android.ugc.aweme.search.common.ui.component.searchguide.SearchSwipeGuideUIComponent
import com.ss.android.ugc.aweme.serviceplugin.entity.ServicePluginPlatformBindingResponse
import com.ss.android.ugc.aweme.share.OpenPlatformServiceImpl
import com.ss.android.ugc.profile.business.ci.viewer.api.ProfileViewerInfo
import com.ss.android.ugc.profile.business.ci.viewer.api.ProfileViewerResponse
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel
import com.ss.android.ugc.profile.business.ur.following.repository.FollowingListCacheEntity
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowingRelationState
import org.json.JSONObject
import kotlin.Pair
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R as AppR
import java.util.Collections

/**
 * Consumer that runs one of several callbacks, chosen by [index], with the two captured values.
 */
open class ActionDispatcher(@JvmField var firstArg: Any?, @JvmField var secondArg: Any?, @JvmField val index: Int) : Consumer2 {
    final override fun accept(t: Any?) {
        when (index) {
            0 -> handle0(this, t)
            1 -> handle1(this, t)
            2 -> handle2(this, t)
            3 -> handle3(this, t)
            4 -> handle4(this, t)
            5 -> handle5(this, t)
            6 -> handle6(this, t)
            7 -> handle7(this, t)
            8 -> handle8(this, t)
            9 -> handle9(this, t)
            10 -> handle10(this, t)
            11 -> handle11(this, t)
            12 -> handle12(this, t)
            13 -> handle13(this, t)
            14 -> handle14(this, t)
            15 -> handle15(this, t)
            16 -> handle16(this, t)
            17 -> handle17(this, t)
            18 -> handle18(this, t)
            19 -> handle19(this, t)
            20 -> handle20(this, t)
            21 -> handle21(this, t)
            22 -> handle22(this, t)
            23 -> handle23(this, t)
            24 -> handle24(this, t)
            25 -> handle25(this, t)
            else -> {}
        }
    }

    companion object {

        @JvmStatic
        fun handle0(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("PoiInnerFeedPopupScaler@d3dc.openPopupAndShrink\$3")
            t as String
            val l0 = d.firstArg as PopupScaler
            ViewUtils.post(l0.targetView, ARunnableS25S1200000_35_I1(d.secondArg as Activity, t, l0, 0))
            TraceLogger.end("PoiInnerFeedPopupScaler@d3dc.openPopupAndShrink\$3")
        }

        @JvmStatic
        fun handle1(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("PoiInnerFeedPopupScaler@d3dc.openPopupAndShrink\$4")
            val l0 = d.firstArg as PopupScaler
            ViewUtils.post(l0.targetView, ARunnableS86S0200000_35_I1(l0, d.secondArg as Activity, 12))
            TraceLogger.end("PoiInnerFeedPopupScaler@d3dc.openPopupAndShrink\$4")
        }

        @JvmStatic
        fun handle2(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("NoticeboardMask@5687.showRemoveHintDialogInTemplate\$3\$3\$createAction\$1\$1")
            t as NoticeboardDialogAction
            val i2 = AwS431S0200000_35_I1(d.secondArg as BoardState3, t, 16)
            val hk = DefaultValues2.showRemoveHintDialog
            if (hk.get() == true) {
                if (NoticeboardTracker.getPanelState() != 2) {
                    hk.set(false)
                    val therest = (d.firstArg as ContextHolderView).context
                    val i3 = AwS538S0100000_35_I1(i2, 68)
                    MainThreadExecutor3.run(AwS414S0200000_18_I1(therest, i3, 279))
                } else {
                    i2.invoke()
                }
            } else {
                i2.invoke()
            }
            TraceLogger.end("NoticeboardMask@5687.showRemoveHintDialogInTemplate\$3\$3\$createAction\$1\$1")
        }

        @JvmStatic
        fun handle3(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("NoticeboardEntity@cd1e.directlyStartInAnchorSceneInner\$1")
            t as BoardState3
            val playbookFix = NoticeboardConfigSetting.INSTANCE.settingValue.playbookFix
            if (playbookFix) {
                val hi = BoardStateManager.holder
                if (hi.getCache().get(t.id) == null) {
                    hi.getCache().put(t)
                }
            }
            val kp = SessionProvider2.current()
            if (MainThreadExecutor3.isTrue(kp?.isEnabled())) {
                PlaybookLauncher.launch(createPlaybookItem(t, d.secondArg as ActionParams, playbookFix, "", AwS562S0100000_28_I1(d.firstArg as SceneHost, 190)))
            } else {
                NoticeboardUploader.upload(t.mediaPath, NoticeboardCallback(d.firstArg as SceneHost, t, d.secondArg as ActionParams, playbookFix))
            }
            TraceLogger.end("NoticeboardEntity@cd1e.directlyStartInAnchorSceneInner\$1")
        }

        @JvmStatic
        fun handle4(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("TemplateManager@b4e9.uploadToCloudAndCreateTemplate\$4")
            t as BaseResponse<*>
            when (d.firstArg as TemplateType2) {

                TemplateType2.MASK -> {
                    ToastUtils.show(2131857123)
                    val template = (t.data as NoticeboardTemplateCreateResponse.ResponseData).template
                    val l: Long? = template?.noticeboardTemplateId
                    NoticeboardEventLogger.logTemplateAction(
                        EventType9.SAVE, l,
                        "personal",
                        ClickSource.NOTICEBOARD_CLICK,
                        "in_spots"
                    )
                }

                TemplateType2.DIALOG_SAVE -> {
                    ToastUtils.show(2131857120)
                    val h0 = EventType9.SAVE
                    val template = (t.data as NoticeboardTemplateCreateResponse.ResponseData).template
                    val l: Long? = template?.noticeboardTemplateId
                    val l1 = d.secondArg as NoticeBoardType?
                    val h_o = l1 ?: NoticeBoardType.PREVIEW_SETTING
                    NoticeboardEventLogger.logTemplateAction(h0, l, "personal", MultiCanvasUtils.toClickSource(h_o), "in_spots")
                }
            }
            NoticeboardTracker.setPanelState(2, null)
            TraceLogger.end("TemplateManager@b4e9.uploadToCloudAndCreateTemplate\$4")
        }

        @JvmStatic
        fun handle5(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("FavoritesFragmentOtherProfile@6f30.onViewCreated\$1")
            t as FavoriteCountResponse
            val profile = (d.firstArg as FavoritesFragmentOtherProfile).getPagerAdapter()
            val integer = t.count["collections"]
            val integer1 = t.count["sounds"]
            // More than one non-empty tab keeps the tab bar; otherwise the adapter is marked single-tab.
            var i2 = 0
            for (b in ListUtils.listOf(integer != null, integer1 != null)) {
                if (b && ++i2 < 0) {
                    ListUtils.throwCountOverflow()
                }
            }
            if (i2 <= 1) {
                val bundle = profile.tabArguments
                bundle?.putBoolean("single_tab", true)
            }
            if (integer != null) {
                val intValue = integer
                val list = profile.tabs
                val s = NumberFormatter.format(intValue)
                val ihx = FavoritesCollectionTab(profile, s)
                (list as ArrayList<TabItem7>).add(ihx)
            }
            if (integer1 != null) {
                val intValue = integer1
                val list = profile.tabs
                val s = NumberFormatter.format(intValue)
                val ihw = FavoritesCountTab(profile, s, false)
                (list as ArrayList<TabItem7>).add(ihw)
            }
            val l0 = d.firstArg as FavoritesFragmentOtherProfile
            val jdu = (l0.tabLayout)
            ViewUtils.setVisibility(jdu, if (l0.getPagerAdapter().count > 1) 0 else 8)
            if ((d.firstArg as FavoritesFragmentOtherProfile).getPagerAdapter().count == 0) {
                ViewUtils.updateVisibility(8, (d.secondArg as View).findViewById<View>(AppR.id.f7f))
                val view: View = (d.secondArg as View).findViewById(AppR.id.x73)
                val l01 = d.firstArg as Fragment
                val status = (view) as StatusView
                ViewUtils.setStatusVisibility(status, 0)
                status.setStatus(StatusModel().apply {
                    title = l01.requireContext().getString(2131828764)
                    statusType = 0
                    icon = IconDrawableBuilder().apply {
                        iconRes = AppR.raw.icon_large_favorites_collection
                        tintAttr = AppR.attr.a2i
                    }
                })
            } else {
                val l01 = d.firstArg as FavoritesFragmentOtherProfile
                val pager1 = l01.viewPager
                pager1!!.adapter = l01.getPagerAdapter()
                l01.tabLayout!!.setTabMode(0)
                l01.tabLayout!!.setTabPaddingStart(DisplayUtils.dp2px(10.0))
                l01.tabLayout!!.setTabPaddingEnd(DisplayUtils.dp2px(10.0))
                l01.tabLayout!!.setTabPadding(DisplayUtils.dp2px(6.0), DisplayUtils.dp2px(6.0))
                l01.tabLayout!!.setCustomTabViewResId(AppR.layout.c8v)
                l01.tabLayout!!.setSelectedTabIndicatorHeight(0)
                l01.tabLayout!!.setupWithViewPager(l01.viewPager, false)
                val y = ObjectRef<String>().apply {
                    element = "slide"
                }
                l01.tabLayout!!.setOnTabClickListener(TabClickListener(y))
                l01.tabLayout!!.addTabSelectedListener(TabSelectionListener3(l01, y))
                val pager2 = (l01.viewPager)
                pager2!!.addOnPageChangeListener(l01)
                val pager3 = (l01.viewPager)
                pager3!!.setOffscreenPageLimit(0)
                val jdu11 = (l01.tabLayout)
                HandlerHook.viewPost(jdu11, ARunnableS131S0100000_35_I1(l01, 125))
            }
            EventLogger2.logEvent("enter_personal_favourite", Pair("others_homepage", "enter_from"),
                Pair((d.firstArg as FavoritesFragmentOtherProfile).enterMethod, "enter_method"),
                Pair((d.firstArg as FavoritesFragmentOtherProfile).getPagerAdapter().getTabName((d.firstArg as FavoritesFragmentOtherProfile).viewPager!!.currentItem), "tab_name"),
                Pair(JsonParser2.toJson(t.count), "tab_status"))
            TraceLogger.end("FavoritesFragmentOtherProfile@6f30.onViewCreated\$1")
        }

        @JvmStatic
        fun handle6(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("SearchSwipeGuideUIComponent@44e0.show\$1\$1\$3")
            (d.firstArg as SearchSwipeGuideUIComponent).hideGuide((d.secondArg as DismissCallback))
            TraceLogger.end("SearchSwipeGuideUIComponent@44e0.show\$1\$1\$3")
        }

        @JvmStatic
        fun handle7(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$1")
            t as ProfileViewerResponse
            MonitorReporter.report(AFwS160S0000000_35_I1.`get$arr$`(922))
            (d.firstArg as ProfileViewerViewModel).viewerItemCache.clear()
            val l0 = d.firstArg as ProfileViewerViewModel
            l0.hasOthersHeader = false
            l0.pendingRange = null
            l0.showSectionHeaders = false
            val list = ProfileViewerUtils.getViewers(t)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as ProfileViewerInfo).let { item ->
                    item.user.setRequestId(t.extra.logid)
                }
            }
            CoroutineLauncher.launch(ListItem2(list, d.firstArg as ProfileViewerViewModel, null))
            val l01 = d.firstArg as ProfileViewerViewModel
            val section = ProfileViewerUtils.getCurrentSection(t)
            l01.sectionType = if (section != null && SectionTypeValidator.isValid(section.sectionType)) {
                section.sectionType
            } else {
                0
            }
            (d.firstArg as ProfileViewerViewModel).showNewStylePopup = t.showNewStylePopup
            (d.firstArg as ProfileViewerViewModel).hasSections = ProfileViewerUtils.getCurrentSection(t) != null
            val l02 = d.firstArg as ProfileViewerViewModel
            val l = ProfileViewerUtils.getSectionTotalCount(t, 2)
            val l1 = ProfileViewerUtils.getSectionTotalCount(t, 1)
            val z = ProfileViewerUtils.getPriorityViewers(t).isNotEmpty()
            val z1 = ProfileViewerUtils.getOtherViewers(t).isNotEmpty()
            // Section headers are shown only when both sections can have content.
            val z2 = if (l == null) {
                l1 == null && z && z1
            } else if (l <= 0 || l1 == null || l1 <= 0 || !z) {
                false
            } else {
                val section1 = ProfileViewerUtils.getCurrentSection(t)
                val hasMore: Boolean = section1?.hasMore ?: t.hasMore
                hasMore || z1
            }
            l02.showSectionHeaders = z2
            val l03 = d.firstArg as ProfileViewerViewModel
            val arrayList: ArrayList<Any?>
            if (l03.hasSections) {
                arrayList = ArrayList()
                val list = ProfileViewerUtils.getPriorityViewers(t)
                val arrayList2 = ArrayList<ProfileViewerItem?>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val gx = l03.toViewerItem(next, 2)
                    if (gx != null) {
                        arrayList2.add(gx)
                    }
                }
                if (arrayList2.isNotEmpty()) {
                    if (l03.showSectionHeaders) {
                        arrayList.add(SectionHeader(2))
                    }
                    arrayList.addAll(arrayList2)
                }
                val list2 = ProfileViewerUtils.getOtherViewers(t)
                val mutableList = ArrayList<ProfileViewerItem>()
                val iterator2 = list2.iterator()
                while (iterator2.hasNext()) {
                    val next = iterator2.next()
                    val gx = l03.toViewerItem(next, 1)
                    if (gx != null) {
                        mutableList.add(gx)
                    }
                }
                if (mutableList.isNotEmpty()) {
                    if (l03.showSectionHeaders) {
                        arrayList.add(SectionHeader(1))
                        l03.hasOthersHeader = true
                    }
                    arrayList.addAll(mutableList)
                }
            } else {
                val mutableList = ArrayList<Any?>()
                for (next3 in list) {
                    val gx = l03.toViewerItem(next3, 0)
                    if (gx != null) {
                        mutableList.add(gx)
                    }
                }
                arrayList = mutableList
            }
            var list1: List<Any?> = arrayList
            val z3 = arrayList.any { it is ProfileViewerItem }
            (d.firstArg as ProfileViewerViewModel).hasRange =
                ProfileViewerUtils.getRangeStart(t) != null && ProfileViewerUtils.getRangeEnd(t) != null
            val section1 = ProfileViewerUtils.getCurrentSection(t)
            val nextCursor: String? = section1?.nextCursor ?: t.nextCursor
            val section2 = ProfileViewerUtils.getCurrentSection(t)
            val hasMore: Boolean = section2?.hasMore ?: t.hasMore
            val l2 = ProfileViewerUtils.getRangeStart(t)
            val l3 = ProfileViewerUtils.getRangeEnd(t)
            var gr: ProfileViewerSectionHolder? = null
            var pair: Pair<Long, Long>? = null
            if (t.isAuthorized && l2 != null && l3 != null) {
                pair = Pair(l2, l3)
                if (z3) {
                    gr = (d.firstArg as ProfileViewerViewModel).createRangeHolder(pair.first.toLong(), pair.second.toLong())
                }
            }
            // Without a range holder the range is kept for the next page.
            if (gr == null && pair != null && hasMore) {
                (d.firstArg as ProfileViewerViewModel).pendingRange = pair
            }
            val l04 = d.firstArg as ProfileViewerViewModel
            val l4: Long? = gr?.headerId
            l04.rangeHeaderId = l4
            l04.rangeStartTime = gr?.startTime
            l04.rangeEndTime = gr?.endTime
            l04.rangeViewerCount = gr?.viewerCount
            val sectionTotalCounts = t.sectionTotalCounts
            l04.sectionCountsJson = if (sectionTotalCounts != null && !sectionTotalCounts.isEmpty()) {
                val l5 = ProfileViewerUtils.getSectionTotalCount(t, 2) ?: 0L
                val l6 = ProfileViewerUtils.getSectionTotalCount(t, 1) ?: 0L
                "{\"priority\":$l5,\"others\":$l6}"
            } else {
                null
            }
            if (gr != null) {
                list1 = ListUtils3.plus(Collections.singletonList(gr), list1)
            }
            (d.firstArg as ProfileViewerViewModel).onRefreshed(t, !z3)
            if (z3) {
                ErrorReporter.log(4, "PVViewModel", "The items array's size is ${list1.size.toString()}. LogId: ${t.extra?.logid} enter_from: ${(d.firstArg as ProfileViewerViewModel).enterFrom}")
            }
            val mo = (d.firstArg as ProfileViewerViewModel).getListController()
            if (mo != null) {
                val list = ArrayList<ProfileViewerItem>()
                val iterator7 = list1.iterator()
                while (iterator7.hasNext()) {
                    val next = iterator7.next()
                    if (next is ProfileViewerItem) {
                        list.add(next)
                    }
                }
                mo.submitItems(ListBuilder.build(list, AFwS211S0000000_35_I1.`get$arr$`(218)))
            }
            val level = LogConfig.level
            Logger3.info("PVViewModel", "refresh view list auth=${t.isAuthorized} items size=${list1.size} hasMore=$hasMore ")
            when {
                !t.isAuthorized -> {
                    val l05 = d.firstArg as ProfileViewerViewModel
                    l05.isLoaded = false
                    l05.isRefreshed = false
                    l05.getUiState().postValue(ViewerUnreadState(t.unreadCount, 1))
                    val qd = ResponseFactoryHolder.empty(ResultFactory2.factory)
                    ResultWrapper.constructor_impl(qd)
                    (d.secondArg as ResultCallback).resumeWith(qd)
                }
                !z3 -> {
                    if (hasMore) {
                        Logger3.info("PVViewModel", "refresh empty and has more data")
                        ProfileViewerViewModel.markEmpty(true)
                        val l05 = d.firstArg as ProfileViewerViewModel
                        l05.isLoaded = true
                        l05.isRefreshed = true
                        l05.getUiState().postValue(ViewerLoadedState(false, t.unreadCount, 3))
                        val fhp = ResponseFactoryHolder.page(ResultFactory2.factory, null, nextCursor, list1, 1)
                        ResultWrapper.constructor_impl(fhp)
                        (d.secondArg as ResultCallback).resumeWith(fhp)
                    } else {
                        ProfileViewerViewModel.markEmpty(true)
                        val l05 = d.firstArg as ProfileViewerViewModel
                        l05.isLoaded = true
                        l05.isRefreshed = true
                        MonitorReporter.report(AFwS160S0000000_35_I1.`get$arr$`(921))
                        ErrorReporter.log(6, "PVViewModel", "The items array is empty. logId: ${t.extra?.logid} enter_from: ${(d.firstArg as ProfileViewerViewModel).enterFrom}")
                        (d.firstArg as ProfileViewerViewModel).getUiState().postValue(ViewerEmptyState(0))
                        val qd = ResponseFactoryHolder.empty(ResultFactory2.factory)
                        ResultWrapper.constructor_impl(qd)
                        (d.secondArg as ResultCallback).resumeWith(qd)
                    }
                }
                else -> {
                    ProfileViewerViewModel.markEmpty(false)
                    val l05 = d.firstArg as ProfileViewerViewModel
                    if (!(l05.hasShownAuthGuide || l05.hasRange)) {
                        l05.getShowAuthGuide().postValue(true)
                    }
                    val l06 = d.firstArg as ProfileViewerViewModel
                    l06.isLoaded = true
                    l06.isRefreshed = true
                    l06.getUiState().postValue(ViewerLoadedState(true, t.unreadCount, 1))
                    if (hasMore) {
                        val fhp = ResponseFactoryHolder.page(ResultFactory2.factory, null, nextCursor, list1, 1)
                        ResultWrapper.constructor_impl(fhp)
                        (d.secondArg as ResultCallback).resumeWith(fhp)
                    } else {
                        val qd = SuccessResponse(list1)
                        ResultWrapper.constructor_impl(qd)
                        (d.secondArg as ResultCallback).resumeWith(qd)
                    }
                }
            }
            TraceLogger.end("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$1")
        }

        @JvmStatic
        fun handle8(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$2")
            t as Throwable?
            val l0 = d.firstArg as ProfileViewerViewModel
            l0.isLoaded = false
            l0.isRefreshed = false
            MonitorReporter.report(AFwS160S0000000_35_I1.`get$arr$`(921))
            val qe = Failure<Any>(Exception(t))
            ResultWrapper.constructor_impl(qe)
            (d.secondArg as ResultCallback).resumeWith(qe)
            if (t != null) {
                (d.firstArg as ProfileViewerViewModel).onRefreshError(t)
            }
            val ms = (d.firstArg as ProfileViewerViewModel).errorChannel
            val ctx = AppContextProvider.getContext()
            ms.send(ExceptionWrapper.wrap(ctx, t))
            TraceLogger.end("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$2")
        }

        @JvmStatic
        fun handle9(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("ECSearchBasicView@14cd.refreshHintWord\$2\$2")
            t as SuggestWordResponse
            val word = (t.data)?.let { ListUtils3.firstOrNull(it) }?.words?.let { ListUtils3.firstOrNull(it) }
            if (word != null) {
                val l1 = (d.secondArg as SearchHintPresenter)
                val l0 = d.firstArg as (Boolean) -> Unit
                word.setImplId(t.logId)
                l1.currentSearchHintWord.value = SearchHintWord(word, 0)
                l0(true)
            } else {
                (d.firstArg as (Boolean) -> Unit)(false)
            }
            val callbacksWhenRefreshResult = (d.secondArg as SearchHintPresenter).callbacksWhenRefreshResult
            val l1 = (d.secondArg as SearchHintPresenter)
            for (function in callbacksWhenRefreshResult) {
                function(l1.currentSearchHintWord.value)
            }
            TraceLogger.end("ECSearchBasicView@14cd.refreshHintWord\$2\$2")
        }

        @JvmStatic
        fun handle10(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("ECSearchBasicView@14cd.refreshHintWord\$2\$3")
            (d.firstArg as (Boolean) -> Unit)(false)
            val callbacksWhenRefreshResult = (d.secondArg as SearchHintPresenter).callbacksWhenRefreshResult
            val l1 = null
            for (function in callbacksWhenRefreshResult) {
                function(l1)
            }
            TraceLogger.end("ECSearchBasicView@14cd.refreshHintWord\$2\$3")
        }

        @JvmStatic
        fun handle11(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$1")
            (d.firstArg as (Any?, Any?) -> Unit)(t, (d.secondArg as StatusReportSession).reportParams)
            TraceLogger.end("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$1")
        }

        @JvmStatic
        fun handle12(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$2")
            (d.firstArg as (Any?, Any?) -> Unit)(t, (d.secondArg as StatusReportSession).reportParams)
            TraceLogger.end("StatusReportRetryUtilsKt@5e7.sendStatus\$1\$2")
        }

        @JvmStatic
        fun handle13(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("NoticeboardBizViewModel@71bc.showRemoveHintDialogInTemplate\$3\$3\$createAction\$1\$1")
            t as NoticeboardDialogAction
            val i2 = AwS431S0200000_35_I1(d.secondArg as BoardState3, t, 78)
            val hk = DefaultValues2.showRemoveHintDialog
            if (hk.get() == true) {
                if (NoticeboardTracker.getPanelState() != 2) {
                    hk.set(false)
                    val therest = (d.firstArg as Context)
                    val i3 = AwS538S0100000_35_I1(i2, 1094)
                    MainThreadExecutor3.run(AwS414S0200000_18_I1(therest, i3, 279))
                } else {
                    i2.invoke()
                }
            } else {
                i2.invoke()
            }
            TraceLogger.end("NoticeboardBizViewModel@71bc.showRemoveHintDialogInTemplate\$3\$3\$createAction\$1\$1")
        }

        @JvmStatic
        fun handle14(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("ShopLegacySparkView@8dc2.loadDynamicView\$2")
            t as TemplateData
            (d.firstArg as DynamicPatchView).dynamicPatch = (d.secondArg as DynamicPatch)
            (d.firstArg as DynamicPatchView).loadPatch(d.secondArg as DynamicPatch, t, null)
            TraceLogger.end("ShopLegacySparkView@8dc2.loadDynamicView\$2")
        }

        @JvmStatic
        fun handle15(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("IFollowingListViewModel@6f4a.getRefreshListObservable\$1")
            t as FollowingItemList
            val l0 = d.firstArg as FollowingListHost
            val l1 = d.secondArg as FollowingRelationState
            if ((l0 as FollowingListViewModel).isCurrentState(l1)) {
                val rz = FollowingCache.INSTANCE
                val userId = l1.userId
                val liveSortBy = l1.liveSortBy
                synchronized(rz) {
                    if (userId.length != 0) {
                        val items = t.items
                        if (items != null && items.isNotEmpty()) {
                            FollowingCache.put(userId, FollowingListCacheEntity(System.currentTimeMillis(), userId, liveSortBy, t))
                        }
                    }
                }
            }
            TraceLogger.end("IFollowingListViewModel@6f4a.getRefreshListObservable\$1")
        }

        @JvmStatic
        fun handle16(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$1")
            t as ServicePluginPlatformBindingResponse

            (d.firstArg as (Boolean) -> Unit)(!t.platformDetails?.filter { it.isBound == true }.isNullOrEmpty())

            (d.secondArg as OpenPlatformServiceImpl).bindingDisposable?.dispose()

            TraceLogger.end("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$1")
        }

        @JvmStatic
        fun handle17(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$2")
            (d.firstArg as (Boolean) -> Unit)(false)
            (d.secondArg as OpenPlatformServiceImpl).bindingDisposable?.dispose()
            TraceLogger.end("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$2")
        }

        @JvmStatic
        fun handle18(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("FeedsFEBridgeModel@3052.delegateRequest\$2")
            t as FeedsResponse
            val hfk = (d.firstArg as FeedsBridgeModel).statusSender
            val obj = JSONObject()
            val l0 = d.firstArg as FeedsBridgeModel
            val object1 = JSONObject()
            object1.put("react_id", l0.reactId)
            object1.put("page", l0.page)
            object1.put("has_more", t.hasMore)
            object1.put("exist_list_raw", JsonSerializer.toJson(t.list))
            obj.put("data", object1)
            obj.put("eventName", "feeds_status_change")
            obj.put("eventType", 0)
            hfk.sendStatus("notification", obj, 3)
            (d.firstArg as FeedsBridgeModel).handleData(t)
            val l01 = d.firstArg as FeedsBridgeModel
            val l1 = (d.secondArg as Activity?)
            if (l1 != null) {
                l1.findViewById<View>(android.R.id.content).setTag(AppR.id.cq4, l01)
            }
            (d.firstArg as FeedsBridgeModel).mIsLoading = false
            TraceLogger.end("FeedsFEBridgeModel@3052.delegateRequest\$2")
        }

        @JvmStatic
        fun handle19(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("LiveViewHolder@da83.onChanged\$3")
            t as LiveOwnerEvent
            val s = t.ownerId.toString()
            val owner = (d.firstArg as LiveRoomStruct).owner
            if (TextUtils.equals(s, owner?.uid)) {
                val l0 = d.firstArg as LiveRoomStruct
                val l = t.roomId
                l0.id = l
                val owner1 = l0.owner
                owner1?.roomId = l
                (d.secondArg as ActiveStatusPanel).liveStatusView.reset()
                (d.secondArg as ActiveStatusPanel).bindLiveStatus()
            }
            TraceLogger.end("LiveViewHolder@da83.onChanged\$3")
        }

        @JvmStatic
        fun handle20(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("PhotoSearchFragment@f74c.refreshPage\$1\$requestByUri\$1\$1\$subscriber\$1")
            t as PhotoSearchDetectionInfo
            val vm = (d.firstArg as PhotoSearchFragment).searchViewModel
            val l = PhotoSearchInfo.build(vm?.searchParams, t)
            (d.firstArg as PhotoSearchFragment).searchViewModel?.resetResult()
            (d.firstArg as PhotoSearchFragment).searchViewModel?.search(l)?.observe((d.secondArg as HostActivity), (d.firstArg as PhotoSearchFragment).resultObserver)
            TraceLogger.end("PhotoSearchFragment@f74c.refreshPage\$1\$requestByUri\$1\$1\$subscriber\$1")
        }

        @JvmStatic
        fun handle21(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("InvalidVideosClearHelper@8962.executeClear\$3")
            val l0 = d.firstArg as InvalidVideosHelper
            val i2 = l0.pendingRunnable
            if (i2 != null) {
                l0.handler.removeCallbacks(i2)
            }
            l0.pendingRunnable = null
            (d.firstArg as InvalidVideosHelper).isClearing = false
            (d.secondArg as () -> Unit).invoke()
            TraceLogger.end("InvalidVideosClearHelper@8962.executeClear\$3")
        }

        @JvmStatic
        fun handle22(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("NoticeBoardDialogPresenter@5c4e.setDefaultDraft\$1\$1")
            t as BoardState3
            LogHelper.info("NoticeBoardDialogPresenter", "prepareDraftItem success in setDefaultDraft mediaNodeId = ${(d.firstArg as EnterRoomParams).mediaNodeId}")
            (d.secondArg as DraftPresenter2).onDraftReady(DraftSource.CACHE, t)
            TraceLogger.end("NoticeBoardDialogPresenter@5c4e.setDefaultDraft\$1\$1")
        }

        @JvmStatic
        fun handle23(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation\$2")
            t as DescResponse
            (d.firstArg as PhotoFeedPreviewView).updateDesc(t.text)
            val l0 = d.firstArg as PhotoFeedPreviewView
            val l1 = d.secondArg as DescLayoutBinder
            val view = l0.descView
            if (view != null) {
                l1.bind(view)
            }
            TraceLogger.end("PhotoFeedPreviewProvider@fdcd.refreshDescLayoutWithHashTagTruncation\$2")
        }

        @JvmStatic
        fun handle24(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("ProfileViewerAuthDialogTask@1c23.onDialogDismiss\$1\$disposable\$2")
            t as Throwable?
            ProfileViewerAuthTask.logAuthResult(0, 0, 0)
            val j = (d.secondArg as TaskContext).getHost()
            j?.also {
                val toast = ToastBuilder(it)
                toast.setText(2131829790)
                toast.show()
            }
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("update profile settings fail and fail reason is").append(t?.message))
            DismissableHolder.INSTANCE.dispose()
            TraceLogger.end("ProfileViewerAuthDialogTask@1c23.onDialogDismiss\$1\$disposable\$2")
        }

        @JvmStatic
        fun handle25(d: ActionDispatcher, t: Any?) {
            TraceLogger.begin("ProfileViewerViewModel@f1c5.loadMorePage\$2")
            t as Throwable?
            if (t is ApiError) {
                val bf = t
                val s = if (StringEmptyChecker.isNotEmpty(bf.errorMsg)) bf.errorMsg else ResourceStrings3.getString(2131846852)
                (d.firstArg as ProfileViewerViewModel).getUiState().postValue(ViewerErrorState(s, 1))
            }
            val qe = Failure<Any>(Exception(t))
            ResultWrapper.constructor_impl(qe)
            (d.secondArg as ResultCallback).resumeWith(qe)
            (d.firstArg as ProfileViewerViewModel).errorChannel.send(ExceptionWrapper.wrap(AppContextProvider.getContext(), t))
            TraceLogger.end("ProfileViewerViewModel@f1c5.loadMorePage\$2")
        }

        @JvmStatic
        fun createPlaybookItem(hz: BoardState3, ln: ActionParams, z: Boolean, s: String, i1: AwS562S0100000_28_I1): ChunkDataSource {
            return ChunkDataSource(hz.id, s, ClickSource.PLAYBOOK, if (hz.isColor) NoticeboardColorType.COLOR else NoticeboardColorType.PHOTO, hz.content, null, null, NoticeBoardType.PLAYBOOK, hz.extra, hz.getConfig(), ln, 0, if (z) hz.mediaPath else null, i1, 2048)
        }
    }
}
