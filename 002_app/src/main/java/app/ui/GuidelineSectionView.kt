/*
 * Shows one guideline subsection in a layout that is inflated into the view at construction.
 * setData sets an icon looked up by the subsection's icon key, sets the subtitle, and adds one
 * GuidelineSubitemView for each content entry.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.Subsection
import online.lihon.tiktok.R
import unnamed.LsResourceTokenMapSettings

class GuidelineSectionView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.eb0, this, true)
    }

    private val viewBinding by ViewBindingDelegate(GuidelineSectionBinding::bind)

    fun setData(subsection: Subsection) {
        // A null icon key is passed as an empty string. If no token comes back, the icon is left
        // unchanged.
        val token = LsResourceTokenMapSettings.getResourceToken(context, subsection.iconKey ?: "", "poi-osp_guideline_sheet")
        token?.let {
            viewBinding.iconView.setIconRes(token.iconRes)
        }

        viewBinding.diContainer.text = subsection.subTitle

        // Subitems are appended and never cleared, so calling setData twice adds the contents
        // again. The indicator is shown only when there are two or more contents.
        subsection.contents?.forEach {
            viewBinding.avatarView.addView(
                GuidelineSubitemView(context).apply {
                    bindMaterial(it, subsection.contents.size > 1)
                }
            )
        }
    }
}
