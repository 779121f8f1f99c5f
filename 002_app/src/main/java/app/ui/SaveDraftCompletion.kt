/*
 * A reusable success callback matching checkTaskAndReport's success branch. It dismisses the
 * optional dialog, shows the publish toast for `from`, passes true to the optional callback, and
 * logs the time elapsed since startTime.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper

internal class SaveDraftCompletion(
    private val dialog: CreativeDialogWrapper?,
    private val from: Int,
    private val context: Context,
    private val callback: ((Boolean) -> Unit)?,
    private val startTime: Long
) : () -> Unit {

    override fun invoke() {
        dialog?.dismiss()
        AILiveDraftHelper.showPublishToast(
            from,
            ContextUtils.findHostActivity(context)
        )
        callback?.invoke(true)
        CreativeLog.log(
            LogTags.CREATIVE,
            "AILiveDraftHelper",
            "saveDraft success，from=$from, duration=${System.currentTimeMillis() - startTime}"
        )
    }
}
