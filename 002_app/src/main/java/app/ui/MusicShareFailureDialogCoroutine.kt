/*
 * Shows a dialog that cannot be cancelled. Its header icon is picked by isSuccess, it carries the
 * given message, and its single button runs action.
 */
package app.ui

import android.content.Context
import android.graphics.Rect

suspend fun musicShareFailureDialogCoroutine(context: Context, message: String, isSuccess: Boolean, action: () -> Unit) {
    val icon = DrawableBuilder().apply {
        resId = if (isSuccess) online.lihon.tiktok.R.drawable.r3 else online.lihon.tiktok.R.drawable.vv
    }.build(context)
    val btnTitle = context.getString(2131833261)
    val diB = DialogBuilder3(context)
    diB.header = IconHeader(context, icon, Rect(0, 0, 0, 0))
    diB.setMessage(message)
    // With cancelable off, the button is meant to be the one way out, so action is the path the
    // caller relies on.
    diB.cancelable = false
    DialogHelper3.setActions(diB) {
        button(btnTitle) { action() }
    }
    DialogShower(diB).show()
}
