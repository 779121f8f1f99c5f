/*
 * Handles the result of a remix panel category request. On success it caches the non-null
 * categories on the view model's companion and pushes them to the view model on the first load, or
 * when their keys or names changed. On failure it only clears the loading flag when no categories
 * are shown.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixPanelResponse
import kotlinx.coroutines.flow.update

class RemixCategoryHandler(
    val viewModel: RemixPanelViewModel
) : (Result<AIGERemixPanelResponse>) -> Unit {

    override fun invoke(p1: Result<AIGERemixPanelResponse>) {
        val result = p1
        result.onSuccess { response ->
            val list = response.categories?.filterNotNull() ?: emptyList()
            // The cache is written even when the view model is left unchanged below.
            RemixPanelViewModel.cachedCategories = list
            if (viewModel.categories.isNotEmpty()) {
                // Only refresh when the keys or names of the categories changed
                val newCategories = list.map { it.key to it.name }
                val currentCategories = viewModel.categories.map { it.key to it.name }
                // The lists are compared in order, so reordered categories count as a change,
                // while differences in other fields do not. For example, (a, A) against (a, A)
                // skips the update.
                if (newCategories != currentCategories) {
                    viewModel.updateCategories(list)
                }
            } else {
                viewModel.updateCategories(list)
            }
        }
        result.onFailure {
            // Categories that are already displayed stay as they are, and loading is switched off
            // only when there is nothing to show.
            if (viewModel.categories.isEmpty()) {
                viewModel.panelState.update { it.copy(loading = false) }
            }
        }
    }
}
