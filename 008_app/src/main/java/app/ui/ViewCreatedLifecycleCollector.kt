/*
 * Ties ViewCreatedFlowCollector to the owner's lifecycle: collection starts whenever the given
 * state is reached, is cancelled when the owner drops below it, and this call returns only once
 * the lifecycle is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleOwner.ViewCreatedLifecycleCollector(state: Lifecycle.State, flow: Flow<T>, fragment: TTNewCreatorFragment) {
    TraceLogger.beginSection("TTNewCreatorFragment@9077.onViewCreated\$\$inlined\$launchAndCollectIn\$default\$1")
    repeatOnLifecycle(state) {
        ViewCreatedFlowCollector(flow, fragment)
    }
    TraceLogger.endSection("TTNewCreatorFragment@9077.onViewCreated\$\$inlined\$launchAndCollectIn\$default\$1")
}
