/*
 * Reacts to each emitted input panel size by passing it to doOnHeightChange.
 */
package app.ui

import com.ss.android.ugc.aweme.im.assem.IMInputAssem

suspend fun IMInputAssem.observeInputPanelSize() {
    TraceLogger.begin("IMInputAssem@6dba.onViewCreated\$1")
    inputPanelSizeViewModel.sizeState.panelSizeStateFlow.collect {
        doOnHeightChange(it)
    }
}
