/*
 * Forwards the prompt manager's preset-prompt state to listeners through a state subject owned by
 * this component. init subscribes to the manager's preset stream on the main thread and then, if a
 * settings flag allows it, asks the manager for preset prompts. Consumers read requestState rather
 * than the manager. The subscription is held in a disposable bag that onDestroy releases.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager

class AILivePhotoPromptComponent(override val diContainer: DiContainer) : BaseComponent(), PromptRequestController, DiContainerOwner {
    // Dependency injection
    val editModel: VideoPublishEditModel by diDelegate(diContainer, VideoPublishEditModel::class.java, null)
    // Prompt
    private val disposables = DisposableBag()
    /**
     * Created on first access, which happens inside init, so each component instance has its own
     * manager.
     */
    private val promptManager by lazy {
        AILivePhotoPromptManager()
    }
    /**
     * Only the init subscription writes to this subject, and requestState exposes it through a
     * ReadOnlyStream wrapper.
     */
    private val promptStateSubject = StateSubject<PromptRequestState>()

    override fun init() {
        ExperimentLogger.i(AiLiveLogConfig.CONFIG, "AILivePresetPromptV2Component", "init")
        disposables.add(
            ReadOnlyStream(promptManager.presetPromptState)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    promptStateSubject.onNext(it)
                }
        )
        // The subscription above is registered before this request is made, so the manager's state
        // changes caused by the request are forwarded.
        if (SettingsManager.getInstance().getBoolean(
                31744,
                "studio_ai_live_new_prompt_page_default_prompt_enable",
                true,
                false
            )
        ) {
            promptManager.requestPresetPrompts()
        }
    }

    override val requestState: EventStream<PromptRequestState>
        get() = ReadOnlyStream(promptStateSubject)

    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }

    fun asComponent(): PromptRequestController = this

    override fun onDestroy() {
        super.onDestroy()
        // The check keeps a repeated onDestroy from disposing the bag a second time.
        if (!disposables.disposed) {
            disposables.dispose()
        }
    }
}
