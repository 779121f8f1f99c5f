/*
 * Coroutine body that wraps the given key in a tab key event and passes it to the icon tab host's
 * select, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class IconTabSelectJob(
    private val self: IconTabHost,
    private val key: String

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EffectImgCreatorAlbumFragmentV2@90fe.setupIconTabs\$1\$2\$1")
        self.select(TabKeyEvent(key))
        TraceLogger.end("EffectImgCreatorAlbumFragmentV2@90fe.setupIconTabs\$1\$2\$1")
    }
}
