package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.anim.AlphaFadeListener
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS17S0002000_36_I1
import kotlin.jvm.internal.AwS27S0100001_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class AddYoursStickerEditView(context: Context, ibw: StickerOwnerParams) : BaseStickerView4(context, null, 0) {
    companion object
    {
        // True only the first time the editor is opened; the stored flag is cleared right away.
        @JvmField
        var isFirstUse: Boolean = Keva.getRepo("add_yours_sticker_edit").let { repo ->
            if (repo.getBoolean("is_first", true)) {
                repo.storeBoolean("is_first", false)
                true
            } else {
                false
            }
        }
    }

    lateinit var stickerEntity: AddYoursStickerModel
    lateinit var alphaContainer: ViewGroup
    lateinit var stateContainer: StateHolder<AddYoursStickerModel>
    lateinit var contentStateContainer: StateHolder<AddYoursStickerModel>
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var stickerContainer: FrameLayout
    lateinit var editView: View
    lateinit var textView: TuxTextView
    lateinit var stickerView: AddYoursStickerView
    lateinit var screenSizeProvider: () -> Point
    var stickerEditListener: StickerEditListener? = null

    @JvmField
    val addYoursStickerViewHolder: LazyValue = LazyFactory.create(AwS432S0200000_36_I1(this, context, 133))
    @JvmField
    val editProvideStickerServiceHolder: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(ibw, 1391))
    @JvmField
    val animDuration: Long = 300L
    @JvmField
    val abilityHost: LazyValue = LazyFactory.create(AwS432S0200000_36_I1(this, ibw, 55))

    val addYoursStickerView: AddYoursStickerView
        get() = addYoursStickerViewHolder.value as AddYoursStickerView
    val editProvideStickerService: EditService
        get() = editProvideStickerServiceHolder.value as EditService
    val abilityContainer: StickerAbilityContainer
        get() = abilityHost.value as StickerAbilityContainer

    var inputMode: TopicSource
        get()
        {
            return abilityContainer.inputMode
        }
        set(value) {}

    override fun onConfirm() {
        val oldVisibility: Int = this.visibility
        this.visibility = GONE
        VisibilityAnimator.onVisibilityChanged(oldVisibility, GONE, this)
        contentStateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(287), true)
        stateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(288), true)
        val preScale = stickerEntity.recommendAyInitialScale ?: stickerEntity.baseStickerModel.scale
        val newBaseStickerModel: BaseStickerModel = stickerEntity.baseStickerModel.copy(
            type = StickerType.ADD_YOURS,
            scale = preScale
        )
        val topicText = stateContainer.value.topicText
        val topicTextFromRecommendTopicList = stateContainer.value.topicTextFromRecommendTopicList
        val operationSet = stateContainer.value.isOperationSet
        val fontSize = stateContainer.value.fontSize
        val isEdited = if (stickerEntity.topicText == stateContainer.value.topicText) stickerEntity.isEdited else true
        val newStateValue = stickerEntity.copy(
            newBaseStickerModel,
            stickerEntity.topicID,
            topicText,
            topicTextFromRecommendTopicList,
            true,
            false,
            false,
            stickerEntity.addYoursInvitees,
            stickerEntity.addYoursEnterMethod,
            operationSet,
            fontSize,
            stickerEntity.topicType,
            stickerEntity.followTopicText,
            stickerEntity.followTopicId,
            stickerEntity.needRemindUserCanChangeTopic,
            isEdited,
            stickerEntity.sourceOfTrendsAddYoursInVideo,
            false,
            stickerEntity.initialRecommendTopicByContent,
            stickerEntity.videoCount,
            stickerEntity.isSelectedAddYours,
            null
        )
        this.stickerEditListener?.onStickerEdited(newStateValue, false)
        val abilityConfig = abilityContainer.abilityConfig
        if (abilityConfig != null && abilityConfig.isEnabled()) {
            return
        }
        isFirstUse = false
    }

    override fun onCancel() {
        stickerEditListener?.onCancel()
    }

    override fun focusContentEnd() {
        contentStateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(289), true)
        stateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(290), true)
        addYoursStickerView.contentEditText.requestFocus()
        val contentEditText = addYoursStickerView.contentEditText
        val editable: Editable? = EditTextUtils.getText(addYoursStickerView.contentEditText,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZhhUKUxKpvjuUACQTBI8Q+ga6mqIT+4PjMj8yetwmHUHOSjMTiwop/lnSXgn",
                null))
        contentEditText.setSelection(editable?.length ?: 0)
    }

    override fun requestEdit() {
        stickerEditListener?.onEditRequested(true)
    }

    fun buildMicItem(): StickerOptions {
        val title = editProvideStickerService.getAbilityConfig()?.getTitleRes() ?: R.string.guide_sticker_add_yours
        val icon = if (this.editProvideStickerService.getAbilityConfig()?.isEnabled() == true) {
            if (this.editProvideStickerService.getAbilityConfig()?.isCameraMode() == true) {
                R.raw.icon_camera_plus_fill
            } else {
                R.raw.icon_two_person_large_fill
            }
        } else {
            R.raw.icon_camera_plus_fill
        }
        return StickerOptions(icon, title, null, null, 0.0f, false, false, false, 16776671)
    }

    fun checkManualInput() {
        val text = EditTextUtils.getText(addYoursStickerView.contentEditText,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZhhUKUxKpvjuUACQTBI8Q+gG/VdYNePet9ytq9yNHqcn1SthpgzIDeJ58g==",
                null))

        if (stateContainer.value.topicText != text.toString())
        {
            stateContainer.update(AwS570S0100000_36_I1(this, 523), true)
            abilityContainer.inputMode = TopicSource.MANUAL
        }
    }

    override fun getAlphaView(): View {
        return alphaContainer
    }

    override fun onContentChanged(text: EditText) {
        checkManualInput()
        contentStateContainer.update(AwS570S0100000_36_I1(this, 521), true)
        super.onContentChanged(text)
    }

    override fun setAlphaBottomMargin(margin: Int) {
        val params = alphaContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin
        ViewUtils.applyLayoutParams(params, alphaContainer)
    }
    override fun setStickerContainerBottomMargin(margin: Int) {
        val params = stickerContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin
        ViewUtils.updateLayoutParams(stickerContainer, params)
    }
    override fun animateStickerIn(screenHeight: Int) {
        if (state == StickerState.PAUSE) {
            return
        }
        setAlphaBottomMargin(screenHeight)
        if (!stickerEntity.topicText.isNullOrEmpty()) {
            val stickerInitTranslationY = getStickerInitTranslationY()
            val view: View = stickerView
            ViewHelper.beforeTransform(view)
            view.translationY = stickerInitTranslationY
            val baseStickerModel = contentStateContainer.value.baseStickerModel
            contentStateContainer.update(AwS27S0100001_36_I1(baseStickerModel, stickerInitTranslationY, 3), true)

            contentStateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(492), true)
            stateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(493), true)

            setAnimDuration(animDuration)
            moveSticker(
                stickerView,
                contentStateContainer.value.baseStickerModel,
                stateContainer.value.baseStickerModel.copy(
                    rotation = 0.0f
                )
            )
            return
        }
        ViewHelper.beforeTransform(addYoursStickerView)
        addYoursStickerView.scaleX = 1.0f
        ViewHelper.beforeTransform(addYoursStickerView)
        addYoursStickerView.scaleY = 1.0f
        ViewUtils.startAnimator(ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0.0f, 1.0f).apply {
            duration = animDuration
            addListener(AlphaFadeListener(this@AddYoursStickerEditView, 8))
        })
    }
    override fun updateStickerPosition(screenHeight: Int) {
        if (state == StickerState.PAUSE) {
            return
        }
        super.updateStickerPosition(screenHeight)
        if (abilityContainer.initialTopicText != stateContainer.value.topicText) {
            stateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(284), true)
        }
        contentStateContainer.update(AwS570S0100000_36_I1(this, 522), true)

        stateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(285), true)
        if (stickerEntity.topicText.isNullOrEmpty()) {
            // Offset from the default add-yours position, mirrored for RTL layouts.
            val preX = (DimenUtils.roundToInt(DpConverter.dpToPx(34.0F)) + addYoursStickerView.width / 2 - screenSizeProvider.invoke().x) *
                (if (RtlUtils.isRtl(context)) -1 else 1)
            val preY = DimenUtils.roundToInt(DpConverter.dpToPx(158.0F)) + addYoursStickerView.height / 2 - screenSizeProvider.invoke().y
            contentStateContainer.update(AwS17S0002000_36_I1(preX, preY, 2), true)
        }
        val previewText = stateContainer.value.topicText
        if (previewText.isNullOrEmpty()) {
            contentStateContainer.update(AFwS213S0000000_36_I1.`get$arr$`(286), true)
        }
        val preScale = stickerEntity.recommendAyInitialScale ?: stickerEntity.baseStickerModel.scale
        restoreSticker(
            stickerView,
            stateContainer.value.baseStickerModel.copy(
                rotation = 0.0f
            ),
            contentStateContainer.value.baseStickerModel.copy(
                scale = preScale
            )
        )
        abilityContainer.onEditFinished()
    }
    override fun getStickerContainerTranslationX(): Float
    {
        return 0f
    }
    override fun getStickerContainerTranslationY(): Float {
        return ((stickerContainer.top + stickerContainer.bottom ?: 0) / 2 - (top + bottom ?: 0) / 2).toFloat()
    }
    override fun getStickerInitTranslationY(): Float {
        return stickerEntity.baseStickerModel.centerY + stickerEntity.baseStickerModel.translateY + stickerEntity.baseStickerModel.containerTop - (top + bottom) / 2
    }
}
