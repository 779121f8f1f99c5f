/*
 * Constraint layout that shows a service fee line and an action button, inflated from R.layout.arr
 * in init. Its two child views are found lazily by id, and bindServiceFee fills them and can
 * attach a click action.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

class ServiceFeeView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val scene: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0, 0)

    init {
        // Left, top, right and bottom padding of 32, 28, 32 and 30 dp is converted to pixels and
        // applied to the view returned by inflate.
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.arr, this, true).setPadding(
            DimenUtils.toPixelSize(DpConverter.dpToFloat(32)),
            DimenUtils.toPixelSize(DpConverter.dpToFloat(28)),
            DimenUtils.toPixelSize(DpConverter.dpToFloat(32)),
            DimenUtils.toPixelSize(DpConverter.dpToFloat(30))
        )
    }

    // Looked up in the inflated layout on first access
    var serviceFeeContentFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vxi)
            }
            return field
        }

    // Looked up in the inflated layout on first access
    var serviceFeeButtonFromXml: ActionButton2? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.vxg)
            }
            return field
        }

    fun bindServiceFee(content: String, buttonText: String, clickable: Boolean) {
        // Both lookups must find their views or the !! throws; init inflates the layout that holds
        // them.
        serviceFeeContentFromXml!!.text = content
        serviceFeeButtonFromXml!!.setText(buttonText)
        // When clickable is false, no action is set and any earlier one is left in place.
        if (clickable) {
            context?.let {
                serviceFeeButtonFromXml!!.setClickAction(AwS548S0100000_14_I1(it, 402))
            }
        }
    }
}
