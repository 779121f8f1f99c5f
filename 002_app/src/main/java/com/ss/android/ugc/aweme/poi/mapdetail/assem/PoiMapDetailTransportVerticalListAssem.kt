/*
 * Builds the transport vertical list. On view creation, it binds a skeleton cell and a transport
 * cell to the PowerListView, adds click animation to one view, and registers a list ability with
 * the page VM's ability host, merging with any implementation already there. It then subscribes to
 * pageVM through TransportListSelector. The ability reaches verticalList from outside, so scroll
 * and clear calls do nothing until onViewCreated has found the list.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import android.view.View
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AnimationHelper
import app.ui.AssemAbility
import app.ui.AssemVMFactory
import app.ui.AssemVMProviders
import app.ui.AssemVMScope
import app.ui.PowerListView
import app.ui.TransportListSelector
import app.ui.selectSubscribe
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.mapdetail.cell.PoiMapDetailTransportVerticalCell
import com.ss.android.ugc.aweme.poi.mapdetail.cell.PoiMapDetailTransportVerticalSkeletonCell
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailNavTabVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import java.lang.reflect.Proxy
import kotlin.jvm.internal.AwS590S0100000_25_I1
import online.lihon.tiktok.R

class PoiMapDetailTransportVerticalListAssem: UIContentAssem() {

    /**
     * Public so PoiMapDetailTransportAbilityImpl can scroll and clear it; it is null before
     * onViewCreated or when the id is not found.
     */
    var verticalList: PowerListView? = null

    private val pageVM: PoiMapDetailPageVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, PoiMapDetailPageVM::class),
        AssemVMScope.DEFAULT,
        AssemVMProviders.DEFAULT,
        { PoiMapDetailPageVM::class.java.name },
        { this },
        null,
        true
    )
    private val navTabVM: PoiMapDetailNavTabVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, PoiMapDetailNavTabVM::class),
        AssemVMScope.DEFAULT,
        AssemVMProviders.DEFAULT,
        { PoiMapDetailNavTabVM::class.java.name },
        { this },
        null,
        true
    )
    private val filterVM: PoiMapDetailFilterVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, PoiMapDetailFilterVM::class),
        AssemVMScope.DEFAULT,
        AssemVMProviders.DEFAULT,
        { PoiMapDetailFilterVM::class.java.name },
        { this },
        null,
        true
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        verticalList = view.findViewById<PowerListView>(R.id.vertical_list)
        // The skeleton cell is bound before the transport cell; both binds are skipped when the
        // list is absent.
        verticalList?.let { list ->
            list.bind(PoiMapDetailTransportVerticalSkeletonCell::class.java)

            verticalList?.bind(PoiMapDetailTransportVerticalCell::class.java)
        }

        AnimationHelper.animClick(view.findViewById<View>(R.id.khu))

        // Same registration as the sheet assem: register directly when nothing exists, otherwise
        // add to the registered AbilityInvokeHandler proxy so every implementation is called.
        val host = pageVM.abilityHost
        if (host != null) {
            val ability = PoiMapDetailTransportAbilityImpl(this@PoiMapDetailTransportVerticalListAssem)
            val existing = AbilityLocator.find(
                host,
                PoiMapDetailCommonVerticalListAssem.PoiMapDetailVerticalListAbility::class.java,
                null
            )
            if (existing == null) {
                AbilityLocator.register(
                    host,
                    ability,
                    PoiMapDetailCommonVerticalListAssem.PoiMapDetailVerticalListAbility::class.java,
                    null,
                    null
                )
            } else {
                try {
                    // A non-proxy object, or a proxy with another handler type, ends up in the
                    // catch below.
                    val handler = Proxy.getInvocationHandler(existing)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val invokeHandler = handler as AbilityInvokeHandler<AssemAbility>
                    invokeHandler.abilities.add(ability)
                } catch (e: IllegalArgumentException) {
                    // 已注册的实现不是 AbilityInvokeHandler 代理时，把两者合并到新的代理中
                    val classLoader =
                        PoiMapDetailCommonVerticalListAssem.PoiMapDetailVerticalListAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(
                        PoiMapDetailCommonVerticalListAssem.PoiMapDetailVerticalListAbility::class.java
                    )
                    // The new handler holds this assem's ability first and the earlier one second,
                    // and the combined proxy is registered under the same interface.
                    val handler = AbilityInvokeHandler<AssemAbility>()
                    handler.abilities.add(ability)
                    handler.abilities.add(existing)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler)
                    AbilityLocator.register(
                        host,
                        proxy as PoiMapDetailCommonVerticalListAssem.PoiMapDetailVerticalListAbility,
                        PoiMapDetailCommonVerticalListAssem.PoiMapDetailVerticalListAbility::class.java,
                        null,
                        null
                    )
                }
            }
        }

        // Subscribed last, after the cells and ability are in place; unlike registration, this
        // runs even when there is no ability host.
        selectSubscribe(pageVM, TransportListSelector.INSTANCE, subscriber = AwS590S0100000_25_I1(this, 256))
    }

}
