/*
 * Event holding an optional preview info, printed as SaveSuccessful by its toString.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.CMPreviewInfo

data class SaveSuccessfulEvent(
    val cmPreviewInfo: CMPreviewInfo?
) : Event10() {
    override fun toString(): String = "SaveSuccessful(cmPreviewInfo=$cmPreviewInfo)"
}
