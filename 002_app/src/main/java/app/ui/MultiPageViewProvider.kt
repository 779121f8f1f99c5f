/*
 * Builds the page shown for each category of the transition fragment's category provider, choosing
 * between an AI scene and a plain category page, and wires each page back to the fragment and
 * provider through listeners.
 */
package app.ui

import kotlin.jvm.internal.AwS102S0400000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class MultiPageViewProvider(parent: EditProTransitionFragment, categoryProvider: CategoryProvider3) : MultiPageProvider {

    var switching: Boolean = false
    val fragment: EditProTransitionFragment = parent
    val categoryProvider: CategoryProvider3 = categoryProvider

    override fun createPage(item: CategoryItem2): FilterPage {
        if (AiSupportChecker.isSupported(item.categoryName)) {
            return AiTransitionScene(
                BaseSceneFragment.currentContext(),
                fragment.activity,
                fragment.diContainer,
                AwS557S0100000_23_I1(fragment, 708)
            ).apply {
                pageChangeListener = PageChangeListener5(fragment)
            }
        }
        // Reached only when the AI support check fails; the boolean argument is true only with
        // more than one category and the feature flag on, and a null category name becomes an
        // empty string.
        return EditProCategoryPage(
                BaseSceneFragment.currentContext(),
                item.categoryName ?: "",
                categoryProvider.categoryList.size > 1 && FeatureFlags103.isEnabled(),
                fragment.activity,
                fragment.diContainer
        ).apply {
            switchListener = AwS102S0400000_23_I1(fragment, categoryProvider, item, this@MultiPageViewProvider, 1)
        }
    }
}
