/*
 * Requests a UI model refresh by emitting Unit into the view model's diContainer, between trace
 * begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.agegate.viewmodels.PNSContainerViewModel

internal class RefreshUiModelSuspend(
    private val model: PNSContainerViewModel,
) {
    suspend fun run() {
        TraceLogger.begin("PNSContainerViewModel@6138.refreshUiModel\$1")
        this.model.diContainer.emit(Unit)
        TraceLogger.end("PNSContainerViewModel@6138.refreshUiModel\$1")
    }
}
