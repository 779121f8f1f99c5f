package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.listener.BulletinListUpdateAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListPageStatusViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import common.AbilityBinder
import common.AbilityHost
import app.ui.AbilityHost2
import common.AbilityLocator
import common.AssemAbilities
import common.AssemConfig
import common.AssemLazyValue
import common.AssemLifecycleHook
import common.AssemOwner
import common.AssemVMLazies
import common.AssemVMOptions
import common.BoardParamKey
import common.BulletinBoardParam
import common.CombineTransform
import common.CombinedEventsSetting
import common.CombinedFlow
import common.CoroutineLauncher
import common.EventSubscriptions
import common.FlowBuilders
import common.FlowCollectTask
import common.ListCombinedProperty
import common.ListDefaultState
import common.ListRefreshProperty
import app.ui.LoadingView8
import common.PageStatusAsyncProperty
import common.PageStatusDefaultState
import common.ProfileAsyncProperty
import common.ProfileCombinedProperty
import common.ProfileEventProperty
import common.ProfileExtraProperty
import common.ProfileRefreshProperty
import common.PublishAsyncProperty
import common.PublishDefaultState
import common.PublishResultProperty
import common.ScopeOwners
import common.ScopeViewModelLazy
import common.StatusView
import common.SubscriptionConfigs
import common.VMFactoryProducers
import common.VMKeyFactory
import common.VMStoreOwnerProducer
import common.ViewModelEventProducer
import app.ui.ViewModelFactoryCache
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS230S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import lambdas.ObjectLambda
import online.lihon.tiktok.R

class BulletinPageLoadStatusAssem : UIContentAssem(), AssemConfig, AbilityBinder {
    var pageViewCache: LoadingView8? = null
    var statusViewCache: StatusView? = null
    var contentLayoutCache: LinearLayout? = null
    var viewModelFactoryCache: ViewModelFactoryCache? = null
    var abilityHost: AbilityHost? = null
    var parentScopeAbility: AbilityHost2? = null

