/*
 * Loads GAN panel data and publishes loading, success or error states to the view model's
 * panelState. It prepares panel data on the IO dispatcher first. It then starts the GAN list fetch
 * and the fusion tracking-handler lookup concurrently in the given scope. Success needs both
 * results to be usable.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class FetchPanelDataCoroutine(
    private val viewModel: GanViewModel,
    private val shouldFetch: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.panelState.value = LoadingState(null)
        // Preparation sits outside the try below, so its failures reach the caller and no error
        // state is set.
        withContext(Dispatchers.IO) {
            PreparePanelDataCoroutine(viewModel, shouldFetch).invoke(this)
        }
        try {
            val ganListDeferred = scope.async {
                viewModel.fetchGanList()
            }
            
            val realTimeFusionPrefabDeferred = scope.async {
                TrackingHandlerProviderRegistry.get()?.get(EffectRequest.REAL_TIME_TRACKING_TYPE_FUSION)
            }
            
            val effect = realTimeFusionPrefabDeferred.await()
            val panelData = ganListDeferred.await()
            
            // A null handler or an empty list both end in an error state.
            if (effect != null && panelData.isNotEmpty()) {
                viewModel.panelState.value = AssetsMapWrapper(panelData)
            } else {
                viewModel.panelState.value = ErrorState(null, PanelDataException("download real time fusion prefab failed"))
            }
        } catch (exception: Throwable) {
            viewModel.panelState.value = ErrorState(null, exception)
        }
    }
}
