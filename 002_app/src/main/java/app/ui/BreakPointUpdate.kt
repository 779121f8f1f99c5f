/*
 * Immutable breakpoint change event; the view is weakly held and optional, so Java callers may
 * leave it out.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference

data class BreakPointUpdate @JvmOverloads constructor(
    val orientation: ChangeFlags3,
    val horizontalBreakPoint: BreakPoint,
    val verticalBreakPoint: BreakPoint,
    val pageSize: PageSize,
    val viewWR: WeakReference<View>? = null
)
