/*
 * Shows a font list that follows the state store. onCreateView inflates the layout. onViewCreated
 * finds the list and subscribes it to the presentation, the checked position and the initial
 * config. Each update is applied only while the lifecycle is at least started.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

class FontPanelFragment : BaseEditFragment<SignalRuleHolder, FontPanelViewModel>() {
    lateinit var fontList: CounterWidget

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fontList is lateinit, so it must be assigned here before any subscription callback reads
        // it.
        fontList = requireView().findViewById(R.id.r8x)
        // A presentation without a FontDimension is skipped, so the list keeps its previous state.
        stateStore().subscribe(SignalRuleHolder::presentation, Lifecycle.State.STARTED) { presentation ->
            val bubble = presentation.FontDimension ?: return@subscribe
            bubble.setKey(SignalKey("default"))
            fontList.setState(StateFlowBuilder(ListState(bubble, presentation.ListState)))
        }
        stateStore().subscribe(SignalRuleHolder::checkedPosition, Lifecycle.State.STARTED) { (position) ->
            fontList.checkedItemPosition = position
        }
        stateStore().subscribe(SignalRuleHolder::initialConfig, Lifecycle.State.STARTED) { config ->
            fontList.setInitialItemPosition(config)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.e0o, container, false) as ViewGroup
    }
}
