/*
 * Presents an add-yours sticker. It keeps the full model in a state holder and, on creation, lays
 * out a lazily built sticker view relative to the container. Model updates go through
 * onModelUpdated, which calls the base class, replaces the held state and notifies the base model.
 * An observer shows or removes a topic view as the operation flag changes, and release removes it.
 * Whether the sticker sits in a panel is computed once; it sets the default scale and whether
 * alpha changes apply.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel

class AddYoursStickerPresenter(
    context: Context,
    aiModel: AddYoursStickerModel,
    container: FrameLayout,
    panel: EditService2,
    stop: StickerCallbacks3,
    configValue: LifecycleOwner,
    callBack: AbilityProvider4
) :
    BaseStickerPresenter<AddYoursStickerModel>(context, aiModel.baseStickerModel, stop, configValue, callBack) {

    // A negative mode serves the values below from lazy delegates; otherwise they are cached on first use.
    private val initMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Non-null only when initMode is negative; getModelState relies on that with its non-null
     * assertion.
     */
    private val lazyModelState: LazyValue<StateHolder<AddYoursStickerModel>>? =
        if (initMode < 0) LazyValues.of { StateHolders.create(model) } else null

    /**
     * When initMode is zero or more, the first getModelState call fills this from the constructor
     * model.
     */
    private var modelStateCache: StateHolder<AddYoursStickerModel>? = null
    /**
     * Null until isInPanel first runs; after that the answer is kept and never recomputed.
     */
    private var isInPanel: Boolean? = null
    private var panelState: AddYoursEditCallbacks? = null
    private val lazyIsInPanel: LazyValue<Boolean>? =
        if (initMode < 0) LazyValues.of { panel.getEditCallbacks()?.isShowingInPanel() ?: false } else null
    private val lazyPanelState: LazyValue<AddYoursEditCallbacks?>? =
        if (initMode < 0) LazyValues.of { panel.getEditCallbacks() } else null
    /**
     * Created on first access in every mode, whether from onAfterCreate, observeState or
     * getStickerView.
     */
    private val lazyView: LazyValue<View> = LazyValues.of { AddYoursStickerView(context) }
    private var topicTextView: TuxTextView? = null
    private val context: Context = context
    private val model: AddYoursStickerModel = aiModel
    private val container: FrameLayout = container
    private val panel: EditService2 = panel
    private val stop: StickerCallbacks3 = stop
    private val configValue: LifecycleOwner = configValue
    private val callBack: AbilityProvider4 = callBack

    /**
     * Runs after all the property initializers above, because it is declared below them.
     */
    init {
        bindContainer(container)
    }

    /**
     * In a panel the sticker starts at half size; elsewhere it starts at 0.9.
     */
    override fun getDefaultScale(): Float {
        return if (isInPanel()) 0.5f else 0.9f
    }
    override fun getLifecycleOwner(): LifecycleOwner {
        return configValue
    }
    override fun getConfigValue(): StickerCallbacks3 {
        return stop
    }
    override fun onAfterCreate() {
        // When a center coordinate comes out zero or negative, the fallbacks below use the base
        // model's container bounds instead.
        val centerPoint = Point((container.left + container.right) / 2, (container.top + container.bottom) / 2)
        val context = context
        val view = lazyView.value
        val model = model
        view.measure(-2, -2)
        val (naturalWidth, naturalHeight) = Pair(view.measuredWidth, view.measuredHeight)
        AddYoursListHelper.measuredSize = Pair(naturalWidth, naturalHeight)
        val centerX = if (centerPoint.x > 0) centerPoint.x else model.baseStickerModel.containerLeft + model.baseStickerModel.containerWidth / 2
        val centerY = if (centerPoint.y > 0) centerPoint.y else model.baseStickerModel.containerTop + model.baseStickerModel.containerHeight / 2
        // Example: if 34dp is 102px, the width is 200 and centerX is 540, this gives 102 + 100 -
        // 540 = -338, which RTL layouts flip to 338.
        val tailTranslationX = MathUtils.roundToInt(DpConverter.dpToPx(34.0f)) + naturalWidth / 2 - centerX
        val translateX = tailTranslationX * (if (RtlUtils.isRtl(context)) -1 else 1)
        // Same calculation vertically, using 158dp and half the height.
        val translateY = MathUtils.roundToInt(DpConverter.dpToPx(158.0f)) + naturalHeight / 2 - centerY
        val model2 = model.copy(
            baseStickerModel = model.baseStickerModel.copy(
                width = naturalWidth,
                height = naturalHeight,
                translateX = translateX,
                translateY = translateY
            ),
            visible = true
        )
        // Candidate stickers are repositioned by the editor's sticker helper, centered on the
        // container's measured center point rather than the fallback.
        val model3 = if (model.isCandidateState) {
            val editorContext = callBack.getAbility(EditorContext::class) as EditorContext
            val childHelper = editorContext.getStickerHelper()
            model2.copy(
                baseStickerModel = childHelper.adjustStickerModel(
                    model2.baseStickerModel.copy(centerX = centerPoint.x.toFloat(), centerY = centerPoint.y.toFloat())
                )
            )
        } else {
            model2
        }
        // Routed through onModelUpdated so both the held state and the base model get the new
        // size, offsets and visibility.
        onModelUpdated (model3)
    }
    override fun createEventDispatcher(): StickerGestureHandler2 {
        val defaultObserver: StickerGestureHandler2 =
            AddYoursStickerViewHandler(getStickerStore(), this@AddYoursStickerPresenter, callBack)
        defaultObserver.clampToContainer()

        return defaultObserver
    }
    override fun observeState() {
        super.observeState()
        // Delivers only while the owner is at least STARTED; true shows the topic view over the
        // container, and false removes it.
        this.getModelState().select(AddYoursStickerModel::isOperationSet).observe(configValue, Lifecycle.State.STARTED) {
            if (it) {
                lazyView.value.let { v ->
                    AddYoursUtils.showTopicView(panel, model, container, v)
                }
            } else {
                removeTopicView()
            }
        }
    }
    override fun getStickerView(): View? {
        return lazyView.value
    }
    override fun getStickerModel10(): AddYoursStickerModel {
        return (getModelState().value)
    }
    override fun invokeAction(action: Function0<Unit>) {
        // Branch order matters: the text-entrance method wins even when the sticker is still a
        // candidate.
        when {
            this.getModelState().value.addYoursEnterMethod == "edit_page_text_entrance" -> {
                // Runs the action in a new coroutine on the main dispatcher instead of inline.
                CoroutineLauncher.launch(CoroutineScopes.create(MainDispatcher.instance)) {
                    action.invoke()
                }
            }

            // A candidate sticker does not run the action here; it only clears the candidate flag,
            // also from a main-dispatcher coroutine.
            this.getModelState().value.isCandidateState -> {
                CoroutineLauncher.launch(CoroutineScopes.create(MainDispatcher.instance)) {
                    onModelUpdated(getModelState().value.copy(isCandidateState = false))
                }
            }

            else -> action.invoke()
        }
    }
    override fun renderModel(model: BaseStickerModel) {
        // Replaces only the base part of the held model and keeps the add-yours fields.
        getModelState().update({ it.copy(baseStickerModel = model) }, true)
    }
    override fun release(recursive: Boolean) {
        super.release(recursive)
        // Also removes any topic view that observeState may have added.
        removeTopicView()
    }
    override fun setAlpha(asInt: Float) {
        // Ignored while in a panel; the alpha is applied to the base model taken from the sticker
        // store, not from the held state.
        if (!isInPanel()) {
            val model = this.getModelState().value
            val baseModel = this.getStickerStore().value
            this.onModelUpdated(model.copy(baseStickerModel = baseModel.copy(alpha = asInt)))
        }
    }
    override fun setVisible(visible: Boolean) {
        // Visibility is written to both stores so neither keeps a stale flag.
        this.getStickerStore().update({ it.copy(visible = visible) }, true)
        this.getModelState().update({ it.copy(visible = visible) }, true)
    }
    fun removeTopicView() {
        // Does nothing when no topic view is held or its parent is not a ViewGroup.
        val topicTextView = topicTextView ?: return
        (topicTextView.parent as? ViewGroup)?.let { group ->
            ViewUtils.removeViewFrom(this.topicTextView, group)
        }
    }
    fun getModelState(): StateHolder<AddYoursStickerModel> {
        if (initMode < 0) {
            return lazyModelState!!.value
        } else {
            val cache = modelStateCache
            // The first call builds the holder; later calls return the same instance, so every
            // observer shares one state.
            if (cache == null) {
                val model = model
                val state = StateHolders.create(model)
                modelStateCache = state
                return state as StateHolder<AddYoursStickerModel>
            } else {
                return cache
            }
        }
    }
    override fun onModelUpdated(newValue: StickerModel) {
        // The base class sees every model; only add-yours models go on to replace the held state
        // and notify the base model.
        super.onModelUpdated(newValue)
        val viewModel = newValue as? AddYoursStickerModel ?: return
        getModelState().update({ viewModel }, true)
        notifyModelChanged(viewModel.baseStickerModel)
    }
    fun isInPanel(): Boolean {
        if (initMode < 0) {
            return lazyIsInPanel!!.value
        } else {
            val cache = isInPanel
            // Missing edit callbacks count as not in a panel, and that false is cached too.
            if (cache == null) {
                val newValue = panel.getEditCallbacks()
                val value = if (newValue != null) {
                    newValue.isShowingInPanel()
                } else {
                    false
                }
                this.isInPanel = value
                return value
            } else {
                return cache
            }
        }
    }
}
