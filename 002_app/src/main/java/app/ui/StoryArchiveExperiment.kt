/*
 * Exposes the story archive flag through a lazy wrapper that reads StoryArchiveSettings' lazy
 * value when first needed.
 */
package app.ui

object StoryArchiveExperiment {

    @JvmField
    val enabledLazy = LazyFactory.create {
        StoryArchiveSettings.settingLazy.getValue()
    }

    /**
     * Whether StoryArchive experiment is enabled
     */
    val isEnabled: Boolean get() = enabledLazy.getValue()
}
