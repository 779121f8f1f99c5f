/*
 * Shows a POI's recommended dishes as a text-only list with a title, with its data held in
 * PoiRecommendDishesVM. bindData pushes the bound group's dishes into the view model state.
 * onViewCreated sets up the list and subscribes to that state, so the list items and the title's
 * visibility follow it. Clicks arrive through openDishDetail, which either refreshes the selected
 * dish in state or records the click and sends tracking; exposure tracking runs whenever the list
 * stops scrolling. Between onCreate and onDestroy the assem is registered as
 * IRecommendDishesNoPicAbility in its fragment's scope, and it hooks a callback into the
 * data-update ability that clears groupInfo so the next bind applies the data again.
 */
package com.ss.android.ugc.aweme.poi.detail.dishes

import app.ui.AbilityInvokeHandler
import app.ui.AbilityManager
import app.ui.AbilityScopes
import app.ui.AssemUtils
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.DishDetailExperiment
import app.ui.DishErrorEvent
import app.ui.DishItemDecoration
import app.ui.DishLoadEvent
import app.ui.DishPageEvent
import app.ui.DishScrollListener
import app.ui.DishStateProvider
import app.ui.EventSender
import app.ui.FeatureFlags
import app.ui.LogIdHelper
import app.ui.PoiLogHelper
import app.ui.PoiTracker
import app.ui.PowerLayoutManager
import app.ui.PowerListView
import app.ui.SubscribeHelper

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.PoiDetailDataUpdateAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi.PoiRecommendDishesGroupInfo
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi.RecommendedDish
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

class PoiRecommendDishesNoPicAssem : PoiDetailBaseAssem<BaseComponentData>(), IRecommendDishesNoPicAbility {
    /**
     * Fixed at construction, so getPageFinder takes the same branch for this assem's whole
     * lifetime, and it also decides whether pageFinderLazy is created at all.
     */
    private val featureFlag = FeatureFlags.LOWEST
    private var titleView: TuxTextView? = null
    private var recyclerView: PowerListView? = null
    /**
     * Last bound group. bindData compares incoming data with it to skip rebinding an equal group,
     * and DataUpdateCallback resets it to null.
     */
    private var groupInfo: PoiRecommendDishesGroupInfo? = null

