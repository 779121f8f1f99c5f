package app.ui

/**
 * Input is trimmed but matched case-sensitively, so " small " gives SMALL, while "Small", null or
 * unknown values fall back to LARGE.
 */
fun parseTitleSize(raw: String?): AvatarSize = when (raw?.trim()) {
    "large" -> AvatarSize.LARGE
    "small" -> AvatarSize.SMALL
    "medium" -> AvatarSize.MEDIUM
    "x_small" -> AvatarSize.X_SMALL
    else -> AvatarSize.LARGE
}

/**
 * Anything other than "first_on_top" yields LAST_ON_TOP.
 */
fun parseChapterOrder(raw: String?): AvatarStacking =
    when (raw?.trim()) {
        "last_on_top" -> AvatarStacking.LAST_ON_TOP
        "first_on_top" -> AvatarStacking.FIRST_ON_TOP
        else -> AvatarStacking.LAST_ON_TOP
    }
