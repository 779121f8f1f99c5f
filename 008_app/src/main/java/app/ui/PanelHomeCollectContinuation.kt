/*
 * Collects the flow in the caller's scope, sending each value to a PanelHomeStateCollector built
 * from that scope and the fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** 在当前作用域内收集 flow，交给面板首页的收集器处理。 */
internal suspend fun CoroutineScope.collectPanelHomeState(flow: Flow<*>, fragment: TTPanelHomeFragment) {
                flow.collect(PanelHomeStateCollector(this@collectPanelHomeState, fragment))
            }
