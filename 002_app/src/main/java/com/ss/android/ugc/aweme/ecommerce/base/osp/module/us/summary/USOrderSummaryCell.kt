package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary

import app.ui.ActionSheetNames
import app.ui.ActivityScope
import app.ui.AssemEventBinder
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.ButtonShowEvent
import app.ui.CheckBoxView
import app.ui.ClickEvent2
import app.ui.CoroutineLauncher2
import app.ui.CustomScope
import app.ui.DarkModeUtils
import app.ui.DefaultScope
import app.ui.DimenUtils
import app.ui.DimensionUtils
import app.ui.DiscountState
import app.ui.DonationSectionHolder
import app.ui.DonationSectionProvider
import app.ui.DonationUtils
import app.ui.EmptyLazyProvider
import app.ui.ErrorLogger
import app.ui.FeatureFlags9
import app.ui.FragmentScope
import app.ui.ImageLoader4
import app.ui.ItemListUtils
import app.ui.ListItem
import app.ui.MemberShipButtonAction
import app.ui.MemberShipSectionHolder
import app.ui.ModuleData
import app.ui.RichTextBinder2
import app.ui.RichTextBuilder
import app.ui.ShowItemsEvent
import app.ui.ShowTitleEvent
import app.ui.StringUtils
import app.ui.StringUtils2
import app.ui.SummaryInfo3
import app.ui.ViewBinder3
import app.ui.ViewInflater
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisibilityHelper

import lambdas.ObjectCaptureLambda
import lambdas.ObjectFunctionRef

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OrderSummaryViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.LinkedList

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

import ecommerce.clicklisteners.MultiClickListener

import online.lihon.tiktok.R

class USOrderSummaryCell : ECPowerCell() {

