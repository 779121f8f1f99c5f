/*
 * Groups three UI tasks behind one Runnable chosen by kind. Kind 0 starts a smooth scroll of a
 * chat list to a position, kind 1 shows a timed bubble beside an anchor view in the comment
 * keyboard and records the showing, and kind 2 widens the touch area of a banner close view with a
 * TouchDelegate. The number slot holds the list position for kind 0, the earlier show count for
 * kind 1 and a height compared against the hit rect for kind 2. Each task is wrapped by a
 * companion method that sets TraceLogger begin and end marks and rethrows any Throwable that
 * ExceptionFilter does not report as handled.
 */
package runnables

import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.BannerHolder4
import app.ui.BubbleRegistry
import app.ui.ContextSmoothScroller2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExceptionFilter
import app.ui.PopupBuilder3
import app.ui.PopupConfig
import app.ui.PopupPosition
import app.ui.PopupViewHolder
import app.ui.SmoothScroller
import app.ui.TraceLogger
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.bottom.banner.InteractionType
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS147S0101000_35_I1

/**
 * Runnable shared by several call sites; [kind] selects which task runs.
 */
class ScrollBubbleHotAreaRunnable(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var number: Int,
    @JvmField val kind: Int,
) : Runnable {

    fun showEditImageBubble() {
        // Kind 1 expects first to be the PortraitInputKeyboard, second the anchor View, third a
        // Keva store and number the show count read earlier; with debugMatchByView set, nothing is
        // shown or stored.
        if ((first as PortraitInputKeyboard).keyboardVm.debugMatchByView) {
            return
        }
        // The bubble shows only when the anchor has a parent and its visibility is 0,
        // View.VISIBLE; a null host context also ends the task without storing anything.
        if ((second as View).parent != null && (second as View).visibility == 0) {
            val context = (first as PortraitInputKeyboard).hostContext
            if (context != null) {
                val keyboard = first as PortraitInputKeyboard
                val anchor = second as View
                val keva = third as Keva
                val shownCount = number
                // The bubble is built once and cached on the keyboard, so later runs reuse the
                // popup and the anchor it got at first build, even if a different anchor view is
                // passed.
                if (keyboard.editImageBubble == null) {
                    val builder = PopupBuilder3(context)
                    val config: PopupConfig = builder.config
                    config.anchorView = anchor
                    config.position = PopupPosition.END
                    // The bubble stays for 5000 ms and then dismisses itself.
                    config.durationMillis = 5000L
                    config.autoDismiss = true
                    builder.setTextRes(2131834094)
                    keyboard.editImageBubble = builder.build()
                }
                val bubble: PopupViewHolder? = keyboard.editImageBubble
                if (bubble != null) {
                    bubble.show()
                }
                val source: CommentContextSource? = keyboard.commentContextSource
                if (source != null) {
                    val feedItem: Aweme? = aweme(source)
                    if (feedItem != null) {
                        val aid: String? = feedItem.aid
                        if (aid != null) {
                            // The feed item's aid goes into the shared registry only when the
                            // source, the item and the aid are all present, while the Keva writes
                            // below happen either way.
                            BubbleRegistry.shownAwemeIds.add(aid)
                        }
                    }
                }
                keva.storeLong("edit_image_view_bubble_showtime", System.currentTimeMillis())
                // The count stored is the passed number plus one, so number 2 writes 3; the stored
                // value is not read again, so two runs holding the same number write the same
                // count.
                keva.storeInt("edit_image_view_bubble_showcount", shownCount + 1)
            }
        }
    }

    fun updateCloseHotArea() {
        // Kind 2 expects first to be the BannerHolder4, second the close view and third the view
        // that receives the TouchDelegate.
        val holder = first as BannerHolder4
        if (holder.interactionType == InteractionType.CLOSE) {
            val group: ViewGroup = holder.container
            var vertical = 0
            // The delegate is installed only when the interaction type is CLOSE and the close view
            // is the container's first child; otherwise nothing changes.
            if (group.getChildAt(0) === second as View) {
                val hitRect = Rect()
                (second as View).getHitRect(hitRect)
                // getHitRect gives bounds relative to the container, so shifting by the
                // container's left and top puts them in the container parent's coordinates, and
                // the TouchDelegate on third uses them as they are.
                hitRect.offset((first as BannerHolder4).container.left, (first as BannerHolder4).container.top)
                // Each side grows by half the gap up to 40 dp: if 40 dp is 120 px and the view is
                // 60 px wide, each side gains 30 px, and a wider view gains 0.
                var horizontal = (DimenUtils.roundToInt(DpConverter.dp2px(40)) - hitRect.width()) / 2
                if (horizontal < 0) {
                    horizontal = 0
                }
                // Vertical growth works the same way against number: number 100 and a 60 px tall
                // rect add 20 px above and below, and a negative result leaves vertical at 0.
                val verticalExtra = (number - hitRect.height()) / 2
                if (verticalExtra >= 0) {
                    vertical = verticalExtra
                }
                hitRect.left -= horizontal
                hitRect.right += horizontal
                hitRect.top -= vertical
                hitRect.bottom += vertical
                (third as View).touchDelegate = TouchDelegate(hitRect, second as View)
                (first as BannerHolder4).hotAreaView = third as View
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> runScrollToMessage(this)
            1 -> runShowEditImageBubble(this)
            2 -> runUpdateCloseHotArea(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runScrollToMessage(runnable: ScrollBubbleHotAreaRunnable) {
            TraceLogger.begin("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1\$1\$1")
            try {
                // Kind 0 expects first to be the MessageListScrollAbilityImpl, second its
                // ChatLinearLayoutManager and third an end callback; the context is read from the
                // ability's lazy holder.
                val ability = runnable.first as MessageListScrollAbilityImpl
                val position = runnable.number
                val layoutManager: RecyclerView.LayoutManager = runnable.second as ChatLinearLayoutManager
                val onEnd = runnable.third as Function1<*, *>
                val context = ability.contextLazy.value as Context
                val callback = AwS147S0101000_35_I1(position, onEnd, 20)
                val scroller: SmoothScroller = ContextSmoothScroller2(context, callback)
                // The target position is set before startSmoothScroll is called, and the same
                // position also goes to the callback object along with onEnd.
                scroller.scrollPosition = position
                layoutManager.startSmoothScroll(scroller)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1\$1\$1")
        }

        @JvmStatic
        fun runShowEditImageBubble(runnable: ScrollBubbleHotAreaRunnable) {
            TraceLogger.begin("PortraitInputKeyboard@283f.showEditImageBubble\$1")
            try {
                runnable.showEditImageBubble()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("PortraitInputKeyboard@283f.showEditImageBubble\$1")
        }

        @JvmStatic
        fun runUpdateCloseHotArea(runnable: ScrollBubbleHotAreaRunnable) {
            TraceLogger.begin("StandardBannerTailSlot@58c9.updateCloseHotArea\$2")
            try {
                runnable.updateCloseHotArea()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("StandardBannerTailSlot@58c9.updateCloseHotArea\$2")
        }
    }
}
