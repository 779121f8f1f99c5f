/*
 * Supplies the tag style model that TagStyleApplier uses for non-bottom tags. It holds a built-in
 * fallback with separate plain and avatar colors, and a lazily read settings value that falls back
 * to it.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.FcpStandardTagStyleABModel
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.FcpStandardTagStyleABSpecModel

object AltTagStyles {
    /**
     * Fallback for the settings lookup. Only the plain and avatar color slots are set, so bottom
     * colors stay null.
     */
    val ALT_MODEL = FcpStandardTagStyleABModel(
        FcpStandardTagStyleABSpecModel(
            20,
            "P3_SEMIBOLD",
            0,
            0,
            4,
            FcpStandardTagBackgroundColor(
                plain = "FeedComponentsTextBackdrop2",
                avatar = "UIImageOverlayWhite"
            ),
            FcpStandardTagTextColor(
                plain = "UIImageOverlayWhite",
                avatar = "UIImageOverlayBlack"
            )
        ),
        null
    )
    /**
     * Evaluated once on first access and cached afterwards, so later changes to the setting are
     * not seen.
     */
    val modelLazy: Lazy<FcpStandardTagStyleABModel> = lazy {
        SettingsManager.getOrDefault(
            SettingsKey.FCP_STANDARD_TAG_STYLE_ALT_MODEL,
            ALT_MODEL,
        )
    }
}
