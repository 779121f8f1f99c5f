/*
 * Builds an emoji slider sticker. The constructor inflates the layouts, wires click, focus, text
 * and key handling on the question input, locks the seek bar, binds the optional service and draws
 * the model's emoji as the seek bar thumb. Child views and the service come from lazies read
 * through the getters. The model and edit listener can later be swapped by rebind or edited by
 * updateFromEmoji, and both redraw the thumb.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import app.click.TrackedClickListener
import app.guard.ClickGuardWrapper
import app.listener.DispatchClickListener
import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

class EmojiSliderStickerView : FrameLayout {

    var stickerEditListener: StickerEditSink? = null

    // Not usable: always fails before the view is created.
    constructor() : super(throw NullPointerException())

    lateinit var model: EmojiSliderStickerModel

    /**
     * Each lazy resolves its value on the first getValue, and the getters cast that value, so a
     * value of another type throws ClassCastException.
     */
    lateinit var editText: LazyValue<*>
    lateinit var seekBar: LazyValue<*>
    lateinit var service: LazyValue<*>

    constructor(
        context: Context,
        abilityProvider: AbilityProvider4,
        model: EmojiSliderStickerModel,
        editListener: StickerEditSink,
    ) : super(context, null, 0) {
        this.model = model
        stickerEditListener = editListener
        editText = LazyFactory.create(AwS537S0100000_34_I1(this, 772))
        seekBar = LazyFactory.create(AwS537S0100000_34_I1(this, 773))
        service = LazyFactory.create(AwS537S0100000_34_I1(abilityProvider, 774))
        inflate(context, R.layout.c65, this)

        val handler: View.OnClickListener = DispatchClickListener(this, null, 15)
        // The click guard wraps the dispatch handler only when FeatureFlags8 is enabled. Either
        // way the result is wrapped for tracking before it is set.
        val guardedHandler: View.OnClickListener = if (FeatureFlags8.enabled) ClickGuardWrapper(handler) else handler
        val tracked = TrackedClickListener(guardedHandler)
        if (AppContextHolder6.appInfo.isOffline()) {
            ViewInjector.injectViewListener(this)
        }
        setOnClickListener(tracked)

        val controls = findViewById<ViewGroup>(R.id.il9)
        // A second layout goes into the il9 container, and the view it returns gets the shared
        // slider touch listener.
        ViewUtils.inflate(R.layout.c66, ViewUtils.layoutInflater(getContext()), controls)
            .setOnTouchListener(SliderTouchListener)

        val input = getEmojiSliderEditText()
        input.maxLines = 3
        input.onFocusChangeListener = SliderFocusListener(this)
        input.addTextChangedListener(SliderTextWatcher(input))
        InteractStickerFactory.applyPadding(input, 0.0)
        input.setOnKeyListener(SliderKeyListener)
        input.setText(model.questionText)

        // Disabled with a range of 0 to 100 and a value of 0, so the slider sits at its start and
        // does not respond to dragging here.
        getEmojiSliderSeekBar().apply {
            isEnabled = false
            max = 100
            progress = 0
        }

        ViewUtils.addLayoutListener(
            rootView.viewTreeObserver,
            LayoutListenerLambda(this, 2)
        )

        getEmojiSliderService()?.bind(this, context, SliderServiceCallback(this))
        setEmoji(model.emojiContent)
    }

    private fun getEmojiSliderSeekBar(): SeekBar =
        seekBar.getValue() as SeekBar

    private fun setEmoji(emoji: String) {
        val sized = DimenUtils.toPx(DpConverter.dp(24))
        // The bitmap is sized to 24 dp converted to pixels. If loading fails, the previous thumb
        // stays.
        val bitmap = BitmapLoader2.loadBitmapSized(sized, emoji) ?: return
        getEmojiSliderSeekBar().thumb = BitmapDrawable(resources, bitmap)
    }

    fun updateFromEmoji(emoji: SocialEmoji) {
        model.emojiContent = emoji.emoji
        model.androidVer = emoji.and
        model.iosVer = emoji.ios
        setEmoji(emoji.emoji)
    }

    fun rebind(model: EmojiSliderStickerModel, editListener: StickerEditSink) {
        this.model = model
        stickerEditListener = editListener
        setEmoji(model.emojiContent)
        // The service binding from the constructor is kept; only the model, listener, thumb and
        // question text change.
        getEmojiSliderEditText().setText(model.questionText)
    }

    fun getEmojiSliderEditText(): EditTextView =
        editText.getValue() as EditTextView

    fun getEmojiSliderService(): EmojiSliderDelegate? =
        service.getValue() as EmojiSliderDelegate?
}
