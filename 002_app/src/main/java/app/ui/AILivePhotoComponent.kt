/*
 * Acts as the AI live photo entry API, building its collaborators from the DI container. On create
 * it writes the current prompt model and then each preview edit action into the shared page data
 * cache. Incoming transactions are dropped while quota is blocked. Otherwise toolbar-item
 * transactions go to the toolbar API and all others to the core API. Its enabled flag is taken
 * straight from the toolbar API rather than held here.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AILivePhotoComponent(
    private val sceneHost: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent(),
    AiLivePhotoApi2,
    DiContainerOwner {

    val editModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    private val editPreviewApi by DiProvider.provide(diContainer, ImageEditPreviewApi::class.java, null)

    /**
     * Lazily provided dependencies are used with safe calls, so a missing quota, prompt or guide
     * API is tolerated; a missing quota API counts as not blocked.
     */
    val aiLivePromptApi by DiProvider.provideLazy(diContainer, AILivePromptApi::class.java, null)

    private val imageAILiveToolbarApi by DiProvider.provide(diContainer, ImageAILiveToolbarApi::class.java, null)

    private val imageAILiveCoreApi by DiProvider.provide(diContainer, ImageAILiveCoreApi::class.java, null)

    val aiLiveQuotaApi by DiProvider.provideLazy(diContainer, AILiveQuotaLogicApi::class.java, null)

    private val aiLiveGuideApi by DiProvider.provideLazy(diContainer, AILiveGuideApi::class.java, null)

    override val enabledFlag: ValueHolder3<Boolean>
        get() = imageAILiveToolbarApi.enabledFlag

    fun autoShowAILivePrompt() {
        // Sets hasAutoShow before dispatching, so the model records that the sheet was already
        // shown automatically. The event then goes through dispatchTransaction and can still be
        // dropped by the quota check.
        if (AiLiveEditHelper2.shouldAutoShowAiLiveSheet(editModel)) {
            this.editModel.aiLivePhotoModel.hasAutoShow = true
            dispatchTransaction(EditPageEvent3(0))
        }
    }

    override fun getApiComponent(): ApiComponent {
        return asApiComponent()
    }

    fun asApiComponent(): AiLivePhotoApi2 {
        return this
    }

    override fun onCreate() {
        super.onCreate()
        applyPromptModel()
        observePreviewState()
    }

    override fun dispatchTransaction(a: Transaction) {
        // Only an explicit true blocks; false or a null quota API lets the transaction through.
        if (aiLiveQuotaApi?.isQuotaBlocked() == true) {
            return
        }
        // Toolbar-item transactions are tagged with generateSidebarType 1 before being handed on,
        // and the entry click is tracked after the toolbar has handled them.
        if (a is ToolbarItemHolder2 && a.toolbar == ToolbarItemType.TOOLBAR) {
            editModel.aiLivePhotoModel.mobParam.generateSidebarType = 1
            imageAILiveToolbarApi.handleTransaction(a)
            AiLiveEditUtils.trackEntryClicked(editModel)
        } else {
            imageAILiveCoreApi.submitTransaction(a)
        }
    }

    private fun applyPromptModel() {
        applyPrompt(AiLiveEditHelper2.getCurrentPromptModel(editModel))
    }

    private fun observePreviewState() {
        // Only the new state's action is kept; the previous state is ignored, so the cache always
        // holds the latest edit action.
        DialogHelper9.observe(editPreviewApi.previewState, this) { prev, state ->
            this.editModel.aiLivePhotoModel.pageDataCache.pageEditActionType = state.action
        }
    }

    public fun applyPrompt(model: PromptModel) {
        editModel.aiLivePhotoModel.pageDataCache.pageCurPrompt = model
    }

    companion object
}
