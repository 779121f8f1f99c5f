/*
 * Coroutine body that wraps the selected flag, which may be null, in a tab selected event and
 * passes it to the icon tab host's select, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class IconTabVisibilityJob(
    private val self: IconTabHost,
    private val selected: Boolean?

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EffectImgCreatorAlbumFragmentV2@90fe.setupIconTabs\$2\$1")
        self.select(TabSelectedEvent(selected))
        TraceLogger.end("EffectImgCreatorAlbumFragmentV2@90fe.setupIconTabs\$2\$1")
    }
}
