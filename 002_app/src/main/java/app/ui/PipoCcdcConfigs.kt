/*
 * Holds two fixed CCDC configurations and builds a third on demand whose anonymize flag is read
 * from the CCDC service.
 */
package app.ui

import X.CcdcConfig
import X.Theme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService

object PipoCcdcConfigs {
    /**
     * Uses both displays with face recognition at start and face attributes on, in the dark theme.
     */
    val FULL_CONFIG = CcdcConfig(
        displays = intArrayOf(1, 2),
        triggersFaceRecognizeAtStart = true,
        faceAttributeEnabled = true,
        anonymizeOpEnabled = false,
        visualizeTheme = Theme.DARK
    )

    /**
     * Uses only display 1 and turns every recognition feature off, with a transparent theme.
     */
    val MINIMAL_CONFIG = CcdcConfig(
        displays = intArrayOf(1),
        triggersFaceRecognizeAtStart = false,
        faceAttributeEnabled = false,
        anonymizeOpEnabled = false,
        visualizeTheme = Theme.TRANSPARENT
    )

    // The anonymize flag follows the CCDC service and stays off when the service is missing
    fun createConfig(): CcdcConfig = CcdcConfig(
        displays = intArrayOf(1, 2),
        triggersFaceRecognizeAtStart = false,
        faceAttributeEnabled = false,
        anonymizeOpEnabled = pluggableSpi(IPipoCcdcService::class.java)?.isFeatureEnabled("") ?: false,
        visualizeTheme = Theme.TRANSPARENT
    )
}
