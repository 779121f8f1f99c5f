package com.ss.android.ugc.aweme.music.assem.report.compose

import shared.ActivityHost
import shared.ActivityHostBinder
import shared.ActivityOwnerProducer
import shared.ActivityScope
import shared.ActivityStoreProducer
import shared.AssemHooks
import shared.AssemLoader
import shared.AssemScopes
import shared.CachedViewModelFactory
import shared.ComposableContent
import shared.ComposeBindMode
import shared.ComposeBinder
import shared.CustomScope
import shared.DefaultArgumentsAcceptor
import shared.FragmentHostProducer
import shared.FragmentScope
import shared.HostProducer
import shared.HostViewModelLazy
import shared.LifecycleOwnerProducer
import shared.PageLoadResult
import shared.RefreshAction
import shared.ResponseFactoryHolder
import shared.SavedStateOwnerProducer
import shared.ScopedVMLazyFactory
import shared.StoreProducers
import app.ui.ViewCompositionStrategies
import shared.ViewModelBootstrap
import Y.AObjectS46S0000000_18_I1
import Y.AObjectS84S0100000_18_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.ReportListViewModel
import kotlin.Unit
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R

class ReportListFragmentCompose : AmeBaseFragment() {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zig5OiYwZiQ/Oio+ZjcpHELIOSOSAhPGsvJiIjJzYpZx02OCo+PQM6OzEKOy40JSAiPQw8JTUjOio="
    }
    @JvmField
    var liveAppViewModelFactoryInstance: CachedViewModelFactory? = null
    override fun getDefaultViewModelProviderFactory():ViewModelProvider.Factory {
        val ui = super.getDefaultViewModelProviderFactory()
        val factory = liveAppViewModelFactoryInstance ?: synchronized(this) {
        liveAppViewModelFactoryInstance ?: CachedViewModelFactory(
            arrayOf<Any>(ReportListViewModel::class.java, AObjectS46S0000000_18_I1(this, 29),
                    MusicPlayViewModel::class.java, AObjectS46S0000000_18_I1(this, 30)),
            ui
        ).also { liveAppViewModelFactoryInstance = it }
        }
        return factory
    }
    val reportListViewModel: ReportListViewModel by run {
        // The view-model store is chosen by the requested scope
        val scope: Any = FragmentScope
        val viewModelClass = ReportListViewModel::class
        val keyFactory = AObjectS84S0100000_18_I1(viewModelClass, 61)
        val hooks = AssemHooks.DEFAULT
        val lazy = if (scope == ActivityScope) {
            AssemVMLazy(
                AssemScopes.resolveClass(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                ActivityOwnerProducer(this, true), ActivityStoreProducer(this, true),
                AObjectS84S0100000_18_I1(this, 62), hooks, LifecycleOwnerProducer(this, true),
                SavedStateOwnerProducer(this, true), HostProducer(this, true),
            )
        } else if (scope is CustomScope) {
            ScopedVMLazyFactory.create(
                this, scope, AssemScopes.resolveClass(this, viewModelClass), keyFactory,
                AObjectS84S0100000_18_I1(this, 63), hooks, null, null, null,
            )
        } else {
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemScopes.resolveClass(this, viewModelClass), keyFactory, DefaultArgumentsAcceptor(),
                AssemScopes.fragmentOwner(this), AssemScopes.fragmentStore(this),
                AObjectS84S0100000_18_I1(this, 64), hooks, LifecycleOwnerProducer(this, false),
                SavedStateOwnerProducer(this, false), HostProducer(this, false),
            )
        }
        lazy
    }
    val musicPlayViewModel: MusicPlayViewModel by HostViewModelLazy(
        MusicPlayViewModel::class,
        AFwS139S0000000_18_I1.`get$arr$`(156),
        DefaultArgumentsAcceptor(),
        AssemScopes.fragmentOwner(this),
        StoreProducers.forFragment(this),
        AFwS182S0000000_18_I1.`get$arr$`(134),
        LifecycleOwnerProducer(this, false),
        SavedStateOwnerProducer(this, true),
        FragmentHostProducer(this),
    )
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelBootstrap.init(reportListViewModel)
        val vm = reportListViewModel
        val excluded = vm.reportItems
        if (excluded.isNotEmpty()) {
            val initResult = ResponseFactoryHolder.create(PageLoadResult.factory, null, vm.cursor, excluded, 1)
            vm.config.operator.dispatch(RefreshAction.Refresh, initResult, true)
        } else {
            vm.refresh()
        }
        musicPlayViewModel.prepare()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AssemLoader.bind(this, false, null, AwS552S0100000_18_I1(this, 512), 3)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext(), null, 6)
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.disposeOnViewTreeLifecycleDestroyed)
    
        ComposeBinder.bindContent(
            composeView,
            ComposeBindMode.Auto,
            ComposableContent(true, 1385451419, AwS583S0100000_18_I1(this, 99)),
        )
    
        try {
            ViewTreeLifecycleOwner.set(composeView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(composeView, this)
            composeView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
            Result.success(Unit)
        } catch (t: Throwable) { Result.failure<Unit>(t) }
        return composeView
    }
}
