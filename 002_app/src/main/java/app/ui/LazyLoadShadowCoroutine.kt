/*
 * Adds a shadow view behind the keyboard button's container. If FeatureGate13 is on, it first
 * waits for initJob. If the remote flag is on, it launches work on the holder's launch context.
 * That work builds a rounded, filled drawable with a shadow layer, puts it on a padded ImageView,
 * stores it in shadowView and inserts it next to the container view. The trace end runs right
 * after the launch, not after the launched work.
 */
package app.ui

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.TakoKeyboardCustomButtonAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

suspend fun TakoKeyboardCustomButtonAssem.lazyLoadShadow(scope: CoroutineScope) {
        TraceLogger.begin("TakoKeyboardCustomButtonAssem@7e7.lazyLoadShadow\$1")
        if (FeatureGate13.isEnabled()) {
            // asyncInitView completes initJob as its last step, so this waits until that setup has
            // finished.
            initJob.await()
        }
        if (CachedRemoteBoolFlag.isEnabled()) {
            scope.launch(contextHolder().launchContext) {
                val size = ChatUiUtils.getDimensionPixelSize(root.context, R.dimen.bpf)
                val cw = TakoKeyboardCustomButtonAssem.computeWidth(size).toFloat()
                // The eight radii are the x and y radius of all four corners; half the size makes
                // the ends semicircles on a shape that tall.
                val background = ShapeDrawable(RoundRectShape(FloatArray(8) { size / 2f }, null, null))
                // The shadow blur comes from one dimension and its downward offset from another,
                // with no sideways offset.
                background.paint.setShadowLayer(
                    ChatUiUtils.getDimensionPixelSize(root.context, R.dimen.brt).toFloat(),
                    0f,
                    ChatUiUtils.getDimensionPixelSize(root.context, R.dimen.brs).toFloat(),
                    ChatUiUtils.getColor(
                        root.context,
                        R.color.br4,
                    ),
                )
                val bgColor = ChatUiUtils.getColor(
                    root.context,
                    R.color.br2,
                )
                background.paint.style = Paint.Style.FILL
                background.paint.color = bgColor
                val shadowButton = ImageView(root.context)
                val padding =
                    ChatUiUtils.getDimensionPixelSize(root.context, R.dimen.brp)
                val paddingTop =
                    ChatUiUtils.getDimensionPixelSize(root.context, R.dimen.br8)
                val paddingBottom =
                    ChatUiUtils.getDimensionPixelSize(root.context, R.dimen.brn)
                shadowButton.setPadding(padding, paddingTop, padding, paddingBottom)
                shadowButton.setBackgroundDrawable(background)
                shadowButton.visibility = View.VISIBLE
                shadowView = shadowButton
                ChatUiUtils.fitMinTouchSize(
                    this@lazyLoadShadow,
                    cw.toInt(),
                    size + (padding shr 1),
                )
                val containerView = containerView
                val container = container
                // If either view is missing, shadowView is still set, but nothing is added to the
                // hierarchy.
                if (container != null && containerView != null) {
                    // Inserting at the container view's index puts the shadow before it among the
                    // children, so it is drawn beneath it.
                    container.addView(
                        shadowButton,
                        container.indexOfChild(containerView),
                    )
                }
            }
        }
        TraceLogger.end("TakoKeyboardCustomButtonAssem@7e7.lazyLoadShadow\$1")
    }
