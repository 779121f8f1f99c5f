package app.ui

import kotlin.jvm.internal.AwS26S0200100_23_I1

/**
 * Renderer render callback.
 * - onRendered: logs the render time and reports the preview time, deferred via the main handler on the first render.
 */
class PreviewRenderListener(
    val editorHost: TiktokEditPreviewComponent,
    val captionSource: EditorHolder3
) : RenderCallback {

    override fun onRendered() {
        // Taken first so the reported preview time is the render moment, even when the report is
        // posted.
        val timeMs = System.currentTimeMillis()

        // FFD reporting
        if (editorHost.canReportFfd()) {
            EditEventTracker.reportFfd()
        }

        Logger11.debug("TiktokEditPreviewComponent onRendered done $timeMs")

        // First render with no edit UI time recorded yet: defer via the main handler
        if (editorHost.isFirstRender && editorHost.editUiTime == 0L) {
            // Even with zero delay the report runs on a later main-loop pass, still carrying the
            // original timeMs.
            MainHandler.postDelayed(0L, AwS26S0200100_23_I1(editorHost, captionSource, timeMs, 0))
        } else {
            editorHost.reportPreviewTime(captionSource.getCaptionId(), timeMs)
        }
        ViewTraceHelper.trace(ViewUtils.findRootView(editorHost.activity))
    }
}
