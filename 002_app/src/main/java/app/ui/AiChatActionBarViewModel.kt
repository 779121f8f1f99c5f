/*
 * Component behind the action bar: it holds the prompt list, the selected prompt and the bar's
 * visibility. init copies the repository's promptFlow into prompts on the IO dispatcher. onCreate
 * watches prompts so that a selection asked for before any prompts arrived is applied once they
 * do. selectPrompt turns a promptId into an AIChatGenPrompt, publishes it on selectedPrompt and
 * logs an event. The repository is created once, on first use, behind a double-checked lock.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AiChatActionBarViewModel(p: ParentScene, nxu: DiContainer) :
    BaseComponent<ActionBarApi, AiChatActionBarView, ActionBarState, ActionBarExtras>(p), ActionBarApi,
    DiContainerOwner {
    companion object

    /**
     * A promptType requested while prompts was still empty; it is applied again each time prompts
     * emits.
     */
    var pendingPrompt: String? = null

    /**
     * Volatile so the unlocked first check in getActionBarRepository2 sees a fully published
     * repository.
     */
    @Volatile
    private var actionBarRepository: ActionBarRepository? = null

    override val diContainer: DiContainer = nxu
    val chatSession: AiChatSessionInfo by DiDelegates.lazyDi(diContainer, AiChatSessionInfo::class.java, null)

    private val dispatcher = ActionBarDispatcher
    private val prompts = MutableStateFlow(emptyList<ActionBarPrompt>())
    val selectedPrompt = MutableStateFlow<AIChatGenPrompt?>(null)

    var recentPrompts: List<String> = mutableListOf()

    val sessionId: String
        get() = chatSession.sessionId

    override fun initialStateFactory(): () -> ActionBarState {
        // Initial visibility comes from the repository controller's readiness, so building the
        // state also creates the repository.
        return { ActionBarState(visible = isActionBarReady()) }
    }

    override fun extrasFactory(): () -> ActionBarExtras {
        return { ActionBarExtras() }
    }

    fun isActionBarReady(): Boolean {
        // Assumes the factory returned an ActionBarRepositoryImpl; any other type would throw
        // ClassCastException here.
        return (getActionBarRepository2() as ActionBarRepositoryImpl).controller.isReady()
    }

    override fun selectedPromptFlow(): StateFlow<AIChatGenPrompt?> {
        return selectedPrompt
    }

    override fun onCreate() {
        super.onCreate()
        init()
        lifecycleScope.launch {
            // The first emission is the initial empty list, for which selectPrompt simply stores
            // the pending type again.
            prompts.collectLatest {
                pendingPrompt?.let { promptType -> selectPrompt(promptType) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared activeRooms registry when this component is destroyed.
        AiChatRoomTracker.activeRooms.clear()
    }

    override fun refreshActionBar() {
        // Refreshing is skipped while the bar is hidden.
        if (currentState().visible) {
            (getActionBarRepository2() as ActionBarRepositoryImpl).controller.refresh()
        }
    }

    override fun clearSelectedPrompt() {
        selectedPrompt.value = null
    }

    override fun selectPrompt(promptType: String) {
        // With no prompts loaded yet, the request is deferred and is retried by the collector in
        // onCreate.
        if (prompts.value.isEmpty()) {
            pendingPrompt = promptType
            return
        }
        pendingPrompt = null
        // Looks the prompt up by promptId; if nothing matches, the selection becomes null.
        // Mapping: title becomes text, promptId becomes both id and type, subtitle becomes icon
        // and tag becomes iconColor, with a new random uuid each time.
        selectedPrompt.value = prompts.value.find { it.promptId == promptType }?.run {
            AIChatGenPrompt(
                uuid = UUID.randomUUID().toString(),
                text = title,
                id = promptId,
                type = promptId,
                icon = subtitle,
                iconColor = tag
            )
        }
        val session = chatSession
        // The event is tracked even when no prompt matched.
        val params = EventParams.Builder()
        AiChatRoomTracker.appendSessionParams(params, session)
        params.append("vp_prompt_type", promptType)
        params.put(AiChatRoomTracker.getAuthStatus(), "vp_auth_status")
        EventTracker.track("vp_default_prompt_select", params.builder)
    }

    override fun setActionBarVisible(visible: Boolean) {
        if (visible) show() else hide()
    }

    private fun init() {
        lifecycleScope.launch {
            viewState(isMainThread = true, waitUntilViewStarted = true).collectLatest {
                val state = currentState()
                // Calls show or hide only when the emitted visibility differs from currentState(),
                // so repeated equal values do nothing.
                if (it.visible && !state.visible) {
                    show()
                } else if (!it.visible && state.visible) {
                    hide()
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            getActionBarRepository2().promptFlow.collectLatest { defaultPrompts ->
                prompts.value = defaultPrompts
            }
        }
    }

    // Double-checked lazy creation of the repository
    fun getActionBarRepository2(): ActionBarRepository {
        actionBarRepository?.let { return it }
        // The second check inside the lock stops two threads from both creating a repository, such
        // as the IO collector and the initial-state factory.
        synchronized(this) {
            actionBarRepository?.let { return it }
            val repository = AiMojiSyncFactory.createRepository(
                actionBarParams = AiMojiSyncFactory.createParams(), actionBarDeps = AiMojiSyncFactory.createDeps()
            )
            actionBarRepository = repository
            return repository
        }
    }
}
