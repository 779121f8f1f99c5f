package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.CKENewEffectEditorActivity

/** Collects the editor state whenever the activity is at least started. */
internal suspend fun CKENewEffectEditorActivity.collectEditorStateWhenStarted() {
    TraceLogger.begin("CKENewEffectEditorActivity@a2af.onCreate\$4")
    // Collection restarts on each return to STARTED and is cancelled on stop; this call returns
    // only on destroy.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectEditorState()
    }
    TraceLogger.end("CKENewEffectEditorActivity@a2af.onCreate\$4")
}
