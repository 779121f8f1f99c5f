package com.ss.android.ugc.aweme.relation.feed.v4

import app.ui.RecyclerAdapter
import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LogConfig
import app.ui.AppContext
import app.ui.DeviceConfigHelper
import app.ui.DimensionUtils
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ActivityScope
import app.ui.DensityUtils
import app.ui.FragmentFinder
import app.ui.RelationButtonBinder
import app.ui.RelationViewModelHolder
import app.ui.ViewModelFactory
import app.ui.AssemScopes
import app.ui.AssemEventBinder
import app.ui.ActivityTracker
import app.ui.RelationServiceHolder
import app.ui.ContextOwners
import app.ui.FeedUserData
import app.ui.CardCacheHelper
import app.ui.FullScreenCardConfig
import app.ui.CardAbilityConfig
import app.ui.LazyInitConfig
import app.ui.CardListShowEvent
import app.ui.GalleryScrollHelper
import app.ui.CardListPositionListener
import app.ui.CardListActivityListener
import app.ui.CardListAsyncSelector
import app.ui.CardCountStateAction
import app.ui.CardListEnabledSelector
import app.ui.CardListPageSelector
import app.ui.CardListPositionSelector
import app.ui.RecSwipeExperiment
import app.ui.CardListVmArgumentsAcceptor
import app.ui.DefaultCardAdapter
import app.ui.FullScreenCardAdapter
import app.ui.RecSwipeCardAdapter
import app.ui.PadCardHeightCalculator
import app.ui.CardLayoutConfig
import app.ui.CardEdgeEffectFactory
import app.ui.CardListAbility

import Y.AObjectS91S0100000_26_I1
import Y.AObserverS214S0100000_26_I1
import Y.AsS40S0100000_26_I1

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.userservice.api.IUserService

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

class RecSwipeCardListAssem : ReusedUIContentAssem<RecSwipeCardListAssem>() {
    var cardLayout: CardLayoutConfig? = null
    var cardAbility: CardListAbility? = null
    var isPad: Boolean? = null
    var heightCalculator: PadCardHeightCalculator? = null
    var layoutManager: RecSwipeGalleryLayoutManager? = null
    var adapter: RecSwipeCardAdapter? = null
    lateinit var pageName: String
    lateinit var filterTag: String
    var isFirstShow = false
    var resumedFlag = false
    var hasFooter = false
    var hasScrolled = false

    // A negative mode resolves the dependencies below through lazy values
    val lazyMode: Int = LazyInitConfig.mode
    val recyclerLazy: LazyValue<*> = LazyFactory.create(AwS529S0100000_26_I1(this, 749))
    val vmLazy: AssemVMLazy<RecSwipeViewModel>
    val layoutManagerLazy: LazyValue<*>?
    val padLazy: LazyValue<*>?
    val heightCalculatorLazy: LazyValue<*>?
    val activityListener: CardListActivityListener
    val cardLayoutLazy: LazyValue<*>?
    val cardAbilityLazy: LazyValue<*>?

    val vm: RecSwipeViewModel
        get() = vmLazy.value

