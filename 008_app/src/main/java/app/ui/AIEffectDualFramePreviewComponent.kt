/*
 * Drives a start/end dual-frame preview whose image source can be a custom upload, an AI-generated
 * image with its request info, or unknown. Each choice is written both into component state
 * through setState and into the AIEffectPreviewViewModel. onCreate seeds state from the view
 * model, then starts two lifecycle-bound collectors. restoreFrameState rebuilds state from
 * featureApi when the component becomes visible, and resetPreview clears all three stores.
 * buildI2IRequestJson wraps the editor-built request in a fixed outer envelope, and two click
 * handlers are ignored while a load is running.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import be.i
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch

class AIEffectDualFramePreviewComponent(
    parentScene: ParentScene,
    override val diContainer: DiContainer,
) : i<FramePreviewApi, FramePreviewModel, AIEffectEvent, PresetEditorHandlers>(parentScene),
    FramePreviewApi,
    DiContainerOwner {

    private val activity: AppCompatActivity by DiProvider.inject(diContainer, AppCompatActivity::class.java, null)
    private val modelSelectApi: ModelSelectApi3 by DiProvider.inject(diContainer, ModelSelectApi3::class.java, null)
    val modelSelectPanelApi: ModelSelectPanelApi by DiProvider.inject(diContainer, ModelSelectPanelApi::class.java, null)
    val albumApi: AlbumApi by DiProvider.inject(diContainer, AlbumApi::class.java, null)
    val featureApi: FeatureApi by DiProvider.inject(diContainer, FeatureApi::class.java, null)
    val frameConfigPageApi: FrameConfigPageApi by DiProvider.inject(diContainer, FrameConfigPageApi::class.java, null)
    val promptEnhanceApi: PromptEnhanceApi by DiProvider.inject(diContainer, PromptEnhanceApi::class.java, null)
    /**
     * Holds frame order, source, custom image path and i2i info; dispatchPreviewSource reads from
     * it, and the other methods write to it alongside component state.
     */
    val viewModel: AIEffectPreviewViewModel by ViewModelLookup.lazyViewModel(this, AIEffectPreviewViewModel::class.java)
    /**
     * Produces the inner request string that buildI2IRequestJson parses and nests under
     * sub_reqs.all.req_json.
     */
    private val reqJsonBuilder: AiEffectEditor = AiEffectEditorImpl()

    override fun onCreate() {
        super.onCreate()
        // Runs synchronously before either collector is launched, so component state already
        // reflects the view model's source and order when collection begins.
        dispatchPreviewSource()
        val fw = modelSelectApi.selectedModelFlow()
        // Follow the selected model and the preview state while the component is started.
        lifecycleScope.launch {
            SelectedModelLifecycleCollector(
                this@AIEffectDualFramePreviewComponent,
                Lifecycle.State.STARTED,
                fw,
                this@AIEffectDualFramePreviewComponent,
            ).collectOnLifecycle()
        }
        val previewStateFlow = viewModel.previewStateFlow
        lifecycleScope.launch {
            // FramePreviewLifecycleCollector uses repeatOnLifecycle, so collection of
            // previewStateFlow is cancelled when the component drops below STARTED and starts a
            // fresh collect when it returns.
            FramePreviewLifecycleCollector(
                this@AIEffectDualFramePreviewComponent,
                Lifecycle.State.STARTED,
                previewStateFlow,
                this@AIEffectDualFramePreviewComponent,
            ).collectOnLifecycle()
        }
        return
    }

    override fun createEmptyState(): () -> PresetEditorHandlers {
        return PresetStateHolderFactory(this)
    }

    /**
     * The component itself is the API component, since it implements FramePreviewApi.
     */
    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    fun asApiComponent(): FramePreviewApi {
        return this
    }

    override fun createInitialState(): () -> AIEffectEvent {
        return EmptyStateFactory2()
    }

    /**
     * Keeps the view model's frame order and maps its source to one state update. For example,
     * AI_GENERATED with null i2iInfo leaves state unchanged, while UNKNOWN always applies an
     * update carrying only the order.
     */
    private fun dispatchPreviewSource() {
        val aIEffectPreviewViewModel = viewModel
        val flStartEnd = aIEffectPreviewViewModel.frameOrder
        when (aIEffectPreviewViewModel.frameSource) {
            AIEffectSource.CUSTOM_UPLOADED -> {
                // Expects a non-null String path when the source is CUSTOM_UPLOADED; the cast
                // throws otherwise.
                val aIEffectFieldUpdate = CustomUploadStateUpdate(this, aIEffectPreviewViewModel.customImagePath.value as String, flStartEnd)
                setState(aIEffectFieldUpdate)
            }
            AIEffectSource.AI_GENERATED -> {
                val aIEffectState = aIEffectPreviewViewModel.i2iInfo
                if (aIEffectState != null) {
                    val aIEffectFieldUpdate2 = AiGeneratedPromptStateUpdate(this, flStartEnd, aIEffectState)
                    setState(aIEffectFieldUpdate2)
                }
            }
            AIEffectSource.UNKNOWN -> {
                val aIEffectFieldUpdate3 = UnknownPromptStateUpdate(this, flStartEnd)
                setState(aIEffectFieldUpdate3)
            }
        }
    }

    fun showAlert() {
        // There are two dialog paths: the ItemDismisser content when FeatureFlags66 is on and
        // ActivityResolver finds something for the activity, or else a cancelable DialogBuilder2
        // dialog with a string resource message and a DialogConfigurator confirm action.
        if (FeatureFlags66.isEnabled() && ActivityResolver.find(activity) != null) {
            ItemDismisser.show(activity) {
                AlertDialogContent(this@AIEffectDualFramePreviewComponent)
            }
        } else {
            val dialogBuilder2 = DialogBuilder2(activity)
            dialogBuilder2.setMessage(2131820875)
            dialogBuilder2.cancelable = true
            DialogHelper.setConfirmAction(dialogBuilder2, DialogConfigurator(this))
            DialogHolder(dialogBuilder2).show()
        }
    }

    override fun startPresetLoad() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled with the component's lifecycle, and
            // startPresetLoad returns before the job finishes.
            PresetLoadJob(this@AIEffectDualFramePreviewComponent).runJob()
        }
        return
    }

    override fun setVisible(visible: Boolean) {
        Logger41.i(TAG, "setVisible " + visible)
        if (visible) {
            // State is rebuilt from featureApi before show, so the preview appears with restored
            // frames; hiding leaves state untouched.
            restoreFrameState()
            show()
        } else {
            hide()
        }
    }

    override fun resetPreview() {
        // Resets three stores in turn: component state, then the view model (path emptied, source
        // set to UNKNOWN with no i2i info, current order kept), then featureApi's frames.
        setState(ResetStateUpdate2())
        viewModel.updateCustomImagePath("")
        val aIEffectPreviewViewModel = viewModel
        aIEffectPreviewViewModel.updateFrameSource(aIEffectPreviewViewModel.frameOrder, AIEffectSource.UNKNOWN, null)
        featureApi.resetFrames()
    }

    override fun reportPreviewStats() {
        // Also mutates state: SetSourceUpdate and a null preset selection are applied before the
        // regenerate event is sent.
        setState(SetSourceUpdate())
        dispatchPresetSelected(this, null)
        val i2iInfo = viewModel.i2iInfo
        // Missing i2i info reports an empty model id and name rather than skipping the event.
        var modelId = (i2iInfo?.modelId) ?: ""
        val latestI2IInfo = viewModel.i2iInfo
        var modelName = (latestI2IInfo?.modelName) ?: ""
        AigcEventReporter4.reportStartEndFrameRegenerate(modelId, modelName)
        return
    }

    /**
     * Output shape: {style_name, biz_tag, enable_tns: false, sub_reqs: {all: {req_key, req_json:
     * <inner object>}}}. A null state is logged and returns an empty string without calling the
     * editor.
     */
    override fun buildI2IRequestJson(aIEffectState: AIEffectState?): String {
        if (aIEffectState == null) {
            Logger41.e(TAG, "buildI2IReqJson i2iInfo is null")
            return ""
        }
        val innerReqJson = reqJsonBuilder.buildReqJson(aIEffectState)
        var asJsonObject: JsonObject
        // Covers both unparsable text and valid JSON that is not an object (asJsonObject throws).
        // Either way req_json becomes an empty object instead of failing the whole request.
        try {
            asJsonObject = JsonParser.parseString(innerReqJson).asJsonObject
        } catch (e: Exception) {
            Logger41.e(TAG, "buildI2IReqJson parse innerReqJson failed, " + e)
            asJsonObject = JsonObject()
        }
        val asJsonObject2 = JsonObject()
        asJsonObject2.addProperty("style_name", "xxx")
        asJsonObject2.addProperty("biz_tag", "AME")
        asJsonObject2.addProperty("enable_tns", false)
        val asJsonObject3 = JsonObject()
        val asJsonObject4 = JsonObject()
        asJsonObject4.addProperty("req_key", aIEffectState.reqKey)
        asJsonObject4.add("req_json", asJsonObject)
        asJsonObject3.add("all", asJsonObject4)
        asJsonObject2.add("sub_reqs", asJsonObject3)
        return asJsonObject2.toString()
    }

    override fun toggleFrameOrder(flStartEnd: FlStartEnd) {
        // Ignored while loadState is LoadingState.
        if (getState().loadState is LoadingState) {
            Logger41.w(TAG, "onChangeCustomFrameOrderClick while loading, ignore")
            return
        }
        // Flips the passed order, not the order held in state. START_END becomes END_START, and
        // any other value becomes START_END.
        val flStartEnd2 = when (flStartEnd) {
            FlStartEnd.START_END -> FlStartEnd.END_START
            else -> FlStartEnd.START_END
        }
        setState(FrameOrderUpdate(flStartEnd2))
        // The view model keeps its source and i2i info; only the order changes.
        viewModel.updateFrameSource(flStartEnd2, viewModel.frameSource, viewModel.i2iInfo)
    }

    override fun onModelImageClick() {
        // Same loading guard as toggleFrameOrder; otherwise ChangeModelClickHandler runs against
        // the current state.
        if (getState().loadState is LoadingState) {
            Logger41.w(TAG, "onModelImageClick while loading, ignore")
        } else {
            withState(ChangeModelClickHandler(this))
        }
    }

    override fun showImageSourcePicker() {
        // Offers two entries, handled by AIGenerateClickHandler and LocalImageClickHandler.
        // Nothing is shown if no picker service is registered.
        val arrayList = ArrayList<ItemEntry>()
        arrayList.add(ItemEntry(activity.getString(2131820859), 0, AIGenerateClickHandler(this)))
        arrayList.add(ItemEntry(activity.getString(2131820864), 0, LocalImageClickHandler(this)))
        val pickerService = ServiceRegistry.getInstance().getService(ActionSheetService::class.java) as PickerService?
        if (pickerService != null) {
            pickerService.show(activity, activity.supportFragmentManager, arrayList)
        }
    }

    private fun restoreFrameState() {
        // A null or false isStartEndOrder both map to END_START.
        val flStartEnd: FlStartEnd = if (featureApi.isStartEndOrder() == true) FlStartEnd.START_END else FlStartEnd.END_START
        val source: AIEffectSource = featureApi.getFrameSource()
        // AI_GENERATED without i2i info and CUSTOM_UPLOADED without a path change nothing in state
        // or the view model.
        when (source) {
            AIEffectSource.UNKNOWN -> {
                val aIEffectFieldUpdate = UnknownSourceStateUpdate(flStartEnd)
                setState(aIEffectFieldUpdate)
                viewModel.updateFrameSource(flStartEnd, AIEffectSource.UNKNOWN, null)
                viewModel.updateCustomImagePath("")
            }
            AIEffectSource.AI_GENERATED -> {
                var i2iInfo = featureApi.getI2IInfo()
                if (i2iInfo != null) {
                    val promptText = featureApi.getPromptText() ?: ""
                    // A non-empty prompt from the feature API replaces the stored one.
                    if (promptText.isNotEmpty()) {
                        i2iInfo = i2iInfo.copy(prompt = promptText)
                    }
                    val aIEffectFieldUpdate2 = AiGeneratedStateUpdate(flStartEnd, i2iInfo)
                    setState(aIEffectFieldUpdate2)
                    viewModel.updateFrameSource(flStartEnd, AIEffectSource.AI_GENERATED, i2iInfo)
                    viewModel.updateCustomImagePath("")
                    // Passes featureApi's raw prompt text, which may be null or empty, not the
                    // prompt merged into i2iInfo.
                    dispatchPresetSelected(this, featureApi.getPromptText())
                }
            }
            AIEffectSource.CUSTOM_UPLOADED -> {
                val customImagePath = featureApi.getCustomImagePath()
                if (customImagePath != null) {
                    val aIEffectFieldUpdate3 = SetIconPathUpdate(customImagePath, flStartEnd)
                    setState(aIEffectFieldUpdate3)
                    viewModel.updateFrameSource(flStartEnd, AIEffectSource.CUSTOM_UPLOADED, null)
                    viewModel.updateCustomImagePath(customImagePath)
                }
            }
        }
    }

    companion object Helpers {
        private const val TAG = "AIEffectDualFramePreviewComponent"

        /**
         * Applies SetIconPathUpdate2 through withState, so it works from the current state. A null
         * s is accepted, as reportPreviewStats shows.
         */
        fun dispatchPresetSelected(component: AIEffectDualFramePreviewComponent, s: String?) {
            component.withState(SetIconPathUpdate2(s, component))
        }
    }
}
