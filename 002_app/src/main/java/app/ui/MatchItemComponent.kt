/*
 * Connects a match widget to the match-item ability registered in its fragment's scope. The
 * fragment is always taken from the widget callback first and from FragmentFinder on the widget's
 * view second. onAttach loads the item assembly into its container once, then subscribes to
 * data-channel events that recreate battle info or attach, detach and dismiss cross-room icons.
 * Battle info goes straight to the ability through initData when the ability exists; otherwise it
 * is published on BattleItemSyncEnterRoomChannel. matchItemView is set by loadMatchItemAssem and
 * cleared by onDestroy. The state callbacks use it to decide whether to report the user list and
 * where to post a refresh or set visibility.
 */
package app.ui

import lambdas.AudienceReadyRunnable
import lambdas.LoadAssemRunnable
import lambdas.RefreshRunnable

import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSyncEnterRoomChannel
import com.bytedance.android.live.liveinteract.match.business.event.WindowRecreateBattleInfoChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.VirtualTicketCrossRoomIconAttachChannel
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.VirtualTicketCrossRoomIconDetachAllChannel
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.VirtualTicketCrossRoomIconDismissChannel
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.EnumSet

import online.lihon.tiktok.R

/**
 * 匹配项组件
 *
 * 职责：
 * 1. 管理匹配项 View 的加载和生命周期
 * 2. 分发 battleInfo 数据到 MatchItemAbility
 * 3. 处理 UI 状态变化（显示/隐藏）
 * 4. 监听数据变化并更新UI
 */
class MatchItemComponent(val widget: MatchBaseWidget, val dataChannel: DataChannel?) : LayoutComponent {

    init {
        EnumSet.of(MatchViewer.AUDIENCE)
    }

    override var priority: MatchPriority = MatchPriority.P1

    // 底部内容区域 View
    private var matchItemView: View? = null

