/*
 * Returns the view itself or its nearest View ancestor whose R.id.vdz tag equals true, or null
 * when the chain ends without one.
 */
package app.ui

import android.view.View
import online.lihon.tiktok.R

object IntentKeyframeCommentWrapper {
    @JvmStatic
    fun findViewWithReason(view: View?): View? {
        var current: View? = view
        while (current != null) {
            if (current.getTag(R.id.vdz) == true) {
                return current
            }
            val parentView = current.parent as? View
            current = parentView
        }
        return null
    }
}
