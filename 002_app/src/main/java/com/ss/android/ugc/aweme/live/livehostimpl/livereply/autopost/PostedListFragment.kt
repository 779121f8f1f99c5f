/*
 * Lists items that have already been posted. In onCreate it collects the posted list and its empty
 * flag from the shared view model's state and sends them to renderList and showEmptyState. Each
 * time the fragment is shown it asks the view model to load the POSTED list. A failure effect
 * shows a toast, and the nav bar acts as a back button.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost

import android.os.Bundle
import android.view.View
import app.ui.AutoPostAction
import app.ui.AutoPostFailedAction
import app.ui.AutoPostListener
import app.ui.AutoPostLoadAction
import app.ui.AutoPostType
import app.ui.EncodedText
import app.ui.FlowHelper
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LifecycleCollector
import app.ui.ToastUtils
import app.ui.ViewHelper
import online.lihon.tiktok.R

class PostedListFragment(listener: AutoPostListener) : BaseAutoPostLivingListFragment(listener) {

    /**
     * Constant values returned by the abstract getters, so the base class inflates this layout and
     * shows this title.
     */
    @JvmField val layoutRes: Int = R.layout.dhs
    @JvmField val titleRes: Int = R.string.lm_
    @JvmField val listType: AutoPostType = AutoPostType.POSTED

    override fun getLayoutId(): Int = layoutRes

    override fun getTitleRes(): Int = titleRes

    override fun getListType(): AutoPostType = listType

    override fun handleAction(action: AutoPostAction) {
        // Only the failure action is handled; every other action falls through to Unit and is
        // ignored.
        when (action) {
            is AutoPostFailedAction -> ToastUtils.show(R.string.lmp)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors start in onCreate, before the view exists; renderList uses safe calls,
        // so an emission that arrives before onViewCreated does not touch the adapter.
        LifecycleCollector.collect(FlowHelper.select(viewModel.uiState, AutoPostLivingState::postedItems), this) { renderList(it) }
        // Only a true flag acts; a false one leaves the placeholder as it is until renderList gets
        // a non-null list.
        LifecycleCollector.collect(FlowHelper.select(viewModel.uiState, AutoPostLivingState::postedListEmpty), this) { if (it) showEmptyState() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var isHidden = hidden
        // a runtime hook may swallow the call or replace its argument
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/ss/android/ugc/aweme/live/livehostimpl/livereply/autopost/PostedListFragment",
            "onHiddenChanged", this, arrayOf<Any?>(hidden), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHOplv3FwmF2S1cAm8l4JQYF4rMA4+YwO8G+J9EcIL6FHH6uNX4OOrqUW5mBpB3tZ4=",
                    null
                )
            )
        )
        // An intercepted call skips both super and the reload.
        if (hookResult.intercepted) return
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) isHidden = arg as Boolean
        }
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            // A reload is requested on every show, not just the first, so the list is refreshed
            // each time the user returns to it.
            viewModel.reduce(AutoPostLoadAction(AutoPostType.POSTED))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the button itself and its icon navigate back through the host activity, which does
        // nothing while the fragment is detached.
        navBar?.let { ViewHelper.setClickListener({ activity?.onBackPressed() }, it) }
        navBar?.setIconTintColorRes(R.attr.a2a)
        navBar?.setButtonVariant(0)
        navBar?.setOnIconClickListener { activity?.onBackPressed() }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9JCw6LCc8OzElJDHELIOS8/ZiklPyohLTUgMGEyPTEjOSAgPGscJjwnLSEAIDwnDjctLiI2JjE="
    }
}
