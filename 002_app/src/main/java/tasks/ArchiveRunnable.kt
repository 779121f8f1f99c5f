/*
 * Bundles two unrelated tasks behind one Runnable, and run() picks one by taskIndex: 0 refreshes
 * an archive chat list page, 1 re-arms or cancels a rolling reply request. The payload and holder
 * fields are cast differently for each task, so their runtime types must match the index given at
 * construction. Task 0 needs a list of ListItem and an InboxArchivePageChatListAssem, and task 1
 * needs a TakoReplyDispatcher and a TakoRollingReplyRequester. scrollToTop is also reused as a
 * mode flag by task 1.
 */
package tasks

import app.ui.ExceptionFilter
import app.ui.ListItem
import app.ui.ListMode
import app.ui.MultiSelectAdapter
import app.ui.RequestState
import app.ui.TakoConfig
import app.ui.TakoReplyDispatcher
import app.ui.TakoRollingReplyRequester
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchivePageChatListAssem
import kotlin.jvm.internal.AwS397S0200000_32_I1

class ArchiveRunnable(
    @JvmField var payload: Any?,
    @JvmField var holder: Any?,
    @JvmField var scrollToTop: Boolean,
    @JvmField val taskIndex: Int
) : Runnable {
    override fun run() {
        // Any taskIndex other than 0 or 1 makes run() a no-op.
        when (taskIndex) {
            0 -> runTracedUpdateArchiveList()
            1 -> runTracedDispatchWaiting()
            else -> Unit
        }
    }

    /**
     * Prefixing the index tells instances apart in logs; for example, task 1 prints as "1_"
     * followed by the default object string.
     */
    override fun toString(): String = "${taskIndex}_${super.toString()}"

    fun runTracedUpdateArchiveList() {
        TraceLogger.begin("InboxArchivePageChatListAssem@c3eb.initSubscribe\$2\$1")
        try {
            updateArchiveList()
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed, so TraceLogger.end still runs; any other
            // throwable propagates and skips end.
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("InboxArchivePageChatListAssem@c3eb.initSubscribe\$2\$1")
    }

    fun runTracedDispatchWaiting() {
        TraceLogger.begin("ApiTakoReplySignalSource\$Task@869b.run\$1\$1")
        try {
            dispatchWaiting()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("ApiTakoReplySignalSource\$Task@869b.run\$1\$1")
    }

    fun updateArchiveList() {
        @Suppress("UNCHECKED_CAST")
        val items = payload as List<ListItem>?
        if (!items.isNullOrEmpty()) {
            for (item in items) {
                // Only the first MultiSelectAdapter item in switching mode triggers a state
                // update, and the break limits this to one setState per run.
                if (item is MultiSelectAdapter && item.isSwitchingMode()) {
                    val viewModel = (holder as InboxArchivePageChatListAssem).getArchivePageVM3()
                    viewModel.setState(AwS397S0200000_32_I1(null as ListMode?, viewModel, 104))
                    break
                }
            }
        }
        // Scrolling does not depend on the list contents; it happens whenever the flag is set and
        // the recycler view is present.
        if (scrollToTop) {
            (holder as InboxArchivePageChatListAssem).getRecyclerView()?.scrollToPosition(0)
        }
    }

    fun dispatchWaiting() {
        // Here scrollToTop selects a mode: when it is true, the signal is handed to
        // runOnMainThread and no timeout work is done.
        if (scrollToTop) {
            (payload as TakoReplyDispatcher).runOnMainThread.invoke((holder as TakoRollingReplyRequester).signal)
            return
        }
        val requester = holder as TakoRollingReplyRequester
        // A signal that has left WAITING is cancelled instead of re-armed.
        if (requester.signal.state != RequestState.WAITING) {
            requester.cancel()
            return
        }
        val dispatcher = payload as TakoReplyDispatcher
        val registered = dispatcher.pendingRequests[requester.signal.id]
        // This is an identity check: the timeout is re-armed only if this exact requester is still
        // registered for the signal id.
        if (registered === requester) {
            val delay = ((TakoConfig.delaySeconds.value as Number).toInt()) * 1000L
            // Removing before posting keeps at most one queued timeoutRunnable; for example, a
            // delaySeconds of 5 gives a 5000 ms delay.
            requester.dispatcher.handler.removeCallbacks(requester.timeoutRunnable)
            ViewUtils.postDelayed(
                delay,
                requester.dispatcher.handler,
                requester.timeoutRunnable
            )
        }
    }
}
