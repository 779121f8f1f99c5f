package com.ss.android.ugc.aweme.inbox.bulletin.assem.poll

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.AbilityHost
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.AssemViewModelMarker
import app.ui.BulletinAction
import app.ui.BulletinPollVoteDetailData
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.HierarchyDataKey
import app.ui.HierarchyDataLazy
import app.ui.PollLoadAction
import app.ui.PollStateKey
import app.ui.PollTabStateKey
import app.ui.PollVoteDetailAbility
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeConfig
import app.ui.TabLayout
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailViewModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS610S0100000_15_I1
import online.lihon.tiktok.R

class PollVoteDetailSheetViewPagerAssem : UIContentAssem(), AbilityHost, AssemViewModelMarker {

    private var tabBar: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var tabBarCache: TabLayout? = null
    private var viewPagerCache: ViewPager? = null
    private var pendingPosition = 0

    private val mode = FeatureFlags.viewLookupMode

    private val hierarchyData = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, BulletinPollVoteDetailData::class.java, "BulletinPollVoteDetailCommonHierarchyData")
    )

    private val viewModelLazy = run {
        val factoryLambda = AwS518S0100000_15_I1(this, 457)
        val modelClass = BulletinPollVoteDetailViewModel::class
        val argsLambda = AFwS177S0000000_15_I1.`get$arr$`(179)
        val hostLambda = AwS518S0100000_15_I1(this as AssemHost, 454)
        val config = AssemConfig(this, true, true)
        val factory = ViewModelFactory(this)
        AssemViewModelLazy(
            modelClass,
            factoryLambda,
            AssemArgsProvider(),
            AssemVMFactory.ownerProviderOf(this),
            ViewModelOwnerProvider.of(this),
            argsLambda,
            hostLambda,
            config,
            factory
        )
    }

    // A negative mode resolves the views through these lazies instead of the cached lookups
    private val tabBarLazy: Lazy<*>? = if (mode < 0) lazy(AwS518S0100000_15_I1(this, 455)) else null

    private val viewPagerLazy: Lazy<*>? = if (mode < 0) lazy(AwS518S0100000_15_I1(this, 456)) else null

    private val pageViews: MutableList<View> = ArrayList()

    private val doublePadding = DimenUtils.roundToPx(DpConverter.dp(16)) * 2

    private val smallPadding = DimenUtils.roundToPx(DpConverter.dp(12))

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

    override fun unbindAbilities(host: ScopeProvider) {
        ScopeChecker.find(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            .unbindAbility(viewModelLazy.value, PollVoteDetailAbility::class.java)
    }

    fun getTabBar(): TabLayout? {
        if (mode < 0) {
            return tabBarLazy!!.value as TabLayout?
        }
        return tabBar ?: (tabBarCache ?: view?.findViewById<TabLayout>(R.id.d_w).also {
            tabBarCache = it
        }).also {
            tabBar = it
        }
    }

    override fun onCreate() {
        super.onCreate()

        val value = viewModelLazy.value as BulletinPollVoteDetailViewModel
        CoroutineLauncher.launch(value.assemVMScope, DispatcherProvider.BACKGROUND, null, PollLoadAction(value, null), 2)
    }

    override fun onDestroy() {
        super.onDestroy()

        val response = (viewModelLazy.value as BulletinPollVoteDetailViewModel).voteDetailResponse ?: return
        val options = response.options ?: return
        val pollItem = getHierarchyData()?.pollItem ?: return
        val poll = pollItem.poll
        val totalVoteCount = response.totalVoteCount
        val updatedItem = pollItem.copy(
            poll.copy(
                poll.title,
                poll.duration,
                options,
                poll.pollId,
                totalVoteCount,
                poll.resultViewable,
                poll.pollExpired
            )
        )
        getHierarchyData()?.listUpdateAbility?.updateItem(pollItem, updatedItem, BulletinAction.UPDATE)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val value = viewModelLazy.value as AssemViewModel
        val stateKey = PollStateKey.INSTANCE
        val tabStateKey = PollTabStateKey.INSTANCE
        val onChange = AwS610S0100000_15_I1(this, 18)
        selectSubscribe(value, stateKey, tabStateKey, SubscribeConfig.of(value.usedInReusedScene), null, onChange)
    }

    override fun bindAbilities(host: ScopeProvider) {
        ScopeChecker.find(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            .bindAbility(viewModelLazy.value, PollVoteDetailAbility::class.java)
    }

    fun getHierarchyData(): BulletinPollVoteDetailData? = hierarchyData.value as BulletinPollVoteDetailData?

    fun getViewPager(): ViewPager? {
        if (mode < 0) {
            return viewPagerLazy!!.value as ViewPager?
        }
        return viewPager ?: (viewPagerCache ?: view?.findViewById<ViewPager>(R.id.d_x).also {
            viewPagerCache = it
        }).also {
            viewPager = it
        }
    }
}
