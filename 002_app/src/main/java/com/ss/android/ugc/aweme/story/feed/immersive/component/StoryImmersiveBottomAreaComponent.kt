/*
 * Bottom-area content component that fans cell events out to the supervisor's child assems that
 * implement AreaListener. These events are attach, detach, resume, page selection, aweme changes
 * and view destruction. onViewCreated registers it as the InteractBottomAreaAttachAbility on its
 * ability host, and onBeforeDestroy removes that registration under the same host and class key.
 * showLayout and hideLayout only toggle the root view.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaAttachAbility
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import common.AbilityLocator
import app.ui.ActualReceiver
import app.ui.AreaListener
import app.ui.AssemDispatcher
import app.ui.AssemUtils
import app.ui.FragmentUtils3
import app.ui.ViewVisibility2
import kotlin.jvm.internal.AwS391S0200000_26_I1

class StoryImmersiveBottomAreaComponent : BaseCellContentComponent(),
    InteractBottomAreaAttachAbility, CleanModeProtocol {

    override fun hideLayout() {
        ViewVisibility2.hideView(getRootView())
    }

    override fun dispatchOnAttach() {
        // The supervisor is looked up on every call. When none is found, or it has no children,
        // the call does nothing, and children that are not AreaListener are skipped.
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener -> listener.dispatchOnAttach() }
    }

    override fun onBeforeDestroy() {
        // Undoes the addAbility made in onViewCreated, using the same host and class key.
        AbilityLocator.removeAbility(
            AbilityLocator.getAbilityHost(this),
            InteractBottomAreaAttachAbility::class.java,
            null
        )
    }

    override fun dispatchOnDetach() {
        // Detach goes through AssemDispatcher instead of a direct call on the listener.
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener ->
            AssemDispatcher.dispatchDetach(listener)
        }
    }

    override fun dispatchOnResume() {
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener ->
            listener.dispatchOnResume()
        }
    }

    override fun onPageSelected(position: Int) {
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener ->
            listener.onPageSelected(position)
        }
    }

    override fun onPageUnselected(position: Int) {
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener ->
            listener.onPageUnselected(position)
        }
    }

    override fun runWhenAssemReady(
        assem: ReusedUIAssem<out ActualReceiver>,
        block: () -> Unit
    ) {
        // Runs the block at once on the calling thread, ignoring the assem argument.
        block.invoke()
    }

    override fun showLayout() {
        ViewVisibility2.showView(getRootView())
    }

    override fun notifyAwemeChanged(position: Int, aweme: Aweme) {
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener ->
            AssemDispatcher.dispatchAwemeChanged(listener, position, aweme)
        }
    }

    override fun onAwemeUpdated(position: Int, aweme: Aweme) {
        // BaseContainer children are updated first, then AreaListener children. A child that is
        // both receives both calls, container first.
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<BaseContainer>()?.forEach { container ->
            container.updateAweme(position, aweme)
        }

        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener ->
            listener.onAwemeUpdated(position, aweme)
        }
    }

    /**
     * Nothing is bound here. Binding is left to child assems.
     */
    override fun onBind(t: Any?) {
    }

    override fun onDestroyView() {
        FragmentUtils3.findSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { listener ->
            listener.onDestroyView()
        }
    }

    override fun onViewCreated(view: View) {
        AssemUtils.bindAssem(this, null, AwS391S0200000_26_I1(this, view, 74))
        // Lets other code on the same host find this component as its
        // InteractBottomAreaAttachAbility until onBeforeDestroy removes it.
        AbilityLocator.addAbility(
            AbilityLocator.getAbilityHost(this),
            this,
            InteractBottomAreaAttachAbility::class.java,
            null,
            null
        )
    }

    override fun getAreaTag(): String = "bottom_area_tag"
}
