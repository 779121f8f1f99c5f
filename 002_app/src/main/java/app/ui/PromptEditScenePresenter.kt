/*
 * Drives a prompt-editing panel: on creation it starts a coroutine load and wires panel dismissal
 * and the view model's loading flag into scene state. UI callbacks from the action bundle then
 * select a prompt, submit it, page through the prompt history or close the panel. Its dependencies
 * come from the DI container, through either Kotlin lazy holders or a manual cache, and the
 * initMode flag picks the approach once. A prompt must be selected before submission, because
 * submit reads the id and edit prompt that onPromptSelected stores.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

class PromptEditScenePresenter(
    private val parentScene: ParentScene,
    private val container: DiContainer
) : BaseMagicPanel<PromptEditSceneConfig, ChatListPresenter2, PromptEditSceneState, PromptEditSceneAction>(
    parentScene,
    container,
    true
) {

    companion object

    // A negative value switches the dependencies below to lazy initialisation
    private var initMode = SeparateDiContainerFlag.value

    private val panelContextDelegate = DiDelegates.inject(getDiContainer(), PromptPanelContext::class.java, null)
    val panelContext by panelContextDelegate

    private val editorLoaderDelegate = DiDelegates.inject(getDiContainer(), EpLoaderApi::class.java, null)
    val editorLoader by editorLoaderDelegate

    // 历史
    private val promptHistory = mutableListOf<TaskOutput>()
    /**
     * onPromptSelected sets this, and it stays 0 until a prompt is chosen, so submitSelectedPrompt
     * sends 0 if nothing was picked.
     */
    private var selectedId = 0

    private var initialized = false
    /**
     * This is the index of the last prompt shown, and -1 makes the first page start at index 0.
     */
    private var visibleCursor = -1

    private val lazySceneApi = if (initMode < 0) lazy { getDiContainer().resolve(null, AigcPanelView::class.java) as AigcPanelView } else null
    private var cachedSceneApi: AigcPanelView? = null

    private val lazyRequestSession = lazy { getDiContainer().resolve(null, RequestSession::class.java) as RequestSession }

    private val sceneAdapter: PromptEditMobAction = PromptEditMobActionImpl(this)

    private val lazyTaskStore = if (initMode < 0) lazy { getPromptContext().obtainTaskStateStore() } else null
    private var cachedTaskStateStore: AsyncTaskStateStore? = null

    private val lazyAsyncTaskManager = if (initMode < 0) lazy { AsyncTaskManagerProvider.obtain() } else null
    private var cachedAsyncTaskManager: ICreationAsyncTaskManager? = null

    override fun getDiContainer(): DiContainer = container

    override fun getStateProvider(): () -> PromptEditSceneState {
        return { PromptEditSceneState() }
    }

    override fun getActionProvider(): () -> PromptEditSceneAction {
        // Each call builds a fresh action bundle whose lambdas route back into this presenter.
        return {
            PromptEditSceneAction(
                onBackClick = { closeEditor() },
                onNextClick = { submitSelectedPrompt() },
                onPromptChange = { onPromptSelected(it) },
                onDiceClick = { requestRefresh() },
                mobAction = sceneAdapter
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        launchInitialLoad()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A one-off destroy event reaches the state before the task store releases its T2V state.
        setState { copy(onDestroyEvent = ValueHolder2(Unit)) }
        getPromptViewModel().release(LifecycleState3.T2V)
    }

    private fun launchInitialLoad() {
        // FetchPromptsSlotCoroutine runs in this presenter's lifecycle scope, so it is tied to its
        // lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, null, FetchPromptsSlotCoroutine(this, null), 3)
    }

    private fun init() {
        findPanel()?.setOnDismissListener {
            // Dismissing the panel shows up as a one-off back event in state.
            setState { copy(onBackEvent = ValueHolder2(Unit)) }
        }
        panelContext?.promptEditViewModel?.let { viewModel ->
            viewModel.isLoading()?.observe(this) {
                // A null loading value counts as not loading.
                val isLoading = it == true
                setState { copy(isLoading = isLoading) }
            }
        }
    }

    private fun getSceneApi(): AigcPanelView {
        // In non-negative mode the API is resolved once and cached by a null check. In negative
        // mode the Kotlin lazy holder is used, and its non-null assertion holds only because that
        // holder was built under the same flag.
        if (initMode < 0) {
            return lazySceneApi!!.value
        } else {
            val im = cachedSceneApi
            if (im != null) return im
            val v = getDiContainer().resolve(null, AigcPanelView::class.java) as AigcPanelView
            cachedSceneApi = v
            return v
        }
    }

    fun getPromptContext(): RequestSession {
        return lazyRequestSession.value
    }

    /**
     * This uses the same two-mode caching as getSceneApi, with the store obtained from the request
     * session.
     */
    private fun getPromptViewModel(): AsyncTaskStateStore {
        if (initMode < 0) {
            return lazyTaskStore!!.value
        } else {
            val w = cachedTaskStateStore
            if (w != null) return w
            val result = getPromptContext().obtainTaskStateStore()
            cachedTaskStateStore = result
            return result
        }
    }

    /**
     * This uses the same two-mode caching, with the manager obtained from
     * AsyncTaskManagerProvider.
     */
    fun getAsyncTaskManager(): ICreationAsyncTaskManager {
        if (initMode < 0) {
            return lazyAsyncTaskManager!!.value
        } else {
            val manager = cachedAsyncTaskManager
            if (manager != null) return manager
            val result = AsyncTaskManagerProvider.obtain()
            cachedAsyncTaskManager = result
            return result
        }
    }

    // Returns the next three prompts after the cursor, wrapping around the history
    fun getVisiblePrompts(): List<TaskOutput> {
        // Three or fewer entries return the backing list itself and leave the cursor untouched.
        if (promptHistory.size <= 3) {
            return promptHistory
        }
        val result = ArrayList<TaskOutput>()
        var index = visibleCursor
        var count = 0
        // With five prompts, cursor -1 yields indices 0, 1 and 2 and leaves the cursor at 2, and
        // the next call yields 3, 4 and 0 with the cursor at 0.
        do {
            index++
            if (index >= promptHistory.size) {
                // One subtraction is enough to wrap past the end, because the index grows by one
                // per step.
                index -= promptHistory.size
            }
            promptHistory.getOrNull(index)?.let { result.add(it) }
        } while (++count < 3)
        // Saving the last index makes each call move on to the next page.
        visibleCursor = index
        return result
    }

    fun onPromptSelected(jo: PromptEditResult) {
        // The id and edit prompt stored here are what submitSelectedPrompt reads later, and the
        // result then goes to the navigation scene.
        selectedId = jo.id
        setState {
            copy(editPrompt = jo.editPrompt)
        }
        NavigationSceneFinder.find(parentScene).dispatchPromptEdit(parentScene, jo)
    }

    fun submitSelectedPrompt() {
        // Nothing happens when the panel context or its view model is absent.
        panelContext?.promptEditViewModel?.submitPrompt(selectedId, currentState().editPrompt)
    }

    fun requestRefresh() {
        // Each dice click advances the history cursor through getVisiblePrompts.
        setState { copy(promptList = getVisiblePrompts()) }
    }

    fun closeEditor() {
        findPanel()?.close()
    }
}
