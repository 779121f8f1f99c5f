/*
 * Sets up the keyboard button. It finds the text layout view and picks a label with the remote int
 * flag. It builds the text layout and the outline provider on the work context, then applies them
 * to the views. It sizes the container from the layout width and finally completes initJob, which
 * lazyLoadShadow may await.
 */
package app.ui

import android.text.Layout
import android.view.View
import android.view.ViewOutlineProvider
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.TakoKeyboardCustomButtonAssem
import kotlin.jvm.internal.AwS14S0001000_14_I1
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

suspend fun TakoKeyboardCustomButtonAssem.asyncInitView(view: View) {
        TraceLogger.begin("TakoKeyboardCustomButtonAssem@7e7.asyncInitView\$1")
        val tlView = view.findViewById<TextLayoutView>(R.id.yct)
        textLayoutView = tlView
        val ctx = hostContext
        // Without a host context the label is an empty string.
        val text = ctx?.let {
            val mode = CachedRemoteIntFlag.getIntValue()
            val base = it.getString(
                if (mode == 2) {
                    2131822649
                } else {
                    2131825235
                },
            )
            base
        } ?: ""
        // withContext suspends here and resumes on the caller's context, so the view updates below
        // run there.
        val layout: Layout = withContext(contextHolder().workContext) { buildTextLayout(text) }
        layoutWidth = layout.width
        val outline: ViewOutlineProvider =
            withContext(contextHolder().workContext) { buildOutlineProvider() }
        val textView = textLayoutView
        textView?.setTextLayout(layout)
        iconView?.setIconRes(iconResource())
        val buttonWidth = TakoKeyboardCustomButtonAssem.computeWidth(layoutWidth)
        containerView?.let { container ->
            container.clipToOutline = true
            container.outlineProvider = outline
        }
        containerView.fitMinTouchSize(AwS14S0001000_14_I1(buttonWidth, 17))
        // Completing last means any waiter sees the text layout, width and outline already
        // applied.
        initJob.complete(Unit)
        TraceLogger.end("TakoKeyboardCustomButtonAssem@7e7.asyncInitView\$1")
    }
