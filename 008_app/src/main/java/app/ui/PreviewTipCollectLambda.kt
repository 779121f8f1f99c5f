/*
 * Collects a flow of PreviewModel.TipArgs into one PreviewTipCollector built from the given scope
 * and fragment, between TraceLogger begin and end calls that share a label.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun PreviewTipCollectLambda(
    scope: CoroutineScope,
    flow: Flow<PreviewModel.TipArgs>,
    fragment: TTNewCreatorFragment
) {
    TraceLogger.begin("TTNewCreatorFragment@9077.observeForPreviewTip\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    // Suspends until the flow finishes, so the end call follows every emitted value.
    flow.collect(PreviewTipCollector(scope, fragment))
    TraceLogger.end("TTNewCreatorFragment@9077.observeForPreviewTip\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
