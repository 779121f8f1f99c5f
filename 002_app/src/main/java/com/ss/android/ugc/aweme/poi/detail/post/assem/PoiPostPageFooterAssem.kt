/*
 * Sets up the footer slot of the POI post page from the page's shared hierarchy data. When that
 * data is present, onViewCreated packs the POI id, collected flag, name, address and entry
 * parameters into a CollectHierarchy and binds it to this assem's lifecycle. It then registers an
 * IPoiPostPageFooterAbility in the host fragment's ability scope whose add and remove calls update
 * the favorite view. If an ability is already registered there, the new one joins it in a single
 * handler's target list instead of replacing it.
 */
package com.ss.android.ugc.aweme.poi.detail.post.assem

import android.view.View
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemHosts
import app.ui.CollectHierarchy
import app.ui.CollectSource
import app.ui.FavoriteViewUpdater
import app.ui.HierarchyDataHolder
import app.ui.HierarchyDataKey
import app.ui.LifecycleBinder
import app.ui.PoiPostPageHierarchyData
import com.bytedance.assem.arch.view.UISlotAssem
import java.lang.reflect.Proxy
import java.util.LinkedHashMap
import online.lihon.tiktok.R

class PoiPostPageFooterAssem : UISlotAssem() {

    /**
     * Holder keyed by this assem and PoiPostPageHierarchyData; its value is read once in
     * onViewCreated, and a null value or null data skips the whole collect setup while the ability
     * registration below still runs.
     */
    @JvmField
    val hierarchyData = HierarchyDataHolder<PoiPostPageHierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, PoiPostPageHierarchyData::class.java, "PoiPostPageHierarchyData"),
    )

    override fun ur(): Int = R.layout.ebv

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        hierarchyData.value?.data?.let { data ->
            val poiId = data.poiId
            // A missing detail response counts as not collected, and name, address and collectInfo
            // stay null in that case.
            val isCollected = data.poiDetailResponse?.isCollected ?: false
            val poiName = data.poiDetailResponse?.name
            val address = data.poiDetailResponse?.address
            val params = data.poiDetailParams
            val initialEnterFrom = params?.initialEnterFrom
            val initialEnterMethod = params?.initialEnterMethod
            val initialPoiFromGroupId = params?.initialPoiFromGroupId
            val collectInfos = data.poiDetailResponse?.collectInfo

            // Positional arguments: only the "bottom_operate_btn" tag, the three initial entry
            // values and collectInfo carry page data; the two maps start empty and every other
            // slot is null or 0.
            val chdParams = CollectSource(
                null, "bottom_operate_btn", null, 0, null, null, null, null,
                initialEnterFrom, initialEnterMethod, initialPoiFromGroupId, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                collectInfos, LinkedHashMap<String, String>(), null,
                null, null, null, LinkedHashMap<String, String>(),
            )

            val source = CollectHierarchy(
                poiId = poiId,
                isCollected = isCollected,
                poiName = poiName,
                poiAddress = address,
                channelCode = chdParams,
            )

            // The binder is given a provider lambda rather than the object, and it always returns
            // the same CollectHierarchy built above.
            LifecycleBinder.bindLifecycle(this) { source }
        }

        // Without a host fragment there is no scope to register in, so no footer ability is
        // published.
        val fragment = AssemHosts.fragmentOf(this)
        if (fragment != null) {
            val scope = AbilityScopes.ofFragment(fragment, null)
            // Both methods pass this assem's LJJIZ() to FavoriteViewUpdater, so the ability acts
            // on this assem's own view rather than on anything the caller supplies.
            val ability = object : IPoiPostPageFooterAbility {
                override fun addToFavorites() {
                    FavoriteViewUpdater.onAdded(this@PoiPostPageFooterAssem.LJJIZ())
                }

                override fun removeFromFavorites() {
                    FavoriteViewUpdater.onRemoved(this@PoiPostPageFooterAssem.LJJIZ())
                }
            }
            val existing = AbilityLocator.find(scope, IPoiPostPageFooterAbility::class.java, null)
            if (existing != null) {
                // an ability is already registered: chain into its proxy, or wrap both in a new one
                try {
                    // getInvocationHandler throws IllegalArgumentException when the existing
                    // object is not a proxy; the explicit throw below treats a proxy with any
                    // other handler type the same way, so both cases end in the catch.
                    val handler = Proxy.getInvocationHandler(existing)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (handler as AbilityInvokeHandler<IPoiPostPageFooterAbility>).targets.add(ability)
                    return
                } catch (e: IllegalArgumentException) {
                    val classLoader = IPoiPostPageFooterAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(IPoiPostPageFooterAbility::class.java)
                    // The new handler lists this assem's ability first and the existing one
                    // second, and the proxy built on it is registered for the interface in the
                    // same scope.
                    val handler = AbilityInvokeHandler<IPoiPostPageFooterAbility>()
                    handler.targets.add(ability)
                    handler.targets.add(existing)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler)
                    AbilityLocator.register(
                        scope,
                        proxy as IPoiPostPageFooterAbility,
                        IPoiPostPageFooterAbility::class.java,
                        null,
                        null,
                    )
                    return
                }
            }
            AbilityLocator.register(scope, ability, IPoiPostPageFooterAbility::class.java, null, null)
        }
    }
}
