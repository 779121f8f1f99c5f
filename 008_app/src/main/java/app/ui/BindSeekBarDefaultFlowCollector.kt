package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment
import core.SeekBarDefaultValueCollector
import core.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the fragment within the current lifecycle scope
fun <T> GanPanelFragment.bindSeekBarDefaultFlowCollector(flow: Flow<T>): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(SeekBarDefaultValueCollector<T>(this, this@bindSeekBarDefaultFlowCollector))
    TraceLogger.end("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
