package app.ui

import android.content.Context

/** The theme mode the user's settings hold ("theme" preferences, key "mode"); 0 is the default look. */
object ThemeConfig {
    @JvmStatic
    fun getMode(): Int = AppContextHolder2.get().getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("mode", 0)
}
