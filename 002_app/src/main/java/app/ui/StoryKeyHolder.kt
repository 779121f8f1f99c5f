/*
 * Holds a process-wide value that DataSourceFactory.MultiStoryKeyHolder builds once, on first
 * access.
 */
package app.ui

object StoryKeyHolder {
    val storyKey = lazy(DataSourceFactory.MultiStoryKeyHolder())
}
