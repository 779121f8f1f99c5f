/*
 * Full-screen popup that inflates its layout at construction and, on dismissal, runs the optional
 * callback only when its lazily created image holder reports ready; reading the holder in dismiss
 * creates it if it does not exist yet.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import online.lihon.tiktok.R

class ContentPopupWindow(context: Context) : BasePopupWindow() {
    var onDismissCallback: (() -> Unit)? = null
    private val lazyHolder: LazyValue<SmartImageHolder> = LazyFactory.create {
        SmartImageHolder().apply {
            outsideDismiss = false
        }
    }

    init {
        contentView = ViewUtils.inflate(context, R.layout.cvj, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    override fun dismiss() {
        super.dismiss()
        if (lazyHolder.value.isReady) {
            onDismissCallback?.invoke()
        }
    }
}
