/*
 * Builds one FilterPresenter page for each category the provider asks for, giving it the owning
 * fragment's scene parameters, activity and container, plus a selection listener tied to that
 * fragment.
 */
package app.ui

import kotlin.jvm.internal.AwS388S0200000_23_I1

class FilterPageFactory(
    @JvmField val fragment: FilterFragment,
    @JvmField val categoryProvider: CategoryProvider
) : MultiPageProvider {

    @JvmField var processed: Boolean = false

    override fun createPage(category: TMCategory): CategoryPage {
        // The first category that is not the favorites tab
        val firstCategory = categoryProvider.categoryList.firstOrNull { it.name != "Favorite" }
        val first = firstCategory?.name
        // With categories Favorite, Trending and Beauty, only the Trending page gets true; if
        // every category is named Favorite, no page does.
        val allSelected = firstCategory != null && first != null && category.name == first
        // A category with a null name gets an empty id.
        val categoryId = category.name ?: ""
        val showCollect = categoryProvider.categoryList.size > 1
        val presenter: CategoryPage = FilterPresenter(
            BaseSceneFragment.getPageContext(),
            categoryId,
            showCollect,
            fragment.sceneParams,
            fragment.activity,
            fragment.diContainer,
            allSelected
        )
        presenter.selectionListener = AwS388S0200000_23_I1(this, fragment, 190)
        return presenter
    }
}
