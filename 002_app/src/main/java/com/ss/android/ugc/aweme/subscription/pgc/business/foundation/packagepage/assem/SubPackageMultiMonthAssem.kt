/*
 * Hosts the multi-month package page. On view creation it loads the top navigation, content and
 * bottom slot components into their containers and subscribes to content and footer events. It
 * then collects the bridge view model's event flow, marks the template as loading, logs an init
 * event and asks the page view model to load. The page source is found through the ability scope
 * and cached; onCreate binds it to the page sheet and onDestroy flags it as destroyed. The bridge
 * view model comes either from a lazy initializer or from the host's ViewModelStoreOwner, chosen
 * by a mode read once at construction.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityLocator
import app.ui.ActivityResolver5
import app.ui.AssemConfig
import app.ui.AssemCreator
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemLoader
import app.ui.AssemScopes
import app.ui.AssemSlot
import app.ui.AssemViewModelFactory
import app.ui.CollectionUtils
import app.ui.ContentEvents
import app.ui.FeatureFlags9
import app.ui.FlowCollector2
import app.ui.FlowCollectorLambda
import app.ui.FlowLauncher
import app.ui.FooterEvents
import app.ui.ListFactory
import app.ui.MapUtils2
import app.ui.MultiMonthStateProvider
import app.ui.MultiMonthStoreFactory
import app.ui.PackageSource
import app.ui.PageNavigator2
import app.ui.SlotComponent
import app.ui.SlotEntry
import app.ui.SourceFinder
import app.ui.StatsReporter2
import callbacks.ViewModelKeyFactory
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.bridge.SubscriptionBridgeViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.ui.SubPackagePageSheet
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import kotlin.jvm.internal.AwS91S0201000_22_I1
import online.lihon.tiktok.R

/**
 * SubPackageMultiMonthAssem — container component that places the
 * top navigation, content and bottom slots of the multi-month package
 * page and shares the page view model with them.
 */
class SubPackageMultiMonthAssem : UISlotAssem() {

    /**
     * Filled on the first onViewCreated when the bridge mode is not negative, then reused instead
     * of asking the provider again.
     */
    @JvmField
    var bridgeViewModel: SubscriptionBridgeViewModel? = null

    @JvmField
    var slotOverrides: List<SlotEntry<AssemSlot>>? = null

    @JvmField
    var source: PackageSource? = null

    /**
     * Read once when the component is built, so bridgeLazy and onViewCreated always take the same
     * branch.
     */
    @JvmField
    val bridgeMode: Int = FeatureFlags9.MODE

    // ── Slot components ──
    @JvmField
    val slots: List<SlotComponent>

    // ── Slot container ids ──
    @JvmField
    val slotIds: Map<AssemSlot, Int>

    init {
        // One store factory instance is shared by all three slot components.
        val storeFactory = AssemCreator.create(MultiMonthStoreFactory())
        slots = ListFactory.of(
            SlotComponent(TopNavigationBarAssem::class, AssemSlot.TOP_NAVIGATION_ASSEM, storeFactory),
            SlotComponent(ScrollablePackageContentAssem::class, AssemSlot.CONTENT_ASSEM, storeFactory),
            SlotComponent(BottomSubscribeComponent::class, AssemSlot.BOTTOM_ASSEM, storeFactory)
        )
        // Each slot key used in the slot list has a container id here, so each default slot finds
        // its container.
        slotIds = MapUtils2.of(
            Pair(AssemSlot.TOP_NAVIGATION_ASSEM, R.id.zji),
            Pair(AssemSlot.CONTENT_ASSEM, R.id.xji),
            Pair(AssemSlot.BOTTOM_ASSEM, R.id.cie)
        )
    }

