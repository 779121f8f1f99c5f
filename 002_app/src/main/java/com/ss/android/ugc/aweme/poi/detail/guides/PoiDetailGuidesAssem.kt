/*
 * Shows a titled, horizontal list of guides for a place detail page and keeps a view model in step
 * with the page. bindData pushes the server data into the view model's state. onViewCreated wires
 * the views to state selectors, so the title text and the list's visibility follow that state. The
 * view model's poiId and groupId are copied from uiData when the view is created, and again
 * whenever the host fires a PoiDetailDataUpdateAbility update. This class hooks that update by
 * joining whatever ability is already registered.
 */
package com.ss.android.ugc.aweme.poi.detail.guides

import shared.Ability
import shared.AbilityHosts
import shared.AbilityInvokeHandler
import shared.AbilityLocator
import shared.AssemFragments
import shared.AssemSubscriptions
import shared.AssemViewModels
import shared.ConstraintLayoutParams
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.GuideLayoutFlag
import shared.GuidesListSelector
import shared.GuidesStateInitializer
import shared.GuidesTitleSelector
import shared.PoiDetailParams
import app.ui.PowerListView
import shared.SpacingItemDecoration
import shared.VMFactories
import shared.ViewUtils

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.PoiDetailDataUpdateAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

class PoiDetailGuidesAssem : PoiDetailBaseAssem<PoiDetailApi.PoiGuidesBasicData>() {

    var guideTitleView: TuxTextView? = null
    var guideRecyclerView: PowerListView? = null

    val vm: PoiDetailGuidesVM by run {
        val vmClass = PoiDetailGuidesVM::class
        AssemViewModels.create(
            this,
            AssemViewModels.keyOf(this, vmClass),
            DefaultVMScope,
            VMFactories.DEFAULT,
            { vmClass.java.name },
            GuidesStateInitializer,
            null,
            true
        )
    }

    override fun needsDividerWrapper() = false

    /**
     * Only data that reports hasGuidesBasicData reaches the state. Null or empty data resets
     * basicData to null, so the selectors stop showing earlier guides.
     */
    override fun bindData(data: PoiDetailApi.PoiGuidesBasicData?) {
        super.bindData(data)
        val model = vm
        if (data != null && data.hasGuidesBasicData()) {
            model.setState {
                copy(basicData = data)
            }
            return
        }
        model.setState {
            copy(basicData = null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        guideTitleView = view.findViewById(R.id.jy9)
        guideRecyclerView = view.findViewById(R.id.jy8)

        // The 24dp top margin applies only when the flag equals exactly 2. Any other value keeps
        // the layout's own margin.
        if (GuideLayoutFlag.setting.value == 2) {
            val params = guideTitleView?.layoutParams as? ConstraintLayoutParams
            params?.topMargin = DimenUtils.roundToPx(DpConverter.dp(24))
            guideTitleView?.let { ViewUtils.setLayoutParams(it, params) }
        }

        guideRecyclerView?.run {
            setLifecycleOwner(this@PoiDetailGuidesAssem)
            registerCell(PoiDetailGuidesCell::class.java)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            // The dp values become whole pixels first: at density 3, 12dp is 36px and 16dp is
            // 48px.
            addItemDecoration(
                SpacingItemDecoration(
                    DimenUtils.roundToPx(DpConverter.dp(12)),
                    DimenUtils.roundToPx(DpConverter.dp(16)),
                    DimenUtils.roundToPx(DpConverter.dp(16))
                )
            )
        }

        // uiData must be a PoiDetailParams. Any other type fails this cast with ClassCastException
        // before the subscriptions and the ability hook are set up.
        vm.poiId = (uiData as PoiDetailParams).poiId
        vm.groupId = (uiData as PoiDetailParams).groupId

        AssemSubscriptions.selectSubscribe(this, vm, GuidesTitleSelector, subscriber = { title: String? ->
            guideTitleView?.text = title
        })
        // A null or empty list hides the list with GONE, so it takes no space. One or more guides
        // show it.
        AssemSubscriptions.selectSubscribe(this, vm, GuidesListSelector, subscriber = { guides: List<PoiDetailApi.PoiGuide>? ->
            guideRecyclerView?.visibility = if (guides.isNullOrEmpty()) View.GONE else View.VISIBLE
        })

        // With no host fragment, no update hook is registered, and the ids are set only once,
        // above.
        val fragment = AssemFragments.findFragment(this)
        if (fragment != null) {
            val abilityHost = AbilityHosts.of(fragment, null)
            val listener = object : PoiDetailDataUpdateAbility {
                override fun onPoiDetailDataUpdate() {
                    vm.poiId = (uiData as PoiDetailParams).poiId
                    vm.groupId = (uiData as PoiDetailParams).groupId
                }
            }
            // An ability already registered for this type is kept rather than dropped, so its own
            // update handling still runs alongside this listener.
            val abilityProxy = AbilityLocator.locate(abilityHost, PoiDetailDataUpdateAbility::class.java, null)
            if (abilityProxy != null) {
                try {
                    // getInvocationHandler throws IllegalArgumentException when abilityProxy is
                    // not a Proxy instance. The explicit throw below sends proxies with any other
                    // handler to the same catch.
                    val handler = Proxy.getInvocationHandler(abilityProxy)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val invokeHandler = handler as AbilityInvokeHandler<Ability>
                    // Adding to the existing handler's listeners is enough, because the proxy
                    // already registered then forwards updates here too.
                    invokeHandler.listeners.add(listener)
                    return
                } catch (e: IllegalArgumentException) {
                    // The fallback builds a fresh proxy whose handler fans each call out to both
                    // this listener and the earlier ability. That proxy is registered for the same
                    // type.
                    val invokeHandler = AbilityInvokeHandler<Ability>()
                    invokeHandler.listeners.add(listener)
                    // 原abilityProxy要维持调用
                    invokeHandler.listeners.add(abilityProxy)
                    val proxy = Proxy.newProxyInstance(
                        PoiDetailDataUpdateAbility::class.java.classLoader,
                        arrayOf(PoiDetailDataUpdateAbility::class.java),
                        invokeHandler
                    ) as PoiDetailDataUpdateAbility
                    AbilityLocator.register(abilityHost, proxy, PoiDetailDataUpdateAbility::class.java, null, null)
                    return
                }
            }
            // When no ability exists yet, the listener itself is registered.
            AbilityLocator.register(abilityHost, listener, PoiDetailDataUpdateAbility::class.java, null, null)
        }
    }

    override fun getLayoutId() = R.layout.e9i

}
