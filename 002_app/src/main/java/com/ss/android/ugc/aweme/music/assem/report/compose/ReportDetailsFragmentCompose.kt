package com.ss.android.ugc.aweme.music.assem.report.compose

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
import com.ss.android.ugc.aweme.music.vm.ReportViewModel
import java.io.Serializable
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS136S1200000_18_I1
import kotlin.jvm.internal.AwS26S1201000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R
import shared.ActivityHost
import shared.ActivityHostBinder
import shared.ActivityHostProducer
import shared.ActivityOwnerProducer
import shared.ActivityScope
import shared.AssemVMHelper
import shared.CachedViewModelFactory
import shared.ComposableBlock
import shared.ComposeBindMode
import shared.ComposeBinder
import shared.ComposerApi
import shared.ComposerSentinels
import shared.DefaultVMConfig
import shared.Effects
import shared.FragmentArgsProducer
import shared.FragmentHostProducer
import shared.FragmentOwnerProducer
import shared.FragmentScopeLauncher
import shared.FragmentSupervisorProducer
import shared.HostProducers
import app.ui.MusicCellItem
import shared.MutableValue
import shared.ParentScope
import shared.ParentScopeVMLazies
import shared.ReceiverScope
import shared.ReportEventCollector
import shared.ReportUiState
import shared.ReportViewModelStateInit
import shared.ScopedViewModelLazy
import shared.SnapshotStates
import shared.ToastBuilder
import shared.ValueHolder
import app.ui.ViewCompositionStrategies

class ReportDetailsFragmentCompose : AmeBaseFragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zig5OiYwZiQ/Oio+ZjcpOSHELIOSAhPGsvJiIjJzYpZx02OCo+PQs2PCQlJTwVOiQrJCo9PAYjJD88OyA="
    }

    val cachedViewModelFactory = ScopedViewModelLazy(
        MusicPlayViewModel::class,
        AFwS139S0000000_18_I1.`get$arr$`(155),
        DefaultVMConfig(),
        AssemVMHelper.ownerProducer(this),
        HostProducers.from(this),
        AFwS182S0000000_18_I1.`get$arr$`(133),
        FragmentOwnerProducer(this, false),
        FragmentHostProducer(this, true),
        FragmentSupervisorProducer(this)
    )

    val reportViewModel: ReportViewModel by run {
        val scope: Any = ReceiverScope
        val viewModelClass = ReportViewModel::class
        val keyProducer = AObjectS84S0100000_18_I1(viewModelClass, 57)
        val stateInit = ReportViewModelStateInit
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMHelper.resolveClass(this, viewModelClass), keyProducer, DefaultVMConfig(),
                ActivityOwnerProducer(this, true), ActivityHostProducer(this, true),
                AObjectS84S0100000_18_I1(this, 58), stateInit, FragmentOwnerProducer(this, true),
                FragmentHostProducer(this, true), FragmentArgsProducer(this, true)
            )
        } else if (scope is ParentScope) {
            val parentProducer = AObjectS84S0100000_18_I1(this, 59)
            ParentScopeVMLazies.create(
                this, scope, AssemVMHelper.resolveClass(this, viewModelClass), keyProducer,
                parentProducer, stateInit, null, null, null
            )
        } else {
            if (scope != ReceiverScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelper.resolveClass(this, viewModelClass), keyProducer, DefaultVMConfig(),
                AssemVMHelper.ownerProducer(this), AssemVMHelper.hostProducer(this),
                AObjectS84S0100000_18_I1(this, 60), stateInit, FragmentOwnerProducer(this, false),
                FragmentHostProducer(this, false), FragmentArgsProducer(this, false)
            )
        }
    }

    var reportViewModelProvider: CachedViewModelFactory? = null

    // Created once; checked again under the lock before creating it
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val provider = reportViewModelProvider
        if (provider != null) {
            return provider
        }
        synchronized(this) {
            return reportViewModelProvider ?: CachedViewModelFactory(
                arrayOf<Any>(MusicPlayViewModel::class.java, AObjectS46S0000000_18_I1(this, 28),
                    ReportViewModel::class.java, AObjectS46S0000000_18_I1(this, 27)),
                defaultViewModelProviderFactory
            ).also {
                reportViewModelProvider = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cachedViewModelFactory.value.prepare()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentScopeLauncher.launch(this, false, null, AwS552S0100000_18_I1(this, 511), 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
        val arguments = arguments
        val serializable: Serializable? = arguments?.getSerializable("music_item_extra")
        val item = serializable as? MusicCellItem
        if (item != null) {
            val musicId = item.musicModel.musicId
            val content = AwS136S1200000_18_I1(this, musicId, item, 5)
            val composable = ComposableBlock(true, 110756795, content)
            ComposeBinder.bind(view, ComposeBindMode.Auto, composable)
        }
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    // Shows a toast while the remembered flag is set and collects the report events of the UI state
    fun ReportContent(vmCallback: ValueHolder<ReportUiState>, submitCallBack: String, composer: ComposerApi, changed: Int) {
        val runtime = composer.startRestartGroup(-1218882307)
        var dirty = if ((changed and 6) == 0) {
            (if (runtime.changed(vmCallback)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (runtime.changed(submitCallBack)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (runtime.changedInstance(this)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && runtime.canSkip()) {
            runtime.skipToGroupEnd()
        } else {
            runtime.startReplaceGroup(1849434622)
            var remembered = runtime.rememberedValue()
            val empty = ComposerSentinels.EMPTY
            if (remembered === empty) {
                remembered = SnapshotStates.mutableState(false)
                runtime.updateRememberedValue(remembered)
            }
            val showToast = remembered as MutableValue<*>
            runtime.endGroup(false)
            runtime.startReplaceGroup(1180180164)
            if (showToast.value as Boolean) {
                val toast = ToastBuilder(this)
                toast.textRes(2131847841)
                runtime.startReplaceGroup(5004770)
                var dismiss = runtime.rememberedValue()
                if (dismiss === empty) {
                    dismiss = AwS521S0100000_18_I1(showToast, 592)
                    runtime.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Function0<*>
                runtime.endGroup(false)
                toast.onDismiss(onDismiss)
                toast.show()
            }
            runtime.endGroup(false)
            val events = vmCallback.value.events
            runtime.startReplaceGroup(-1224400529)
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or runtime.changedInstance(this)
            var collector = runtime.rememberedValue()
            if (invalid || collector === empty) {
                collector = ReportEventCollector(vmCallback, submitCallBack, this, showToast, null)
                runtime.updateRememberedValue(collector)
            }
            val block = collector as Function2<*, *, *>
            runtime.endGroup(false)
            Effects.launch(events, block, runtime)
        }
        val restartScope = runtime.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = AwS26S1201000_18_I1(this, vmCallback, submitCallBack, changed, 5)
        }
    }

}
