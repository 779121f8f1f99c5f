/*
 * Ties the third collection to the owner's lifecycle, so it runs only while the owner is at least
 * in the given state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2
import kotlinx.coroutines.flow.Flow

/**
 * 第三段 lifecycle 收集逻辑
 */
suspend fun LifecycleOwner.collectThirdLifecycle(
    state: Lifecycle.State,
    flow: Flow<LiquifyThirdFlowState>,
    fragment: TTLiquifyFragmentV2
) {
    // Cancels the block when the lifecycle leaves state and restarts it on return, suspending the
    // caller until the lifecycle is destroyed.
    repeatOnLifecycle(state) {
        collectThirdFlow(flow, fragment)
    }
}
