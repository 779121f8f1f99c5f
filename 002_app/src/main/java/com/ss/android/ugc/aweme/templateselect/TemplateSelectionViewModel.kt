/*
 * Keeps template-selection state as flows. The selected template is mutable inside and exposed
 * read-only. The template list, loading and error flows are combined with a TemplateLaunchHandler
 * and collected into stateFlow within viewModelScope. Collection starts eagerly with
 * TemplateStateStart.value as its first value, so stateFlow holds a value before anyone collects.
 */
package com.ss.android.ugc.aweme.templateselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.EmptyTemplateList
import app.ui.FlowKt2
import app.ui.MutableStateFlow2
import app.ui.StateFlow3
import app.ui.StateFlowFactory
import app.ui.TemplateLaunchHandler
import app.ui.TemplateStateStart
import app.ui.TickerPolicy
import kotlin.jvm.internal.AwS39S0500000_18_I1

class TemplateSelectionViewModel : ViewModel() {
    val selectedTemplate: MutableStateFlow2<Template?>
    val selectedTemplateState: StateFlow3<Template?>
    val stateFlow: StateFlow3<Any>
    val templates: MutableStateFlow2<List<Template>>
    val loadingState: MutableStateFlow2<Any>
    val errorState: MutableStateFlow2<Any>
    var launchHandler: AwS39S0500000_18_I1? = null

    init {
        // Starts with no selection; the list starts as EmptyTemplateList.value, and loading and
        // error start as null.
        selectedTemplate = StateFlowFactory.create(null)
        selectedTemplateState = FlowKt2.asStateFlow(selectedTemplate)
        templates = StateFlowFactory.create(EmptyTemplateList.value)
        loadingState = StateFlowFactory.create(null)
        errorState = StateFlowFactory.create(null)

        // Built once here; each later emission on any of the three flows recomputes the combined
        // value.
        val combined = FlowKt2.combine(
            templates,
            loadingState,
            errorState,
            TemplateLaunchHandler(null)
        )

        stateFlow = FlowKt2.stateIn(
            combined,
            viewModelScope,
            TickerPolicy.eagerly,
            TemplateStateStart.value
        )
    }
}
