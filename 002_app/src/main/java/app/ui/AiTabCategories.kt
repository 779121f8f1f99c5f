package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS185S0000000_20_I1

class AiTabCategories(
    val shortVideoContext: ShortVideoContext
) : BaseCategoryHandler() {

    companion object {
        val aiTagKeys: Set<String> = ArrayUtils.toSetOf(arrayOf("ai", "aigc"))
    }

    override fun processCategories(categories: MutableList<EffectCategoryModel>) {
        CategoryListUtils.reorder(categories, true, AFwS185S0000000_20_I1.`get$arr$`(173))

        if (AiTabFlag.aiTabEnabled.value as Boolean) {
            CategoryListUtils.reorder(categories, true, AFwS185S0000000_20_I1.`get$arr$`(174))
        }

        super.processCategories(categories)

        applyCreateTabOrder(shortVideoContext, categories, putInFront = true)
    }
}
