/*
 * Contract for loading wish settings and gift pages, restarting both, and registering success and
 * error callbacks for each.
 */
package app.ui

import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

interface WishSettingsSource {

    fun load()

    fun reload()

    fun observeSettings(
        onSuccess: AwS387S0200000_22_I1,
        onError: AwS556S0100000_22_I1,
    )

    fun observeGiftPages(
        onSuccess: AwS387S0200000_22_I1,
        onError: AwS556S0100000_22_I1,
    )
}
