package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment
import app.ui.InitDataValueCollector
import core.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the fragment within the current lifecycle scope
fun <T> GanPanelFragment.initDataFlowCollector(flow: Flow<T>): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("GanPanelFragment@9fd9.initData\$\$inlined\$launchAndCollectIn\$1\$1")
    flow.collect(InitDataValueCollector<T>(this, this@initDataFlowCollector))
    TraceLogger.end("GanPanelFragment@9fd9.initData\$\$inlined\$launchAndCollectIn\$1\$1")
}
