/*
 * Converts a MultiPlayerScoreLimit to and from a JSON object with score_high and score_low keys
 * through a streaming TypeAdapter. read returns null for a JSON null and otherwise fills a fresh
 * object field by field, keeping its starting values for keys that are missing or null. write
 * emits null or both keys in a fixed order.
 */
package com.bytedance.android.livesdk.livesetting.watchlive.firstscreen

import app.ui.JsonReader
import app.ui.JsonToken
import app.ui.JsonWriter
import com.google.gson.TypeAdapter

/** @see MultiPlayerScoreLimit */
class MultiPlayerScoreLimit_OptTypeAdapter : TypeAdapter<Any?>() {

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() === JsonToken.NULL) {
            return null
        }
        // -1 is kept for any bound the JSON does not supply, e.g. {"score_low": 0.5} yields
        // scoreHigh -1 and scoreLow 0.5.
        val result = MultiPlayerScoreLimit(-1f, -1f)
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "score_high" -> {
                    // An explicit JSON null must still be consumed with nextNull so the reader
                    // moves on to the next name.
                    if (reader.peek() !== JsonToken.NULL) {
                        result.scoreHigh = reader.nextDouble().toFloat()
                    } else {
                        reader.nextNull()
                    }
                }
                "score_low" -> {
                    if (reader.peek() !== JsonToken.NULL) {
                        result.scoreLow = reader.nextDouble().toFloat()
                    } else {
                        reader.nextNull()
                    }
                }
                else -> {
                    // Unknown keys are skipped rather than rejected, so extra fields in the
                    // payload don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun write(writer: JsonWriter, value: Any?) {
        val model = value as MultiPlayerScoreLimit?
        if (model == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("score_high")
        writer.value(model.scoreHigh)
        writer.name("score_low")
        writer.value(model.scoreLow)
        writer.endObject()
    }
}
