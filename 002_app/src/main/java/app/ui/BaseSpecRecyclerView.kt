/*
 * A PowerListView base that registers an AttachStateListener when constructed and can tell whether
 * a view lies inside its own hierarchy.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

abstract class BaseSpecRecyclerView : PowerListView {
    /**
     * Delegates with defStyleAttr 0, so both constructors register the listener.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.addOnAttachStateChangeListener(AttachStateListener())
    }

    // Walks up the parent chain; true when view is this view or one of its descendants
    fun isSelfOrDescendant(view: View?): Boolean {
        // Example: a view whose parents are a ViewGroup and then this list stops at this and
        // returns true. A null argument, a detached view, or a chain that reaches a non-View
        // ViewParent ends at null and returns false.
        var current: View? = view
        while (current != null && current != this) {
            val parent: ViewParent? = current.parent
            if (parent !is View) {
                current = null
                break
            }
            current = parent
        }

        return current == this
    }

}
