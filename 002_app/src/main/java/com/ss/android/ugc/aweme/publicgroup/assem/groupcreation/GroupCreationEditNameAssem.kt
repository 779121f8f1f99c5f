/*
 * Binds the group-name field of the creation form. Typed text is written into the view model's
 * name field, and the input state is refreshed on each edit and whenever NameEditEvents fires.
 * ButtonStyleHolder data decides whether a divider is hidden and which text the field starts with.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import android.view.View
import app.ui.ButtonStyleHolder
import app.ui.NameEditEvents
import app.ui.SlotDataResolver
import app.ui.SubscribeEventConfig
import app.ui.SubscribeHelper
import app.ui.SupervisedLazy
import app.ui.TextChecks
import app.ui.ViewVisibility
import online.lihon.tiktok.R

class GroupCreationEditNameAssem : BaseGroupCreationEditAssem() {
    val styleHolder by SupervisedLazy(
        checkSupervisorPrepared(),
        SlotDataResolver(this, ButtonStyleHolder::class.java, null)
    )

    override fun getInputLayoutId() = R.id.tej
    override fun getHintRes() = 2131832042
    override fun getMaxLength() = 30
    override fun getHintViewId() = R.id.teh
    override fun ur() = R.layout.cmz

    override fun onTextChanged(text: String) {
        refreshInputState()
        vm.setState { copy(name = text) }
    }

    override fun observeState() {
        super.observeState()
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            NameEditEvents,
            SubscribeEventConfig.create(),
            { refreshInputState() },
            4
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val style = styleHolder?.shareContext?.styleColors?.nameEditable
        // Only an explicit false hides the divider. A null flag or a missing style holder leaves
        // it visible.
        if (style == false) {
            val divider = view.findViewById<View>(R.id.tei)
            ViewVisibility.gone(divider)
        }
    }

    /**
     * Returns the style's initial text only when TextChecks.hasContent accepts it. Absent or
     * rejected text gives null, not an empty string.
     */
    override fun getInitialText(): String? {
        val style = styleHolder?.shareContext?.styleColors?.initialText
        return if (style != null && TextChecks.hasContent(style)) style else null
    }
}
