package com.ss.android.ugc.aweme.home

import Y.AObjectS92S0100000_27_I1
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.home.configs.PerfConfig
import com.ss.android.ugc.aweme.home.scope.WalletHomeAbility
import com.ss.android.ugc.aweme.pipo.stellar.PipoStellarService
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlin.jvm.internal.AwS592S0100000_27_I1
import online.lihon.tiktok.R
import shared.Ability
import shared.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemVMFactory
import app.ui.CardsPropertyRef
import shared.CoroutineLauncher
import app.ui.DelegateCompanion
import shared.DialogBuilder
import app.ui.DialogCallback
import shared.DialogHelper
import app.ui.DialogShower
import app.ui.DslBuilderHolder
import app.ui.ErrorEventPropertyRef
import shared.FeatureFlags
import shared.FragmentUtils
import shared.HostActivity
import app.ui.IsLoadingPropertyRef
import app.ui.LoadDataCoroutine
import shared.LoadStateListener
import app.ui.LoadingView
import shared.Logger
import shared.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import shared.NoopComponentMarker
import app.ui.PerfConfigHolder
import app.ui.PipoCardItem
import app.ui.PipoController
import shared.PipoLoadListener
import shared.PipoStatusListener
import app.ui.SafeRunner
import app.ui.SparkLauncher
import shared.StringResolver
import shared.StringUtils
import app.ui.SubscribeHelper
import shared.SupervisedLazy
import shared.ViewModelFactory
import app.ui.WalletHierarchyData

class WalletHomeViewAssem : UIContentAssem(), WalletHomeAbility, AbilityProvider {
    private var pipoCardItem: PipoCardItem? = null
    private var navBar: TuxNavBar? = null
    private var recyclerView: RecyclerView? = null
    private var loadingView: LoadingView? = null
    private var pipoController: PipoController? = null
    private val buildFlag = FeatureFlags.DEV_FLAG
    private val hierarchyLazy = SupervisedLazy(
        checkSupervisorPrepared(),
        ViewModelFactory(this, WalletHierarchyData::class.java, "wallet_home_hierarchy_data")
    )
    private val viewModelLazy = run {
        val viewModelClass = WalletHomeViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwner(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            AObjectS92S0100000_27_I1(viewModelClass, 52),
            DelegateCompanion.INSTANCE,
            null,
            true
        )
    }
    private val pipoCardLazy = if (buildFlag < 0) lazy(AwS530S0100000_27_I1(this, 244)) else null

    val viewModel: WalletHomeViewModel
        get() = viewModelLazy.value as WalletHomeViewModel

    fun showErrorDialog(message: String?, onAction: (() -> Unit)?, retryable: Boolean) {
        val activity = FragmentUtils.hostActivity(this)
        if (activity != null) {
            // Falls back to the default error text when no message is given
            val text = if (!StringUtils.isNotEmpty(message)) StringResolver.getString(2131833338) else message
            val dialog = DialogBuilder(activity)
            dialog.setMessage(text)
            dialog.cancelable = false
            DialogHelper.setActions(dialog, DialogCallback(retryable, onAction, this))
            DialogShower(dialog).show()
        }
    }

    override fun getPipoController(): PipoController? {
        return pipoController
    }

    override fun getContext(): HostActivity? {
        return FragmentUtils.hostActivity(this)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        val data = hierarchyData()
        SafeRunner.runSafely(AwS530S0100000_27_I1(data, 638))
        val sameData = hierarchyData()
        SafeRunner.runSafely(AwS530S0100000_27_I1(sameData, 641))
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.addAbility(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val builder = NavActionsBuilder()
        builder.setMode(0)
        val backAction = NavIconAction()
        backAction.applyDefaults()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.setOnClick(AwS530S0100000_27_I1(this, 971))
        builder.setLeadingActions(arrayOf<NavAction>(backAction))
        val title = NavTitle()
        title.text = StringResolver.getString(2131821940)
        builder.title = title
        navBar = navBar ?: contentView()?.findViewById(R.id.jvq)
        navBar!!.setNavActions(builder)
        val activity = FragmentUtils.hostActivity(this)
        if (activity != null) {
            try {
                val controller = PipoStellarService.getInstance().createController(activity)
                pipoController = controller
                if (controller != null) {
                    controller.addListener(PipoStatusListener())
                    controller.addListener(PipoLoadListener())
                    recyclerView = recyclerView ?: contentView()?.findViewById(R.id.pz7)
                    controller.attachRecyclerView(recyclerView)
                    val context = FragmentUtils.hostActivity(this)
                    if (context != null) {
                        recyclerView = recyclerView ?: contentView()?.findViewById(R.id.pz7)
                        val drawable = context.getDrawable(R.drawable.cw_)
                        if (drawable != null) {
                            pipoController?.setBackground(drawable)
                        }
                    }
                    SafeRunner.runSafely(AFwS150S0000000_27_I1.`get$arr$`(796))
                    SafeRunner.runSafely(AFwS150S0000000_27_I1.`get$arr$`(795))
                    pipoController?.setEventHandler(AwS561S0100000_27_I1(this, 366))
                    if ((PerfConfigHolder.config.value as PerfConfig).disablePrerender != 1) {
                        controller.prerender(listOf(pipoCard()))
                    }
                    pipoController?.setLoadStateListener(LoadStateListener())
                }
            } catch (e: Throwable) {
                Logger.logException(e)
                showErrorDialog(null, null, false)
            }
        }

        SubscribeHelper.subscribe(this, viewModel, IsLoadingPropertyRef.INSTANCE, null, AwS592S0100000_27_I1(this, 76), 6)
        SubscribeHelper.subscribe(this, viewModel, CardsPropertyRef.INSTANCE, null, AwS592S0100000_27_I1(this, 77), 6)
        SubscribeHelper.subscribe(this, viewModel, ErrorEventPropertyRef.INSTANCE, null, AwS592S0100000_27_I1(this, 78), 6)
        if (!hierarchyData().isValid()) {
            showErrorDialog(null, null, false)
            return
        }
        val model = viewModel
        val data = hierarchyData()
        val card = pipoCard()
        model.hierarchyData = data
        model.pipoCardItem = card
        model.loadHomeData()
        CoroutineLauncher.launch(model.lifecycleScope, model.exceptionHandler, null, LoadDataCoroutine(model, null), 2)
        if (viewModel.noticeStoreHolder().operator.shouldShowWelcome()) {
            val sparkSchema = hierarchyData().sparkSchema
            if (StringUtils.isNotEmpty(sparkSchema)) {
                val hostActivity = FragmentUtils.hostActivity(this)
                if (hostActivity != null) {
                    val sparkContext = SparkContext()
                    sparkContext.setSchema(sparkSchema)
                    SparkLauncher(hostActivity, sparkContext).open()
                    viewModel.noticeStoreHolder().operator.markWelcomeShown()
                }
            }
        }
    }

    override fun provideAbility(name: String): Ability? {
        // Only the key whose hash matches is served by this assem
        if (name.hashCode() != -2018752115) {
            return null
        }
        return this
    }

    fun hierarchyData(): WalletHierarchyData {
        return hierarchyLazy.value as WalletHierarchyData
    }

    fun pipoCard(): PipoCardItem {
        if (buildFlag < 0) {
            return pipoCardLazy!!.value as PipoCardItem
        }

        return pipoCardItem ?: PipoCardItem(hierarchyData().cardKey.orEmpty()).also {
            pipoCardItem = it
        }
    }

    fun findLoadingView(): LoadingView? {
        loadingView = loadingView ?: contentView()?.findViewById(R.id.tux_loading_view)
        return loadingView
    }
}
