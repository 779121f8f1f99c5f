/*
 * Holds a text action's toggled flag and click callback. Each setter copies the current
 * TextActionState with one field replaced.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel

import android.view.View
import app.ui.TextActionState

class TextActionViewModel : BaseActionViewModel<TextActionState>() {

    override fun defaultState() = TextActionState(0)

    override fun setToggled(isToggled: Boolean) {
        setState { copy(isToggled = isToggled) }
    }

    override fun setActionCallback(action: (View) -> Unit) {
        setState { copy(action = action) }
    }
}
