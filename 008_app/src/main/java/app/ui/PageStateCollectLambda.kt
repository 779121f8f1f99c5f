/*
 * Collects a PageState flow into one PageStateCollector built from the given scope and fragment,
 * between TraceLogger begin and end calls that use the same label.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun PageStateCollectLambda(
    scope: CoroutineScope,
    flow: Flow<PageState>,
    fragment: TTNewCreatorFragment
) {
    TraceLogger.begin("TTNewCreatorFragment@9077.observePageState\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    // Suspends until the flow finishes, and only then is the end call reached.
    flow.collect(PageStateCollector(scope, fragment))
    TraceLogger.end("TTNewCreatorFragment@9077.observePageState\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
