/*
 * Shows an emoji sticker whose image is loaded from a content string on a background dispatcher.
 * Content comes either from an InteractStickerStruct in bindStruct, which also tells the click
 * listener that the sticker is bound when the container is interactive, or from a
 * StickerActionQueue in observe. observe loads the current model content and then registers for
 * content and status state at Lifecycle.State.STARTED. Every content change goes through
 * loadEmojiContent, which starts a new EmojiLoadTask holding this view. The click listener is
 * found in the container parameter's listener map, either lazily or through a cache depending on a
 * feature flag.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel

import clickwrap.WrappedClickListener

import clickproxy.ProxyClickListener

class InteractiveEmojiSticker : BaseStickerView<InteractiveEmojiStickerModel> {

    /**
     * Set on the first non-null lookup when listenerLookupMode is zero or more; it is not used in
     * the negative mode.
     */
    private var cachedClickListener: StickerClickListener? = null
    private lateinit var modelHolder: StickerActionQueue<InteractiveEmojiStickerModel>
    private lateinit var lifecycleOwner: LifecycleOwner
    var emojiImageView: ImageView? = null

    private val listenerLookupMode: Int = FeatureFlags.listenerLookupMode

    /**
     * Non-null exactly when the mode is negative, which matches the !! in getStickerClickListener.
     */
    private val lazyClickListener: LazyValue<StickerClickListener?>? = when (listenerLookupMode >= 0) {
        true -> null
        else -> LazyFactory.create {
            val param = interactStickerContainerCommonParam
            val set = param?.listenerProvider?.listenerMapProvider?.invoke()
            set?.get(100) as? StickerClickListener
        }
    }

    private val interactEnabled: Boolean
    private val stickerContext: Context
    var emojiDelegate: InteractiveStickerCallbacks? = null

    /**
     * Bit value 8 in defaultMask drops the container parameter: a mask of 9 passes null to the
     * base, while a mask of 1 passes containerParam through.
     */
    constructor(
        defaultMask: Int,
        context: Context,
        containerParam: InteractStickerContainerCommonParam?,
    ) : super(0, context, null, if ((defaultMask and 8) != 0) null else containerParam) {
        interactEnabled = interactStickerContainerCommonParam?.containerType == InteractContainerType.INTERACT
        stickerContext = context
    }

    constructor(
        context: Context,
        emojiDelegate: InteractiveStickerCallbacks?,
    ) : super(0, 14, context, null, null) {
        interactEnabled = interactStickerContainerCommonParam?.containerType == InteractContainerType.INTERACT
        stickerContext = context
        this.emojiDelegate = emojiDelegate
    }

    /**
     * Loading is only launched here, so the image may arrive after onEmojiStickerBound has already
     * been called.
     */
    override fun bindStruct(interactStickerStruct: InteractStickerStruct, model: StickerModel) {
        adapter = interactStickerStruct
        loadEmojiContent(interactStickerStruct.interactiveEmojiStickerStruct.emojiContent)
        if (interactEnabled) getStickerClickListener()?.onEmojiStickerBound(this, interactStickerStruct)
    }

    fun observe(lifecycleOwner: LifecycleOwner, modelHolder: StickerActionQueue<InteractiveEmojiStickerModel>) {
        this.modelHolder = modelHolder
        this.lifecycleOwner = lifecycleOwner
        // Loads the current content at once rather than waiting for a state change.
        loadEmojiContent(modelHolder.model.emojiContent)
        modelHolder.stateOf(EmojiContentKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, content -> loadEmojiContent(content) })
        modelHolder.stateOf(EmojiStatusKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, _ ->
            invalidate()
        })
    }

    fun loadEmojiContent(content: String?) {
        // Each call creates its own scope on the background dispatcher, and nothing here cancels
        // an earlier load when a later one starts.
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.backgroundDispatcher),
            null,
            null,
            EmojiLoadTask(content, this, null),
            3,
        )
    }

    /**
     * Clicks go to emojiDelegate. Wrapping, proxying and offline injection follow the same order
     * as in the slider sticker.
     */
    override fun initClickListener() {
        val listener = View.OnClickListener { emojiDelegate?.onStickerClick() }
        val wrapped: View.OnClickListener = if (ClickWrapperConfig.enabled) WrappedClickListener(listener) else listener
        val proxy = ProxyClickListener(wrapped)
        if (OfflineMode.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(proxy)
    }

    // A negative lookup mode resolves the listener through the lazy; otherwise the map lookup result is cached.
    fun getStickerClickListener(): StickerClickListener? {
        if (listenerLookupMode < 0) {
            return lazyClickListener!!.value
        }
        // Null results are not stored, so a missing map entry is looked up again on the next call.
        var listener = cachedClickListener
        if (listener == null) {
            val param = interactStickerContainerCommonParam
            val set = param?.listenerProvider?.listenerMapProvider?.invoke()
            listener = set?.get(100) as? StickerClickListener
            cachedClickListener = listener
        }
        return listener
    }
}
