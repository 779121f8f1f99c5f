/*
 * Opens the editor through the flow's editor host using only the composite bitmap. The reversed
 * composite and the front and back images in images are not passed on.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 以合图进入编辑页。
 */
class TwoImageRevealEnterEditCoroutine(
    val flow: TwoImageRevealEnterEditFlow,
    val images: RevealEnterEditImages
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("TwoImageRevealEnterEditFlow@fe52.doEnterEdit$3")
        val host = flow.getEditorHost()
        val bitmap = images.composite
        with(host) {
            scope.enterEdit(bitmap)
        }
        TraceLogger.endSection("TwoImageRevealEnterEditFlow@fe52.doEnterEdit$3")
    }
}