    val pageViewModel: BulletinListPageStatusViewModel by BulletinListPageStatusViewModel::class.let { viewModelClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.keyFor(this, viewModelClass),
            VMStoreOwnerProducer.DEFAULT,
            VMFactoryProducers.DEFAULT,
            ObjectLambda(viewModelClass, 115),
            PageStatusDefaultState.INSTANCE,
            null,
            true
        )
    }

    val bulletinParamLazy = AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    val profileViewModelLazy = ScopeViewModelLazy(
        BulletinProfileViewModel::class,
        AwS518S0100000_15_I1(this, 320),
        VMKeyFactory(),
        AssemVMLazies.storeOwnerOf(this),
        ScopeOwners.of(this),
        AFwS177S0000000_15_I1.`get$arr$`(131),
        AwS518S0100000_15_I1(this as AssemOwner, 322),
        AssemVMOptions(this, true, true),
        AssemLifecycleHook(this)
    )

    val listViewModel: BulletinListViewModel by BulletinListViewModel::class.let { viewModelClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.keyFor(this, viewModelClass),
            VMStoreOwnerProducer.DEFAULT,
            VMFactoryProducers.DEFAULT,
            ObjectLambda(viewModelClass, 116),
            ListDefaultState.INSTANCE,
            null,
            true
        )
    }

    private val publishVm: BulletinPublishViewModel by BulletinPublishViewModel::class.let { viewModelClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.keyFor(this, viewModelClass),
            VMStoreOwnerProducer.DEFAULT,
            VMFactoryProducers.DEFAULT,
            ObjectLambda(viewModelClass, 117),
            PublishDefaultState.INSTANCE,
            null,
            true
        )
    }

    val bulletinParam: BulletinBoardParam?
        get() = bulletinParamLazy.value as BulletinBoardParam?

    override fun onParentSet() {
        super.onParentSet()
        AssemAbilities.bindToScope(
            this,
            BulletinFragmentScope::class.java,
            listViewModel,
            BulletinListUpdateAbility::class.java,
            this,
            null
        )
    }


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        pageViewModel.asyncSubscribe(
            PageStatusAsyncProperty.INSTANCE,
            this,
            SubscriptionConfigs.defaultConfig(),
            AwS549S0100000_15_I1(this, 223),
            AwS518S0100000_15_I1(this, 325),
            AwS549S0100000_15_I1(this, 212)
        )

        EventSubscriptions.subscribe(
            this,
            profileViewModel,
            ProfileEventProperty.INSTANCE,
            null,
            AwS580S0100000_15_I1(this, 52),
            6
        )

        // Subscribe publish status changes
        publishVm.asyncSubscribe(
            PublishAsyncProperty.INSTANCE,
            this,
            SubscriptionConfigs.defaultConfig(),
            AwS549S0100000_15_I1(this, 215),
            AwS518S0100000_15_I1(this, 319),
            AwS549S0100000_15_I1(this, 213)
        )

        profileViewModel.asyncSubscribe(
            ProfileAsyncProperty.INSTANCE,
            this,
            SubscriptionConfigs.defaultConfig(),
            AwS549S0100000_15_I1(this, 214),
            AwS518S0100000_15_I1(this, 318),
            AwS549S0100000_15_I1(this, 216)
        )

        if (CombinedEventsSetting.isEnabled()) {
            // Profile and list events are merged into one flow collected on the lifecycle scope
            val profileVm = profileViewModel
            val listVm = listViewModel
            val transform = AFwS230S0000000_15_I1.`get$arr$`(11)
            val profileEvents = FlowBuilders.create(
                ViewModelEventProducer(profileVm, ProfileCombinedProperty.INSTANCE, this, null)
            )
            val listEvents = FlowBuilders.create(
                ViewModelEventProducer(listVm, ListCombinedProperty.INSTANCE, this, null)
            )
            val combinedEvents = CombinedFlow(profileEvents, listEvents, CombineTransform(transform))
            val collector = AwS549S0100000_15_I1(this, 217)
            CoroutineLauncher.launch(
                lifecycleScope,
                null,
                null,
                FlowCollectTask(this, combinedEvents, collector, null),
                3
            )
        } else {
            profileViewModel.asyncSubscribe(
                ProfileRefreshProperty.INSTANCE,
                this,
                onError = AwS549S0100000_15_I1(this, 218),
                onLoading = AwS518S0100000_15_I1(this, 321),
                onSuccess = AwS549S0100000_15_I1(this, 219)
            )

            listViewModel.asyncSubscribe(
                ListRefreshProperty.INSTANCE,
                this,
                onError = AwS549S0100000_15_I1(this, 220),
                onLoading = AwS518S0100000_15_I1(this, 323),
                onSuccess = AwS549S0100000_15_I1(this, 221)
            )
        }


        profileViewModel.asyncSubscribe(
            ProfileExtraProperty.INSTANCE,
            onError = AwS549S0100000_15_I1(this, 222),
            onLoading = AwS518S0100000_15_I1(this, 324),
            onSuccess = AwS549S0100000_15_I1(this, 224)
        )

        publishVm.asyncSubscribe(
            PublishResultProperty.INSTANCE,
            this,
            SubscriptionConfigs.defaultConfig(),
            AwS549S0100000_15_I1(this, 225)
        )
    }

    val profileViewModel: BulletinProfileViewModel
        get() = profileViewModelLazy.value as BulletinProfileViewModel

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // The factory is created once; the lock keeps concurrent callers from building two
        return viewModelFactoryCache ?: synchronized(this) {
            viewModelFactoryCache ?: ViewModelFactoryCache(
                arrayOf<Any>(
                    BulletinListViewModel::class.java,
                    ObjectLambda(this, 455),
                    BulletinPublishViewModel::class.java,
                    ObjectLambda(this, 454)
                ),
                defaultFactory
            ).also { viewModelFactoryCache = it }
        }
    }

    override fun checkParentScope() {
        AbilityLocator.checkParentScope(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun bindAbilities(host: AbilityHost) {
        AbilityLocator.scopeAbilities(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            .bindAbility(listViewModel, BulletinListUpdateAbility::class.java)
    }

    override fun unbindAbilities(host: AbilityHost) {
        AbilityLocator.scopeAbilities(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            .unbindAbility(listViewModel, BulletinListUpdateAbility::class.java)
    }

    fun getContentLayout(): LinearLayout? {
        var view: View? = contentLayoutCache
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.d6h)
            contentLayoutCache = view as LinearLayout?
        }
        return view as LinearLayout?
    }

    fun getPageView(): LoadingView8? {
        var view: View? = pageViewCache
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.d9d)
            pageViewCache = view as LoadingView8?
        }
        return view as LoadingView8?
    }

    fun getStatusView(): StatusView? {
        var view: View? = statusViewCache
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.dbp)
            statusViewCache = view as StatusView?
        }
        return view as StatusView?
    }

    fun getParentScopeAbility(): AbilityHost2? {
        var ability = parentScopeAbility
        if (ability == null) {
            var host = abilityHost
            if (host == null) {
                host = AbilityLocator.abilityHostOf(this)
                abilityHost = host
            }
            ability = AbilityLocator.findScopeAbility(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            parentScopeAbility = ability
        }
        return ability
    }
}
