/*
 * Renders the payment-methods section of a mini order page from a FooterItem, as CellHost rows
 * inside the R.id.nzs container. onBindItemView sets visibility and stores the item's payment
 * info. Unless extras are shown, it then rebuilds the container with bindItem for the primary
 * method and bindList for the other methods, in an order set by the primary's availability. Each
 * row forwards taps and checks to MiniOspPaymentInfoViewModel, while MiniOspViewModel supplies
 * bill data, tracking and module timing. Checking a row, or a bill or payment event from
 * MiniOspViewModel, first runs clearSelections, and a CVV fill event hides one view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AgeExtractor8
import app.ui.AmountCell5
import app.ui.BillEventType
import app.ui.BonusCellContract
import app.ui.BoundVMScope
import app.ui.CellHost
import app.ui.CollectionUtils5
import app.ui.CvvFillChecker
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventCenter3
import app.ui.FooterItem
import app.ui.GlobalVMScope
import app.ui.InstallmentShellArgs
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.PaymentEventType
import app.ui.PreloadHelper
import app.ui.RNGFactory
import app.ui.SharedVMScope
import app.ui.SubscribeHelper
import app.ui.ViewChildIterable
import app.ui.ViewEnabler2
import app.ui.ViewHider3
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.payment.MiniOspPaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import java.util.LinkedList
import online.lihon.tiktok.R

/**
 * The fields below are shared between onBindItemView and the two bind helpers: paymentInfo and
 * fromOsp are written during binding and read as each row is configured.
 */
class MiniOspPaymentInfoCell2 : ECPowerCell<FooterItem>(), BonusCellContract {
    var paymentInfo: PaymentInfo? = null
    var fromOsp: Boolean? = null
    /**
     * Holds the row the user checked most recently, set inside the check listeners built in
     * bindItem and bindList.
     */
    var checkedCell: CellHost? = null
    /**
     * Once set, these flags stay true, so each tracking event is sent at most once per cell
     * instance rather than once per bind.
     */
    var paymentReported = false
    var viewAllReported = false
    /**
     * Holds the primary method's row, created on the first bindItem call and reused on later binds
     * instead of building a new CellHost.
     */
    var cachedCell: CellHost? = null

    /**
     * The when subject is fixed to DefaultVMScope, so the delegate comes from the first branch,
     * with this cell returned by each non-null provider lambda; any scope object not matched would
     * reach the else branch and throw IllegalArgumentException.
     */
    val miniOspVM: MiniOspViewModel by when (val scope: Any = DefaultVMScope) {
        DefaultVMScope -> AssemVMLazy<MiniOspViewModel>(
            { MiniOspViewModel::class },
            { MiniOspViewModel::class.java.name },
            { state, _ -> state },
            { this },
            { this },
            { this },
            { it },
            { this },
            null,
            { this },
        )
        is BoundVMScope -> {
            val ownerProvider = { this }
            // The bound scope resolves its owner only once, on first use.
            val owner = LazyFactory.create { scope.resolve(ownerProvider) }
            AssemVMLazy<MiniOspViewModel>(
                { MiniOspViewModel::class },
                { MiniOspViewModel::class.java.name },
                DefaultViewModelFactory(),
                { owner.value },
                { owner.value },
                { this },
                { it },
                { owner.value },
                { owner.value },
                { owner.value },
            )
        }
        SharedVMScope -> AssemVMLazy<MiniOspViewModel>(
            { MiniOspViewModel::class },
            { MiniOspViewModel::class.java.name },
            { state, _ -> state },
            { this },
            { this },
            { this },
            { it },
            { this },
            null,
            { this },
        )
        GlobalVMScope -> AssemVMLazy<MiniOspViewModel>(
            { MiniOspViewModel::class },
            { MiniOspViewModel::class.java.name },
            { state, _ -> state },
            { this },
            { this },
            { this },
            { it },
            null,
            null,
            { this },
        )
        else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
    }

