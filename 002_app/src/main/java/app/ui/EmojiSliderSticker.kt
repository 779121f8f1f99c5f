/*
 * Shows a slider sticker: a fixed-width container holding an optional question line and a disabled
 * SeekBar whose thumb is a rendered emoji. Content arrives either once from an
 * InteractStickerStruct in bindStruct, or from a StickerActionQueue in observe. observe draws the
 * model's current values and then registers callbacks for content, progress and status state
 * against the lifecycle owner at Lifecycle.State.STARTED. Both paths go through setEmojiSlider,
 * which inflates the views that setEmoji, setQuestionTextContent and the SeekBarStickerHost
 * getters use, so those return null or do nothing until it has run. The gesture listener comes
 * from the container parameter's listener map, either lazily or through a cache depending on a
 * feature flag.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel

import clickwrap.WrappedClickListener

import clickproxy.ProxyClickListener

import online.lihon.tiktok.R

class EmojiSliderSticker : BaseStickerView<EmojiSliderStickerModel>, SeekBarStickerHost {

    /**
     * Filled on the first non-null map lookup when listenerLookupMode is zero or more; in the
     * negative mode it stays null and lazyGestureListener is read instead.
     */
    private var cachedGestureListener: StickerGestureListener? = null
    private lateinit var modelHolder: StickerActionQueue<EmojiSliderStickerModel>
    private lateinit var lifecycleOwner: LifecycleOwner

    private var sliderContainer: FrameLayout? = null
    private var questionTextView: EditTextHolder? = null
    private var seekBar: SeekBar? = null
    private var seekBarMarker: ImageView? = null
    private var seekBarPopUpEmoji: ImageView? = null

    /**
     * Read once into a val, so each instance keeps the lookup path it was created with.
     */
    private val listenerLookupMode: Int = FeatureFlags.listenerLookupMode

    /**
     * Non-null exactly when the mode is negative, which is the only case where
     * getStickerGestureListener dereferences it with !!.
     */
    private val lazyGestureListener: LazyValue<StickerGestureListener?>? = when (listenerLookupMode >= 0) {
        true -> null
        else -> LazyFactory.create {
            val param = interactStickerContainerCommonParam
            val set = param?.listenerProvider?.listenerMapProvider?.invoke()
            set?.get(101) as? StickerGestureListener
        }
    }

    private val interactEnabled: Boolean
    private val stickerContext: Context
    var sliderDelegate: EmojiSliderCallbacks? = null

    /**
     * When bit value 8 is set in defaultMask the container parameter is dropped: a mask of 12
     * passes null to the base, a mask of 4 passes containerParam through.
     */
    constructor(
        defaultMask: Int,
        context: Context,
        containerParam: InteractStickerContainerCommonParam?,
    ) : super(0, context, null, if ((defaultMask and 8) != 0) null else containerParam) {
        // The safe call makes a null parameter yield false, so only an INTERACT container type
        // turns interaction on.
        interactEnabled = interactStickerContainerCommonParam?.containerType == InteractContainerType.INTERACT
        stickerContext = context
    }

    /**
     * Used when a delegate handles clicks; no container parameter is passed to the base.
     */
    constructor(
        context: Context,
        sliderDelegate: EmojiSliderCallbacks?,
    ) : super(0, 14, context, null, null) {
        interactEnabled = interactStickerContainerCommonParam?.containerType == InteractContainerType.INTERACT
        stickerContext = context
        this.sliderDelegate = sliderDelegate
    }

    /**
     * Uses the same renderer as setEmoji, but at a caller-chosen width in pixels.
     */
    override fun loadEmojiBitmap(emojiWidth: Int, string: String): Bitmap? {
        return BitmapLoader.renderEmoji(emojiWidth, string)
    }

    /**
     * A struct without emojiSliderStickerStruct still sets the adapter but builds no slider views.
     */
    override fun bindStruct(interactStickerStruct: InteractStickerStruct, model: StickerModel) {
        adapter = interactStickerStruct
        val struct = interactStickerStruct.emojiSliderStickerStruct ?: return
        setEmojiSlider(struct.emojiContent, struct.questionText)
    }

    /**
     * Both lateinit properties are assigned only here.
     */
    fun observe(lifecycleOwner: LifecycleOwner, modelHolder: StickerActionQueue<EmojiSliderStickerModel>) {
        this.modelHolder = modelHolder
        this.lifecycleOwner = lifecycleOwner
        // Draws the model's current values first, so the view is filled before any state callback
        // arrives.
        setEmojiSlider(modelHolder.model.emojiContent, modelHolder.model.questionText)
        modelHolder.stateOf(SliderContentKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, emoji ->
            setEmoji(emoji)
        })
        // Progress is truncated toward zero to fit the 0..100 scale set in setEmojiSlider; for
        // example 42.9 becomes 42.
        modelHolder.stateOf(SliderProgressKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, progress ->
            seekBar?.progress = progress.toInt()
        })
        modelHolder.stateOf(SliderStatusKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, _ ->
            invalidate()
        })
    }

    fun setEmojiSlider(emojiString: String?, questionText: String?) {
        // Inflated with attachToRoot false so the explicit layout params below apply: 174 dp
        // rounded to whole pixels wide, wrapping height, centered.
        val container = ViewHelper.inflate(ViewHelper.inflaterFrom(stickerContext), R.layout.c66, this, false) as FrameLayout
        sliderContainer = container
        addView(
            container,
            FrameLayout.LayoutParams(
                NumberRounding.roundToInt(DpConverter.toPx(174)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
        // Clipping is turned off so children may draw outside this view's bounds.
        setClipChildren(false)
        setClipToPadding(false)

        sliderContainer?.isClickable = false

        // The question view is made non-interactive so it takes no focus and consumes no clicks or
        // long clicks.
        questionTextView = sliderContainer?.findViewById(R.id.hss)
        questionTextView?.apply {
            gravity = Gravity.CENTER
            isEnabled = false
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
            isLongClickable = false
        }
        setQuestionTextContent(questionText)

        seekBar = sliderContainer?.findViewById(R.id.v3p)
        seekBarMarker = sliderContainer?.findViewById(R.id.m3v)
        seekBarPopUpEmoji = sliderContainer?.findViewById(R.id.m3u)
        // The bar is display-only: it is disabled, uses a 0..100 scale and is reset to 0 on each
        // setup, with progress coming from model state.
        seekBar?.apply {
            isEnabled = false
            max = 100
            progress = 0
        }

        if (interactEnabled) getStickerGestureListener()?.onSliderStickerBound(struct, this)
        // Runs after the views are looked up, since setEmoji writes to seekBar.
        setEmoji(emojiString)
    }

    /**
     * Clicks go to sliderDelegate. The listener is wrapped by WrappedClickListener only when
     * ClickWrapperConfig is enabled, and always by ProxyClickListener. In offline mode the
     * injector is given this view before the proxy is installed.
     */
    override fun initClickListener() {
        val listener = View.OnClickListener { sliderDelegate?.onStickerClick() }
        val wrapped: View.OnClickListener = if (ClickWrapperConfig.enabled) WrappedClickListener(listener) else listener
        val proxy = ProxyClickListener(wrapped)
        if (OfflineMode.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(proxy)
    }

    /**
     * This getter and the two below return null until setEmojiSlider has run.
     */
    override fun getSeekBar(): SeekBar? {
        return seekBar
    }

    override fun getSeekBarMarker(): ImageView? {
        return seekBarMarker
    }

    override fun getSeekBarPopUpEmoji(): ImageView? {
        return seekBarPopUpEmoji
    }

    // A negative lookup mode resolves the listener through the lazy; otherwise the map lookup result is cached.
    fun getStickerGestureListener(): StickerGestureListener? {
        if (listenerLookupMode < 0) {
            return lazyGestureListener!!.value
        }
        // A null lookup is not cached, so the map is queried again on the next call.
        var listener = cachedGestureListener
        if (listener == null) {
            val param = interactStickerContainerCommonParam
            val set = param?.listenerProvider?.listenerMapProvider?.invoke()
            listener = set?.get(101) as? StickerGestureListener
            cachedGestureListener = listener
        }
        return listener
    }

    /**
     * The base result is discarded; callers always get this sticker itself.
     */
    override fun getView(): View {
        super<BaseStickerView>.getView()
        return this
    }

    fun setEmoji(emojiString: String?) {
        // Rendered at 24 dp rounded to whole pixels; when rendering gives null, the previous thumb
        // stays.
        BitmapLoader.renderEmoji(NumberRounding.roundToInt(DpConverter.toPx(24)), emojiString)?.let {
            val drawable = BitmapDrawable(resources, it)
            seekBar?.thumb = drawable
        }
    }

    fun setQuestionTextContent(questionText: String?) {
        // Null and empty text both hide the view with GONE so it takes no space; any other text
        // shows the view and sets the text.
        if (questionText.isNullOrEmpty()) {
            questionTextView?.let { ViewHelper.setVisibility(it, View.GONE) }
        } else {
            questionTextView?.let { ViewHelper.setVisibility(it, View.VISIBLE) }
            questionTextView?.text = questionText
        }
    }
}