    init {
        val vmClass = RecSwipeViewModel::class
        vmLazy = AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.resolveStoreOwner(this, vmClass),
            ActivityScope.INSTANCE,
            AssemLazyConfig.DEFAULT,
            AObjectS91S0100000_26_I1(vmClass, 157),
            CardListVmArgumentsAcceptor.INSTANCE,
            null,
            true
        )
        layoutManagerLazy = if (lazyMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(319)) else null
        padLazy = if (lazyMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(320)) else null
        heightCalculatorLazy = if (lazyMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(322)) else null
        activityListener = CardListActivityListener(this)
        cardLayoutLazy = if (lazyMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(321)) else null
        cardAbilityLazy = if (lazyMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 750)) else null
    }

    fun filterCards(cards: List<FeedUserData>): List<FeedUserData> {
        val filteredList = ArrayList<FeedUserData>()
        for (card in cards) {
            // resolves the view model before checking the card
            vm
            if (!CardCacheHelper.isShownInFeed(card, filterTag)) {
                filteredList.add(card)
            }
        }
        return filteredList
    }

    override fun I5() {
        resumedFlag = false
        if (isFirstShow && vm.hasMore) {
            isFirstShow = false
            val position = getLayoutManager().currentPosition + 1
            val itemAdapter: RecyclerAdapter? = adapter
            if (position < (itemAdapter?.itemCount ?: 0)) {
                getRecyclerView().smoothScrollToPosition(getLayoutManager().currentPosition + 1)
            }
        }
    }

    override fun LJJI() {
        ActivityTracker.unregister(activityListener)
        findCardAbility()?.release()
    }

    override fun onViewCreated(contentView: View) {
        val host = FragmentFinder.findHost(this)
        if (host != null) {
            ActivityTracker.register(host.hashCode(), activityListener)
        }

        if (FullScreenCardConfig.isEnabled()) {
            val layoutParams = LJJIZ().layoutParams
            layoutParams.height = FullScreenCardConfig.getCardHeight(getContext_2())
            ViewUtils.setLayoutParams(LJJIZ(), layoutParams)
        } else {
            val layoutParams = LJJIZ().layoutParams
            val calculatedHeight = DensityUtils.toPx(DimensionUtils.dp(320))
            val screenHeight = DeviceConfigHelper.getScreenSize(FragmentFinder.findHost(this), null).width - DensityUtils.toPx(DimensionUtils.dp(80))
            val finalHeight = (if (calculatedHeight > screenHeight) screenHeight else calculatedHeight).toFloat()
            val layoutConfig: CardLayoutConfig = if (lazyMode < 0) {
                cardLayoutLazy!!.value as CardLayoutConfig
            } else {
                cardLayout ?: CardLayoutConfig().also { cardLayout = it }
            }
            layoutParams.height = (finalHeight * layoutConfig.sliderScale).toInt()
            val pad: Boolean = if (lazyMode < 0) {
                padLazy!!.value as Boolean
            } else {
                isPad ?: (AppContext.INSTANCE.getService().getDeviceInfo().isPad() == 1).also { isPad = it }
            }
            if (pad) {
                val logLevel = LogConfig.level
                applyFooterHeight(layoutParams)
            }
            ViewUtils.setLayoutParams(LJJIZ(), layoutParams)
        }

        pageName = vm.sessionInfo
        filterTag = if (pageName == "homepage_hot") "no_fyp_feed" else "homepage_hot"

        RelationButtonBinder.bind(getRecyclerView(), RelationViewModelHolder.refCardListVM.value as ViewModelFactory)
        getLayoutManager().attachToRecyclerView(getRecyclerView())
        getLayoutManager().scrollHelper = GalleryScrollHelper()
        val cardAdapter: RecSwipeCardAdapter = if (FullScreenCardConfig.isEnabled()) {
            FullScreenCardAdapter(vm)
        } else {
            DefaultCardAdapter(vm)
        }
        cardAdapter.setShowFooter(false)
        getRecyclerView().adapter = cardAdapter
        adapter = cardAdapter
        getRecyclerView().edgeEffectFactory = CardEdgeEffectFactory()

        val cards: CopyOnWriteArrayList<FeedUserData> = CardCacheHelper.getCards(vm, pageName)
        adapter?.addData(cards)
        CardListShowEvent(pageName, cards.size).post(null)

        if (RecSwipeExperiment.enabled.value as Boolean) {
            val viewModel = vm
            val size = cards.size
            viewModel.withState(CardCountStateAction(size, 0, viewModel))
        }

        getLayoutManager().positionListener = CardListPositionListener(this)

        vm.asyncSubscribe(CardListAsyncSelector.INSTANCE, AssemScopes.mainThread(), null, null, AwS560S0100000_26_I1(this, 202))
        AssemEventBinder.selectSubscribe(this, vm, CardListPageSelector.INSTANCE, AssemScopes.mainThread(), AFwS241S0000000_26_I1.`get$arr$`(45), 4)
        AssemEventBinder.selectSubscribe(this, vm, CardListPositionSelector.INSTANCE, AssemScopes.mainThread(), AFwS241S0000000_26_I1.`get$arr$`(46), 4)
        getRecyclerView().addOnScrollListener(AsS40S0100000_26_I1(this, 6))
        AssemEventBinder.selectSubscribe(this, vm, CardListEnabledSelector.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(44), 6)

        val viewModel = vm
        val context = getContext_2()
        if (context != null) {
            val owner = ContextOwners.lifecycleOwnerOf(context)
            if (owner != null) {
                ServiceManager.get().getService(IUserService::class.java).getUserLiveData()
                    .observe(owner, AObserverS214S0100000_26_I1(viewModel, 68))
            }
        }

        findCardAbility()?.attach(getRecyclerView())
    }

    override fun sr() {
        resumedFlag = true
    }

    fun applyFooterHeight(layoutParams: ViewGroup.LayoutParams) {
        if (!FullScreenCardConfig.isEnabled()) {
            val context = getContext_2()
            if (context != null) {
                val calculator: PadCardHeightCalculator = if (lazyMode < 0) {
                    heightCalculatorLazy!!.value as PadCardHeightCalculator
                } else {
                    heightCalculator ?: PadCardHeightCalculator().also { heightCalculator = it }
                }
                layoutParams.height = calculator.calculateHeight(context)
            }
        }
    }

    fun getLayoutManager(): RecSwipeGalleryLayoutManager {
        if (lazyMode < 0) {
            return layoutManagerLazy!!.value as RecSwipeGalleryLayoutManager
        }
        var manager = layoutManager
        if (manager == null) {
            manager = RecSwipeGalleryLayoutManager()
            layoutManager = manager
        }
        return manager
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerLazy.value as RecyclerView
    }

    fun findCardAbility(): CardListAbility? {
        if (lazyMode < 0) {
            return cardAbilityLazy!!.value as CardListAbility?
        }
        var ability = cardAbility
        if (ability == null) {
            ability = RelationServiceHolder.INSTANCE.getCardService().createCardAbility(
                lifecycle,
                CardAbilityConfig("horizontal_big_card", null, "homepage_hot", null, false, null, null, null, 0, 33554422)
            )
            cardAbility = ability
        }
        return ability
    }
}
