package app.ui

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS185S0000000_20_I1

class AlternateTabOrderCategories : BaseCategoryHandler() {

    override fun processCategories(categories: MutableList<EffectCategoryModel>) {
        super.processCategories(categories)

        CategoryListUtils.reorder(categories, true, AFwS185S0000000_20_I1.`get$arr$`(176))
    }
}
