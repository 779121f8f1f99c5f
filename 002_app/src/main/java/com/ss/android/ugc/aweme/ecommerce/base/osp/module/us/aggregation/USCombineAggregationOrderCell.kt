/*
 * A list cell on the order submit page that shows thumbnails of the products in an aggregated
 * order in a horizontal list. Taps on the list or a thumbnail open a subpage fragment that lists
 * the products. So does an "ec_pod_info_open_subpage" event naming one of its items, unless the
 * last section is flagged isLast. The cell subscribes to that event in onItemViewCreated and
 * unsubscribes in onDestroy. Each bind records the item in latestItem so that onEvent can act on
 * it. The lazily resolved order-submit view model supplies extras and tracking parameters for the
 * subpage.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AggregationImageAdapter
import app.ui.AggregationOrderInfo
import app.ui.BannerExposureReporter
import app.ui.BonusCellContract
import app.ui.ClickEvent
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.ECStringUtils
import app.ui.GlobalVMScope
import app.ui.JsonUtils
import app.ui.ListHolder
import app.ui.PreloadHelper
import app.ui.ProductImageItem
import app.ui.ProtectorSettings
import app.ui.SharedVMScope
import app.ui.SpacingDecoration
import app.ui.ViewBinder
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationProductInfoAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import online.lihon.tiktok.R

class USCombineAggregationOrderCell :
    ECPowerCell<AggregationOrderInfo>(), BonusCellContract {

    // 按 VMScope 创建 OrderSubmitAssemViewModel 的懒加载实例
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        // The instance is keyed by the view model class name, so lookups from one owner share a
        // single instance.
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { _: Any? -> }
        when (scope) {
            // For DefaultVMScope, every owner and store provider resolves to this cell itself.
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { null },
                { this }, { this }, { this },
                argumentsAcceptor, { this }, null, { this },
            )
            is CustomVMScope -> {
                val ownerProducer = { this }
                val owner = lazy { scope.resolve(ownerProducer) }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, DefaultViewModelFactory(),
                    { owner.value }, { owner.value }, { this },
                    argumentsAcceptor, { owner.value }, { owner.value }, { owner.value },
                )
            }
            SharedVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { null },
                { this }, { this }, { this },
                argumentsAcceptor, { this }, null, { this },
            )
            GlobalVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { null },
                { this }, { this }, { this },
                argumentsAcceptor, null, null, { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Records the bind time and the bound item before touching views; if the item view is missing,
     * the bind stops there.
     */
    override fun onBindItemView(w: AggregationOrderInfo) {
        super.onBindItemView(w)
        counter = System.currentTimeMillis()
        latestItem = w

        val iv = itemView ?: return
        val imageList = iv.findViewById<RecyclerView>(R.id.us_order_submit_aggregation_order_image_list)
        var imageAdapter = imageList?.adapter
        // Layout manager, spacing decoration and adapter are set up only on the first bind; later
        // binds reuse them instead of adding another decoration.
        if(imageAdapter == null) {
            imageAdapter = AggregationImageAdapter(null)
            imageList?.apply {
                layoutManager = LinearLayoutManager(iv.context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpacingDecoration(0, 8))
                adapter = imageAdapter
                itemAnimator = null
            }
        }

        // Collects thumbnails from every shipment group of every section, skipping sold-out
        // products and products without an image; a null title becomes "".
        val images = mutableListOf<ProductImageItem>()
        w.sections.forEach {
            it.shipmentGroups.forEach { shipmentGroup ->
                shipmentGroup.products.filter { !it.isSoldOut() }.forEach {
                    it.image?.let { img ->
                        images.add(ProductImageItem(img, it.count, it.title.orEmpty()))
                    }
                }
            }
        }

        imageList ?.apply {
            // The list is hidden when no product qualifies.
            ViewUtils.setVisibility(if (images.size > 0) View.VISIBLE else View.GONE, this)
            ViewBinder.bindList(this, ClickEvent(), { w }) {
                openAggregationSubpage(iv, w, "x_items")
            }
        }
        imageAdapter = imageList?.adapter

        if(imageAdapter is AggregationImageAdapter) {
            // showAll is true only when a last section exists and its isLast is false; null or
            // empty sections give false.
            val showAll = w.sections?.lastOrNull()?.isLast == false
            imageAdapter.images = images
            imageAdapter.showAll = showAll
            imageAdapter.onItemClick = {
                // 点击打开二级页面
                openAggregationSubpage(iv, w, "ship_group_button")
            }
            // The whole list is redrawn after images, showAll and the click handler are replaced.
            imageAdapter.notifyDataSetChanged()
        }

        // Adds dx from every horizontal scroll to totalScrollX.
        imageList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalScrollX += dx
            }
        })
    }

    /**
     * The most recent bound item; onEvent ignores events while it is null.
     */
    @JvmField
    var latestItem: AggregationOrderInfo? = null

    /**
     * Running sum of horizontal scroll offsets from the listener above.
     */
    @JvmField
    var totalScrollX = 0

    /**
     * The subscription is removed again in onDestroy with the same event name.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        pluggableSpi(IEventCenter::class.java)?.subscribe("ec_pod_info_open_subpage", this)
    }

    // 事件中的商品属于本模块时打开二级页面
    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(eventName: String, data:String?) {
        // Only the subpage event is handled, and only after at least one bind.
        if (eventName == "ec_pod_info_open_subpage" && latestItem != null) {
            val w = latestItem!!
            var podInfo: ListHolder? = null
            // The event data is parsed as a ListHolder, using the Kotlin type or a TypeToken as
            // the protector config selects. A parse failure of type s is swallowed and leaves
            // podInfo null, so inScope stays false.
            try {
                val gson = JsonUtils.provide()
                val config = ProtectorSettings.getConfig()
                val result = GsonProtectorUtils.fromJson(
                    gson, data,
                    if (config != null && config.useKotlinType) typeOf<ListHolder>().javaType
                    else object : TypeToken<ListHolder>() {}.type
                )
                podInfo = result as? ListHolder
            } catch (e:s) {}

            //判断事件中的商品是否出现在该模块
            var inScope = false
            // inScope becomes true if any product with a non-null itemId, in any section, appears
            // in podInfo.ids.
            w.sections.forEach { y ->
                 y.products?.forEach { x ->
                     if(x.itemId != null && podInfo?.ids?.contains(x.itemId) ?: false) {
                         inScope = true
                     }
                 }
            }

            if(inScope) {
                // 展开聚合商品二级页面
                openAggregationSubpage(itemView, w, "x_items")
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_pod_info_open_subpage", this)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return PreloadHelper.inflate(
            context, R.layout.b3b,
            parent, false
        )
    }

    /**
     * Returns early when the last section is flagged isLast, so neither tracking nor navigation
     * happens.
     */
    fun openAggregationSubpage(root :View ,w: AggregationOrderInfo, moduleName: String) {
        if (w.sections?.lastOrNull()?.isLast == true) {
            return
        }

        // Exposure tracking uses parameters built from the item, the module name and the view
        // model.
        ViewBinder.bindExposure(root, BannerExposureReporter()) {
            w.toTrackParams(moduleName, viewModel)
        }

        // Launches only when a host fragment exists; previous_page and entrance_info come from the
        // view model's extras and default to "" when missing.
        getFragment()?.let {
            USAggregationProductInfoAssemFragment.launch(
                it,
                w,
                mutableMapOf<String, Any>(
                    "previous_page" to (viewModel.extras?.get("previous_page")?.toString().orEmpty()),
                    "entrance_info" to (viewModel.extras
                        ?.get("entrance_info")?.toString().orEmpty()),
                ),
                false,
                ECStringUtils.maxCount().toInt(),
                true
            )
        }
    }

}
