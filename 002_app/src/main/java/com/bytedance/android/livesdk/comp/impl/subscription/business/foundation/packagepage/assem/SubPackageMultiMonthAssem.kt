/*
 * Hosts the multi-month package page as three child assems: top navigation, scrollable content and
 * bottom subscribe. onCreate attaches the page sheet using the package source. onViewCreated
 * mounts each slot's assem into its container view and subscribes page-ready and page-load
 * handlers. It also observes the global close-page channel, tags the loading state, logs init and
 * pushes an initial page state to the view model. onDestroy marks the source destroyed and removes
 * the data channel observers registered with this assem as owner.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem

import android.content.Context
import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemCreator
import app.ui.AssemLoader
import app.ui.AssemScopes
import app.ui.AssemStoreProviders
import app.ui.AssemVMFactory
import app.ui.CloseNewPackageHandler
import app.ui.CollectionUtils
import app.ui.IterableUtils
import app.ui.ListUtils
import app.ui.MapSizing
import app.ui.MapUtils
import app.ui.OnPageBack
import app.ui.OnPageClose
import app.ui.PackagePageSlot
import app.ui.PackagePageSource
import app.ui.PackageStoreFactory
import app.ui.PackageVMDefaults
import app.ui.PackageVMFactory
import app.ui.PageDataHandler
import app.ui.PageInfo5
import app.ui.PageInitHandler
import app.ui.PageLoadEvent
import app.ui.PageLogger2
import app.ui.PageReadyEvent
import app.ui.PageStateMapper
import app.ui.SlotAssemDescriptor
import app.ui.SlotEntry
import app.ui.SourceRegistry
import app.ui.SubscribeHelper
import online.lihon.tiktok.R

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import com.bytedance.android.livesdk.dataChannel.CloseNewPackagePage
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

public class SubPackageMultiMonthAssem : UISlotAssem() {

    /**
     * Entries that replace default ones for the same slot when mounting. onViewCreated resets it
     * to null before it is read.
     */
    var overrideSlots: List<SlotEntry<PackagePageSlot>>? = null

    /**
     * All three descriptors share one creator built from PackageStoreFactory.
     */
    private val slotDescriptors: List<SlotAssemDescriptor> = AssemCreator.of(PackageStoreFactory()).let { creator ->
        ListUtils.listOf(
            SlotAssemDescriptor(
                TopNavigationBarAssem::class,
                PackagePageSlot.TOP_NAVIGATION_ASSEM,
                creator
            ),
            SlotAssemDescriptor(
                ScrollablePackageContentAssem::class,
                PackagePageSlot.CONTENT_ASSEM,
                creator
            ),
            SlotAssemDescriptor(
                BottomSubscribeComponent::class,
                PackagePageSlot.BOTTOM_ASSEM,
                creator
            )
        )
    }

    /**
     * Container view id for each slot. A slot with no id here halts mounting in onViewCreated.
     */
    private val slotViewIds: Map<PackagePageSlot, Int> = MapUtils.mapOfPairs(
        Pair(PackagePageSlot.TOP_NAVIGATION_ASSEM, R.id.zji),
        Pair(PackagePageSlot.CONTENT_ASSEM, R.id.xji),
        Pair(PackagePageSlot.BOTTOM_ASSEM, R.id.cie)
    )

    /**
     * Resolved through PackageVMFactory with PackageVMDefaults, keyed by this assem and
     * SubPackagePageAssemVM.
     */
    private val vm: SubPackagePageAssemVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, SubPackagePageAssemVM::class),
        AssemConfig,
        AssemStoreProviders.DEFAULT,
        PackageVMFactory(SubPackagePageAssemVM::class),
        PackageVMDefaults,
        null,
        true
    )

    private var packageSource: PackagePageSource? = null

    /**
     * Null when there is no source or the source has no page info.
     */
    fun getPageInfo(): PageInfo5? {
        return getPackageSource()?.pageInfo
    }

    /**
     * Lazy lookup, cached once non-null; a failed lookup is retried on the next call.
     */
    fun getPackageSource(): PackagePageSource? {
        if (packageSource == null) {
            val sourceHolder = SourceRegistry.find(
                AbilityLocator.locate(this),
                "source_default_key",
                PackagePageSource::class.java,
                null
            )
            packageSource = sourceHolder?.source as PackagePageSource?
        }
        return packageSource
    }

    override fun getLayoutId(): Int = R.layout.hz_

    val backHandler = OnPageBack(this)
    val closeHandler = OnPageClose(this)

    /**
     * The container context is returned unchanged; whatever the super call returns is not used.
     */
    override fun wrapContext(containerContext: Context): Context {
        super.wrapContext(containerContext)
        return containerContext
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before the view exists, so the sheet receives whatever source the registry has at
        // this point, possibly null.
        SubPackagePageSheet.attach(this, getPackageSource())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroyed flag is set on the shared source object, so other holders of the same
        // source can see it.
        getPackageSource()?.destroyed = true
        DataChannelGlobal.removeObservers(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        getPackageSource()
        overrideSlots = null
        // With three descriptors the computed capacity falls under 16, so the map below starts at
        // 16.
        val capacity = MapSizing.capacity(CollectionUtils.sizeOrDefault(slotDescriptors, 10))
        val defaultDescriptors = LinkedHashMap<PackagePageSlot, SlotEntry<PackagePageSlot>>(if (capacity < 16) 16 else capacity)
        for (descriptor in slotDescriptors) {
            defaultDescriptors[descriptor.slot] = descriptor
        }
        // Default entries keep the descriptor order top, content, bottom; an override for an
        // existing slot keeps that slot's position and replaces its entry.
        val attachedDescriptors = LinkedHashMap(defaultDescriptors)
        overrideSlots?.forEach { entry ->
            attachedDescriptors[entry.slot] = entry
        }

        // The break on a missing container id stops mounting that slot and every slot after it.
        for (entry in IterableUtils.toList(attachedDescriptors.values)) {
            // 遇到没有容器的槽位即停止挂载
            val slotContainerId = slotViewIds[entry.slot] ?: break
            // Each attach runs inside AssemLoader.load, so the assem is mounted by the loader, not
            // directly in this loop.
            AssemLoader.load(this) {
                entry.attach(this@SubPackageMultiMonthAssem, slotContainerId)
            }
        }

        // The page-ready subscription runs in the default assem scope, while the load subscription
        // below passes no scope.
        SubscribeHelper.subscribe(this, vm, PageReadyEvent, AssemScopes.defaultScope(), PageInitHandler(this@SubPackageMultiMonthAssem), 4)

        SubscribeHelper.subscribe(this, vm, PageLoadEvent, null, PageDataHandler(this@SubPackageMultiMonthAssem), 6)

        // Observers are owned by this assem, which is how onDestroy removes them in one call.
        DataChannelGlobal.observe(CloseNewPackagePage::class.java, this,
            CloseNewPackageHandler(this@SubPackageMultiMonthAssem)
        )

        // 加载样式标记
        this.getPackageSource()?.let { source4Load ->
            val pLoadingState = source4Load.loadingState
            // Applied only when both the source and its loading state exist.
            pLoadingState?.loadingTag = "tpl_loading"
        }
        val key = getPageInfo()?.pageKey
        // Logs the page key and session id; either may be null when the source or page info is
        // missing.
        PageLogger2.logInit(key, "sub_package_multi_month_assem", "init", getPackageSource()?.sessionId)
        val value = this.vm
        val pageInfo = getPageInfo()
        // Page info takes priority. For example, with no page info but a source, the source's
        // stored page state is mapped instead. With neither, null is mapped.
        val pageInitState = if (pageInfo != null) pageInfo.toPageState() else getPackageSource()?.pageState
        value.actionPageState(PageStateMapper.map(pageInitState, null))
    }

}
