/*
 * Fills this node's container view with one hidden view per requested key, placed in the order the
 * keys appear in hostGetter(). The holder's containers map both locates the parent group, under
 * this node's own key, and records each new view, so keys already present are skipped and repeated
 * calls never add a view twice.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import online.lihon.tiktok.R

abstract class AbstractChildInserter<DATA, CONTEXT> :
    AssemNode<DATA, CONTEXT>() {

    final override fun insertChildren(
        show: Boolean,
        keys: List<String>,
        statesHolder: PriorityHolder?,
        hostGetter: ()-> List<String>
    ): PriorityHolder? {
        // Returns the same holder; nothing is added when the holder is null or has no container
        // for getKey().
        return statesHolder?.apply {
            containers?.get(getKey())?.let { group ->
                ViewVisibilityUtils3.setVisibility(group, show, false)
                keys.forEach { key ->
                    if (containers[key] != null) return@forEach
                    // A child node with the same key builds the view; otherwise a wrap-content
                    // PlaceholderView stands in.
                    var view =
                        getChildNodes().find { it.getKey() == key }?.createView(group.context)
                            ?: PlaceholderView(group.context).apply {
                                val params = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                prepareView()
                                layoutParams = params
                            }
                    ViewVisibilityUtils3.setVisibility(view, false, false)
                    (containers as MutableMap<String, View>)[key] = view
                    // The tag is the key's index in hostGetter(), or -1 when absent, which sorts
                    // ahead of every tagged view.
                    val order = hostGetter().indexOf(key)
                    view.setTag(R.id.l60, order)
                    val sortedOrders =
                        (0 until group.childCount).map {
                            // Children without an Int tag count as -1.
                            group.getChildAt(it).getTag(R.id.l60) as? Int ?: -1
                        }.sorted()
                    // Lower bound: first position whose order tag is not below this view's order.
                    var viewIndex = 0
                    var high = sortedOrders.size
                    while (viewIndex < high) {
                        val mid = (viewIndex + high) / 2
                        if (sortedOrders[mid] < order) {
                            viewIndex = mid + 1
                        } else {
                            high = mid
                        }
                    }
                    if (viewIndex > group.childCount) {
                        group.addView(view)
                    } else {
                        // Example: existing tags 0, 2, 5 and order 3 give index 2, so the view
                        // lands between 2 and 5.
                        group.addView(view, viewIndex)
                    }
                    DebugReporter.report()
                }
            }
        }
    }

    final override fun isValid(data: DATA, context: CONTEXT): Boolean = true

}
