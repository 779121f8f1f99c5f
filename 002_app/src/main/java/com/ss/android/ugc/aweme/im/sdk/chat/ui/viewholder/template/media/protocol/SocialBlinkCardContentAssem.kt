/*
 * Renders the body of a social blink card: a square cover image with an optional rounded caption
 * pinned to the bottom. onViewCreated runs once per view. It styles the spinner and caption,
 * places the caption using the subclass's horizontal gravity, and sizes the card from the bubble's
 * measured width. renderCard runs on every bind. It sets the caption, then either shows the
 * placeholder or starts an image load for the first media URL from DMCameraFeature. The shared
 * coverState holds the last message uuid and normalized cover URL, so rebinding the same message
 * with the same URL skips the reload.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.ActualReceiver
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.BlinkCardErrorHandler
import app.ui.BlinkCardResetAction
import app.ui.BubbleSizeHelper
import app.ui.BubbleViewHolder
import app.ui.CallbackBundle
import app.ui.ChatContext
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.LazyValue
import app.ui.PayloadItem
import app.ui.RefreshPayload
import app.ui.ScaleType
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ServiceFactory
import app.ui.StoryRemixContent
import app.ui.StoryRemixSessionState
import app.ui.UrlModelConverter
import app.ui.UrlModelFactory
import app.ui.UrlNormalizer
import app.ui.ViewClipper
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.display
import app.ui.dp
import app.ui.scaleType
import app.ui.setLocalUri
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import kotlin.math.roundToInt
import online.lihon.tiktok.R

/**
 * 社交 Blink 卡片内容渲染 assem（封面/提示文案）。
 *
 * 子类实现 [getCoverGravity] 决定提示文案的水平位置。
 */