    /**
     * Built the same way as miniOspVM; every row click handler and each payment selection made
     * here goes through this view model.
     */
    val paymentInfoVM: MiniOspPaymentInfoViewModel by when (val scope: Any = DefaultVMScope) {
        DefaultVMScope -> AssemVMLazy<MiniOspPaymentInfoViewModel>(
            { MiniOspPaymentInfoViewModel::class },
            { MiniOspPaymentInfoViewModel::class.java.name },
            { state, _ -> state },
            { this },
            { this },
            { this },
            { it },
            { this },
            null,
            { this },
        )
        is BoundVMScope -> {
            val ownerProvider = { this }
            val owner = LazyFactory.create { scope.resolve(ownerProvider) }
            AssemVMLazy<MiniOspPaymentInfoViewModel>(
                { MiniOspPaymentInfoViewModel::class },
                { MiniOspPaymentInfoViewModel::class.java.name },
                DefaultViewModelFactory(),
                { owner.value },
                { owner.value },
                { this },
                { it },
                { owner.value },
                { owner.value },
                { owner.value },
            )
        }
        SharedVMScope -> AssemVMLazy<MiniOspPaymentInfoViewModel>(
            { MiniOspPaymentInfoViewModel::class },
            { MiniOspPaymentInfoViewModel::class.java.name },
            { state, _ -> state },
            { this },
            { this },
            { this },
            { it },
            { this },
            null,
            { this },
        )
        GlobalVMScope -> AssemVMLazy<MiniOspPaymentInfoViewModel>(
            { MiniOspPaymentInfoViewModel::class },
            { MiniOspPaymentInfoViewModel::class.java.name },
            { state, _ -> state },
            { this },
            { this },
            { this },
            { it },
            null,
            null,
            { this },
        )
        else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
    }

    /**
     * Pool of spare rows: bindList takes from its front before creating a new CellHost, and
     * onBindItemView empties it before each rebuild.
     */
    val FLAG_BITS: LinkedList<CellHost> = LinkedList()

    /**
     * Runs at creation: registers itemView with the module manager under payment_methods and
     * reports the creation time, createEndTime minus createStartTime. Both calls are skipped when
     * moduleManager is null.
     */
    override fun onInit() {
        miniOspVM.moduleManager?.key("payment_methods", itemView)
        miniOspVM.moduleManager?.bindTrack(createEndTime - createStartTime, "payment_methods")
    }

    /**
     * Walks the direct children of the nzs container and resets each selectable CellHost that is
     * not locked. Children that are not CellHost are skipped by filterIsInstance, and a row with a
     * null paymentMethod is reset too.
     */
    fun clearSelections() {
        val listing = itemView.findViewById<ViewGroup>(R.id.nzs)
        val cells = ViewChildIterable(listing, 0).filterIsInstance<CellHost>()
        for (rangeList in cells) {
            if (rangeList.isSelectable()) {
                val c2Mask = rangeList.paymentMethod
                // Locked methods keep their checked state.
                if (c2Mask != null && c2Mask.isLocked()) {
                    continue
                }
                // setChecked runs before updateCheckState and savePaymentInfo so both work from
                // the unchecked state.
                rangeList.setChecked(false)
                rangeList.updateCheckState()
                rangeList.savePaymentInfo()
            }
        }
    }

    /**
     * The listenersRegistered flag makes the calls from onCreate and onBindItemView subscribe only
     * once; the flag is set before subscribing. The first call also empties the nzs container when
     * that view exists.
     */
    fun registerViewListeners() {
        if (listenersRegistered) return
        listenersRegistered = true
        // Paired with the unsubscribe in onDestroy; matching events arrive in onEvent.
        EventCenter3.instance().subscribe("ec_osp_fill_cvv_event", this)
        itemView.findViewById<LinearLayout?>(R.id.nzs)?.let { ViewUtils.clearChildren(it) }
        // A bill event or a payment event from miniOspVM drops the current unlocked selections.
        SubscribeHelper.subscribe(this, miniOspVM, BillEventType) { clearSelections() }
        SubscribeHelper.subscribe(this, miniOspVM, PaymentEventType) { clearSelections() }
    }

