/*
 * Runs GanPanelFlowCollector7 on the flow only while the owner's lifecycle is at least
 * minimumState.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment

import kotlinx.coroutines.flow.Flow

suspend fun <T> GanPanelLifecycleLauncher7(owner: LifecycleOwner, minimumState: Lifecycle.State, flow: Flow<T>, fragment: GanPanelFragment) {
	// The block is cancelled below minimumState and restarted on return, so the flow is collected
	// again each time.
	owner.repeatOnLifecycle(minimumState) {
		GanPanelFlowCollector7(flow, fragment)
	}
}
