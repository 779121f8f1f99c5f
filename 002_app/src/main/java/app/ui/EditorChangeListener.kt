/*
 * Relays editor change notifications to a callback, posted with zero delay instead of run inline.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

class EditorChangeListener(val onChangedCallback: () -> Unit) : NLEEditorListener() {
    override fun onChanged() {
        MainHandler3.postDelayed(0L) { onChangedCallback() }
    }
}
