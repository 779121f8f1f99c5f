/*
 * Supplies the tag style model that TagStyleApplier uses for bottom tags. It holds a built-in
 * fallback whose colors fill only the bottom slot, and a lazily read settings value that falls
 * back to it.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.FcpStandardTagStyleABModel
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.FcpStandardTagStyleABSpecModel

object DefaultTagStyles {
    /**
     * Fallback for the settings lookup. The plain and avatar colors stay null.
     */
    val DEFAULT_MODEL = FcpStandardTagStyleABModel(
        FcpStandardTagStyleABSpecModel(
            16,
            "SMALL_TEXT_1_SEMIBOLD",
            0,
            0,
            4,
            FcpStandardTagBackgroundColor(
                bottom = "FeedComponentsTextBackdrop3",
            ),
            FcpStandardTagTextColor(
                bottom = "ConstTextInverse",
            )
        ),
        null
    )
    /**
     * Evaluated once on first access and cached afterwards.
     */
    val modelLazy: Lazy<FcpStandardTagStyleABModel> = lazy {
        SettingsManager.getOrDefault(
            SettingsKey.FCP_STANDARD_TAG_STYLE_DEFAULT_MODEL,
            DEFAULT_MODEL,
        )
    }
}
