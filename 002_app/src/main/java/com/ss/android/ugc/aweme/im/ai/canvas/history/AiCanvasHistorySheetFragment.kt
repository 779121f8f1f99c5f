/*
 * Hosts the conversation-history sheet and connects its launch arguments to the view model's
 * loading session. initView stores the arguments and picks the set of sub-bot types from settings.
 * It then reuses the view model's source when the same root conversation is already loaded, or
 * clears the old session and starts a new source loading into the view model. adjustLayout runs on
 * setup, resume, unhide, loader callbacks and view-model events. lifecycleBinder stays bound only
 * while the sheet is visible, and onDestroyView clears the session and tells the host's top
 * fragment it is visible again.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.history

import common.ActivityScope
import app.ui.AnalyticsSink
import common.AssemConfig
import common.AssemLoader
import common.AssemViewModelFactory
import common.BoolFragmentAction
import common.CanvasHistorySubBotFilterSettings
import app.ui.CardState5
import app.ui.ComposerHandler
import app.ui.ComposerTracker
import common.CreationArgs
import common.EmptyCallback
import common.EncodedText
import app.ui.FeedVmFactoryA
import app.ui.FeedVmFactoryE
import common.FragmentScope
import common.FragmentUtils5
import app.ui.HistoryCallback
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.IntSetUtils
import common.MapUtils2
import common.TrueFragmentAction
import common.ViewModelLazyFactory
import app.ui.ViewModelStoreProvider
import common.ViewUtils
import common.applyBottomInset

import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.api.flags.CanvasHistorySubBotFilterConfig
import com.ss.android.ugc.aweme.im.ai.canvas.util.BaseCanvasSheetFragment
import com.ss.android.ugc.aweme.im.ai.canvas.util.CanvasSheetLauncher

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 历史对话 Sheet 容器 Fragment。
 */
class AiCanvasHistorySheetFragment : BaseCanvasSheetFragment<CreationArgs>() {

    var sheetParams: CreationArgs? = null
    var argsHolder: HistoryCallback? = null

