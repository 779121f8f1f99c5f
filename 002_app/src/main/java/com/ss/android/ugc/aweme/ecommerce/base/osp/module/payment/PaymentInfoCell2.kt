package com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment

import adapters.LazyProvider
import adapters.RetainComparator
import adapters.ViewModelLambda
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AccessibilityDelegateConfig
import app.ui.AggregateCellFactory
import app.ui.AmountCell
import app.ui.AppCoroutineScope
import app.ui.AttrResolver
import app.ui.BillCalculator
import app.ui.BillInfoProp
import app.ui.CellHost
import app.ui.ColorResolver
import app.ui.ConstraintSetBuilder
import app.ui.CoroutineLauncher
import app.ui.CustomVMScope
import app.ui.DefaultArgumentProvider
import app.ui.DefaultVMScope
import app.ui.DensityConverter
import app.ui.DimenUtils
import app.ui.DimensionUtils
import app.ui.ECEventSubscriber
import app.ui.EcTrackUtils
import app.ui.EntranceChecker
import app.ui.EnvironmentConfig2
import app.ui.ErrorLogger
import app.ui.EventCenter3
import app.ui.FooterItem
import app.ui.IconsView
import app.ui.ImageDisplayOptions
import app.ui.ImageOptions
import app.ui.InstallmentPlanExtractor
import app.ui.IoDispatcher
import app.ui.ListItem2
import app.ui.LoadStateProp
import app.ui.LocalVMScope
import app.ui.MethodCheckedAction
import app.ui.PaddingUtils
import app.ui.PayHelper
import app.ui.PayMethodChecker
import app.ui.PaymentCellItemProp
import app.ui.PaymentCellRefreshProp
import app.ui.PaymentIconsBinder
import app.ui.PaymentInfoProp
import app.ui.PaymentMethodFilter
import app.ui.PaymentMethodRegistry
import app.ui.PaymentMethodTracker
import app.ui.PaymentRetainManager
import app.ui.PaymentSettings2
import app.ui.PaymentStateCallback
import app.ui.PaymentTrackUtils
import app.ui.PaymentViewAllDefaults
import app.ui.PaymentViewAllGate
import app.ui.PixConfig
import app.ui.PrefetchActivateUrlTask
import app.ui.RoundingUtils
import app.ui.SelectedMethodProp
import app.ui.SharedVMScope
import app.ui.SubscribeExtensions
import app.ui.SubscribeHelper
import app.ui.ViewAccessibility
import app.ui.ViewChildIterable
import app.ui.ViewEnabler2
import app.ui.ViewHider3
import app.ui.ViewHostResolver
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.isNotNullOrBlank
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.LinkedList
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS125S0400000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS20S0401000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS269S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS469S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.text.Regex
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ClickHandler2
import ecommerce.clicklisteners.ViewClickDispatcher
import unnamed.EcomPaymentStyleModel
import unnamed.Vision
import unnamed.v1

class PaymentInfoCell2 : ECPowerCell(), ECEventSubscriber {

    companion object {
        @JvmStatic
        fun openPaymentPage(cell: PaymentInfoCell2, context: Context, view: View, isAuto: Boolean, flags: Int) {
            val resolvedAuto = if ((flags and 8) != 0) false else isAuto
            OrderSubmitAssemViewModel.launchPaymentPage(
                cell.viewModel, context, ViewHostResolver.findHost(view), null, null, resolvedAuto, null, false, 208
            )
        }
    }

    var paymentInfo: PaymentInfo? = null
    var paymentInfoFromOsp: Boolean? = null
    var cachedPaymentCell: CellHost? = null
    var paymentMethodReported = false
    var viewAllReported = false
    var primaryPaymentCell: CellHost? = null

