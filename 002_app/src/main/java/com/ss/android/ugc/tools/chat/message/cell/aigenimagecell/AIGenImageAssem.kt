/*
 * Shows an AI-generated image message with a primary post button, a secondary save button and a
 * hint text. onBind takes the last generated image URL and the generation node from the item's
 * extras, wires both buttons to them, and starts observing that image through the common feature
 * API, with the collector targeting this assem. setLoading swaps the save button's icon for a
 * spinner and back. unBind cancels the observation and resets the loading flag, so the next bind
 * starts fresh. onViewCreated registers two slot configs before the base class sets up the view.
 */
package com.ss.android.ugc.tools.chat.message.cell.aigenimagecell

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.ActionButton2
import app.ui.AiChatSessionInfo
import app.ui.AiChatStrings
import app.ui.AiConfig
import app.ui.AiGenImageCellItem
import app.ui.AiGenResultHolder
import app.ui.AiImagineLog
import app.ui.AttrResolver
import app.ui.CommonFeatureApi
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FlowKt2
import app.ui.InputStrings
import app.ui.LaunchedJob
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LoadingDrawable
import app.ui.MessageActionListener
import app.ui.OnEachFlow
import app.ui.SlotConfig4
import app.ui.SourceCollector
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.tools.chat.message.cell.base.SkeletonLayoutContainerAssem
import java.util.Collections
import online.lihon.tiktok.R

class AIGenImageAssem : SkeletonLayoutContainerAssem<AiGenImageCellItem>() {

    val commonFeatureApiLazy: LazyValue = LazyFactory.lazy {
        InputContextInit.context.getInstance(
            AIChatContext::class.java
        ).get().commonFeatureApi
    }

    /**
     * Holds the collection of the image observation; it is kept across repeated binds and cleared
     * only in unBind.
     */
    var job: LaunchedJob? = null

    val primaryButtonLazy: LazyValue = LazyFactory.lazy {
        itemView.findViewById<ActionButton2?>(R.id.btn_apply)
    }
    val secondaryButtonLazy: LazyValue = LazyFactory.lazy {
        itemView.findViewById<ActionButton2?>(R.id.btn_download)
    }
    val hintViewLazy: LazyValue = LazyFactory.lazy {
        itemView.findViewById<TuxTextView?>(R.id.tv_created_image_hint)
    }

    val sessionInfoLazy: LazyValue = LazyFactory.lazy {
        InputContextInit.context.getInstance(AiChatSessionInfo::class.java).get()
    }

    val primaryButton: ActionButton2?
        get() = primaryButtonLazy.getValue() as ActionButton2?

    val secondaryButton: ActionButton2?
        get() = secondaryButtonLazy.getValue() as ActionButton2?

    override fun createSlot(): MessageActionListener = MessageActionListener(
        ListUtils.listOf(R.id.l04, R.id.tfh, R.id.v2y),
        Collections.singletonList(R.id.l04),
        Collections.singletonList(R.id.tfh),
    )

    override fun getLayoutId() = R.layout.aey

    /**
     * True while the save button shows the spinner, so a second setLoading(true) doesn't create
     * another one.
     */
    var loading: Boolean = false

