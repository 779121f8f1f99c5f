/*
 * Shows the stem feed's empty state in a slot: it enlarges the title text and wires its action
 * button to ask the content assem, found through AbilityLocator, to refresh. It also listens for
 * the view model's EmptyEvent and, on completion, closes the panel's load-more state and rebuilds
 * its error view. All of this setup happens only when the slot's container is a FrameLayout.
 */
package com.ss.android.ugc.aweme.stemfeed.ui

import android.view.View
import android.widget.FrameLayout
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionButton2
import app.ui.DependencyResolver
import app.ui.EmptyEvent
import app.ui.FragmentDelegate
import app.ui.StemFeedPanelHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.stemfeed.panel.StemFeedFragmentPanel
import com.ss.android.ugc.aweme.stemfeed.vm.StemFeedListViewModel
import online.lihon.tiktok.R

class StemFeedEmptyAssem : UISlotAssem(), IStemEmptyAssemAbility, AbilityProvider {
    private val contentVM by assemViewModel<StemFeedListViewModel>()
    private var actionButton: ActionButton2? = null
    private val panelProvider = FragmentDelegate<StemFeedPanelHolder>(checkSupervisorPrepared(),
            DependencyResolver(this, StemFeedPanelHolder::class.java, null))
    private var fragmentPanel: StemFeedFragmentPanel? = null
    private var isEmptyShown: Boolean = false
    override val layoutId: Int
        get() = R.layout.fh2

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    // Only the ability key with this hash is served by this assem
    override fun provideAbility(token: String): Ability? {
        if (token.hashCode() != -536348941) {
            return null
        }
        return this
    }

    override fun isEmptyShown(): Boolean {
        return isEmptyShown
    }

    override fun onViewCreated(view: View) {
        // In any other container nothing is bound, so fragmentPanel stays null and the button gets
        // no click handler.
        if(containerView() !is FrameLayout){
            return
        }
        fragmentPanel = panelProvider.value.panel
        contentVM.asyncSubscribe(EmptyEvent, onSuccess = {
        }, onFail = {
        }, onComplete = {
            fragmentPanel?.loadMorePanel?.completeLoadMore()
            fragmentPanel?.loadMorePanel?.buildErrorView()
        })
        view.findViewById<TuxTextView>(R.id.g0_)?.apply {
            setFontSize(30f)
        }
        actionButton = view.findViewById<ActionButton2>(R.id.ctt)?.apply {
            ViewUtils.setOnClickListener(this) {
                // The retry goes through the ability registry, so it does nothing if no content
                // assem is registered in this assem's scope.
                AbilityLocator.find(AbilityLocator.scopeOf(this@StemFeedEmptyAssem),
                        IStemContentAssemAbility::class.java, null)?.refresh()
            }
        }
        view.findViewById<View>(R.id.f7f)
    }
}
