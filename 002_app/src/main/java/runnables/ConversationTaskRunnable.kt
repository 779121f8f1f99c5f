/*
 * Runs one of three UI or data jobs, chosen by taskId, with each job wrapped by a companion
 * function that opens a trace section and rethrows only the throwables ExceptionFilter does not
 * swallow. Job 0 writes a conversation's user settings and sub-conversation into the handler's
 * store and may refresh its last message. Job 1 moves spans out of the shared CachedSpanStore and
 * binds them to a markdown view. Job 2 sets a suggestion title to one or two lines. Each job casts
 * the untyped slots to its own types, so the constructor arguments must match the taskId.
 */
package runnables

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.assem.TakoNewMarkdownAssem
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugItemCell
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import common.AbilityLocator
import common.CachedSpanStore
import app.ui.ChatMarkdownView
import app.ui.ConversationConfig
import app.ui.ConversationConfigFactory
import common.ElementRef
import common.ExceptionFilter
import app.ui.ExposureRecorder
import common.MarkdownClickListener
import app.ui.MarkdownLongClickListener
import common.MarkdownSpanBinder
import app.ui.MarkdownTapListener
import app.ui.MarkdownTextListener
import common.MessageOperatorHandler
import app.ui.SugItemData
import app.ui.TakoMarkdownFactory
import common.TraceLogger

