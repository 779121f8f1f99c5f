/*
 * Holds two captured values and a set of static functions that each treat one instance as a
 * closure, casting capturedFirst and capturedSecond to the types that function needs and the
 * single argument o to its input. The functions cover an identity-edit screen assembly,
 * click-tracking maps for discounts and purchase protection, a trust icon inflater, a message-edit
 * panel launcher, an installment list reducer and several product-page body handlers for list
 * binding, scrolling and scrolling to a named brick. The functions share no state apart from the
 * captured fields and the objects those fields point to.
 */
package kotlin.jvm.internal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.AddressListCallback
import app.ui.BodyRecyclerView
import app.ui.BooleanRef
import app.ui.BrickVO
import app.ui.ButtonClickEvent
import app.ui.CollectionUtils
import app.ui.ContextProvider2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentGate
import app.ui.FeatureFlagHolder
import app.ui.IdFlagPair
import app.ui.InstallmentEntry
import app.ui.InstallmentListState
import app.ui.InstallmentOption
import app.ui.InstallmentSelection
import app.ui.ItemFilter
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.ListBinder4
import app.ui.ListSequence2
import app.ui.ListUtils
import app.ui.ListUtils2
import app.ui.ObjectRef
import app.ui.OrderLambdaCallback
import app.ui.PdpResourcePreloader
import app.ui.PdpTraceRegistry
import app.ui.PdpTracker2
import app.ui.PdpTriggerHandler
import app.ui.ScreenTrigger
import app.ui.ScreenUtils8
import app.ui.SeaPdpBodyAdapter
import app.ui.SeaPdpBodyListener
import app.ui.SeaPdpModuleBase
import app.ui.SeaVoucherAppliedCard
import app.ui.SequenceUtils
import app.ui.ValueWrapper
import app.ui.ViewBinder6
import app.ui.ViewRef3
import app.ui.ViewUtils
import app.ui.ViewUtils2
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust.HalfPageUserTrustCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USHalfPageMessageEditPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpLivePlaybackEntranceSettings
import online.lihon.tiktok.R

/**
 * Closure holder whose two fields are read only by the companion functions below; each function
 * expects them to hold specific types, so a wrong value fails with a ClassCastException at the
 * first cast.
 */
