/*
 * Wraps one emission of Unit on the view model's compile toast events in a trace span, so
 * collectors of that flow can show the toast.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.vm.AMEVideoCutoutViewModel

internal class CompileToastCoroutine(
    private val viewModel: AMEVideoCutoutViewModel
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AMEVideoCutoutViewModel@ffde.showCompileToastTask\$1\$1")
        viewModel.compileToastEvents.emit(Unit)
        TraceLogger.end("AMEVideoCutoutViewModel@ffde.showCompileToastTask\$1\$1")
    }
}
