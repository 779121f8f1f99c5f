/*
 * Closes canvas bottom sheets from a fragment shown inside one. dismissCanvasSheets first looks
 * for a canvas shell (host provider, then the parent sheet's manager, then the activity's manager)
 * and closes it. Otherwise it walks the sheet stack back from the parent sheet, collecting the
 * unbroken run of canvas-tagged sheets, and dismisses them oldest first. dismissHostOrSheets does
 * the same walk without the shell lookup, and isCanvasSheetTag decides which tags count.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.ai.canvas.shell.CanvasShellFragment

object CanvasSheetDismisser {
    fun dismissCanvasSheets(fragment: androidx.fragment.app.Fragment) {
        val parentSheet = fragment.parentFragment as? TuxSheet
        val shell = fragment.findHostProvider()
            ?: parentSheet?.let { CanvasShellManager.findCanvasShell(it.parentFragmentManager) }
            ?: fragment.activity?.supportFragmentManager?.let { CanvasShellManager.findCanvasShell(it) }
        // When a shell is found, the shell, the enclosing sheet and the shell fragment's own
        // dismissal all run, and the stack walk is skipped.
        if (shell != null) {
            (shell as? CanvasShellFragment)?.dismissShell()
            parentSheet?.dismissAllowingStateLoss()
            shell.close()
            return
        }
        if (parentSheet == null || !parentSheet.isAdded) return
        val manager = parentSheet.parentFragmentManager
        // Nothing is dismissed while manager.LJL() returns true.
        if (manager.LJL()) return
        val sheetFragments = manager.LJJLIIIJL()
            .filterIsInstance<TuxSheet>()
        val currentIndex = sheetFragments.indexOf(parentSheet)
        // Example: sheets [A(untagged), B(AiComposerSheet), C(parent)] gives C, then B, and stops
        // at A; reversed, this yields [B, C]. The parent is added without a tag check.
        val targetsToDismiss = if (currentIndex >= 0) {
            buildList {
                add(parentSheet)
                for (index in currentIndex - 1 downTo 0) {
                    val candidate = ListProtector.get(sheetFragments, index) as Fragment
                    if (!isCanvasSheetTag(candidate.tag)) break
                    add(candidate)
                }
            }.asReversed()
        } else {
            // A parent sheet missing from the list is dismissed alone.
            listOf(parentSheet)
        }
        targetsToDismiss.forEach { sheetFragment ->
            (sheetFragment as DialogFragment).dismissAllowingStateLoss()
        }
        // Only when the parent alone was dismissed does the code go on to sweep the activity's
        // manager for other canvas-tagged sheets.
        if (targetsToDismiss.size > 1) return

        val activityManager = fragment.activity?.supportFragmentManager ?: return
        // Skipped when the activity's manager is the one already handled.
        if (activityManager.LJL() || activityManager === manager) return
        // toList copies the fragments so the loop does not walk the list that the dismissals
        // change.
        activityManager.LJJLIIIJL().toList().forEach { other ->
            val dialog = other as? TuxSheet ?: return@forEach
            if (dialog !== parentSheet && isCanvasSheetTag(dialog.tag)) dialog.dismissAllowingStateLoss()
        }
    }

    fun dismissHostOrSheets(fragment: androidx.fragment.app.Fragment) {
        fragment.findHostProvider()
            ?.let {
                it.close()
                return
            }
        val sheet = fragment.parentFragment as? TuxSheet
            ?: return
        if (!sheet.isAdded) return
        val manager = sheet.parentFragmentManager
        if (manager.LJL()) return
        val sheetFragments = manager.LJJLIIIJL()
            .filterIsInstance<TuxSheet>()
        val currentIndex = sheetFragments.indexOf(sheet)
        val targetsToDismiss = if (currentIndex >= 0) {
            buildList {
                // The walk starts at the sheet itself, so it must carry a canvas tag. An untagged
                // sheet breaks the loop at once and falls back to dismissing only that sheet.
                for (index in currentIndex downTo 0) {
                    val candidate = ListProtector.get(sheetFragments, index) as Fragment
                    if (!isCanvasSheetTag(candidate.tag)) break
                    add(candidate)
                }
                if (isEmpty()) add(sheet)
            }.asReversed()
        } else {
            listOf(sheet)
        }
        targetsToDismiss.forEach { target ->
            (target as DialogFragment).dismissAllowingStateLoss()
        }
    }

    val SHEET_TAGS = listOf("AiComposerSheet", "AiLuiCreationSheet", "AiCanvasHistorySheet", "AiCanvasShell")

    /**
     * Example: "AiComposerSheet" and "AiComposerSheet#2" match. "AiComposerSheetX", "" and null do
     * not.
     */
    fun isCanvasSheetTag(tag: String?): Boolean {
        val value = tag.orEmpty()
        return value.isNotEmpty() && SHEET_TAGS.any { candidate ->
            value == candidate || value.startsWith("$candidate#")
        }
    }
}
