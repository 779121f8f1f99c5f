/*
 * Binds a chat media message to a thumbnail view inside a chat-room slot. It reports the card as
 * shown, loads the image's URL list into the thumbnail with an optional resize and a blur or
 * mosaic effect, adds overlay items, and sizes the container to the image's width and height. A
 * full bind goes through onBind(item: T), which calls bindImageData, bindImageList and the
 * subclass's bindFooter in that order. onBindWithPayloads instead re-runs only the parts that each
 * MediaPayload flags. initLayout must run first, because it creates mediaView inside the lazily
 * built containerView; until then every mediaView step is skipped.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view

import app.click.TrackedClickListener
import app.guard.ClickGuardWrapper
import app.ui.AppEnvironment
import app.ui.AssemItem
import app.ui.AttachStateDispatcher
import app.ui.BindingScope
import app.ui.BlurPostprocessor
import app.ui.CallerPage
import app.ui.CellCallback
import app.ui.ChatContentType
import app.ui.ClickGuardSwitch
import app.ui.EmptyImageItem
import app.ui.IMMediaCardReporter
import app.ui.ImageData
import app.ui.ImageEffect
import app.ui.ImageListItem
import app.ui.ImageLoader
import app.ui.ImageState
import app.ui.ImageStateEmpty
import app.ui.ImageStateLoaded
import app.ui.ImageTags
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadStrategy
import app.ui.MediaDataHolder
import app.ui.MediaPayload
import app.ui.MediaThumbnailView
import app.ui.MessageItem
import app.ui.MessageItems
import app.ui.MessageReportUtils
import app.ui.MosaicPostprocessor
import app.ui.MutableStateHolder
import app.ui.PayloadDispatcher
import app.ui.PayloadItem
import app.ui.PayloadReceiver
import app.ui.PressLatencyTracker
import app.ui.PropertyRefImpl
import app.ui.ReflectProperty
import app.ui.ReportValues
import app.ui.RoundingParams2
import app.ui.ScopeAware
import app.ui.ScopeChecker
import app.ui.SourceEntry
import app.ui.StateHolderFactory
import app.ui.TemplateExtractor
import app.ui.TemplateIds
import app.ui.TemplateReportInfo
import app.ui.ThumbnailConfig
import app.ui.ThumbnailContainer
import app.ui.ThumbnailSizeCalculator
import app.ui.TrackerDelegate
import app.ui.UrlLists
import app.ui.UrlModelConverter
import app.ui.ViewInjector
import app.ui.ViewUtils
import app.ui.display
import app.ui.withSourceUri
import app.ui.withStrategy

import Y.ACListenerS156S0100000_29_I1

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

import kotlin.jvm.internal.AwS532S0100000_29_I1

import online.lihon.tiktok.R

/**
 * Subclasses supply getPageKey for latency tracking and bindFooter for rounding params. Untyped
 * items reach onBind(item: T) through unchecked casts to T.
 */
