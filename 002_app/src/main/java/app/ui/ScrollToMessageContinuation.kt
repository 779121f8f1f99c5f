/*
 * Runs one step of scrolling the message list to an adapter position, as a coroutine body started
 * through its Function2 form. A missing or empty list ends the step. A position of -1 or past the
 * loaded items records state on MessageListScrollAbilityImpl and asks for more messages, up to a
 * retry limit. Otherwise it calls onStart and scrolls: TOP goes straight to the item, while MIDDLE
 * either smooth-scrolls or jumps and posts a runnable. Every return closes the trace section
 * opened at entry.
 */
package app.ui

import lambdas.ScrollRunnable

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager

import kotlin.jvm.internal.AwS147S0101000_35_I1

import X._03X3
import X._03X7

class ScrollToMessageContinuation(
    private val position: Int,
    private val scrollAbility: MessageListScrollAbilityImpl,
    private val onStart: Function0<Unit>?,
    private val alignment: ScrollAlignment,
    private val smooth: Boolean,
    private val onScrolled: Function1<Int, Unit>?,
    private val onFinished: Function0<Unit>?,
    completion: _03X3<*>?
) : _03X7(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1")
        SuspendMarker.get()
        ResultUtils.rethrowFailure(result)
        // A null or empty item list ends the step right after closing the trace, with no callback
        // invoked.
        val useList = scrollAbility.getComponent().getCurrentItems()
            ?: return Unit.also {
                TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1")
            }
        if (useList.isEmpty()) {
            return Unit.also {
                TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1")
            }
        }
        // Example: with 30 loaded items, position 30 or -1 takes this branch, while 29 scrolls.
        if (position == -1 || position >= useList.size) {
            val messageListScrollAbilityImpl = scrollAbility
            var retryCount = messageListScrollAbilityImpl.loadRetryCount
            // Callbacks and the smooth flag are stored only at count 0, so the pending fields keep
            // the values of the request that began the retries.
            if (retryCount == 0) {
                messageListScrollAbilityImpl.pendingOnStart = onStart
                messageListScrollAbilityImpl.pendingOnScrolled = onScrolled
                messageListScrollAbilityImpl.pendingOnFinished = onFinished
                messageListScrollAbilityImpl.pendingSmooth = smooth
            }
            // scrollStarted stays true while retries run. Counts 1 through 10 trigger loadMore;
            // the call that reaches 11 resets both fields and runs the stored pendingOnFinished.
            messageListScrollAbilityImpl.scrollStarted = true
            retryCount++
            messageListScrollAbilityImpl.loadRetryCount = retryCount
            // Give up after ten load-more rounds that did not bring the target into the list
            if (retryCount > 10) {
                messageListScrollAbilityImpl.scrollStarted = false
                messageListScrollAbilityImpl.loadRetryCount = 0
                messageListScrollAbilityImpl.pendingOnFinished?.invoke()
            } else {
                (messageListScrollAbilityImpl.loadMoreAbilityLazy.value as LoadMoreAbility?)?.loadMore()
            }
        } else {
            // In range: clear scrollStarted and run onStart before any scrolling.
            scrollAbility.scrollStarted = false
            if (onStart != null) {
                onStart.invoke()
            }
            if (alignment == ScrollAlignment.TOP) {
                val recyclerView: RecyclerView? = scrollAbility.getComponent().getRecyclerView()
                val messageListScrollAbilityImpl = scrollAbility
                val targetPosition = position
                val smoothScroll = smooth
                val callback = onScrolled
                // A plain jump is immediate, so onScrolled runs at once with the target position.
                // The smooth path hands the callback to CenterSmoothScroller instead.
                if (!smoothScroll) {
                    recyclerView?.scrollToPosition(targetPosition)
                    callback?.invoke(targetPosition)

                } else {
                    val layoutManager = messageListScrollAbilityImpl.getComponent().getRecyclerView()
                        .getLayoutManager()
                    // Smooth scrolling needs a ChatLinearLayoutManager; any other layout manager
                    // leaves the list where it is.
                    if (layoutManager is ChatLinearLayoutManager && layoutManager != null) {
                        layoutManager.startSmoothScroll(
                            CenterSmoothScroller(
                                targetPosition,
                                messageListScrollAbilityImpl.listDataSource.value as Context,
                                callback
                            ).apply {
                                this.scrollTargetPosition = targetPosition
                            }
                        )
                    }
                }
            } else if (alignment == ScrollAlignment.MIDDLE) {
                val layoutManager = scrollAbility.getComponent().getRecyclerView().getLayoutManager()
                // With another layout manager the MIDDLE case does nothing.
                if (layoutManager is ChatLinearLayoutManager) {
                    val chatLinearLayoutManager = layoutManager
                    val messageListScrollAbilityImpl = scrollAbility
                    val targetPosition = position
                    val callback = onScrolled
                    // Example: first visible 100 and target 108 gives 8, so it smooth-scrolls.
                    // Target 150 gives 50, so it jumps to 140 and posts ScrollRunnable. A target
                    // above the first visible item gives a negative difference and always
                    // smooth-scrolls.
                    if (targetPosition - chatLinearLayoutManager.findFirstVisiblePosition() <= 10) {
                        chatLinearLayoutManager.startSmoothScroll(
                            ContextSmoothScroller2(
                                messageListScrollAbilityImpl.listDataSource.value as Context,
                                AwS147S0101000_35_I1(targetPosition, callback, 20)
                            ).apply {
                                this.scrollTargetPosition = targetPosition
                            }
                        )
                    } else {
                        // Jump near the target first, then finish the scroll after the next layout pass
                        chatLinearLayoutManager.scrollToPosition(targetPosition - 10)
                        // ScrollRunnable gets the layout manager, onScrolled and the real target
                        // rather than the shifted one.
                        HandlerHook.viewPost(
                            messageListScrollAbilityImpl.getComponent().getRecyclerView(),
                            ScrollRunnable(
                                messageListScrollAbilityImpl,
                                chatLinearLayoutManager,
                                callback,
                                targetPosition,
                                0
                            )
                        )
                    }
                }
            }
        }
        return Unit.also {
            TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1")
        }
    }

    /**
     * Makes a fresh continuation with the same captured arguments and the given completion; the
     * value argument is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: _03X3<*>): _03X3<Unit> {
        return ScrollToMessageContinuation(
            position,
            scrollAbility,
            onStart,
            alignment,
            smooth,
            onScrolled,
            onFinished,
            completion
        ) as _03X3<Unit>
    }

    /**
     * Creates a new instance for completion p2 and runs its body directly with Unit as the result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as _03X3<*>) as ScrollToMessageContinuation)
            .invokeSuspend(Unit)
    }
}
