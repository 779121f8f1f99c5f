/*
 * Renders a chat card for a generated video. It shows a rounded, bordered cover image that opens
 * on click, and below it an avatar stack of the people featured in the video. While binding, it
 * also sends the generated-message event for the card's task and marks that task sent, so later
 * binds skip the send. Payload binds either rebind fully or do nothing. unBind and onBeforeDestroy
 * detach the click listener and reset the avatar stack to an empty config.
 */
package com.ss.android.ugc.aweme.theater.social.protocol

import X.AITheaterServiceLocator
import X.AssemBindable
import X.AttrResolver
import X.AvatarStackBuilder
import X.AvatarStackWidget
import X.AvatarStackWidgetInitializer
import X.CardMessageModel
import X.CircleOptions
import X.CoverClickCallback
import X.CoverImageInitializer
import X.DimenUtils
import X.DpConverter
import X.EmptyList
import X.ImageDisplayOptions
import X.ImageLoadTrackerListener
import X.ImageLoader
import X.ImageUrlList
import X.LayoutFillMode
import X.LazyFactory
import X.ListUtils3
import X.MapUtils2
import X.MessageCardMarker
import X.MessageWrapper4
import X.PayloadFlag
import X.PayloadItem
import X.SizedExtraViewType
import X.TaskReporter2
import X.TaskStatusHelper
import X.ViewHolder2
import X.ViewUtils
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tools.chat.data.VideoBlock

