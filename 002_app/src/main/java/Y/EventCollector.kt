package Y

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import X.AIGroupShotExperiment
import X.AccountService2
import X.AutoDubbingServiceHolder
import X.AvatarHolder2
import X.BooleanHolder
import X.CellConverter
import X.CellSource
import X.ChatMessage2
import X.CollectionUtils
import X.CoroutineLauncher
import X.DiffableType
import X.Dispatchers2
import X.EmitCollector
import X.ExposureGuard
import X.ExposureType
import X.ImLogApiProvider
import X.IntBoxer
import X.ListFactory
import X.ListUtils3
import X.LongHolder
import X.MentionListState2
import X.NetworkStatus2
import X.NoticeFilterParams
import X.NoticeFilterState
import X.ObjectHolder
import X.PerfTraceToken
import X.PlusPanelDisabled
import X.PlusPanelParams
import X.PlusPanelTracker
import X.SubmitListCollector
import X.SubmitNewMessageListTask
import X.SubtitlePanel
import X.TaskScope
import X.TimingRecorder
import X.ToastBuilder
import X.ViewStateHolder2
import X.ViewUtils
import kotlin.jvm.internal.AwS243S0300000_21_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import com.ss.android.ugc.aweme.captionsheet.DMTranslationPanelFragment
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragment
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragmentV2
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM
import com.ss.android.ugc.aweme.im.pluspanel.impl.assem.PlusPanelPanelAssem
import com.ss.android.ugc.aweme.im.sdk.unreadindicator.UnreadIndicatorAssemV2
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationCreatorResultViewModel
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationWidgetContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AutoDubbingConsumptionLabelAssemV2
import java.util.UUID
import online.lihon.tiktok.R

