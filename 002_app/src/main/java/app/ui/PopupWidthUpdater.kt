/*
 * Sets the view's layout width from the schema. A positive width is capped at the screen width.
 * Zero becomes 300 dp for center gravity and MATCH_PARENT otherwise, and negative values pass
 * through. Only the width field of the existing layout params is changed.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam
import kotlin.math.min

/**
 * Action task that updates the popup view width based on schema params.
 */
class PopupWidthUpdater(
    val view: View,
    val schemaParam: SparkPopupSchemaParam,
) : ActionTask {
    override fun invoke() {
        var width = schemaParam.getRealWidth(view.context)
        val calWidth: Int
        val layoutParams = view.layoutParams
        when {
            width > 0 -> {
                // For example, a schema width of 2000 on a 1080-wide screen gives 1080.
                calWidth = min(width, DisplayUtils4.getScreenWidth(null))
            }
            width == 0 -> {
                calWidth = if (schemaParam.getRealGravity(view.context) == "center") {
                    DimenUtils4.dpToPx(300.0, view.context)
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            else -> {
                calWidth = width
            }
        }
        // The view must already have layout params when this runs.
        layoutParams.width = calWidth
    }
}
