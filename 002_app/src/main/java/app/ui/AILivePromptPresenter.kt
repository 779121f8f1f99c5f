/*
 * Runs the AI live photo prompt page by supplying the callbacks the scene calls and keeping the
 * page args (media, prompt, edit model) in step with the edit model. On create it subscribes to
 * membership updates and chosen media. It then picks the starting prompt in this order: the cached
 * prompt, then the utils' initial prompt, then the default. It reports a page-show event, and its
 * disposables are released on destroy. applyPrompt is the single path through which every prompt
 * change reaches both the args and the edit model's cache.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel
import scene.ScenePresenter

class AILivePromptPresenter(
    override val diContainer: DiContainer,
    val sceneHost: SceneHost,
) : ScenePresenter<PromptView, AiLivePhotoPromptScene, PromptPageState, PromptCallbacks>(sceneHost),
    PromptView, DiContainerOwner {

    var isInitialized = false

    /**
     * Each dependency below is looked up from diContainer by its class through autowired.
     */
    val pageModel: NewPromptPageModel by autowired(diContainer, NewPromptPageModel::class.java, null)
    val editModel: VideoPublishEditModel by autowired(diContainer, VideoPublishEditModel::class.java, null)
    private val aiLivePromptV2Api: PromptRequestController by autowired(diContainer, PromptRequestController::class.java, null)
    val aiChoosePhotoApi: PromptMediaSource by autowired(diContainer, PromptMediaSource::class.java, null)
    val aiLiveWritingApi: PromptApi by autowired(diContainer, PromptApi::class.java, null)
    val aiUploadImageApi: AILiveUploadImageApi by autowired(diContainer, AILiveUploadImageApi::class.java, null)
    val aiLiveQuotaV2Api: AILiveQuotaV2Api by autowired(diContainer, AILiveQuotaV2Api::class.java, null)

    private val disposables = DisposableBag()

    /**
     * Carries only Unit; each value set here is a signal from onOpenEditor that the editor should
     * open.
     */
    private val uiEventData = MutableLiveData<Unit>()
    private val stateData = MutableLiveData<PromptUiState>()

    override val uiEvents: LiveData<Unit> get() = uiEventData
    override val stateLiveData: LiveData<PromptUiState> get() = stateData

    override val pageStateFactory: () -> AiLivePhotoPromptScene = { AiLivePhotoPromptScene() }
    override val argsFactory: () -> PromptPageState = { PromptPageState(editModel) }
    /**
     * The lambdas read pageState() when they run, not when the factory runs, so onFetchPrompts
     * always sends the current media path and prompt. onRestore re-applies the args prompt, which
     * rewrites the edit model cache as well.
     */
    override val callbacksFactory: () -> PromptCallbacks = {
        PromptCallbacks(
            onRestore = { applyPrompt(pageState().prompt) },
            onDefault = ::applyDefaultPrompt,
            onOpenEditor = { uiEventData.value = Unit },
            onPromptChanged = ::applyPrompt,
            onFetchPrompts = { userPrompt ->
                aiLiveWritingApi.fetchPrompts(pageState().media.filePath(), userPrompt, pageState().prompt)
            },
            onMobTrack = { mobParam -> editModel.aiLivePhotoModel.mobParam = mobParam },
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Subscriptions are set up before the initial prompt is chosen.
        observeEvents()
        onCreateState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps dispose from running on an already disposed bag.
        if (!disposables.disposed) {
            disposables.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // The edit model is re-pointed without firing args-changed events.
        ignoreArgsChangedEvents {
            updateArgs { copy(editModel = this@AILivePromptPresenter.editModel) }
        }
    }

    fun onMediaChosen(model: MediaModel) {
        ignoreArgsChangedEvents {
            updateArgs { copy(media = model) }
        }
    }

    /**
     * Writes the prompt both to the page args and to aiLivePhotoModel.pageDataCache, so the two
     * never diverge after a change made here.
     */
    fun applyPrompt(model: PromptModel) {
        ignoreArgsChangedEvents {
            updateArgs { copy(prompt = model) }
        }

        val aiLivePhotoModel: AILivePhotoModel = editModel.aiLivePhotoModel
        aiLivePhotoModel.pageDataCache.prompt = model
    }

    private fun observeEvents() {
        disposables.addDisposables(
            aiLivePromptV2Api.observeUpdates()
                .observeOn(IoScheduler.get())
                .subscribeK {
                    // Each membership update on the IO scheduler copies isMember into the UI
                    // state's isVip flag.
                    updateState { state: PromptUiState -> state.copy(isVip = it.isMember) }
                }
        )
        aiChoosePhotoApi.chosenMedia().observe(this) { model ->
            if (model != null) {
                onMediaChosen(model)
            }
        }
    }

    private fun onCreateState() {
        // The request controller is initialised first; image preparation is skipped when the media
        // path is empty.
        aiLivePromptV2Api.init()
        if (pageState().media.filePath().isNotEmpty()) {
            aiUploadImageApi.prepareImage(pageState().media.filePath())
        }

        val promptModel = editModel.aiLivePhotoModel.pageData().prompt
        // Example: a cached non-empty prompt wins; with no cached prompt, an initial prompt of
        // type NONE falls back to the default, and any other type is applied as is.
        if (promptModel != null && !promptModel.isEmpty()) {
            applyPrompt(promptModel)
        } else {
            val initialPrompt = AILivePromptUtils.initialPrompt(editModel)
            if (initialPrompt.promptType == PromptType.NONE) {
                applyDefaultPrompt()
            } else {
                applyPrompt(initialPrompt)
            }
        }

        val params = AiLiveEditUtils.baseParams(editModel)
        // Read after the prompt is chosen, so the event carries the type that was actually
        // applied.
        params.append("default_prompt_type", pageState().prompt.promptTypeMob)
        EventReporter.report("ai_livephoto_generate_page_show", params.paramMap)
    }

    private fun applyDefaultPrompt() {
        // Runs only when the current prompt is empty; otherwise the existing prompt is left in
        // place.
        if (!pageState().prompt.isEmpty()) return
        // Builds the default prompt from a string resource with type DEFAULT, marked as manually
        // created.
        val promptType = PromptModelFactory.create(
            StringResolver.getString(R.string.hhz),
            PromptType.DEFAULT,
            isManualCreate = true,
        )
        applyPrompt(promptType)
    }
}
