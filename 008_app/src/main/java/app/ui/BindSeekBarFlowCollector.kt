package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment
import core.SeekBarValueCollector
import core.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the fragment within the current lifecycle scope
fun <T> GanPanelFragment.bindSeekBarFlowCollector(flow: Flow<T>): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$2\$1")
    flow.collect(SeekBarValueCollector<T>(this, this@bindSeekBarFlowCollector))
    TraceLogger.end("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$2\$1")
}
