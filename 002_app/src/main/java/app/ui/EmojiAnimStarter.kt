/*
 * Starts the wrapped sink on each accepted value while holding the lock on its frame queue, with
 * begin and end trace markers around it.
 */
package app.ui

class EmojiAnimStarter<T>(
    private val emojiAnimManager: TextSink,
) : Consumer2<T> {

    override fun accept(t: T) {
        TraceLogger.begin("EmojiAnimMgr@9819.startEmojiAnim\$1")
        synchronized(emojiAnimManager.frameQueue()) {
            emojiAnimManager.start()
        }
        TraceLogger.end("EmojiAnimMgr@9819.startEmojiAnim\$1")
    }
}
