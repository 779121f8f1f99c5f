package app.ui

import com.bytedance.bpea.basics.Cert

/** Encrypts a coordinate pair for the server; null when it can't. */
interface GeoEncryptor {
    fun encrypt(latitude: Double, longitude: Double, cert: Cert?): Pair<String, String>?
}