class AITheaterSocialGeneratedReusedUISlot :
    ReusedUISlotAssem<AITheaterSocialGeneratedReusedUISlot>(), AssemBindable<CardMessageModel> {
    /**
     * The sender is resolved once, when the slot is built. If the service is absent, sending is
     * skipped, but the status update and the sent report still run.
     */
    val messageSender = AITheaterServiceLocator.getService()?.getMessageSender()
    val coverImageDelegate = LazyFactory.create(CoverImageInitializer(this))
    val avatarStackDelegate = LazyFactory.create(AvatarStackWidgetInitializer(this))

    fun getCoverImageView(): SmartImageView {
        return coverImageDelegate.value as SmartImageView
    }

    override fun onBind(item: CardMessageModel) {
        val card = item.getCard()
        var coverUrl: String? = null
        if (card != null) {
            val taskInfo = card.taskInfo
            if (taskInfo != null) {
                val taskId = taskInfo.taskId
                // Report the send only once, while the task is in neither status 2 nor 3
                if (taskId != null && TaskStatusHelper.getTaskStatus(null, taskId, 1) != 2 &&
                    TaskStatusHelper.getTaskStatus(null, taskId, 1) != 3 && item is MessageCardMarker
                ) {
                    messageSender?.send(
                        taskId,
                        MapUtils2.mapOf(
                            Pair("msg_scene", "generated_message_send"),
                            Pair("message_uuid", (item as MessageWrapper4).getMessageState().holder.message.uuid)
                        )
                    )
                    // Status 2 fails the check above on any later bind, which keeps the send from
                    // repeating for this task id.
                    TaskStatusHelper.setTaskStatus(2, null, taskId)
                    val currentTaskInfo = card.taskInfo
                    val uuid = (item as MessageWrapper4).getMessageState().holder.message.uuid
                    val msgId = (item as MessageWrapper4).getMessageState().holder.message.msgId.toString()
                    val clientTaskId = currentTaskInfo?.clientTaskId
                    TaskReporter2.reportTaskSent(1, 0, uuid, msgId, clientTaskId)
                }
            }
            val video = card.videoCardContent?.video
            if (video != null) {
                // The cover is the first URL of the first video block's cover.
                val urlList = (ListUtils3.firstOrNull(video) as VideoBlock?)?.cover?.urlList
                if (urlList != null) {
                    coverUrl = ListUtils3.firstOrNull(urlList) as String?
                }
            }
        }
        val displayOptions = ImageDisplayOptions()
        // A 12dp corner radius is used for the image, the placeholder and the border, so all three
        // line up.
        displayOptions.cornerRadius = DpConverter.dpToPx(12)
        val circleOptions = CircleOptions(displayOptions)
        val placeholder = GradientDrawable()
        placeholder.cornerRadius = DpConverter.dpToPx(12)
        val context = this.context
        // The colour is 0 (transparent) when there is no context or the attribute does not
        // resolve.
        val placeholderColor = if (context != null) AttrResolver.resolveColor(2131100558, context) ?: 0 else 0
        placeholder.setColor(placeholderColor)
        // A null or empty URL starts no image request and shows only the placeholder.
        if (!coverUrl.isNullOrEmpty()) {
            // The start time goes to the tracker listener, so the load duration can be measured
            // from here.
            val startTime = System.currentTimeMillis()
            val request = ImageLoader.load(ImageUrlList(listOf(coverUrl)))
            request.circleOptions = circleOptions
            request.into(getCoverImageView())
            request.placeholder(placeholder)
            request.display(ImageLoadTrackerListener(item, card, coverUrl, startTime))
        } else {
            getCoverImageView().setPlaceholderImage(placeholder)
        }
        val coverImageView: View = getCoverImageView()
        // The 1dp stroke is matched by 1dp padding on every side, which keeps the image inside the
        // border.
        val border = GradientDrawable()
        border.shape = GradientDrawable.RECTANGLE
        border.cornerRadius = DpConverter.dpToPx(12)
        val strokeWidth = DimenUtils.round(DpConverter.dpToPx(1))
        val strokeColor = AttrResolver.resolveColor(2131100593, getCoverImageView().context)
        border.setStroke(strokeWidth, strokeColor ?: 0)
        coverImageView.background = border
        getCoverImageView().setPadding(
            DimenUtils.round(DpConverter.dpToPx(1)), DimenUtils.round(DpConverter.dpToPx(1)),
            DimenUtils.round(DpConverter.dpToPx(1)), DimenUtils.round(DpConverter.dpToPx(1))
        )
        ViewUtils.setOnClickListener(getCoverImageView(), CoverClickCallback(this, item, card))
        val firstVideo = card?.videoCardContent?.video
        // Only the first video block's cameo entries are read.
        val cameoInfos = if (firstVideo != null) (ListUtils3.firstOrNull(firstVideo) as VideoBlock?)?.cameoInfos else null
        // Avatar URLs of the people mentioned in the generated video
        val avatarUrls: List<String> = if (cameoInfos != null) {
            val urls = ArrayList<String>()
            // Entries that have no thumbnail URL are skipped, so the list can be shorter than
            // cameoInfos.
            for (info in cameoInfos) {
                val urlList = info.userBaseInfo?.avatar?.imageThumb?.urlList
                if (urlList != null) {
                    val url = ListUtils3.firstOrNull(urlList) as String?
                    if (url != null) {
                        urls.add(url)
                    }
                }
            }
            urls
        } else {
            EmptyList.INSTANCE
        }
        // The limit is 3 when the service or its settings are unavailable. It also sizes the extra
        // view.
        val showLimit = AITheaterServiceLocator.getService()?.getSettings()?.getAvatarShowLimit() ?: 3
        val config = AvatarStackBuilder()
        config.avatars(avatarUrls)
        config.avatarSizeDp(28)
        config.hollowContentSizePx(DimenUtils.round(DpConverter.dpToPx(10)))
        config.hollowIconSizePx(DimenUtils.round(DpConverter.dpToPx(6)))
        config.hollowOffsetPx(-DimenUtils.round(DpConverter.dpToPx(3.37)), -DimenUtils.round(DpConverter.dpToPx(0.09)))
        config.showLimit(showLimit)
        config.outlineWidthPx(DimenUtils.round(DpConverter.dpToPx(2)))
        config.overlapSizePx(DimenUtils.round(DpConverter.dpToPx(5.53)))
        config.extraViewType(SizedExtraViewType(showLimit))
        // The builder is finalized before the widget applies it.
        config.build()
        (avatarStackDelegate.value as AvatarStackWidget).applyConfig(config)
    }

    override fun onBeforeDestroy() {
        // Clearing the listener releases the click callback, which holds this slot, the item and
        // the card.
        ViewUtils.setOnClickListener(getCoverImageView(), null)
        (avatarStackDelegate.value as AvatarStackWidget).setConfig(AvatarStackBuilder())
        (avatarStackDelegate.value as AvatarStackWidget).refresh()
    }

    override fun onRecycled() {}

    override fun onDataChanged(data: Any?) {}

    /**
     * Any data is accepted. Type checks happen only in the casts during binding.
     */
    override fun canBindData(data: Any?): Boolean {
        return true
    }

    /**
     * With payloads, onBind runs once for each PayloadItem whose payload is an enabled
     * PayloadFlag. Two such flags mean two full binds, and none means no bind at all. Null or
     * empty payloads always give one full bind.
     */
    override fun bindWithPayloads(holder: ViewHolder2, payloads: List<*>?) {
        val item = holder as CardMessageModel
        if (payloads != null && !payloads.isEmpty()) {
            val payloadItems = ArrayList<PayloadItem>()
            for (payload in payloads) {
                if (payload is PayloadItem) {
                    payloadItems.add(payload)
                }
            }
            for (payloadItem in payloadItems) {
                val payload = payloadItem.payload
                if (payload is PayloadFlag && payload.enabled) {
                    onBind(item)
                }
            }
        } else {
            onBind(item)
        }
    }

    override fun getLayoutResId(): Int {
        return 2063925317
    }

    override fun onViewCreated(view: View) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the slot fills the row width and wraps its
        // content height.
        view.setTag(2131376813, LayoutFillMode.FIRST_ITEM_FILL_TOP)
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = -1
        layoutParams.height = -2
        ViewUtils.setLayoutParams(view, layoutParams)
    }

    /**
     * This does the same cleanup as onBeforeDestroy, so a recycled slot keeps no listener or
     * avatars from its last card.
     */
    override fun unBind() {
        ViewUtils.setOnClickListener(getCoverImageView(), null)
        (avatarStackDelegate.value as AvatarStackWidget).setConfig(AvatarStackBuilder())
        (avatarStackDelegate.value as AvatarStackWidget).refresh()
    }
}
