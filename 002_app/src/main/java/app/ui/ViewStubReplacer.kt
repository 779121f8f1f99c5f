/*
 * Swaps a ViewStub for an already built view at the same child index. The new view takes the
 * stub's inflatedId when one is set.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

object ViewStubReplacer {
    fun replaceStub(stub: ViewStub, replacement: View) {
        val parentView = stub.parent
        // Throws if the stub is detached or its parent is not a ViewGroup.
        if (parentView !is ViewGroup) {
            throw IllegalStateException("ViewStub must have a non-null ViewGroup parent")
        }
        val parent = parentView
        // The index is read before removal, so a stub at index 2 is replaced at index 2.
        val stubIndex = parent.indexOfChild(stub)
        val params = stub.layoutParams
        replacement.layoutParams == params
        ViewUtils.removeFromParent(stub, parent)
        parent.addView(replacement, stubIndex, replacement.layoutParams)
        val inflatedId = stub.inflatedId
        if (inflatedId != View.NO_ID) {
            replacement.id = inflatedId
        }
    }
}
