package app.ui

import base.BaseComponent
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import aigc.AigcMediaItemRestorer
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS60S1000000_36_I1

class AigcPromptScene2(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent<AigcPanelActions, AigcPromptView, AigcSceneState, ActionCallbacks4>(parentScene),
    DiContainerOwner, AigcPanelActions {

    private var keyboardListenerInstance: SoftKeyBoardListener? = null

    private var promptViewModelInstance: AigcPanelView? = null

    private var generateServiceInstance: EpLoaderApi? = null

    // A negative mode resolves dependencies through lazy delegates; otherwise they are resolved once and cached.
    private var injectionMode: Int = InjectionSettings.mode

    override val stateProvider: () -> AigcSceneState = AFwS161S0000000_36_I1.`get$arr$`(331)

    override val viewProvider: () -> ActionCallbacks4 = AwS539S0100000_36_I1(this, 1155)

    private var promptViewModelLazy: Lazy<AigcPanelView>? =
        if (injectionMode < 0) lazy { diContainer.resolve(null, AigcPanelView::class.java) as AigcPanelView } else null

    private var generateServiceLazy: Lazy<EpLoaderApi>? =
        if (injectionMode < 0) lazy { diContainer.resolve(null, EpLoaderApi::class.java) as EpLoaderApi } else null
    private val navParamsLazy: Lazy<BackPressCallback> =
        lazy { diContainer.resolve(null, BackPressCallback::class.java) as BackPressCallback }
    private var keyboardListenerLazy: Lazy<SoftKeyBoardListener>? =
        if (injectionMode < 0) lazy { KeyboardListenerFactory.create(parentScene.requireActivity()) } else null
    private val generatorLazy: Lazy<AigcGenerator> =
        lazy { diContainer.resolve(null, AigcGenerator::class.java) as AigcGenerator }

    private fun promptViewModel(): AigcPanelView {
        if (injectionMode < 0) {
            return promptViewModelLazy!!.value
        }
        var viewModel = promptViewModelInstance
        if (viewModel == null) {
            viewModel = diContainer.resolve(null, AigcPanelView::class.java) as AigcPanelView
            promptViewModelInstance = viewModel
        }
        return viewModel
    }

    fun generateService(): EpLoaderApi {
        if (injectionMode < 0) {
            return generateServiceLazy!!.value
        }
        var service = generateServiceInstance
        if (service == null) {
            service = diContainer.resolve(null, EpLoaderApi::class.java) as EpLoaderApi
            generateServiceInstance = service
        }
        return service
    }

    private fun navParams(): BackPressCallback = navParamsLazy.value

    private fun keyboardListener(): SoftKeyBoardListener {
        if (injectionMode < 0) {
            return keyboardListenerLazy!!.value
        }
        var listener = keyboardListenerInstance
        if (listener == null) {
            listener = KeyboardListenerFactory.create(parentScene.requireActivity())
            keyboardListenerInstance = listener
        }
        return listener
    }

    private fun generator(): AigcGenerator = generatorLazy.value

    override fun clearData() {
        setState(AFwS213S0000000_36_I1.`get$arr$`(365))
    }

    override fun refresh() {
        setState(AFwS213S0000000_36_I1.`get$arr$`(369))

        generator().generate(
            AIGCGenerationParamType.T2I_TYPE,
            GenerationRequest2(
                if (currentState().resultKind == AigcResultKind.TEXT_TO_IMAGE_REPORT) 3 else 4,
                currentState().promptText.orEmpty(),
                currentState().mediaItem?.param?.promptDescription.orEmpty(),
                currentState().mediaItem?.referenceImagePath.orEmpty(),
                if (currentState().mediaItem?.type.inGroup(AigcMediaItemRestorer.primaryUrlTypes)) {
                    currentState().mediaItem?.serverDownloadUrl
                } else "",
                if (currentState().mediaItem?.type.inGroup(AigcMediaItemRestorer.secondaryUrlTypes)) {
                    currentState().mediaItem?.serverDownloadUrl
                } else "",
                currentState().taskIds.orEmpty()
            ),
            AwS565S0100000_31_I1(this, 297)
        )
    }

    private fun observeKeyboard() {
        keyboardListener().setListener(ImeStateListener(this))
    }

    override fun onCreate() {
        super.onCreate()
        observeKeyboard()
    }

    override fun updateItem(item: EditorProAIGCMediaItemModel) {
        if (isLoading()) return
        SceneNavigation.of(parentScene).addBackPressedCallback(this, navParams())
        setState(AwS570S0100000_36_I1(item, 771))
        show()
    }

    override fun setTaskIds(ids: List<String>) {
        setState(AwS570S0100000_36_I1(ids, 772))
    }

    override fun isLoading(): Boolean =
        currentState().visibility == OverlayVisibility.SHOW || currentState().visibility == OverlayVisibility.SHOW_WITH_ANIMATION

    override fun closePanel() {
        SceneNavigation.of(parentScene).removeBackPressedCallback(navParams())
        setState(AFwS213S0000000_36_I1.`get$arr$`(366))
        hide()
    }

    override fun reportClick(reportType: String) {
        setState(AwS60S1000000_36_I1(reportType, 20))
    }
}
