/*
 * Runs the enter, scale, hide and edit transitions of a single-hashtag sticker. Two
 * StickerActionQueue tracks, scaleTrack and textTrack, each hold a copy of the model. Transitions
 * enqueue changes to visibility, alpha, translation and text on those tracks, then animate
 * contentView toward the tracks' base models. stickerModel serves as the reference for text,
 * position and scale. Every lateinit field must be assigned before any override runs. enterSticker
 * and applyScale do nothing while state is PAUSE.
 */
package app.ui

import listener.AlphaAnimatorListener
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel

class SingleHashTagStickerView2(context: Context) : BaseStickerView4(context, null, 0) {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stickerModel: SingleHashTagStickerModel
    lateinit var scaleTrack: StickerActionQueue<SingleHashTagStickerModel>
    lateinit var textTrack: StickerActionQueue<SingleHashTagStickerModel>

    lateinit var contentEditor: SingleHashTagStickerView
    lateinit var contentView: SingleHashTagStickerView

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var alphaContainer: ViewGroup
    lateinit var stickerContainer: FrameLayout
    lateinit var anchorView: View

    /**
     * Optional. When it is set, hideSticker and onEditDone report to it.
     */
    var stickerEditListener: StickerEditListener? = null

    override fun getAlphaView(): View {
        return alphaContainer
    }

    override fun setAlphaBottomMargin(bottomMargin: Int) {
        val layoutParams = alphaContainer.layoutParams as ViewGroup.MarginLayoutParams
        // Subtracts the value DimensionUtils6.getDpPixel returns for 62f, truncated to Int. For
        // example, a requested margin of 300 and a returned value of 186.0 give 114.
        layoutParams.bottomMargin = bottomMargin - DimensionUtils6.getDpPixel(62f, context).toInt()
        alphaContainer.layoutParams = layoutParams
    }

    override fun setStickerBottomMargin(bottomMargin: Int) {
        val layoutParams = stickerContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        stickerContainer.layoutParams = layoutParams
    }

    override fun getStickerContainerTranslationX(): Float {
        return 0f
    }

    override fun getStickerContainerTranslationY(): Float {
        // Integer division truncates each centre. For example, a container spanning 400 to 600
        // inside a view spanning 0 to 1000 gives 500 minus 500, which is 0.
        val middleY1 = (stickerContainer.top + stickerContainer.bottom) / 2
        val middleY0 = (top + bottom) / 2
        return (middleY1 - middleY0).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        // Takes the sticker centre from the model (centerY plus translateY plus containerTop) and
        // subtracts this view's centre. For example, 300 + 20 + 100 minus 500 gives -80.
        return stickerModel.baseStickerModel.run { centerY + translateY + containerTop } - (top + bottom) / 2
    }

    override fun hideSticker() {
        // The previous visibility is captured before it changes, so the animator receives the real
        // starting state.
        val oldVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.animate(oldVisibility, View.GONE, this)
        scaleTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)
        textTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)
        // The arguments are positional. The reported model takes type PICTURE_HASHTAG_SINGLE, the
        // text currently held in textTrack, and the three flags in the model's constructor order.
        val newModel = stickerModel.let {
            it.copy(
                it.baseStickerModel.copy(type = StickerType.PICTURE_HASHTAG_SINGLE),
                it.hashtagId,
                textTrack.value.contentText,
                false,
                false,
                true
            )
        }
        stickerEditListener?.onModelChanged(newModel, false)
    }

    override fun focusEditor() {
        scaleTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = true)) }, true)
        textTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = true)) }, true)
        // Both tracks are made visible before the editor's text field takes focus.
        contentEditor.contentEditText.requestFocus()
    }

    override fun onEditDone() {
        stickerEditListener?.onEditEnded(true)
    }

    override fun enterSticker(bottomMargin: Int) {
        // In PAUSE state the method returns before anything changes, including the alpha margin.
        if (state === StickerState3.PAUSE) return
        setAlphaBottomMargin(bottomMargin)
        // 内容为空时只做透明度渐显
        if (stickerModel.contentText.isEmpty()) {
            // Returns early, so neither track nor contentView is touched for empty text.
            ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0f, 1f).apply {
                duration = 300L
                addListener(AlphaAnimatorListener(this@SingleHashTagStickerView2, 12))
                start()
            }
            return
        }

        val stickerViewTranslationY = getStickerInitTranslationY()

        // contentView is placed at the computed translation before the animation, so the animation
        // starts from the sticker's stored position.
        ViewAttachHelper.ensureAttached(contentView)
        contentView.translationY = stickerViewTranslationY
        // This snapshot is taken once. The next enqueue builds from it rather than from the
        // track's current value, and the same snapshot plus translation is the target passed to
        // animateTo.
        val baseStickerModel = scaleTrack.value.baseStickerModel
        scaleTrack.enqueue({ it.copy(baseStickerModel = baseStickerModel.copy(translateY = stickerViewTranslationY)) }, true)
        scaleTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = true)) }, true)
        // The text track is hidden while the scale track shows, but its alpha is set to 1f so it
        // appears at full opacity once it becomes visible.
        textTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)

        textTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(alpha = 1f)) }, true)

        animateTo(
            contentView,
            baseStickerModel.copy(translateY = stickerViewTranslationY),
            textTrack.value.baseStickerModel.copy(rotation = 1f)
        )
    }

    override fun applyScale(scaleXY: Int) {
        if (state === StickerState3.PAUSE) return
        super.applyScale(scaleXY)
        // Restores the text and translateY from stickerModel and sets the text track's alpha to
        // 0f, then animates contentView toward stickerModel's scale.
        textTrack.enqueue({ it.copy(contentText = stickerModel.contentText) }, true)
        scaleTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(translateY = stickerModel.baseStickerModel.translateY)) }, true)
        textTrack.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(alpha = 0f)) }, true)
        animateScale(
            contentView,
            textTrack.value.baseStickerModel.copy(rotation = 0f),
            scaleTrack.value.baseStickerModel.copy(scale = stickerModel.baseStickerModel.scale)
        )
    }
}