    /**
     * Delegates to whatever AssemVMFactory.create returns, keyed by defaultKey for this assem and
     * the PoiRecommendDishesVM class.
     */
    val dishesVM: PoiRecommendDishesVM by run {
        val vmClass = PoiRecommendDishesVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            AssemVMScope,
            AssemVMDefaults,
            { vmClass.java.name },
            DishStateProvider,
            null,
            true
        )
    }

    /**
     * Two caches for the same PageFinder: pageFinderLazy exists only when featureFlag < 0, and
     * otherwise this field is filled on first use.
     */
    private var pageFinder: PageFinder? = null
    private val pageFinderLazy: kotlin.Lazy<PageFinder>? = if (featureFlag < 0) {
        lazy {
            PageFinder.via(AssemUtils.findFragment(this))
        }
    } else {
        null
    }

    /**
     * Returning true means this assem does its own exposure tracking, through onContentShown and
     * onDishShown.
     */
    override fun handlesExposure(): Boolean {
        return true
    }

    /**
     * With the experiment on and a selected value in aiLivePhotoApi, a click only refreshes the
     * list entry whose id matches the selected dish; if the ids differ, nothing happens. With the
     * experiment on but no selection, the click is reported directly. With the experiment off, the
     * report runs in the EventSender callback for the recommended-dish event.
     */
    override fun openDishDetail(dish: RecommendedDish) {
        if (DishDetailExperiment.isEnabled()) {
            val selected = dishesVM.getState_2().aiLivePhotoApi
            if (selected != null && selected.value != null) {
                val selectedDishId = (dishesVM.getState_2().aiLivePhotoApi?.value as RecommendedDish?)?.dishId
                if (selectedDishId == dish.dishId) {
                    val vm = dishesVM
                    // updateDish returns a new list, so the state receives a fresh list holding
                    // the clicked instance.
                    vm.setState { copy(dishes = vm.updateDish(dish.dishId) { dish }) }
                }
                return
            }
            reportDishClick(dish)
            return
        }
        EventSender.sendEvent(
            AssemUtils.findFragment(this),
            "poi_detail_recommended_dish_detail",
            "",
            null
        ) {
            reportDishClick(dish)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e_0
    }

    /**
     * Resolves the PageFinder from the fragment at most once per assem, through whichever cache
     * featureFlag selects.
     */
    fun getPageFinder(): PageFinder? {
        return if (featureFlag < 0) {
            pageFinderLazy?.value
        } else {
            if (pageFinder == null) {
                pageFinder = PageFinder.via(AssemUtils.findFragment(this))
            }
            pageFinder
        }
    }

    fun reportDishClick(dish: RecommendedDish) {
        // The view model receives a copy, so the state list holds a separate instance from the one
        // passed in.
        dishesVM.recordDishClick(dish.copy())
        // userLiked only picks which tracking call runs; both calls get the same arguments,
        // including a new empty map.
        if (dish.userLiked) {
            PoiTracker.trackDishDetail(pageParams.poiId, detailResponse?.collectInfo, "dishes", false, dish.dishId, LinkedHashMap(), getPageFinder())
        } else {
            PoiTracker.trackDishDetailNoCollect(pageParams.poiId, detailResponse?.collectInfo, "dishes", false, dish.dishId, LinkedHashMap(), getPageFinder())
        }
    }

    override fun onDishShown(dishId: String) {
        // Exposure for a single dish. It is called for each dish id from onContentShown and can
        // also be called from outside through the ability.
        PoiTracker.trackDishItemShow(getPageFinder(), AbilityManager.scopeOf(this), pageParams.poiId, detailResponse?.collectInfo, "dishes", dishId, false)
    }

    override fun onContentShown() {
        // Returns early when isContentVisible() already reports true. Otherwise it logs with the
        // log id (or an empty string if there is none), queues per-dish exposure for every dish
        // with a non-null id, and tracks the section show.
        if (isContentVisible()) return
        PoiLogHelper.log(this, LogIdHelper.getLogId(this) ?: "", null, 10)
        runOnShow {
            dishesVM.getState_2().dishes?.forEach { dish -> dish.dishId?.let { onDishShown(it) } }
        }
        PoiTracker.trackDishShow(pageParams.poiId, detailResponse?.collectInfo, "dishes", false, AbilityManager.scopeOf(this), getPageFinder())
    }

    override fun bindData(data: BaseComponentData) {
        // The cast throws ClassCastException for any other BaseComponentData type.
        data as PoiRecommendDishesGroupInfo
        super.bindData(data)
        // Binding an equal group again does nothing. A missing group, or one without dishes, sets
        // the state list to null, which the list subscription shows as no items.
        if (groupInfo != data) {
            groupInfo = data
            val info = groupInfo
            if (info == null || !info.hasRecommendDishes()) {
                dishesVM.setState { copy(dishes = null) }
                return
            }
            dishesVM.setState { copy(dishes = info.recommendDishes) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AssemUtils.findFragment(this)?.let {
            // Registers only when a fragment is found; onDestroy unregisters from the same kind of
            // scope.
            AbilityManager.register(AbilityScopes.of(it, null), this, IRecommendDishesNoPicAbility::class.java, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AssemUtils.findFragment(this)?.let {
            AbilityManager.unregister(AbilityScopes.of(it, null), IRecommendDishesNoPicAbility::class.java, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleView = view.findViewById(R.id.tv_title)
        val listView = view.findViewById<PowerListView>(R.id.sn9)
        recyclerView = listView
        listView?.registerCells(RecommendDishesNoPicCell::class.java)
        recyclerView?.let { it.layoutManager = PowerLayoutManager(it) }
        // Removing the item animator makes setItems replacements show without animation.
        recyclerView?.itemAnimator = null
        recyclerView?.addItemDecoration(DishItemDecoration())
        recyclerView?.let {
            it.featureEnabledCache.addScrollCallback(DishScrollListener(this))
        }
        // Each time scrolling settles to idle, exposure tracking runs again through
        // onContentShown.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onContentShown()
                }
            }
        })
        // Three subscriptions drive the UI: the dish list sets the items (null becomes empty), the
        // loaded flag shows or hides the title, and an error event clears the list.
        SubscribeHelper.selectSubscribe(this, dishesVM, DishPageEvent, null, { dishes: List<RecommendedDish>? ->
            recyclerView?.setItems(dishes.orEmpty())
        }, 6)
        SubscribeHelper.selectSubscribe(this, dishesVM, DishLoadEvent, null, { loaded: Boolean ->
            titleView?.visibility = if (loaded) View.VISIBLE else View.GONE
        }, 6)
        SubscribeHelper.selectSubscribe(this, dishesVM, DishErrorEvent, null, { _: Any? ->
            recyclerView?.setItems(emptyList())
        }, 6)
        // Copies the page's poiId into state only when it is non-null.
        pageParams.poiId?.let { poiId -> dishesVM.setState { copy(poiId = poiId) } }

        AssemUtils.findFragment(this)?.let {
            val scope = AbilityScopes.of(it, null)
            val abilityCallback = DataUpdateCallback(this)
            val dataUpdateAbility = AbilityManager.get(scope, PoiDetailDataUpdateAbility::class.java, null)
            if (dataUpdateAbility != null) {
                // Join the existing ability proxy; if the registered ability is not such a proxy,
                // wrap it together with this callback in a new one.
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException when the object
                    // is not a proxy, so both a non-proxy ability and a proxy with another handler
                    // type end up in the catch.
                    val invocationHandler = Proxy.getInvocationHandler(dataUpdateAbility)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val handlers = (invocationHandler as AbilityInvokeHandler<PoiDetailDataUpdateAbility>).handlers
                    // Appends this callback to the existing handler's list and keeps the already
                    // registered proxy as it is.
                    handlers.add(abilityCallback)
                    return
                } catch (e: IllegalArgumentException) {
                    // The new handler holds this callback first and the previously registered
                    // ability second; the proxy built on it is then registered under the same
                    // interface.
                    val handler = AbilityInvokeHandler<PoiDetailDataUpdateAbility>()
                    handler.handlers.add(abilityCallback)
                    handler.handlers.add(dataUpdateAbility)
                    val dataUpdateAbilityProxy = Proxy.newProxyInstance(
                        PoiDetailDataUpdateAbility::class.java.classLoader,
                        arrayOf(PoiDetailDataUpdateAbility::class.java),
                        handler
                    ) as PoiDetailDataUpdateAbility
                    AbilityManager.register(scope, dataUpdateAbilityProxy, PoiDetailDataUpdateAbility::class.java, null, null)
                    return
                }
            }
            // With no ability registered yet, the callback itself is registered.
            AbilityManager.register(scope, abilityCallback, PoiDetailDataUpdateAbility::class.java, null, null)
        }
    }

    private class DataUpdateCallback(private val cell: PoiRecommendDishesNoPicAssem) : PoiDetailDataUpdateAbility {
        /**
         * Clearing groupInfo makes the next bindData treat even an equal group as new and push its
         * dishes into state again.
         */
        override fun onPoiDetailDataUpdate(response: PoiListApi.PoiDetailResponse?) {
            cell.groupInfo = null
        }
    }
}
