/*
 * Shows one material line of a guideline subsection in a layout inflated at construction;
 * bindMaterial toggles an indicator and sets the text.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.SectionMaterial
import online.lihon.tiktok.R

class GuidelineSubitemView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.eb2, this, true)
    }

    private val viewBinding by ViewBindingDelegate(GuidelineSubitemBinding::bind)

    fun bindMaterial(material: SectionMaterial, indicatorVisible: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden indicator takes up no space.
        ViewUtils.setViewVisibility(viewBinding.diContainer, if (indicatorVisible) 0 else 8)
        // A missing value or missing text shows as empty text.
        viewBinding.contentText.text = material.value?.text ?: ""
    }
}
