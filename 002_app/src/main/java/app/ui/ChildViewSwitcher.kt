/*
 * Keeps one lazily built child view per panel key inside a container, and shows only the requested
 * view while hiding the rest.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class ChildViewSwitcher(
    val container: ViewGroup,
) {
    val entries = mutableListOf<Pair<ComposerPanel, View>>()

    fun findView(key: ComposerPanel): View? {
        // Keys match by identity, so a distinct but equal panel object gets its own new view.
        return entries.firstOrNull { (panel, _) -> panel === key }?.second
    }

    fun showPanel(key: ComposerPanel, factory: () -> View) {
        for ((panel, view) in entries) {
            if (panel !== key) {
                ViewUtils.setVisibility(View.GONE, view)
            }
        }
        var target = findView(key)
        if (target == null) {
            target = factory.invoke()
            entries += Pair(key, target)
            container.addView(target)
        }
        ViewUtils.setVisibility(View.VISIBLE, target)
    }
}
