/*
 * Toggles follow-face on the liquify fragment. The new value is the negation of the aimeRepository
 * flag. If that value turns following on while no editor session is editing, a dialog is shown
 * first. The value is then stored and reported.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

class FollowFaceAttachJob(private val fragment: TTLiquifyFragmentV2) {
    suspend operator fun invoke() {
        // The cast throws if the stored value is not a Boolean.
        val varFollow = !(fragment.getViewModel().aimeRepository.value as Boolean)
        val effectEditorSession = CKEffectEditorContext.getEditorSession()

        // 未处于编辑状态且开启跟随人脸时弹出提示
        if ((effectEditorSession == null || !effectEditorSession.isEditing()) && varFollow) {
            // A null context only skips the dialog, and the toggle below still runs.
            val context: Context? = (fragment as Fragment).getContext()
            if (context != null) {
                DialogHelper4.show(
                    DialogDispatcher.get(), context,
                    context.getString(2131820905), context.getString(2131820903),
                    context.getString(2131820906), context.getString(2131820904),
                    DialogCallback3(fragment), null, null, null, null,
                    4032
                )
            }
        }

        // This runs in both branches, right after the dialog call returns.
        fragment.getViewModel().setFollowFace(varFollow)
        ChangeStyleReporter.report(
            if (varFollow) "follow_face" else "unfollow_face",
            false, null, null, 10, "custom",
            PassThroughLookup.get(fragment), false, 142
        )
    }
}
