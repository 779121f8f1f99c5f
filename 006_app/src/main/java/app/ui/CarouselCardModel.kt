/*
 * Turns a carousel card into the item the stage displays. Values set on the card come first, then
 * the attached template's values. Fixed defaults fill the rest, so a card without a template, such
 * as a skeleton, can still be drawn.
 */
package app.ui

data class CarouselCardModel(
    val key: String,
    val pageType: CarouselPageType,
    val title: String = "",
    val previewCoverUrl: String = "",
    val previewVideoUrl: String = "",
    val template: CardTemplate? = null,
    val draft: CardDraft = CardDraft(),
    val isSkeleton: Boolean = false,
    val showSkeletonRetry: Boolean = false,
) {

    /**
     * A null template makes every remix and cameo flag true and both colours take the fixed
     * fallback.
     */
    fun toStageItem(): StageCarouselItem {
        val activeTemplate = template
        return StageCarouselItem(
            key = key,
            pageType = pageType,
            title = title,
            coverUrl = previewCoverUrl.ifEmpty { activeTemplate?.coverUrl.orEmpty() },
            musicCoverUrl = activeTemplate?.musicCoverUrl.orEmpty(),
            accentColor = activeTemplate?.accentColor ?: 0xFFFF4D2D.toInt(),
            musicAccentColor = activeTemplate?.musicAccentColor ?: 0xFFFF4D2D.toInt(),
            supportImageCameo = activeTemplate?.supportImageCameo ?: true,
            supportMusicCameo = activeTemplate?.supportMusicCameo ?: true,
            canRemixVideo = activeTemplate?.canRemixVideo ?: true,
            canRemixAudio = activeTemplate?.canRemixAudio ?: true,
            slotAvatarUrls = if (pageType == CarouselPageType.TREND) {
                // Only trend pages get avatars. There is one entry per mention, padded with empty
                // strings up to the slot count, and it is never empty. For example, three template
                // slots and one mention give [url, "", ""]. With no template, no slots and no
                // mentions, the result is [""].
                buildList {
                    // A mention with no icon becomes "" rather than being dropped, so each mention
                    // keeps its position.
                    val mentions = draft.resolveMentions().mapNotNull { it.iconUrl ?: "" }
                    // When there is no template, the draft's own slot count is used. Mentions
                    // beyond the slot count are kept and widen the list.
                    val size = maxOf(activeTemplate?.slotCount ?: draft.bindingSlots.size, mentions.size)
                    addAll(mentions)
                    repeat((size - mentions.size).coerceAtLeast(0)) { add("") }
                }.ifEmpty { listOf("") }
            } else {
                // Non-trend pages show no slot avatars at all.
                emptyList()
            },
            isSkeleton = isSkeleton,
            showSkeletonRetry = showSkeletonRetry,
            canRemixMusic = activeTemplate?.canRemixAudio != false && draft.mode == CardMode.MUSIC,
            previewVideoUrl = previewVideoUrl.ifEmpty { activeTemplate?.videoUrl.orEmpty() },
            musicTitle = activeTemplate?.musicTitle.orEmpty(),
        )
    }
}
