/*
 * Describes one stage carousel card: its text, cover images, colors, cameo and remix capabilities,
 * media URLs, and skeleton loading state.
 */
package app.ui

/**
 * musicAccentColor defaults to the item's own accentColor. Every capability flag defaults to true,
 * while the skeleton, retry and music mode flags default to false.
 */
data class StageCarouselItem(
    val id: String,
    val pageType: PageType16,
    val title: String = "",
    val subtitle: String = "",
    val coverUrl: String = "",
    val musicCoverUrl: String = "",
    val accentColor: Int = 0xFFFF4D2D.toInt(),
    val musicAccentColor: Int = accentColor,
    val supportImageCameo: Boolean = true,
    val supportMusicCameo: Boolean = true,
    val canRemixVideo: Boolean = true,
    val canRemixAudio: Boolean = true,
    val actorAvatarUrls: List<String> = listOf(""),
    val promptTemplate: String = "",
    val isSkeleton: Boolean = false,
    val showSkeletonRetry: Boolean = false,
    val isMusicMode: Boolean = false,
    val videoUrl: String = "",
    val audioUrl: String = "",
    val extra: Map<String, Any> = emptyMap(),
)
