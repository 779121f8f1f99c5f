package app.ui

import android.content.Context
import android.telephony.TelephonyManager

/** The SIM's country and operator code, from the telephony service. */
object CarrierRegionProvider {
    private fun telephony(context: Context) = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    @JvmStatic
    fun getCarrierRegion(context: Context): String? = telephony(context)?.simCountryIso?.uppercase()

    @JvmStatic
    fun getMccMnc(context: Context): String? = telephony(context)?.simOperator
}
