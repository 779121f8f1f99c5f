/*
 * Identifies a story together with its remix author and original story author.
 */
package app.ui

data class StoryHostIdentity(
    val storyId: String,
    val remixAuthorId: String,
    val originalStoryAuthorId: String,
)
