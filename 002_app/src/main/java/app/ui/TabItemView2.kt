/*
 * Tab view that inflates its own layout, keeps its label and indicator, and restyles both when its
 * selected state changes. The two text colors come from lazy holders. The unselected one is read
 * during init, and the selected one only on selection.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS425S0200000_29_I1
import online.lihon.tiktok.R

class TabItemView2(context: Context, attributeSet: AttributeSet?, i: Int) : ConstraintLayout(context, attributeSet, i) {
    @JvmField
    val selectedTextColorLazy: LazyValue<*> = LazyFactory.create(AwS425S0200000_29_I1(this, context, 57))

    @JvmField
    val unselectedTextColorLazy: LazyValue<*> = LazyFactory.create(AwS425S0200000_29_I1(this, context, 58))

    @JvmField
    val label: TuxTextView

    @JvmField
    val indicator: View

    /**
     * The inflate attaches to this view, so the lookups below search its children. The label must
     * be assigned before the unselected color is applied to it.
     */
    init {
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.c04, this, true)
        label = view.findViewById<TuxTextView>(R.id.b6s)
        val unselectedTextColor = getUnselectedTextColor()
        if (unselectedTextColor != null) {
            label.setTextColor(unselectedTextColor)
        }
        label.setTuxFont(72)
        indicator = view.findViewById<View>(R.id.b6r)
    }

    private fun getSelectedTextColor(): Int? {
        return selectedTextColorLazy.value as Int?
    }

    private fun getUnselectedTextColor(): Int? {
        return unselectedTextColorLazy.value as Int?
    }

    /**
     * Super is called first, so isSelected() already matches z. A null color skips the text
     * change, and only the indicator visibility switches.
     */
    override fun setSelected(z: Boolean) {
        super.setSelected(z)
        if (z) {
            val selectedTextColor = getSelectedTextColor()
            if (selectedTextColor != null) {
                this.label.setTextColor(selectedTextColor)
            }
            ViewUtils.setVisibility(0, this.indicator)
            return
        }
        val unselectedTextColor = getUnselectedTextColor()
        if (unselectedTextColor != null) {
            this.label.setTextColor(unselectedTextColor)
        }
        ViewUtils.setVisibility(4, this.indicator)
    }

    fun setTabText(str: String?) {
        this.label.setText(str)
    }
}
