/*
 * Feeds every value of the given flow to a TextValueCollector built from this coroutine scope and
 * the text fragment; it suspends until the flow ends or the surrounding lifecycle block cancels
 * it.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

/** Collects the flow into the text edit page's collector. */
internal suspend fun CoroutineScope.collectTextValues(
        flow: Flow<Any?>,
        fragment: PrefabTextEditPageFragment,
) {
    TraceLogger.begin("PrefabTextEditPageFragment@ce45.onViewCreated\$\$inlined\$launchAndCollectIn\$1\$1")
    flow.collect(
            TextValueCollector(
                    scope = this,
                    fragment = fragment,
            ),
    )
    TraceLogger.end("PrefabTextEditPageFragment@ce45.onViewCreated\$\$inlined\$launchAndCollectIn\$1\$1")
}
