/*
 * Maps an avatar style preset to a report label by checking it against three fixed preset groups.
 */
package app.ui

/**
 * Maps a style to the kind of element it is reported as:
 * "card", "item", "relation_label", or "" when none applies.
 */
object ItemKindLabeler {

    /**
     * Lets Java call labelFor on the class without going through INSTANCE.
     */
    @JvmStatic
    fun labelFor(style: StyleParameters?): String {
        // Branches are tried in order and the first match wins; null or any style outside the
        // groups gives "".
        return when {
            // Matching is by reference, so a separate StyleParameters object with the same values
            // as a preset does not match.
            style === AvatarStylePresets.ORIGINAL_STYLE ||
                style === AvatarStylePresets.SEPARATE_STYLE ||
                style === AvatarStylePresets.TALL_STYLE ||
                style === AvatarStylePresets.BADGE_SPACING_STYLE ||
                style === AvatarStylePresets.PROFILE_SMALL_STYLE ||
                style === AvatarStylePresets.PROFILE_LARGE_STYLE
            -> "card"
            // DETAIL_OUTLINE_STYLE alone is compared with ==, so any object equal to it under
            // equals also gets "item".
            style === AvatarStylePresets.ROUNDED_OUTLINE_STYLE ||
                style === AvatarStylePresets.ROUNDED_OUTLINE_SMALL ||
                style === AvatarStylePresets.SHADOW_SMALL ||
                style === AvatarStylePresets.NO_TAIL_SHADOW_STYLE ||
                style === AvatarStylePresets.NO_TAIL_SHADOW_SMALL ||
                style === AvatarStylePresets.ACCENT_STYLE ||
                style === AvatarStylePresets.DETAIL_LARGE_STYLE ||
                style == AvatarStylePresets.DETAIL_OUTLINE_STYLE ||
                style === AvatarStylePresets.ROUNDED_OUTLINE_ALT ||
                style === AvatarStylePresets.NO_TAIL_SHADOW_ALT ||
                style === AvatarStylePresets.ACCENT_ALT
            -> "item"
            // Presets in this group are labelled "relation_label", for example DETAIL_STYLE or
            // NO_TAIL_STYLE.
            style === AvatarStylePresets.COMPACT_STYLE_SMALL ||
                style === AvatarStylePresets.CARD_NOTE_STYLE ||
                style === AvatarStylePresets.COMPACT_FLAT_STYLE ||
                style === AvatarStylePresets.ACCENT_SMALL ||
                style === AvatarStylePresets.SEPARATE_STYLE_ALT ||
                style === AvatarStylePresets.TALL_STYLE_ALT ||
                style === AvatarStylePresets.BADGE_ALT ||
                style === AvatarStylePresets.PROFILE_SMALL_ALT ||
                style === AvatarStylePresets.DETAIL_STYLE ||
                style === AvatarStylePresets.DETAIL_SHADOW_OUTLINE_STYLE ||
                style === AvatarStylePresets.DETAIL_FLAT_STYLE ||
                style === AvatarStylePresets.DETAIL_SHADOW_FLAT_STYLE ||
                style === AvatarStylePresets.OUTLINE_STYLE ||
                style === AvatarStylePresets.WIDE_OUTLINE_STYLE ||
                style === AvatarStylePresets.NO_TAIL_STYLE
            -> "relation_label"
            else -> ""
        }
    }
}
