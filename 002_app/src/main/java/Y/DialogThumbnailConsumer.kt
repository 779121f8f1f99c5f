/*
 * Handles one Consumer callback, chosen by kind. Kind 0 may show a toast on the host activity and
 * then dismisses the dialog of the DialogFragment held in the ObjectRef callback, if there is one.
 * Kind 1 puts a loaded Bitmap on an ImageView only while the view's tag still equals tag.
 */
package Y

import X.Consumer
import X.DialogUtils
import X.HostActivity
import X.ObjectRef
import X.ToastBuilder
import X.Tracing
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

class DialogThumbnailConsumer(
    @JvmField var target: Any?,
    @JvmField var tag: String?,
    @JvmField var callback: Any?,
    @JvmField val kind: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> onInboxNotification(value)
            1 -> onThumbnailLoaded(value)
        }
    }

    fun onInboxNotification(value: Any?) {
        Tracing.beginSection("InboxNotificationRouter@139a.openInboxNotification\$1\$2\$5\$1")
        // Any other tag skips the toast but still dismisses the dialog.
        if (tag == "dm_guide_modify_inbox_permission_popup") {
            ToastBuilder(target as HostActivity).apply {
                setTextRes(2131828529)
            }.show()
        }
        (callback as ObjectRef<DialogFragment?>).element?.getDialog()?.let { DialogUtils.dismiss(it) }

        Tracing.endSection("InboxNotificationRouter@139a.openInboxNotification\$1\$2\$5\$1")
    }

    /**
     * When the bitmap is null or the view's tag has changed, the view is left as it is and the
     * optional callback receives null.
     */
    fun onThumbnailLoaded(value: Any?) {
        Tracing.beginSection("LocalImageThumbnailUtils@28a9.load\$disposable\$1")
        value as Bitmap?
        if ((target as ImageView).tag == tag && value != null) {
            (target as ImageView).setImageBitmap(value)
            (callback as Function1<Bitmap?, Unit?>?)?.invoke(value)
        } else {
            (callback as Function1<Bitmap?, Unit?>?)?.invoke(null as Bitmap?)
        }
        Tracing.endSection("LocalImageThumbnailUtils@28a9.load\$disposable\$1")
    }
}
