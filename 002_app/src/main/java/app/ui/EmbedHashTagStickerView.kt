/*
 * Provides the editing view for an embedded hashtag sticker, keeping two state holders, a primary
 * and a secondary, in step with two editors and a container layout. All of these, along with
 * hashTagModel and alphaContainer, are nullable properties assigned from outside and dereferenced
 * with !!, so they must be set before the overriding methods run. animateIn either fades the view
 * in and then focuses the editor, or places the secondary editor at the sticker's starting Y.
 * commitHashTag hides the view, updates both holders and reports a copy of the model retyped as
 * PICTURE_HASHTAG_EMBED. animateIn and applyScaleAt do nothing while the state is PAUSE.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel

class EmbedHashTagStickerView(context: Context) : BaseStickerView4(context, null, 0) {

    var primaryChannel: StateHolder<EmbedHashTagStickerModel>? = null

    var secondaryChannel: StateHolder<EmbedHashTagStickerModel>? = null

    var lifecycleOwner: LifecycleOwner? = null

    var alphaContainer: ViewGroup? = null

    var translatedView: View? = null

    var editorView: EditTextHost? = null

    var secondaryEditorView: EditTextHost? = null

    var containerLayout: FrameLayout? = null

    var hashTagModel: EmbedHashTagStickerModel? = null

    var stickerEditListener: StickerEditListener? = null

    var hashTagStickerContainerTopMargin: Int = 0

    init {
        // Computed once from the context at construction.
        hashTagStickerContainerTopMargin = DimensionUtils.getDefaultTopMargin(context)
    }

    override fun commitHashTag() {
        // The old value is captured before the view is set to GONE so that the animator receives
        // both the previous and the new visibility.
        val oldVisibility = this.visibility
        this.visibility = View.GONE
        VisibilityAnimator.animate(oldVisibility, View.GONE, this)
        primaryChannel!!.update({ handlePause() }, true)
        secondaryChannel!!.update({ handleFreeze() }, true)

        // The copy keeps hashTagModel's hashtagId but takes its text from the secondary holder's
        // current value; the three booleans are passed by position.
        val finalModel = hashTagModel!!.copy(
            hashTagModel!!.baseStickerModel.copy(
                type = StickerType.PICTURE_HASHTAG_EMBED,
            ),
            hashTagModel!!.hashtagId,
            secondaryChannel!!.value.contentText,  // 使用副卡片的内容
            false,
            false,
            true
        )
        // If no listener is set, nothing is reported, but by this point the holders have already
        // been updated and the view is hidden.
        stickerEditListener?.onModelEdited(finalModel, false)
    }

    override fun focusEditor() {
        primaryChannel!!.update({ handleTabSwap() }, true)
        secondaryChannel!!.update({ handleGestureRelease() }, true)
        editorView!!.getContentEditText().requestFocus()
    }

    override fun notifyEditListener() {
        stickerEditListener?.onEditStateChanged(true)
    }

    override fun getAlphaView(): View? = alphaContainer

    override fun getStickerContainerTranslationX(): Float = 0.0f

    override fun getStickerContainerTranslationY(): Float {
        // Integer midpoints are subtracted: a container spanning 100 to 300 has a centre of 200,
        // and a view spanning 0 to 1000 has a centre of 500, which gives -300.
        return ((containerLayout!!.top + containerLayout!!.bottom) / 2 - (top + bottom) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        // For example, centerY 400, translateY 20 and containerTop 50 with a view spanning 0 to
        // 1000 gives 470 - 500 = -30.
        return hashTagModel!!.baseStickerModel.centerY + hashTagModel!!.baseStickerModel.translateY +
                hashTagModel!!.baseStickerModel.containerTop - (top + bottom) / 2
    }

    override fun applyEditorBottomMargin(bottomMargin: Int) {
        val topLayoutParams = alphaContainer!!.layoutParams as ViewGroup.MarginLayoutParams
        // Subtracts 62dp converted to pixels: at a density of 3 this is 186px, so a bottomMargin
        // of 300 becomes 114. A bottomMargin below 62dp gives a negative margin.
        topLayoutParams.bottomMargin = bottomMargin - DimensionUtils.dpToPx(62.0f, context).toInt()
        topLayoutParams.applyTo(alphaContainer!!)
    }

    override fun setLayoutBottomMargin(bottomMargin: Int) {
        val containerLayoutParams =
            containerLayout!!.layoutParams as ViewGroup.MarginLayoutParams
        containerLayoutParams.bottomMargin = bottomMargin
        containerLayout!!.setViewParams(containerLayoutParams)
    }

    override fun animateIn(bottomMargin: Int) {
        // While paused, neither the margin nor any animation is applied.
        if (state === StickerState3.PAUSE) return
        applyEditorBottomMargin(bottomMargin)
        // Empty text fades alphaView from 0 to 1 over 300 ms and focuses the editor when the fade
        // ends; otherwise the view moves straight to the sticker's position.
        if (hashTagModel!!.contentText.isEmpty()) {
            val alphaAnimator = ObjectAnimator.ofFloat(alphaView, "alpha", 0.0f, 1.0f)
            alphaAnimator.duration = 300L
            alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    focusEditor()
                }
            })
            alphaAnimator.startWithValidation()
        } else {
            // Read once so that the editor and the primary holder's long-press update receive the
            // same value.
            val translationY = stickerInitTranslationY
            prepareForTranslation(secondaryEditorView!!)
            secondaryEditorView!!.translationY = translationY

            // Captured before the updates, so refreshEditor gets the pre-update primary model,
            // while the secondary model is read after its updates with rotation set to 0.
            val baseStickerModel = primaryChannel!!.value.baseStickerModel
            primaryChannel!!.update({ handleLongPress(baseStickerModel, translationY) }, true)
            primaryChannel!!.update({ handleAnimationEnd() }, true)
            secondaryChannel!!.update({ handleConfirm() }, true)
            secondaryChannel!!.update({ handleEditorShown() }, true)
            refreshEditor(
                secondaryEditorView!!,
                baseStickerModel,
                secondaryChannel!!.value.baseStickerModel.copy(rotation = 0f)
            )
        }
    }

    override fun applyScaleAt(level: Int) {
        // Returns before super.applyScaleAt when paused, so the level is not applied either.
        if (state === StickerState3.PAUSE) return
        super.applyScaleAt(level)
        secondaryChannel!!.update({ handleGestureStart() }, true)
        primaryChannel!!.update({ handleGestureMove() }, true)
        secondaryChannel!!.update({ handleGestureEnd() }, true)

        // The primary model passed here keeps its own fields except scale, which is taken from
        // hashTagModel.
        refreshSecondaryEditor(
            secondaryEditorView!!,
            secondaryChannel!!.value.baseStickerModel.copy(rotation = 0f),
            primaryChannel!!.value.baseStickerModel.copy(scale = hashTagModel!!.baseStickerModel.scale)
        )

    }

}
