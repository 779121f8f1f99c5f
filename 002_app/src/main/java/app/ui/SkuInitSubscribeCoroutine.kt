/*
 * Collects the panel state flow into a collector bound to this assem, and the end trace runs only
 * after collection finishes.
 */
package app.ui

import Y.SkuStateCollector
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem

suspend fun SkuPanelAssem.initSubScribe14() {
    TraceLogger.begin("SkuPanelAssem@6253.initSubScribe\$14")
    getViewModel58().panelStateFlow.collect(SkuStateCollector(this, 3))
    TraceLogger.end("SkuPanelAssem@6253.initSubScribe\$14")
}
