/*
 * Serializes a mark overlay into a JSON object with short keys. The overlay is identified by
 * markId and interactId and takes its geometry and image fields from AlternateImage.
 */
package app.ui

import org.json.JSONObject

class VideoMarkOverlay(
    val markId: String,
    val interactId: String,
) : AlternateImage() {

    companion object {
        const val DEFAULT_LAYER = 0

        /** Writes [value], or the string `"NaN"` for NaN and infinite values, to the given JSON key. */
        fun putNumber(value: Double, key: String, json: JSONObject) {
            // Android's JSONObject.put throws JSONException for a NaN or infinite double, so such
            // values are written as a string. For example, a width of 0.0/0.0 gives "w":"NaN".
            if (value.isNaN() || value.isInfinite()) {
                json.put(key, "NaN")
            } else {
                json.put(key, value)
            }
        }
    }

    fun toJSon(): JSONObject {
        val jSON = JSONObject()
        jSON.put("mark_id", markId)
        jSON.put("interact_id", interactId)

        putNumber(x, "x", jSON)
        putNumber(y, "y", jSON)
        putNumber(width, "w", jSON)
        putNumber(height, "h", jSON)
        putNumber(radius, "r", jSON)

        // Only the five geometry values go through putNumber; the other fields are put directly.
        jSON.put("zorder", zorder)

        jSON.put("render_mode", renderMode)
        jSON.put("alpha", alpha)
        jSON.put("image_url", imageUrl)
        jSON.put("image_process", imageProcess)
        jSON.put("image_process_value", imageProcessValue)
        jSON.put("image_fill_mode", imageFillMode)
        return jSON
    }

    override fun toString(): String {
        // The superclass string is followed directly by markId, then a space and interactId.
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(super.toString()).append(markId).append(' ').append(interactId))
    }

    override fun equals(other: Any?): Boolean {
        // Compares position, size, z-order, the image fields and interactId. Any other type falls
        // through to the superclass.
        if (other is VideoMarkOverlay) {
            return x == other.x
                && y == other.y
                && width == other.width
                && height == other.height
                && zorder == other.zorder
                && null == null
                && renderMode == other.renderMode
                && alpha == other.alpha
                && imageUrl == other.imageUrl
                && imageProcess == other.imageProcess
                && imageProcessValue == other.imageProcessValue
                && imageFillMode == other.imageFillMode
                && interactId == other.interactId
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return markId.hashCode() * 31 + interactId.hashCode()
    }
}
