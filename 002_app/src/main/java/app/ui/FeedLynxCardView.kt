/*
 * Card view that turns an AuctionCardModel into a LynxCardModel on bind and reacts to the Lynx
 * click event. A LynxCardView child is attached during construction with this view as its
 * listener. getContentShowParams reports an empty product id until bind has stored a card.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import app.callbacks.ViewRunnable

/**
 * Lynx 卡片-GoLiveCard
 */
class FeedLynxCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FeedCardView(context, attrs, defStyleAttr), FeedCardContract {

    @JvmField
    val avatarView: LynxCardView = LynxCardView(context).apply {
        setListener(this@FeedLynxCardView)
        this@FeedLynxCardView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    @JvmField
    var lynxCardModel: LynxCardModel? = null
    @JvmField
    var card: AuctionCardModel? = null

    override fun events(): Set<String> {
        return setOf("ec_lynx_card_click")
    }

    override fun unbind() {
        // do nothing
    }

    override fun getContentShowParams(): Map<String, String> {
        return mapOf(
            "product_id" to (card?.productId() ?: ""),
            "is_lynx" to "1",
        )
    }

    override fun bind(
        card: AuctionCardModel,
        playBackTime: Long,
        goLiveCard: GoLiveCard?,
        index: Int?,
    ) {
        // The card is stored before the schema check, so the product id is still reported even
        // when the schema is empty.
        this.card = card
        val schema = card.bffData?.cardConfig?.cardSchema.orEmpty()

        if (schema.isEmpty()) {
            Logger.logWarn("FeedLynxCardView schema is empty")
            lynxCardModel = null
            return
        }

        // With index 3, the trace id is ecommerce_fyp_lynx_card_3 and freqSeconds is 3. A null
        // index gives a trace id ending in null and freqSeconds 0. A non-numeric product id
        // becomes null.
        lynxCardModel = LynxCardModel(
            traceId = "ecommerce_fyp_lynx_card_$index",
            freqSeconds = index ?: 0,
            productId = card.productId()?.toLongOrNull(),
            schema = schema,
            endTime = playBackTime,
            null,
            null,
        )
    }

    override fun onEvent(event: JsEvent) {
        when (event.name) {
            "ec_lynx_card_click" -> {
                val params = event.params ?: return
                // Only a value of exactly 1 closes the card; a missing key reads as 0.
                val shouldClose = params.getInt("should_close_card", default = 0)
                val routePage = params.getObject("route_page")
                if (shouldClose == 1) {
                    // Both actions are posted to the view's queue rather than run inline. When
                    // both conditions hold, 203 is posted before 204.
                    HandlerHook.viewPost(this, ViewRunnable(this, 203))
                }
                if (routePage != null && routePage.getInt("page", default = 0) == 4) {
                    HandlerHook.viewPost(this, ViewRunnable(this, 204))
                }
            }
        }
    }
}
