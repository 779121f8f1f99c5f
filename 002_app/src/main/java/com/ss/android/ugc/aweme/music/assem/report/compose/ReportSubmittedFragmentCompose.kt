/*
 * Hosts a Compose screen in a fragment. onCreateView builds a ComposeView, binds its content
 * through ComposeBinder, then registers this fragment's view lifecycle, view-model store and
 * saved-state owner on the view tree so the composition can look them up.
 */
package com.ss.android.ugc.aweme.music.assem.report.compose

import shared.ActivityHost
import shared.ActivityHostBinder
import shared.ComposableContent
import shared.ComposeBindMode
import shared.ComposeBinder
import app.ui.ViewCompositionStrategies
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import kotlin.Unit
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R

class ReportSubmittedFragmentCompose : AmeBaseFragment() {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zig5OiYwZiQ/Oio+ZjcpOSAhHELIOSPGsvJiIjJzYpZx02OCo+PRwmKiglPTs2LAM+KCg+LSs4CiA+OCo/LA=="
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext(), null, 6)
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.disposeOnViewTreeLifecycleDestroyed)
    
        ComposeBinder.bindContent(
            composeView,
            ComposeBindMode.Auto,
            ComposableContent(true, -767577299, AwS583S0100000_18_I1(this, 100)),
        )
    
        // Any throw here is caught into a Result that is then dropped, so the view is still
        // returned; a step that throws leaves every owner set after it unset.
        try {
            ViewTreeLifecycleOwner.set(composeView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(composeView, this)
            // The saved-state owner is stored as a view tag under the registry-owner id rather
            // than through a setter call.
            composeView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
            Result.success(Unit)
        } catch (t: Throwable) { Result.failure<Unit>(t) }
        return composeView
    }
}
