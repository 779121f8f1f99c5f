/*
 * Renders a promotional bubble card in a reusable list slot. The title, subtitle button and banner
 * image come from the first bubble in IndependentAppBubbleRepository. Show and click events are
 * reported with conversation parameters read from the ChatContext that SupervisorLazy supplies.
 * onViewCreated looks up the views and styles their backgrounds once. onBind fills in the content
 * each time and sends the show event once per slot instance.
 */
package com.ss.android.ugc.aweme.im.messagelist.whee

import android.view.View
import app.ui.ActionButton
import app.ui.AssemDataProvider
import app.ui.AssemViewHolderExtension
import app.ui.CardDimens
import app.ui.ChatContext
import app.ui.DpConverter
import app.ui.EventServiceProvider
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.IndependentAppBubbleRepository
import app.ui.ItemModel
import app.ui.SingleChatSessionInfo
import app.ui.SupervisorLazy
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import java.util.Collections

class WheeBubbleDiversionMessageUiSlot :
    ReusedUISlotAssem<WheeBubbleDiversionMessageUiSlot>(),
    AssemViewHolderExtension {

    private val sessionLazy = SupervisorLazy<ChatContext>(
        checkSupervisorPrepared(),
        AssemDataProvider(this, ChatContext::class.java, null),
    )

    private var bannerView: SmartImageView? = null

    private var titleView: TuxTextView? = null

    private var subtitleView: ActionButton? = null

    /**
     * Once set it is never reset, not even in unBind or onRecycled, so a slot reused for later
     * binds reports the show event only once.
     */
    private var shown = false

    override fun onViewCreated(itemView: View) {
        bannerView = itemView.findViewById(2131402539)

        titleView = itemView.findViewById(2131402541)
        subtitleView = itemView.findViewById(2131402538)
        val context = itemView.context

        val cornerRadius = CardDimens.cornerRadius

        // The card background uses the shared card corner radius; the pill below uses 999dp,
        // larger than the view, so its ends are fully rounded.
        itemView.findViewById<View>(2131402540).background =
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.a25
                radius = cornerRadius
            }.build(context)

        itemView.findViewById<View>(2131402537).background =
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.a04
                radius = DpConverter.dpToPx(999.0f)
            }.build(context)

        itemView.findViewById<ActionButton>(2131402538).setActionListener {
        }

        ViewUtils.bindClickListener(
            View.OnClickListener {
                // eventParams is evaluated at click time, so the parameters reflect the session as
                // it is when the click happens.
                EventServiceProvider.get().sendEvent("ttsocial_chat_guide_card_click", eventParams)
            },
            itemView.findViewById<View>(2131402538),
        )

        ViewUtils.bindClickListener(
            View.OnClickListener {
                EventServiceProvider.get().sendEvent("ttsocial_chat_guide_card_click", eventParams)
            },
            itemView.findViewById<View>(2131402537),
        )
    }

    val eventParams: Map<String, String>
        get() {
            // With no session or no sessionInfo the events are still sent, only with an empty
            // parameter map.
            val session = sessionLazy.value ?: return emptyMap()
            val sessionInfo = session.sessionInfo ?: return emptyMap()
            val conversationId = sessionInfo.conversationId
            // to_user_id is filled only for SingleChatSessionInfo, from its fromUser uid; any
            // other session type, or a missing user, gives "".
            val contact = sessionInfo as? SingleChatSessionInfo
            val toUserId = contact?.fromUser?.uid ?: ""
            return mapOf(
                "chat_type" to "private",
                "conversation_id" to conversationId,
                "to_user_id" to toUserId,
                "scene" to "whee_bubble_diversion",
            )
        }

    override fun onBind(item: Any?) {
        val bubble = IndependentAppBubbleRepository.getFirstBubble()
        titleView?.let { textView ->
            val context = textView.context ?: return@let
            val appName =
                bubble?.appName?.trim()?.takeIf { it.isNotEmpty() } ?: "Whee"
            textView.text = context.getString(2131861063, appName)
            subtitleView?.text =
                context.getString(2131861064)
        }
        bannerView?.let { banner ->
            val url =
                bubble?.bottomCardBannerImageUrl?.trim()?.orEmpty().orEmpty()
            if (url.startsWith("http")) {
                ImageLoader.load(ImageUrlList(Collections.singletonList(url))).also { request ->
                    request.tag("whee_bubble_diversion_banner_card")
                    request.into(banner)
                    ViewUtils.bindRequest(request)
                }
            } else {
                banner.setImageDrawable(null)
            }
            // The show event is nested inside the banner block, so it is sent only when the banner
            // view was found.
            if (!shown) {
                shown = true
                EventServiceProvider.get().sendEvent(
                    "ttsocial_chat_guide_card_show",
                    eventParams,
                )
            }
        }
    }

    override fun unBind() {
    }

    /**
     * Accepts every item; onBind ignores the item and always reads the repository's first bubble.
     */
    override fun canBind(item: Any?): Boolean = true

    override fun onBindPayloads(holder: ItemModel, payloads: MutableList<Any?>) {
        // Payload updates trigger a full rebind and ignore the payload contents.
        onBind(holder)
    }

    override fun onRecycled() = Unit

    override fun onPayload(payload: Any?) = Unit

    override fun layoutId(): Int = R.layout.cxd
}
