/*
 * Decides whether the language selection screen appears, supplies its title, subtitle and language
 * list, and logs show and exit events. Preferences and the list load lazily once and are shared by
 * every call.
 */
package app.ui

import Y.AObjectS54S0000000_30_I1
import kotlin.Pair
import java.util.HashMap

object LanguageSelectionManager {
    
    val prefsLazy = LazyFactory.create(AObjectS54S0000000_30_I1(1))
    val languageListLazy = LazyFactory.create(AObjectS54S0000000_30_I1(2))

    @JvmStatic
    fun shouldShowLanguageSelection(): Boolean? {
        // True only when should_run is exactly run and the list is non-empty; a missing value
        // reads as empty, which gives false.
        val shouldRun = "run" == getPrefs().getString("should_run", "")
        return shouldRun && !(languageListLazy.value as List<*>).isEmpty()
    }

    @JvmStatic
    fun getPrefs(): LanguagePrefs = prefsLazy.value as LanguagePrefs

    @JvmStatic
    fun getSelectionData(): LanguageSelectionData {
        val prefs = getPrefs()
        return LanguageSelectionData(
            prefs.getString("title", ""),
            prefs.getString("sub_title", ""),
            languageListLazy.value as List<*>
        )
    }

    @JvmStatic
    fun reportLanguageSelectionShown() {
        EventLogger.log("show_language_selection", HashMap())
    }

    @JvmStatic
    fun reportExitLanguageSelection(
        exitMethod: String,
        languages: List<String>?
    ) {
        // A null or empty list gives an empty language_list and a count of 0; otherwise the codes
        // are joined with commas.
        val languageList = when {
            languages.isNullOrEmpty() -> ""
            else -> CollectionHelpers.join(languages, ",", null, null, 0, null, null, 62)
        }

        EventLogger.log("exit_language_selection", MapHelpers.fromPairs(
            Pair("exit_method", exitMethod),
            Pair("language_list", languageList),
            Pair("language_selected_cnt", languages?.size?.toString() ?: "0")
        ))
    }
}
