/*
 * Builds the bottom bar of the recommended-feature list: it inflates its layout, attaches the
 * favourite and share child assems, and shows the publish or share button only for button types
 * that the bound module lists. Binding reads the page's PoiCategoryFeatureState, so the bar stays
 * fully hidden when that state or its params are absent. Each button's setup is posted through
 * AssemHelper3.postAction instead of running inline.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar

import android.view.View
import android.view.ViewGroup
import X.AssemHelper3
import X.PoiCategoryFeatureState
import X.SlashAssemState
import X.ViewUtils
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.BaseSlashContentAssemComponent
import online.lihon.tiktok.R

class PoiRecommendFeatureBottomBarAssem : BaseSlashContentAssemComponent() {

    override fun bindData(data: BaseComponentData) {
        // The cast throws if the data is another component type; after it, data is smart-cast to
        // the module.
        data as PoiRecommendFeatureBottomBarModule
        super.bindData(data)

        AssemHelper3.bindAssem(this, PoiRecommendFeatureBottomBarFavAssem::class, null)
        AssemHelper3.bindAssem(this, PoiRecommendFeatureBottomBarShareAssem::class, null)

        // Both buttons stay hidden unless the button group lists them.
        ViewUtils.setVisibility(8, rootView.findViewById<View>(R.id.s8c))
        ViewUtils.setVisibility(8, rootView.findViewById<View>(R.id.s8s))

        val st = (SlashAssemState.of(this)?.value as PoiCategoryFeatureState?)
        // Returning here leaves both buttons hidden.
        val params = st?.params ?: return
        val shareParams = params.shareParams
        // Type 1 shows s8c and binds publish, and type 2 shows s8s and binds share; a null or
        // other type is skipped, and a type listed twice posts its binding twice.
        data.poiBottomButtonGroup?.buttonList.orEmpty().forEach { button ->
            when (button.buttonType?.toInt()) {
                1 -> {
                    ViewUtils.setVisibility(0, rootView.findViewById<View>(R.id.s8c))
                    AssemHelper3.postAction(this) {
                        PoiPublishAssembler.bindPublishButton(this@PoiRecommendFeatureBottomBarAssem, data, shareParams, button, params)
                    }
                }
                2 -> {
                    ViewUtils.setVisibility(0, rootView.findViewById<View>(R.id.s8s))
                    AssemHelper3.postAction(this) {
                        PoiShareBtnBinder.bindPoiShareBtn(this@PoiRecommendFeatureBottomBarAssem, data, shareParams, button)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Inflates R.layout.ece and attaches it to the root view, passing null as parent when the
        // view is not a ViewGroup.
        ViewUtils.inflate(ViewUtils.inflaterOf(view.context), R.layout.ece, view as? ViewGroup, true)
    }
}