    /**
     * Builds the primary block: a header titled R.string.an6, then the cached primary CellHost.
     * Returns before adding anything when the item has no primaryMethod.
     */
    fun bindItem(item: FooterItem) {
        val billInfo = miniOspVM.billInfoData
        val cart = item.primaryMethod
            ?: return
        val useTextAsset = AmountCell5(itemView.context)
        useTextAsset.setTitle(useTextAsset.context.getString(R.string.an6))
        val payInfo = paymentInfo
        // The header shows an amount only when RNGFactory.started matches the primary method
        // against paymentInfo.primary and InstallmentShellArgs.convert returns a config; a null
        // priceStr becomes an empty amount.
        if (RNGFactory.started(cart, payInfo?.primary)) {
            val resolvedConfig = InstallmentShellArgs.convert(cart)
            if (resolvedConfig != null) {
                val args = resolvedConfig.priceStr ?: ""
                useTextAsset.setAmount(args)
            }
        }
        itemView.findViewById<ViewGroup>(R.id.nzs).addView(useTextAsset)
        // Reuse keeps one CellHost across rebinds; onBindItemView clears the container before
        // bindItem runs, so adding the row again does not give it two places in the list.
        val animSp = cachedCell ?: CellHost(itemView.context)
        if (this.cachedCell == null) {
            cachedCell = animSp
        }
        animSp.setOspMiniVM(miniOspVM)
        animSp.setAlwaysShowPaymentTips(true)
        animSp.setOspAssemViewModel(null)
        animSp.setOnInstallmentPromotionClickListener { paymentInfoVM.onInstallmentPromotionClick(animSp) }
        animSp.setOnInterestingFeePromotionClickListener { paymentInfoVM.onInterestingFeePromotionClick(animSp) }
        animSp.setPaymentMethod(cart)
        animSp.setStyle(billInfo?.paymentMethods?.getButtonStyle(null))
        animSp.setUseDefaultRadio(false)
        animSp.setPipoBnplTenureFromPdp(miniOspVM.pipoBnplTenureFromPdp)
        // Payment info is attached when the method matches paymentInfo.primary or, failing that,
        // paymentInfo.paymentMethod; with neither match setPaymentInfo is not called.
        val animationInfo = paymentInfo
        if (RNGFactory.started(cart, animationInfo?.primary)) {
            val animationInfo2 = paymentInfo
            animSp.setPaymentInfo(animationInfo2)
            animSp.setPaymentInfoFromOSP(fromOsp)
        } else {
            val animationInfo3 = paymentInfo
            if (RNGFactory.started(cart, animationInfo3?.paymentMethod)) {
                val animationInfo4 = paymentInfo
                animSp.setPaymentInfo(animationInfo4)
                animSp.setPaymentInfoFromOSP(fromOsp)
            }
        }
        // Checking this row unchecks the other unlocked rows first, then records it and selects
        // the method without an index or item, unlike the list rows.
        animSp.setOnCheckedListener {
            clearSelections()
            checkedCell = animSp
            paymentInfoVM.selectPaymentMethod(cart)
        }
        animSp.setOnPromotionClickListener { paymentInfoVM.onPromotionClick(animSp) }
        val animation = paymentInfo
        // Uses the same two tests as above for the initial check: a paymentInfo whose
        // paymentMethod matches but whose primary does not still gives checked = true.
        val checked = if (RNGFactory.started(cart, animation?.primary)) {
            true
        } else {
            val animation2 = paymentInfo
            RNGFactory.started(cart, animation2?.paymentMethod)
        }
        animSp.setChecked(checked)
        animSp.setTopPadding(DimenUtils.toPx(DpConverter.fromDp(12)))
        val tracker = miniOspVM.tracker
        // Tracking inputs: whether extraInfo and balance are empty, plus the availability codes,
        // which are both null when availability is missing.
        val isEnd = AgeExtractor8.isEmptyOrNull(cart.extraInfo)
        val IsEnd2 = AgeExtractor8.isEmptyOrNull(cart.balance)
        val l = cart.availability
        val unavailableCode: String?
        val statusCode: String?
        if (l != null) {
            unavailableCode = l.unavailableCode
            statusCode = l.statusCode
        } else {
            unavailableCode = null
            statusCode = null
        }
        val bW = cart.isRecommended()
        val uidList = miniOspVM.adData
        val cachePrimary = miniOspVM.billInfoData?.paymentMethods?.hasCachedPrimaryAmountPlan() == true
        // Reported at index 0 with the fourth argument fixed to true, whereas bindList computes
        // that argument from allMethods membership.
        tracker.reportPaymentMethodShow(cart, 0, isEnd, true, IsEnd2, checked, unavailableCode, statusCode, bW, uidList, cachePrimary, animSp.paymentOptionUiState)
        itemView.findViewById<ViewGroup>(R.id.nzs).addView(animSp)
    }