open class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var capturedFirst: Any? = null
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun assembleCpfEdit(i1: CapturedLambda2, o: Any?): Any? {
            val assembler = o as Assembler
            val fragment = i1.capturedFirst as CpfEditFragment
            assembler.assemble(fragment, SingleCaptureLambda(fragment, 101))
            assembler.assembleViews(i1.capturedFirst as CpfEditFragment, SingleCaptureLambda(i1.capturedSecond as View, 102))
            return Unit
        }

        @JvmStatic
        fun trackBonusRedeemClick(i1: CapturedLambda2, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            map["button_type"] = if ((i1.capturedFirst as CompoundButton).isChecked) "redeem_bonus" else "unredeem_bonus"
            map["button_name"] = "confirm"
            // The cell's view-model tracking params are merged before the keys below, so
            // redeem_bonus, sku_num, shop_cnt and my_bonus_amount override any same-named entries
            // from those params.
            val params = JsonUtils3.toStringMap((i1.capturedSecond as PlatformDiscountsCell).getViewModel().getTrackParams())
            if (params != null) {
                map.putAll(params)
            }
            // Both redeem_bonus and my_bonus_amount take the item's redeemAmountValue; any link in
            // the chain being null stores null.
            map["redeem_bonus"] = (i1.capturedSecond as PlatformDiscountsCell).item?.bonusInfo?.redeemAmountValue
            map["sku_num"] = (i1.capturedSecond as PlatformDiscountsCell).getViewModel().skuNum
            map["shop_cnt"] = (i1.capturedSecond as PlatformDiscountsCell).getViewModel().billInfo?.newShopOrders?.size
            map["my_bonus_amount"] = (i1.capturedSecond as PlatformDiscountsCell).item?.bonusInfo?.redeemAmountValue
            // The block-specific params are merged last, so they override every key set above.
            map.putAll((i1.capturedSecond as PlatformDiscountsCell).getViewModel().spmHelper.buildParams("c1196.d93533_w10028"))
            return Unit
        }

        @JvmStatic
        fun inflateTrustIcon(i1: CapturedLambda2, o: Any?): Any? {
            val model = o as Icon
            val entry = PdpResourcePreloader.viewInflaterLazy
            var imgView = (i1.capturedFirst as OrderLambdaCallback).container
            // The last argument is false, so the view is created with the container's layout
            // params but not attached to it.
            var binder = PdpResourcePreloader.inflate(imgView.context, R.layout.anp, imgView, false)
            val layoutParams = binder.layoutParams
            if (layoutParams is ViewGroup.LayoutParams && layoutParams != null) {
                val height = DimenUtils.toPx(DpConverter.toDp(24))
                var width = 0
                layoutParams?.height = height
                val modelIcon = model.getIcon()
                // The width is scaled only when both the width and the height of the image are
                // known; otherwise a fixed 38dp-derived width is used.
                if (modelIcon?.getWidth() != null && model.getIcon()?.getHeight() != null) {
                    // Scale the width so the icon keeps its aspect ratio at a 24dp height
                    val image = model.getIcon()
                    if (image != null) {
                        val imageWidth = image.getWidth()
                        if (imageWidth != null) {
                            val imageHeight = image.getHeight()
                            if (imageHeight != null) {
                                // With H = DimenUtils.toPx(DpConverter.toDp(24)), an image of 60
                                // by 20 gets width 60 * H / 20 = 3H, so its shape is kept at
                                // height H.
                                width = (imageWidth.toFloat() * DimenUtils.toPx(DpConverter.toDp(24)) / imageHeight).toInt()
                            }
                        }
                    }
                } else {
                    width = DimenUtils.toPx(DpConverter.toDp(38))
                }
                layoutParams?.width = width
                ViewUtils.applyLayoutParams(binder, layoutParams)
            }
            return binder
        }

        @JvmStatic
        fun openMessageEditPanel(i1: CapturedLambda2, o: Any?): Any? {
            val host = ContextProvider2.hostOf((i1.capturedFirst as TuxTextView).getContext())
            val cell = i1.capturedSecond as HalfPageUserTrustCell
            val args = Bundle()
            // Title, hint and seller_id are added only when present; a missing value leaves the
            // key out of the Bundle entirely.
            cell.orderData?.shopOrderStarling?.orderMessageHeader?.text?.let { ViewUtils.putString("title", it, args) }
            cell.orderData?.shopOrderStarling?.orderNotesHint?.text?.let { ViewUtils.putString("hint", it, args) }
            cell.orderData?.sellerId?.let { ViewUtils.putString("seller_id", it, args) }
            // The panel height is passed in pixels, converted from a 328dp value.
            args.putInt("height", DimenUtils.toPx(DpConverter.toDp(328)))
            ViewRef3.bind(args, cell.itemView, null)
            val supportFragmentManager = host.getSupportFragmentManager()
            val pageSource = cell.getViewModel().pageSource
            cell.getViewModel()
            USHalfPageMessageEditPanelFragment.show(supportFragmentManager, args, pageSource)
            ViewBinder6.bindClick((i1.capturedFirst as TuxTextView), ButtonClickEvent(), PaymentStateReducers.lookupArray(973))
            return Unit
        }

        @JvmStatic
        fun trackPurchaseProtection(i1: CapturedLambda2, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            map["module_name"] = "purchase_protections"
            map["is_clickable"] = "1"
            map["glide_type"] = (i1.capturedFirst as ObjectRef<String>).element
            val rightContent = (i1.capturedSecond as AddressListCallback).rightContent
            // rights_content is added only when the callback has non-null content.
            if (rightContent != null) {
                map["rights_content"] = rightContent
            }
            return Unit
        }

        @JvmStatic
        fun updateInstallmentSelection(i1: CapturedLambda2, o: Any?): Any? {
            val l = o as InstallmentListState
            if (((i1.capturedFirst as InstallmentSelection?)) != l.featureEnabledCache) {
                var options = l.items

                val r0 = (i1.capturedFirst as InstallmentSelection?)
                // The new list is presized from options, falling back to 10 when CollectionUtils
                // cannot give a size.
                val new_adapter = ArrayList<Any?>(CollectionUtils.sizeOrDefault(options, 10))

                var indEdit: Int? = null
                var idx = 0
                for (item in options) {
                    var nextIdx = idx + 1
                    // Guards against the index wrapping past Int.MAX_VALUE.
                    if (idx < 0) ListUtils.throwIndexOverflow()
                    val oldI = item as? InstallmentOption
                    var newI: Any? = item
                    if (oldI != null) {
                        // Every option is rebuilt with its third field true only when its
                        // selection equals the captured one; indEdit ends as the last such index
                        // in the original items, before filtering and insertion change positions.
                        val isEditing = oldI.featureEnabledCache == r0
                        if (isEditing) indEdit = idx
                        newI = InstallmentOption(oldI.featureEnabledCache, oldI.sortOrder, isEditing, oldI.isAvailable)
                    }
                    new_adapter.add(newI)
                    idx = nextIdx
                }
                var updated = ArrayList(new_adapter)
                // Filters the copied list in place with a predicate fetched by lookup; the flag
                // passed as true selects the filter mode of ListUtils2.
                ListUtils2.filterInPlace(updated, true, PaymentStateReducers.lookupArray(979))

                val info = (i1.capturedFirst as InstallmentSelection?)
                // Matching options are first collected into bindRow, so the inserts below do not
                // change the list being walked.
                var bindRow = ArrayList<Any?>()
                for (ele in updated) {
                    if (ele is InstallmentOption && ele.featureEnabledCache == info) {
                        bindRow.add(ele)
                    }
                }
                // Insert an entry row right after each option of the current selection
                bindRow.forEach {
                    if (it is InstallmentOption) {
                        val inst_selection_var = it.featureEnabledCache
                        // Each entry goes right after the option it belongs to; for example with
                        // [A(X), B(Y)] and selection Y the list becomes [A, B, Entry(Y)].
                        ListProtector.add(updated, updated.indexOf(it) + 1, InstallmentEntry(inst_selection_var!!.info, inst_selection_var))
                    }
                }
                val r = (i1.capturedFirst as InstallmentSelection?)
                var selected: InstallmentSelection? = null
                // hasPlan stays true only when a selection exists and its plan is non-null.
                var hasPlan = true
                if (r != null) {
                    // selected is a new InstallmentSelection built from the captured one's fields,
                    // not the captured object itself.
                    selected = InstallmentSelection(r.key, r.name, r.label, r.detail, r.info, r.paymentMethod, r.plan, r.extra)
                    if (r.plan == null) {
                        hasPlan = false
                    }
                } else {
                    hasPlan = false
                }

                return InstallmentListState.copyState(l, selected, updated, hasPlan, indEdit, null, 16)
            }
            return l
        }

        @JvmStatic
        fun bindBodyList(i1: CapturedLambda2, o: Any?): Any? {
            val list = o as List<Any?>
            val binder = i1.capturedFirst as SeaPdpBodyWidget
            val bodyRecyclerView = i1.capturedSecond as BodyRecyclerView
            if (list.isNotEmpty()) {
                val newID: Set<*>
                // The flag is read once, so all the selection logic below sees one value for this
                // call.
                val relatedV2Enabled = FeatureFlagHolder.enabledFlag.value == true
                if (relatedV2Enabled) {
                    // newID keeps the mapped ids of filtered items that are in the current
                    // selection set, which ValueWrapper tests against.
                    val mapped = SequenceUtils.map(SequenceUtils.filter(ListSequence2(list), ItemFilter.featureEnabledCache), PaymentStateReducers.lookupArray(984))
                    // A negative index falls back to the default selection set
                    val selectedIds: Any?
                    if (binder.selectionIndex < 0) {
                        selectedIds = binder.defaultSelectedIds.value
                    } else {
                        // The selection set is created on first use and stored back on the widget,
                        // so later calls share one set.
                        var current = binder.selectedIds
                        if (current == null) {
                            val created = LinkedHashSet<Any?>()
                            current = created
                            binder.selectedIds = created
                        }
                        selectedIds = current
                    }
                    newID = SequenceUtils.toSet(SequenceUtils.filter(mapped, ValueWrapper(selectedIds)))
                } else {
                    newID = emptySet<Any?>()
                }

                // The widget's own list is updated only when the experiment is off.
                if (!ExperimentGate.isEnabled()) {
                    binder.updateList(list)
                }
                val param = binder.getPdpViewModel().enterParam
                if (param != null) {
                    val s = param.trackId
                    if (s != null) {
                        val records = PdpTraceRegistry.find(s)
                        if (records != null) {
                            // Marks the start of list rendering for whichever product update
                            // finished, checking the online tag before the cache tag; if neither
                            // tag exists nothing is marked.
                            if (records.tags().get("t_online_update_product_end") != null) records.markEvent("t_online_list_render_start", true)
                            else if (records.tags().get("t_cache_update_product_end") != null) records.markEvent("t_cache_list_render_start", true)
                        }
                    }
                }
                val currentConfig = binder.getPdpViewModel().navigationConfig
                val currentAdapter = binder.adapter
                // A new adapter is built when the navigation config differs from the current
                // adapter's, which also covers the case where no adapter exists yet.
                if (currentConfig != currentAdapter?.recyclerViewStubConfig) {
                    val lifecycle = binder.getPdpViewModel().pdpTracker
                    if (lifecycle != null) {
                        val oldConfig = binder.adapter?.recyclerViewStubConfig
                        val config = binder.getPdpViewModel().navigationConfig
                        val ctx = binder.getPdpViewModel().trackContext
                        val currentSession = lifecycle.videoSession()
                        if (currentSession != null) {
                            // Before the rebuild, the old and new configs are reported through a
                            // trigger attached to the current video session, when there is one.
                            ScreenTrigger().attach(currentSession, RetryCallback(oldConfig, config, ctx, 60))
                        }
                    }
                    val seaPdpFragment = binder.fragment
                    val position = binder.getPdpViewModel().navigationConfig.getPosition()
                    val navCfg = binder.getPdpViewModel().navigationConfig
                    var existingProvider = binder.cardRegisterProvider
                    if (existingProvider == null) {
                        // Double-checked locking on the widget ensures the card register provider
                        // is created at most once even if two callers race.
                        synchronized(binder) {
                            existingProvider = binder.cardRegisterProvider
                            if (existingProvider == null) {
                                existingProvider = binder.createCardRegisterProvider()
                                binder.cardRegisterProvider = existingProvider
                            }
                        }
                    }
                    val bodyListener = SeaPdpBodyListener(binder)
                    val bodyAdapter = SeaPdpBodyAdapter(seaPdpFragment, position, navCfg, existingProvider, bodyListener)
                    bodyAdapter.setShowFooter(false)
                    // The adapter is stored on the widget before its data source is set, and
                    // attached to the RecyclerView only after setup.
                    binder.adapter = bodyAdapter
                    bodyAdapter.setDataSource(binder.bodyDataSource)
                    if (relatedV2Enabled) {
                        val adapter = binder.adapter
                        if (adapter != null) {
                            val selectedIds: Set<*>
                            if (binder.selectionIndex < 0) {
                                selectedIds = binder.defaultSelectedIds.value as Set<*>
                            } else {
                                var current = binder.selectedIds
                                if (current == null) {
                                    current = LinkedHashSet<Any?>()
                                    binder.selectedIds = current
                                }
                                selectedIds = current
                            }
                            // On a rebuild the whole selection set is passed, not just newID.
                            adapter.setSelectedSet(selectedIds)
                        }
                    }
                    bodyRecyclerView.adapter = binder.adapter
                } else if (relatedV2Enabled && newID.isNotEmpty()) {
                    val adapter = binder.adapter
                    if (adapter != null) {
                        adapter.setSelectedSet(newID)
                    }
                }
                // Only the first voucher card is checked; triggers run only when that card's
                // module load state is not active.
                val voucherCard = list.firstOrNull { it is SeaVoucherAppliedCard }
                if (voucherCard is SeaVoucherAppliedCard) {
                    val module = voucherCard as SeaPdpModuleBase?
                    if (module != null && !module.moduleData.loadState.isActive()) {
                        val service = binder.pdpTriggerService()
                        if (service != null) {
                            // Every item in the list that is a PdpTriggerHandler is passed to the
                            // service in list order.
                            val triggers = list.filterIsInstanceTo(ArrayList<PdpTriggerHandler>())
                            service.handleTriggers(triggers)
                        }
                    }
                }
                val adapter = binder.adapter
                if (adapter != null) {
                    ListBinder4.bind(adapter, list, RetryCallbackAdapter(binder, list, bodyRecyclerView, 158))
                }

                // Cleared only after a non-empty list has been bound.
                binder.awaitingFirstData = false
            }
            return Unit
        }

        @JvmStatic
        fun onBodyScrolled(i1: CapturedLambda2, o: Any?): Any? {
            val scrollY = (o as Number).toInt()
            // Below the threshold the view is set to GONE (8); at or above it the view is set to
            // VISIBLE (0).
            if (scrollY < ScreenUtils8.scrollThreshold()) {
                (i1.capturedFirst as SeaPdpBodyWidget).contentView?.findViewById<View>(R.id.zgq)?.let { ViewUtils.setViewVisibility(8, it) }
            } else {
                val binder = i1.capturedSecond as BooleanRef
                // The shared BooleanRef makes the to_top event fire once per ref, not on every
                // scroll past the threshold.
                if (!binder.element) {
                    binder.element = true
                    (i1.capturedFirst as SeaPdpBodyWidget).getPdpViewModel().pdpTracker?.let { PdpTracker2.trackEvent(it, "to_top", null, null, null, 30) }
                }
                (i1.capturedFirst as SeaPdpBodyWidget).contentView?.findViewById<View>(R.id.zgq)?.let { ViewUtils.setViewVisibility(0, it) }
            }
            val shouldEnableLivePlaybackEntrance = EcSeaPdpLivePlaybackEntranceSettings.isEnabled()
            if (shouldEnableLivePlaybackEntrance) {
                val livePlaybackEntry = (i1.capturedFirst as SeaPdpBodyWidget).livePlaybackEntry
                // Skips the animation when the entry is missing or not VISIBLE.
                if (livePlaybackEntry == null || livePlaybackEntry.getVisibility() != 0) {
                    return Unit
                }
                // progress is scrollY as a fraction of scrollRange; for example 50 over a range of
                // 1000 gives 0.05.
                val progress = 1.0f / ScreenUtils8.scrollRange() * scrollY
                val widget = i1.capturedFirst as SeaPdpBodyWidget
                // A failing resource lookup falls back to a 40dp-derived value instead of
                // throwing.
                val dimension = runCatching {
                    ContextProvider2.contextOf(widget).resources.getDimension(R.dimen.pv)
                }.getOrNull()
                val translationTo: Float = dimension ?: DpConverter.toDp(40)
                // Between 0 and 0.1 the offset grows linearly, so 0.05 gives half of
                // translationTo; above 0.1 it stays at the full value, and a negative progress
                // leaves it unchanged.
                if (progress in 0.0f..0.1f) {
                    ((i1.capturedFirst as SeaPdpBodyWidget).livePlaybackEntry)?.let {
                        ViewUtils2.prepareForAnimation(it)
                        it.translationY = (translationTo * progress * 10)
                    }
                } else if (progress > 0.1f) {
                    ((i1.capturedFirst as SeaPdpBodyWidget).livePlaybackEntry)?.let {
                        ViewUtils2.prepareForAnimation(it)
                        it.translationY = translationTo
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun scrollToBrick(i1: CapturedLambda2, o: Any?): Any? {
            val x2 = o as SeaPdpMainState
            val items = x2.contentList
            val target = i1.capturedSecond as IdFlagPair
            var idx = 0
            for (item in items) {
                // idx counts every item skipped, including non-brick items, so it matches the
                // item's adapter position in contentList.
                if (item !is BrickVO || item.brickName !== target.id) {
                    idx++
                    continue
                }
                if (idx >= 0) {
                    val content = (i1.capturedFirst as SeaPdpBodyWidget).contentView
                    if (content != null) {
                        content.findViewById<RecyclerView>(R.id.u28)?.smoothScrollToPosition(idx)
                    }
                }
                // Stops after the first match, so later bricks with the same name are ignored.
                break
            }
            return Unit
        }
    }
}
