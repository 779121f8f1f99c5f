/*
 * Mutable holder for one hammer animation: pending runnable, animator, current callback, a
 * volatile playing flag readable across threads, and a main-looper handler.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * 单人锤动画状态（动画句柄、待定Runnable、播放回调等）
 */
class HammerPlayState {
    /** 待执行的 Runnable */
    var pendingRunnable: Runnable? = null
    var animator: CurveUtils? = null
    /** 当前播放回调 */
    var callback: (() -> Unit)? = null
    /** 是否正在播放 */
    @Volatile var playing = false
    /** 主线程 Handler */
    val handler = BPEAHandler(Looper.getMainLooper())
}