    /**
     * Resolved lazily by comparing scope against ActivityScope, FragmentScope and AssemConfig in
     * that order, and any other scope throws. The view model is keyed by its class name and
     * receives its state arguments unchanged. The AssemConfig branch uses the default factory and
     * store provider and passes false to the fragment actions.
     */
    val vm: AiCanvasHistoryVM by run {
        val scope: Any = AssemConfig
        val vmClass = AiCanvasHistoryVM::class
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor: (CardState5) -> CardState5 = { it }
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemViewModelFactory.viewModelClass(this, vmClass),
                keyFactory,
                EmptyCallback(),
                FeedVmFactoryA(this, true),
                ViewModelStoreProvider(this, true),
                { this },
                argumentsAcceptor,
                BoolFragmentAction(this, true),
                TrueFragmentAction(this, true),
                FeedVmFactoryE(this, true),
            )
            scope is FragmentScope -> ViewModelLazyFactory.create(
                this,
                scope,
                AssemViewModelFactory.viewModelClass(this, vmClass),
                keyFactory,
                { this },
                argumentsAcceptor,
                null,
                null,
                null,
            )
            scope == AssemConfig -> AssemVMLazy(
                AssemViewModelFactory.viewModelClass(this, vmClass),
                keyFactory,
                EmptyCallback(),
                AssemViewModelFactory.defaultFactory(this),
                AssemViewModelFactory.defaultStoreProvider(this),
                { this },
                argumentsAcceptor,
                BoolFragmentAction(this, false),
                TrueFragmentAction(this, false),
                FeedVmFactoryE(this, false),
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * The first callback re-runs adjustLayout and the second does nothing; bind and unbind calls
     * follow the sheet's visibility.
     */
    private val lifecycleBinder = ComposerHandler(
        { adjustLayout() },
        { },
    )

    override val layoutRes: Int = R.layout.che

    override val sheetLauncher: CanvasSheetLauncher<CreationArgs>
        get() = launcher

    override fun initView(view: View, args: CreationArgs) {
        // 保存参数，供 VM 和结果返回使用
        sheetParams = args
        // Released in onDestroyView, while sheetParams is kept so that conversationId still
        // answers afterwards.
        argsHolder = HistoryCallback(args)
        val rootConversationId = args.parentConversationId
        val selectedConversationId = args.selectedConversationId
        val entrance = args.entrance
        // 入口序号，未指定入口时为 0
        val entranceIndex = if (entrance == null) 0 else entrance.ordinal + 1
        val config = CanvasHistorySubBotFilterSettings.config ?: CanvasHistorySubBotFilterConfig()
        val defaultTypes = IntSetUtils.toIntSet(config.defaultSubBotTypes)
        val overrideTypes = IntSetUtils.toIntSet(config.entranceOverrides?.get(entranceIndex.toString()))
        // A non-empty per-entrance override wins over the defaults; for example, an empty override
        // with defaults {1, 2} yields {1, 2}.
        val chosenTypes = when {
            overrideTypes.isNotEmpty() -> overrideTypes
            defaultTypes.isEmpty() -> IntSetUtils.EMPTY
            else -> defaultTypes
        }
        var subBotTypes = if (chosenTypes.isEmpty()) IntSetUtils.EMPTY else chosenTypes
        // A -1 anywhere in the chosen set replaces the whole set with the empty set before it
        // reaches the factory.
        if (subBotTypes.contains(-1)) {
            subBotTypes = IntSetUtils.EMPTY
        }
        // With no root id nothing is loaded, and the loading flag is cleared only when no source
        // is attached.
        if (rootConversationId.isEmpty()) {
            if (vm.conversationSource == null) {
                vm.setState { copy(loading = false) }
            }
        } else if (vm.conversationSource != null && vm.conversationId == rootConversationId) {
            vm.setState { copy(items = AiCanvasHistoryVM.applyQueryFilter(selectedConversationId, items)) }
        } else {
            // A different root cancels the previous load job and disposes its source before a new
            // one is created.
            vm.clearSession()
            val factory = pluggableSpi(HistoryConversationSourceFactory::class.java)
            val source = factory?.create(rootConversationId, subBotTypes)
            if (source != null) {
                vm.conversationSource = source
                vm.conversationId = rootConversationId
                vm.setState { copy(loading = true, selectedId = selectedConversationId) }
                // The load runs in the view model's scope, and the job is stored so that
                // clearSession can cancel it.
                vm.sourceJob = vm.assemVMScope.launch { source.load(vm) }
            } else if (vm.conversationSource == null) {
                vm.setState { copy(loading = false) }
            }
        }
        // 统一底部 inset
        view.findViewById<View>(R.id.kq1)?.applyBottomInset()
        view.findViewById<View>(R.id.kqe)?.applyBottomInset()
        view.findViewById<View>(R.id.kpw)?.applyBottomInset()
        AnalyticsSink.bindPage("social_ai_creation_history_page", view, MapUtils2.emptyParams())
        lifecycleBinder.bind()
        adjustLayout()
        AssemLoader.launch(this) { adjustLayout() }
        collectFlow(vm.eventFlow) { adjustLayout() }
    }

    override fun onDestroyView() {
        // The fragment manager is captured before super.onDestroyView. It is the host fragment's
        // child manager or, when the parent is a TuxSheet, that sheet's parent manager.
        val host = FragmentUtils5.findHost(this)
        val fm: FragmentManager? = if (host is Fragment) {
            host.childFragmentManager
        } else {
            val parent = parentFragment
            if (parent is TuxSheet) parent.parentFragmentManager else null
        }
        lifecycleBinder.unbind()
        argsHolder = null
        // Stops loading and disposes the source so that nothing updates state after the view is
        // gone.
        vm.clearSession()
        super.onDestroyView()
        // 在主线程恢复宿主页面的可见状态
        if (fm != null) {
            // Posted to the main looper, so it runs after this destroy call returns; only the last
            // fragment in the manager is notified.
            ViewUtils.post(BPEAHandler(Looper.getMainLooper()), Runnable {
                fm.fragments.lastOrNull()?.onHiddenChanged(false)
            })
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var isHidden = hidden
        // The hook call can intercept the callback entirely, or it can substitute the hidden
        // argument used below.
        val hookResult = HookCallBuilder().call(
            10501,
            "com/ss/android/ugc/aweme/im/ai/canvas/history/AiCanvasHistorySheetFragment",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(hidden),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C2ATKGFlk/pw3X0jOgLEFWAaAw9ixI0UgPNrGK2efg5tPVamFirNU2dZZ/sNpjEJtCm7PYSWEJP6k=",
                    null,
                ),
            ),
        )
        if (hookResult.intercepted) {
            return
        }
        // The substituted first argument replaces hidden only when it is non-null.
        val hookedArgs = hookResult.args
        if (hookedArgs != null) {
            val arg = hookedArgs[0]
            if (arg != null) {
                isHidden = arg as Boolean
            }
        }
        super.onHiddenChanged(isHidden)
        // When hidden, the binder is detached and layout is skipped; when shown, the binder is
        // reattached and layout is refreshed.
        if (isHidden) {
            lifecycleBinder.unbind()
            return
        }
        lifecycleBinder.bind()
        adjustLayout()
    }

    override fun onResume() {
        super.onResume()
        adjustLayout()
    }

    /**
     * Empty until initView has stored the launch arguments.
     */
    val conversationId: String
        get() = sheetParams?.parentConversationId.orEmpty()

    /**
     * Does nothing while the view is null. Otherwise it refreshes the tracker at once and posts
     * requestLayout to run after pending view work.
     */
    fun adjustLayout() {
        view?.let { ComposerTracker.refresh(it) }
        view?.let { HandlerHook.viewPost(it, Runnable { it.requestLayout() }) }
    }

    override val fullHeight: Boolean = true

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZy46ZiYtJzkyO2HELIOSskIDwnJzc1Zw46CyQiPy4gACw/PSAhMRYkLConDjctLiI2JjE="

        /**
         * A single launcher is shared by all instances and is returned through sheetLauncher.
         */
        private val launcher = CanvasSheetLauncher<CreationArgs>(
            "AiCanvasHistorySheet",
            { AiCanvasHistorySheetFragment() },
        )
    }
}