abstract class SocialBlinkCardContentAssem<T : StoryRemixContent, RECEIVER : ActualReceiver> :
    ReusedUISlotAssem<RECEIVER>(), AssemBindable, ScopeProvider {

    val chatContextLazy = LazyValue<ChatContext>(
        checkSupervisorPrepared(),
        ServiceFactory(this, ChatContext::class.java, null)
    )

    /**
     * May resolve to null. In that case onViewCreated skips all width and height sizing and keeps
     * the layout's own sizes.
     */
    val bubbleHolderLazy = LazyValue<BubbleViewHolder?>(
        checkSupervisorPrepared(),
        ServiceFactory(this, BubbleViewHolder::class.java, null)
    )

    /**
     * These lookups run on first access and read getContentView(), so they must not be touched
     * before the content view exists.
     */
    val cardContainer: Lazy<View> = lazy { getContentView().findViewById<View>(R.id.id_card_container) }
    val coverImageView: Lazy<SmartImageView> = lazy { getContentView().findViewById<SmartImageView>(R.id.id_cover_image) }
    val loadingSpinner: Lazy<TuxSpinner> = lazy { getContentView().findViewById<TuxSpinner>(R.id.id_loading_spinner) }
    val overlayView: Lazy<View> = lazy { getContentView().findViewById<View>(R.id.id_overlay) }
    val captionView: Lazy<TextView> = lazy { getContentView().findViewById<TextView>(R.id.id_caption) }

    // 记录当前封面对应的消息与地址，避免重复加载
    val coverStateLazy: Lazy<StoryRemixSessionState> =
        lazy { StoryRemixSessionState(coverImageView.value, overlayView.value) }

    val coverState: StoryRemixSessionState
        get() = coverStateLazy.value

    /**
     * 提示文案的水平对齐方向（Gravity 取值）。
     */
    abstract fun getCoverGravity(): Int

    override fun getLayoutResId(): Int = R.layout.cwo

    /**
     * This check and getParentScopes both name only ChatRoomScope. Keep the two in step when
     * changing the scope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun onReset() {}

    override fun onPreBind(item: Any?) {}

    override fun isBindable(item: Any?): Boolean = true

    override fun onViewCreated(view: View) {
        ViewClipper.clipToOutline(cardContainer.value)
        // If the color attribute does not resolve, the spinner tint falls back to 0.
        loadingSpinner.value.setAnimationRes(
            R.raw.icon_spinner_normal,
            AttrResolver.resolveColor(R.attr.nr, view.context) ?: 0
        )
        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.zz
        backgroundBuilder.cornerRadius = 20.dp
        captionView.value.background = backgroundBuilder.build(view.context)
        val caption = captionView.value
        val captionParams = caption.layoutParams as FrameLayout.LayoutParams
        // The subclass supplies only the horizontal part. For example, returning Gravity.START
        // gives START|BOTTOM, which pins the caption to the bottom-start corner.
        captionParams.gravity = getCoverGravity() or Gravity.BOTTOM
        ViewUtils.setLayoutParams(caption, captionParams)

        val ctx = view.context
        bubbleHolderLazy.value?.let { bubble ->
            val cardWidth = minOf(168.dp.roundToInt(), BubbleSizeHelper.measureWidth(ctx, bubble.message))
            val rootView = contentView
            val rootParams = rootView.layoutParams as ViewGroup.LayoutParams
            rootParams.width = cardWidth
            ViewUtils.setLayoutParams(rootView, rootParams)
            val container = cardContainer.value
            val containerParams = container.layoutParams as ViewGroup.LayoutParams
            containerParams.width = cardWidth
            containerParams.height = cardWidth
            ViewUtils.setLayoutParams(container, containerParams)
            captionView.value.maxWidth = cardWidth - 16.dp.roundToInt()
        }

        // A click anywhere on the content view is forwarded to coverState rather than handled
        // here.
        ViewUtils.setOnClickListener(View.OnClickListener { coverState.onContentClick() }, contentView)
    }

    override fun onBind(data: Any) {
        @Suppress("UNCHECKED_CAST")
        renderCard(data as T)
    }

    override fun unBind() {}

    /**
     * A null or empty payload list renders fully. A non-empty list renders once for each
     * RefreshPayload whose shouldRefresh is true; other payloads cause no render.
     */
    override fun onBindItem(item: ViewHolder2<*>, payloads: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val wrapper = item as T
        if (payloads != null && payloads.isNotEmpty()) {
            payloads.filterIsInstance<PayloadItem<*>>().forEach {
                val payload = it.payload
                if (payload is RefreshPayload && payload.shouldRefresh) {
                    renderCard(wrapper)
                }
            }
        } else {
            renderCard(wrapper)
        }
    }

    fun renderCard(item: T) {
        val caption = item.title
        // A blank title, meaning empty or whitespace only, hides the caption. The container's 20dp
        // bottom margin is then dropped as well.
        val captionVisible = caption.isNotBlank()
        captionView.value.text = caption
        ViewUtils.setVisibility(if (captionVisible) View.VISIBLE else View.GONE, captionView.value)
        val container = cardContainer.value
        val containerParams = container.layoutParams as FrameLayout.LayoutParams
        containerParams.bottomMargin = if (captionVisible) 20.dp.roundToInt() else 0
        ViewUtils.setLayoutParams(container, containerParams)

        val message = item.wrapper.content.message
        val messageId = message.uuid
        // The placeholder path is taken if the camera feature is absent, it returns no list, the
        // list is empty, or the first URL is empty.
        val fernServiceImpl = DMCameraFeature.prepareCamera()
        val mediaUrls = fernServiceImpl?.getConversationMedia(message)
        val resolvedCoverUrl = mediaUrls?.firstOrNull()?.takeIf { it.isNotEmpty() }
        if (mediaUrls == null || resolvedCoverUrl == null) {
            val emptyState = coverState
            // The uuid is recorded and the URL cleared, so a later bind of this message that does
            // have a URL will not match the skip check and will load.
            emptyState.messageUuid = messageId
            emptyState.coverUrl = null
            ViewUtils.setVisibility(View.GONE, emptyState.coverView)
            ViewUtils.setVisibility(View.VISIBLE, emptyState.placeholderView)
            return
        }
        val state = coverState
        val normalizedUrl = UrlNormalizer.normalize(resolvedCoverUrl)
        // Skips the load when the same message is rebound with the same non-empty normalized URL,
        // which avoids flicker and repeated requests on rebinds.
        if (normalizedUrl.isNotEmpty() && state.messageUuid == messageId && state.coverUrl == normalizedUrl) return
        state.messageUuid = messageId
        state.coverUrl = normalizedUrl
        ViewUtils.setVisibility(View.VISIBLE, state.coverView)
        ViewUtils.setVisibility(View.GONE, state.placeholderView)

        // The request is built from the whole URL list, while the local URI comes from the first
        // raw URL. The memory cache is disabled for this cover.
        val request = ImageLoader.load(UrlModelConverter.convert(UrlModelFactory.fromUrls(mediaUrls)))
        request.into(coverImageView.value)
        request.callerTag("social_blink_card_cover")
        request.memoryCacheEnabled = false
        request.scaleType(ScaleType.DEFAULT)
        request.setLocalUri(coverImageView.value.context, UriProtector.parse(resolvedCoverUrl))
        // Both callbacks capture the message id, so they can tell which message the load belonged
        // to.
        request.display(
            "social-blink-cover",
            CallbackBundle(
                BlinkCardResetAction(this, messageId),
                BlinkCardErrorHandler(this, message, messageId),
            ),
            message = message,
        )
    }
}
