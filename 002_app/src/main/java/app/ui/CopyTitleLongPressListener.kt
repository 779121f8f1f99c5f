/*
 * Handles a long press on a view that shows a title. It either launches content through
 * ActivityLauncher or shows a dialog titled with it, and passes the title and callback on in both
 * cases.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS129S1100000_33_I1
import kotlin.jvm.internal.AwS182S1100000_33_I1

class CopyTitleLongPressListener(
    val title: String,
    val callback: CopyTitleLongPressCallback
) : View.OnLongClickListener {
    /**
     * Always returns true, so the long press counts as consumed on either path.
     */
    override fun onLongClick(v: View): Boolean {
        // Falls back to the dialog when the flag is off or no activity is found
        if (FeatureFlags66.isEnabled() && ContextUtils.findActivity(v.context) != null) {
            ActivityLauncher.launch(
                v.context,
                ContentLambda(
                    true,
                    -1257306492,
                    AwS182S1100000_33_I1(title, callback, 1)
                )
            )
            return true
        }
        val builder = MDLDialogBuilder(v.context)
        builder.setTitle(title)
        MDLDialogBuilderExt.setActions(builder, AwS129S1100000_33_I1(title, callback, 33))
        MDLDialog(builder).show()
        return true
    }
}