    /**
     * 加载匹配项 Assem
     */
    fun loadMatchItemAssem() {
        // The hierarchy listener is installed before the container's children are cleared. Because
        // of that order, removals of old children also reach the listener.
        Logger.logDebug("MatchItemComponent", "loadMatchItemAssem")
        // 查找匹配项容器和底部内容区域
        val fragment = widget.findViewById<FrameLayout>(R.id.n06).also { frameLayout ->
            // 设置监听器以便捕获子View添加/移除
            frameLayout?.setOnHierarchyChangeListener(MatchItemHierarchyListener())
        }
        val bottomContent = widget.findViewById<View>(R.id.mxc)

        // 检查是否已经加载
        val alreadyLoaded = fragment?.findViewById<View>(R.id.o_r) != null ||
                (widget.widgetCallback?.fragment
                    ?: FragmentFinder.findFragment(widget.view))?.let {
                    // The assembly counts as loaded if either the container already holds the
                    // R.id.o_r view or the fragment scope already exposes IMatchItemAbility. When
                    // no fragment is found, the let yields null, and `== true` treats that as not
                    // loaded.
                    it.vScope().ability(IMatchItemAbility::class.java) != null
                } == true
        Logger.logDebug(
            "MatchItemComponent",
            "alreadyLoaded = $alreadyLoaded, matchItemContainer?.childCount = ${fragment?.childCount}, bottomContent = $bottomContent, (widget.getFragment()?.vScope()?.ability<IMatchItemAbility>() = " +
                    "${(widget.widgetCallback?.fragment
                        ?: FragmentFinder.findFragment(widget.view))?.vScope()
                        ?.ability(IMatchItemAbility::class.java)}"
        )
        // Returning here keeps an existing assembly's container from being emptied and stops a
        // second LoadAssemRunnable from being posted.
        if (alreadyLoaded) {
            Logger.logDebug("MatchItemComponent", "loadMatchItemAssem skip, already loaded")
            return
        }

        // 清理旧数据
        fragment?.let { UiUtils.removeAllChildren(it) }

        Logger.logDebug(
            "MatchItemComponent",
            "loadMatchItemAssem, matchWidget = $widget, matchItemContainer ${fragment?.id}"
        )

        // 在容器上 post 加载 Assem
        HandlerHook.viewPost(fragment, LoadAssemRunnable(this, widget))
        // matchItemView is looked up right after the post, so it holds whatever R.id.mxc view
        // exists now, before the posted runnable has run.
        matchItemView = widget.findViewById(R.id.mxc)
    }

    /**
     * Widget 销毁时清理资源
     */
    override fun onDestroy() {
        // Teardown mirrors loading: it empties the container, then unloads the notice card and the
        // item assembly from the fragment. When no fragment is found, both unloads are skipped.
        widget.findViewById<FrameLayout>(R.id.n06)?.let {
            UiUtils.removeAllChildren(it)
        }
        (widget.widgetCallback?.fragment
            ?: FragmentFinder.findFragment(widget.view))?.let {
                Logger.logDebug("MatchItemComponent", "unload MatchItemAssem and MatchBottomNoticeCard")
                LifecycleBinder.unload(it, MatchBottomNoticeCard::class)
                LifecycleBinder.unload(it, MatchItemAssem::class)
            }
        // With the reference cleared, later state callbacks still report the user list but no
        // longer post a refresh or change visibility.
        matchItemView = null
        LiveRoomCleaner.release()
        dataChannel?.s53(this)
    }

    /**
     * 在 BattleStart 时初始化匹配项
     */
    fun initMatchItemsWhenBattleStart(battleInfo: BattleInfoResponse) {
        Logger.logDebug("MatchItemComponent", "initMatchItemsWhenBattleStart")
        // The ability is looked up a second time for the call. If it is absent, the battle info is
        // published on the data channel with wI0 instead, so it is not dropped.
        if ((widget.widgetCallback?.fragment ?: FragmentFinder.findFragment(widget.view))?.let {
            it.vScope().ability(IMatchItemAbility::class.java) != null
        } == true) {
            (widget.widgetCallback?.fragment ?: FragmentFinder.findFragment(widget.view))
                ?.vScope()
                ?.ability(IMatchItemAbility::class.java)
                ?.initData(battleInfo)
        } else {
            dataChannel?.wI0(
                BattleItemSyncEnterRoomChannel::class.java,
                battleInfo
            )
        }
    }

    override fun onAttach(widget: MatchBaseWidget) {
        loadMatchItemAssem()
        // Recreated-window battle info re-runs the battle-start setup, and null payloads are
        // ignored. Every subscription passes the widget argument as its second parameter.
        dataChannel?.v53(
            WindowRecreateBattleInfoChannel::class.java,
            widget
        ) { battleInfo ->
            battleInfo?.let { initMatchItemsWhenBattleStart(it) }
        }
        // Attach payloads are forwarded with this component to CrossRoomIconScopeManager, and null
        // payloads are skipped. The detach-all and dismiss subscriptions below ignore their
        // payload entirely.
        dataChannel?.w53(
            VirtualTicketCrossRoomIconAttachChannel::class.java,
            widget
        ) { params ->
            params?.let { CrossRoomIconScopeManager.addCrossRoomIconToMatch(this, it) }
        }
        dataChannel?.v53(
            VirtualTicketCrossRoomIconDetachAllChannel::class.java,
            widget
        ) {
            CrossRoomIconScopeManager.detachAll()
        }
        dataChannel?.v53(
            VirtualTicketCrossRoomIconDismissChannel::class.java,
            widget
        ) {
            CrossRoomIconScopeManager.dismiss()
        }
    }

    override fun onEnterState(state: MatchUiState) {
        // A report is made when the view is missing or not VISIBLE, and it carries the user list
        // only for MatchData states, otherwise null. For example, a null view reports and
        // schedules nothing.
        if (matchItemView == null || matchItemView?.visibility != View.VISIBLE) {
            EventTracker.reportUserList(if (state is MatchData) state.userList else null, false)
        }
        // RefreshRunnable runs on the view one second later, not during this call.
        matchItemView?.let { HandlerHook.viewPostDelay(it, RefreshRunnable(this), 1000L) }
    }

    override fun onLeaveState(state: MatchUiState) {
        // The report check runs before the view is made visible. A view that was GONE on leaving
        // therefore reports once and then becomes VISIBLE.
        if (matchItemView == null || matchItemView?.visibility != View.VISIBLE) {
            EventTracker.reportUserList(if (state is MatchData) state.userList else null, false)
        }
        matchItemView?.let { UiUtils.setVisibility(View.VISIBLE, it) }
    }

    /**
     * 将 battleInfo 分发给 MatchItemAbility
     */
    fun dispatchBattleInfo(battleInfo: BattleInfoResponse) {
        // This does the same routing as initMatchItemsWhenBattleStart, but resolves the ability
        // once.
        val ability = (widget.widgetCallback?.fragment ?: FragmentFinder.findFragment(widget.view))
            ?.vScope()
            ?.ability(IMatchItemAbility::class.java)
        if (ability != null) {
            ability.initData(battleInfo)
        } else {
            dataChannel?.wI0(
                BattleItemSyncEnterRoomChannel::class.java,
                battleInfo
            )
        }
    }

    override fun onMatchEvent(
        event: MatchEvent,
        callback: MatchEventCallback
    ) {
        when (event) {
            is BattleInfoEvent -> dispatchBattleInfo(event.battleInfo)
                .also {
                    // Battle info is always dispatched first. A status of 1 or 3 then runs the
                    // battle-start setup as well, so initData or the channel publish happens
                    // twice. A status of 2, or a null setting (status null), dispatches only once.
                    if ((event.battleInfo.setting?.status in listOf(
                            1,
                            3
                        ))
                    ) {
                        initMatchItemsWhenBattleStart(event.battleInfo)
                    }
                }
        }
    }

    override fun onAudienceWindowStateReady(
        battleInfo: BattleInfoResponse,
        callback: MatchEventCallback
    ) {
        Logger.logDebug("MatchItemComponent", "onAudienceWindowStateReady")
        // The AudienceReadyRunnable is posted to the main handler and runs later, so the battle
        // info and callback are used after this method returns.
        MainHandler.post(AudienceReadyRunnable(this, battleInfo, callback))
    }

    override fun onMatchTypeChanged(
        matchType: MatchType
    ) {
    }

    /**
     * 用户列表变化监听
     */
    override fun onUserListChanged(
        userList: List<CoHostUser>,
        oldUserList: List<CoHostUser>?
    ) {
        // Pruning needs a non-empty new list whose size differs from the old one, or no old list
        // at all. Old 3 and new 2 calls removeLeavedUsers with 2 ids; old 3 and new 3 with one
        // user swapped makes no call.
        if (userList.isNotEmpty() && (oldUserList == null || userList.size != oldUserList.size)) {
            val currentUserIds = userList.map { it.userId }
            val ability =
                (widget.widgetCallback?.fragment
                    ?: FragmentFinder.findFragment(widget.view))
                    ?.vScope()
                    ?.ability(IMatchItemAbility::class.java)
            ability?.removeLeavedUsers(currentUserIds)
        }
    }

    override fun onMatchInfoChanged(
        first: Int,
        second: Int,
        list: List<Money?>?,
        list1: List<CoHostUser?>?,
        list2: List<String?>?,
        list3: List<String?>?
    ) {
    }

    /**
     * These state, widget and data callbacks are accepted and ignored by this component.
     */
    override fun onStateChanged(state: MatchUiState) {}
    override fun onStateUpdate(state: MatchUiState) {}
    override fun onStateRefresh(state: MatchUiState) {}
    override fun onWidgetEvent(event: BaseEvent) {}
    override fun onDataEvent(message: BaseMessage) {}
}
