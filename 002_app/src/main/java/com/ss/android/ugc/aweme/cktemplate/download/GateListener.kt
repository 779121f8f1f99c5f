/*
 * Wraps a downloader listener behind the gate's shared lock. Progress passes through only until a
 * success or failure has been delivered, and only the first terminal callback reaches the
 * delegate.
 */
package com.ss.android.ugc.aweme.cktemplate.download

import app.ui.TerminalListenerGate

import com.bytedance.ies.cutsame.downloaderv2.IWuZhuiDownloaderListener
import com.bytedance.ies.nle.editor_jni.NLEModel

// Forwards callbacks until the first terminal one (success or failure) has been delivered
class GateListener(private val gate: TerminalListenerGate) : IWuZhuiDownloaderListener {
    override fun onProgress(progress: Float) {
        synchronized(gate.lock) {
            if (!gate.terminated) {
                gate.delegate.onProgress(progress)
            }
        }
    }

    override fun onSuccess(model: NLEModel?) {
        synchronized(gate.lock) {
            if (!gate.terminated) {
                // The flag is set before delegating, so a callback that re-enters from the
                // delegate on this thread finds the gate closed and is dropped.
                gate.terminated = true
                gate.delegate.onSuccess(model)
            }
        }
    }

    override fun onFailure(urs: String?, code: Int, msg: String?) {
        synchronized(gate.lock) {
            if (!gate.terminated) {
                gate.terminated = true
                gate.delegate.onFailure(urs, code, msg)
            }
        }
    }
}
