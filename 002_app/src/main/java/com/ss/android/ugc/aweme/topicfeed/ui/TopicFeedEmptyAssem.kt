/*
 * Shows the topic feed's empty state: it inflates its layout, shows the topic title in large text
 * and wires a button that calls goFypByClickPlayTab on the fragment panel. The panel comes from
 * PageConfigHolder when the view is created, and the assem registers itself with the ability
 * locator as ITopicEmptyAssemAbility once its parent is set.
 */
package com.ss.android.ugc.aweme.topicfeed.ui

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.ButtonView
import app.ui.PageConfigHolder
import app.ui.StateProviderFactory
import app.ui.TopicFeedEmptyInitLambda
import app.ui.TopicFeedEmptyMarker
import app.ui.ViewUtils

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.topicfeed.panel.TopicFeedFragmentPanel
import com.ss.android.ugc.aweme.topicfeed.vm.TopicFeedListViewModel

import android.view.View
import android.widget.FrameLayout

import online.lihon.tiktok.R

class TopicFeedEmptyAssem : UISlotAssem(), ITopicEmptyAssemAbility, AbilityHost {

    private val viewModelLazy: AssemVMLazy = AssemViewModelFactory.create(this, AssemViewModelFactory.viewModelClass<TopicFeedEmptyAssem, TopicFeedListViewModel>(this, TopicFeedListViewModel::class), AssemConfig, AssemLazyConfig.defaultBuilder, { TopicFeedListViewModel::class.java.name }, TopicFeedEmptyMarker, null, true)
    private val contentVM get() = viewModelLazy.value as TopicFeedListViewModel

    private val serviceLazy: AssemLazyValue<PageConfigHolder> = AssemLazyValue(checkSupervisorPrepared(), StateProviderFactory(this, PageConfigHolder::class.java, null))

    private var textView: TuxTextView? = null

    private var fragmentPanel: TopicFeedFragmentPanel? = null

    private var emptyFlag = false

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun getLayoutRes() = R.layout.g3v

    override fun isEmptyShown() = emptyFlag

    override fun onViewCreated(view: View) {
        // A content host that is not a FrameLayout stops setup here, leaving the panel,
        // subscription, title and button all unset.
        getContentHost() as? FrameLayout ?: return
        fragmentPanel = serviceLazy.value.panel
        contentVM.asyncSubscribe(TopicFeedEmptyInitLambda, onError = { }, onLoading = { }, onSuccess = { })
        textView = view.findViewById(R.id.g0_)
        textView?.setTuxTextSize(30f)
        // The title is copied once at view creation; this assem does not update it afterwards.
        textView?.text = contentVM.topicTitle
        val button: ButtonView? = view.findViewById(R.id.ctt)
        // A layout without this button simply gets no click handling.
        if (button != null) {
            ViewUtils.setOnClickListener(button, View.OnClickListener {
                // fragmentPanel is read at click time; if it is still null the click does nothing.
                fragmentPanel?.goFypByClickPlayTab()
            })
        }
        view.findViewById<View>(R.id.f7f)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    // The ability key is matched by its hash
    override fun provideAbility(key: String): Ability? {
        // Different strings can share a hash code, so a colliding key also receives this assem.
        if (key.hashCode() != 1771730259) {
            return null
        }
        return this
    }
}