abstract class MediaThumbnailViewAssem<T : MediaDataHolder<*>, RECEIVER : ChatContentType> :
    ReusedUISlotAssem<RECEIVER>(),
    ScopeAware,
    PayloadReceiver {
    /**
     * Stays null until initLayout runs, so the bind methods check it before touching views.
     */
    @JvmField
    var mediaView: MediaThumbnailView? = null

    @Volatile
    @JvmField
    var trackerDelegate: TrackerDelegate? = null

    @JvmField
    var bindingScope: BindingScope? = null

    @JvmField
    var payloadDispatcher: PayloadDispatcher? = null

    /**
     * Built on first access through the containerView getter, which casts the value to
     * ThumbnailContainer.
     */
    @JvmField
    val containerViewLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 695))

    /**
     * Runs during construction, before perfTracker, stateHolder and callback below are
     * initialized, so checkSupervisorPrepared cannot rely on those fields.
     */
    init {
        checkSupervisorPrepared()
    }

    @JvmField
    val perfTracker = PressLatencyTracker()

    /**
     * Starts at ImageState.INIT, so bindStateImages shows a single EmptyImageItem until the state
     * changes.
     */
    @JvmField
    val stateHolder: MutableStateHolder = StateHolderFactory.create(ImageState.INIT)

    /**
     * Passed to mediaView again on every bindImageData call.
     */
    @JvmField
    val callback = CellCallback(this)

    fun bindImageData(imageData: ImageData) {
        val tracker = perfTracker
        val pageKey = getPageKey()
        val holder = currentHolder
        // Records press latency for the current holder's message under the subclass's page key.
        // The holder's item may be null.
        tracker.track(MessageItems.messageOf(holder?.item as MessageItem?), pageKey)
        mediaView?.setCallback(callback)
        val view = mediaView
        if (view != null) {
            when (val state = imageData.state) {
                is ImageStateLoaded -> {
                    // If a loaded state has an empty URL list, nothing is requested and the view
                    // keeps whatever it showed before.
                    if (!state.source.urlList.isEmpty()) {
                        val imageView = view.imageView
                        val source = state.source
                        val callerPage = CallerPage.PRIVATE_PHOTO
                        val width = imageData.width
                        val height = imageData.height
                        val urlModel = UrlModel()
                        urlModel.setUrlList(source.urlList)
                        val request = ImageLoader.load(UrlModelConverter.convert(urlModel))
                        request.into(imageView)
                        // Resizing happens only when the config flag is true. The target size
                        // comes from the image's own width and height.
                        if (ThumbnailConfig.resizeEnabled.value as Boolean) {
                            val size = ThumbnailSizeCalculator.calculate(width, height)
                            request.resize(size.width, size.height, 2048)
                        }
                        request.callerId(callerPage.callerId)
                        request.animated = false
                        // BLUR replaces the request's postprocessor, while MOSAIC adds one to it.
                        // NONE leaves the request unchanged.
                        when (source.effect) {
                            ImageEffect.NONE -> {}
                            ImageEffect.BLUR -> request.postprocessor = BlurPostprocessor(25, 3, 0)
                            ImageEffect.MOSAIC -> request.addPostprocessor(MosaicPostprocessor())
                        }
                        val context = imageView.context
                        val firstUrl = UrlLists.primaryUrl(source.urlList)
                        // The source URI is parsed from the list's primary URL, and is null when
                        // there is none.
                        request.withSourceUri(context, if (firstUrl != null) UriProtector.parse(firstUrl) else null)
                        request.withStrategy(LoadStrategy.DEFAULT)
                        val scene = source.sceneInfo.scene
                        val message = source.messageHolder.message
                        request.display(scene, imageView.requestListener, message = message)
                    }
                }
                is ImageStateEmpty -> {
                    // Clears the state items, the drawable and the image tag, so a reused slot
                    // does not keep the previous message's picture.
                    ViewUtils.removeAllChildren(view.stateItemContainer)
                    view.imageView.setImageResource(0)
                    view.setTag(ImageTags.IMAGE_KEY, null)
                }
            }
        }
        // The container is sized for every state, even when mediaView is null. For example, an
        // ImageData of 300 by 400 sets the layout params to 300 by 400.
        val container = containerView
        // Requires the container to already have layout params; a null value fails this cast.
        val layoutParams = container.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = imageData.width
        layoutParams.height = imageData.height
        ViewUtils.applyLayoutParams(container, layoutParams)
    }

    /**
     * Chooses which state items to draw from stateHolder. If the image is not an ImageStateLoaded,
     * or the chosen list is null, it falls back to a single EmptyImageItem. For example, SUCCESS
     * with an ImageStateEmpty shows [EmptyImageItem].
     */
    fun bindStateImages() {
        val imageData = (requireItem() as MediaDataHolder<*>).imageData
        val state = stateHolder.value as ImageState
        val currentListItems: List<ImageListItem> = when (state) {
            ImageState.INIT -> listOf<ImageListItem>(EmptyImageItem)
            ImageState.IN_PROGRESS -> (imageData.state as? ImageStateLoaded)?.inProgressItems
            ImageState.SUCCESS -> (imageData.state as? ImageStateLoaded)?.successItems
            ImageState.FAILED -> (imageData.state as? ImageStateLoaded)?.failedItems
        } ?: listOf<ImageListItem>(EmptyImageItem)
        val view = mediaView
        if (view != null) {
            // Clearing first keeps repeated calls from stacking duplicate items.
            ViewUtils.removeAllChildren(view.stateItemContainer)
            for (item in currentListItems) {
                view.addItem(view.stateItemContainer, item)
            }
        }
    }

    override fun initLayout() {
        super.initLayout()
        // The thumbnail view is added to containerView, so the lazy container is created here at
        // the latest.
        val view = MediaThumbnailView(contentView.context)
        containerView.addView(view)
        mediaView = view
        contentView.setTag(R.id.kwj, view.sourceImageView)
        view.setReportableComponent(getReportableComponent())
    }

    /**
     * Replaces all overlay items; an empty list simply clears the overlay.
     */
    fun bindImageList(list: List<ImageListItem>) {
        val view = mediaView
        if (view != null) {
            ViewUtils.removeAllChildren(view.overlayContainer)
            for (item in list) {
                view.addItem(view.overlayContainer, item)
            }
        }
    }

    override fun onSlotDetached() {
    }

    val containerView: ThumbnailContainer
        get() = containerViewLazy.value as ThumbnailContainer

    abstract fun getPageKey(): String

    open fun getReportableComponent(): SourceEntry? {
        return null
    }

    override fun onPayloadReceived(payload: Any) {
    }

    /**
     * Reports the show event before binding. The views are then filled in a fixed order: image,
     * then overlays, then the footer.
     */
    fun onBind(item: T) {
        val message = item.messageItem().content.message
        val extraData = item.extraData
        val template = TemplateExtractor.extract(message, BaseTemplate::class.java)
        // Uses "private_video" or "private_image" by the isVideo flag. The card type and template
        // id are null when the message has no BaseTemplate.
        IMMediaCardReporter.reportShow(
            message.sender,
            null,
            message.conversationId,
            null,
            if (extraData.isVideo) "private_video" else "private_image",
            if (template != null) TemplateReportInfo.cardTypeOf(template) else null,
            MessageReportUtils.conversationType(message),
            MessageReportUtils.messageType(message),
            extraData.trackInfo,
            ReportValues.normalize(if (template != null) TemplateIds.idOf(template) else null),
        )
        bindImageData(item.imageData)
        bindImageList(item.imageData.overlayItems)
        bindFooter(item.roundingParams())
    }

    abstract fun bindFooter(data: RoundingParams2)

    /**
     * Attaches the listener to containerView, not to the view passed in. The click listener is
     * wrapped in a click guard only when ClickGuardSwitch is enabled, and it is always wrapped for
     * tracking.
     */
    override fun bindClickListener(view: View) {
        val container: View = containerView
        val listener: View.OnClickListener = ACListenerS156S0100000_29_I1(this, 49)
        val guardedListener: View.OnClickListener = if (ClickGuardSwitch.enabled) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(guardedListener)
        // In an offline environment the container also gets an injected listener before the
        // tracked one is set.
        if (AppEnvironment.current.isOffline()) {
            ViewInjector.instance.injectViewListener(container)
        }
        container.setOnClickListener(trackedListener)
    }

    /**
     * Every item is accepted for reuse, so rebinding must overwrite all view state from the
     * previous item.
     */
    override fun canReuse(item: Any): Boolean {
        return true
    }

    override fun checkParentScope() {
        // Declares ChatRoomScope as the only required parent scope.
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * A null or empty payload list means a full rebind. Otherwise only PayloadItems that carry a
     * MediaPayload count, so a list holding none of them binds nothing.
     */
    override fun onBindWithPayloads(item: AssemItem, payloads: List<*>?) {
        val data = item as MediaDataHolder<*>
        if (payloads != null && !payloads.isEmpty()) {
            val updates = ArrayList<PayloadItem>()
            for (payload in payloads) {
                if (payload is PayloadItem) {
                    updates.add(payload)
                }
            }
            for (update in updates) {
                val change = update.payload
                if (change is MediaPayload) {
                    // One payload can set several flags. They are applied in order: footer, image,
                    // overlay, then state items.
                    if (change.roundingChanged) {
                        bindFooter(data.roundingParams())
                    }
                    if (change.imageChanged) {
                        bindImageData(data.imageData)
                    }
                    if (change.overlayChanged) {
                        bindImageList(data.imageData.overlayItems)
                    }
                    if (change.stateChanged) {
                        bindStateImages()
                    }
                }
            }
        } else {
            // Unchecked: the item is treated as T without a runtime check against the subclass's
            // type.
            @Suppress("UNCHECKED_CAST")
            onBind(data as T)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cp4
    }

    override fun getParentScopes(): List<Class<*>> {
        // Builds a new list on each call, holding only ChatRoomScope, which matches
        // checkParentScope.
        val scopes = ArrayList<Class<*>>()
        scopes.add(ChatRoomScope::class.java)
        return scopes
    }

    /**
     * Forwards an untyped item to the typed full bind through an unchecked cast.
     */
    override fun onBind(item: Any) {
        @Suppress("UNCHECKED_CAST")
        onBind(item as T)
    }

    override fun onViewCreated(view: View) {
        // Registers an attach-state listener on every created view, built with this slot.
        view.addOnAttachStateChangeListener(AttachStateDispatcher(this, 19))
    }

    override fun unBind() {
    }

    companion object {
        // Reflection metadata for the delegated properties of this class.
        @JvmField
        val delegatedProperties: Array<ReflectProperty<Any>> = arrayOf<ReflectProperty<Any>>(
            PropertyRefImpl(
                MediaThumbnailViewAssem::class.java,
                "messageListFMPTracker",
                "getMessageListFMPTracker()Lcom/ss/android/ugc/aweme/im/messagelist/perf/IMMessageListFMPTracker;",
                0
            )
        )
    }
}
