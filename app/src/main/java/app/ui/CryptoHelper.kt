package app.ui

import com.bytedance.bpea.basics.Cert

/**
 * Encrypts coordinates with the codec of the given mode when enabled; otherwise they are sent as
 * plain numbers. parseCoordinate reads either form back.
 */
class CryptoHelper(val enabled: Boolean, val mode: Int) : GeoEncryptor {

    override fun encrypt(latitude: Double, longitude: Double, cert: Cert?): Pair<String, String>? {
        if (!enabled) return latitude.toString() to longitude.toString()
        val lat = Codec.encode(mode, latitude.toString()) ?: return null
        val lon = Codec.encode(mode, longitude.toString()) ?: return null
        return lat to lon
    }

    companion object {
        /** Throws when the text is neither a number nor an encrypted number. */
        @JvmStatic
        fun parseCoordinate(text: String): Double = text.toDoubleOrNull() ?: Codec.decode(2, text)!!.toDouble()
    }
}