public class ConversationTaskRunnable(
    @JvmField public var controller: Any?,
    @JvmField public var target: Any?,
    @JvmField public var cacheKey: String?,
    @JvmField public var data: Any?,
    @JvmField public val taskId: Int
) : Runnable {

    public companion object {
        @JvmStatic
        public fun runInitConversation(i: ConversationTaskRunnable) {
            TraceLogger.beginSection("MessageOperatorHandler@b589.initTako\$7")
            try {
                i.initConversation()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("MessageOperatorHandler@b589.initTako\$7")
        }

        @JvmStatic
        public fun runCarryCachedSpans(i: ConversationTaskRunnable) {
            TraceLogger.beginSection("TakoNewMarkdownAssem@242a.applyTakoCarryCachedSpans\$2")
            try {
                i.carryCachedSpans()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("TakoNewMarkdownAssem@242a.applyTakoCarryCachedSpans\$2")
        }

        @JvmStatic
        public fun runUpdateLineLimit(i: ConversationTaskRunnable) {
            TraceLogger.beginSection("TakoContainerSugItemCell@3505.onBindItemView\$1\$1")
            try {
                i.updateLineLimit()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.endSection("TakoContainerSugItemCell@3505.onBindItemView\$1\$1")
        }
    }

    public fun initConversation() {
        // This job needs controller to be a MessageOperatorHandler, data a ConversationInfo and
        // target an ElementRef; any other types throw ClassCastException, which the wrapper then
        // filters.
        val handler = controller as MessageOperatorHandler
        val info = data as ConversationInfo
        val settings = info.conversationUserSettings
        // cacheKey and the ElementRef's element go first; the fifth argument is fixed at 1 and the
        // last at false.
        handler.storeProvider.provide().updateUserSettings(
            ConversationConfig(
                cacheKey, (target as ElementRef).element,
                settings.showedDisclaimerPopup, settings.acceptedDisclaimerPopup, 1,
                settings.showedMemoryGuidePopup, settings.switchStatus, settings.sendUser,
                info.botId, info.botSource, false
            )
        )
        val store = handler.storeProvider.provide()
        // A null subConversationId is stored as an empty string; readCursor is passed both inside
        // the config and to the factory.
        store.insertSubConversation(
            ConversationConfigFactory.create(
                SubConversationConfig(
                    false, info.conversationId, info.subConversationId ?: "", info.conversationTitle, 0, 0L,
                    info.readCursor, 0L, info.unreadCount, info.latestMessageTime, info.relatedVideo, 5
                ),
                info.readCursor, 2
            )
        )
        val lastMessage = info.lastMessage
        if (lastMessage != null) {
            // The lookup is by uuid, so the result is the handler's own copy rather than the
            // incoming lastMessage.
            val cachedMessage = handler.findMessageByUuid(lastMessage.uuid)
            // Card messages are only refreshed while the cached copy has no resolved card yet
            if (MessageOperatorHandler.isCardMessage(lastMessage) && cachedMessage != null) {
                val feed = cachedMessage.getMixFeed()
                // For example, a cached card whose feed has cardType -1 goes on to the update,
                // while cardType 3 or a null feed returns without touching the message. Non-card
                // messages, and card messages with no cached copy, always reach the update.
                if (feed == null || feed.cardType != -1) {
                    return
                }
            }
            lastMessage.extra = lastMessage.extra
            // Card messages get status 5 and all others 6 before the update is called with both
            // flags false.
            lastMessage.status = if (MessageOperatorHandler.isCardMessage(lastMessage)) 5 else 6
            handler.updateMessage(lastMessage, false, false)
        }
    }

    public fun carryCachedSpans() {
        // A view with no parent is detached, so nothing is bound and the cached spans stay in the
        // store.
        if ((controller as ChatMarkdownView).parent == null) {
            return
        }
        val assem = target as TakoNewMarkdownAssem
        // Only apply spans cached for the message the card currently shows
        if (assem.getCardAbility()?.getCurrentMessage()?.uuid != cacheKey) {
            return
        }
        // A released assem still has its cached entry removed, so the spans are not left in the
        // store, and its carrying flag is cleared.
        if (assem.isReleased) {
            val key = cacheKey
            if (key != null) {
                CachedSpanStore.spans.remove(key)
            }
            assem.isCarryingCachedSpans = false
            return
        }
        // The finally clears isCarryingCachedSpans on every path below, including a null key,
        // missing spans and exceptions during binding.
        try {
            val key = cacheKey ?: return
            // remove takes the spans out of the store, so a second run for the same key finds
            // nothing and returns.
            val spans = CachedSpanStore.spans.remove(key) ?: return
            // Each listener gets its own AbilityLocator.findScope(assem) lookup on the same assem.
            MarkdownSpanBinder.bind(
                controller as ChatMarkdownView,
                spans,
                TakoMarkdownFactory.createEventListener(AbilityLocator.findScope(assem)),
                MarkdownClickListener(AbilityLocator.findScope(assem)),
                MarkdownLongClickListener(AbilityLocator.findScope(assem)),
                MarkdownTapListener(AbilityLocator.findScope(assem)),
                MarkdownTextListener(AbilityLocator.findScope(assem)),
                ExposureRecorder(AbilityLocator.findScope(assem))
            )
            // data must be a Map here; if the cast fails, the spans are already bound and the flag
            // is still cleared by the finally.
            assem.applyCachedExtras(data as Map<*, *>)
        } finally {
            assem.isCarryingCachedSpans = false
        }
    }

    public fun updateLineLimit() {
        val textView = controller as TuxTextView
        // A detached view keeps whatever line settings it had.
        if (textView.parent != null) {
            val paint = (target as TakoContainerSugItemCell).titleView?.paint
            val measureText = if (paint != null) {
                // cacheKey holds the title text in this job and must be non-null whenever the
                // title has a paint.
                val text = cacheKey!!
                paint.measureText(text, 0, text.length)
            } else {
                0.0f
            }
            // Example: width 300 with 16 padding on each side gives 268; a title measuring 280
            // does not fit, so it gets 2 lines unless singleLine is set. A null paint measures 0,
            // so the title always gets 1 line.
            val availableWidth = textView.width - textView.paddingStart - textView.paddingEnd
            // Two lines only when the text does not fit and single-line mode is off
            val lines = if (!(data as SugItemData).sugItem.displayConfig.singleLine && !(measureText <= availableWidth)) {
                2
            } else {
                1
            }
            // Both the maximum and the exact line count are set, so the cell keeps the same height
            // when the text is shorter.
            textView.setMaxLines(lines)
            textView.setLines(lines)
        }
    }

    /**
     * Any taskId other than 0, 1 or 2 does nothing.
     */
    override public fun run() {
        when (taskId) {
            0 -> runInitConversation(this)
            1 -> runCarryCachedSpans(this)
            2 -> runUpdateLineLimit(this)
            else -> return
        }
    }

    /**
     * The taskId prefix tells tasks apart in logs, since the rest is the default identity string.
     */
    override public fun toString(): String {
        return "${taskId}_${super.toString()}"
    }
}