    override fun onBind(item: AiGenImageCellItem) {
        super.onBind(item)

        if (item.isError) {
            // 报错时按配置决定是否隐藏本view
            if (AiConfig.get().isHidden()) {
                ViewUtils.setContentVisibility(View.GONE, contentView)
            } else {
                ViewUtils.setContentVisibility(View.VISIBLE, contentView)
            }
            // On error the buttons turn INVISIBLE and keep their space, while the hint goes GONE.
            primaryButton?.let { ViewUtils.updateViewVisibility(it, View.INVISIBLE) }
            secondaryButton?.let { ViewUtils.updateViewVisibility(it, View.INVISIBLE) }
            (hintViewLazy.getValue() as TuxTextView?)?.let { ViewUtils.updateTextViewVisibility(it, View.GONE) }
        } else {
            // 非报错就显示本view
            ViewUtils.setContentVisibility(View.VISIBLE, contentView)
            // Falls back to the default post icon when the session has no post button config.
            val icon =
                (sessionInfoLazy.getValue() as AiChatSessionInfo?)?.pageConfig?.appearance?.postButton?.icon ?: R.raw.icon_post

            val text =
                (sessionInfoLazy.getValue() as AiChatSessionInfo?)?.pageConfig?.appearance?.postButton?.text

            // A custom label makes the button wrap its content, capped at a maximum width.
            if (text != null) {
                primaryButton?.apply {
                    setText(text)
                    layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }.let {
                        ViewUtils.updateLayoutParams(this, it)
                    }
                    setMaxWidth(DimenUtils.pxToDp(DpConverter.dpToPx(300)))
                }
            }

            primaryButton?.setButtonStartIcon(
                icon
            )
            primaryButton?.let { ViewUtils.updateViewVisibility(it, View.VISIBLE) }
            secondaryButton?.let { ViewUtils.updateViewVisibility(it, View.VISIBLE) }
            (hintViewLazy.getValue() as TuxTextView?)?.let { ViewUtils.updateTextViewVisibility(it, View.VISIBLE) }

            // 生成图片的地址
            val images = (item.extras[AiGenResultHolder::class] as? AiGenResultHolder)
                ?.items
                ?.let { ListUtils3.lastOrNull(it) } //取最后一个
                ?.detail
                ?.urls
                ?.let { ListUtils3.lastOrNull(it) }


            // The generation node comes from the avatar payload of the same result holder.
            val node = (item.extras[AiGenResultHolder::class] as? AiGenResultHolder)
                ?.avatar?.payload as AIChatGenNode?

            primaryButton?.let { ViewUtils.setClickListener(it, null) }
            // Listeners are cleared before the check below, so a bind that returns early leaves
            // neither button with a previous item's action.
            secondaryButton?.let { ViewUtils.setClickListener(it, null) }

            // Both values are required. images is the last URL of the last result item; for
            // example, items [a, b] with b's urls [u1, u2] gives u2. If either value is missing,
            // the error is logged, the buttons stay visible without actions, and the hint text
            // isn't set.
            if (images == null || node == null) {
                AiImagineLog.logError(TAG, "onBind failure: originImageUrl=${images}, aiChatGenNode=${node}", null)
                return
            }

            primaryButton?.let { button ->
                ViewUtils.setClickListener(button) {
                    // Opens publishing for the node with this assem, the chosen URL and the source
                    // string chat.
                    PublishConstants.openPublishForImagine(
                        node,
                        this,
                        originImageUrl = images,
                        "chat")
                }
            }

            // Observation starts only when no job exists yet, so rebinding without unBind keeps a
            // single collection. The job stays null when the API is unavailable or observeImage
            // returns null.
            job = job
                ?: (commonFeatureApiLazy.getValue() as CommonFeatureApi?)?.observeImage(images)?.let {
                    FlowKt2.launchInKotlin(lifecycleScope, OnEachFlow(SourceCollector(this, null), it))
                }

            secondaryButton?.let { button ->
                ViewUtils.setClickListener(button) {
                    // Logs the save action before asking the API to save the same URL.
                    PublishConstants.savePhotoLogger?.log("action_save_photo_logs")
                    (commonFeatureApiLazy.getValue() as CommonFeatureApi?)?.savePhoto(images)
                }
            }
            (hintViewLazy.getValue() as TuxTextView?)?.setText(InputStrings.resolve(AiChatStrings.GENERATION_IMAGE_CREATED_TEXT))
        }
    }

    /**
     * Turning loading on installs and starts a new spinner drawable on the save button; turning it
     * off restores the download icon.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // When already loading, the running spinner is kept.
            if (loading) return
            val drawable = secondaryButton?.let { v ->
                v.context?.let { context ->
                    LoadingDrawable(context, R.raw.icon_spinner_thin).also {
                        secondaryButton?.setButtonStartIconDrawable(it)
                    }
                }
            }
            drawable?.start()
        } else {
            secondaryButton?.setButtonStartIcon(R.raw.icon_arrow_down_to_line)
        }
        loading = isLoading
    }

    override fun onViewCreated(view: View) {
        val config = SlotConfig4()
        // Both configs are added before super.onViewCreated, so they're in slotConfigs when the
        // base class sets up the view.
        PublishConstants.imagineConfig.invoke(config)
        slotConfigs.add(config)

        val config2 = SlotConfig4()
        PublishConstants.imagineConfig2.invoke(config2)
        slotConfigs.add(config2)

        super.onViewCreated(view)

        primaryButton?.apply {
            setIconTintColorRes(R.attr.zr)
            setTextColorRes(R.attr.zr)
            // Colors for the normal, pressed and disabled states; an unresolved attribute gives 0.
            val colors = IntArray(3)
            colors[0] = AttrResolver.resolveAttr(R.attr.cq, context) ?: 0
            colors[1] = AttrResolver.resolveAttr(R.attr.cc, context) ?: 0
            colors[2] = AttrResolver.resolveAttr(R.attr.ce, context) ?: 0
            setColorStates {
                colorNormal = colors[0]
                colorPressed = colors[1]
                colorDisabled = colors[2]
            }
            setTintEnabled(true)
        }
    }

    override fun unBind() {
        // Cancelling and clearing the job lets the next onBind start a new observation for its
        // image. Resetting loading keeps a later setLoading(true) from being skipped.
        job?.cancel(null)
        job = null
        loading = false
    }

    companion object {
        private const val TAG = "AIGenImageAssem"
    }
}
