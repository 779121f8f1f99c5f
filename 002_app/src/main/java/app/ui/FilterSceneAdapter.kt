/*
 * Lets the presenter reach the scene's view models without holding them itself.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean

class FilterSceneAdapter(
    private val scene: EditFilterScene
) {

    fun shouldIntercept(k: Boolean): Boolean {
        // A missing interceptor means no interception.
        return scene.editFilterViewModel.filterInterceptor?.invoke(k) ?: false
    }

    fun updateFilterSelected(k: Boolean) {
        // Writes only on a change; a null current value counts as different.
        if (scene.editFilterViewModel.filterSelected().value != k) {
            scene.editFilterViewModel.setFilterSelected(k)
        }
    }

    fun notifyFilterChanged(left: FilterBean?, right: FilterBean?, intensity: Float) {
        scene.styleViewModel.onFilterChanged(left, right, intensity)
    }
}
