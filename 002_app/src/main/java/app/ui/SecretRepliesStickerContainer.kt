package app.ui

import Y.AAListenerS332S0100000_21_I1
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS23S0100001_21_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS60S1000000_36_I1

class SecretRepliesStickerContainer(context: Context, abilityProvider: AbilityProvider4) : BaseStickerView4(context, null, 0) {

    var stickerEditListener: StickerEditListener? = null
    @JvmField
    var textView: TuxTextView? = null
    @JvmField
    var secretRepliesStickerView: SecretRepliesStickerView? = null
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var alphaView: ViewGroup? = null
    @JvmField
    var stickerModel: SecretRepliesStickerModel? = null

    @JvmField
    var stickerBindingHelper: StickerBindingHelper? = null
    @JvmField
    var anchorLayout: FrameLayout? = null
    @JvmField
    var startModelData: StateHolder<SecretRepliesStickerModel>? = null
    @JvmField
    var questionModelData: StateHolder<SecretRepliesStickerModel>? = null

    @JvmField
    val stickerSet: AbilityProvider4 = abilityProvider

    @JvmField
    val lazyStickerView: LazyValue = LazyFactory.create(AwS432S0200000_36_I1(context, this, 175))

    fun completeEditAndReport() {
        hideKeyboard(getSecretRepliesStickerView().secretReplyQuestionEditText)
        val params = EventParams3()
        params.appendParam("shoot_way", "story")
        EventReporter.reportEvent("complete_secret_story_edit_page", params.map)
    }

    fun hasSecretRepliesSticker(): Boolean {
        StickerAbilityUtils.getStickers(stickerSet).forEach { sticker ->
            if (sticker.stickerType == StickerType.SECRET_REPLIES) {
                return true
            }
        }
        return false
    }

    fun syncQuestionText() {
        val secretReplyQuestionEditText = getSecretRepliesStickerView().secretReplyQuestionEditText
        val newText = TextViewHooks.getText(secretReplyQuestionEditText,
                CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+5OzPP0huV1EAC0ZONw3kPWliANtKYtALUIkyM+01O26fa393eHmKpBj4k4HM5cS0H3pdKnr+Dpt5GUZFUF86cyFA0FS3ZRauYYRAEoRHNsJy",
                        null)).toString()
        val text = questionModelData?.value?.questionText

