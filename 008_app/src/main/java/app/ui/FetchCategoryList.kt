/*
 * Wraps the edit-mode category fetch in a trace span. A null panel key is passed as an empty
 * string, and the repository's list is returned unchanged.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

suspend fun fetchCategoryList(viewModel: MakeupViewModel, panelKey: String?, requestBuilder: CategoryRequest2): List<CategoryInfo2> {
        TraceLogger.begin("MakeupViewModel@3113.loadEffectListInEditMode$1\$categoryList$1")
        val result = viewModel.effectRepository.loadCategoriesForEdit(panelKey ?: "", requestBuilder)
        TraceLogger.end("MakeupViewModel@3113.loadEffectListInEditMode$1\$categoryList$1")
        return result
}
