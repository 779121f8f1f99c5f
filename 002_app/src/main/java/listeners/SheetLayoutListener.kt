/*
 * Handles layout changes for sheet and popup views, with type choosing the action and three
 * untyped slots holding its inputs. Type 0 keeps the view's size in two shared IntRef cells and
 * tells a BoundsListener which axes changed. Type 1 runs once: it shows a PopupDialog tied to an
 * anchor view, or runs a fallback when the anchor is detached or showing is suppressed. Type 2
 * restores an action host's content when the layout is unchanged and hides it otherwise.
 */
package listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ActionHost
import app.ui.BoundsListener
import app.ui.ChangeFlags3
import app.ui.IntRef
import app.ui.PopupDialog
import app.ui.SheetAnimator
import app.ui.SheetAttachListener
import app.ui.SheetHost5
import kotlin.jvm.internal.AwS540S0100000_37_I1

// Callers pass the values in the order second, third, first.
class SheetLayoutListener(@JvmField var second: Any?,  @JvmField var third: Any?,  @JvmField var first: Any?, @JvmField val type: Int) : View.OnLayoutChangeListener{

    /**
     * Expects first and second to be the width and height IntRef cells and third a BoundsListener.
     * Zero or negative sizes are ignored, as are sizes equal to the last recorded ones, so each
     * new size is reported once. It never unregisters.
     */
    private fun resizeBounds(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val currentWidth: Int = right - left
        if (currentWidth <= 0) return
        val currentHeight: Int = bottom - top
        if (currentHeight <= 0) return
        (first as IntRef).let { widthRef ->
            (second as IntRef).let { heightRef ->
                if (widthRef.element == currentWidth && heightRef.element == currentHeight) return
            }
        }
        (first as IntRef).let { it.element = currentWidth }
        (second as IntRef).let { it.element = currentHeight }
        // The flags compare against the previous frame, not the stored cells: going from 100 by 50
        // to 100 by 80 gives VERTICAL only.
        var changes = ChangeFlags3.NONE
        if (currentWidth != oldRight - oldLeft) changes = changes.or(ChangeFlags3.HORIZONTAL)
        if (currentHeight != oldBottom - oldTop) changes = changes.or(ChangeFlags3.VERTICAL)
        (third as BoundsListener).onBoundsChanged(changes, view!!, Rect(left, top, right, bottom), Rect(oldLeft, oldTop, oldRight, oldBottom))
    }

    /**
     * Expects first to be a SheetHost5, second a fallback callback and third a PopupDialog; it
     * unregisters before doing anything else.
     */
    private fun showSheet(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view?.removeOnLayoutChangeListener(this)
        (first as SheetHost5).let {
            // A detached anchor or a suppressed state runs the fallback and returns, so the dialog
            // is never shown.
            if (!it.anchorView.isAttachedToWindow || it.isSuppressed.invoke()) {
                (second as () -> Unit)?.invoke()
                return
            }
        }
        (third as PopupDialog).show()
        // The dialog is bound to the anchor only after show, and it receives the same fallback
        // callback.
        SheetAnimator.bindToAnchor(
            this.third as PopupDialog,
            (first as SheetHost5).anchorView,
            second as () -> Unit
        )
        (first as SheetHost5).let {
            // onShown receives an AwS540S0100000_37_I1 wrapping the dialog, and the anchor then
            // gets an attach-state listener holding that same dialog.
            it.onShown.invoke(AwS540S0100000_37_I1(third as PopupDialog, 1194))
            it.anchorView.addOnAttachStateChangeListener(
                SheetAttachListener(
                    third as PopupDialog
                )
            )
        }
    }

    /**
     * Expects first to be an ActionHost, second a ViewGroup and third an optional FrameLayout.
     * Identical old and new bounds lead to restoreInto; any change, even a move at the same size,
     * leads to hide. It never unregisters.
     */
    private fun restoreOrHide(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            (first as ActionHost).let {
                it.restoreInto(
                    third as FrameLayout?,
                    this.second as ViewGroup
                )
            }
        } else (first as ActionHost).let {
            it.hide()
        }
    }

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when(type){
            0->{
                resizeBounds(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            1->{
                showSheet(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            2->{
                restoreOrHide(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }
    }

}