        if (text != newText) {
            questionModelData?.post(AwS60S1000000_36_I1(newText, 27), true)
        }
    }

    fun getSecretRepliesStickerView(): SecretRepliesStickerView {
        return lazyStickerView.getValue() as SecretRepliesStickerView
    }

    override fun getStickerContainerTranslationX(): Float {
        return 0.0F
    }

    override fun getStickerContainerTranslationY(): Float {
        val top = anchorLayout?.top ?: 0
        val bottom = anchorLayout?.bottom ?: 0
        // Integer halves of both vertical centers
        return ((top + bottom) / 2 - (getTop() + getBottom()) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        val centerY = stickerModel?.baseStickerModel?.centerY ?: 0.0F
        val translateY = stickerModel?.baseStickerModel?.translateY ?: 0.0F
        val containerTop = stickerModel?.baseStickerModel?.containerTop ?: 0
        return centerY + translateY + containerTop - (getTop() + getBottom()) / 2
    }

    override fun getAlphaView(): View {
        return alphaView ?: View(context)
    }

    override fun applyBottomMargin(i: Int) {
        val params = (alphaView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { bottomMargin = i }
        alphaView?.let { group ->
            ViewUtils.applyMargin(params, group)
        }
    }

    override fun applyAnchorBottomMargin(i: Int) {
        val params = (anchorLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { bottomMargin = i }
        anchorLayout?.let { layout ->
            ViewUtils.setAnchorParams(layout, params)
        }
    }

    override fun animateIn(i: Int) {
        if (state == StickerState3.PAUSE) {
            return
        }

        applyBottomMargin(i)
        if (hasSecretRepliesSticker()) {
            val stickerInitTranslationY = getStickerInitTranslationY()
            secretRepliesStickerView?.let { view ->
                ViewAnimations.clearAnimations(view)
                view.translationY = stickerInitTranslationY
            }

            val baseStickerModel = startModelData?.value?.baseStickerModel ?: BaseStickerModel()
            startModelData?.post(AwS23S0100001_21_I1(baseStickerModel, stickerInitTranslationY, 4), true)

            startModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(610), true)

            questionModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(611), true)

            secretRepliesStickerView?.let { sticker ->
                val questionData = questionModelData
                val startBase = startModelData?.value?.baseStickerModel
                if (questionData != null && startBase != null) {
                    applyStickerPosition(sticker, startBase, questionData.value.baseStickerModel)
                }
            }

        } else {
            questionModelData?.let { data ->
                data.post(AwS555S0100000_21_I1(data, 765), true)
            }
            val xValue = ObjectAnimator.ofFloat(getSecretRepliesStickerView(), "scaleX", 0.0F, 1.0F).apply { duration = 300 }
            val yValue = ObjectAnimator.ofFloat(getSecretRepliesStickerView(), "scaleY", 0.0F, 1.0F).apply { duration = 300 }
            val aValue = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0.0F, 1.0F).apply {
                duration = 300
                addListener(AAListenerS332S0100000_21_I1(this@SecretRepliesStickerContainer, 14))
            }

            AnimatorSet().also { s ->
                s.playTogether(listOf<Animator>(xValue, yValue, aValue))
                s.start()
            }

            stickerEditListener?.onEditStateChanged(false)
        }
    }

    override fun hideSticker() {
        val visible = getVisibility()
        setVisibility(View.GONE)
        VisibilityAnimator.animate(visible, View.GONE, this)

        startModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(612), true)

        questionModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(613), true)

        stickerModel?.let { model ->
            stickerEditListener?.onStickerUpdated(
                    model.copy(model.baseStickerModel, true, questionModelData?.value?.questionText, false), false)
        }
    }

    override fun notifyEditCanceled() {
        stickerEditListener?.onEditCanceled()
    }

    override fun refreshStickerState(j: Int) {
        if (state == StickerState3.PAUSE) {
            return
        }
        super.refreshStickerState(j)
        syncQuestionText()

        questionModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(608), true)

        startModelData?.let { data ->
            data.post(AwS401S0200000_36_I1(this, data, 212), true)
        }

        questionModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(609), true)

        secretRepliesStickerView?.let { sticker ->
            val questionData = questionModelData
            val startBase = startModelData?.value?.baseStickerModel
            if (questionData != null && startBase != null) {
                val questionBase = questionData.value.baseStickerModel
                // The question sticker is applied without rotation
                applyStickerState(sticker, questionBase.copy(rotation = 0.0F), startBase.copy(scale = startBase.scale))
            }
        }
    }

    override fun focusQuestionInput() {
        startModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(614), true)
        questionModelData?.post(AFwS213S0000000_36_I1.`get$arr$`(615), true)
        getSecretRepliesStickerView().secretReplyQuestionEditText.requestFocus()
        val secretReplyQuestionEditText = getSecretRepliesStickerView().secretReplyQuestionEditText
        val editable = TextViewHooks.getText(getSecretRepliesStickerView().secretReplyQuestionEditText,
                CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+5OzPP0huV1EAC0ZONw3kPWliANtKYtALUIkyM+01O26fa393eHmKpBj4k4HM5cS0H3pdKnr+DoduJMNet7MmAqlObEbRXMWQWuwugEd/BjFQdKQ=",
                        null))
        secretReplyQuestionEditText.setSelection(editable?.length ?: 0)
    }

    override fun notifyEditing() {
        stickerEditListener?.onEditStateChanged(true)
    }
}
