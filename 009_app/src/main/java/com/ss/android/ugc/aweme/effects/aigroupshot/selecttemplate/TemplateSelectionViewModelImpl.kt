/*
 * Loads the AI group shot templates for a private or group chat off the main thread and publishes
 * them through a state holder. loadTemplates returns the holder at once and starts a coroutine on
 * the io dispatcher. That coroutine runs fetchTemplates, which queries the repository and stores
 * the list in the holder. The job field stops a second query from starting while one is still
 * running.
 */
package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.ArgsFactory
import app.ui.CategoryEffectItem
import app.ui.ChatRuntime
import app.ui.ChatType
import app.ui.DispatcherConfig
import app.ui.FlowUtils
import app.ui.InitialTemplateState
import app.ui.MutableStateHolder
import app.ui.StateFlowFactory
import app.ui.TemplateSelectionState
import app.ui.ViewModelState
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotTemplateSelectionVM
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TemplateSelectionViewModelImpl : AIGroupShotTemplateSelectionVM() {
    private val ttDispatcher: DispatcherConfig by lazy { ArgsFactory.obtain() }
    private val repository = ChatRuntime.INSTANCE.getTemplateRepository()
    private val templates = StateFlowFactory.create<List<CategoryEffectItem>>(emptyList())
    /**
     * This flag is set only after fetchTemplates has stored a result.
     */
    private val loaded = AtomicBoolean(false)
    private var job: Job? = null

    init {
        FlowUtils.readOnly(StateFlowFactory.create(InitialTemplateState.DEFAULT))
        FlowUtils.readOnly(StateFlowFactory.create(false))
    }

    override fun defaultState(): ViewModelState {
        return TemplateSelectionState()
    }

    /**
     * The holder starts as an empty list and keeps the previous result until a new fetch replaces
     * it.
     */
    override fun loadTemplates(context: Context, isGroup: Boolean): MutableStateHolder<List<CategoryEffectItem>> {
        // While a load is active, the same holder is returned without another query. Once that job
        // finishes, the next call starts a fresh fetch.
        if (job?.isActive == true) {
            return templates
        }
        job = viewModelScope.launch(ttDispatcher.io) {
            fetchTemplates(context, isGroup)
        }
        return templates
    }

    suspend fun fetchTemplates(
        context: Context,
        isGroup: Boolean
    ): List<CategoryEffectItem> {
        val chatType = if (isGroup)
            ChatType.GROUP_CHAT
        else
            ChatType.PRIVATE_CHAT
        val newEffects = repository.queryPanels(context, chatType)
        // The holder is updated before loaded is set, so observers see the list first.
        templates.setValue(newEffects)
        loaded.set(true)
        return newEffects
    }
}
