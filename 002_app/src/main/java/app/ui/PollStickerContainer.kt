/*
 * Hosts a poll sticker editor inside a sticker view and keeps two state containers, one for
 * editing and one for the placed sticker, in step with the on-screen EditTexts. show either
 * animates an existing poll back to its stored position or, when the session has no poll yet, pops
 * the editor in with a scale and fade and then starts editing. onEditStart focuses the title
 * field, while syncPollText and onEditConfirm copy the typed texts into state and pass an updated
 * model to stickerEditListener. Every lateinit field is read by these methods, so all of them must
 * be assigned before show, updateScale or any edit callback runs.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel

class PollStickerContainer(context: Context, stickerSession: AbilityProvider4) :
  BaseStickerView4(context, null, 0) {

  private val stickerSession = stickerSession

  /**
   * The view is created on first access and added as a child at full width and wrapped height, so
   * reading pollStickerView for the first time also attaches it.
   */
  val pollStickerView: PollStickerView by lazy {
    val view = PollStickerView(context)
    addView(
      view,
      ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )
    view
  }

  var stickerEditListener: StickerEditListener? = null

  lateinit var anchorView: PollStickerView

  lateinit var pollModel: PollStickerModel

  lateinit var alphaGroup: ViewGroup

  lateinit var stateContainer: StateContainer<PollStickerModel>

  lateinit var stickerStateContainer: StateContainer<PollStickerModel>

  lateinit var lifecycleOwner: LifecycleOwner

  lateinit var stickerFrame: FrameLayout

  /**
   * Hides the container and clears the editing flag on both containers. It then builds a model
   * from pollModel using the question and options held in stateContainer and passes it to
   * onPollUpdated with false.
   */
  override fun onEditConfirm() {
    val originvilibity = visibility
    visibility = GONE
    VisibilityAnimator.animateVisibility(originvilibity, GONE, this)
    stickerStateContainer.update({ it.copy(isEditing = false) }, true)
    stateContainer.update({ it.copy(isEditing = false) }, true)
    val model = pollModel
    val question = stateContainer.value.question
    val option1 = stateContainer.value.option1
    val option2 = stateContainer.value.option2
    // This is a positional copy: it keeps the base model and the id, sets the three flags to true,
    // false and false, and replaces the three texts.
    val updatedModel = model.copy(
      model.baseStickerModel, true, false, false, question, option1, option2, model.pollStickerId
    )
    stickerEditListener?.onPollUpdated(updatedModel, false)
  }

  override fun onEditCancel() {
    stickerEditListener?.onCancel()
  }

  override fun onEditStart() {
    stickerStateContainer.update({ it.copy(isEditing = true) }, true)
    stateContainer.update({ it.copy(isEditing = true) }, true)
    // Focuses the title and places the cursor after its last character; a null text gives position
    // 0.
    pollStickerView.pollStickerTitleEditText.requestFocus()
    pollStickerView.pollStickerTitleEditText.setSelection(
      EditTextHook.getText(
        pollStickerView.pollStickerTitleEditText,
        HookCallInfo(
          "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0MAOF8ExiU/gi/OwgcuV6A7DLlr88zoGlCyg6TPiw==",
          null
        )
      )?.length ?: 0
    )
  }

  override fun onEditEnabled() {
    stickerEditListener?.setEditing(true)
  }

  /**
   * Returns true when any sticker in the session list has the POLL type; the scan stops at the
   * first match.
   */
  fun hasPollSticker(): Boolean {
    return StickerListUtils.getStickerList(stickerSession)
      .find { it.stickerType == StickerType.POLL } != null
  }

  // Copies the edited texts into the state; empty options fall back to the default labels.
  fun syncPollText() {
    // The question is rewritten only when it differs from the title field, while both options
    // below are always rewritten.
    if (stateContainer.value.question != "${
        EditTextHook.getText(
          pollStickerView.pollStickerTitleEditText,
          HookCallInfo(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0MAJEg50Rc5nw/AyQHGnnfo8/LPTurEzsmzpdo=",
            null
          )
        )
      }"
    ) {
      stateContainer.update(
        { it.copy(question = "${pollStickerView.pollStickerTitleEditText.text}") },
        true
      )
    }
    // An empty first option is replaced by a string resource before it is stored; the second
    // option below does the same with its own resource.
    val optionOne = "${
      EditTextHook.getText(
        pollStickerView.pollStickerOptionFirstEditText,
        HookCallInfo(
          "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0MAJEg50Rc5nw/AyQHGnnfo8/LPTurEzsmzpdo=",
          null
        )
      )
    }".ifEmpty {
      context.getString(
        2131860959
      )
    }
    stateContainer.update({ it.copy(option1 = optionOne) }, true)
    val optionTwo = "${
      EditTextHook.getText(
        pollStickerView.pollStickerOptionSecondText,
        HookCallInfo(
          "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0MAJEg50Rc5nw/AyQHGnnfo8/LPTurEzsmzpdo=",
          null
        )
      )
    }".ifEmpty {
      context.getString(
        2131860960
      )
    }
    stateContainer.update({ it.copy(option2 = optionTwo) }, true)
  }

  /**
   * Does nothing while paused. It syncs the typed text first so the state holds current values,
   * copies pollModel's scale into the sticker state, then animates anchorView from the editing
   * model to the sticker model at that scale.
   */
  override fun updateScale(stickerFrameHeight: Int) {
    if (this.state == StickerState3.PAUSE) return
    super.updateScale(stickerFrameHeight)
    syncPollText()
    stateContainer.update({ it.copy(isEditing = false) }, true)
    stickerStateContainer.update(
      { it.copy(baseStickerModel = it.baseStickerModel.copy(scale = pollModel.baseStickerModel.scale)) },
      true
    )
    stateContainer.update({ it.copy(isEditing = false) }, true)
    this.animateSticker(
      anchorView,
      stateContainer.value.baseStickerModel,
      stickerStateContainer.value.baseStickerModel.copy(scale = pollModel.baseStickerModel.scale)
    )
  }

  override fun show(stickerFrameHeight: Int) {
    if (state == StickerState3.PAUSE) return
    // The frame height becomes the alpha group's bottom margin before either branch runs.
    setAlphaBottomMargin(stickerFrameHeight)
    if (hasPollSticker()) {
      // For an existing poll, anchorView moves to its initial offset, and the sticker state gets
      // translateX 0 and that translateY with editing and enable turned off. The view then
      // animates from the sticker model to the editing model.
      val translationY = getStickerInitTranslationY()
      anchorView.prepareView()
      anchorView.translationY = translationY
      // The base model is read before the update, so the new translation is applied on top of its
      // current values.
      val baseStickerModel: BaseStickerModel = stickerStateContainer.value.baseStickerModel
      stickerStateContainer.update(
        {
          it.copy(
            baseStickerModel = baseStickerModel.copy(
              translateX = 0f, translateY = translationY
            )
          )
        },
        true
      )
      stickerStateContainer.update(
        {
          it.copy(
            isEditing = false, isEnable = false
          )
        }, true
      )
      stateContainer.update(
        {
          it.copy(
            isEditing = false
          )
        }, true
      )
      animateToPosition(
        anchorView, stickerStateContainer.value.baseStickerModel, stateContainer.value.baseStickerModel
      )
    } else {
      stateContainer.update(
        {
          it.copy(
            isEditing = false
          )
        }, true
      )
      // Both axes scale from 0 to 1 while the alpha group fades in, all over 300 ms. Only the
      // alpha animator's end calls onEditStart, so focus lands after the view is fully shown.
      val scaleXAnimator = ObjectAnimator.ofFloat(pollStickerView, "scaleX", *floatArrayOf(0.0f, 1.0f))
      val scaleYAnimator = ObjectAnimator.ofFloat(pollStickerView, "scaleY", *floatArrayOf(0.0f, 1.0f))
      val alphaAnimator = ObjectAnimator.ofFloat(getAlphaView(), "alpha", *floatArrayOf(0.0f, 1.0f))
      scaleXAnimator.duration = 300L
      scaleYAnimator.duration = 300L
      alphaAnimator.duration = 300L
      alphaAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          onEditStart()
        }
      })
      AnimatorSet().apply {
        this.playTogether(listOf(scaleXAnimator, scaleYAnimator, alphaAnimator))
        this.start()
      }
      // The listener hears editing is false right away, while the animation is still running.
      stickerEditListener?.setEditing(false)
    }
  }

  override fun getStickerInitTranslationY(): Float {
    // Example: centerY 400, translateY 50 and containerTop 100, with top 0 and bottom 1000, give
    // 400 + 50 + 100 - 500 = 50. The view midpoint uses integer division.
    return pollModel.baseStickerModel.centerY + pollModel.baseStickerModel.translateY + pollModel.baseStickerModel.containerTop - (top + bottom) / 2
  }

  override fun getStickerContainerTranslationY(): Float {
    // Offset between the midpoint of stickerFrame and this view's midpoint, using integer
    // division. Example: a frame at 200..800 has midpoint 500, and a view at 0..1200 has midpoint
    // 600, giving -100.
    return ((stickerFrame.top + stickerFrame.bottom) / 2 - (top + bottom) / 2).toFloat()
  }

  override fun getStickerContainerTranslationX(): Float {
    return 0f
  }

  override fun setAlphaBottomMargin(bottomMargin: Int) {
    // The cast requires the parent to supply margin params. Reassigning the params is what applies
    // the new margin.
    val params = alphaGroup.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottomMargin
    alphaGroup.layoutParams = params
  }

  override fun setFrameBottomMargin(bottomMargin: Int) {
    val params = stickerFrame.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottomMargin
    stickerFrame.layoutParams = params
  }

  /**
   * This is the group that the fade-in in show animates.
   */
  override fun getAlphaView(): View {
    return alphaGroup
  }
}
