/*
 * Builds an EventUserInfo from one JSON object, copying only avatar_uri and user_id and skipping
 * every other key. A JSON null in place of the object gives null.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import webcast.data.EventUserInfo

class EventUserInfoAdapter : JsonAdapter<EventUserInfo?> {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): EventUserInfo? {
        if (reader.peek() == JsonToken.NULL) {
            return null
        }
        val eventUserInfo = EventUserInfo()
        reader.beginObject()
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            // A null value is consumed with nextNull, so the field keeps its default. Unknown keys
            // go through skipValue, which also steps over nested values, so the next nextName call
            // reads a key.
            when (nextName) {
                "avatar_uri" -> if (reader.peek() != JsonToken.NULL) {
                    eventUserInfo.avatarUri = reader.nextString()
                } else {
                    reader.nextNull()
                }

                "user_id" -> if (reader.peek() != JsonToken.NULL) {
                    eventUserInfo.userId = reader.nextLong()
                } else {
                    reader.nextNull()
                }

                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return eventUserInfo
    }
}
