/*
 * Reacts to keyboard changes for the selector confirm widget. When the keyboard shows, the
 * keyboard spacer is made visible at the keyboard's height and the confirm view model is set with
 * false. When it hides, the spacer is gone and the state is set with true.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorConfirmWidgetAssem
import kotlin.jvm.internal.AwS19S0010000_21_I1

/**
 * Keyboard height callback helper.
 */
class KeyboardHeightListener(
    val assem: SelectorConfirmWidgetAssem,
) : KeyboardHeightCallback {
    override fun onImeChanged(imeHeight: Int, isVisible: Boolean) {
        if (isVisible) {
            val bottomSpacer = assem.keyboardSpacer.value as TuxTextView
            ViewUtils.applyTextVisibility(bottomSpacer, View.VISIBLE)
            val lp = bottomSpacer.layoutParams
            // The spacer takes exactly the reported keyboard height, e.g. 800 px.
            lp.height = imeHeight
            ViewUtils.applyTextLayoutParams(bottomSpacer, lp)
            assem.confirmViewModel.value.setStateImmediate(AwS19S0010000_21_I1(false, 58))
        } else {
            // The spacer's height is left as it was, since only its visibility changes.
            ViewUtils.applyTextVisibility(assem.keyboardSpacer.value as TuxTextView, View.GONE)
            assem.confirmViewModel.value.setStateImmediate(AwS19S0010000_21_I1(true, 58))
        }
    }
}
