/*
 * Media task whose prepare parses the album intent and hands a copied list to
 * AiRemixFaceDetector.detect, while run defers to TaskUtils.runDefault and attach does nothing.
 */
package app.ui

import android.content.Intent

class AiRemixFaceDetectTask : MediaTask {
    override val name: String
        get() = "ai_remix_face_detect"

    override suspend fun prepare(intent: Intent) {
        val list = AlbumIntentMediaParser.parse(intent)
        AiRemixFaceDetector.detect(ArrayList(list))
    }

    override suspend fun run(container: DiContainer?, intent: Intent) {
        TaskUtils.runDefault(this, intent)
    }

    override fun attach(container: DiContainer?) {
    }
}
