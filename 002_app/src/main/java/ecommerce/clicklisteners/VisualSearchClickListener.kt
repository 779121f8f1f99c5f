/*
 * Routes a click to one of five handlers chosen by the type code given at construction, casting
 * target to the host type that handler expects, and passes 700 to its base class. The fold and
 * unfold handlers reverse each other's changes to the host's flow layout and isFolded flag, then
 * call the host's optional listener. The other handlers either invoke an action callback or switch
 * the QR scan assem's mode.
 */
package ecommerce.clicklisteners

import android.view.View
import app.ui.DebouncedClickListener3
import app.ui.FoldableFlowHost
import app.ui.ViewUtils
import app.ui.VisualSearchActionHost
import app.ui.VisualSearchMode
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.qrcode.VisualSearchQRCodeScanAssem

// Shared debounced click listener; [type] selects which handler runs for [target].
class VisualSearchClickListener(
        var target: Any,
        val type: Int
) : DebouncedClickListener3(700) {
    override fun onClick(view: View?) {
        // Codes outside 0 to 4 go to the superclass; a target whose class doesn't match the
        // branch's cast throws ClassCastException.
        when (type) {
            0 -> onFoldClicked(view)
            1 -> onUnfoldClicked(view)
            2 -> onActionClicked(view)
            3 -> onQrScanClicked(view)
            4 -> onTakePhotoClicked(view)
            else -> super.onClick(view)
        }
    }

    private fun onFoldClicked(view: View?) {
        if (view == null) {
            return
        }
        (target as FoldableFlowHost).run {
            // This sets the line limit to 0 and appends foldView, and onUnfoldClicked undoes both,
            // so the two calls must alternate or foldView could be added while it already has a
            // parent.
            flowLayout.setMaxTagLines(0)
            flowLayout.addView(foldView)
            // The flag is toggled rather than set, so it stays correct only while fold and unfold
            // clicks alternate.
            isFolded = !isFolded
            onFoldListener?.invoke(view)
        }
    }

    private fun onUnfoldClicked(view: View?) {
        if (view == null) {
            return
        }
        (target as FoldableFlowHost).run {
            flowLayout.setMaxTagLines(maxCollapsedLines)
            ViewUtils.removeChildView(flowLayout, foldView)
            isFolded = !isFolded
            onUnfoldListener?.invoke(view)
        }
    }

    private fun onActionClicked(view: View?) {
        if (view == null) {
            return
        }
        (target as VisualSearchActionHost).run {
            actionListener?.invoke()
        }
    }

    private fun onQrScanClicked(view: View?) {
        if (view == null) {
            return
        }
        (target as VisualSearchQRCodeScanAssem).run {
            // The click is ignored when QR scanning is disabled or already active, so repeated
            // taps neither log nor call setMode again.
            if (entryState.qrScanEnabled && currentMode != VisualSearchMode.QR_SCAN) {
                if ("click" == "show") {
                    if (!qrIconShown) {
                        qrIconShown = true
                        logVisualSearchEvent("search_visual_qr_code_icon", "click", "$logParam")
                    }
                } else {
                    logVisualSearchEvent("search_visual_qr_code_icon", "click", "$logParam")
                }
                setMode(VisualSearchMode.QR_SCAN)
            }
        }
    }

    private fun onTakePhotoClicked(view: View?) {
        if (view == null) {
            return
        }
        (target as VisualSearchQRCodeScanAssem).run {
            // The mode is set even when it is already TAKE_PHOTO.
            setMode(VisualSearchMode.TAKE_PHOTO)
        }
    }
}