    private val vm: SubPackagePageAssemVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.resolveOwner(this, SubPackagePageAssemVM::class),
        AssemConfig,
        AssemLazyConfig.defaultBuilder,
        ViewModelKeyFactory(SubPackagePageAssemVM::class, 0x61),
        MultiMonthStateProvider,
        null,
        true
    )

    // ── bridgeLazy ──
    // Only used when the bridge mode is negative; otherwise the bridge
    // view model is taken from the host's ViewModelStoreOwner.
    @JvmField
    val bridgeLazy: Lazy<SubscriptionBridgeViewModel>? =
        if (bridgeMode < 0) lazy(AwS525S0100000_22_I1(this, 393)) else null

    @JvmField
    val contentProvider = AwS556S0100000_22_I1(this, 274)

    @JvmField
    val footerProvider = AwS556S0100000_22_I1(this, 273)

    // Looks the page source up once and caches it.
    fun getSource(): PackageSource? {
        if (source == null) {
            val wrapper = SourceFinder.find(
                AbilityLocator.scopeOf(this),
                "source_default_key",
                PackageSource::class.java,
                null
            )
            source = if (wrapper != null) wrapper.source as PackageSource? else null
        }
        return source
    }

    override fun onCreate() {
        super.onCreate()
        SubPackagePageSheet.bind(this, getSource())
    }

    override fun onDestroy() {
        super.onDestroy()
        getSource()?.isDestroyed = true
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getSource()
        slotOverrides = null

        // Default slot per key, replaced by any override for the same key.
        val defaults = slots.associateBy { it.slotKey() }
        // associateBy and this copy both keep list order, so the slots load as top navigation,
        // content, then bottom.
        val merged = LinkedHashMap<AssemSlot, SlotEntry<AssemSlot>>(defaults)
        val overrides = slotOverrides
        if (overrides != null) {
            for (entry in overrides) {
                merged[entry.slotKey()] = entry
            }
        }
        for (entry in CollectionUtils.toList(merged.values)) {
            val containerId = slotIds[entry.slotKey()] ?: break
            // Each load call receives this component, the slot entry and the container id it
            // belongs in.
            AssemLoader.load(this, AwS91S0201000_22_I1(this, entry, containerId, 0))
        }

        AssemEventBinder.selectSubscribe(this, vm, ContentEvents, AssemScopes.create(), AwS587S0100000_22_I1(this, 72), 4)
        AssemEventBinder.selectSubscribe(this, vm, FooterEvents, null, AwS587S0100000_22_I1(this, 74), 6)

        val bridge: SubscriptionBridgeViewModel
        if (bridgeMode < 0) {
            // Non-null here because bridgeLazy is built exactly when bridgeMode is negative.
            bridge = bridgeLazy!!.value
        } else {
            var cached = bridgeViewModel
            if (cached == null) {
                // Resolved from the content view's context; if no owner is found, view setup fails
                // with IllegalStateException.
                val owner = ActivityResolver5.resolve(contentView.context)
                    ?: throw IllegalStateException("SubPackageMultiMonthAssem: no ViewModelStoreOwner")
                // ViewModelProvider returns the owner's existing instance of this class if one
                // exists, so other users of the same owner get the same bridge model.
                cached = ViewModelProvider(owner).get(SubscriptionBridgeViewModel::class.java)
                bridgeViewModel = cached
            }
            bridge = cached
        }
        FlowLauncher.launch(FlowCollector2(bridge.eventFlow, 5), this, FlowCollectorLambda(this, null))

        // The stage is written only when a source was found.
        getSource()?.templateState?.stage = "tpl_loading"

        StatsReporter2.log(
            getSource()?.params?.traceId,
            "sub_package_multi_month_assem",
            "init",
            getSource()?.logExtras
        )

        // With no source, null is passed in place of the source parameters when building the
        // request.
        vm.load(PageNavigator2.buildRequest(getSource()?.params, null))
    }

    override fun ur(): Int = R.layout.fpe

    /**
     * Returns the given context unchanged, ignoring whatever the superclass call returns.
     */
    override fun vr(context: Context): Context {
        super.vr(context)
        return context
    }
}
