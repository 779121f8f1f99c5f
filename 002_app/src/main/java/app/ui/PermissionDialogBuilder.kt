/*
 * Configures a DialogBuilder4 with two buttons: the first passes callback, onFail and context to
 * the shortcut service's onPress, and the negative one calls onFail if it was set.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService

class PermissionDialogBuilder(
    private val callback: Callback,
    private val shortcutService: LauncherShortcutService,
    private val context: Context,
    private val onFail: OnFail?,
) : Function1<DialogBuilder4, Unit> {
    override fun invoke(builder: DialogBuilder4): Unit {
        builder.addButton(
            R.string.wizoss_none_POPULATE,
            DialogInterface.OnClickListener { dialog, which ->
                shortcutService.onPress(callback, onFail, context)
            },
        )
        // The negative button reports to onFail directly, without involving the shortcut service.
        builder.setNegativeButton(
            R.string.wizoss_none_GLOSS,
            DialogInterface.OnClickListener { dialog, which ->
                onFail?.invoke()
            },
        )
    }
}
