/*
 * Reports retry cashier as enabled when the setting, read with default 0, turns into the string
 * "1" or "2". The default therefore gives false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object RetryCashierGate {

    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun isRetryCashierEnabled(): Boolean {
        SettingsManager.LIZLLL()
        val raw = SettingsManager.LJ(
            "pipo_ec_eu_retry_cashier_type",
            DEFAULT_VALUE
        )
        val value = raw.toString()
        return value == "1" || value == "2"
    }
}
