/*
 * Reads and writes a LiveDnsOptimizeConfig as a JSON object holding the integers enable_check_dns
 * and check_host_count. read returns null for a JSON null. Otherwise it starts from a config of
 * two zeros and overwrites a field only when its key appears with a non-null value. write mirrors
 * this, emitting either null or both keys.
 */
package com.bytedance.android.livesdk.livesetting.watchlive.player

import app.ui.JsonReader
import app.ui.JsonToken
import app.ui.JsonWriter
import com.google.gson.TypeAdapter

/** @see LiveDnsOptimizeConfig */
class LiveDnsOptimizeConfig_OptTypeAdapter : TypeAdapter<Any?>() {

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() === JsonToken.NULL) {
            return null
        }
        // Zero stays in any field that is absent or null in the JSON, so {} yields enableCheckDns
        // 0 and checkHostCount 0.
        val result = LiveDnsOptimizeConfig(0, 0)
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "enable_check_dns" -> {
                    if (reader.peek() !== JsonToken.NULL) {
                        result.enableCheckDns = reader.nextInt()
                    } else {
                        reader.nextNull()
                    }
                }
                "check_host_count" -> {
                    if (reader.peek() !== JsonToken.NULL) {
                        result.checkHostCount = reader.nextInt()
                    } else {
                        reader.nextNull()
                    }
                }
                else -> {
                    // Keys other than the two known ones are consumed and ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun write(writer: JsonWriter, value: Any?) {
        val model = value as LiveDnsOptimizeConfig?
        if (model == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("enable_check_dns")
        writer.value(model.enableCheckDns)
        writer.name("check_host_count")
        writer.value(model.checkHostCount)
        writer.endObject()
    }
}
