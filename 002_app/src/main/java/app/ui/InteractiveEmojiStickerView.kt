/*
 * Builds an interactive emoji sticker that shows one emoji bitmap in a lazily found image view,
 * wires click dispatch and touch handling, and binds the optional service. Construction shows a
 * fixed default emoji and marks the state holder inactive. Rebind swaps in a new model and holder,
 * shows the model's emoji and marks the holder active. UpdateFromEmoji copies an emoji's fields
 * into the model and redraws.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.click.TrackedClickListener
import app.guard.ClickGuardWrapper
import app.listener.DispatchClickListener
import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

class InteractiveEmojiStickerView : FrameLayout {

    // Not usable: always fails before the view is created.
    constructor() : super(throw NullPointerException())

    lateinit var model: InteractiveEmojiStickerModel

    lateinit var imageView: LazyValue<*>
    lateinit var service: LazyValue<*>
    var stateHolder: StickerStateHolder? = null

    constructor(
        context: Context,
        model: InteractiveEmojiStickerModel,
        abilityProvider: AbilityProvider4,
        holder: StickerStateHolder,
    ) : super(context, null, 0) {
        this.model = model
        stateHolder = holder
        imageView = LazyFactory.create(AwS537S0100000_34_I1(this, 776))
        service = LazyFactory.create(AwS537S0100000_34_I1(abilityProvider, 777))
        inflate(context, R.layout.cyj, this)

        val handler: View.OnClickListener = DispatchClickListener(this, null, 16)
        // Guard wrapping depends on FeatureFlags8; tracking always wraps the result.
        val guardedHandler: View.OnClickListener = if (FeatureFlags8.enabled) ClickGuardWrapper(handler) else handler
        val tracked = TrackedClickListener(guardedHandler)
        if (AppContextHolder6.appInfo.isOffline()) {
            ViewInjector.injectViewListener(this)
        }
        setOnClickListener(tracked)

        getInteractiveEmojiService()?.bind(this, context, InteractiveServiceCallback(this))
        // The model's own emoji is not shown until rebind or updateFromEmoji runs.
        setEmoji("\uD83D\uDE0D")
        getEmojiImageView().setOnTouchListener(StickerTouchListener)
        stateHolder?.setActive(false)
    }

    private fun getEmojiImageView(): ImageView =
        imageView.getValue() as ImageView

    private fun setEmoji(emoji: String) {
        // Unlike the slider sticker, the bitmap is loaded without a size. A null result leaves the
        // current image in place.
        val bitmap = BitmapLoader2.loadBitmap(emoji) ?: return
        getEmojiImageView().setImageBitmap(bitmap)
    }

    fun updateFromEmoji(emoji: SocialEmoji) {
        model.emojiContent = emoji.emoji
        model.androidVer = emoji.and
        model.iosVer = emoji.ios
        setEmoji(emoji.emoji)
    }

    fun rebind(model: InteractiveEmojiStickerModel, holder: StickerStateHolder) {
        this.model = model
        stateHolder = holder
        setEmoji(model.emojiContent)
        // The constructor marks its holder inactive, but rebind marks the new holder active, so a
        // rebound sticker counts as active.
        holder.setActive(true)
    }

    fun getInteractiveEmojiService(): EmojiStickerDelegate? =
        service.getValue() as EmojiStickerDelegate?
}