// Collector shared by several screens: [which] picks the handler, [owner] and [target] are the objects it works on.
class EventCollector(
    @JvmField var owner: Any,
    @JvmField var target: Any,
    @JvmField val which: Int
) : EmitCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (which) {
            0 -> {
                val state = value as ViewStateHolder2
                (owner as SubtitlePanel).post(AwS571S0100000_37_I1(state, 22))
                val online = NetworkStatus2.isConnected()
                if (state.isTranslated) {
                    if (!online) {
                        val tb = ToastBuilder(target as PhotoTranslationPanelFragment)
                        tb.setTextRes(R.string.dms)
                        tb.show()
                    }
                } else if (!online) {
                    val tb = ToastBuilder(target as PhotoTranslationPanelFragment)
                    tb.setTextRes(R.string.dmr)
                    tb.show()
                }
            }

            1 -> {
                val state = value as ViewStateHolder2
                (owner as SubtitlePanel).post(AwS571S0100000_37_I1(state, 16))
                val online = NetworkStatus2.isConnected()
                if (state.isTranslated) {
                    if (!online) {
                        val tb = ToastBuilder(target as PhotoTranslationPanelFragmentV2)
                        tb.setTextRes(R.string.dms)
                        tb.show()
                    }
                } else if (!online) {
                    val tb = ToastBuilder(target as PhotoTranslationPanelFragmentV2)
                    tb.setTextRes(R.string.dmr)
                    tb.show()
                }
            }

            2 -> {
                val state = value as AvatarHolder2
                (owner as SubtitlePanel).post(AwS571S0100000_37_I1(state, 18))
                val online = NetworkStatus2.isConnected()
                if (state.isTranslated) {
                    if (!online) {
                        val tb = ToastBuilder(target as DMTranslationPanelFragment)
                        tb.setTextRes(R.string.dms)
                        tb.show()
                    }
                } else if (!online) {
                    val tb = ToastBuilder(target as DMTranslationPanelFragment)
                    tb.setTextRes(R.string.dmr)
                    tb.show()
                }
            }

            3 -> {
                val msgs = value as Pair<List<ChatMessage2>, Long>
                val ability = owner as MessageListSubmitListAbilityImpl
                val token = PerfTraceToken(0)
                val recorder = TimingRecorder()
                val firstTime = ability.idle
                ability.idle = false
                if (firstTime) {
                    ImLogApiProvider.get()?.log(4, "IM-Chatroom", "First submit list started")
                }
                val check = AwS540S0100000_37_I1(ability, 609)
                val operatorVm = ability.operatorVmProvider.value as MessageListOperatorVM
                val shouldProcess = operatorVm.isPending()
                if (!shouldProcess && !ability.submitting) {
                    if (!(check.invoke() as Boolean)) return
                }
                ability.submitting = true
                val queue = ability.pendingItems
                val collected = ListFactory.newBuilder()
                while (true) {
                    val next = queue.poll() ?: break
                    collected.add(next)
                }
                val pendingSnapshot = ListFactory.build(collected)
                DurationPerfMon.instance.record(token, true)
                val messageList = ObjectHolder<List<ChatMessage2>>()
                messageList.element = msgs.first
                val timestamp = LongHolder()
                timestamp.element = msgs.second
                val interceptedList = ObjectHolder<List<ChatMessage2>>()
                val dataSourceFactory = ability.listDataSource.provider()
                val dataSources = dataSourceFactory.invoke(
                    AwS243S0300000_21_I1(interceptedList, target as TaskScope, messageList, 7)
                ) as Iterable<CellSource>
                val converterList = ArrayList<CellConverter>(
                    CollectionUtils.sizeOrDefault(dataSources, 10)
                )
                for (cs in dataSources) {
                    converterList.add(cs.convert())
                }
                val sorted = ListUtils3.sortWith(ComparatorByType(4), converterList)
                recorder.startTime = System.currentTimeMillis()
                var currentList = messageList.element
                for (converter in sorted) {
                    currentList = converter.intercept(currentList)
                }
                interceptedList.element = currentList
                messageList.element = currentList
                recorder.mark("intercept")
                val batchId = UUID.randomUUID().toString()
                val registeredInterceptors = ArrayList<CellConverter>()
                // Each message goes to the first converter that accepts it and becomes the first item its factories build.
                val powerList: List<DiffableType?> = messageList.element
                    .mapIndexed { index, msg ->
                        var result: DiffableType? = null
                        for (converter in sorted) {
                            if (!converter.msgHandlerCheck.accepts(msg)) continue
                            if (ability.layoutOptions.enabled && ability.seenInterceptOrderings.add(converter.interceptOrdering)) {
                                registeredInterceptors.add(converter)
                            }
                            val factories = converter.dataSources()
                            var found = false
                            for (factory in factories) {
                                val item = factory.toListItem(messageList.element, msg, index, batchId)
                                if (item != null) {
                                    result = item
                                    found = true
                                    break
                                }
                            }
                            if (!found) {
                                throw IllegalStateException("There should be at least protocol to intercept!")
                            }
                            break
                        }
                        result ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                recorder.mark("to_power_item")
                if (registeredInterceptors.isNotEmpty()) {
                    CoroutineLauncher.launch(
                        Dispatchers2.instance.dispatcher(),
                        SubmitListCollector(ability, registeredInterceptors, null)
                    )
                    recorder.mark("register_cells")
                }
                val showIf = SubmitNewMessageListTask(
                    recorder, ability, messageList, powerList, firstTime, timestamp, pendingSnapshot, token
                )
                if (AIGroupShotExperiment.isEnabled()) {
                    if (firstTime) {
                        ViewUtils.postAtFront(
                            ability.handler.value, RunnableByKind(ability, powerList, showIf, 6)
                        )
                    } else {
                        ViewUtils.postAtTail(
                            ability.handler.value, RunnableByKind(ability, powerList, showIf, 7)
                        )
                    }
                } else {
                    val rv = ability.getListRecyclerView()
                    val state2 = rv.state
                    state2.submitList(powerList, TaskRunnable(showIf, 47))
                }
            }

            4 -> {
                val show = value as Boolean
                if (show) {
                    val conn = owner as NotificationWidgetContainer
                    val tab = conn.getTabAbility()
                    tab?.bindFilterState(conn.filterState.value as NoticeFilterState)
                    val tab2 = conn.getTabAbility()
                    if (tab2 != null) {
                        val vm = target as NotificationCreatorResultViewModel
                        tab2.applyFilter(
                            NoticeFilterParams(
                                vm.selectedIds,
                                conn.getResultModel()?.tabModel?.filterOptionList
                            )
                        )
                    }
                }
            }

            5 -> {
                val assem = owner as AutoDubbingConsumptionLabelAssemV2
                val params = target as VideoItemParams
                assem.setLabelVisible(assem.isAutoDubbingEnabled(params))
                val icon = if (AutoDubbingServiceHolder.get()?.shouldShowInfoIcon(params.aweme) == true) {
                    IntBoxer.box(R.raw.icon_info_circle)
                } else {
                    null
                }
                assem.updateTagIcon(icon)
                AutoDubbingServiceHolder.get()?.onLabelBound(params.aweme)
                val visible = if (assem.isStandalone) assem.standaloneVisible else assem.labelView.visibility == 0
                if (visible && !ExposureGuard.isBlocked()) {
                    AutoDubbingServiceHolder.get()?.logLabelEvent(
                        params.mEventType,
                        ExposureType.SHOW.value,
                        params.aweme.aid
                    )
                }
            }

            6 -> {
                val disabled = value is PlusPanelDisabled
                val gate = owner as BooleanHolder
                if (disabled) {
                    if (!gate.element) {
                        val host = target as PlusPanelPanelAssem
                        host.shownAt = SystemClock.elapsedRealtime()
                        host.panelShownReported = false
                        val pager = host.viewPager
                        host.pageIndex = if (pager != null) pager.currentItem else 0
                        val session = host.sessionInfo
                        val hasGuidance = host.guidanceStates.isNotEmpty()
                        val account = AccountService2.eventTracking()
                        PlusPanelTracker.logEvent(
                            "ttsocial_dm_plus_btn_click",
                            session,
                            account,
                            PlusPanelParams(hasGuidance, null)
                        )
                        host.reportPanelShow()
                    }
                } else if (gate.element) {
                    val host = target as PlusPanelPanelAssem
                    host.reportPanelExit()
                    host.panelShownReported = false
                }
                gate.element = disabled
            }

            7 -> {
                val indicator = owner as UnreadIndicatorAssemV2
                val list = target as RecyclerView
                if (value as Boolean) {
                    val mention = indicator.getIndicatorVm().state as MentionListState2
                    if (!mention.hasPendingRefresh) {
                        val pred = AwS540S0100000_37_I1(indicator, 1474)
                        val marker = UnreadIndicatorAssemV2.getIndexAtPosition(list, pred) ?: return
                        val lm = list.layoutManager as ChatLinearLayoutManager
                        val countAbove = lm.lastVisiblePosition() + 1
                        val indicatorVm = indicator.getIndicatorVm()
                        indicator.getSessionInfo()?.conversationId
                        indicatorVm.updateUnread(countAbove, marker)
                        list.addOnScrollListener(ScrollListener(pred, indicator, 1))
                    }
                }
            }
        }
    }
}