    val experimentFlag = FeatureFlags9.experimentValue

    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultScope
        val vmClass = OrderSubmitAssemViewModel::class
        val keyProvider = AwS519S0100000_16_I1(vmClass, 874)
        val argumentsProvider = AFwS179S0000000_16_I1.`get$arr$`(119)
        when {
            scope == DefaultScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 866), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(140),
                AwS519S0100000_16_I1(this, 859), AwS519S0100000_16_I1(this, 867),
                ObjectCaptureLambda(this, 314), argumentsProvider, AwS519S0100000_16_I1(this, 870), null,
                AwS519S0100000_16_I1(this, 871)
            )
            scope is CustomScope -> {
                val ownerProvider = AwS519S0100000_16_I1(this, 856)
                val hostProvider = ObjectCaptureLambda(this, 309)
                val classProvider = AwS519S0100000_16_I1(vmClass, 860)
                val parentLazy = lazy(ObjectFunctionRef(scope, ownerProvider, 34))
                AssemVMLazy<OrderSubmitAssemViewModel>(
                    classProvider, keyProvider, EmptyLazyProvider(),
                    ObjectCaptureLambda(parentLazy, 311), ObjectCaptureLambda(parentLazy, 312), hostProvider,
                    argumentsProvider, ObjectCaptureLambda(parentLazy, 313), ObjectCaptureLambda(parentLazy, 315),
                    ObjectCaptureLambda(parentLazy, 316)
                )
            }
            scope == FragmentScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 872), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(145),
                AwS519S0100000_16_I1(this, 875), AwS519S0100000_16_I1(this, 877),
                ObjectCaptureLambda(this, 304), argumentsProvider, AwS519S0100000_16_I1(this, 836), null,
                AwS519S0100000_16_I1(this, 837)
            )
            scope == ActivityScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS519S0100000_16_I1(vmClass, 838), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(141),
                AwS519S0100000_16_I1(this, 841), AwS519S0100000_16_I1(this, 842),
                AwS519S0100000_16_I1(this, 845), argumentsProvider, null, null,
                AwS519S0100000_16_I1(this, 847)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    val summaryVM: OrderSummaryViewModel by run {
        val scope: Any = DefaultScope
        val vmClass = OrderSummaryViewModel::class
        val keyProvider = AwS519S0100000_16_I1(vmClass, 850)
        val argumentsProvider = AFwS179S0000000_16_I1.`get$arr$`(120)
        when {
            scope == DefaultScope -> AssemVMLazy<OrderSummaryViewModel>(
                AwS519S0100000_16_I1(vmClass, 855), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(144),
                AwS519S0100000_16_I1(this, 858), AwS519S0100000_16_I1(this, 861),
                ObjectCaptureLambda(this, 310), argumentsProvider, AwS519S0100000_16_I1(this, 864), null,
                AwS519S0100000_16_I1(this, 868)
            )
            scope is CustomScope -> {
                val ownerProvider = AwS519S0100000_16_I1(this, 869)
                val hostProvider = ObjectCaptureLambda(this, 317)
                val classProvider = AwS519S0100000_16_I1(vmClass, 873)
                val parentLazy = lazy(ObjectFunctionRef(scope, ownerProvider, 35))
                AssemVMLazy<OrderSummaryViewModel>(
                    classProvider, keyProvider, EmptyLazyProvider(),
                    ObjectCaptureLambda(parentLazy, 318), ObjectCaptureLambda(parentLazy, 319), hostProvider,
                    argumentsProvider, ObjectCaptureLambda(parentLazy, 305), ObjectCaptureLambda(parentLazy, 306),
                    ObjectCaptureLambda(parentLazy, 307)
                )
            }
            scope == FragmentScope -> AssemVMLazy<OrderSummaryViewModel>(
                AwS519S0100000_16_I1(vmClass, 840), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(142),
                AwS519S0100000_16_I1(this, 843), AwS519S0100000_16_I1(this, 844),
                ObjectCaptureLambda(this, 308), argumentsProvider, AwS519S0100000_16_I1(this, 848), null,
                AwS519S0100000_16_I1(this, 851)
            )
            scope == ActivityScope -> AssemVMLazy<OrderSummaryViewModel>(
                AwS519S0100000_16_I1(vmClass, 853), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(143),
                AwS519S0100000_16_I1(this, 857), AwS519S0100000_16_I1(this, 862),
                AwS519S0100000_16_I1(this, 863), argumentsProvider, null, null,
                AwS519S0100000_16_I1(this, 865)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    init {
        LinkedList<Any>()
    }

    val earnAmountView: Lazy<Any?> = lazy(AwS519S0100000_16_I1(this, 852))

    val earnTitleView: Lazy<Any?> = lazy(AwS519S0100000_16_I1(this, 854))

    val bonusSectionView: Lazy<Any?> = lazy(AwS519S0100000_16_I1(this, 849))

    val memberShipSectionLazy: Lazy<Any?>? =
        if (experimentFlag < 0) lazy(AwS519S0100000_16_I1(this, 846)) else null

    val donationSectionLazy: Lazy<Any?>? =
        if (experimentFlag < 0) lazy(AwS519S0100000_16_I1(this, 839)) else null

    var itemsAdapter: SummaryInfo3? = null

    @Volatile
    var totalPriceIconLoaded = false

    var totalPriceIcon: TuxIconView? = null

    var memberShipSection: MemberShipSectionHolder? = null

    var donationSection: DonationSectionHolder? = null

    override fun onInit() {
        viewModel.moduleManager?.register(
            "order_summary",
            itemView
        )
        viewModel.moduleManager?.reportInitTime(
            createTime - lastBindTime,
            "order_summary"
        )
    }

    fun bindHeader(state: DiscountState?) {
        val item = itemView
        if (!headerInitialized) {
            headerInitialized = true
            bindItemsList(item, null)

            val billData =
                viewModel.billInfoData

            billData
                ?.starlingTexts
                ?.orderSummaryTitle
                ?.text?.let {
                    val view =
                        item.findViewById<TextView>(R.id.us_order_submit_order_summary_module_name)
                    view.text = it
                }

            AssemEventBinder.subscribe(
                this,
                viewModel,
                ShowTitleEvent,
                null,
                AwS443S0200000_16_I1(this, state, 11),
                6
            )
        }
        AssemEventBinder.subscribe(
            this,
            viewModel,
            ShowItemsEvent,
            null,
            AwS443S0200000_16_I1(this, state, 12),
            6
        )
    }

    fun bindItemsList(
        item: View,
        state: DiscountState?
    ) {
        if (itemsAdapter != null) return
        val adapter =
            SummaryInfo3(this, state, state?.moduleData?.rows)
        itemsAdapter = adapter

        val recyclerView =
            item.findViewById<RecyclerView>(R.id.us_order_submit_order_summary_items)
        recyclerView.layoutManager = LinearLayoutManager(item.context)
        item.findViewById<RecyclerView>(R.id.us_order_submit_order_summary_items).adapter = adapter
    }

    fun bindSummaryInfo(
        item: View,
        state: DiscountState?,
        moduleData: ModuleData,
    ) {
        // While the flag is set, skeleton placeholders replace the summary content
        val isValid =
            moduleData.flagValue == true

        if (isValid) {
            ViewUtils.setVisibility(View.GONE, item.findViewById<View>(R.id.f16))

            ViewUtils.setVisibility(View.VISIBLE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton1))
            ViewUtils.setVisibility(View.VISIBLE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton2))
            ViewUtils.setVisibility(View.VISIBLE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton3))
            ViewUtils.setVisibility(View.VISIBLE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton4))
        } else {
            ViewUtils.setVisibility(View.VISIBLE, item.findViewById<View>(R.id.f16))

            ViewUtils.setVisibility(View.GONE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton1))
            ViewUtils.setVisibility(View.GONE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton2))
            ViewUtils.setVisibility(View.GONE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton3))
            ViewUtils.setVisibility(View.GONE, item.findViewById<View>(R.id.us_order_submit_summary_skeleton4))

            if (state == null) {
                return
            }

            val detailAdapter = itemsAdapter
            if (detailAdapter != null) {
                val rows = moduleData.rows
                // Rows of type 2 without text are not shown
                val removeEmpty = rows.filter {
                    !(it.type == 2 && it.text.isEmpty())
                }

                detailAdapter.discountState = state
                ActionSheetNames.collect(state.moduleData, removeEmpty)
                detailAdapter.hasItems = ActionSheetNames.collected.isNotEmpty()
                detailAdapter.hasSummary = ItemListUtils.hasSummary(state.moduleData)
                detailAdapter.submitList(removeEmpty)
            }

            run totalPrice@{
                val totalRow = moduleData.totalRow
                if (totalRow != null) {
                    item.findViewById<TextView>(R.id.us_order_submit_order_summary_total_price_text)
                        ?.apply {
                            this.text = totalRow.text
                            if (ActionSheetNames.collected.isNotEmpty()) {
                                DimenUtils.setMarginStart(DimenUtils.dp(14), this)
                            } else {
                                DimenUtils.setMarginStart(0, this)
                            }
                        }

                    val richText = totalRow.richText
                    if (richText != null) {
                        val titleView =
                            item.findViewById<TextView>(R.id.us_order_submit_order_summary_total_price_title)
                        val builder = RichTextBuilder(
                            item.findViewById<TextView>(R.id.us_order_submit_order_summary_total_price_title),
                            "us_order_submit_order_summary_total_price_title"
                        )
                        RichTextBuilder.append(builder, richText, null, null, false, null, null, 126)
                        titleView.text = builder.result
                        return@totalPrice
                    }
                }

                item.findViewById<TextView>(R.id.us_order_submit_order_summary_total_price_text)
                    ?.apply {
                        text = moduleData.totalPrice?.getPriceStr() ?: ""
                        if (ActionSheetNames.collected.isNotEmpty()) {
                            DimenUtils.setMarginStart(DimenUtils.dp(14), this)
                        } else {
                            DimenUtils.setMarginStart(0, this)
                        }
                    }
            }

            run icon@{
                if (moduleData.icon != null) {
                    if (totalPriceIcon == null) {
                        val inflated = ViewUtils.inflateStub(
                            item.findViewById<ViewStub>(R.id.us_order_submit_order_summary_total_price_icon)
                        )
                        totalPriceIcon = inflated as? TuxIconView
                    }

                    val curTotalPriceIcon = totalPriceIcon
                    if (curTotalPriceIcon != null) {
                        ViewBinder3.track(
                            curTotalPriceIcon,
                            ButtonShowEvent(),
                            AFwS179S0000000_16_I1.`get$arr$`(121)
                        )
                        ViewUtils.setClickListener(
                            MultiClickListener(curTotalPriceIcon, this, item, moduleData, 3),
                            curTotalPriceIcon
                        )
                        return@icon
                    }
                }

                val curTotalPriceIcon = totalPriceIcon
                if (curTotalPriceIcon != null) {
                    VisibilityHelper.hide(curTotalPriceIcon)
                }
            }

            val bonusInfo =
                state.moduleData.bonusInfo
            if (bonusInfo == null) {
                VisibilityHelper.hide(bonusSectionView.value as View?)
                return
            }

            VisibilityHelper.show(bonusSectionView.value as View?)
            (earnTitleView.value as TextView?)?.let {
                RichTextBinder2.setStarlingText(it, bonusInfo.earnTitle, "jp_summary_s_points", null)
            }
            (earnAmountView.value as TextView?)?.text = bonusInfo.earnAmount
        }
    }

    override fun onBindItemView(listItem: ListItem) {
        val item = listItem as DiscountState
        counter = System.currentTimeMillis()
        val detailItem = itemView

        if (viewModel.skeletonEnabled) {
            if (item.skeletonReady == true) {
                ViewUtils.setVisibility(View.INVISIBLE, detailItem)
                bindItemsList(detailItem, item)
                itemsAdapter?.submitList(item.moduleData.rows)
                return
            }
            ViewUtils.setVisibility(View.VISIBLE, detailItem)
        }

        VisibilityHelper.hide(
            itemView.findViewById<View>(R.id.us_order_submit_order_summary_module_line_separator)
        )
        VisibilityHelper.hide(itemView.findViewById<View>(R.id.fsa))
        val moduleNameTextView = itemView.findViewById<TextView>(
            R.id.us_order_submit_order_summary_module_name
        )
        moduleNameTextView.text =
            if (item.useCustomTitle && StringUtils2.isValid(item.moduleData.title)) {
                item.moduleData.title
            } else {
                viewModel.billInfoData?.starlingTexts?.orderSummaryTitle?.text
            }

        bindHeader(item)
        bindItemsList(itemView, item)
        bindSummaryInfo(itemView, item, item.moduleData)

        val memberShipHolder: MemberShipSectionHolder?
        if (experimentFlag < 0) {
            memberShipHolder = memberShipSectionLazy?.value as MemberShipSectionHolder?
        } else {
            var holder = memberShipSection
            if (holder == null) {
                holder = MemberShipSectionHolder()
                viewModel
                memberShipSection = holder
            }
            memberShipHolder = holder
        }

        memberShipHolder?.run {
            val memberShipModule = item.moduleData.memberShip
            if (memberShipModule == null) {
                val currentView = memberShipSectionView
                if (currentView != null) {
                    VisibilityHelper.hide(currentView)
                }
            } else {
                if (memberShipSectionView == null) {
                    memberShipSectionView = ViewUtils.inflateStub(
                        detailItem.findViewById<ViewStub>(R.id.us_order_submit_order_summary_member)
                    )
                }
                val sectionView = memberShipSectionView

                if (sectionView != null) {
                    ViewVisibility.setVisibility(View.VISIBLE, sectionView)

                    val titleView = sectionView.findViewById<TuxTextView>(R.id.ovu)
                    val descView = sectionView.findViewById<TextView>(R.id.ovt)
                    val btnView = sectionView.findViewById<TuxTextView>(R.id.zp9)
                    RichTextBinder2.setFormattedText(
                        titleView,
                        memberShipModule.title,
                        "source_order_submit_member_ship_title",
                        null
                    )
                    RichTextBinder2.setFormattedText(
                        descView,
                        memberShipModule.content,
                        "source_order_submit_member_ship_title",
                        null
                    )

                    if (StringUtils.hasText(memberShipModule.buttonText)) {
                        titleView.setTuxFont(32)
                        DimenUtils.setMarginStart(DimenUtils.dp(8), titleView)
                        DimenUtils.setMarginStart(DimenUtils.dp(8), descView)

                        ViewVisibility.setVisibility(View.VISIBLE, btnView)
                        btnView.text = memberShipModule.buttonText
                        CoroutineLauncher2.setOnSuspendClick(
                            btnView,
                            null,
                            MemberShipButtonAction(memberShipModule, btnView, sectionView, null),
                            3
                        )
                    } else {
                        titleView.setTuxFont(71)
                        DimenUtils.setMarginStart(DimenUtils.dp(0), titleView)
                        DimenUtils.setMarginStart(DimenUtils.dp(0), descView)
                        VisibilityHelper.hide(btnView)
                    }

                    sectionView.setPadding(
                        DimenUtils.dp(12),
                        DimenUtils.dp(12),
                        DimenUtils.dp(12),
                        DimenUtils.dp(12)
                    )

                    DimenUtils.setMarginTop(DimenUtils.dp(16), sectionView)

                    if (StringUtils.hasText(memberShipModule.buttonText)) {
                        ViewBinder3.trackWithParams(
                            sectionView,
                            ClickEvent2(),
                            AFwS137S0000000_16_I1.`get$arr$`(429),
                            AFwS179S0000000_16_I1.`get$arr$`(587)
                        )
                    }
                }
            }
        }

        //捐赠视图绑定
        val donationHolder = if (experimentFlag < 0) {
            donationSectionLazy?.value as DonationSectionHolder?
        } else {
            donationSection ?: (viewModel.getComponent(DonationSectionProvider::class.java)?.createSection()
                ?.apply {
                    submitViewModel = this@USOrderSummaryCell.viewModel
                    summaryViewModel = summaryVM
                }).also {
                donationSection = it
            }
        }
        donationHolder?.run {
            val donationBind = item.billExtras
            if (donationBind == null) {
                val currentView = donationSectionView
                if (currentView != null) {
                    VisibilityHelper.hide(currentView)
                }
            } else {
                if (donationSectionView == null) {
                    donationSectionView = ViewUtils.inflateStub(
                        detailItem.findViewById<ViewStub>(R.id.us_order_submit_order_summary_donation)
                    )
                }
                val curDonationCheckboxSection = donationSectionView

                if (curDonationCheckboxSection != null) {
                    ViewVisibility.setVisibility(View.VISIBLE, curDonationCheckboxSection)
                    val context = curDonationCheckboxSection.context
                    if (context != null) {
                        val donationInfo = donationBind.donationModule
                        val iconView =
                            curDonationCheckboxSection.findViewById<SmartImageView>(R.id.gea)
                        val detailContainer =
                            curDonationCheckboxSection.findViewById<LinearLayout>(R.id.gel)
                        val checkboxView =
                            curDonationCheckboxSection.findViewById<CheckBoxView>(R.id.ge6)
                        checkboxView.setChecked(donationBind.checked)
                        if (donationBind.available) {
                            checkboxView.setInnerMaskVisibility(false)
                            checkboxView.setInterceptToggleListener(
                                AwS412S0200000_16_I1(checkboxView, this, 120)
                            )
                        } else {
                            checkboxView.setInnerMaskVisibility(true)
                            checkboxView.setInterceptToggleListener(
                                AwS412S0200000_16_I1(this, donationInfo, 121)
                            )
                        }
                        donationInfo?.donationIcon?.let { donationIcon ->
                            val image = if (DarkModeUtils.isDarkMode(context)) {
                                donationIcon.iconDark
                            } else {
                                donationIcon.icon
                            }
                            val request = ImageLoader4.load(image)
                            request.placeholderColor(AttrResolver.resolveColor(R.attr.bv, context))
                            request.into(iconView)
                            ViewUtils.display(request)
                        }
                        val detailList = if (donationBind.available) {
                            donationInfo?.normalDonationDetail
                        } else if (!DonationUtils.isPaymentUnsupported(donationInfo)) {
                            donationInfo?.unableDetail
                        } else {
                            donationInfo?.paymentUnableDetail
                        }

                        if (detailContainer != null) {
                            val richTextCount = detailList?.size ?: 0
                            val inflateTuxText = AwS519S0100000_16_I1(curDonationCheckboxSection, 2036)

                            // Match the number of detail rows to the number of texts
                            runCatching {
                                when {
                                    richTextCount <= 0 -> {
                                        ViewUtils.removeAllChildren(detailContainer)
                                    }
                                    detailContainer.childCount == richTextCount -> {
                                    }
                                    detailContainer.childCount > richTextCount -> {
                                        for (i in detailContainer.childCount - 1 downTo richTextCount) {
                                            ViewUtils.removeChildAt(i, detailContainer)
                                        }
                                    }
                                    else -> {
                                        repeat(richTextCount - detailContainer.childCount) {
                                            detailContainer.addView(inflateTuxText.invoke() as View)
                                        }
                                    }
                                }
                            }.onFailure {
                                ErrorLogger.log(it)
                            }

                            detailList?.forEachIndexed { index, richText ->
                                val child = runCatching { detailContainer.getChildAt(index) }.getOrNull()
                                if (child is TuxTextView) {
                                    child.text = RichTextBinder2.format(
                                        child,
                                        richText,
                                        "order_submit_donation_module",
                                        null,
                                        null,
                                        false,
                                        28
                                    )
                                }
                            }
                        }
                    }
                    ViewBinder3.trackWithParams(
                        curDonationCheckboxSection,
                        ClickEvent2(),
                        AFwS137S0000000_16_I1.`get$arr$`(545),
                        AwS550S0100000_16_I1(this, 981)
                    )
                }
            }
        }

        detailItem.findViewById<TextView>(
            R.id.us_order_submit_order_summary_promotion_tips
        )?.apply {
            val reminder =
                item.couponInfo?.voucherBackInfo?.desc ?: return@apply
            ViewVisibility.setVisibility(View.VISIBLE, this)
            val builder = RichTextBuilder(
                detailItem.findViewById<TextView>(R.id.us_order_submit_order_summary_promotion_tips),
                "voucherReminderTextView"
            )
            RichTextBuilder.append(builder, reminder, null, null, false, null, null, 126)
            text = builder.result
            this.background = BackgroundBuilder().apply {
                colorAttr = R.attr.wv
                radius = DimensionUtils.dpToPx(8)
                strokeWidth = DimenUtils.dp(1)
                strokeColorAttr = R.attr.xh
            }.build(context)
        }

        ViewBinder3.trackWithParams(
            detailItem,
            ClickEvent2(),
            AFwS137S0000000_16_I1.`get$arr$`(723),
            AwS381S0200000_16_I1(this, item, 417)
        )

        viewModel.moduleManager?.reportBindTime(
            System.currentTimeMillis() - counter,
            "order_summary"
        )

        if (item.useCustomTitle) {
            super.onBindItemView(item)

            itemView.findViewById<TuxTextView>(R.id.us_order_submit_order_summary_module_name).apply {
                setTextColorRes(R.attr.a2d)
                setTuxFont(71)
            }

            itemView.findViewById<LinearLayout>(R.id.f16).also {
                val params = it.layoutParams
                if (params is LinearLayout.LayoutParams) {
                    params.topMargin = DimenUtils.dp(16)
                    ViewUtils.setLayoutParamsCompat(it, params)
                }
            }

            itemView.setPadding(
                DimenUtils.dp(12),
                DimenUtils.dp(10),
                DimenUtils.dp(12),
                DimenUtils.dp(10)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        bindHeader(null)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val view = ViewInflater.inflate(group.context, R.layout.b3i, group, false)
        view.tag = "us_order_summary_item_view"
        return view
    }
}
