/*
 * Runs one list submission for a MessageListSubmitListAbilityImpl, using values captured in its
 * constructor. invoke consumes the scroll requests that are due, scrolls to the top, commits the
 * messages and power items, and handles the first commit once per ability. It then passes the
 * events to the load-more ability, calls beforeSubmitList on each adapter and reports timing. An
 * AssemViewModelScopeException anywhere in this sequence is logged, and the remaining steps are
 * skipped.
 */
package app.ui

import Y.ChatRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * Body of the deferred submit action: commits the new message list, scrolls
 * to the top if a pending scroll request is due, and notifies the adapters.
 */
class SubmitNewMessageListTask(
    val realticker: TimingRecorder,
    val listAbility: MessageListSubmitListAbilityImpl,
    val messages: ValueRef<List<ChatMessage>>,
    val powerItems: List<ListItem>,
    val isFirst: Boolean,
    val timestamp: LongValueRef,
    val permission: List<ChatEvent>,
    val perfTrace: PerfTrace,
) : LambdaBase(0), () -> Unit {
    override fun invoke() {
        try {
            realticker.mark("set_and_diff")
            val pending = listAbility.pendingScrollTimestamps
            var shouldScroll = false
            // Holding the queue's lock keeps the check-and-remove loop atomic against other
            // threads that lock the same object.
            synchronized(pending) {
                // Drop every scroll request that this submit already covers.
                while (listAbility.pendingScrollTimestamps.firstOrNull() != null &&
                    listAbility.pendingScrollTimestamps.first() <= timestamp.element
                ) {
                    // For example, with a queue of 100, 200 and 300 and a timestamp of 250, the
                    // loop removes 100 and 200, keeps 300 and sets shouldScroll.
                    listAbility.pendingScrollTimestamps.removeFirst()
                    shouldScroll = true
                }
            }
            if (shouldScroll) {
                // stopScroll comes first so that an ongoing fling does not move the list after the
                // jump to position 0 at offset 0; the scroll happens before the new data is
                // submitted.
                listAbility.getRecyclerView().stopScroll()
                listAbility.getLayoutManager().scrollToPositionWithOffset(0, 0)
            }
            listAbility.messageData.submit(messages.element)
            listAbility.powerItemData.value = powerItems
            ImLogApiHolder.get()?.log(
                4,
                "IM-Chatroom",
                "SubmistList committed size=${messages.element.size}"
                    + ", powerItemSize=${powerItems.size}"
                    + ", shouldScroll=$shouldScroll"
                    + ", isFirst=$isFirst"
                    + ", ts=${timestamp.element}",
            )
            val submitted = messages.element
            // The flag is set before the source check, so later submits skip this block even if
            // the check throws.
            if (!listAbility.firstCommitHandled) {
                listAbility.firstCommitHandled = true
                val source = listAbility.sessionInfo.source
                if (source != IdleSource) {
                    if (source !is ActiveSource) {
                        // A source that is neither IdleSource nor an ActiveSource throws
                        // UnknownStateException, while IdleSource posts nothing.
                        throw UnknownStateException()
                    }
                    HandlerHook.viewPost(listAbility.getRecyclerView(), ChatRunnable(source, submitted, listAbility, 12))
                }
            }
            // startTime is reset to now before the load-more and adapter callbacks run.
            realticker.startTime = System.currentTimeMillis()
            (listAbility.loadMoreAbility.value as LoadMoreAbility).onSubmitList(
                permission,
                AwS540S0100000_37_I1(listAbility, 610),
            )
            // Adapters are notified only after messageData and powerItemData hold the new values.
            val adapters = listAbility.configProvider.getPowerAdapters()
            for (adapter in adapters) {
                adapter.beforeSubmitList(messages.element, permission, powerItems)
            }
            realticker.mark("onSubmitListComplete")
            realticker.report(
                listAbility.pageAdapter.getTag(),
                powerItems.size,
                isFirst,
                listAbility.contentBinder.snapshot(),
                ProcessInfo.current(),
            )
            if (isFirst) {
                ImLogApiHolder.get()?.log(4, "IM-Chatroom", "First submit list completed")
            }
            // The perf trace is ended only when the steps finish normally; after the caught
            // exception, end is not called.
            DurationPerfMon.end(perfTrace, SubmitListComputationBody(isFirst, listAbility.pageAdapter.getTag()))
        } catch (ignore: AssemViewModelScopeException) {
            Logger.logError(ignore, "MessageListSubmitListAbilityImpl submitNewMessageList AccessViewModelAfterDestroyedException")
        }
    }
}
