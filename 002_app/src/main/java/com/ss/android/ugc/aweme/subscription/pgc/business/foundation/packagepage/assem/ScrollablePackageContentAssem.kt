/*
 * Shows the package page content as a RecyclerView of component models. getContentAdapter returns
 * a lazily built fallback adapter when AdapterSetting.MODE is negative. Otherwise it returns a
 * ComponentAdapter over viewHolderFactories, created once and cached. onViewCreated sets up the
 * list, resets the adapter's factories and view types, gives every entry of itemComponents the
 * ability host, and passes those entries to the adapter. It then subscribes to PackageDataEvent
 * and PackageRefreshEvent on SubPackagePageAssemVM.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityHosts
import app.ui.AdapterSetting
import app.ui.AssemVMs
import app.ui.BannerComponentFactory
import app.ui.BannerItem5
import app.ui.ComponentAdapter
import app.ui.ComponentFactory
import app.ui.ComponentHolder
import app.ui.ComponentModel
import app.ui.ContentComponentFactory
import app.ui.ContentItem2
import app.ui.DataSources
import app.ui.DescriptionComponentFactory
import app.ui.DescriptionItem
import app.ui.DividerComponentFactory
import app.ui.DividerItem2
import app.ui.FooterComponentFactory
import app.ui.FooterItem2
import app.ui.HeaderComponentFactory
import app.ui.HeaderItem8
import app.ui.ItemComponent
import app.ui.LazyValues
import app.ui.ListComponentFactory
import app.ui.ListItem7
import app.ui.Lists
import app.ui.Maps
import app.ui.PackageDataEvent
import app.ui.PackagePageSettings
import app.ui.PackagePageSource
import app.ui.PackageRefreshEvent
import app.ui.PriceComponentFactory
import app.ui.PriceItem2
import app.ui.ProductComponentFactory
import app.ui.ProductItem7
import app.ui.ScrollableContentVMInit
import app.ui.SharedVMKey
import app.ui.SpacerComponentFactory
import app.ui.SpacerItem3
import app.ui.StateSubscribers
import app.ui.TitleComponentFactory
import app.ui.TitleItem2
import app.ui.VMScopes
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R
import Y.AObjectS87S0100000_22_I1

class ScrollablePackageContentAssem : UISlotAssem() {

    @JvmField
    var cachedAdapter: ComponentAdapter<ComponentModel>? = null
    @JvmField
    var packageSource: PackagePageSource? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var hasLoaded: Boolean? = null

    /**
     * Read once per instance. It must be declared above fallbackAdapterLazy, because properties
     * initialize in declaration order and that initializer reads it.
     */
    @JvmField
    val featureFlag: Int = AdapterSetting.MODE

    @JvmField
    val vmLazy: AssemVMLazy

    init {
        val vmClass = SubPackagePageAssemVM::class
        vmLazy = AssemVMs.lazyViewModel(
            this,
            AssemVMs.keyOf(this, vmClass),
            SharedVMKey.INSTANCE,
            VMScopes.DEFAULT,
            AObjectS87S0100000_22_I1(vmClass, 93),
            ScrollableContentVMInit.INSTANCE,
            null,
            true
        )
    }

    /**
     * Non-null exactly when featureFlag < 0, the same test getContentAdapter uses before its !!.
     * For example, MODE = -1 builds the lazy holder, while MODE = 0 leaves this null and uses the
     * cached ComponentAdapter path.
     */
    @JvmField
    val fallbackAdapterLazy = if (featureFlag < 0) {
        LazyValues.create(AwS525S0100000_22_I1(this, 392))
    } else null

    @JvmField
    val isSectionEnabled: Boolean = PackagePageSettings.isSectionEnabled()

    /**
     * Maps each of the eleven model classes to its factory. Every class instantiated in
     * itemComponents has an entry here.
     */
    @JvmField
    val viewHolderFactories: Map<Class<out ComponentModel>, ComponentFactory<out ComponentModel, out ComponentHolder<out ComponentModel>>> = Maps.of(
        HeaderItem8::class.java to HeaderComponentFactory(),
        ContentItem2::class.java to ContentComponentFactory(),
        BannerItem5::class.java to BannerComponentFactory(),
        TitleItem2::class.java to TitleComponentFactory(),
        SpacerItem3::class.java to SpacerComponentFactory(),
        ListItem7::class.java to ListComponentFactory(),
        DescriptionItem::class.java to DescriptionComponentFactory(),
        DividerItem2::class.java to DividerComponentFactory(),
        PriceItem2::class.java to PriceComponentFactory(),
        ProductItem7::class.java to ProductComponentFactory(),
        FooterItem2::class.java to FooterComponentFactory()
    )

    /**
     * These eleven instances are the list handed to setItems, in this order.
     */
    @JvmField
    val itemComponents: List<ItemComponent> = Lists.of(
        HeaderItem8(),
        DescriptionItem(),
        ProductItem7(),
        PriceItem2(),
        FooterItem2(),
        ContentItem2(),
        BannerItem5(),
        TitleItem2(),
        SpacerItem3(),
        ListItem7(),
        DividerItem2()
    )

    /**
     * Both branches return a single instance per assem: the lazy value on the fallback path, or
     * the adapter stored in cachedAdapter on the other path.
     */
    fun getContentAdapter(): ComponentAdapter<ComponentModel> {
        if (featureFlag < 0) {
            return fallbackAdapterLazy!!.value as ComponentAdapter<ComponentModel>
        }
        var adapter = cachedAdapter
        if (adapter == null) {
            adapter = ComponentAdapter<ComponentModel>(viewHolderFactories)
            cachedAdapter = adapter
        }
        return adapter
    }

    fun getPackageSource(): PackagePageSource? {
        if (packageSource == null) {
            val entry = DataSources.find(AbilityHosts.of(this), "source_default_key", PackagePageSource::class.java, null)
            packageSource = entry?.source as PackagePageSource?
        }
        return packageSource
    }

    val vm: SubPackagePageAssemVM
        get() = vmLazy.value as SubPackagePageAssemVM

    override fun layoutId(): Int = R.layout.fm6

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Attaching the adapter here is the first call to getContentAdapter, so the cached adapter
        // is created at this point.
        recyclerView = view.findViewById<RecyclerView>(R.id.qos).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            adapter = getContentAdapter()
            itemAnimator = null
        }

        // Called only to fill the packageSource cache; the return value is not used.
        getPackageSource()

        // An empty map, so the merged factories hold the same entries as viewHolderFactories.
        val extraFactories: Map<Class<out ComponentModel>, ComponentFactory<out ComponentModel, out ComponentHolder<out ComponentModel>>> = Maps.empty()
        getContentAdapter().apply {
            // factories must be replaced before rebuildViewTypes so that view types are derived
            // from the new map. notifyDataSetChanged then redraws any bound rows.
            factories = Maps.plus(viewHolderFactories, extraFactories)
            rebuildViewTypes()
            notifyDataSetChanged()
        }

        val items = itemComponents
        val host = AbilityHosts.of(this)
        // The host is assigned to each item before setItems passes the items to the adapter.
        for (item in items) {
            if (item is ItemComponent) {
                item.abilityHost = host
            }
        }

        getContentAdapter().setItems(items, AwS556S0100000_22_I1(this, 494))

        // The two subscriptions use the same shape and differ only in the event slice and the
        // callback.
        StateSubscribers.subscribe(this, vm, PackageDataEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 77), 6)
        StateSubscribers.subscribe(this, vm, PackageRefreshEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 78), 6)
    }
}
