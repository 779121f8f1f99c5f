/*
 * Concrete text sticker presenter that picks one of three lazily created views, and a matching
 * gesture controller, by sticker type: a font text view, an editable view, or the measuring text
 * view as fallback. On creation, AI-created text is placed relative to an existing add-yours
 * sticker or to the layout center. Every model update and start-time change reposts size, position
 * and rotation updates through the measuring view. Time-range listening depends on the time-edit
 * config and on whether the panel dialog is loading.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

internal class TextStickerPresenter5(
    private val context: Context,
    private val model: TextStickerModel,
    private val stickerLayout: FrameLayout,
    override val editorContext: StickerCallbacks3,
    override val lifecycleOwner: LifecycleOwner,
    private val stickerHost: AbilityProvider4
) : AbsTextStickerPresenter(context, model, editorContext, lifecycleOwner, stickerHost) {

    /**
     * createEventDispatcher uses the same checks in the same order, so the view returned here and
     * the controller created there stay paired; font text wins if both checks match.
     */
    override fun getStickerView(): View = when {
        StickerUtils2.isFontTextSticker(models.state) -> textViewLazy.value
        StickerUtils2.isEditableTextSticker(models.state) -> imageViewLazy.value
        else -> measureView
    }

    private val measureViewLazy = lazy { StickerTextView2(context) }
    val measureView by measureViewLazy

    private val textViewLazy = lazy { FontTextView(context) }
    private val textView by textViewLazy

    private val imageViewLazy = lazy { EditableView(context) }
    private val imageView by imageViewLazy

    override fun enableEditing() {
        release(true)
    }

    /**
     * The updates are posted through measureView instead of running inline, so they run after the
     * current call returns, in size, position, rotation order.
     */
    override fun postToView() {
        HandlerHook.viewPost(measureView, Runnable {
            updateStickerSize()
            updateStickerPosition()
            updateStickerRotation()
        })
    }

    override fun bindPresenter() {
        attachView(stickerLayout)
        bind(
            PresenterBinder2(
                stickerHost,
                models,
                gestureHandler(),
                editService.getPanelHost()?.getDialog(),
                editorSession,
            )
        )
    }

    override fun onBeforeCreate() {
        if (model.sourceType == SourceType5.AI_CREATE) {
            val stickerLayout = stickerLayout
            val measureView = measureView
            val model = model
            var addYoursStickerModel: AddYoursStickerModel? = null

            // The first add-yours presenter found supplies the reference sticker; if there is
            // none, the width, left and bottom offsets below fall back to 0.
            StickerListUtils.getStickers(stickerHost).find { it is AddYoursStickerPresenter }?.let {
                addYoursStickerModel = (it.stickerModel as? AddYoursStickerModel)
            }

            val center = Point((stickerLayout.left + stickerLayout.right) / 2, (stickerLayout.top + stickerLayout.bottom) / 2)
            val addYoursStickerModelWidth = addYoursStickerModel?.baseStickerModel?.width ?: 0.0f
            val addYoursStickerModelLeft = addYoursStickerModel?.baseStickerModel?.translateX ?: 0.0f
            val addYoursStickerModelBottom = addYoursStickerModel?.baseStickerModel?.let {
                it.height + RoundingUtils.round(DpConverter.dpToPx(4))
            } ?: 0

            // Measured with at most the layout width and unbounded height, then multiplied by the
            // model scale to give the size used for placement.
            measureView.measure(
                View.MeasureSpec.makeMeasureSpec(stickerLayout.right - stickerLayout.left, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            val textStickerViewWidth = measureView.measuredWidth * model.baseStickerModel.scale
            val textStickerViewHeight = measureView.measuredHeight * model.baseStickerModel.scale

            // A center of 0 or less means the layout has no usable bounds, so the container center
            // from the model is used instead.
            val anchorX = center.x.takeIf { it > 0 } ?: run { model.baseStickerModel.containerLeft + model.baseStickerModel.containerWidth / 2 }
            val anchorY = center.y.takeIf { it > 0 } ?: run { model.baseStickerModel.containerTop + model.baseStickerModel.containerHeight / 2 }

            // Place the text beside the "add yours" sticker when there is one, else relative to the layout center
            val x = addYoursStickerModel?.let {
                // With an add-yours sticker, x is its left plus half the width difference plus
                // 16dp of padding, times -1 for LTR or 1 for RTL.
                val namySideStickerHorizontalPadding = RoundingUtils.round(DpConverter.dpToPx(16)) * model.baseStickerModel.scale
                val anySideStickerWidth = addYoursStickerModelWidth
                addYoursStickerModelLeft + ((anySideStickerWidth - textStickerViewWidth) / 2 + namySideStickerHorizontalPadding) *
                    (if (RtlUtils.isRtl(measureView.context)) 1 else -1)
            } ?: run {
                // Without one, x is a 40dp gap plus half the text width minus anchorX. For
                // example, a 120px gap at scale 1, width 300 and anchorX 540 gives -270 in LTR and
                // 270 in RTL.
                val deadSpaceLenWhereTextAlign = RoundingUtils.round(DpConverter.dpToPx(40)) * model.baseStickerModel.scale
                (deadSpaceLenWhereTextAlign + textStickerViewWidth / 2 - anchorX) *
                    (if (!RtlUtils.isRtl(measureView.context)) 1 else -1)
            }

            val defaultTopPadding = RoundingUtils.round(DpConverter.dpToPx(158))
            // For example, 158dp as 474px, height 100, no add-yours sticker and anchorY 960 give
            // 474 + 50 + 0 - 960 = -436. An add-yours sticker pushes the text down by its height
            // plus 4dp.
            val y = defaultTopPadding + (textStickerViewHeight / 2) + addYoursStickerModelBottom - anchorY

            // The copy passes every field positionally and replaces only the translation and one
            // flag set to true, so the argument order must match the copy signature exactly. The
            // result goes through onModelUpdated, which also reposts the view updates.
            onModelUpdated(
                model.copy(
                    model.baseStickerModel.copy(translateX = x, translateY = y),
                    model.uuid, model.richContent, model.textStr, model.textStrWithLineBreak, model.mode, model.color,
                    model.align, model.lineSpacingExtra, model.fontModel, model.editable, model.clickable,
                    model.enableGesture, true, model.enable, model.ttsModel, model.textStickerInfo, model.captionModel,
                    model.guideType, model.mobModel, model.hint, model.words, model.filterTag, model.filterSelected,
                    model.cacheWords, model.clipStart, model.clipEnd, model.sourceType, model.textMotionModel,
                    model.textTemplateModel, model.isManualEdited, model.mentionList, model.hashtagList,
                    model.isDMTextSticker, model.wasGuide, model.captionTemplateModel, model.textStyle,
                    model.textEventTracking, model.editViewUIState, model.businessSource, model.streakTextStyleModel,
                    model.autoLineBreak, model.forceEffectRender, model.canvasWHFixed, model.autoAdaptCanvas,
                    model.autoAdaptDpi, model.fixedFontSize, model.compatModel,
                )
            )
        }
    }

    override fun registerTimeListeners() {
        // With time editing off, nothing is registered. While the panel dialog is loading, the
        // base registration is used; otherwise the lazily built binding, if any, drives
        // onTimeRangeChange.
        if (!configStore().state.timeEditEnabled) return

        val loadingDialog = editService.getPanelHost()?.getDialog()
        when {
            loadingDialog?.isLoading == true -> super.registerTimeListeners()
            else -> timeRangeHelper?.observe { onTimeRangeChange() }
        }
    }

    override fun observeStateOnStart() {
        super.observeStateOnStart()
        // Added on top of the base TTS observer: any change to the start time reposts size,
        // position and rotation.
        baseModels().liveState(BaseStickerModel::startTime).LJIIIZ(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            postToView()
        }
    }

    override fun createEventDispatcher(): StickerGestureHandler2 = when {
        StickerUtils2.isFontTextSticker(models.state) -> TextStickerController2(
            store = baseModels(),
            stickerView = textView,
            abilityProvider = stickerHost,
        )

        StickerUtils2.isEditableTextSticker(models.state) -> AltStickerController(
            store = baseModels(),
            stickerView = imageView,
            abilityProvider = stickerHost,
        )

        else -> DefaultStickerController(
            presenter = this,
            context = context,
            stickerHost = stickerHost,
            dialog = editService.getPanelHost()?.getDialog()
        )
    }

    override fun onModelUpdated(model: StickerModel) {
        // Text models replace the whole state and are mirrored into the base model store. Other
        // models go only to the base class, and every call ends by reposting the view updates.
        if (model is TextStickerModel) {
            models.update({ model }, true)
            syncBaseStickerModel(model.baseStickerModel)
        }
        super.onModelUpdated(model)
        postToView()
    }

    override val timeRangeHelper: TimeRangeBinding? by lazy {
        // The config is read once, at first access, so later changes to timeEditEnabled neither
        // create nor drop the binding.
        if (configStore().state.timeEditEnabled)
            stickerHost.getAbility(StickerLifecycleBinder::class).createBinding()
        else null
    }
}
