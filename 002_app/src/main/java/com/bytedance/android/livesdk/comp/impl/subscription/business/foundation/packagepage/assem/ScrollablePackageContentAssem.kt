/*
 * Builds the scrollable body of the package page on a FlashListComponent found in the layout. On
 * view creation it registers a renderer for each item class and gives every page item the located
 * ability host. It then binds the fixed item list and subscribes handlers for scroll and
 * scroll-load events on the page view model. The package source is looked up lazily in
 * SourceRegistry under "source_default_key" and cached. The list's bound callback goes back to
 * this instance through ScrollableContentContract.onListBound.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem

import android.view.View
import app.ui.AbilityLocator
import app.ui.ArrayUtils
import app.ui.AssemConfig
import app.ui.AssemStoreProviders
import app.ui.AssemVMFactory
import app.ui.BannerRenderer
import app.ui.CountdownRenderer
import app.ui.DefaultVMFactory2
import app.ui.FlashListComponent
import app.ui.ItemFactory5
import app.ui.ItemFactoryState
import app.ui.ListRenderer
import app.ui.MapUtils
import app.ui.PackageBadgeItem
import app.ui.PackageBannerItem
import app.ui.PackageCardItem
import app.ui.PackageCardRenderer
import app.ui.PackageCountdownItem
import app.ui.PackageDescItem
import app.ui.PackageFooterItem
import app.ui.PackageGridRenderer
import app.ui.PackageHeaderItem
import app.ui.PackageHeaderRenderer
import app.ui.PackageInfoRenderer
import app.ui.PackageItemAssem
import app.ui.PackageItemBase
import app.ui.PackageListItem
import app.ui.PackagePageSource
import app.ui.PackagePageVMFactory
import app.ui.PackagePriceItem
import app.ui.PackagePromoRenderer
import app.ui.PackageTabItem
import app.ui.PackageTimerItem
import app.ui.PriceRenderer
import app.ui.ScrollEvent
import app.ui.ScrollLoadEvent
import app.ui.ScrollableContentContract
import app.ui.ScrollableEventHandler
import app.ui.ScrollableLoadHandler
import app.ui.SourceRegistry
import app.ui.SubscribeHelper
import app.ui.TabRenderer
import app.ui.TimerRenderer
import online.lihon.tiktok.R

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting
import com.bytedance.assem.arch.view.UISlotAssem

/**
 * 可滚动的包内容单元
 */
public class ScrollablePackageContentAssem : UISlotAssem(), ScrollableContentContract {

    /**
     * Delegated property: reads go through the delegate from AssemVMFactory.create, keyed by this
     * assem and SubPackagePageAssemVM, with PackagePageVMFactory as the factory.
     */
    val vm: SubPackagePageAssemVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, SubPackagePageAssemVM::class),
        AssemConfig,
        AssemStoreProviders.DEFAULT,
        PackagePageVMFactory(SubPackagePageAssemVM::class),
        DefaultVMFactory2,
        null,
        true
    )

    /**
     * Cache for getPackageSource; it stays null until a lookup succeeds.
     */
    private var packageSource: PackagePageSource? = null
    fun getPackageSource(): PackagePageSource? {
        // The registry lookup repeats on every call while the cached value is null, so a source
        // registered later is still picked up.
        if (packageSource == null) {
            packageSource = SourceRegistry.find(
                AbilityLocator.locate(this),
                "source_default_key",
                PackagePageSource::class.java,
                null
            )?.source as PackagePageSource?
        }
        return packageSource
    }

    /**
     * Read once, when the assem is constructed.
     */
    val isEuRegion = SubEuRegionSetting.isEuRegion()

    var stateFlag: Boolean? = null

    var flListC: FlashListComponent? = null

    /**
     * Lookup from item class to the renderer that draws it. It is handed to the list in
     * onViewCreated, so an item class absent here has no renderer registered.
     */
    val renderers: Map<Class<out PackageItemBase>, ItemFactory5<out PackageItemBase, out ItemFactoryState<out PackageItemBase>>> = MapUtils.mapOfPairs(
        Pair(PackageHeaderItem::class.java, PackageHeaderRenderer()),
        Pair(PackageCardItem::class.java, PackageCardRenderer()),
        Pair(PackageTabItem::class.java, TabRenderer()),
        Pair(PackageListItem::class.java, ListRenderer()),
        Pair(PackageBannerItem::class.java, BannerRenderer()),
        Pair(PackageCountdownItem::class.java, CountdownRenderer()),
        Pair(PackageBadgeItem::class.java, TimerRenderer()),
        Pair(PackageTimerItem::class.java, PriceRenderer()),
        Pair(PackageDescItem::class.java, PackageGridRenderer()),
        Pair(PackageFooterItem::class.java, PackageInfoRenderer()),
        Pair(PackagePriceItem::class.java, PackagePromoRenderer())
    )

    /**
     * The list order here is the order the items are bound into the list.
     */
    val pageItems: List<PackageItemAssem> = ArrayUtils.asList(
        PackageHeaderItem(),
        PackageBadgeItem(),
        PackageFooterItem(),
        PackageDescItem(),
        PackagePriceItem(),
        PackageCardItem(),
        PackageTabItem(),
        PackageListItem(),
        PackageBannerItem(),
        PackageCountdownItem(),
        PackageTimerItem(),
    )

    override fun getLayoutId(): Int = R.layout.gk6
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The list may be absent from the layout; every later list step uses safe calls and is
        // skipped when it is null.
        this.flListC = contentView.findViewById(R.id.qos)
        this.flListC?.setFlashListComponentId("list_view_package_page")
        this.flListC?.setBodyListOverScrollMode(View.OVER_SCROLL_NEVER)

        // Called only to fill the cache; the result is discarded.
        getPackageSource()
        this.flListC?.let {
            // 列表初始化，设置属性
            getPackageSource()
            val fhost = AbilityLocator.locate(this)
            // Merging with an empty map adds no entries, so exactly the renderers above are
            // registered.
            it.registerRenderers(MapUtils.merge(renderers, MapUtils.emptyMap()))
            // 先设置好 abilityHost, 后面再对 data 赋值
            pageItems.forEach { pageItem ->
                (pageItem as? PackageItemAssem)?.abilityHost = fhost
            }
            // The callback calls onListBound through the contract interface, so the list reports
            // completed binding back to this assem.
            val contract: ScrollableContentContract = this
            val onListBound = { contract.onListBound() }
            FlashListComponent.bindItems(it, pageItems, null, { onListBound() }, 6)
        }

        // Scroll events from the view model are handled by ScrollableEventHandler, and load-more
        // events by ScrollableLoadHandler on the next call, both bound to this assem.
        SubscribeHelper.subscribe(this, vm, ScrollEvent, null, ScrollableEventHandler(this), 6)

        SubscribeHelper.subscribe(this, vm, ScrollLoadEvent, null, ScrollableLoadHandler(this), 6)
    }
}
