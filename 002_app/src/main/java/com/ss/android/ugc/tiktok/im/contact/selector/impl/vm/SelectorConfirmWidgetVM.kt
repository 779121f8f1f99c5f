/*
 * Holds the contact selector's confirm-widget state. The default state shows the main panel
 * binding and hides the secondary one. Visibility changes are stored as new ValueHolder5 values,
 * and a reset restores the default. The companion's report helpers build an exception for variants
 * that cannot show a hint or a second button, and throw it only when AssemLazyUtils reports a
 * debug build; otherwise they return without effect.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.vm

import app.ui.AssemLazyUtils
import app.ConfirmWidgetVariant
import app.ui.ContentSlot
import app.ui.PanelBinding
import app.SelectorConfirmWidgetState
import app.ui.SelectorRefreshable
import app.ui.ValueHolder5
import com.bytedance.assem.arch.viewModel.AssemViewModel

class SelectorConfirmWidgetVM : AssemViewModel<SelectorConfirmWidgetState>(), SelectorRefreshable {
    val contextLazy = AssemLazyUtils.lazySelectorContext(this)

    override fun defaultState(): SelectorConfirmWidgetState = createDefaultState()
    override fun onStateChanged(visible: Boolean, immediate: Boolean) {
        // The immediate flag picks setStateImmediate over setState; both paths wrap visible in a
        // new ValueHolder5 rather than storing the bare Boolean.
        if (immediate) setStateImmediate { copy(visibleEvent = ValueHolder5(visible)) } else setState { copy(visibleEvent = ValueHolder5(visible)) }
    }

    override fun resetState() {
        // Replaces the whole state, both panel bindings included, with a fresh default.
        setStateImmediate { defaultState() }
    }

    companion object {
        @JvmStatic
        fun reportHintUnsupported(variant: ConfirmWidgetVariant) { val exception = RuntimeException("the confirm widget variant is $variant, this variant don't show hint on the widget, check your defaultButtonHint"); if (AssemLazyUtils.isDebug()) { throw exception } }

        @JvmStatic
        fun reportSecondaryButtonUnsupported(variant: ConfirmWidgetVariant) { val exception = RuntimeException("the confirm widget variant is $variant, this variant only support show one main button, but you set the secondary button visible, check your defaultSecondButtonState"); if (AssemLazyUtils.isDebug()) { throw exception } }

        @JvmStatic
        fun createDefaultState(): SelectorConfirmWidgetState {
            // The main binding has true for its second and fourth arguments and the secondary
            // binding has false; both start with an empty string and a false last flag.
            return SelectorConfirmWidgetState(ValueHolder5(Unit), PanelBinding(ContentSlot.MAIN, true, "", true, false), PanelBinding(ContentSlot.SECONDARY, false, "", false, false), ValueHolder5(false))
        }
    }
}
