/*
 * Holds the selector page root and its listeners while the search row is restyled and wired.
 * applySearchLayout runs once per holder and resizes the search panel and the page containers.
 * attachContactList finds the contact RecyclerView, removes the layout listener and registers a
 * child-attach listener. It then passes the rows already present to attachSearchIcon, which makes
 * the icon's parent the click target. ExcludeSelectorAssem creates and clears these fields.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewCallbackRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook

/**
 * Manager for search layout.
 */
class SelectorPageLayout {
    var rootView: View? = null
    var searchLayoutApplied = false
    var onSearchClick: Function0<Unit>? = null
    var layoutListener: ViewTreeListener2? = null
    var contactList: RecyclerView? = null
    var childAttachListener: ChildAttachListener2? = null
    var searchIconParent: View? = null

    fun applySearchLayout(root: View) {
        // The flag is set before the lookup, so a missing panel is not searched for again.
        if (searchLayoutApplied) return
        searchLayoutApplied = true
        ViewFinder.findView(root, "selector_search_layout")?.let { panel ->
            panel.setPaddingRelative(
                DimenUtils.roundPx(DpConverter.dpToPx(16)),
                DimenUtils.roundPx(DpConverter.dpToPx(4)),
                DimenUtils.roundPx(DpConverter.dpToPx(16)),
                0,
            )
            val lp = panel.layoutParams
            lp.height = DimenUtils.roundPx(DpConverter.dpToPx(52))
            ViewUtils.applyLayoutParams(panel, lp)
        }
        resetTopMargin(ViewFinder.findView(root, "selector_content_page_container"))
        resetTopMargin(ViewFinder.findView(root, "selector_search_page_container"))
    }

    fun attachSearchIcon(root: View) {
        val callback = onSearchClick ?: return
        val iconView = ViewFinder.findView(root, "search_icon_iv") ?: return
        val parentView = iconView.parent as? ViewGroup ?: return
        // Only the last handled parent is remembered, so the same row is not wired twice in a row.
        if (searchIconParent == parentView) return
        searchIconParent = parentView
        // Children stop taking clicks and focus, so taps land on the parent that receives the
        // callback.
        for (i in 0 until parentView.childCount) {
            parentView.getChildAt(i).apply {
                isClickable = false
                isFocusable = false
            }
        }
        parentView.isClickable = true
        HandlerHook.viewPost(parentView, ViewCallbackRunnable(parentView, this, callback, 3))
    }

    fun attachContactList(root: View) {
        if (contactList != null) return
        val list = ViewFinder.findView(root, "selector_tab_contact_list") as? RecyclerView ?: return
        contactList = list
        // Once the list is found, the layout listener is removed and nulled, so clearBindings has
        // nothing left to remove.
        layoutListener?.let { listener ->
            if (root.viewTreeObserver.isAlive) {
                ViewUtils.removeOnLayoutListener(root.viewTreeObserver, listener)
            }
        }
        layoutListener = null
        list.setHasFixedSize(true)
        childAttachListener = ChildAttachListener2(this).also { listener ->
            list.addOnChildAttachStateChangeListener(listener)
        }
        // Only rows attached at this moment are handled here; later rows are left to
        // childAttachListener.
        for (i in 0 until list.childCount) {
            attachSearchIcon(list.getChildAt(i))
        }
    }

    companion object {

        /**
         * Clears the top margin of [view] when it has margin layout params.
         */
        @JvmStatic
        fun resetTopMargin(view: View?) {
            val panel = view ?: return
            val lp = panel.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = 0
            }
            // Layout params are applied again even when they are not margin params and nothing
            // changed.
            ViewUtils.applyLayoutParams(panel, lp)
        }
    }
}
