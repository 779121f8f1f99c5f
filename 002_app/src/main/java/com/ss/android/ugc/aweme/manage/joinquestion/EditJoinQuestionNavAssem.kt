/*
 * Builds the join-question page's navigation bar and closes the page once a submit gives a result.
 * When the view is created, the bar found by id gets three parts: a close icon at the start, a
 * title in the middle and a custom "done" text view at the end. The assem then watches the shared
 * view model's submitResult, and any non-null value finishes the hosting activity.
 */
package com.ss.android.ugc.aweme.manage.joinquestion

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import common.AssemViewModels
import common.CustomViewAction
import common.DefaultVMScope
import common.IconNavAction
import common.LazyUtils
import common.MathUtils
import app.ui.NavActionsBuilder
import common.State
import common.TextItem
import common.TextRes
import common.VMFactoryProducers
import common.ViewHooks
import common.dp
import common.selectSubscribe
import online.lihon.tiktok.R

/**
 * Assem with nav bar
 * 并管理标题 iv_nav_bar
 */
class EditJoinQuestionNavAssem : UIContentAssem() {
    init {
        // Runs checkSupervisorPrepared during construction, before the vm and navBarLazy
        // properties below are initialized.
        checkSupervisorPrepared()
    }

    val vm: EditJoinQuestionViewModel by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.viewModelKey(this, EditJoinQuestionViewModel::class),
        DefaultVMScope,
        VMFactoryProducers.DEFAULT,
        { EditJoinQuestionViewModel::class.java.name },
        { state: State -> state },
        null,
        true
    )
    val navBarLazy: Lazy<TuxNavBar> = LazyUtils.unsafeLazy { LJJIZ().findViewById<TuxNavBar>(R.id.iv_nav_bar) }

    override fun onViewCreated(currentView: View) {
        super.onViewCreated(currentView)
        navBarLazy.value.apply {
            val navActions = NavActionsBuilder()
            val closeAction = IconNavAction()
            closeAction.applyDefaultStyle()
            closeAction.iconDrawableRes = R.raw.icon_x_mark
            closeAction.button = true
            // Finishes the hosting activity only when the context is an Activity. Otherwise the
            // tap does nothing.
            closeAction.onClick {
                (LJJIZ().context as? Activity)?.finish()
            }
            navActions.addStartActions(closeAction)

            val titleItem = TextItem()
            titleItem.title = TextRes.getString(2131831942)
            navActions.buttonTitle = titleItem

            val doneView = TuxTextView(LJJIZ().context)
            ViewHooks.setLayoutParams(
                doneView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            doneView.text = TextRes.getString(2131831939)
            doneView.setTextColorRes(R.attr.a2k)
            doneView.setTuxFont(102)
            doneView.gravity = Gravity.CENTER
            // The 8.dp value is rounded to an Int and used only as start padding. Top, end and
            // bottom padding stay 0.
            doneView.setPaddingRelative(MathUtils.roundToInt(8.dp), 0, 0, 0)
            val doneAction = CustomViewAction()
            doneAction.customView = doneView
            doneAction.button = true
            // The done view gets no click handler in this method. It is tagged with actionId
            // "nav_action_done" and added as an end action.
            doneAction.actionId = "nav_action_done"
            navActions.addEndActions(doneAction)
            setNavActions(navActions)
        }
        // A null result is ignored, so only a set submitResult closes the page.
        selectSubscribe(vm, State::submitResult) { result: Any? ->
            if (result != null) {
                (LJJIZ().context as? Activity)?.finish()
            }
        }
    }

}
