/*
 * Turns a publish result into a task that is posted to MainThreadPoster3 rather than run inside
 * the callback. Both the success and failure tasks are built from the stored constructor values.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS139S0400000_31_I1
import kotlin.jvm.internal.AwS66S0500000_31_I1

class DraftPublishCallback(
    val context: Context,
    val intent: Intent,
    val nleEditor: NLEEditor,
    val editorSession: EditorSession3,
    val editModel: VideoPublishEditModel
) : PublishCallback2 {
    override fun onSuccess() {
        MainThreadPoster3.post(
            AwS66S0500000_31_I1(context, intent, nleEditor, editorSession, editModel, 1)
        )
    }

    override fun onFailure() {
        // Unlike onSuccess, this task is built without editorSession.
        val publish = AwS139S0400000_31_I1(nleEditor, editModel, intent, context, 7)
        MainThreadPoster3.post(publish)
    }
}
