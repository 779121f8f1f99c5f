/*
 * Holds optional per-CreativeModel callbacks that decide edit-page behaviour, where a null
 * property means no callback is set. supportMusicRec is the only property with a default, a
 * function that returns 0 for any model. Two properties carry a Gate annotation with
 * BindOptions.AB_CHECK on their backing fields.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.config.gate.annotation.Gate
import com.ss.android.ugc.aweme.creative.model.CreativeModel

/**
 * The generated equality and copy compare and copy function references only, not what the
 * functions return.
 */
data class EditConfig3(
    val supportMusicRec: ((CreativeModel) -> Int)? = { 0 },
    val supportReuse: ((CreativeModel) -> Boolean)? = null,
    val supportSendToDM: ((CreativeModel) -> Boolean)? = null,
    val moveSaveLocalToTop: ((CreativeModel) -> Boolean)? = null,
    val disableEditLocalSaveBtn: ((CreativeModel) -> Boolean)? = null,
    val appendSharePanelMobParams: ((CreativeModel) -> Map<String, String>)? = null,
    val supportStoryPost: ((CreativeModel) -> Boolean)? = null,

    @field:Gate(BindOptions.AB_CHECK)
    val forceSaveDraftInEditPage: ((CreativeModel) -> Boolean)? = null,

    @field:Gate(BindOptions.AB_CHECK)
    val reuseDefaultCoverConfig: ((CreativeModel) -> Boolean)? = null,
    val onSaveLocalAuthError: ((CreativeModel, Int, String) -> Unit)? = null
) {
    // The text starts with the name EditConfig rather than EditConfig3, and lists all ten
    // properties in declaration order, each shown as a function reference or null.
    override fun toString(): String =
        "EditConfig(supportMusicRec=$supportMusicRec, supportReuse=$supportReuse, " +
            "supportSendToDM=$supportSendToDM, moveSaveLocalToTop=$moveSaveLocalToTop, " +
            "disableEditLocalSaveBtn=$disableEditLocalSaveBtn, " +
            "appendSharePanelMobParams=$appendSharePanelMobParams, supportStoryPost=$supportStoryPost, " +
            "forceSaveDraftInEditPage=$forceSaveDraftInEditPage, " +
            "reuseDefaultCoverConfig=$reuseDefaultCoverConfig, onSaveLocalAuthError=$onSaveLocalAuthError)"
}
