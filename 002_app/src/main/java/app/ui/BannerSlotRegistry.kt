/*
 * Maps slot names to a category and a factory that builds the slot component, and returns a
 * component only when both the name and the requested category match. Each attach action passes
 * its own fixed category, so a name registered under another category gives null.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

object BannerSlotRegistry {

    val REGISTRY: Map<String, RegistryEntry> = mapOf(
        "bottom_banner_standard_verify" to RegistryEntry(
            category = SlotCategory.BOTTOM_BANNER,
            factory = { BannerComponentLocal() }
        ),
        "bottom_banner_asr_edit_guide" to RegistryEntry(
            category = SlotCategory.BOTTOM_BANNER,
            factory = { LocalBannerComponent() }
        ),
        "bottom_button_standard_verify" to RegistryEntry(
            category = SlotCategory.BOTTOM_BUTTON,
            factory = { BottomButtonLocalComponent() }
        ),
        "high_tag_standard_verify" to RegistryEntry(
            category = SlotCategory.HIGH_TAG,
            factory = { LocalHighTagComponent() }
        ),
        "bottom_tag_container_standard_verify" to RegistryEntry(
            category = SlotCategory.BOTTOM_TAG,
            factory = { BottomTagLocalComponent() }
        )
    )

    /**
     * Returns null for an unknown name or a category mismatch; for example,
     * "high_tag_standard_verify" requested as BOTTOM_BANNER gives null. Each match runs the
     * factory lambda, which calls a constructor, so every call builds a new component.
     */
    fun createComponent(slotName: String, category: SlotCategory): BaseCellSlotComponent<*>? {
        val entry = REGISTRY[slotName] ?: return null
        if (entry.category != category) return null
        return entry.factory()
    }
}
