/*
 * Handles forwarding of a message from the message list. It first decides whether the message may
 * be forwarded, then opens the share flow through the share message helper using the session given
 * at construction, and finally reports a share click event.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import X._01jG
import X.ChatMessage
import X.ImHostServices
import X.getService
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListForwardShareMessageAbility
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature
import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper
import kotlin.jvm.internal.AwS532S0100000_29_I1

class DefaultForwardShareMessageHandler(
    val fragment: Fragment,
    val sessionInfo: SessionInfo
) : MessageListForwardShareMessageAbility {

    override fun forwardShareMessage(view: View, driver: ChatMessage, content: BaseContent, template: BaseTemplate) {
        val shareFeature = ShareFeature.getInstance()
        // Non-card templates and a missing share feature both pass; canForward is consulted only
        // for an AwemeCardTemplate when the feature exists.
        val handledByShareFeature = template !is AwemeCardTemplate
            || shareFeature == null
            || shareFeature.canForward(view, driver)

        // A card that canForward rejects is dropped here, so nothing is shared and no event is
        // sent.
        if (!handledByShareFeature) return

        // If the helper service is absent the share is skipped, but the click event below is still
        // reported.
        IShareMessageHelper.getService()?.shareMessage(
            sessionInfo,
            view.context,
            content,
            template,
            driver,
            "forward",
            null,
            true,
            AwS532S0100000_29_I1(this, 581)
        )

        ImHostServices.getEventReporter().sendEvent(
            "click_share_button",
            _01jG<String, String>().apply {
                put("enter_from", "chat")
                put("enter_method", "forward")
            }
        )
    }
}
