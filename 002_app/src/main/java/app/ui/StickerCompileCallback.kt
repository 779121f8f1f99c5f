/*
 * Logs av_video_publish steps around sticker compilation. When compilation finishes, it logs the
 * done step first, then runs the PublishContext's compileDoneAction if one is set.
 */
package app.ui

class StickerCompileCallback(@JvmField val context: PublishContext) : StickerCompileListener {
    companion object {
        @JvmStatic
        fun trackBeginCompileSticker() {
            AnalyticsLogger.instance.step("av_video_publish", "begin_compile_sticker")
        }
    }

    override fun onCompileDone() {
        AnalyticsLogger.instance.step("av_video_publish", "compile_sticker_done")
        context.compileDoneAction?.invoke()
    }
}
