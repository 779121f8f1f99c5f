/*
 * Hosts the nearby-cards strip on a POI detail page and exposes it as PoiDetailNearbyCardsAbility.
 * onViewCreated registers this assem with the fragment's ability host and configures the cards
 * container's chart source, scroll trigger and power list. It also sizes the header to a 4:3
 * screen-width box and sets up the recycler for horizontal NearbyCardCell items. Later,
 * showNearbyCard converts a PoiNearbyModel into card items using the tab scope's chart source and
 * sets them on the recycler's state, which needs onViewCreated to have found the recycler first.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby.cards

import ui.Ability2
import ui.AbilityInvokeHandler
import ui.AbilityLocator
import ui.BulletinRecyclerView
import ui.ChartSourceBuilder
import ui.ChartSourceInfo
import ui.FragmentFinder
import ui.FragmentTabResolver
import ui.FragmentUtils
import app.ui.HorizontalSpacingDecoration
import ui.NearbyCardsContainer
import ui.PageNameResolver
import ui.SceneUtils
import ui.ScreenSizeUtils
import ui.ScrollAction
import ui.ViewUtils

import listeners.ScrollListener

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.poi.detail.nearby.PoiNearbyModel

import java.lang.reflect.Proxy

import online.lihon.tiktok.R

class PoiNearbyCardsAssem : UISlotAssem(), PoiDetailNearbyCardsAbility {

    var recyclerView: BulletinRecyclerView? = null
    /**
     * Last model passed to showNearbyCard, including null.
     */
    var nearbyModel: PoiNearbyModel? = null
    var scrollOffset: Int = 0

    override fun ur(): Int {
        return R.layout.e9u
    }

    override fun onViewCreated(view: android.view.View) {
        super.onViewCreated(view)

        // Register ability
        FragmentFinder.findFragment(this)?.let { fragment ->
            val host = FragmentUtils.getAbilityHost(fragment, null)
            // When no ability is registered for this interface yet, this assem is registered
            // directly.
            val existing = AbilityLocator.locate(
                host,
                PoiDetailNearbyCardsAbility::class.java,
                null
            )
            if (existing == null) {
                AbilityLocator.register(
                    host,
                    this,
                    PoiDetailNearbyCardsAbility::class.java,
                    null,
                    null
                )
            } else {
                // Proxy.getInvocationHandler throws IllegalArgumentException for a non-proxy
                // object. A plain earlier registration therefore reaches the catch just as a proxy
                // with a foreign handler does.
                try {
                    val handler = Proxy.getInvocationHandler(existing)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (handler as AbilityInvokeHandler<Ability2>).targets.add(this)
                } catch (e: IllegalArgumentException) {
                    // Wrap in proxy
                    val handler2 = AbilityInvokeHandler<Ability2>()
                    // The new proxy fans calls out to both this assem and the earlier registrant,
                    // and it replaces the registration under the same interface.
                    handler2.targets.add(this)
                    handler2.targets.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        PoiDetailNearbyCardsAbility::class.java.classLoader,
                        arrayOf(PoiDetailNearbyCardsAbility::class.java),
                        handler2
                    ) as PoiDetailNearbyCardsAbility
                    AbilityLocator.register(
                        host,
                        proxy,
                        PoiDetailNearbyCardsAbility::class.java,
                        null,
                        null
                    )
                }
            }
        }

        recyclerView = view.findViewById(R.id.sn9)

        val listView = view.findViewById<NearbyCardsContainer>(R.id.dol)
        listView.chartSource = ChartSourceBuilder.build(
            PageNameResolver.resolve(FragmentFinder.findFragment(this))
        )
        recyclerView?.let { listView.setPowerList(it) }
        // The scroll trigger is a tenth of the screen width; for example, 108 px on a 1080 px
        // screen.
        listView.setTriggerLength(SceneUtils.screenWidth(listView.getContext()) / 10)
        listView.setScrollAction(ScrollAction(this, listView))

        // Set header height
        val header = view.findViewById<View>(R.id.k26)
        if (header != null) {
            context?.let {
                val maxValuePlaceholder = NearbyCardCell.MAX_VALUE_PLACEHOLDER
                // The header height matches the cell cover's 4:3 ratio, e.g. 810 px for a 1080 px
                // wide screen. It is only applied when positive.
                val height = ScreenSizeUtils.width(it) * 3 / 4
                if (height > 0) {
                    var params: ViewGroup.LayoutParams? = null
                    val lp = header.layoutParams
                    if (lp != null) {
                        lp.height = height
                        params = lp
                    }
                    ViewUtils.setLayoutParams(header, params)
                }
            }
        }

        // Setup recycler
        recyclerView?.let { rv ->
            rv.registerCell(NearbyCardCell::class.java)
            // 0 is the value of the horizontal orientation constant, so cards scroll sideways.
            rv.setOrientation(0) // LinearLayout.HORIZONTAL
            rv.addItemDecoration(HorizontalSpacingDecoration(this, 10))
            rv.addOnScrollListener(ScrollListener(this, 18))
        }
    }

    /**
     * Resolves the fragment's tab host and reads its scope value. The result is null if any step
     * is missing.
     */
    fun chartSourceInfo(): ChartSourceInfo? {
        val fragment = FragmentFinder.findFragment(this)
        val host = fragment?.let { FragmentTabResolver.resolve(it) }
        return host?.createScope()?.value as ChartSourceInfo?
    }

    override fun showNearbyCard(model: PoiNearbyModel?) {
        nearbyModel = model
        // The model is stored before the null check, so a null call clears nearbyModel but leaves
        // the existing cards in place.
        model ?: return
        val info = chartSourceInfo()
        model.toNearbyCards(info?.source)?.let { cards ->
            recyclerView?.state?.setItems(cards, null)
        }
    }
}
