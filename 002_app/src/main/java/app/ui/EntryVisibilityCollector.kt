/*
 * Suspends until the entry first becomes visible, then logs and puts true into the data channel
 * under the NPC load key.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.aicoach.AiCoachBroadcastManager
import com.bytedance.android.livesdk.dataChannel.AiCoachNpcLoadChannel
import kotlinx.coroutines.flow.first

class EntryVisibilityCollector(
    private val manager: AiCoachBroadcastManager
) {
    suspend fun collectState() {
        // 等入口第一次可见后再加载 NPC 组件
        manager.state.liveData.select { it.entryVisible }.first { it }

        Logger.i("AiCoachBroadcastManager", "entryVisible=true, loading NPC widget")
        // Runs at most once per collectState call, because first returns on the first true value
        // and stops collecting.
        manager.dataChannel.put(AiCoachNpcLoadChannel::class.java, true)
    }
}
