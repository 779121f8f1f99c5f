/*
 * Shows a dialog that cannot be cancelled, with an icon picked by isSuccess and the message. Its
 * single button closes the context when that context is an Activity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect

suspend fun shareFailureDialogCoroutine(context: Context, message: String, isSuccess: Boolean) {
    val icon = DrawableBuilder().apply {
        resId = if (isSuccess) online.lihon.tiktok.R.drawable.r3 else online.lihon.tiktok.R.drawable.vv
    }.build(context)
    val btnTitle = context.getString(2131833261)
    val diB = DialogBuilder3(context)
    diB.header = IconHeader(context, icon, Rect(0, 0, 0, 0))
    diB.setMessage(message)

    diB.cancelable = false
    DialogHelper3.setActions(diB) {
        // Because of the as? cast, a context that is not an Activity leaves the button finishing
        // nothing.
        button(btnTitle) { (context as? Activity)?.finish() }
    }
    DialogShower(diB).show()

}
