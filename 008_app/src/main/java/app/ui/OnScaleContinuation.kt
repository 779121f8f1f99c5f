/*
 * After a scale, asks the effect frame hub to refresh its data in update mode, between trace logs.
 */
package app.ui

internal suspend fun onScaleContinuation() {
    TraceLogger.enter("NormalHandlerImpl@927f.onScale\$2")
    (EffectFrameHub.get()).updateData(EditMode.UPDATE)
    TraceLogger.exit("NormalHandlerImpl@927f.onScale\$2")
}
