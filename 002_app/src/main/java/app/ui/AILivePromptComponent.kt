/*
 * Connects the prompt manager and the editor's cached page data to UI streams for preset prompts,
 * GPT prompts and blip-based prompt models. applyPromptState must run before bindPromptStreams,
 * because it restores the manager from the cache and sets pendingPreview, which bindPromptStreams
 * reads. bindPromptStreams initialises the manager and subscribes only to the manager streams
 * whose cached data is empty. Each of those is forwarded on the main thread into one of three
 * subjects that are exposed read-only. refreshPrompts, retryPromptRequest and resetPrompt start
 * new manager requests, and clearGptPrompt resets the cached blip and GPT state. All subscriptions
 * share one disposable bag that onDestroy releases.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.ailive.BlipData
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.gamora.editor.preview.TiktokEditPreviewApi

open class AILivePromptComponent(override val diContainer: DiContainer) : BaseComponent(), AiLivePromptListApi, DiContainerOwner {
    companion object {
        private const val TAG = "AILivePromptComponent"
    }

    // Dependency injection
    val editModel: VideoPublishEditModel by diDelegate(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Optional dependency that may be null, in which case editor falls back to a standalone
     * instance.
     */
    val editPreviewApi: TiktokEditPreviewApi? by optionalDiDelegate(diContainer, TiktokEditPreviewApi::class.java, null)

    // NLE
    val editor: NLEEditor by lazy {
        // Reuses the preview session's editor only when the preview API, its session, the editor
        // context and the found session are all non-null. A null anywhere in that chain creates a
        // fresh NLEEditor.
        editPreviewApi?.getPreviewSession()?.getEditorContext()
            ?.let { NleSessionHelper.findSession(it) }?.editor ?: NLEEditor()
    }
    /**
     * Read lazily from whichever editor was chosen above.
     */
    val model: NLEModel by lazy { editor.model }

    // Prompt
    val disposables = DisposableBag()
    val promptManager by lazy {
        AILivePhotoPromptManager()
    }
    private val gptPromptStateSubject = StateSubject<PromptRequestState>()
    private val presetPromptStateSubject = StateSubject<PromptRequestState>()
    private val promptModelSubject = StateSubject<PromptModel>()

    /**
     * Set by applyPromptState. While it is true, isPresetPromptEmpty reports true, so preset
     * prompts are bound and requested again.
     */
    var pendingPreview = false

    private var uploadFrameSubscription: StreamSubscription? = null
    override fun startUploadFrame() {
        MusicServiceHolder.getMusicService().onUploadFrameStart()
        val task = ImageEditCache.uploadFrameTask()
        // Returns early without subscribing when there is no upload task.
        if (task == null) {
            AiLiveLogger.logE(TAG, "uploadFrameTask null")
            return
        }
        // The previous upload subscription is removed from the bag before the new one is added, so
        // repeated calls keep only the latest one tracked there.
        uploadFrameSubscription?.let {
            disposables.remove(it)
        }
        val disposable = task.observeOn(SchedulerProvider.mainThread())
            .subscribe {

            }
        uploadFrameSubscription = disposable
        disposables.add(disposable)
    }

    override fun applyPromptState(pendingPreview: Boolean) {
        val model = editModel.getAILivePhotoModel()
        // Hands the cached current prompt, blip, preset state and GPT state to the manager so it
        // resumes from them.
        promptManager.restoreState(
            model.pageDataCache.curPrompt,
            model.pageDataCache.blip,
            model.pageDataCache.presetPromptRequestState,
            model.pageDataCache.gptPromptRequestState
        )
        this.pendingPreview = pendingPreview
    }

    override fun bindPromptStreams() {
        promptManager.init(this, pendingPreview)
        // The preset stream is forwarded only when number prompts are enabled and the cached
        // preset list is empty or a preview is pending. With pendingPreview set, the regular and
        // pending preset streams both feed presetPromptStateSubject.
        if (AiLivePhotoSettings.isNumberPromptEnable() && isPresetPromptEmpty()) {
            disposables.add(
                ReadOnlyStream(promptManager.presetPromptState)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe {
                        presetPromptStateSubject.onNext(it)
                    }
            )
            if (pendingPreview) {
                disposables.add(
                    ReadOnlyStream(promptManager.pendingPresetPromptState)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe {
                            presetPromptStateSubject.onNext(it)
                        }
                )
            }
        }
        // Cached GPT prompts are not re-observed; the stream is bound only when they or the blip
        // are missing.
        if (isGptPromptEmpty()) {
            disposables.add(
                ReadOnlyStream(promptManager.gptPromptState)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe {
                        gptPromptStateSubject.onNext(it)
                    }
            )
        }
        if (isBlipEmpty()) {
            disposables.add(
                ReadOnlyStream(promptManager.blipState)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe {
                        // Each blip state is repackaged as a PromptModel built from its blip and
                        // prompt.
                        promptModelSubject.onNext(PromptModel(it.blip, it.prompt))
                    }
            )
        }
    }

    override fun requestPrompt() {
        if (!AiLivePhotoSettings.isNumberPromptEnable()) return
        promptManager.requestPresetPrompts()
    }

    /**
     * Example: the cache holds preset prompts but no blip, so only startUploadFrame runs.
     */
    override fun refreshPrompts() {
        if (isPresetPromptEmpty()) {
            requestPrompt()
        }
        if (isBlipEmpty()) {
            startUploadFrame()
        }
    }

    override fun retryPromptRequest() {
        val pm = promptManager
        // The first call only sets requestTriggered. Later calls retry only when the GPT or preset
        // state's current value is FAIL. A null current value counts as not failed.
        if (pm.requestTriggered.get()) {
            val p1 = pm.gptPromptState.currentValue()
            val p2 = pm.presetPromptState.currentValue()
            if ((p1?.state == PromptRequestStateType.FAIL)
                || (p2?.state == PromptRequestStateType.FAIL)
            ) {
                pm.retryRequests()
            }
        } else {
            pm.requestTriggered.set(true)
        }
    }

    override fun resetPrompt() {
        // Retries without checking requestTriggered or the failure state, unlike
        // retryPromptRequest.
        promptManager.retryRequests()
    }

    override fun promptModelStream(): EventStream<PromptModel> {
        return ReadOnlyStream(promptModelSubject)
    }

    override fun presetPromptStream(): EventStream<PromptRequestState> {
        return ReadOnlyStream(presetPromptStateSubject)
    }

    override fun gptPromptStream(): EventStream<PromptRequestState> {
        return ReadOnlyStream(gptPromptStateSubject)
    }

    override fun clearGptPrompt() {
        val model = editModel.getAILivePhotoModel()
        // The cached blip and GPT state are replaced first. The manager is then restored from
        // them, with null passed for the current prompt and the preset state.
        model.pageDataCache.blip = BlipData("", "", "")
        model.pageDataCache.gptPromptRequestState = PromptRequestState()
        promptManager.restoreState(
            null,
            model.pageDataCache.blip,
            null,
            model.pageDataCache.gptPromptRequestState
        )
        AiLiveLogger.logI(TAG, "clearGptPrompt")
    }

    override fun isPresetPromptEmpty(): Boolean {
        val model = editModel.getAILivePhotoModel()
        val pl = model.pageDataCache.presetPromptRequestState.prompts
        // Example: with three cached preset prompts and pendingPreview true, this still returns
        // true, so refreshPrompts requests presets again.
        return pl.isNullOrEmpty() || pendingPreview
    }

    override fun isGptPromptEmpty(): Boolean {
        val model = editModel.getAILivePhotoModel()
        // GPT prompts count as empty whenever the blip is empty, even if cached GPT prompts exist.
        return isBlipEmpty()
                || model.pageDataCache.gptPromptRequestState.prompts.isNullOrEmpty()
    }

    /**
     * True when the cache has no blip object or when its blip text is null or empty.
     */
    override fun isBlipEmpty() = editModel.getAILivePhotoModel().pageDataCache.blip?.blip.isNullOrEmpty()

    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }

    open fun asComponent(): AiLivePromptListApi = this

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against disposing an already-disposed bag on a repeated onDestroy.
        if (!disposables.disposed) {
            disposables.dispose()
        }
    }
}