    /**
     * Adds one CellHost per entry in item.methods, preceded by a header titled R.string.an8 when a
     * primary method exists. Returns without changes when methods is null; an empty list adds
     * nothing and sends no view_all_payment event.
     */
    fun bindList(item: FooterItem) {
        val initLocationDimensions = item.methods
        if (initLocationDimensions == null) {
            return
        }
        for ((index, currentItem) in initLocationDimensions.withIndex()) {
            // The "other methods" header goes above the first listed method when a primary one exists.
            if (item.primaryMethod != null && index == 0) {
                val yearNow = AmountCell5(itemView.context)
                yearNow.setTitle(yearNow.context.getString(R.string.an8))
                val hour = paymentInfo
                // The header amount is filled only for an installment plan, from the plan amount
                // InstallmentShellArgs derives from the current payment info; a null priceStr
                // shows as an empty string.
                if (hour != null && hour.isInstallmentPlan()) {
                    val currentInfo = paymentInfo
                    val installments = currentInfo?.primary
                    val minSite = currentInfo?.paymentMethod
                    val totalList = InstallmentShellArgs.instantiate(currentInfo)
                    val text = InstallmentShellArgs.getPlanAmount(totalList, installments, minSite)
                    if (text != null) {
                        yearNow.setAmount(text.priceStr ?: "")
                    }
                }
                itemView.findViewById<ViewGroup>(R.id.nzs).addView(yearNow)
            }
            // Takes a pooled row when one is waiting, otherwise creates a new CellHost.
            val now = ListUtils.removeFirstOrNull(FLAG_BITS) ?: CellHost(itemView.context)
            now.setOspMiniVM(miniOspVM)
            now.setOnInstallmentPromotionClickListener { paymentInfoVM.onInstallmentPromotionClick(now) }
            now.setOnInterestingFeePromotionClickListener { paymentInfoVM.onInterestingFeePromotionClick(now) }
            now.setPaymentMethod(currentItem)
            now.setPipoBnplTenureFromPdp(miniOspVM.pipoBnplTenureFromPdp)
            now.setOspAssemViewModel(null)
            val buttons = miniOspVM.billInfoData?.paymentMethods?.getButtonStyle(null)
            now.setStyle(buttons)
            val animSp = paymentInfo
            // Payment info is attached when RNGFactory.started matches this method against
            // paymentInfo.paymentMethod, or else when isSameAs reports them the same.
            if (RNGFactory.started(currentItem, animSp?.paymentMethod)) {
                val bTopEnd = paymentInfo
                now.setPaymentInfo(bTopEnd)
                now.setPaymentInfoFromOSP(fromOsp)
            } else {
                val cape = currentItem.isSameAs(paymentInfo?.paymentMethod)
                if (cape) {
                    val cape2 = paymentInfo
                    now.setPaymentInfo(cape2)
                    now.setPaymentInfoFromOSP(fromOsp)
                }
            }
            now.setOnNoticeClickListener { paymentInfoVM.onNoticeClick(now, currentItem) }
            // Unlike the primary row, selection passes the row's index and the whole FooterItem
            // along with the method.
            now.setOnCheckedListener {
                clearSelections()
                checkedCell = now
                paymentInfoVM.selectPaymentMethod(currentItem, index, item)
            }
            // Each handler captures this iteration's row and method, so a tap acts on the entry
            // the row was bound for.
            now.setOnActivateClickListener { paymentInfoVM.onActivateClick(now) }
            now.setOnViewMoreSubPaymentsClickListener { paymentInfoVM.showSubPayments(now, currentItem, index, item) }
            now.setOnViewMoreSeparateInstallmentPlansClickListener { paymentInfoVM.showSeparateInstallmentPlans(now, currentItem) }
            now.setOnViewMoreInstallmentPlansClickListener { paymentInfoVM.showInstallmentPlans(now, currentItem) }
            now.setOnInstallmentPlanClickListener { paymentInfoVM.onInstallmentPlanClick(now, currentItem) }
            now.setOnSubPaymentClickListener { paymentInfoVM.onSubPaymentClick(currentItem) }
            now.setOnPromotionClickListener { paymentInfoVM.onPromotionClick(now) }
            val clcf = paymentInfo
            val accountDisplayed = currentItem.isSameAs(clcf?.paymentMethod)
            val decorationsList = paymentInfo
            val canCreateData = RNGFactory.started(currentItem, decorationsList?.paymentMethod)
            // Only ever sets checked to true; a row that matches neither test gets no setChecked
            // call here.
            if (canCreateData || accountDisplayed) {
                now.setChecked(true)
            }
            val methodMaskMapping = item.allMethods
            // eq is true when a method with the same id appears in item.allMethods, and a null
            // allMethods gives false. For example, allMethods ids [3, 7] with currentItem.id 7
            // give true on the second step.
            val eq = if (methodMaskMapping != null) {
                var satisfy = false
                for (that in methodMaskMapping) {
                    if (that.id == currentItem.id) {
                        satisfy = true
                        break
                    }
                }
                satisfy
            } else {
                false
            }
            val tracker = miniOspVM.tracker
            val isEnd = AgeExtractor8.isEmptyOrNull(currentItem.extraInfo)
            val eq2 = AgeExtractor8.isEmptyOrNull(currentItem.balance)
            val whichCape = paymentInfo
            // eq7 repeats the started test against the current paymentInfo and is reported in the
            // selection slot, so a row matched only by isSameAs is reported as false there.
            val eq7 = RNGFactory.started(currentItem, whichCape?.paymentMethod)
            val metrics = currentItem.availability
            val unavailableCode: String?
            val statusCode: String?
            if (metrics != null) {
                unavailableCode = metrics.unavailableCode
                statusCode = metrics.statusCode
            } else {
                unavailableCode = null
                statusCode = null
            }
            val bW = currentItem.isRecommended()
            val uidList = miniOspVM.adData
            val cachePrimary = miniOspVM.billInfoData?.paymentMethods?.hasCachedPrimaryAmountPlan() == true
            tracker.reportPaymentMethodShow(currentItem, index, isEnd, eq, eq2, eq7, unavailableCode, statusCode, bW, uidList, cachePrimary, now.paymentOptionUiState)
            itemView.findViewById<ViewGroup>(R.id.nzs).addView(now)
            val bindInfo = currentItem.bindInfo
            // Prefetch runs only when bindInfo has no button text and no schema and
            // needPrefetchActivateUrl is true; a null bindInfo fails the last test, so nothing is
            // fetched.
            if (AgeExtractor8.isEmptyOrNull(bindInfo?.buttonText)) {
                if (currentItem.bindInfo?.schema.isNullOrEmpty()) {
                    val bindInfo2 = currentItem.bindInfo
                    if (bindInfo2 != null && bindInfo2.needPrefetchActivateUrl == true) {
                        miniOspVM.prefetchBind(currentItem, true, null)
                    }
                }
            }
            // Fires view_all_payment once per cell, on the first listed method of the first bind
            // that has any methods.
            if (!viewAllReported) {
                viewAllReported = true
                miniOspVM.tracker.track("view_all_payment", miniOspVM.buildTrackParams(false))
            }
        }
    }

