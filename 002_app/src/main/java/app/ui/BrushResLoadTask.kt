/*
 * Runs the loader's loadRes inside a begin/end trace pair when invoked as a coroutine block.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class BrushResLoadTask(val loader: BrushResLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("CommentImageBrushResLoader@43fd.init$1")
        loader.loadRes()
        TraceLogger.end("CommentImageBrushResLoader@43fd.init$1")
    }
}
