/*
 * Converts response bytes into a value of the requested Type, choosing the decoder by that type.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlin.text.Charsets

class BytesConverter(val type: Type) : ResponseConverter {
    override fun parse(bytes: ByteArray): Any? {
        // String targets are decoded as UTF-8, and TypedInput targets get the bytes back as a
        // stream.
        if (type == String::class.java) {
            return String(bytes, Charsets.UTF_8)
        }
        if (type == TypedInput::class.java) {
            return InputStreamSource(ByteArrayInputStream(bytes))
        }
        // ResponseParser is tried first, and only a null result falls back to Gson reading the
        // same bytes.
        return ResponseParser(type).parse(bytes) ?: GsonProtectorUtils.fromJson(
            GsonHolder.gson,
            GsonHolder.gson.newJsonReader(InputStreamReader(ByteArrayInputStream(bytes))),
            type
        )
    }
}