    /**
     * Entry point for each bind; bindStartTime feeds the duration sent at the end. When
     * miniOspVM.supportsHiding is set, a hidden item makes itemView INVISIBLE (4) and stops here;
     * otherwise itemView is set VISIBLE (0).
     */
    override fun onBindItemView(item: FooterItem) {
        bindStartTime = System.currentTimeMillis()
        ViewHider3.hide(itemView.findViewById(R.id.qxm))
        if (miniOspVM.supportsHiding) {
            if (item.hidden == true) {
                ViewUtils.setVisibility(4, itemView)
                return
            }
            ViewUtils.setVisibility(0, itemView)
        }
        // Built on every bind but sent only by the first non-extras bind below.
        val methods = miniOspVM.buildTrackParams(false)
        registerViewListeners()
        ViewEnabler2.commit(itemView, true)
        paymentInfo = item.paymentInfo
        val domLen = paymentInfo
        val callingPackageRel = miniOspVM.billInfoData
        val abelFee = callingPackageRel?.paymentMethods
        CollectionUtils5.bindPaymentData(domLen, abelFee)
        // showExtras switches between two layouts. True shows qip, qiq, qir and qis (0 is VISIBLE)
        // and hides the description views. False or null hides those four (8 is GONE) and rebuilds
        // the method list.
        val allowPacketTargets = item.showExtras ?: false
        ViewUtils.setVisibility(if (allowPacketTargets) 0 else 8, itemView.findViewById(R.id.qip))
        ViewUtils.setVisibility(if (allowPacketTargets) 0 else 8, itemView.findViewById(R.id.qiq))
        ViewUtils.setVisibility(if (allowPacketTargets) 0 else 8, itemView.findViewById(R.id.qir))
        ViewUtils.setVisibility(if (allowPacketTargets) 0 else 8, itemView.findViewById(R.id.qis))
        if (allowPacketTargets) {
            ViewHider3.hide(itemView.findViewById(R.id.nzq))
            ViewHider3.hide(itemView.findViewById(R.id.tvPaymentMethodsDesc))
            ViewHider3.hide(itemView.findViewById(R.id.muy))
            ViewHider3.hide(itemView.findViewById(R.id.co3))
        }
        // Only this branch sets bound and fromOsp and refreshes the rows, so an extras bind leaves
        // the rows of the previous bind in the container.
        if (item.showExtras != true) {
            bound = true
            fromOsp = item.fromOsp
            if (!paymentReported) {
                paymentReported = true
                miniOspVM.tracker.track("payment_method", methods)
            }
            ViewHider3.hide(itemView.findViewById(R.id.muy))
            ViewHider3.hide(itemView.findViewById(R.id.hfg))
            // The pool and the container are both emptied so rows from the previous bind are not
            // shown twice.
            FLAG_BITS.clear()
            ViewUtils.clearChildren(itemView.findViewById<LinearLayout>(R.id.nzs))
            val primaryMethod = item.primaryMethod
            // An available primary method is shown above the list, otherwise below it.
            if (primaryMethod?.availability?.isAvailable() == true) {
                // With an available primary, the container reads: an6 header, primary row, an8
                // header, then the list rows. Otherwise the list rows come first, headed by an8
                // only when a primary exists, and the an6 block ends it.
                bindItem(item)
                bindList(item)
            } else {
                bindList(item)
                bindItem(item)
            }
            // Reports the bind duration, from bindStartTime to now, when a module manager exists.
            miniOspVM.moduleManager?.bus(System.currentTimeMillis() - bindStartTime, "payment_methods")
        }
    }

    /**
     * Subscribes at creation; registerViewListeners ignores the repeat call from the first bind.
     */
    override fun onCreate() {
        super.onCreate()
        registerViewListeners()
    }

    /**
     * Inflates R.layout.b54 through PreloadHelper without attaching it to parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        val layout = R.layout.b54
        return PreloadHelper.inflate(context, layout, parent, false)
    }

    /**
     * Removes the CVV subscription added in registerViewListeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventCenter3.instance().unsubscribe("ec_osp_fill_cvv_event", this)
    }

    /**
     * Acts only on ec_osp_fill_cvv_event and only while CvvFillChecker.check() passes; then the
     * vp2 view is hidden. The payload is not read.
     */
    override fun onEvent(eventName: String, payload: String?) {
        if (eventName != "ec_osp_fill_cvv_event") return
        if (!CvvFillChecker.check()) return
        ViewHider3.hide(itemView.findViewById(R.id.vp2))
    }
}
