package app.ui

import android.location.Address

/** A privacy certificate that a sensitive system call is made under. */
class PrivacyCert(val data: String, val extra: Any?)

/** The geocoder address's country fields, read under a privacy certificate. */
object AddressApiProxy {
    @JvmStatic
    fun getCountryName(address: Address, cert: PrivacyCert): String? = address.countryName

    @JvmStatic
    fun getCountryCode(address: Address, cert: PrivacyCert): String? = address.countryCode
}
