/*
 * Handles a tap on a shared product card in a chat: it builds a deep link, opens it, and then logs
 * a product click event. Page type 1 goes to a group-buy landing page rebuilt from the card's page
 * parameters. Every other type goes to the product detail page, routed through the e-commerce
 * feature when one is present. buildShareUrl adds the IM share marker and a BTM source token to
 * either link. Logging runs after either branch, even when no page was opened.
 */
package com.ss.android.ugc.aweme.im.b2c.card

import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.ActivityResolver
import app.AnalyticsParams
import app.ChatMessage
import app.ConversationTypeRef
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.im.message.content.ShareProductContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListShareProductClickAbility
import com.ss.android.ugc.aweme.im.saas.host.api.feature.ecommerce.EcommerceFeature
import com.ss.android.ugc.aweme.im.sdk.ecommerce.EcommerceLogUtil

class DefaultShareProductClickHandler : MessageListShareProductClickAbility {
    companion object {
        @JvmStatic
        fun buildShareUrl(view: View, url: String): String {
            val uri = UriProtector.parse(url)
            val builder = uri.buildUpon().apply {
                appendQueryParameter("isIMShare", "true")
                appendQueryParameter("source_btm_token", BtmSDK.createJumpSourceBtmToken("c70785.d33188", PageFinder.via(view), null))
            }
            return builder.toString()
        }
    }

    override fun onShareProductClick(view: View, chatMessage: ChatMessage, shareProductContent: ShareProductContent) {
        if (shareProductContent.getPageType() == 1) {
            val builder = Uri.Builder().scheme("aweme")
                .authority("roma_redirect")
                .appendQueryParameter("spark_page", "group_buy_landing")

            val originParams = shareProductContent.getPageParams()
            val map = if (originParams.isBlank()) {
                emptyMap<String, List<String>>()
            } else {
                // The raw parameter string is given a fixed scheme and host so the Uri parser can
                // split it; each key keeps all of its values.
                val oldUrl = UriProtector.parse("aweme://page_params?$originParams")
                val keySet: Set<String> = UriProtector.getQueryParameterNames(oldUrl)

                keySet.associateWith { key ->
                    UriProtector.getQueryParameters(oldUrl, key)
                }
            }

            for ((key, value) in map) {
                // The landing page's own spark_page wins, so one in the stored params is dropped:
                // "a=1&a=2&spark_page=x" yields spark_page=group_buy_landing&a=1&a=2.
                if (key == "spark_page") {
                    continue
                }

                for (v in value) {
                    builder.appendQueryParameter(key, v)
                }
            }

            val url = buildShareUrl(view, builder.build().toString())
            SmartRouter.buildRoute(
                ActivityResolver.findActivity(view.context),
                url,
            ).open()
        } else {
            val queryParams = shareProductContent.getQueryParams()
            if (!queryParams.isNullOrEmpty()) {
                val url = ("aweme://ec/pdp$queryParams").let { base -> buildShareUrl(view, base) }

                val finalAction: () -> Unit = {
                    SmartRouter.buildRoute(
                        ActivityResolver.findActivity(view.context),
                        url
                    ).open()
                }

                // When the feature exists, it receives the open action as a callback along with a
                // group-chat flag and decides when to run it; without the feature, the page opens
                // directly.
                val ecommerceFeature = EcommerceFeature.instance
                if (ecommerceFeature != null){
                    val fromUserId = chatMessage.getSender().toString()

                    ecommerceFeature.openProductDetail(
                        chatMessage.getConversationId(),
                        fromUserId,
                        url,
                        finalAction,
                        chatMessage.getConversationType() == ConversationTypeRef.GROUP_CHAT
                    )
                } else {
                    finalAction.invoke()
                }
            }
        }

        // 日志上报
        val myEnterFrom = mutableMapOf<String, Any?>()
        val myEntranceInfo = EcommerceLogUtil.parseQueryParams(shareProductContent.getQueryParams())
        myEnterFrom.putAll(myEntranceInfo)
        myEnterFrom["page_name"] = "chat_im"
        myEnterFrom["source_page_type"] = ""
        myEnterFrom["entrance_form"] = "product_share_card"
        myEnterFrom["enter_from_info"] = "product_share_im"
        myEnterFrom["chat_type"] = EcommerceLogUtil.getChatType(chatMessage)
        myEnterFrom["conversation_id"] = chatMessage.getConversationId()
        myEnterFrom["from_user_id"] = chatMessage.getSender()
        myEnterFrom["to_user_id"] = EcommerceLogUtil.getToUserId(chatMessage)
        // is_receptor is 0 when the sender is the current user and 1 otherwise.
        myEnterFrom["is_receptor"] = if (TextUtils.equals(chatMessage.getSender().toString(),
                AnalyticsParams.getUserProvider().getCurUserId())
        ) {
            0
        } else {
            1
        }

        // cleanup
        if (myEnterFrom.containsKey("entrance_info")) {
            // Drops the entrance_info key that may have been copied in from the parsed query
            // params.
            myEnterFrom.remove("entrance_info")
        }

        // BTM 上报
        val btmReportParams = BtmSDK.createReportParams("c70785.d33188", PageFinder.via(view))
        // The BTM params are merged last, so their non-null values override any earlier key of the
        // same name; null values never overwrite.
        for ((key, value) in btmReportParams) {
            if (value != null) {
                myEnterFrom[key] = value
            }
        }

        AnalyticsParams.getEventReporter()
            .logEvent("tiktokec_product_click", EcommerceLogUtil.toReportParams(myEnterFrom))
    }
}
