/*
 * Reads the selfie fill light config once, lazily, falling back to an all-false default when the
 * settings return null. It also parses hex color strings into Android color ints.
 */
package app.ui

import android.graphics.Color
import com.ss.android.ugc.gamora.recorder.frontflash.config.StudioSelfieFillLightConfig

private val defaultConfig = StudioSelfieFillLightConfig(false, false, false, false, false, false)

private val configValue = lazy { StudioSelfieFillLightSettings.getValue() ?: defaultConfig }

private fun getConfig(): StudioSelfieFillLightConfig {
    return configValue.value
}

private val supportFlag = lazy { getConfig().supportSelfieLightAdjust }

/**
 * Goes through the cached config, so settings changes after the first read are not seen.
 */
internal fun supportsSelfieLightAdjust(): Boolean = getConfig().supportSelfieLightAdjust

/**
 * Example: " FF0000 " trims to FF0000, gains a leading #, and parses; blank or malformed input
 * returns null.
 */
internal fun parseHexColor(hex: String): Int? {
    val trimmed = hex.trim()
    if (trimmed.isEmpty()) return null
    val normalized = if (trimmed.startsWith("#")) trimmed else "#$trimmed"
    return try {
        Color.parseColor(normalized)
    } catch (e: IllegalArgumentException) {
        null
    }
}
