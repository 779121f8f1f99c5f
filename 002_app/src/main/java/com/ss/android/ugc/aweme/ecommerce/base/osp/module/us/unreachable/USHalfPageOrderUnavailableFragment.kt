/*
 * Shows a half-page list of order items that cannot be ordered, grouped by platform id. The page
 * host's "lib_track_builtin_lane_business" lane params supply the title and a map of platform id
 * to main orders. The platforms are sorted by key and flattened into marker, SKU and expand items,
 * which are submitted to a BulletinRecyclerView. For each platform at most two SKUs are listed,
 * and the rest are stored in the shared OrderSubmitAssemViewModel under the platform id for the
 * expand cell. onCreateView registers view-tree owners on the root view, and fillTrackEvent copies
 * session ids from the view model into track events.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.AttrResolver
import app.ui.BulletinRecyclerView
import app.ui.ColorResolver
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultScope
import app.ui.ExpandUSTarget
import app.ui.FragmentArgumentsProducer
import app.ui.FragmentContextProducer
import app.ui.FragmentLifecycleProducer
import app.ui.FragmentSavedStateProducer
import app.ui.FragmentScope
import app.ui.FragmentStoreProducer
import app.ui.FragmentViewModelOwners
import app.ui.IneligibleMarker
import app.ui.LaneParamsReader
import app.ui.ListItem
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.ScopedViewModelLazy
import app.ui.TrackEvent
import app.ui.TrackLaneWriter
import app.ui.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.USPackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment

import java.util.TreeMap

import online.lihon.tiktok.R

class USHalfPageOrderUnavailableFragment : ECBaseFragment() {
    /**
     * Both views are cached on first lookup through getView(), so later accesses skip
     * findViewById.
     */
    private var navBar: TuxNavBar? = null
    private var cellList: BulletinRecyclerView? = null
    /**
     * In the DefaultScope branch, the store, lifecycle, saved state, arguments and context all
     * come from this fragment. The ActivityScope branch takes the store and lifecycle from the
     * hosting activity instead.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory: () -> String = { viewModelClass.java.name }
        val argumentsAcceptor: (Any?) -> Any? = { it }
        when {
            scope == DefaultScope -> AssemVMLazy(
                    FragmentViewModelOwners.viewModelProducer(this, viewModelClass),
                    keyFactory,
                    DefaultArgumentsAcceptor(),
                    FragmentStoreProducer(this, true),
                    FragmentLifecycleProducer(this, true),
                    { this },
                    argumentsAcceptor,
                    FragmentSavedStateProducer(this, true),
                    FragmentArgumentsProducer(this, true),
                    FragmentContextProducer(this, true)
            )
            scope is FragmentScope -> {
                val hostProducer = { this }
                ScopedViewModelLazy.create(this, scope, FragmentViewModelOwners.viewModelProducer(this, viewModelClass),
                        keyFactory, hostProducer, argumentsAcceptor, null, null, null)
            }
            scope == ActivityScope -> AssemVMLazy(
                    FragmentViewModelOwners.viewModelProducer(this, viewModelClass),
                    keyFactory,
                    DefaultArgumentsAcceptor(),
                    FragmentViewModelOwners.activityStoreProducer(this),
                    FragmentViewModelOwners.activityLifecycleProducer(this),
                    { this },
                    argumentsAcceptor,
                    FragmentSavedStateProducer(this, false),
                    FragmentArgumentsProducer(this, false),
                    FragmentContextProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyAgOGshJismJCBiHELIOSPDx9PSs+LC4wICQuJSp9HRYEKCM1GCQrLAAhLCA+HCEyPiQlJS4xJCAKOy40JSAiPQ=="
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The safe cast means a null view is returned when inflation yields anything other than a
        // View.
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.b24, container, false) as? View

        // Any exception while registering owners is swallowed, so the inflated view is still
        // returned.
        runCatching {
            if (view != null) {
                // Registering lifecycle, view model store and saved state registry owners on the
                // root view lets code that walks the view tree from a child view find this
                // fragment.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // If the activity does not implement ActivityHost, the safe cast passes null to
                // bind.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // The background color is applied only when the attribute resolves to a color in this
            // context.
            AttrResolver.resolveColor(R.attr.a27, it)?.let { color ->
                view.setBackgroundColor(color)
            }
        }
        // nav bar
        val titleBar = navBar
                ?: getView()?.findViewById<TuxNavBar>(R.id.us_half_unavailable_order_fragment_title).also {
                    navBar = it
                }
        val navActions = NavActions()
        val closeIcon = NavBarIconConfig()
        closeIcon.applyDefaults()
        closeIcon.iconRes = R.raw.icon_x_mark_small
        closeIcon.tinted = true
        // The close icon finishes the whole activity, not just this fragment.
        closeIcon.setOnClick { activity?.finish() }
        navActions.setStartActions(arrayOf<NavAction>(closeIcon))
        navActions.setTintColor(ColorResolver.resolveColor(R.attr.c3, view.context))
        val titleItem = NavBarItemModel()
        // The title falls back to an empty string when there is no page host, no lane params, or
        // no "unavailable_order_title" entry.
        titleItem.text = pageHost?.let { LaneParamsReader.getLaneParams(it, "lib_track_builtin_lane_business") }
                ?.get("unavailable_order_title")?.toString() ?: ""
        navActions.title = titleItem
        titleBar!!.setNavActions(navActions)
        (navBar
                ?: getView()?.findViewById<TuxNavBar>(R.id.us_half_unavailable_order_fragment_title).also {
                    navBar = it
                })!!.showDivider(true)
        // List
        val cells = mutableListOf<ListItem>().apply {
            // The lane value is cast unchecked to a map of platform id to MainOrderInfo lists. Any
            // other type, or a missing value, leaves orders null and the list empty.
            val mainOrdersGroup = pageHost?.let { LaneParamsReader.getLaneParams(it, "lib_track_builtin_lane_business") }
                    ?.get("unavailable_main_order")
            val orders = mainOrdersGroup as? Map<String, List<MainOrderInfo>>
            // groupSize is the total SKU count over every order on every platform, with null
            // packedSkus counted as 0. For example, platform A with orders of 2 and 1 SKUs and
            // platform B with 3 gives 6, and every marker gets this same total.
            val groupSize = (orders?.values?.asSequence()?.map { platformInfoList ->
                platformInfoList.asSequence().map { mainOrderInfo ->
                    mainOrderInfo.packedSkus?.size ?: 0
                }.sum()
            }?.sum())
            orders?.let { orderMap ->
                var isFirstGroup = true
                var isFirstEntry = true
                // TreeMap orders platform ids as strings, so "10" comes before "9".
                val sortedPlatform = TreeMap<String, List<MainOrderInfo>>(orderMap)
                sortedPlatform.forEach { (platformId, platformInfoList) ->
                    val firstPlatformInfo = platformInfoList.firstOrNull()
                    val availableInfo = firstPlatformInfo?.availableInfo
                    val reason = availableInfo?.tipsText ?: ""
                    // The seller avatar and name come from the first new shop order whose
                    // mainOrderInfos contains this platform's first MainOrderInfo.
                    val shopOrder = viewModel.darkCardColors?.newShopOrders?.find { shopOrderItem ->
                        shopOrderItem.mainOrderInfos != null && shopOrderItem.mainOrderInfos!!.contains(platformInfoList.firstOrNull())
                    }
                    // With sorted ids "1", "22", "33", the flags run as follows. For "1", the
                    // first-group and first-entry flags are true and the ninth argument is false.
                    // For "22", first-group is false, first-entry is still true and the ninth
                    // argument is true. For "33", first-entry and the ninth argument are both
                    // false, because first-entry clears after the first id longer than one
                    // character.
                    add(IneligibleMarker(
                            isFirstGroup,
                            reason,
                            groupSize ?: 0,
                            platformId.length > 1,
                            shopOrder?.seller?.avatar,
                            shopOrder?.seller?.name,
                            viewModel.darkCardColors?.starlingTexts?.expiredItemsName?.text,
                            isFirstEntry,
                            !isFirstGroup && isFirstEntry,
                            R.attr.a2c,
                            62
                    ))
                    isFirstGroup = false
                    if (platformId.length > 1) isFirstEntry = false

                    // All SKUs of all orders on the platform are joined in list order before being
                    // wrapped as USPackedSku items.
                    val platformPackedSkus = arrayListOf<PackedSku>()
                    platformInfoList.forEach {
                        platformPackedSkus += it.packedSkus ?: emptyList()
                    }
                    val skuCells = platformPackedSkus.map {
                        USPackedSku(it)
                    }
                    // Only the first two SKUs are shown; the rest are kept for the expand cell
                    if (skuCells.size <= 2) {
                        addAll(skuCells)
                    } else {
                        // With 5 SKUs, items 0 and 1 are listed and items 2 to 4 are put under the
                        // platform id, replacing any earlier entry for that id. An ExpandUSTarget
                        // for the platform is then appended after the two listed items.
                        addAll(skuCells.subList(0, 2))
                        viewModel.usPlatformPackedSkus.put(platformId, skuCells.subList(2, skuCells.size))
                        add(ExpandUSTarget(false, platformId))
                    }
                }
            }
        }
        (cellList
                ?: getView()?.findViewById<BulletinRecyclerView>(R.id.sn9).also { cellList = it })
                ?.state?.submitList(cells, null)
        (cellList
                ?: getView()?.findViewById<BulletinRecyclerView>(R.id.sn9).also { cellList = it })
                ?.registerCellTypes(USUnreachableExpandCell::class.java, USUnreachableHeadCell::class.java, USUnreachableSkuCell::class.java)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun getPageName(): String = "order_submit"

    /**
     * Reading viewModel here creates it on first use if the view has not done so yet. Both session
     * ids go into the business lane of every event this page fills.
     */
    override fun fillTrackEvent(event: TrackEvent) {
        TrackLaneWriter.putLane(event, "lib_track_builtin_lane_business") {
            it["retail_session_id"] = viewModel.retailSessionId
            it["session_id"] = viewModel.sceneId
        }
    }
}
