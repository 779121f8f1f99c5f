/*
 * Listens for failed root-level stage events and reports error code -90002 as an invalid shoot
 * way, sending the shoot way, the error message and the entry type.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.ugc.aweme.CreationConfigModel

// 用于监听引流失败case，向后台打点
class ShootWayFailureListener(val model: CreationConfigModel?, val entryType: String) : EventListener {
    companion object {
        private val kevaLazy = lazy {
            Keva.getRepo("ShootWayFailureListener")
        }
    }

    override fun onEvent(event: BaseEvent<*>) {
        if (event is StageEvent) {
            if (event.source != EventSource.WAVE_ROOT) {
                return
            }
            if (event.state != TraceState.FAILURE) return
            // Failures without a throwable are dropped; a missing message or shoot way is sent as
            // an empty string.
            val e = event.throwable ?: return
            if (event.errorCode == -90002) {
                val detail: String = e.message ?: ""
                val shootWay = model?.basic?.track?.shootWay ?: ""
                val entryType = entryType
                onEventV3("ic_tangram_shoot_way_invalid", mapOf("shoot_way" to shootWay, "fail_reason" to detail, "entry_type" to entryType))
            }
            return
        }
    }
}
