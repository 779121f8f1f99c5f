/*
 * Shows a centered, full-width dialog that vibrates briefly on creation and, when a room is set,
 * reports a live_report_icon_show event. Callers set the public fields such as room, requestPage,
 * reportType and hideContent before the fragment is created, because onCreate and onViewCreated
 * read them at that point. onViewCreated binds the root, content and footer views to one listener
 * that dismisses the dialog, and onDestroyView drops those view references.
 */
package com.bytedance.android.livesdk.longpress

import app.ui.DialogParams
import app.ui.EventFactory
import app.ui.ReportEvents
import app.ui.ViewUtils
import android.content.DialogInterface
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.callback.IHostLongPressCallback
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo
import online.lihon.tiktok.R

class LiveLongPressDialog : LiveDialogFragment(), DialogInterface {
    @JvmField
    var rootLayout: LinearLayout? = null
    @JvmField
    var contentLayout: ConstraintLayout? = null
    @JvmField
    var footerLayout: LinearLayout? = null
    @JvmField
    var hideContent = false

    @JvmField
    var callback: IHostLongPressCallback? = null

    @JvmField
    var room: Room? = null
    @JvmField
    var requestPage: String? = null
    @JvmField
    var reportType: String? = null
    @JvmField
    var shareFromInfo: ShareFromInfo? = null
    @JvmField
    var reportSource: String? = null

    // Shared by the report and feedback entries; any click closes the dialog
    @JvmField
    val clickListener: (View) -> Unit = { _: View ->
        dismiss()
    }

    /**
     * Satisfies DialogInterface by forwarding to the underlying dialog. It does nothing if the
     * dialog does not exist yet.
     */
    override fun cancel() {
        dialog?.cancel()
    }

    override fun createParams(): DialogParams {
        return DialogParams(R.layout.gfo).apply {
            style = R.style.ajo
            gravity = Gravity.CENTER
            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
            width = -1
        }
    }

    override fun isSheet(): Boolean {
        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val context = context
        if (context != null) {
            // The 15 ms vibration is best effort: any failure getting or using the vibrator
            // service is swallowed, so the dialog still opens.
            try {
                (ViewUtils.getSystemService(context, "vibrator") as Vibrator).vibrate(15L)
            } catch (unused: Exception) {
            }
        }

        room?.run {
            val params = LinkedHashMap<String, Any>()
            // fillRoomParams receives empty strings when requestPage or reportType is null.
            ReportEvents.fillRoomParams(params, this, requestPage ?: "", reportType ?: "", "long_press")
            val eventBuilder = EventFactory.create("live_report_icon_show")
            eventBuilder.appendParam("long_press", "request_page")
            eventBuilder.appendParam("long_press", "report_type")
            eventBuilder.appendParam("long_press", "show_type")
            eventBuilder.applyCommonParams()
            eventBuilder.appendParams(params)
            eventBuilder.report()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The view references are cleared while the fragment object may live on. onViewCreated looks
     * them up again because each lookup runs only when its field is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootLayout = null
        contentLayout = null
        footerLayout = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // A view is looked up only when its field is null, so one assigned beforehand is kept.
        // Giving root, content and footer the same listener makes a tap on any of them dismiss the
        // dialog.
        rootLayout = rootLayout ?: this.view?.findViewById<LinearLayout>(R.id.q3n)
        ViewUtils.setLinearLayoutClickListener(rootLayout, View.OnClickListener(clickListener))
        contentLayout = contentLayout ?: this.view?.findViewById<ConstraintLayout>(R.id.g_f)
        ViewUtils.setConstraintLayoutClickListener(contentLayout, View.OnClickListener(clickListener))
        footerLayout = footerLayout ?: this.view?.findViewById<LinearLayout>(R.id.uaf)
        ViewUtils.setLinearLayoutClickListener(footerLayout, View.OnClickListener(clickListener))
        // 8 is View.GONE, so with hideContent set the whole root layout is removed from layout,
        // not merely made invisible.
        if (hideContent) {
            rootLayout = rootLayout ?: this.view?.findViewById<LinearLayout>(R.id.q3n)
            ViewUtils.setVisibility(8, rootLayout)
        }
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9HELIOSJCoiLj8hLTY/ZwM6PiAAJiE0GDcpOjwXISQgJig="
    }
}
