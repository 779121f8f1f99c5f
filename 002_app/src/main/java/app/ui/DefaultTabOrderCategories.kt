package app.ui

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1

class DefaultTabOrderCategories : BaseCategoryHandler() {

    val optionalKey = if (TabOrderConfig.tabOrderVersion < 0) {
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(238))
    } else {
        null
    }

    override fun processCategories(categories: MutableList<EffectCategoryModel>) {
        super.processCategories(categories)

        CategoryListUtils.reorder(categories, true, AFwS185S0000000_20_I1.`get$arr$`(187))
    }
}
