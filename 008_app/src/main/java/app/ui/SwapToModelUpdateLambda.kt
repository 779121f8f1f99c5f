/*
 * Makes a single EditMode.UPDATE call on the hub from EffectFrameHub.get(), between paired trace
 * calls.
 */
package app.ui

// 切换模型时，通知更新
    internal suspend fun SwapToModelUpdateLambda() {
        TraceLogger.begin("TTPreviewModeHandler@bae4.swapToModel\$2\$1\$1")
        EffectFrameHub.get().update(EditMode.UPDATE)
        TraceLogger.end("TTPreviewModeHandler@bae4.swapToModel\$2\$1\$1")
    }
