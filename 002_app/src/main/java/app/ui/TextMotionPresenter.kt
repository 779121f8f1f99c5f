package app.ui

import androidx.lifecycle.lifecycleScope
import component.BaseComponent
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS102S0201000_35_I1
import kotlin.jvm.internal.AwS224S0300000_33_I1
import kotlin.jvm.internal.AwS35S0001000_35_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS481S0200000_33_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.jvm.internal.AwS73S0301000_35_I1
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import motion.MotionCheckUtil

class TextMotionPresenter(
    var isEditMode: Boolean,
    val isPreview: Boolean,
    sceneHost: SceneHost,
    private val diContainer: DiContainer
) : BaseComponent<ControlBarA, EffectListFragment, EffectPanelState3, MotionPanelEvent>(sceneHost), DiContainerOwner, ControlBarA {

    val textResourceService: TextResourceRepository? by DiProvider.inject(diContainer, TextResourceRepository::class.java, null)
    val textMobService: ITextStickerMobService? by DiProvider.inject(diContainer, ITextStickerMobService::class.java, null)
    var stickerModel: TextStickerModel = TextStickerModel()
    var categoryChanged = false
    private var viewListener: MotionViewListener? = null
    var lastCaptionFlag: Boolean? = null
    var cachedMotionGroups: List<MotionGroup>? = null
    var fallbackMotionItems: List<EffectItem8>? = null
    var visibilityState: VisibilityState = VisibilityState.HIDE

    // Jobs
    var loadJob: Job? = null
    var motionJob: Job? = null

    private fun requestMotionList() {
        val groups = currentState().motionGroups
        if (groups.isNullOrEmpty()) {
            loadJob?.cancel()
            dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(170))
            loadJob = CoroutineLauncher.launch(lifecycleScope, Dispatchers2.main, LoadMotionListAction(this, null))
        }
    }

    private fun getSelectedCategoryId(): String? {
        val index = currentState().currentIndex ?: 0
        val groups = currentState().motionGroups
        return groups?.getOrNull(index)?.categoryId
    }

    fun clearDownloadStates() {
        currentState().motionGroups?.forEachIndexed { _, group ->
            group.effects.forEach { effectItem ->
                effectItem.selected = false
            }
        }
        dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(169))
        MainThreadExecutor4.execute(AwS538S0100000_35_I1(this, 769))
    }

    override val stateProvider: () -> EffectPanelState3 = AFwS160S0000000_35_I1.`get$arr$`(387)
    override val actionProvider: () -> EffectListFragment
        get() = AwS538S0100000_35_I1(this, 771)
    override val eventProvider: () -> MotionPanelEvent = AwS538S0100000_35_I1(this, 770)

    fun refreshMotionList() {
        dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(173))
        requestMotionList()
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onPanelAppear() {
        show()
        dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(174))
        val groups = currentState().motionGroups
        if (groups.isNullOrEmpty()) {
            requestMotionList()
        } else {
            updateMotionPanel()
        }
    }

    override fun cancelJobs() {
        dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(172))
        loadJob?.cancel()
        motionJob?.cancel()
    }

    override fun onStickerChanged(model: TextStickerModel) {
        val oldModel = stickerModel
        stickerModel = model
        if (model.baseStickerModel.id != StickerIdUtils.getId(oldModel)) {
            updateMotionPanel()
        }
    }

    override fun onPanelStateChanged(state: VisibilityState) {
        visibilityState = state
        if (state == VisibilityState.SHOW) {
            dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(176))
        } else if (currentState().visibility == VisibilityState.SHOW) {
            dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(177))
            dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(168))
        }
    }

    override fun setViewListener(listener: MotionViewListener) {
        viewListener = listener
    }

    fun onPageSelected(position: Int) {
        dispatchAction(AwS35S0001000_35_I1(position, 2))
        val categoryId = stickerModel.textMotionModel.motionCategoryId
        if (categoryId.isNotEmpty()) {
            val index = indexOfMotionCategory(categoryId, currentState().motionGroups)
            if (index == position) {
                updateMotionPanel()
            }
        }
        if (!categoryChanged) {
            val textMobService = this.textMobService
            val pageCategoryId = currentState().categoryItems?.getOrNull(position)?.categoryId
            textMobService?.logMotionSelect(pageCategoryId, "motion_pager")
        }
        categoryChanged = false
    }

    override fun onPageScrolled(position: Int) {
        dispatchAction(AwS35S0001000_35_I1(position, 1))
    }

    private fun indexOfMotionCategory(categoryId: String, categories: List<MotionGroup>?): Int {
        return categories?.indexOfFirst { it.categoryId == categoryId }?.takeIf { it >= 0 } ?: 0
    }

    override fun updateMotionPanel() {
        val isCaptionMode = StickerUtils2.isAnimatable(stickerModel) && isEditMode
        val groups = ObjectRef<List<MotionGroup>?>()
        groups.element = currentState().motionGroups?.takeIf { it.isNotEmpty() } ?: cachedMotionGroups
        if (groups.element.isNullOrEmpty()) {
            return
        }
        val items = ObjectRef<List<EffectItem8>?>()
        items.element = currentState().categoryItems?.takeIf { it.isNotEmpty() } ?: fallbackMotionItems

        // Filter or restore when caption mode changes
        if (lastCaptionFlag != isCaptionMode) {
            lastCaptionFlag = isCaptionMode
            if (!isCaptionMode) {
                // Filter out caption_animation category
                groups.element = cachedMotionGroups?.filter { it.categoryId != "caption_animation" }
                items.element = fallbackMotionItems?.filter { it.categoryId != "caption_animation" }
            } else {
                // Restore original lists
                groups.element = cachedMotionGroups
                items.element = fallbackMotionItems
            }
        }

        val categoryIndex = if (stickerModel.textMotionModel.motionCategoryId.isEmpty() && StickerUtils2.isAnimatable(stickerModel)) {
            indexOfMotionCategory("caption_animation", groups.element)
        } else {
            indexOfMotionCategory(stickerModel.textMotionModel.motionCategoryId, groups.element)
        }

        if (currentState().currentIndex != categoryIndex) {
            categoryChanged = true
        }

        val motionModel = stickerModel.textMotionModel

        // If motion not enabled, clear all selections
        if (motionModel.motionEnabled != 1) {
            currentState().motionGroups?.forEach { group ->
                group.effects.forEach { effectItem ->
                    effectItem.selected = false
                }
            }
            dispatchAction(AwS102S0201000_35_I1(groups, items, categoryIndex, 4))
        } else {
            val motionId = motionModel.motionId
            val targetMotionIndex = IntRef().also { ref ->
                if (MotionCheckUtil.isMotionApplied(stickerModel.textMotionModel)) {
                    ref.element = -1
                }
            }
            dispatchAction(MotionSelectionReducer(groups, items, motionId, motionModel, targetMotionIndex, categoryIndex))
        }
    }

    suspend fun downloadEffect(effect: Effect): Result2<Effect>? {
        updateEffectDownloadState(effect, DownloadState3.DOWNLOADING, 0)
        val lastEditTime = LongRef().apply { element = System.currentTimeMillis() }

        val service = textResourceService ?: return null
        return service.download(effect, AwS224S0300000_33_I1(lastEditTime, this, effect, 13))
    }

    fun applyTextMotion(effect: Effect, position: Int) {
        val motionData = EffectDataParser.parse(effect, TextMotionData::class.java) ?: return
        val categoryId = getSelectedCategoryId()

        if (categoryId == "caption_animation" && stickerModel.words.isEmpty()) {
            // A caption animation needs words on the sticker; show a hint instead
            if (KeyboardABTest.isEnhancedMode && ContextUtils.resolveContext(ActivityResolver.getActivity(this)) != null) {
                val activity = ActivityResolver.getActivity(this)
                ActivityLauncher.launch(
                    activity,
                    AdvancedFontHintDialog(true, 578430123, AwS481S0200000_33_I1(this, effect, 3))
                )
                return
            } else {
                val builder = DialogBuilder3(ActivityResolver.getActivity(this))
                with(builder) {
                    setTitle(2131828715)
                    setMessage(2131828713)
                    setPositiveAction(AwS398S0200000_33_I1(this@TextMotionPresenter, effect, 91))
                }
                DialogShower(builder).show()
                return
            }
        }

        if (!KeyboardABTest.isLoadingFlowEnabled) {
            dispatchAction(AwS569S0100000_35_I1(effect, 279))
        }

        val motionModel = TextMotionModel(
            effect.unzipPath,
            1000f * (motionData.motionDuration * 1000f),
            motionData.motionType,
            effect.effectId,
            categoryId ?: "",
            effect.resource_id,
            1,
            true,
            false,
            false
        )
        motionModel.autoWrapLine = motionData.autoWrapLine

        MainThreadExecutor4.execute(AwS73S0301000_35_I1(this, motionModel, position, effect, 2))
    }

    private fun applyMotionEffect(position: Int, holderType: Int, holder: EffectHolder6) {
        motionJob?.cancel()
        val effect = holder.effect ?: return
        val cachedEffect = textResourceService?.isCached(effect)
        if (cachedEffect != null && cachedEffect == true) {
            applyTextMotion(effect, position)
        } else {
            val startTime = System.currentTimeMillis()
            val categoryItems = currentState().categoryItems
            val isAdvanced = categoryItems?.getOrNull(position)?.categoryId == "caption_animation"
            motionJob = CoroutineLauncher.launch(
                lifecycleScope,
                IoDispatcher.io,
                ApplyMotionWithDownloadCoroutine(this, effect, isAdvanced, startTime, position, null)
            )
        }
    }

    private fun applyMotionEffectWithLoading(position: Int, holderType: Int, holder: EffectHolder6) {
        motionJob?.cancel()
        val effect = holder.effect ?: return
        dispatchAction(AwS569S0100000_35_I1(effect, 278))

        val cachedEffect = textResourceService?.isCached(effect)
        if (cachedEffect != null && cachedEffect == true) {
            applyTextMotion(effect, position)
        } else {
            val startTime = System.currentTimeMillis()
            val categoryItems = currentState().categoryItems
            val isAdvanced = categoryItems?.getOrNull(position)?.categoryId == "caption_animation"
            motionJob = CoroutineLauncher.launch(
                lifecycleScope,
                IoDispatcher.io,
                ApplyMotionWithLoadingCoroutine(this, effect, isAdvanced, startTime, position, null)
            )
        }
    }

    /**
     * Applies the selected motion effect, using the loading flow when it is enabled.
     */
    fun onEffectSelected(position: Int, holderType: Int, holder: EffectHolder6) {
        if (KeyboardABTest.isLoadingFlowEnabled) {
            applyMotionEffectWithLoading(position, holderType, holder)
        } else {
            applyMotionEffect(position, holderType, holder)
        }
    }

    fun reportMotionClick(position: Int, holderType: Int, holder: EffectHolder6) {
        if (visibilityState == VisibilityState.SHOW) return
        val textMobService = this.textMobService
        val effectId = holder.effect?.resourceId
        val categoryId = currentState().categoryItems?.getOrNull(position)?.categoryId
        textMobService?.logMotionClick(effectId, categoryId)
    }

    fun updateEffectDownloadState(effect: Effect, state: DownloadState3, progress: Int) {
        currentState().motionGroups?.forEach { group ->
            group.effects.forEach { holder ->
                if (holder.effect?.resourceId == effect.resourceId) {
                    holder.downloadState = state
                    holder.progress = progress
                }
            }
        }
        dispatchAction(AFwS211S0000000_35_I1.`get$arr$`(175))
    }

    companion object
}
