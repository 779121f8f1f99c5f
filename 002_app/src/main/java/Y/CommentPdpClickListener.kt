/*
 * Handles taps on quick comments in a live room and on checkout in an AI product detail page,
 * choosing the handler by the type given at construction. For a quick comment, it sets link-mic
 * reason flags when they apply, notifies the widget, item and comment service, sends the comment
 * if a room exists, and then hides the widget. For checkout, it marks the fragment as checked out,
 * opens the SKU checkout if that service exists, and always logs the click.
 */
package Y

import android.view.View
import X.AiPdpEventLogger
import X.QuickCommentItem
import X.ServiceLocator7
import com.bytedance.android.live.ICommentService
import com.bytedance.android.live.LinkMicReasonCommentSourceChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent
import com.bytedance.android.livesdk.chatroom.viewmodule.QuickCommentWidget
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.model.AiPdpEnterParams
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.ui.CommerceAiPdpFragment
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.IShopifySkuCheckoutService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * owner and data must be a QuickCommentWidget and QuickCommentItem for type 0, and a
 * CommerceAiPdpFragment and AiPdpEnterParams for type 1.
 */
open class CommentPdpClickListener(var owner: Any?, var data: Any?, var sourceType: String?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
        }
    }
    companion object {
        @JvmStatic
        fun onClick0(inst: CommentPdpClickListener, view: View?) {
            var foundLinkParam = 0
            // Only source type "13" can attach a link-mic reason. The flag records whether the
            // channel value was set, so the finally block resets it only in that case.
            if (inst.sourceType == "13" && (inst.owner as QuickCommentWidget).canApplyLinkMicReason()) {
                foundLinkParam = 1
                ServiceLocator7.getService(IInteractService::class.java).setLinkParam("click_quick_msg", (inst.data as QuickCommentItem).content.text)
                (inst.owner as QuickCommentWidget).dataChannel.putValue(LinkMicReasonCommentSourceChannel::class.java, true)
            }
            // If any step here throws, finally still sets the channel value back to false, but the
            // exception propagates and the widget is not hidden.
            try {
                (inst.owner as QuickCommentWidget).onQuickCommentClick(inst.sourceType)
                (inst.data as QuickCommentItem).onItemClick()
                ServiceLocator7.getService(ICommentService::class.java).notifyQuickComment(inst.owner as QuickCommentWidget)
                val room = (inst.owner as QuickCommentWidget).room
                if (room != null) {
                    val item = inst.data as QuickCommentItem
                    val sourceType = inst.sourceType
                    val iCommentService = ServiceLocator7.getService(ICommentService::class.java)
                    val id = room.getId()
                    val content = item.content
                    val text = content.text
                    val textStarlingKey = content.textStarlingKey
                    // The sender tells which kind of quick comment was sent
                    val sender = when (sourceType) {
                        "1" -> ISendCommentEvent.Sender.QUICKEMOTECOMMENT
                        "2" -> ISendCommentEvent.Sender.QUICKSUBGIFTCOMMENT
                        "3" -> ISendCommentEvent.Sender.QUICKCOMMENTFIRSTGIFT
                        "5" -> {
                            // The sender is a shared constant, so its log arguments are cleared
                            // before the starling key is added; otherwise values from earlier
                            // sends would remain.
                            val ecSender = ISendCommentEvent.Sender.QUICK_COMMENT_EC
                            ecSender.logArgs.clear()
                            ecSender.logArgs.put("starling_key", item.content.textStarlingKey)
                            ecSender
                        }
                        "7" -> ISendCommentEvent.Sender.COMMENT_GAME_MOMENT
                        "8" -> ISendCommentEvent.Sender.COMMENT_GAME_MOMENT_HIGHLIGHT
                        "9" -> ISendCommentEvent.Sender.COMMENT_GAME_MOMENT_DEFEAT
                        "10" -> ISendCommentEvent.Sender.QUICK_COMMENT_GAME_MODERATOR_TIPS
                        else -> ISendCommentEvent.Sender.QUICKCOMMENT
                    }
                    iCommentService.sendComment(id, text, textStarlingKey, 2, sender)
                }
            } finally {
                if (foundLinkParam != 0) {
                    (inst.owner as QuickCommentWidget).dataChannel.putValue(LinkMicReasonCommentSourceChannel::class.java, false)
                }
            }
            val widget = inst.owner as QuickCommentWidget
            widget.dismissReason = 2
            // dismissReason is set to 2 in both branches; a widget that is not showing is marked
            // hidden without animating.
            if (!widget.isShowing()) {
                widget.onHiddenWithoutAnimation()
                return
            }
            widget.animateHide()
        }

        @JvmStatic
        fun onClick1(inst: CommentPdpClickListener, view: View?) {
            val fragment = inst.owner as CommerceAiPdpFragment
            fragment.hasClickedCheckout = true
            fragment.checkoutType = "auto"
            // The SKU id becomes an empty string when any step of the chain is null.
            val skuId = (inst.data as AiPdpEnterParams).nativeData?.pdpShopifyInfo?.shopifyId ?: ""
            val shopifyService = pluggableSpi(IShopifySkuCheckoutService::class.java)
            // Without the checkout service, no checkout opens, but the flags above stay set and
            // the click is still logged.
            if (shopifyService != null) {
                val context = (inst.owner as CommerceAiPdpFragment).requireContext()
                shopifyService.openSkuCheckout(context, (inst.data as AiPdpEnterParams).aweme, inst.sourceType, skuId, "feed_sku_checkout")
            }
            val params = inst.data as AiPdpEnterParams
            val aweme = params.aweme
            AiPdpEventLogger.logCheckoutClick("button", (inst.owner as CommerceAiPdpFragment).pageSource, params.refer, aweme)
        }
    }
}
