/*
 * Builds the all-tab search result list once its view exists. A scroll listener and an AllTabChunk
 * dependency are attached to the list first. Then the enabled chunk protocols are gathered from
 * this assem's ability scope and recorded in the result view model, with local and other sources
 * kept apart, and the full list is sorted. Each protocol's cells are registered, then the fixed
 * header, footer and general cells. The subscription to the result view model comes last, after
 * every cell type is known.
 */
package com.ss.android.ugc.aweme.inbox.search.assem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.AllTabChunk
import app.ui.AllTabResultVMInitializer
import app.ui.AllTabSearchVMInitializer
import app.ui.AppLogger
import app.ui.AssemVMFactory
import app.ui.InboxSearchSettings
import app.ui.ListSorter
import app.ui.OwnVMScope
import app.ui.PowerListView
import app.ui.ProtocolComparator
import app.ui.ProtocolRegistry
import app.ui.ProtocolSource
import app.ui.SharedVMScope
import app.ui.SubscriptionConfig
import app.ui.VMStoreProvider
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.powerlist.PowerAdapter
import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerChunkProtocol
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchKeyWordAbility
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxGeneralSearchCell
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchFooterCell
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchHeaderCell
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultAllTabVM
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchVM
import java.util.ArrayList
import kotlin.jvm.internal.AwS447S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import lambdas.KClassLambda
import Y.ScrollLambda
import online.lihon.tiktok.R

class InboxSearchAllTabListAssem : UISlotAssem() {
    override fun getLayoutId(): Int {
        return R.layout.a_r
    }

    /**
     * Property initializers run in declaration order, so this must stay above initJob; if it moved
     * below, initJob would read the default 0 and always be null.
     */
    @JvmField
    val settingValue: Int = InboxSearchSettings.VALUE

    /**
     * Uses the own scope, giving this assem its own instance, while the keyword view model below
     * uses the shared scope.
     */
    val resultViewModel by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.ownerOf(this, InboxSearchResultAllTabVM::class),
        OwnVMScope.INSTANCE,
        VMStoreProvider.DEFAULT,
        KClassLambda(InboxSearchResultAllTabVM::class, 362),
        AllTabResultVMInitializer.INSTANCE,
        null,
        true
    )

    private val searchKeyWordVM by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.ownerOf(this, InboxSearchVM::class),
        SharedVMScope.INSTANCE,
        VMStoreProvider.DEFAULT,
        KClassLambda(InboxSearchVM::class, 363),
        AllTabSearchVMInitializer.INSTANCE,
        null,
        true
    )

    @JvmField
    var keyWordAbility: InboxSearchKeyWordAbility? = null

    @JvmField
    var timestamp: Long = 0L

    @JvmField
    val searchProtocols: MutableMap<String, MutableSet<String>> = mutableMapOf()

    // Only created when the setting value is negative.
    @JvmField
    val initJob: Lazy<*>? = if (settingValue < 0) lazy(AwS524S0100000_21_I1(this, 529)) else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.findViewById<RecyclerView>(R.id.l78).addOnScrollListener(ScrollLambda(this, 2))

        val recyclerView = view.findViewById<RecyclerView>(R.id.l78)
        (recyclerView.adapter as PowerAdapter).registerDependency(AllTabChunk(this), AllTabChunk::class.java)

        // The enabled protocols are copied into a new ArrayList; if the registry returns null,
        // protocols stays null and every later loop over it is skipped.
        val protocols = ProtocolRegistry.findAll(
            AbilityLocator.scopeOf(this),
            InboxSearchPowerChunkProtocol::class.java,
            false
        )?.filter { it.isEnabled() }?.let { ArrayList(it) }

        // Split the enabled protocols into local and remote ones, then sort them all.
        val vm = resultViewModel
        // Logs "null" rather than 0 when the registry found nothing.
        AppLogger.info("InboxSearchResultAllTabVM", "doInit() - protocols.size = ${protocols?.size}")
        protocols?.forEach { protocol ->
            vm.protocols.add(protocol)
            // Every source other than LOCAL lands in remoteProtocols.
            if (protocol.source() == ProtocolSource.LOCAL) {
                vm.localProtocols.add(protocol)
                // The count and the key map can drift apart: two local protocols sharing one key
                // give a count of 2 but a single key entry.
                vm.localProtocolCount++
                vm.localProtocolKeys[protocol.key()] = Unit
            } else {
                vm.remoteProtocols.add(protocol)
            }
        }
        // Only the combined list is sorted; localProtocols and remoteProtocols keep registry
        // order.
        ListSorter.sortWith(vm.protocols, ProtocolComparator.INSTANCE)

        // A null item animator turns off add, remove and change animations for the list.
        view.findViewById<RecyclerView>(R.id.l78).itemAnimator = null

        protocols?.forEach { view.findViewById<PowerListView>(R.id.l78).registerCells(*it.cellClasses().toTypedArray()) }
        view.findViewById<PowerListView>(R.id.l78).registerCells(
            InboxSearchHeaderCell::class.java,
            InboxSearchFooterCell::class.java,
            InboxGeneralSearchCell::class.java
        )

        val model = resultViewModel
        // The subscription config is taken from the view model's usedInReusedScene flag, and the
        // callback receives both the root view and this assem.
        subscribe(model, SubscriptionConfig.of(model.usedInReusedScene), null, AwS447S0200000_21_I1(view, this, 16))
    }
}
