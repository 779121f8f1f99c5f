/*
 * Forwards the new tab-showing flag to the view model, with the update wrapped in a matching trace
 * begin/end pair.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel

suspend fun ganTabShowingSetter(model: GanViewModel, showing: Boolean) {
    TraceLogger.begin("GanViewModel@586e.setFaceFusionGanImageTabShowing\$1")
    model.updateTabShowing(showing)
    TraceLogger.end("GanViewModel@586e.setFaceFusionGanImageTabShowing\$1")
}
