package app.ui

import anim.AnimatorEndListener
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS27S0100001_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class HashTagStickerView(context: Context) : BaseStickerView4(context, null, 0) {

    var hashTagSticker: GlobalHashTagStickerModel? = null
    var textQueue: StickerActionQueue<GlobalHashTagStickerModel>? = null
    var animationQueue: StickerActionQueue<GlobalHashTagStickerModel>? = null
    var hashTagEditor: HashTagInputView? = null
    var editorPreview: HashTagInputView? = null
    var lifecycleOwner: LifecycleOwner? = null
    var alphaContainer: ViewGroup? = null
    var containerFrame: FrameLayout? = null
    var previewView: View? = null
    var stickerEditListener: StickerEditListener? = null
    var hashTagStickerContainerTopMargin = DimensionUtils6.getDefaultTopMargin(context)

    override fun hide() {
        val prevVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.animateVisibility(prevVisibility, View.GONE, this)
        animationQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(20), true)
        textQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(21), true)
        val model = this.hashTagSticker!!
        val result = model.copy(
            model.baseStickerModel.copy(
                type = StickerType.PICTURE_HASHTAG_GLOBAL
            ),
            model.hashtagId,
            textQueue!!.value.contentText,
            false,
            false,
            true
        )
        stickerEditListener?.onEditFinished(result, false)
    }

    override fun focusEditText() {
        animationQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(22), true)
        textQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(23), true)
        hashTagEditor!!.getContentEditText().requestFocus()
    }

    override fun notifyEditDone() {
        stickerEditListener?.onEditVisibilityChanged(true)
    }

    override fun getAlphaView(): View? = alphaContainer

    override fun getStickerContainerTranslationX(): Float = 0f

    override fun getStickerContainerTranslationY(): Float {
        val frame = containerFrame!!
        return ((frame.top + frame.bottom) / 2 - (top + bottom) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        val subtracted = hashTagSticker!!.baseStickerModel.centerY +
                hashTagSticker!!.baseStickerModel.translateY +
                hashTagSticker!!.baseStickerModel.containerTop
        val offset = (top + bottom) / 2
        return (subtracted - offset).toFloat()
    }

    override fun setBottomMargin(bottomMargin: Int) {
        val params = alphaContainer!!.layoutParams as ViewGroup.MarginLayoutParams
        val defaultTopMargin = DimensionUtils6.dpToPx(62.0f, context)
        val newBottomMargin = bottomMargin - defaultTopMargin.toInt()
        params.bottomMargin = newBottomMargin
        ViewUtils.applyLayoutParams(params, alphaContainer)
    }

    override fun setFrameBottomMargin(bottomMargin: Int) {
        val params = containerFrame!!.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        ViewUtils.updateLayoutParams(containerFrame, params)
    }

    override fun showWithAnimation(bottomMarginSet: Int) {
        if (state == StickerState3.PAUSE) return
        setBottomMargin(bottomMarginSet)
        val editorText = hashTagSticker!!.contentText
        if (editorText.isEmpty()) {
            val alphaAnim = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0f, 1f)
            alphaAnim.duration = 300L
            alphaAnim.addListener(AnimatorEndListener(this, 1))
            ViewUtils.startAnimator(alphaAnim)
            return
        }

        val translationY = getStickerInitTranslationY()
        ViewUtils2.resetView(editorPreview!!)
        editorPreview!!.translationY = translationY

        val baseModel = animationQueue!!.value.baseStickerModel
        animationQueue!!.enqueue(AwS27S0100001_36_I1(baseModel, translationY, 1), true)

        animationQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(26), true)
        textQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(27), true)
        textQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(28), true)

        val updatedBase = baseModel.copy(translateY = translationY)
        val textBase = textQueue!!.value.baseStickerModel
        val updatedTextBase = textBase.copy(rotation = 1f)
        applyPreviewModels(editorPreview, updatedBase, updatedTextBase)
    }

    override fun updateRotation(rotation: Float) {
        if (state == StickerState3.PAUSE) return
        super.updateRotation(rotation)
        textQueue!!.enqueue(AwS570S0100000_36_I1(this, 33), true)
        animationQueue!!.enqueue(AwS570S0100000_36_I1(this, 34), true)
        textQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(19), true)

        val textBase = textQueue!!.value.baseStickerModel
        val updatedTextBase = textBase.copy(rotation = 0f)

        val bgBase = animationQueue!!.value.baseStickerModel
        val scaleVal = hashTagSticker!!.baseStickerModel.scale
        val updatedBgBase = bgBase.copy(scale = scaleVal)

        applyPreviewModelsScaled(editorPreview, updatedTextBase, updatedBgBase)
    }
}
