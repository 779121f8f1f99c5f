/*
 * Handles clicks for several feed and live card components through one listener class. The kind
 * chosen at construction decides which static handler onClick runs, and target holds the object
 * that handler casts and acts on. Kinds 0 to 2 drive card actions: a delegate item click, a
 * not-interested removal, and a live card deletion with dislike reporting and analytics. Kinds 3
 * and 4 only invoke a stored Function0. Each constructor passes a fixed value (300, 1000 or 500)
 * to the DebouncedClickListener superclass, so that value depends on which constructor was used,
 * not on kind.
 */
package app.ui.click

import helpers.ActionCounter
import app.ui.AdDislikeEvent
import helpers.DebugLogger
import helpers.DebouncedClickListener
import helpers.EventBus4
import app.ui.EventFactory
import helpers.EventTracker
import app.ui.FeedbackReporter
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.ParamsResolver
import helpers.StringBuilderUtils

import android.view.View

import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.aweme.creation.fyp.common.ui.CreationFeedCardComponent
import com.ss.android.ugc.aweme.creation.fyp.onthisday.ui.OnThisDayCreationCardComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.live.sfv.special.LiveSfvPostContentComponent

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS432S0200000_36_I1

import alrelin.api.anchor.LiveFragmentDetail

open class ClickHandler3 : DebouncedClickListener {

    // Selects which click action this listener performs
    @JvmField
    val kind: Int

    /**
     * Set by every constructor. Its runtime type must match what the handler for kind expects, or
     * that handler's cast throws ClassCastException; for example, kind 2 needs a
     * LiveSfvPostContentComponent and kinds 3 and 4 need a Function0.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) : super(300L) {
        this.kind = kind
        this.target = target
    }

    constructor(callback: Function0<*>, kind: Int) : super(1000L) {
        this.kind = kind
        this.target = callback
    }

    constructor(callback: AwS432S0200000_36_I1, kind: Int) : super(500L) {
        this.kind = kind
        this.target = callback
    }

    /**
     * Final, so subclasses cannot change the dispatch; any kind outside 0 to 4 falls through to
     * the superclass onClick.
     */
    final override fun onClick(v: View?) {
        when (kind) {
            0 -> onCreationCardClick(this, v)
            1 -> onNotInterestedClick(this, v)
            2 -> onSfvDeleteClick(this, v)
            3 -> invokeCallbackClick(this, v)
            4 -> invokeCallbackIfPresentClick(this, v)
            else -> super.onClick(v)
        }
    }

    companion object {
        // CreationFeedCardComponent click, forwarded to its delegate
        @JvmStatic
        fun onCreationCardClick(handler: ClickHandler3, v: View?) {
            if (v == null) return
            val comp = handler.target as CreationFeedCardComponent
            // The delegate is called only when itemParams is non-null; otherwise the click does
            // nothing.
            comp.itemParams?.let { params ->
                comp.getDelegate().onItemClick(params)
            }
        }

        // OnThisDayCreationCardComponent not interested click
        @JvmStatic
        fun onNotInterestedClick(handler: ClickHandler3, v: View?) {
            if (v == null) return
            val comp = handler.target as OnThisDayCreationCardComponent
            DebugLogger.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("Not interested itemId=").append(comp.itemInfo.itemId)
                )
            )
            EventTracker.trackEvent(
                EventTracker.INSTANCE,
                comp.buildEventParams(),
                "not_interested"
            )
            // The Aweme comes from the component's params holder, which must hold VideoItemParams,
            // and the delete event is tagged as coming from not-interested.
            OnThisDayCreationCardComponent.postDeleteEvent(
                ((comp.paramsHolder?.params) as VideoItemParams).getAweme(),
                "FUNCTION_FROM_NOT_INTERESTED"
            )
            ActionCounter.count(127)
        }

        // LiveSfvPostContentComponent delete click
        @JvmStatic
        fun onSfvDeleteClick(handler: ClickHandler3, v: View?) {
            if (v == null) return
            val comp = handler.target as LiveSfvPostContentComponent
            // Post dislike for card
            EventBus4.post(
                AdDislikeEvent(
                    "homepage_hot", "FUNCTION_FROM_DEFAULT", "sfv_post_card_delete",
                    (ParamsResolver.resolve(comp) as VideoItemParams).getAweme()
                )
            )
            // Report delete
            val aweme: Aweme = (ParamsResolver.resolve(comp) as VideoItemParams).getAweme()
            FeedbackReporter.logDislike(aweme, "homepage_hot", true)
            // Clamp position
            val currentPos = (comp.getGalleryLayoutManager().currentPosition).let { if (it < 0) 0 else it }
            // The position that is logged and used for the lookup is the clamped one: a layout
            // manager position of -1 becomes 0, so the first fragment is used.
            Logger13.info(
                "LiveSfvPostContentComponent",
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("onHolderSelected - itemPosition: ").append(currentPos)
                )
            )
            // item may be null and the event below is still sent; Kotlin's toString on a null
            // value yields the text null, which then becomes the fragment_id and fragment_type.
            val item = ListUtils3.getOrNull(currentPos, comp.getCardData().getFragments()) as LiveFragmentDetail?
            // Analytics
            ActionCounter.count(122)
            val evt = EventFactory.create("livesdk_special_shaped_card")
            evt.param(122, "card_id")
            evt.param(UserService.getInstance().user().getCurrentUserId(), "user_id")
            evt.param("click", "action_type")
            evt.param("-1", "click_type")
            evt.param(comp.getCardData().getSubTitleStaringKey(), "card_info")
            evt.param(0, "is_video_play")
            evt.param(1, "is_uninsertion_card")
            evt.param("homepage_hot", "enter_from")
            evt.param((item?.fragmentId).toString(), "fragment_id")
            evt.param((item?.fragmentTypeNew).toString(), "fragment_type")
            // Sent before the adapter release that follows, so the card data is read first; the
            // release is skipped when cardAdapter is null.
            evt.send()
            // Release adapter
            comp.cardAdapter?.onDestroy()
        }

        /**
         * Invokes the callback even when v is null, unlike kind 4.
         */
        @JvmStatic
        fun invokeCallbackClick(handler: ClickHandler3, v: View?) {
            (handler.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun invokeCallbackIfPresentClick(handler: ClickHandler3, v: View?) {
            if (v != null) (handler.target as Function0<*>).invoke()
        }
    }
}
