/*
 * Holds the entry Bundle, PDP launch arguments and initially selected SKU option map as one value.
 */
package app.ui

import android.os.Bundle

internal data class OnestepCheckoutArgs(
    val entryArgs: Bundle,
    val pdpLaunchArgs: PdpLaunchArgs,
    val initialSelectedSkuOptions: Map<String, String>
)
