/*
 * Ties panel-home flow collection to the owner's lifecycle.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment
import kotlinx.coroutines.flow.Flow

/** 在生命周期处于指定状态时收集面板首页的 flow。 */
internal suspend fun LifecycleOwner.observePanelHome(state: Lifecycle.State, flow: Flow<*>, fragment: TTPanelHomeFragment) {
            // repeatOnLifecycle restarts collection whenever the lifecycle reaches the state and
            // cancels it when the lifecycle drops below.
            repeatOnLifecycle(state) {
                collectPanelHomeState(flow, fragment)
            }
        }
