/*
 * Keeps the logistic panel's item list in a locked field, mirrors it into the view state, and
 * rebuilds it when the user picks a delivery service. selectLogisticService copies the list out
 * under the lock, rewrites only the group at the tapped index, and passes the result to
 * updateItems, which stores and publishes it under the lock. The companion's openSchemeUrl handles
 * tapped links. Links in the ec form with path "/popup" open a delivery sheet built by
 * showDeliverySheet, and other links go to the scheme router.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel

import android.content.Context
import android.view.View
import app.ui.AggregationLogisticHolder
import app.ui.ContextUtils
import app.ui.DeliveryNameProvider
import app.ui.ItemListResult
import app.ui.JsonUtils3
import app.ui.LazySettingK
import app.ui.ListItem2
import app.ui.LogisticAreaHolder
import app.ui.LogisticGroupItem
import app.ui.LogisticGroupItemB
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.SchemeRouter
import app.ui.SheetBuilder
import app.ui.StringUtils4
import app.ui.TuxDialogUtils
import app.ui.ViewRef3
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticsDescription
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import online.lihon.tiktok.R

class AggregateLogisticPanelViewModel : AssemViewModel<ItemListResult>() {
    /**
     * Only read in updateItems, where it is turned into JSON when it is non-null.
     */
    @JvmField
    var enterData: AggregationLogisticHolder? = null

    /**
     * Guards items: updateItems writes under it, and selectLogisticService reads its snapshot
     * under it.
     */
    @JvmField
    val stateLock = ReentrantLock()

    @JvmField
    var expanded: Boolean = true

    init {
        HashMap<Any, Any>()
    }

    /**
     * Holds the last list passed to updateItems and starts empty; selectLogisticService rebuilds
     * from it.
     */
    @JvmField
    var items: List<ListItem2> = ArrayList()

    /**
     * Starts from an empty result; items arrive later through updateItems.
     */
    override fun defaultState(): ItemListResult {
        return ItemListResult(0)
    }

    fun updateItems(newItems: List<ListItem2>) {
        // Storing the field and publishing state happen in one lock hold, so callers on other
        // threads cannot interleave between them.
        stateLock.withLock {
            items = newItems
            // The message is assembled but not emitted anywhere.
            "enterData = ${enterData?.let { JsonUtils3.toJson(it) }}"
            // The labelled this takes the view model's field rather than the state's own items
            // inside the copy receiver.
            setState { copy(items = this@AggregateLogisticPanelViewModel.items) }
        }
    }

    fun selectLogisticService(
        holder: LogisticAreaHolder,
    ) {
        val index: Int = holder.index
        val logisticsServiceId: String? = holder.dto?.logisticsServiceId
        // A negative index or a holder without a service id leaves the state untouched.
        if (index < 0 || logisticsServiceId == null) return
        val newItems = mutableListOf<ListItem2>()
        // The rebuild below works on this snapshot and only takes the lock again inside
        // updateItems.
        val currentItems = stateLock.withLock { items }
        currentItems.forEachIndexed { i, item ->
            if (i == index) {
                if (item is LogisticGroupItem) {
                    newItems.add(
                        LogisticGroupItem(
                            item.holders.map {
                                // Marks only holders whose service id matches. For ids A, B and C
                                // with B chosen, this gives false, true, false. Holders with a
                                // null dto get false.
                                LogisticAreaHolder.copyWithSelected(
                                    it,
                                    it.dto?.logisticsServiceId == logisticsServiceId
                                )
                            },
                            item.expanded
                        )
                    )
                } else if (item is LogisticGroupItemB) {
                    newItems.add(
                        LogisticGroupItemB(
                            item.holders.map {
                                LogisticAreaHolder.copyWithSelected(
                                    it,
                                    it.dto?.logisticsServiceId == logisticsServiceId
                                )
                            },
                            item.expanded
                        )
                    )
                }
            } else {
                // Entries at other positions are reused unchanged.
                newItems.add(item)
            }
        }
        updateItems(newItems)
    }

    companion object {
        /**
         * Used as the fragment tag when a delivery sheet is shown, whichever popup type opened it.
         */
        private const val NEXT_DAY_DELIVERY_TYPE = "next_day_delivery"

        @JvmStatic
        fun openSchemeUrl(
            view: View,
            schemeUrl: String,
            logisticsDescription: LogisticsDescription?,
            logisticDTO: LogisticDTO?
        ) {
            // Any exception from parsing or routing is swallowed, so a malformed link simply does
            // nothing.
            runCatching {
                if (StringUtils4.isNotEmpty(schemeUrl)) {
                    val uri = UriProtector.parse(schemeUrl)
                    val scheme = uri.scheme ?: ""
                    val host = uri.host ?: ""
                    val path = uri.path ?: ""
                    // An absent type parameter becomes an empty string, which matches no popup
                    // case.
                    val type = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        uri,
                        "type"
                    ) ?: ""
                    // The branch is skipped when either test fails. For example, host "ec" with
                    // any scheme goes on to path handling.
                    if (scheme != "ec_action://" && host != "ec") {
                        // Links outside the ec scheme are only routed when the setting allows it.
                        if (LazySettingK.setting.value) {
                            view.context?.let { context ->
                                val eventParams = LinkedHashMap<String, Any?>()
                                // Here the node id is added only when it is non-null.
                                ViewRef3.getIntroSheetNodeId(view)?.let {
                                    eventParams["intro_sheet_node_id"] = it
                                }
                                SchemeRouter.buildRoute(context, schemeUrl, eventParams, false).open()
                            }
                        }
                        return@runCatching
                    }
                    // The sheet title falls back to the provider's default when the dto or its
                    // delivery name is null.
                    val branchStore = logisticDTO?.deliveryName ?: DeliveryNameProvider.defaultDeliveryName()
                    // "/popup" with type next_day_delivery or 3_day_delivery opens the sheet, any
                    // other popup type does nothing, and every other path is routed.
                    when (path) {
                        "/popup" -> {
                            when (type) {
                                "next_day_delivery" -> {
                                    // Without a description no sheet is shown.
                                    if (logisticsDescription != null) {
                                        showDeliverySheet(
                                            view.context,
                                            logisticsDescription,
                                            branchStore
                                        )
                                    }
                                }

                                "3_day_delivery" -> {
                                    if (logisticsDescription != null) {
                                        showDeliverySheet(
                                            view.context,
                                            logisticsDescription,
                                            branchStore
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            view.context?.let { context ->
                                val eventParams = LinkedHashMap<String, Any?>()
                                // Unlike the external branch, this one stores the key even when
                                // the node id is null.
                                eventParams["intro_sheet_node_id"] = ViewRef3.getIntroSheetNodeId(view)
                                SchemeRouter.buildRoute(context, schemeUrl, eventParams, false).open()
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun showDeliverySheet(
            context: Context,
            logisticsDescription: LogisticsDescription,
            branchStore: String,
        ) {
            // Returns without showing anything when the context has no activity or fragment
            // manager.
            val activity = ContextUtils.findActivity(context) ?: return
            val fragmentManager = activity.supportFragmentManager ?: return
            // The flag passed is true only when the description carries an appendix template.
            val content = TuxDialogUtils.createSheetContent(
                context,
                logisticsDescription,
                logisticsDescription.appendixTemplate != null
            )
            val builder = SheetBuilder(false)
            builder.sheet.LLJLIL = content
            builder.setStyle(0)
            builder.sheet.LLJLL = true
            val navBar = NavActionsBuilder()
            navBar.showBackButton = true
            val title = NavTitle()
            title.text = branchStore
            navBar.title = title
            val closeAction = NavIconAction()
            closeAction.applyDefaults()
            closeAction.iconRes = R.raw.icon_x_mark_small
            // The close icon dismisses the sheet content.
            closeAction.setOnClick { content.dismiss() }
            navBar.setActions(closeAction)
            navBar.showBackButton = true
            val sheet: TuxSheet = builder.sheet
            sheet.LLJLLIL = navBar
            sheet.LLJLLL = null
            sheet.LLLII = false
            // The same fragment tag is used whether the link asked for next-day or 3-day delivery.
            sheet.show(fragmentManager, NEXT_DAY_DELIVERY_TYPE)
        }
    }
}
