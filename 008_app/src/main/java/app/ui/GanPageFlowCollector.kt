/*
 * Feeds a flow into a PageStateCollector built from this scope and the fragment, suspending until
 * the flow ends or the scope is cancelled.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.GanPageFlowCollector(flow: Flow<T>, fragment: GanPageFragment) {
	flow.collect(PageStateCollector(this, fragment))
}
