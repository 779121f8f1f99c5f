package app.ui

import android.util.Base64

/**
 * The transport and storage encoding of the location data (mode 2 the local cache and server
 * answers, mode 10 uploads and Wi-Fi answers): UTF-8 text as URL-safe Base64. Decoding gives null
 * for null or malformed input.
 */
object Codec {
    private const val FLAGS = Base64.NO_WRAP or Base64.URL_SAFE

    @JvmStatic
    fun encode(mode: Int, text: String?): String? =
        text?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), FLAGS) }

    @JvmStatic
    fun decode(mode: Int, text: String?): String? = text?.let {
        runCatching { String(Base64.decode(it, FLAGS), Charsets.UTF_8) }.getOrNull()
    }
}
