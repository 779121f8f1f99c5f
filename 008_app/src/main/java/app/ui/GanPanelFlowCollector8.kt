/*
 * Feeds a flow into a FaceFusionJumpCollector built from this scope and the fragment, suspending
 * until the flow ends or the scope is cancelled.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.GanPanelFlowCollector8(flow: Flow<T>, fragment: GanPanelFragment) {
	flow.collect(FaceFusionJumpCollector(this, fragment))
}
