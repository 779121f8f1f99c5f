/*
 * Shows a debug dialog for a chat message. The send reason is turned into debug text on the IO
 * dispatcher, then shown as selectable monospace text in a scroll view 320dp high. The dialog's
 * actions are built from the same result.
 */
package app.ui

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import kotlin.jvm.internal.AwS220S0300000_29_I1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

class StreamingDebugDialogLambda(
    private val view: View,
    private val bag: ChatMessage2,
    private val dataSource: ChatStreamSnapshot,
) {
    suspend operator fun invoke() {
        TraceLogger.enter("StreamingDebugLongPress@48d5.buildActionOrNull$1\$1\$1")

        // Only toDebugText runs on IO. The view building below happens after withContext returns
        // to the caller's dispatcher.
        val r = withContext(Dispatchers.IO) {
            bag.list.sendReason.toDebugText()
        }

        val ctx = view.context
        val builder = DefaultDialogBuilder(ctx).setTitle("Streaming Debug")
        val text = r.text

        val tv = TextView(ctx).apply {
            setTextIsSelectable(true)
            typeface = Typeface.MONOSPACE
            textSize = 10f
            val color = AttrResolver.resolveColor(R.attr.a2b, ctx)
            // If the theme color does not resolve, the TextView keeps its default text color.
            if (color != null) setTextColor(color)

            val padding = DimenUtils.roundToInt(DpConverter.toPx(4))
            setPadding(padding, padding, padding, padding)
            setText(text)
        }

        // The fixed height lets long debug text scroll inside the dialog instead of stretching it.
        val scrollView = ScrollView(ctx).apply {
            ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.roundToInt(DpConverter.toPx(320))
            ))
            addView(tv)
        }

        PopupAnchorHelper.setContent(builder, scrollView)
        builder.cancelable = true
        DialogHelper3.addActions(builder,
            AwS220S0300000_29_I1(ctx, view, r, 38))

        DialogShower(builder).show()
        TraceLogger.exit("StreamingDebugLongPress@48d5.buildActionOrNull$1\$1\$1")
    }
}
