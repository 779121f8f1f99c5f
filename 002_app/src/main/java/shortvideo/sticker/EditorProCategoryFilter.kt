package shortvideo.sticker

import app.ui.BaseCategoryHandler
import common.CategoryListUtils
import common.CategoryOrderHelper
import common.EditorProChecker
import common.LazyFactory
import common.LazyInitConfig
import common.LazyValue
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1

class EditorProCategoryFilter(val shortVideoContext: ShortVideoContext?) : BaseCategoryHandler() {

    // Only created when the lazy init mode is negative
    val lazyValue: LazyValue? =
        if (LazyInitConfig.mode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(922)) else null

    override fun processCategories(originCategories: List<EffectCategoryModel?>?) {
        super.processCategories(originCategories)

        CategoryOrderHelper.applyCreateTabOrder(shortVideoContext, originCategories, false);

        val editorProSchemeModel: EditorProSchemeModel? = shortVideoContext?.creativeModel?.editorProSchemeModel
        if (EditorProChecker.isEditorPro(editorProSchemeModel)) {
            CategoryListUtils.reorderCategories(originCategories, true, AFwS185S0000000_20_I1.`get$arr$`(461))
        }
    }
}
