/*
 * Describes a modifier whose node carries a visibility callback. create builds a
 * VisibilityAwareModifierNode holding the callback, and update reuses an existing node by swapping
 * in the current one. Equality and hash depend only on the callback.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.compose

import app.ui.ModifierElement
import app.ui.ModifierNode
import app.ui.VisibilityAwareModifierNode
import app.ui.VisibleEventData

class VisibilityAwareModifierElement(
    val visibleEventCallback: (VisibleEventData) -> Unit
) : ModifierElement() {
    override fun create() = VisibilityAwareModifierNode(visibleEventCallback)

    override fun update(node: ModifierNode) {
        (node as VisibilityAwareModifierNode).visibleEventCallback = visibleEventCallback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibilityAwareModifierElement) return false

        // Kotlin lambdas compare by identity, so a lambda rebuilt on each pass makes elements
        // unequal.
        if (visibleEventCallback != other.visibleEventCallback) return false

        return true
    }

    override fun hashCode(): Int {
        return visibleEventCallback.hashCode()
    }

    override fun toString(): String {
        return "VisibilityAwareModifierElement(visibleEventCallback=$visibleEventCallback)"
    }
}
