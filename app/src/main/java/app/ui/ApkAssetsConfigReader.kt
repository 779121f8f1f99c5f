package app.ui

import android.content.Context
import java.util.Properties

/** Reads settings shipped in the APK's assets (config.properties); a missing file or key gives the default. */
object ApkAssetsConfigReader {
    @JvmStatic
    fun getInt(context: Context, default: Int, key: String): Int {
        val properties = Properties()
        runCatching { context.assets.open("config.properties").use { properties.load(it) } }
        return properties.getProperty(key)?.trim()?.toIntOrNull() ?: default
    }
}
