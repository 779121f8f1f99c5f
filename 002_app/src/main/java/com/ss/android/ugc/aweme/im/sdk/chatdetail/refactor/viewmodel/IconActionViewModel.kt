/*
 * Holds an icon action's toggled flag and click callback. Each setter copies the current
 * IconActionState with one field replaced.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel

import android.view.View
import app.ui.IconActionState

class IconActionViewModel : BaseActionViewModel<IconActionState>() {

    override fun defaultState() = IconActionState(0)

    override fun setToggled(isToggled: Boolean) {
        setState { copy(isToggled = isToggled) }
    }

    override fun setActionCallback(action: (View) -> Unit) {
        setState { copy(action = action) }
    }
}
