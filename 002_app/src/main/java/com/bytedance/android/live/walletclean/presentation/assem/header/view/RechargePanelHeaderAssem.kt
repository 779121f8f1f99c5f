package com.bytedance.android.live.walletclean.presentation.assem.header.view

import lambdas.ViewModelCreatorLambda
import lambdas.ViewModelKeyLambda
import app.ui.AbilityHost
import app.ui.AssemParamLazy
import app.ui.AssemParamSource
import app.ui.AssemVMFactory
import app.ui.CoroutineLauncher
import app.ui.HeaderNoticeProperty
import app.ui.HeaderStateInitializer
import app.ui.HeaderTitleBarProperty
import app.ui.LifecycleBinder
import app.ui.LoadNoticeContinuation
import app.ui.RechargePanelHeaderParams
import app.ui.ResolveTitleBarSliceContinuation
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import app.ui.VmArgumentsDefault
import app.ui.VmHolderDefault
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.header.viewmodel.RechargePanelHeaderViewModel
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

/**
 * RechargePanelHeaderAssem - Header container for recharge panel
 *
 * Inflates the header layout, observes the header view model and starts
 * title bar and notice loading from the panel header params.
 */
class RechargePanelHeaderAssem : UIContentAssem(), ScopeProvider {

    var needsRefresh = false

    @Volatile
    var headerAbility: RechargePanelHeaderDialogAbility? = null

    var viewModelFactory: ViewModelFactory? = null

    var abilityScope: AbilityHost? = null

    var scopeNode: ScopeNode? = null

    val vm: AssemVMLazy

    val headerParams: AssemParamLazy<RechargePanelHeaderParams>

    init {
        val viewModelClass = RechargePanelHeaderViewModel::class
        vm = AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwnerProducer(this, viewModelClass),
            VmHolderDefault.INSTANCE,
            VmArgumentsDefault.DEFAULT,
            ViewModelKeyLambda(viewModelClass, 5),
            HeaderStateInitializer.INSTANCE,
            null,
            true
        )
        headerParams = AssemParamLazy(
            checkSupervisorPrepared(),
            AssemParamSource(this, RechargePanelHeaderParams::class.java, "wallet_recharge_panel_header_params")
        )
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(WalletRechargePanelScope::class.java)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val appFactory = super.getDefaultViewModelProviderFactory()
        val existing = viewModelFactory
        if (existing != null) {
            return existing
        }
        synchronized(this) {
            val current = viewModelFactory
            if (current != null) {
                return current
            }
            // Pairs the view model class with its creator; other classes fall back to the default factory
            val creators = arrayOf<Any>(
                RechargePanelHeaderViewModel::class.java,
                ViewModelCreatorLambda(this, 3)
            )
            return ViewModelFactory(creators, appFactory).also { viewModelFactory = it }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val root = view as? ViewGroup ?: return
        ViewUtils.inflate(ViewUtils.layoutInflaterOf(root.context), R.layout.hbq, root, true)

        LifecycleBinder.bind(this, AwS556S0100000_22_I1(this, 88))

        SubscribeHelper.selectSubscribe(this, vm.value, HeaderTitleBarProperty.INSTANCE, null, AwS587S0100000_22_I1(this, 10), 6)
        SubscribeHelper.selectSubscribe(this, vm.value, HeaderNoticeProperty.INSTANCE, null, AwS587S0100000_22_I1(this, 11), 6)

        val viewModel = vm.value as RechargePanelHeaderViewModel
        val params: RechargePanelHeaderParams? = headerParams.value
        if (params != null) {
            if (params.hideTitleBar) {
                viewModel.setState(AFwS189S0000000_22_I1.`get$arr$`(189))
            } else {
                CoroutineLauncher.launch(
                    viewModel.assemVMScope,
                    null,
                    null,
                    ResolveTitleBarSliceContinuation(viewModel, params, null),
                    3
                )
            }
            CoroutineLauncher.launch(
                viewModel.assemVMScope,
                null,
                null,
                LoadNoticeContinuation(viewModel, params, null),
                3
            )
        }
    }
}
