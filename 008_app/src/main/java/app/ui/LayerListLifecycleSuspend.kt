/*
 * Runs the layer list collection each time the owner's lifecycle reaches the given state, and
 * cancels it when the lifecycle falls below that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment

suspend fun layerListLifecycleSuspend(owner: LifecycleOwner, state: Lifecycle.State, flow: kotlinx.coroutines.flow.Flow<*>, fragment: TTNewCreatorFragment) {
    TraceLogger.begin("TTNewCreatorFragment@9077.initLayerList\$\$inlined\$launchAndCollectIn\$default\$1")
    // repeatOnLifecycle returns only when the lifecycle is destroyed or the caller is cancelled,
    // so the end marker is reached only then.
    owner.repeatOnLifecycle(state) {
        layerListCollectSuspend(this, flow, fragment)
    }
    TraceLogger.end("TTNewCreatorFragment@9077.initLayerList\$\$inlined\$launchAndCollectIn\$default\$1")
}
