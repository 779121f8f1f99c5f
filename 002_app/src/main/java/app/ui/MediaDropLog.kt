/*
 * Builds one-line log text for media dropped by the OnThisDayCvFilter. describeMedia formats the
 * media type and timestamps, and describeTags formats the batch tags. logDrop joins both with the
 * batch metrics and writes the result under the DROP tag.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

internal object MediaDropLog {
    fun describeMedia(media: MediaModel): String {
        // The isVideo and isStillImage flags win, and mimeType decides only when both are false;
        // for example a "video/mp4" mime gives video, while a null mime becomes "" and gives
        // image.
        val type = when {
            media.isVideo() -> "video"
            media.isStillImage() -> "image"
            (media.mimeType ?: "").startsWith("video/") -> "video"
            else -> "image"
        }
        return "type=$type mime=${media.mimeType ?: ""} dateTaken=${media.dateTaken} modify=${media.modify}"
    }

    fun describeTags(batch: AssetBatch?): String {
        if (batch == null || batch.tags.isEmpty()) {
            return "[]"
        }
        // The default ", " separator gives text like "[cat:3:0.9, dog:5:0.4]".
        return batch.tags.joinToString(prefix = "[", postfix = "]") { "${it.name}:${it.id}:${it.confidence}" }
    }

    fun logDrop(media: MediaModel, reason: String, batch: AssetBatch?) {
        // A null batch prints n/a for all three metrics, so the line keeps the same shape.
        val meta = if (batch == null) {
            "ae=n/a,q=n/a,sharp=n/a"
        } else {
            "ae=${batch.ae},q=${batch.quality},sharp=${batch.sharpness}"
        }
        Logger.info(
            CvFilterLogTag.DROP,
            "OnThisDayCvFilter drop reason=$reason id=${media.id} $meta ${describeMedia(media)} tags=${describeTags(batch)}"
        )
    }
}
