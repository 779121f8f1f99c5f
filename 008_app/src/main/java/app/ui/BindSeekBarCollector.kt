package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment
import core.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Restarts the first bindSeekBar collecting block each time the owner reaches the given state
fun <T> GanPanelFragment.bindSeekBarCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$1")
    owner.repeatOnLifecycle(state, bindSeekBarFlowBlock(flow))
    TraceLogger.end("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$1")
}
