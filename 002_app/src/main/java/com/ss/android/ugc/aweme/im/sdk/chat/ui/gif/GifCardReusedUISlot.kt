/*
 * Renders a GIF or sticker chat bubble inside a reusable UI slot. onBind chooses placeholder
 * handling from the content type, then tries bindGiphyResource. That method looks up a resource
 * for the message through the light-interaction platform service and hands sizing and drawing to
 * that service's renderer. Only when it fails and a ChatContext holder exists does onBind fall
 * back to loading the content URL, with analytics extras, through ImageLoadHelper. serviceMode
 * decides whether the platform service comes from platformLazy or from the storyService cache, and
 * updateCornerRadius runs at the end of every full bind and on payload refreshes that ask for it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.gif

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttachStateDispatcher
import app.ui.AvatarImageView2
import app.ui.BubbleViewHolder
import app.ui.CallerPage
import app.ui.ChatContext
import app.ui.ChatMessage2
import app.ui.CommentGroupView
import app.ui.DefaultVMStateFactory
import app.ui.DefaultVMStoreOwner
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GifCardItem
import app.ui.GifCardSizeCalculator
import app.ui.GifRefreshPayload
import app.ui.HolderFinder
import app.ui.HolderLazy
import app.ui.IMAnalyticsUtilFactory
import app.ui.ImageLoadHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LightInteractionService
import app.ui.LightInteractionServiceMode
import app.ui.MainThreadExecutor6
import app.ui.MessageConverter2
import app.ui.MessageItem
import app.ui.MessageUtils
import app.ui.PanelStateArgsAcceptor
import app.ui.PayloadItem
import app.ui.PressLatencyTracker
import app.ui.RoundingParams2
import app.ui.ScaleTypes
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.StickerSpace
import app.ui.StickerType2
import app.ui.StoryRemixClickCallback
import app.ui.StoryRemixLightInteractService
import app.ui.StringBuilderUtils
import app.ui.StringEmptyChecker
import app.ui.StringResolver3
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageOnScreenAnalyticsAbility
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.views.RoundingCornerLayout
import online.lihon.tiktok.R

/**
 * Declares the chat-room scope as its only parent scope in both checkParentScope and
 * getParentScopes, and accepts every item because canHandle returns true.
 */
class GifCardReusedUISlot : ReusedUISlotAssem<GifCardReusedUISlot>(), AssemBindable, ScopeProvider {

    /**
     * Caches the platform service for bindGiphyResource when serviceMode is zero or more; it is
     * filled on first use, and a null lookup leaves it null so the next bind tries again.
     */
    var storyService: StoryRemixLightInteractService? = null

    /**
     * Read once at construction; a negative value makes the service come from platformLazy, which
     * exists only in that case, instead of from the storyService cache.
     */
    val serviceMode: Int = LightInteractionServiceMode.mode

    /**
     * onViewCreated returns early without wiring the view when this holder resolves to null.
     */
    val contentHolder2 = HolderLazy<BubbleViewHolder>(
        checkSupervisorPrepared(),
        HolderFinder(this, BubbleViewHolder::class.java, null)
    )
    /**
     * onBind runs the fallback image load only when this resolves to a ChatContext, whose session
     * supplies the conversation id for the chat_type extra.
     */
    val stickerHolder = HolderLazy<ChatContext>(
        checkSupervisorPrepared(),
        HolderFinder(this, ChatContext::class.java, null)
    )

    /**
     * Null whenever serviceMode is zero or more, so bindGiphyResource dereferences it only under
     * the same negative-mode check.
     */
    val platformLazy: LazyValue<ILightInteractionPlatformService?>? =
        if (serviceMode < 0) LazyFactory.of { LightInteractionService.get()?.getPlatformService() } else null

    /**
     * Both lazies cache their lookups, so repeated binds reuse the same container and image view
     * without searching again.
     */
    val viewLazy: LazyValue<View> = LazyFactory.of { getContainerView() }
    val imageViewLazy: LazyValue<AvatarImageView2> =
        LazyFactory.of { getContainerView().findViewById<AvatarImageView2>(R.id.f4d) }

