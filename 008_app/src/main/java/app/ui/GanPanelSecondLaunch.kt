/*
 * Collects one fragment flow under nested trace markers: outer markers cover everything until the
 * lifecycle is destroyed, and inner markers cover each restart of collection.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment

// Collects the flow each time the owner reaches minActiveState, wrapped in trace markers.
suspend fun GanPanelSecondLaunch(owner: LifecycleOwner, minActiveState: Lifecycle.State, flow: Flow<*>, fragment: GanPanelFragment) {
    TraceLogger.begin("GanPanelFragment@9fd9.initObserver\$\$inlined\$launchAndCollectIn\$default\$2")
    owner.repeatOnLifecycle(minActiveState) {
        TraceLogger.begin("GanPanelFragment@9fd9.initObserver\$\$inlined\$launchAndCollectIn\$default\$2\$1")
        // The sink receives this run's scope and the fragment, and a new one replaces it on every
        // restart.
        flow.collect(GanPanelSecondSink(this, fragment))
        TraceLogger.end("GanPanelFragment@9fd9.initObserver\$\$inlined\$launchAndCollectIn\$default\$2\$1")
    }
    // Reached after repeatOnLifecycle returns on destruction.
    TraceLogger.end("GanPanelFragment@9fd9.initObserver\$\$inlined\$launchAndCollectIn\$default\$2")
}
