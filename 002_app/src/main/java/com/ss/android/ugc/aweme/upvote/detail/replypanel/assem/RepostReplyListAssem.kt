/*
 * Shows the repost and reply list of the repost detail panel on a PowerListView, with
 * RepostInteractListViewModel supplying the list state. onViewCreated registers on the event bus,
 * binds the cell types and may pre-inflate item layouts from cached card info. It then either
 * refreshes the list at once or defers loading until the first global layout. It also subscribes
 * to repost and refresh events from the view model and to list scrolling. logRepostInfoShow
 * reports the reposts and replies seen so far, and onJsBroadCastEvent drops a reported item. The
 * bus registration is undone in onDestroy.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.assem

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ScrollListener
import app.callback.ViewModelFactoryLambda
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AssemVMKeys
import app.ui.BusSubscribe
import app.ui.CallbackHolder2
import app.ui.ChatMessage4
import app.ui.DispatcherProvider
import app.ui.EventBusRegistry
import app.ui.EventTracker2
import app.ui.FeatureToggle6
import app.ui.LayoutInflaterUtils
import app.ui.ListConfig
import app.ui.ListLoadState
import app.ui.ListUtils3
import app.ui.MathUtils2
import app.ui.ParamBuilder
import app.ui.PowerListView
import app.ui.RepostEventKey
import app.ui.RepostItem4
import app.ui.RepostListCreator
import app.ui.RepostParamUtils
import app.ui.RepostRefreshKey
import app.ui.RepostReplyItem
import app.ui.RepostTracker
import app.ui.SubscribeHelper
import app.ui.ViewTreeListener
import app.ui.ViewUtils
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostNormalCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostReplyCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostReplyGuideCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostViewMoreCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import com.ss.android.ugc.aweme.upvote.experiment.RepostPublicInteractExp
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode

class RepostReplyListAssem : UIListContentAssem<RepostInteractListViewModel>() {

    /**
     * The view model is created through AssemVMFactory, keyed by this assem and the view model
     * class, with RepostListCreator as its creator.
     */
    override val vm: RepostInteractListViewModel by run {
        val viewModelClass = RepostInteractListViewModel::class
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.viewModelKey(this, viewModelClass),
            AssemScopes.DEFAULT,
            AssemVMKeys.DEFAULT,
            ViewModelFactoryLambda(viewModelClass, 229),
            RepostListCreator.INSTANCE,
            null,
            true
        )
    }
    override val powerList: PowerListView by lazy(AwS540S0100000_37_I1(this, 962))
    var pendingCountTracker = 0
    var readyToTrackInfo = false

    /**
     * A fresh ListConfig is built on every read. It prefetches 5 items and turns off load-more
     * paging.
     */
    override val listConfig: ListConfig
        get() = ListConfig().apply {
            prefetchCount = 5
            enableLoadMore = false
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        EventBusRegistry.register(this)
        powerList.bindCell(
            RepostNormalCell::class.java,
            RepostReplyCell::class.java,
            RepostViewMoreCell::class.java
        )
        // 零评论引导cell
        val config = RepostPublicInteractExp.getConfig()
        // The guide cell is bound only when the config exists and zeroReplyGuide is set; the other
        // three cells are always bound.
        if (config != null && config.zeroReplyGuide) {
            powerList.bindCell(RepostReplyGuideCell::class.java)
        }
        // 预加载 item 布局
        if (FeatureToggle6.enablePreInflate()) {
            val ctx = powerList.context
            val rcards = RepostTracker.getCardInfo(vm.aweme?.aid)
            val cards = rcards?.cards
            // ics is the card count clamped to 1..5, and 1 without cache. dcs is the summed
            // replyCount clamped to 0..5, and rcs is the card count clamped to 0..2. For example,
            // 3 cached cards with replies 2, 4 and 0 pre-inflate 3 ige, 5 igk and 2 igp layouts.
            val ics = MathUtils2.clamp(cards?.size ?: 1, 1, 5)
            val dcs = MathUtils2.clamp(cards?.sumOf { it.replyCount } ?: 0, 0, 5)
            val rcs = MathUtils2.clamp(cards?.size ?: 0, 0, 2)
            for (i in 0 until ics) LayoutInflaterUtils.preload(ctx, R.layout.ige)
            for (i in 0 until dcs) LayoutInflaterUtils.preload(ctx, R.layout.igk)
            for (i in 0 until rcs) LayoutInflaterUtils.preload(ctx, R.layout.igp)
        }
        // 顶部高度为 0 的占位 view
        val spacer = View(view.context).apply {
            ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        }
        // This zero-height header takes adapter position 0, which is why logRepostInfoShow
        // subtracts one from positions.
        powerList.addHeaderView(0, spacer)
        // 有缓存时等首次布局完成，否则直接刷新列表
        val model = vm
        // The wait is chosen only when pre-inflation is on, the view model has no anchor for
        // anchorId, and cached card info exists for this aweme id.
        val needWaitCard = FeatureToggle6.enablePreInflate()
                && !model.hasAnchor(model.anchorId)
                && RepostTracker.getCardInfo(model.aweme?.aid) != null
        powerList.itemAnimator = null
        // The BUFFER strategy plus a global-layout listener defers loading until the first layout
        // pass. Every other case calls manualListRefresh right away.
        if (needWaitCard) {
            powerList.state.loadStrategy = ListLoadState.BUFFER
            ViewUtils.addOnGlobalLayoutListener(
                powerList.viewTreeObserver,
                ViewTreeListener(this)
            )
        } else {
            vm.manualListRefresh()
        }
        vm.asyncSubscribe(
            RepostEventKey.INSTANCE, this,
            onCompleted = AwS555S0100000_21_I1(this, 354)
        )

        SubscribeHelper.subscribe(
            this, vm, RepostRefreshKey.INSTANCE, DispatcherProvider.main(),
            action = AwS586S0100000_21_I1(this, 160)
        )

        powerList.addOnScrollListener(ScrollListener(this, 3))
    }

    /**
     * 上报信息卡看到的转发/回复数
     */
    fun logRepostInfoShow() {
        val layoutManager = powerList.layoutManager as? LinearLayoutManager ?: return
        // Positions are shifted by the header. A last visible position of 4 means data indices
        // 0..3, and 0 (header only) or -1 (nothing laid out) returns early.
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition() - 1 // 减去头部的空白 item
        if (lastVisiblePos < 0) return

        // 统计当前已见的 item
        val dataList = powerList.state.snapshotItems()
        var items = 0
        var replys = 0
        for (i in 0..lastVisiblePos) {
            // getOrNull covers positions beyond the snapshot. Items that are neither RepostItem4
            // nor RepostReplyItem are not counted.
            if (ListUtils3.getOrNull(i, dataList) is RepostItem4) items++
            if (ListUtils3.getOrNull(i, dataList) is RepostReplyItem) replys++
        }

        // 埋点: 转评数信息
        val statsData = vm.state.repostStats
        // A missing event type or aweme id is sent as an empty string instead of being left out.
        val enterFrom = vm.videoItemParams?.mEventType ?: ""
        val enterMethod = vm.resolveEnterMethod()
        val noticeType = vm.noticeType
        val groupId = vm.aweme?.aid ?: ""
        val repostNum = statsData.totalCount.toInt()
        val viewableRepostNum = statsData.viewableCount
        val trackParams = ParamBuilder()
        trackParams.appendParam("enter_from", enterFrom)
        trackParams.appendParam("enter_method", enterMethod)
        RepostParamUtils.appendOptional(trackParams, "aggregate_notice_type", noticeType)
        trackParams.appendParam("group_id", groupId)
        // appendInt takes the value first and the key second, the reverse of appendParam.
        trackParams.appendInt(repostNum, "item_total_repost")
        trackParams.appendInt(viewableRepostNum, "item_viewable_repost")
        trackParams.appendInt(items, "first_screen_repost_num")
        trackParams.appendInt(replys, "first_screen_reply_num")
        EventTracker2.sendEvent("ttsocial_repost_panel_repost_info_show", trackParams.params)
    }

    /**
     * 举报提交后移除对应的转发/回复
     */
    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun onJsBroadCastEvent(info: CallbackHolder2) {
        val name = JSONObjectProtectorUtils.getString(info.params, "eventName")
        // Only the report-submit event is handled; every other bus broadcast is ignored.
        if (!TextUtils.equals("repost_with_text_report_submit", name)) {
            return
        }
        val objectId =
            JSONObjectProtectorUtils.getJSONObject(info.params, "data").optString("object_id")

        val model = vm
        // optString yields an empty string when object_id is absent, so the list is not searched
        // without an id.
        if (objectId.isEmpty()) {
            return
        }
        val list = model.state.listState.items ?: return
        // 找到对应的评论数据
        val reply = list.find { it is RepostReplyItem && (it as ChatMessage4).id == objectId }
        if (reply is RepostReplyItem) {
            model.removeReply((reply as ChatMessage4).id, false)
            return
        }
        val repost = list.find { it is RepostItem4 && it.text.textId == objectId }
        if (repost is RepostItem4) {
            // The repost's text and its user's uid are passed; the uid is null when the text has
            // no user.
            model.removeRepost(repost.text, repost.text.user?.uid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onViewCreated, so the assem stops receiving bus
        // events after destruction.
        EventBusRegistry.unregister(this)
    }

}
