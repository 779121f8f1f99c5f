/*
 * Builds a plain sheet title bar with a back icon and a close icon, both wired to the hosting
 * activity. A subscription on CommerceAgentSheetVM shows the back icon only on the bot page.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ContextUtils
import app.ui.SheetSelector
import app.ui.ViewUtils
import app.ui.fitText

import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView

import online.lihon.tiktok.R

class SheetTopTitleAssem : UISlotAssem() {

    override fun ur(): Int = R.layout.akg

    val sheetVM: CommerceAgentSheetVM by run {
        val viewModelClass = CommerceAgentSheetVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.resolveOwner(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            { assem, vm -> },
            null,
            true,
        )
    }

    @JvmField
    var backIcon: TuxIconView? = null

    @JvmField
    var closeIcon: TuxIconView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The title text is left unset when no context is available.
        view.findViewById<TextView>(R.id.epk)?.apply {
            text = this@SheetTopTitleAssem.getContext()?.resources?.getString(R.string.tt_go_ai_new)
        }
        backIcon = view.findViewById(R.id.epm)
        closeIcon = view.findViewById(R.id.epn)
        view.findViewById<View>(R.id.diq)
        backIcon?.let {
            // Back defers to DisplayViewUtil.backOrFinishActivity, while close below always
            // finishes the activity.
            ViewUtils.bindOnClick(it) { v ->
                ContextUtils.resolveActivity(v.context)?.let { activity -> DisplayViewUtil.backOrFinishActivity(activity) }
            }
        }
        closeIcon?.let {
            // Does nothing if no activity resolves from the clicked view's context.
            ViewUtils.bindOnClick(it) { v ->
                ContextUtils.resolveActivity(v.context)?.finish()
            }
        }
        backIcon?.fitText()
        closeIcon?.fitText()
        // This is the reverse of the seven-sheet bar: the back icon is visible only on the bot
        // page and GONE elsewhere.
        sheetVM.selectSubscribe(SheetSelector) { uiModel ->
            backIcon?.visibility = if (uiModel.isBotPage) View.VISIBLE else View.GONE
        }
    }
}
