/*
 * Reads a ShopThemeColor from a streaming JSON reader. A JSON null yields null; otherwise an
 * object's "light" and "dark" strings are copied onto a new instance. read simply delegates to the
 * static reader, so both entry points behave the same.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken

import com.bytedance.android.livesdk.message.proto.EcommerceEntrance

class ShopThemeColorAdapter : JsonAdapter {
    companion object {
        @JvmStatic
        fun readShopThemeColor(reader: JsonReader) : EcommerceEntrance.ShopEntranceInfo.TopRatedInfo.ShopThemeColor? {
            if (reader.peek() == JsonToken.NULL) {
                return null
            }
            val obj = EcommerceEntrance.ShopEntranceInfo.TopRatedInfo.ShopThemeColor()
            reader.beginObject()
            while (reader.hasNext()) {
                val fieldName = reader.nextName()
                when (fieldName) {
                    "light" -> {
                        // A JSON null is consumed with nextNull so the reader moves past it, and
                        // the property keeps its default.
                        if (reader.peek() != JsonToken.NULL) {
                            obj.light = reader.nextString()
                        } else {
                            reader.nextNull()
                        }
                    }
                    "dark" -> {
                        if (reader.peek() != JsonToken.NULL) {
                            obj.dark = reader.nextString()
                        } else {
                            reader.nextNull()
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            // endObject needs every name and value inside consumed, which the skipValue branch
            // ensures for unknown fields.
            reader.endObject()
            return obj
        }
    }
    override fun read(reader: JsonReader): Any? {
        return ShopThemeColorAdapter.readShopThemeColor(reader)
    }
}
