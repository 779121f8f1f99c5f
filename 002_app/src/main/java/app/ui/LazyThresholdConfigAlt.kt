/*
 * Builds a placeholder item when invoked. It colors the item from the owner's attribute, resolved
 * against the host view's context, using 0 when nothing resolves, and makes views through
 * createFallbackView.
 */
package app.ui

import kotlin.jvm.functions.Function0

class LazyThresholdConfigAlt(val owner: NewVideoDescDelegate) : Function0<Any> {
    override fun invoke(): Any {
        val context = owner.hostView.context
        val attrRes = owner.attrRes()
        val color = AttrResolver.resolveAttr(attrRes, context)
        val safeColor = color ?: 0
        val placeholder = PlaceholderItem(safeColor)
        placeholder.factory = { owner.createFallbackView() }
        return placeholder
    }
}
