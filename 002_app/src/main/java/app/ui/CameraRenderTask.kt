/*
 * Each run posts one AwS260S0300000_38_I1 runnable built from scope, params, onComplete and
 * selector 5 to MainThreadScheduler with zero delay.
 */
package app.ui

import X._02y1
import com.bytedance.effectcreatormobile.infrastructure.ve.impl.CameraRenderImpl
import kotlin.jvm.internal.AwS260S0300000_38_I1

class CameraRenderTask(
    val scope: _02y1,
    val params: CameraRenderImpl,
    val onComplete: FrameTask3,
) : FrameTask3 {
    override fun run() {
        MainThreadScheduler.post(0L, AwS260S0300000_38_I1(scope, params, onComplete, 5))
    }
}
