/*
 * Reads a PaidEventPreview from one JSON object, keeping allow_preview and allow_preview_time as
 * longs and skipping all other keys. A JSON null in place of the object gives null.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import webcast.data.PaidEventPreview

class PaidEventPreviewAdapter : JsonAdapter<PaidEventPreview?> {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): PaidEventPreview? {
        // Delegates to the static parse, which Java callers can also reach as
        // PaidEventPreviewAdapter.parse without an instance.
        return parse(reader)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parse(reader: JsonReader): PaidEventPreview? {
            if (reader.peek() == JsonToken.NULL) {
                return null
            }
            val paidEventPreview = PaidEventPreview()
            reader.beginObject()
            while (reader.hasNext()) {
                val nextName = reader.nextName()
                // A null value is consumed and leaves the field unset. A value that cannot be read
                // as a long makes nextLong throw instead of being skipped.
                when (nextName) {
                    "allow_preview" -> if (reader.peek() != JsonToken.NULL) {
                        paidEventPreview.allowPreview = reader.nextLong()
                    } else {
                        reader.nextNull()
                    }

                    "allow_preview_time" -> if (reader.peek() != JsonToken.NULL) {
                        paidEventPreview.allowPreviewTime = reader.nextLong()
                    } else {
                        reader.nextNull()
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return paidEventPreview
        }
    }
}
