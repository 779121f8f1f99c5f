package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek

/**
 * [INLEListenerSeek] that runs [callback] when a seek has completed.
 */
class SeekDoneCallback(val callback: () -> Unit) : INLEListenerSeek {

    /**
     * The ret code is ignored; callback runs after every completed seek.
     */
    override fun onSeekDone(ret: Int) {
        callback()
    }
}