    /**
     * Receives the message tagged "sticker_store" on each bind of non-null content, before any
     * image work starts.
     */
    val latencyTracker = PressLatencyTracker()

    private val panelStateVM: PanelStateViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProducer(this, PanelStateViewModel::class),
        DefaultVMStoreOwner,
        DefaultVMStateFactory,
        { PanelStateViewModel::class.java.name },
        PanelStateArgsAcceptor,
        null,
        true
    )

    /**
     * One callback instance serves three roles: it handles container taps, it is passed to the
     * renderer in bindGiphyResource, and it is passed to ImageLoadHelper in the fallback path.
     */
    val storyCallback = StoryRemixClickCallback(this)

    /**
     * Wiring done once per created view: it sets a fixed 32dp width on one child, points the
     * comment group at two ids, adds an attach-state dispatcher, sets the "GIF" accessibility
     * label and routes container clicks to storyCallback.
     */
    override fun onViewCreated(contentView: View) {
        val ui = contentHolder2.value ?: return
        ui.view.findViewById<View>(R.id.opn).layoutParams.width = DimenUtils.roundToPx(DpConverter.dpToPx(32))
        ui.view.findViewById<CommentGroupView>(R.id.f5m)
            ?.setReferencedIds(intArrayOf(R.id.arp, R.id.f4d))
        getContainerView().addOnAttachStateChangeListener(AttachStateDispatcher(this, 11))
        getContainerView().contentDescription = "GIF"
        val view2 = getContainerView()
        ViewUtils.setClickListener(View.OnClickListener { v -> storyCallback.onClick(v) }, view2)
    }

    override fun onViewAppear() {
    }

    override fun onViewDismiss(item: Any?) {
    }

    override fun canHandle(item: Any?): Boolean = true

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun onBindPayloads(item: ViewHolder2, payloads: List<*>?) {
        // Any item other than a GifCardItem makes this cast throw ClassCastException.
        item as GifCardItem
        // A null or empty payload list means a full rebind; otherwise the image is not reloaded
        // and only the corners may change.
        if (payloads.isNullOrEmpty()) {
            onBind(item)
            return
        }
        payloads.filterIsInstance<PayloadItem>().forEach {
            val element = it.payload
            // return@forEach skips only this payload, so later GifRefreshPayload entries in the
            // list are still handled.
            if (element !is GifRefreshPayload) return@forEach
            if (element.refreshCorner) {
                updateCornerRadius(item.content)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.cp9

    override fun onBind(item: Any) {
        onBind(item as GifCardItem)
    }

    fun onBind(item: GifCardItem) {
        // Content comes from the slot's current holder item, not from the parameter, while the
        // corner update at the end uses the parameter's content.
        val content = (contentHolder?.item as GifCardItem).content

        // Types 500 and 501 only clear layer 1; every other type, null content included, also
        // prefetches the sticker store and sets the placeholder drawable.
        if (content != null && (content.type == 500 || content.type == 501)) {
            getImageView().hierarchy?.setLayerImage(null, 1)
        } else {
            IMStickerApi.get().imStickerStoreService.prefetch()
            val mPlaceHolderIcon = getContainerView().context.getDrawable(R.drawable.cf8)
            getImageView().hierarchy?.setLayerImage(null, 1)
            // After 100 ms the placeholder is applied again, but only if the image view is still
            // attached to a window at that moment.
            MainThreadExecutor6.postDelayed(100L, Runnable {
                if (getImageView().isAttachedToWindow) {
                    getImageView().hierarchy?.setPlaceholderImage(mPlaceHolderIcon, ScaleTypes.FIT_CENTER)
                }
            })
            getImageView().hierarchy?.setPlaceholderImage(mPlaceHolderIcon, ScaleTypes.FIT_CENTER)
        }

        // With null content the image controller is dropped, so only the hierarchy's layers and
        // placeholder remain.
        if (content == null) {
            getImageView().controller = null
        } else {
            latencyTracker.track(MessageConverter2.toMessage(contentHolder?.item as MessageItem?), "sticker_store")
            // Visibility 0 is View.VISIBLE; the view is made visible and fully opaque before
            // either load path runs.
            ViewUtils.setVisibility(0, getImageView())
            ViewUtils.setAlpha(getImageView(), 1.0f)
            // The fallback load below runs only when a ChatContext exists and bindGiphyResource
            // returns false both times; if either call returns true, the renderer has already
            // bound the image.
            if (!bindGiphyResource(this, MessageConverter2.toMessage(contentHolder?.item as MessageItem?), getImageView())) {
                val stickerCtx = stickerHolder.value
                if (stickerCtx != null &&
                    !bindGiphyResource(this, MessageConverter2.toMessage(contentHolder?.item as MessageItem?), getImageView())
                ) {
                    getImageView().hierarchy.setActualImageScaleType(ScaleTypes.CENTER_CROP)
                    val size = sizeCalculator.calculateGifSize(
                        content.width,
                        content.height,
                        content.imageType
                    )
                    // Clamping at zero keeps a negative size from the calculator out of resize and
                    // the extras; a computed width of -1, for example, becomes 0.
                    val imageHeight = size.height.coerceAtLeast(0)
                    val imageWidth = size.width.coerceAtLeast(0)
                    StringResolver3.resize(imageWidth, imageHeight, viewLazy.value)
                    val defaultSpace = StickerSpace.ANIMATED_STICKER
                    // Every key is always written: stickerId null gives an empty resource_id, a
                    // missing ability gives "0" and a missing analytics util or chat type gives an
                    // empty chat_type.
                    val extraParams = LinkedHashMap<String, String>()
                    extraParams["resource_id"] = content.stickerId ?: ""
                    extraParams["view_width"] = imageWidth.toString()
                    extraParams["view_height"] = imageHeight.toString()
                    val ability = AbilityLocator.find(
                        AbilityLocator.ownerOf(this),
                        MessageOnScreenAnalyticsAbility::class.java,
                        null
                    )
                    // A null uuid is checked against the first-screen ability as an empty string.
                    val isFirstScreen = if (ability != null) {
                        val uuid = MessageConverter2.toMessage(contentHolder?.item as MessageItem?).uuid
                        if (ability.isOnFirstScreen(uuid ?: "")) "1" else "0"
                    } else {
                        "0"
                    }
                    extraParams["is_first_screen"] = isFirstScreen
                    var chatType = ""
                    val analyticsUtil = IMAnalyticsUtilFactory.get()
                    if (analyticsUtil != null) {
                        val type = analyticsUtil.getChatType(stickerCtx.session.conversationId)
                        if (type != null) {
                            chatType = type
                        }
                    }
                    extraParams["chat_type"] = chatType

                    val bp = getImageView()
                    // When a stickerId exists, the sticker message service may rewrite the URL; if
                    // it returns null, the original content URL is used.
                    var url = content.url
                    val stickerId = content.stickerId
                    if (stickerId != null) {
                        url = IMStickerApi.get().imStickerMessageService.resolveStickerUrl(url, stickerId)
                    }
                    val model = url ?: content.url
                    val callerId = CallerPage.STICKER_MSG_GIPHY.callerId
                    val wrapper = MessageConverter2.toMessage(contentHolder?.item as MessageItem?)
                    // The key argument is "sticker_video_holder_new_" followed by
                    // StickerType2.GIPHY.type, and both sizes passed are the clamped values used
                    // for the extras.
                    ImageLoadHelper.loadImage(
                        bp,
                        model,
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("sticker_video_holder_new_")
                                .append(StickerType2.GIPHY.type)
                        ),
                        callerId,
                        imageWidth,
                        imageHeight,
                        0,
                        0,
                        storyCallback,
                        null,
                        defaultSpace.space,
                        true,
                        true,
                        wrapper,
                        null,
                        null,
                        false,
                        extraParams,
                        462272
                    )
                }
            }
        }

        // Runs on every full bind; null content or any type other than 502, 503 and 505 gets zero
        // radii.
        updateCornerRadius(item.content)
    }

    override fun unBind() {
    }

    fun getImageView(): AvatarImageView2 = imageViewLazy.value

    /**
     * Clears the image's own rounding, then rounds the container instead, so only one layer clips
     * the corners. The container must be a RoundingCornerLayout or the cast fails.
     */
    fun updateCornerRadius(content: GifContent?) {
        getImageView().hierarchy?.setRoundingParams(null)
        // Types 502, 503 and 505 take the radii from the holder item's corner style; this reads
        // the item from contentHolder rather than from the content argument.
        val radii = if (content != null && (content.type == 502 || content.type == 503 || content.type == 505)) {
            (contentHolder?.item as GifCardItem).getCornerStyle().roundingParams
        } else {
            RoundingParams2(0.0f, 0.0f, 0.0f, 0.0f)
        }
        (viewLazy.value as RoundingCornerLayout).setRoundingParams(radii)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(ChatRoomScope::class.java)
    }

    /**
     * Shared by all slots: one size calculator and dp-based sizes computed once when the companion
     * is first used.
     */
    companion object {

        val sizeCalculator = GifCardSizeCalculator()
        val minWidth = DimenUtils.roundToPx(DpConverter.dpToPx(112))
        val maxWidth = DimenUtils.roundToPx(DpConverter.dpToPx(140))
        val maxHeight = DimenUtils.roundToPx(DpConverter.dpToPx(140))

        val widthLazy: LazyValue<Int> = LazyFactory.of { minWidth }
        val heightLazy: LazyValue<Int> = LazyFactory.of { minWidth }

        /**
         * Returns true only when a service, a resource key, a common resource with a giphyMessage
         * and a successful renderer bind all line up. A null message, service, key or giphyMessage
         * returns false before the view's scale type or size is touched.
         */
        @JvmStatic
        fun bindGiphyResource(
            slot: GifCardReusedUISlot,
            bag: ChatMessage2?,
            bp: AvatarImageView2
        ): Boolean {
            val service: ILightInteractionPlatformService?
            if (slot.serviceMode < 0) {
                service = slot.platformLazy!!.value
            } else {
                // Fills the slot's storyService cache on first use; a null lookup is stored as
                // null and repeated on the next call.
                var cached: ILightInteractionPlatformService? = slot.storyService
                if (cached == null) {
                    val platformService = LightInteractionService.get()?.getPlatformService()
                    cached = platformService
                    slot.storyService = platformService
                }
                service = cached
            }
            var result = false
            if (bag != null && service != null) {
                val resourceKey = service.getResourceKey(bag)
                if (resourceKey != null) {
                    val giphyMessage = service.getCommonResource(resourceKey)?.giphyMessage
                    if (giphyMessage != null) {
                        val width = giphyMessage.width
                        val height = giphyMessage.height
                        val cachedImageType = giphyMessage.imageType
                        // A non-empty image type keeps the whole frame visible with FIT_CENTER; an
                        // empty one crops to fill with CENTER_CROP.
                        val scaleType =
                            if (StringEmptyChecker.isNotEmpty(cachedImageType)) {
                                ScaleTypes.FIT_CENTER
                            } else {
                                ScaleTypes.CENTER_CROP
                            }
                        bp.hierarchy.setActualImageScaleType(scaleType)
                        val size = sizeCalculator.calculateGifSize(
                            width,
                            height,
                            cachedImageType
                        )
                        val imageWidth = size.width.coerceAtLeast(0)
                        val imageHeight = size.height.coerceAtLeast(0)
                        // The container is resized to the clamped size before the renderer is
                        // asked to bind into it.
                        StringResolver3.resize(imageWidth, imageHeight, slot.viewLazy.value)
                        result = service.getGiphyRenderer()
                            .bindGiphy(!MessageUtils.isSelfMessage(bag), bag, size, bp, slot.storyCallback)
                        // On a failed bind the scale type goes back to CENTER_CROP, the same value
                        // the fallback load in onBind sets.
                        if (!result) {
                            bp.hierarchy.setActualImageScaleType(ScaleTypes.CENTER_CROP)
                        }
                    }
                }
            }
            return result
        }
    }
}
