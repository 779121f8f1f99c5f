/*
 * Builds a join panel that stays hidden until the shared feed view model emits a join-state event,
 * and that hides again on a join error. The panel's context comes from the host of the fragment
 * that owns this assem when there is one, and ColorResolver reads two background colors from the
 * view using theme attributes. A click handler covers the whole panel, one child sends clicks back
 * to this assem through AssemClickAction with id 43, and another child gets a touch blocker.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem

import actions.AssemClickAction
import android.content.Context
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedVM
import common.AssemFragmentLocator
import app.ui.AssemVMFactory
import common.ColorResolver
import common.ContextResolver
import common.ContextUnwrapper
import app.ui.DslBuilderHolder
import app.ui.FragmentUtil
import common.JoinErrorEvent
import common.JoinStateEvent
import app.ui.NoopComponentMarker
import common.PanelClickConsumer
import app.ui.SubscribeHelper
import common.TouchBlocker
import common.ViewUtils
import lambdas.VmKeyProvider
import online.lihon.tiktok.R

class JoinSubSpaceAssem : UISlotAssem() {
    private val vm: SubSpaceFeedVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, SubSpaceFeedVM::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.INSTANCE,
        VmKeyProvider(SubSpaceFeedVM::class, 122),
        { it },
        null,
        true
    )

    override fun ur() = R.layout.fp5


    /**
     * Chooses the context in order of preference: first the host context of the owning fragment,
     * then the unwrapped given context, then the given context unchanged. The chosen context
     * always passes through ContextResolver before it is returned.
     */
    override fun vr(context: Context): Context {
        val fragment = AssemFragmentLocator.findFragment(this)
        val tabContext = fragment?.let { FragmentUtil.hostOf(it)?.hostContext() }
        val realContext = tabContext ?: ContextUnwrapper.unwrap(context, false) ?: context

        return ContextResolver.resolve(realContext)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.findViewById<View>(R.id.mo3)
            .setBackgroundColor(
                ColorResolver.colorOf(
                    R.attr.fco, view
                )
            )
        view.findViewById<View>(R.id.mo2)
            .setBackgroundColor(
                ColorResolver.colorOf(
                    R.attr.fe_, view
                )
            )
        // Starts hidden, and JoinStateEvent is the only subscription here that makes it visible.
        ViewUtils.setVisibility(View.GONE, view)
        // This handler is set on the whole panel root, separately from the child click action set
        // below.
        ViewUtils.setOnClick(PanelClickConsumer(), view)
        SubscribeHelper.subscribe(this, vm, JoinStateEvent.INSTANCE) {
            ViewUtils.setVisibility(View.VISIBLE, view)
        }
        SubscribeHelper.subscribe(this, vm, JoinErrorEvent.INSTANCE) {
            ViewUtils.setVisibility(View.GONE, view)
        }
        ViewUtils.setOnClick(AssemClickAction(this, 43), view.findViewById<View>(R.id.cy4))
        view.findViewById<View>(R.id.mob).setOnTouchListener(TouchBlocker.INSTANCE)

    }
}
