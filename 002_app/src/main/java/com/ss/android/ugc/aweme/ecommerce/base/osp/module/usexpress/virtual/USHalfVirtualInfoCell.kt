/*
 * Shows the virtual-product info module on the half-screen order submit page and keeps it in step
 * with event-center messages. onItemViewCreated subscribes the cell to "ec_virtual_info_open" and
 * "ec_virtual_info_saved", onDestroy unsubscribes it, and onEvent handles both messages. Each bind
 * stores its item in currentItem, and onEvent matches incoming events against that item by skuId.
 * An open event runs the module's schema, as a tap would. A saved event rebuilds the module,
 * writes it into this item and into the view model's state, caches the info in
 * startTime.infoBySku, reports it through updateVirtualModule and rebinds the views.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.virtual

import app.ui.BonusCellContract
import app.ui.ECStringUtils
import app.ui.GsonProvider
import app.ui.ImpressionConfig
import app.ui.ListItem2
import app.ui.OpenEventTypeToken
import app.ui.OrderSubmitState
import app.ui.OrderSubmitTracker
import app.ui.PreloadHelper
import app.ui.ProtectorSettings
import app.ui.SavedEventTypeToken
import app.ui.TokenHolderE
import app.ui.UsVirtualModuleInfo
import app.ui.bind
import app.ui.bindClickListener
import app.ui.dp
import app.ui.dpToPx
import app.ui.observeImpression
import app.ui.resetLayout
import app.ui.setPaddingEnd
import app.ui.setPaddingStart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VirtualInfoFromEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VirtualInfoModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

class USHalfVirtualInfoCell : ECPowerCell(), BonusCellContract {
    private val viewModel by assemViewModel(OrderSubmitAssemViewModel::class)

    /**
     * Stays null until the first onBindItemView, and is then replaced on every bind.
     */
    private var currentItem: UsVirtualModuleInfo? = null
    private val containerView by lazy { itemView.findViewById<ConstraintLayout>(R.id.layout_us_half_virtual_info) }
    private val headerView by lazy { itemView.findViewById<TextView>(R.id.tv_us_half_virtual_info_header) }
    private val contentView by lazy { itemView.findViewById<TextView>(R.id.tv_us_half_virtual_info_content) }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return PreloadHelper.inflate(parent.context, R.layout.b25, parent, false)
    }

    override fun onBindItemView(item: ListItem2) {
        // The `as` cast throws for any other ListItem2 type.
        item as UsVirtualModuleInfo
        super.onBindItemView(item)
        // Stored before any event can arrive, so onEvent compares skuIds against the item
        // currently shown.
        currentItem = item

        if (ECStringUtils.hasText(viewModel.refreshGiftList)) {
            containerView.setPaddingStart(12.dp.dpToPx())
            containerView.setPaddingEnd(12.dp.dpToPx())
        }

        bindVirtualInfo(item.virtualInfoModule?.userVirtualInfo, item.virtualInfoModule)
    }

    /**
     * Returns without doing anything when virtualInfo is null. info is used only when the
     * container is tapped, which lets the saved-event path pass the newly saved info in place of
     * the module's own.
     */
    private fun bindVirtualInfo(info: UserVirtualInfo?, virtualInfo: VirtualInfoModule?) {
        virtualInfo?.let { module ->
            module.header?.let { header ->
                headerView.bind(header, "order_submit_express_virtual_product", null)
            }
            module.content?.let { content ->
                contentView.bind(content, "order_submit_express_virtual_product", null)
            }

            // The impression callback logs the module captured by this call.
            if (!isFront) {
                itemView.observeImpression(ImpressionConfig()) {
                    OrderSubmitTracker.logVirtualInfoShow(module)
                }
            }

            containerView.resetLayout(null)
            // Tapping the module opens the virtual info page
            containerView.bindClickListener {
                // If the module has no schema, a tap does nothing. The schema and info come from
                // this bind call, not from currentItem.
                module.schema?.let { schema ->
                    viewModel.startTime.handleSchema(schema, info, itemView.context, viewModel)
                }
            }
        }
    }

    /**
     * Needed because typeOf<T>().javaType is experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(eventName: String?, event: String?) {
        // The payload is parsed as JSON, and the target type comes either from reflection or from
        // a type token. A caught `s` gives null, and so does a result of another type through
        // `as?`.
        if (eventName == "ec_virtual_info_open") {
            val openEvent = try {
                val gson = GsonProvider.getGson()
                val config = ProtectorSettings.getConfig()
                // The protector config decides whether the target type comes from Kotlin reflection
                GsonProtectorUtils.fromJson(
                    gson,
                    event,
                    if (config != null && config.useReflectType) typeOf<TokenHolderE>().javaType
                    else OpenEventTypeToken().type
                ) as? TokenHolderE
            } catch (e: s) {
                null
            }

            // The schema runs only when both sides match, for example an item skuId of "123" and
            // an event value of "123". If parsing failed, openEvent?.value is null, and it matches
            // only an item whose skuId is also null.
            if (currentItem?.skuId == openEvent?.value) {
                currentItem?.virtualInfoModule?.let {
                    it.schema
                }?.let {
                    viewModel.startTime.handleSchema(
                        it,
                        currentItem?.virtualInfoModule?.userVirtualInfo,
                        itemView.context,
                        viewModel
                    )
                }
            }
        } else if (eventName == "ec_virtual_info_saved") {
            val savedEvent = try {
                val gson = GsonProvider.getGson()
                val config = ProtectorSettings.getConfig()
                GsonProtectorUtils.fromJson(
                    gson,
                    event,
                    if (config != null && config.useReflectType) typeOf<VirtualInfoFromEvent>().javaType
                    else SavedEventTypeToken().type
                ) as? VirtualInfoFromEvent
            } catch (e: s) {
                null
            }

            // A null savedEvent is rejected outright, so the rebuild below always has a payload.
            if (currentItem?.skuId == savedEvent?.skuId && savedEvent != null) {
                currentItem?.let {
                    // The header and content come from the event, but the schema is kept from the
                    // current module. userVirtualInfo is taken from savedEvent.virtualInfo. If the
                    // event carries no module, the item's module becomes null.
                    it.virtualInfoModule = savedEvent.virtualInfoModule?.let {  info ->
                        VirtualInfoModule(
                            header = info.header,
                            content = info.content,
                            schema = currentItem?.virtualInfoModule?.schema,
                            userVirtualInfo = savedEvent.virtualInfo
                        )
                    }
                }

                (viewModel.getState_2() as OrderSubmitState?)?.items?.find { item ->
                    item is UsVirtualModuleInfo
                }.let { it as? UsVirtualModuleInfo }?.let {
                    // The same rebuild is applied to the first UsVirtualModuleInfo in the view
                    // model state, whatever its skuId, and that item keeps its own schema.
                    it.virtualInfoModule = savedEvent.virtualInfoModule?.let {  info ->
                        VirtualInfoModule(
                            header = info.header,
                            content = info.content,
                            schema = it.virtualInfoModule?.schema,
                            userVirtualInfo = savedEvent.virtualInfo
                        )
                    }
                }

                // Caches the saved info under its sku in startTime.infoBySku, but only when both
                // the sku and the info are non-null.
                viewModel.startTime?.let {
                    it.apply {
                        val key = savedEvent.skuId
                        val value = savedEvent.virtualInfo
                        if (key != null && value != null) {
                            infoBySku[key] = value
                        }
                    }
                }

                // Runs after the local item and the state item are updated, so the view model
                // receives the rebuilt module.
                viewModel.updateVirtualModule(
                    virtualModule = currentItem?.virtualInfoModule,
                    skuId = currentItem?.skuId
                )

                // Rebinds with savedEvent.virtualInfo so that later taps forward the newly saved
                // info. If the module became null, bindVirtualInfo returns early and the views
                // keep their old text.
                bindVirtualInfo(savedEvent.virtualInfo, currentItem?.virtualInfoModule)
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The cell itself is the listener. If pluggableSpi returns null, the call is skipped and
        // no events reach onEvent.
        pluggableSpi(IEventCenter::class.java)?.subscribe("ec_virtual_info_open", this)
        pluggableSpi(IEventCenter::class.java)?.subscribe("ec_virtual_info_saved", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes the same two event names registered in onItemViewCreated.
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_virtual_info_open", this)
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_virtual_info_saved", this)
    }
}
