package app.ui

import android.content.Context

/** The theme version the settings hold ("theme" preferences, key "version"), or null when none is set. */
object ThemeManager {
    @JvmStatic
    fun getVersion(): ThemeVersion? = AppContextHolder2.get().getSharedPreferences("theme", Context.MODE_PRIVATE)
        .getString("version", null)?.let { name -> ThemeVersion.values().firstOrNull { it.name == name } }
}
