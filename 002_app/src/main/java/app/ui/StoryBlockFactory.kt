/*
 * Turns a canvas story input into a business rich-media block. When the input itself lacks a play
 * id or show text, it falls back to a matching recommendation's story, and it returns null when no
 * complete story is found.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

internal object StoryBlockFactory {
    @JvmStatic
    fun buildStoryBlock(story: AiCanvasInput.Story, selectedReferences: List<AiCanvasInput>): RichMediaBlock? {
        val resolvedStory = when {
            story.playId.isNotBlank() && story.showText.isNotBlank() -> story
            // Only each recommendation's first complete story is checked. That story is taken if
            // either the recommendation's label or its own label equals the input label, and the
            // first recommendation that yields one wins.
            story.label.isNotBlank() -> selectedReferences
                .filterIsInstance<RecommendationPrompt>()
                .firstNotNullOfOrNull { recommendation ->
                    recommendation.inputs
                        .filterIsInstance<AiCanvasInput.Story>()
                        .firstOrNull { it.playId.isNotBlank() && it.showText.isNotBlank() }
                        ?.takeIf { candidate ->
                            recommendation.label == story.label || candidate.label == story.label
                        }
                }

            else -> null
        } ?: return null

        return RichMediaBlockBuilder().apply {
            type = RichMediaBlockType.RichMediaBlockTypeBusiness
            content = MediaContentBuilder().apply {
                this.story = StoryBuilder().apply {
                    this.storyType = "STORY_GEN"
                    this.action = "quick_play"
                    this.playId = resolvedStory.playId
                    this.showText = resolvedStory.showText
                }.build()
            }.build()
        }.build()
    }
}
