/*
 * Loads one category's items for edit mode inside a trace span. A null panel key becomes an empty
 * string, and the call always passes the fixed arguments 0 and "0" before returning the
 * repository's category unchanged.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

suspend fun fetchEditCategory(viewModel: MakeupViewModel, panelKey: String?, category: CategoryInfo2, editRequestBuilder: CategoryRequest2): CategoryInfo2 {
        TraceLogger.begin("MakeupViewModel@3113.loadEffectListInEditMode$1\$editCategoryWithItems$1")
        val result = viewModel.effectRepository.loadCategoryItems(panelKey ?: "", category, 0, "0", editRequestBuilder)
        TraceLogger.end("MakeupViewModel@3113.loadEffectListInEditMode$1\$editCategoryWithItems$1")
        return result
}
