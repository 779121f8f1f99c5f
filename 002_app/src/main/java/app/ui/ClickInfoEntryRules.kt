/*
 * Decides whether an entry counts as a click_info entry, and combines that test with
 * ExperimentFlag4 or with single bits of a flag word read once from ClickInfoFlagProvider.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

/**
 * 以 click_info 方式进入时的规则。
 */
object ClickInfoEntryRules {
    @JvmField
    val flagsLazy: Lazy<Int> = lazy {
        ClickInfoFlagProvider.read()
    }

    @JvmStatic
    val flags: Int get() = flagsLazy.value

    @JvmStatic
    fun isClickInfoEntry(params: TakoEnterParams?): Boolean {
        // Null params, an excluded botInfo, or any enterMethod other than exactly click_info all
        // give false.
        return params != null && !BotInfoChecker.isExcluded(params.botInfo)
                && params.enterMethod == "click_info"
    }

    @JvmStatic
    fun isClickInfoEntryEnabled(params: TakoEnterParams?): Boolean {
        return ExperimentFlag4.isEnabled() && isClickInfoEntry(params)
    }

    @JvmStatic
    fun isClickInfoEntryFlagged(params: TakoEnterParams?): Boolean {
        return (flags and 16384) != 0 && isClickInfoEntry(params)
    }

    @JvmStatic
    fun isClickInfoMethodFlagged(method: String?): Boolean {
        return (flags and 2048) != 0 && method == "click_info"
    }

    @JvmStatic
    fun isClickInfoMethodFlaggedExt(method: String?): Boolean {
        return (flags and 4096) != 0 && method == "click_info"
    }
}