    // Builds the view model lazily according to the scope it is shared in.
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope.INSTANCE
        val vmClass = OrderSubmitAssemViewModel::class
        val keyProvider = AwS519S0100000_16_I1(vmClass, 310)
        val argumentsProvider = AFwS179S0000000_16_I1.`get$arr$`(87)
        if (scope == scope) {
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 302), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(57),
                AwS519S0100000_16_I1(this, 295), AwS519S0100000_16_I1(this, 303),
                ViewModelLambda(this, 97), argumentsProvider, AwS519S0100000_16_I1(this, 306), null,
                AwS519S0100000_16_I1(this, 307)
            )
        } else if (scope is CustomVMScope) {
            val ownerProvider = AwS519S0100000_16_I1(this, 292)
            val ownerLambda = ViewModelLambda(this, 92)
            val classProvider = AwS519S0100000_16_I1(vmClass, 296)
            val ownerLazy = lazy(LazyProvider(scope, ownerProvider, 8))
            val storeProvider = ViewModelLambda(ownerLazy, 94)
            val factoryProvider = ViewModelLambda(ownerLazy, 95)
            val lifecycleProvider = ViewModelLambda(ownerLazy, 96)
            val hostProvider = ViewModelLambda(ownerLazy, 98)
            val parentProvider = ViewModelLambda(ownerLazy, 99)
            AssemVMLazy<OrderSubmitAssemViewModel>(
                classProvider, keyProvider, DefaultArgumentProvider(), storeProvider, factoryProvider,
                ownerLambda, argumentsProvider, lifecycleProvider, hostProvider, parentProvider
            )
        } else if (scope == SharedVMScope.INSTANCE) {
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 308), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(62),
                AwS519S0100000_16_I1(this, 275), AwS519S0100000_16_I1(this, 276),
                ViewModelLambda(this, 87), argumentsProvider, AwS519S0100000_16_I1(this, 277), null,
                AwS519S0100000_16_I1(this, 278)
            )
        } else {
            if (scope != LocalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 279), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(58),
                AwS519S0100000_16_I1(this, 281), AwS519S0100000_16_I1(this, 282),
                AwS519S0100000_16_I1(this, 285), argumentsProvider, null, null,
                AwS519S0100000_16_I1(this, 286)
            )
        }
    }

    val paymentInfoVM: PaymentInfoViewModel by run {
        val scope: Any = DefaultVMScope.INSTANCE
        val vmClass = PaymentInfoViewModel::class
        val keyProvider = AwS519S0100000_16_I1(vmClass, 288)
        val argumentsProvider = AFwS179S0000000_16_I1.`get$arr$`(88)
        if (scope == scope) {
            AssemVMLazy<PaymentInfoViewModel>(
                AwS519S0100000_16_I1(vmClass, 291), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(61),
                AwS519S0100000_16_I1(this, 294), AwS519S0100000_16_I1(this, 297),
                ViewModelLambda(this, 93), argumentsProvider, AwS519S0100000_16_I1(this, 300), null,
                AwS519S0100000_16_I1(this, 304)
            )
        } else if (scope is CustomVMScope) {
            val ownerProvider = AwS519S0100000_16_I1(this, 305)
            val ownerLambda = ViewModelLambda(this, 100)
            val classProvider = AwS519S0100000_16_I1(vmClass, 309)
            val ownerLazy = lazy(LazyProvider(scope, ownerProvider, 9))
            val storeProvider = ViewModelLambda(ownerLazy, 85)
            val factoryProvider = ViewModelLambda(ownerLazy, 86)
            val lifecycleProvider = ViewModelLambda(ownerLazy, 88)
            val hostProvider = ViewModelLambda(ownerLazy, 89)
            val parentProvider = ViewModelLambda(ownerLazy, 90)
            AssemVMLazy<PaymentInfoViewModel>(
                classProvider, keyProvider, DefaultArgumentProvider(), storeProvider, factoryProvider,
                ownerLambda, argumentsProvider, lifecycleProvider, hostProvider, parentProvider
            )
        } else if (scope == SharedVMScope.INSTANCE) {
            AssemVMLazy<PaymentInfoViewModel>(
                AwS519S0100000_16_I1(vmClass, 280), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(59),
                AwS519S0100000_16_I1(this, 283), AwS519S0100000_16_I1(this, 284),
                ViewModelLambda(this, 91), argumentsProvider, AwS519S0100000_16_I1(this, 287), null,
                AwS519S0100000_16_I1(this, 289)
            )
        } else {
            if (scope != LocalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<PaymentInfoViewModel>(
                AwS519S0100000_16_I1(vmClass, 290), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(60),
                AwS519S0100000_16_I1(this, 293), AwS519S0100000_16_I1(this, 298),
                AwS519S0100000_16_I1(this, 299), argumentsProvider, null, null,
                AwS519S0100000_16_I1(this, 301)
            )
        }
    }

    val viewAllIconConfig = ImageDisplayOptions(ImageOptions().apply { cornerRadius = DimensionUtils.dp(2) })

    val constraintSetHelper = ConstraintSetBuilder()
    val pendingCells = LinkedList<CellHost>()

    override fun onModuleRendered() {
        viewModel.moduleManager?.attachView("payment_methods", itemView)
        viewModel.moduleManager?.reportRenderCost(renderEndTime - renderStartTime, "payment_methods")
    }

    fun uncheckAllMethods() {
        val container = itemView.findViewById<ViewGroup>(R.id.nzs)
        val cells = ArrayList<CellHost>()
        for (view in ViewChildIterable(container, 1)) {
            if (view is CellHost) {
                cells.add(view)
            }
        }
        for (cell in cells) {
            if (cell.isCheckedState()) {
                val paymentMethod = cell.getPaymentMethod()
                if (paymentMethod != null && paymentMethod.isSelectionLocked()) {
                    continue
                }
                cell.setChecked(false)
                cell.resetState()
                cell.collapse()
            }
        }
    }

    fun updateMethodIcons(methods: List<PaymentMethod>) {
        ViewHider3.hide(itemView.findViewById(R.id.co3))
        paymentInfoVM
        val photos = (item as FooterItem?)?.methodPhotos
        var icons: List<String>? = (item as FooterItem?)?.icons
        if (methods.isNotEmpty() && photos != null && photos.isNotEmpty()) {
            val resolvedMethods = PaymentMethodFilter.resolveMethods(methods)
            val shownPhotos = photos.filter { photo ->
                if (!emptyList<String?>().contains(photo.paymentMethodId) && resolvedMethods != null) {
                    val match = resolvedMethods.firstOrNull { it.id == photo.paymentMethodId }
                    match != null && match.isIconVisible()
                } else {
                    false
                }
            }
            icons = shownPhotos.mapNotNull { it.lightPhotos }
        }
        ViewVisibility.setVisibility(0, itemView.findViewById(R.id.hfg))
        itemView.findViewById<IconsView>(R.id.hfg).setIcons(icons)
        val iconsView = itemView.findViewById<View>(R.id.hfg)
        ViewUtils.setClickListener(ViewClickDispatcher(this, 19), iconsView)
    }

    fun bindAddPaymentButton() {
        val noPadding = 0
        val trackParams = viewModel.getTrackParams(false)
        constraintSetHelper.clone(itemView.findViewById<ConstraintLayout>(R.id.muy))
        val buttonParams = itemView.findViewById<View>(R.id.muy).layoutParams as ViewGroup.MarginLayoutParams
        val listParams = itemView.findViewById<View>(R.id.nzq).layoutParams as ViewGroup.MarginLayoutParams
        val defaultStyle = v1.defaultStyle
        val styleModel = SettingsManager.getInstance()
            .getValue("ecom_payment_style", EcomPaymentStyleModel::class.java, defaultStyle)
        val emptyMethodStyle = ((styleModel ?: defaultStyle).vision ?: Vision(0, 1, 1, 0))._ospEmptyMethodStyle
            ?: (defaultStyle.vision ?: Vision(0, 1, 1, 0))._ospEmptyMethodStyle
        val useCompactStyle = emptyMethodStyle != null && emptyMethodStyle == 1
        if (useCompactStyle) {
            constraintSetHelper.connect(R.id.tvAddPaymentMethod, 7, 0, 7)
            buttonParams.height = DensityConverter.dpToPx(44)
            buttonParams.topMargin = DensityConverter.dpToPx(24)
            listParams.topMargin = DensityConverter.dpToPx(0)
            PaddingUtils.updatePadding(
                itemView.findViewById(R.id.tvAddPaymentMethod), noPadding, noPadding, noPadding, noPadding, 16
            )
            itemView.findViewById<TuxIconView>(R.id.kfy).setIconWidth(DensityConverter.dpToPx(16))
            itemView.findViewById<TuxIconView>(R.id.kfy).setIconHeight(DensityConverter.dpToPx(16))
            itemView.findViewById<TuxIconView>(R.id.kfy)
                .setTintColor(ColorResolver.getColor(R.attr.ed, itemView.context))
            itemView.findViewById<TextView>(R.id.tvAddPaymentMethod)
                .setText(itemView.context.getText(2131833554))
        } else {
            constraintSetHelper.clear(R.id.tvAddPaymentMethod, 7)
            buttonParams.height = DensityConverter.dpToPx(77)
            buttonParams.topMargin = 0
            listParams.topMargin = DensityConverter.dpToPx(8)
            PaddingUtils.updatePadding(
                itemView.findViewById(R.id.tvAddPaymentMethod), DensityConverter.dpToPx(12), noPadding,
                noPadding, noPadding, 16
            )
            itemView.findViewById<TuxIconView>(R.id.kfy).setIconWidth(DensityConverter.dpToPx(20))
            itemView.findViewById<TuxIconView>(R.id.kfy).setIconHeight(DensityConverter.dpToPx(20))
            AttrResolver.resolveColor(R.attr.a2d, itemView.context)?.let {
                itemView.findViewById<TuxIconView>(R.id.kfy).setTintColor(it)
            }
            itemView.findViewById<TextView>(R.id.tvAddPaymentMethod)
                .setText(itemView.context.getText(2131833863))
        }
        constraintSetHelper.applyTo(itemView.findViewById<ConstraintLayout>(R.id.muy))
        ViewVisibility.setVisibility(0, itemView.findViewById(R.id.muy))
        val addButton = itemView.findViewById<View>(R.id.muy)
        ViewUtils.setClickListener(ClickHandler2(this, trackParams, 17), addButton)
    }

    fun subscribeEvents() {
        if (subscribed) {
            return
        }
        subscribed = true

        EventCenter3
            .get()
            .subscribe("ec_osp_payment_module_shake", this)

        EventCenter3
            .get()
            .subscribe("ec_osp_fill_cvv_event", this)

        val container = itemView.findViewById<LinearLayout?>(R.id.nzs)
        if (container != null) {
            ViewUtils.clearChildren(container)
        }
        SubscribeExtensions.subscribe(
            this, viewModel, PaymentCellItemProp.INSTANCE, null, AwS581S0100000_16_I1(this, 41), 6
        )
        SubscribeExtensions.subscribe(
            this, viewModel, PaymentCellRefreshProp.INSTANCE, null, AwS581S0100000_16_I1(this, 42), 6
        )

        val model = viewModel
        selectSubscribe(
            model,
            SelectedMethodProp.INSTANCE,
            PaymentInfoProp.INSTANCE,
            BillInfoProp.INSTANCE,
            LoadStateProp.INSTANCE,
            SubscribeHelper.configFor(model.usedInReusedScene),
            null,
            PaymentStateCallback(this, 0)
        )

        if (!EntranceChecker.matchesEntrance(viewModel.enterFrom)) {
            val infoViewModel = paymentInfoVM
            PaymentRetainManager.isInitialized = false
            val retainManager = PaymentRetainManager()
            if (infoViewModel.retainManager == null) {
                infoViewModel.retainManager = retainManager
            }
        }
    }

    fun getMaxDisplayCount(limit: Int?): Int {
        val footerItem = item as FooterItem?
        return when {
            footerItem?.isNewUser == true -> 1
            limit != null -> limit
            // default show 3
            else -> 3
        }
    }

    fun findRetainedMethod(): PaymentMethod? {
        if (paymentInfo?.isReplaced() == true) {
            return null
        }
        if (paymentInfo?.isSecondarySelected() == true) {
            return null
        }
        val paymentMethods = viewModel.billInfo?.paymentMethods
        val retainInfos = paymentMethods?.retainInfos ?: return null
        val switchRetainInfos = retainInfos.filter {
            it.scene == "switch_payment_method" && it.type == "reverse_retain_with_discount"
        }
        return switchRetainInfos.sortedWith(RetainComparator(3)).firstNotNullOfOrNull { retainInfo ->
            val paymentMethodId = retainInfo.params?.get("payment_method_id") ?: return@firstNotNullOfOrNull null
            val methods = (item as FooterItem?)?.methods ?: return@firstNotNullOfOrNull null
            methods.firstOrNull { method ->
                method.id == paymentMethodId &&
                    ((method.token ?: "") == (retainInfo.params?.get("payment_method_token") ?: ""))
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return AggregateCellFactory.inflate(parent.context, R.layout.b54, parent, false).apply {
            tag = "payment_info_cell_view"
        }
    }

    override fun onCreate() {
        super.onCreate()
        subscribeEvents()
    }

    override fun onBindItemView(item: ListItem2) {
        item as FooterItem

        lastBindTime = System.currentTimeMillis()

        super.onBindItemView(item)

        if (viewModel.isPreRendering) {
            if (item.hideUntilReady == true) {
                ViewUtils.setVisibility(View.INVISIBLE, itemView)
                return
            }
            ViewUtils.setVisibility(View.VISIBLE, itemView)
        }

        val reportingParams = viewModel.getTrackParams(false)

        subscribeEvents()

        ViewEnabler2.enable(itemView, true)

        PaymentMethodFilter.syncPaymentInfo(paymentInfo, viewModel.billInfo?.paymentMethods)

        // methods check
        val isEmptyMethods = item.methods.isNullOrEmpty()
        val hideMethods = item.hideMethods
        val shouldMoveUp = if (isEmptyMethods && hideMethods == false) {
            SettingsManager.getInstance().getBooleanValue("payment_module_move_up", false)
        } else false

        val shouldFallbackToOsp = item.showPromo == true || (shouldMoveUp && !boundFlag)

        ViewUtils.setVisibility(if (shouldFallbackToOsp) View.VISIBLE else View.GONE, itemView.findViewById(R.id.qip))
        ViewUtils.setVisibility(if (shouldFallbackToOsp) View.VISIBLE else View.GONE, itemView.findViewById(R.id.qiq))
        ViewUtils.setVisibility(if (shouldFallbackToOsp) View.VISIBLE else View.GONE, itemView.findViewById(R.id.qir))
        ViewUtils.setVisibility(if (shouldFallbackToOsp) View.VISIBLE else View.GONE, itemView.findViewById(R.id.qis))
        if (shouldFallbackToOsp) {
            ViewHider3.hide(itemView.findViewById(R.id.nzq))
            ViewHider3.hide(itemView.findViewById(R.id.tvPaymentMethodsDesc))
            ViewHider3.hide(itemView.findViewById(R.id.muy))
            ViewHider3.hide(itemView.findViewById(R.id.co3))
        }

        if (item.showPromo == true || shouldMoveUp) {
            return
        }
        boundFlag = true
        paymentInfo = item.initialPaymentInfo
        paymentInfoFromOsp = item.fromOsp

        if (!paymentMethodReported) {
            paymentMethodReported = true
            val paymentTrackStatus = viewModel.paymentTrackStatus
            val paymentMethods = viewModel.billInfo?.paymentMethods
            val extraParams: HashMap<String, String> = LinkedHashMap()
            InstallmentPlanExtractor.getCombinationAvailability(paymentMethods)?.let {
                extraParams["combination_payment_available"] = it
            }
            extraParams.isEmpty()
            EcTrackUtils.reportEvent(
                EcTrackUtils.INSTANCE, "payment_method", reportingParams, null, null, null, null, null, null,
                paymentTrackStatus, null, null, viewModel.getLoadDataType(),
                viewModel.installmentsWithEcTransactionForNewUser, 180220
            )
        }

        val availableMethods = ArrayList<PaymentMethod>()
        item.extraMethodsA?.forEach { availableMethods.add(it) }
        item.extraMethodsB?.forEach { availableMethods.add(it) }

        if (PaymentViewAllGate.isEnabled()) {
            viewModel.billInfo?.paymentMethods?.settings?.viewAllType
                ?: PaymentViewAllDefaults.defaultViewAllType()
        } else {
            PaymentViewAllDefaults.defaultViewAllType()
        }

        if ((this.item as FooterItem?)?.isNewUser != true) {
            val hideViewAll = if (!SettingsManager.getInstance().getBooleanValue("ec_payment_view_all_config", true)) {
                val limit = getMaxDisplayCount((this.item as FooterItem?)?.visibleLimit)
                val shownCount = (this.item as FooterItem?)?.methods?.size?.coerceAtMost(limit) ?: 0
                val extraBCount = (this.item as FooterItem?)?.extraMethodsB?.size ?: 0
                val extraACount = (this.item as FooterItem?)?.extraMethodsA?.size ?: 0
                val totalCount = extraBCount + extraACount + PaymentCacheHelper.getCachedMethods(null).size
                totalCount <= shownCount && totalCount <= limit
            } else false

            if (!hideViewAll) {
                ViewAccessibility.configure(
                    itemView, AccessibilityDelegateConfig(), AFwS137S0000000_16_I1.`get$arr$`(371),
                    AFwS179S0000000_16_I1.`get$arr$`(417)
                )
                val viewAllCount = PaymentIconsBinder.getViewAllCount(viewModel.billInfo?.paymentMethods)
                val iconUrls = viewModel.billInfo?.paymentMethods?.let { paymentMethods ->
                    PaymentMethodsData.getMethods(paymentMethods, true, true, 12).map { it.iconUrl ?: "" }
                }
                val viewAllIconNum = viewModel.billInfo?.paymentMethods?.settings?.viewAllIconNum
                ViewVisibility.setVisibility(0, itemView.findViewById(R.id.co3))
                val viewAllButton = itemView.findViewById<View>(R.id.co3)
                ViewUtils.setClickListener(ViewClickDispatcher(this, 60), viewAllButton)
                if (viewAllCount != null) {
                    val viewAllText = itemView.findViewById<TextView>(R.id.tvViewAllMethods)
                    val text = if (SettingsManager.getInstance().getBooleanValue("pipo_ecom_view_all_copywriting_fix", false)) {
                        val quantityString = itemView.context.resources.getQuantityString(2131755527, viewAllCount)
                        Regex("\\{.*?\\}").replace(quantityString, viewAllCount.toString())
                    } else {
                        viewModel.billInfo?.paymentMethods?.settings?.viewAllBottomKey?.let {
                            Regex("\\{.*?\\}").replace(it, viewAllCount.toString())
                        }
                    }
                    viewAllText.setText(text)
                }
                val iconContainer = itemView.findViewById<ViewGroup>(R.id.viewAllIcons)
                val iconSpacing = DimensionUtils.dp(6)
                PaymentIconsBinder.bindIcons(
                    PaymentIconsBinder.INSTANCE, iconContainer, iconUrls, viewAllIconNum, iconSpacing,
                    viewAllIconConfig, true, false, 64
                )
                if (!viewAllReported) {
                    viewAllReported = true
                    EcTrackUtils.reportEvent(
                        EcTrackUtils.INSTANCE, "view_all_payment", viewModel.getTrackParams(false), null, null, null,
                        null, null, null, null, null, null, null, null, 1048572
                    )
                }
            }
        }

        val selectedAvailable = item.selectedMethod?.availability?.isAvailable == true
        if (!item.methods.isNullOrEmpty() || selectedAvailable) {
            ViewHider3.hide(itemView.findViewById(R.id.muy))
            ViewHider3.hide(itemView.findViewById(R.id.hfg))
        } else {
            val firstMethod = item.methods?.firstOrNull()
            val trackType = firstMethod?.getTrackType()
            val extraInfo = firstMethod?.extraInfo
            EcTrackUtils.reportEvent(
                EcTrackUtils.INSTANCE, "add_new_payment", reportingParams, null, trackType,
                extraInfo.isNotNullOrBlank(), null, null, null, null, null, null, null, null, 1048380
            )
            if (item.isNewUser == true) {
                updateMethodIcons(availableMethods)
                ViewHider3.hide(itemView.findViewById(R.id.muy))
            } else {
                bindAddPaymentButton()
                ViewHider3.hide(itemView.findViewById(R.id.hfg))
            }
        }

        pendingCells.clear()
        ViewUtils.clearChildren(itemView.findViewById<LinearLayout>(R.id.nzs))

        var maxDisplayCount: Int = getMaxDisplayCount(item.visibleLimit)

        val selectedMethod = item.selectedMethod
        if (selectedMethod != null && selectedMethod.availability?.isAvailable == true) {
            val installmentItem = AmountCell(itemView.context)
            installmentItem.setTitle(installmentItem.context.getString(2131833540))
            if (BillCalculator.isSameMethod(selectedMethod, paymentInfo?.replacedPaymentMethod)) {
                InstallmentPlanExtractor.getMethodAmount(selectedMethod)?.let {
                    installmentItem.setAmount(it.getPriceStr().orEmpty())
                }
            }
            itemView.findViewById<ViewGroup>(R.id.nzs).addView(installmentItem)

            val cell = primaryPaymentCell ?: CellHost(itemView.context)
            if (primaryPaymentCell == null) {
                primaryPaymentCell = cell
            }
            cell.setAlwaysShowPaymentTips(true)
            cell.setOspAssemViewModel(viewModel)
            cell.setPaymentInfoViewModel(paymentInfoVM)
            cell.setOnInstallmentPromotionClickListener(AwS469S0200000_16_I1(cell, this, 15))
            cell.setOnInterestingFeePromotionClickListener(AwS443S0200000_16_I1(cell, this, 19))
            cell.setPaymentMethod(selectedMethod)
            val style = viewModel.billInfo?.paymentMethods?.getButtonStyle(null)
            cell.setStyle(style)
            cell.setUseDefaultRadio(false)
            cell.setPipoBnplTenureFromPdp(viewModel.pipoBnplTenureFromPdp)
            cell.setGeneralParams(reportingParams)
            if (BillCalculator.isSameMethod(selectedMethod, paymentInfo?.replacedPaymentMethod) ||
                BillCalculator.isSameMethod(selectedMethod, paymentInfo?.paymentMethod)
            ) {
                cell.setPaymentInfo(paymentInfo)
                cell.setPaymentInfoFromOSP(paymentInfoFromOsp)
            }

            val checkedAction = AwS238S0300000_16_I1(cell, this, selectedMethod, 109)
            cell.setOnCheckedListener(AwS125S0400000_16_I1(this, cell, selectedMethod, checkedAction, 14))
            cell.setOnPromotionClickListener(AwS381S0200000_16_I1(cell, this, 197))
            cell.setOnServiceFeePromotionClickListener(AwS381S0200000_16_I1(cell, this, 181))
            cell.setOnBonusPromotionClickListener(AwS381S0200000_16_I1(cell, this, 183))
            val isSelectedMethod =
                BillCalculator.isSameMethod(selectedMethod, paymentInfo?.replacedPaymentMethod) ||
                    BillCalculator.isSameMethod(selectedMethod, paymentInfo?.paymentMethod)
            val showUpAvailable = selectedMethod.isChooseRecommend == true
            cell.setChecked(isSelectedMethod)
            cell.setTopPadding(RoundingUtils.roundToInt(DimenUtils.dpToPx(12)))
            EcTrackUtils.reportMethodShow(
                EcTrackUtils.INSTANCE,
                selectedMethod,
                0,
                selectedMethod.extraInfo.isNotNullOrBlank(),
                true,
                selectedMethod.balance.isNotNullOrBlank(),
                showUpAvailable,
                selectedMethod.availability?.unavailableCode,
                selectedMethod.availability?.statusCode,
                selectedMethod.getDisplayTips(false).isNotNullOrBlank(),
                null,
                null,
                null,
                null,
                PaymentMethodTracker.installmentInfo(viewModel.billInfo, selectedMethod),
                viewModel.trackExtraParams,
                viewModel.trackStore.snapshot(),
                viewModel.getLoadDataType(),
                viewModel.installmentsWithEcTransactionForNewUser,
                viewModel.billInfo?.paymentMethods?.isInstallmentDegraded() == true,
                cell.paymentOptionUiState,
                15360
            )
            itemView.findViewById<ViewGroup>(R.id.nzs).addView(cell)
        }

        val methods = item.methods
        if (!methods.isNullOrEmpty()) {
            for (method in methods) {
                if (PaymentSettings2.getConfig().methods.any { it == method.id }) {
                    maxDisplayCount++
                    break
                }
            }
        }

        item.methods?.forEachIndexed { i, method ->
            val currentSelected = item.selectedMethod
            if (currentSelected != null && currentSelected.availability?.isAvailable == true && i == 0) {
                val chosenCheckOutItem = AmountCell(itemView.context)
                chosenCheckOutItem.setTitle(chosenCheckOutItem.context.getString(2131833551))
                if (paymentInfo?.isReplaced() == true) {
                    val info = paymentInfo
                    InstallmentPlanExtractor.getAmount(
                        InstallmentPlanExtractor.getInstallmentPlan(info),
                        info?.replacedPaymentMethod,
                        info?.paymentMethod
                    )?.let {
                        chosenCheckOutItem.setAmount(it.getPriceStr().orEmpty())
                    }
                }
                itemView.findViewById<ViewGroup>(R.id.nzs).addView(chosenCheckOutItem)
            }

            if (PaymentCacheHelper.getRegion().code == "US" && i > 0 && !EnvironmentConfig2.get().osp) {
                return@forEachIndexed
            }
            if (GooglePayProcess.isPixGooglePay(method) && !GooglePayProcess.isPixSupported()) {
                PaymentTrackUtils.logEvent("pix_google_pay", "WRONG_DISPLAY_PIX_IN_OSP", null)
                if (PixConfig.isEnabled() && PixConfig.getConfig().fixOspPixDisplayInPaymentCell == true) {
                    PaymentTrackUtils.logEvent("pix_google_pay", "FIX_DISPLAY_PIX_IN_OSP", null)
                    return@forEachIndexed
                }
            }
            if (i < maxDisplayCount) {
                val canActivate = method.hasSelectedSubPayment(paymentInfo?.paymentMethod)
                val isTabHeader = PayMethodChecker.isTabHeader(method, canActivate)

                val card = pendingCells.removeLastOrNull() ?: CellHost(itemView.context)
                card.setAlwaysShowPaymentTips(
                    if (PaymentMethodRegistry.INSTANCE.shouldAlwaysShowTips(method)) true
                    else method.paymentTip?.showDescriptionDefault == true
                )
                card.setOspAssemViewModel(viewModel)
                card.setNewUserUseArrow(item.isNewUser == true)
                card.setHasSelectedSubPaymentMethod(canActivate)
                card.setOnInterestingFeePromotionClickListener(AwS443S0200000_16_I1(card, this, 18))
                card.setOnInstallmentPromotionClickListener(AwS469S0200000_16_I1(card, this, 14))
                card.setPaymentMethod(method)
                card.setPipoBnplTenureFromPdp(viewModel.pipoBnplTenureFromPdp)
                card.setPaymentInfoViewModel(paymentInfoVM)
                card.setGeneralParams(reportingParams)
                val style = viewModel.billInfo?.paymentMethods?.getButtonStyle(null)
                card.setStyle(style)
                if (BillCalculator.isSameMethod(method, paymentInfo?.paymentMethod) ||
                    method.hasSelectedSubPayment(paymentInfo?.paymentMethod)
                ) {
                    card.setPaymentInfo(paymentInfo)
                    card.setPaymentInfoFromOSP(paymentInfoFromOsp)
                }
                card.setOnNoticeClickListener(AwS381S0200000_16_I1(card, method, 193))
                val checkedAction = MethodCheckedAction(item, this, card, method, i, isTabHeader, availableMethods)
                card.setOnCheckedListener(AwS125S0400000_16_I1(this, card, method, checkedAction, 13))
                card.setOnActivateClickListener(AwS381S0200000_16_I1(card, this, 196))
                card.setOnViewMoreSubPaymentsClickListener(
                    AwS20S0401000_16_I1(method, availableMethods, card, this, i, 2)
                )
                card.setOnViewMoreSeparateInstallmentPlansClickListener(
                    AwS238S0300000_16_I1(card, this, method, 107)
                )
                card.setOnViewMoreInstallmentPlansClickListener(AwS412S0200000_16_I1(card, method, 70))
                card.setOnInstallmentPlanClickListener(AwS269S0300000_16_I1(card, this, method, 9))
                card.setOnSubPaymentClickListener(AwS381S0200000_16_I1(this, method, 186))
                card.setOnSaveClickListener(AwS550S0100000_16_I1(this, 539))
                card.setOnPromotionClickListener(AwS207S0300000_16_I1(this, card, card, 69))
                card.setOnServiceFeePromotionClickListener(AwS381S0200000_16_I1(card, this, 189))
                card.setOnBonusPromotionClickListener(AwS207S0300000_16_I1(this, card, card, 70))
                val matchesPaymentMethod = paymentInfo?.isSecondarySelected() != true &&
                    BillCalculator.isSameMethod(method, paymentInfo?.paymentMethod)
                val matchesSubPayment = method.hasSelectedSubPayment(paymentInfo?.paymentMethod)
                val matchesSecondaryMethod = BillCalculator.isSameMethod(method, paymentInfo?.secondaryPaymentMethod)
                if (matchesPaymentMethod || matchesSubPayment || matchesSecondaryMethod) {
                    card.setChecked(true)
                }
                val isFromBottomTab = item.extraMethodsB?.find { it.id == method.id } != null
                val showUpAvailable = method.isChooseRecommend == true
                EcTrackUtils.reportMethodShow(
                    EcTrackUtils.INSTANCE,
                    method,
                    i,
                    method.extraInfo.isNotNullOrBlank(),
                    isFromBottomTab,
                    method.balance.isNotNullOrBlank(),
                    showUpAvailable,
                    method.availability?.unavailableCode,
                    method.availability?.statusCode,
                    method.getTrackFlag(),
                    null,
                    method.isInstallment,
                    method.paymentServiceFeeInfo?.paymentPromotionInfo,
                    method.getBonusTip(false),
                    PaymentMethodTracker.installmentInfo(viewModel.billInfo, method),
                    viewModel.trackExtraParams,
                    viewModel.trackStore.snapshot(),
                    viewModel.getLoadDataType(),
                    viewModel.installmentsWithEcTransactionForNewUser,
                    viewModel.billInfo?.paymentMethods?.isInstallmentDegraded() == true,
                    card.paymentOptionUiState,
                    1024
                )
                itemView.findViewById<ViewGroup>(R.id.nzs).addView(card)
                prefetchActivateUrl(method)
            }
        }

        if (viewModel.isPipoBnplOpenPayment()) {
            itemView.findViewById<TuxTextView?>(R.id.tvPaymentMethod)?.let {
                it.setTuxFont(52)
            }
            itemView.findViewById<TuxTextView?>(R.id.tvViewAllMethods)?.let {
                it.setTuxFont(62)
            }
        }
        viewModel.moduleManager?.reportBindCost(System.currentTimeMillis() - lastBindTime, "payment_methods")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventCenter3
            .get()
            .unsubscribe("ec_osp_payment_module_shake", this)

        EventCenter3
            .get()
            .unsubscribe("ec_osp_fill_cvv_event", this)

    }

    override fun onEvent(event: String, value: String) {
        when (event) {
            "ec_osp_payment_module_shake" -> {
                try {
                    val anim: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.be)
                    val layout = itemView.findViewById<ConstraintLayout?>(R.id.qxm)
                    layout?.startAnimation(anim)
                } catch (e: Throwable) {
                    ErrorLogger.log(e.toString())
                }

            }
            "ec_osp_fill_cvv_event" -> {
                if (PayHelper.isCvvFillEnabled()) {
                    ViewHider3.hide(itemView.findViewById(R.id.vp2))
                }
            }
        }
    }

    fun prefetchActivateUrl(method: PaymentMethod) {
        if (method.bindInfo?.buttonText.isNotNullOrBlank()) {
            val schema = method.bindInfo?.schema
            if (schema.isNullOrEmpty()) {
                if (method.bindInfo?.needPrefetchActivateUrl == true) {
                    val model = viewModel
                    CoroutineLauncher.launch(
                        AppCoroutineScope.INSTANCE,
                        IoDispatcher.INSTANCE,
                        null,
                        PrefetchActivateUrlTask(method, model, true, null, null),
                        2
                    )
                }
            }
        }
    }
}
