package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.sns

import app.ui.ViewUtils
import app.ui.LongParser
import app.ui.StringBuilderUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.DpConverter
import app.ui.NoopComponentMarker
import app.ui.NoopComponentMarkerB
import app.ui.ComponentFactory
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.ViewVisibility
import app.ui.DefaultViewModelFactory
import app.ui.ViewHider
import app.ui.JsonUtils3
import app.ui.DefaultVMScope
import app.ui.FeatureFlags52
import app.ui.EventTracker18
import app.ui.SnsData
import app.ui.RichTextBinder2
import app.ui.ViewBinder6
import app.ui.AnimationEffectTypeA
import app.ui.AnimationConfig6

import app.lambdas.ScopedLambda
import app.lambdas.OwnerLambda
import app.lambdas.PeriodScrollRunnable

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsOptionButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

import app.listeners.OptionClickListener

import online.lihon.tiktok.R

class OneStepSnsCell : ECPowerCell<SnsData>() {

    @JvmField
    var optionExtrasMap: MutableMap<String, Any>? = null

    @JvmField
    var periodExtrasMap: MutableMap<String, Any>? = null

    @JvmField
    var defaultSubscribed: Boolean = false

    @JvmField
    var lastSubscribed: Boolean? = null

    @JvmField
    var exposureCount: Int = 0

    // Below zero, the tracking extras are kept in lazily created maps instead of the plain fields.
    @JvmField
    val extrasMode: Int = FeatureFlags52.value

    private val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = NoopComponentMarkerB.INSTANCE
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyProvider = AwS519S0100000_16_I1(viewModelClass, 972)
        val extraProvider = AFwS179S0000000_16_I1.`get$arr$`(128)
        val viewModelLazy: AssemVMLazy<OrderSubmitAssemViewModel>
        if (scope == scope) {
            viewModelLazy = AssemVMLazy(AwS519S0100000_16_I1(viewModelClass, 962), keyProvider,
                    AFwS137S0000000_16_I1.`get$arr$`(162),
                    AwS519S0100000_16_I1(this, 965), AwS519S0100000_16_I1(this, 967),
                    OwnerLambda(this, 358), extraProvider, AwS519S0100000_16_I1(this, 969), null,
                    AwS519S0100000_16_I1(this, 970))
        } else if (scope is ComponentFactory) {
            val ownerProvider = AwS519S0100000_16_I1(this, 966)
            val storeOwnerProvider = OwnerLambda(this, 357)
            val componentFactory = scope
            val classProvider = AwS519S0100000_16_I1(viewModelClass, 968)
            val parentLazy = LazyFactory.create(ScopedLambda(componentFactory, ownerProvider, 40))
            val parentStoreProvider = OwnerLambda(parentLazy, 359)
            val parentKeyProvider = OwnerLambda(parentLazy, 360)
            val parentHostProvider = OwnerLambda(parentLazy, 361)
            val parentArgsProvider = OwnerLambda(parentLazy, 362)
            val parentScopeProvider = OwnerLambda(parentLazy, 363)
            viewModelLazy = AssemVMLazy(classProvider, keyProvider, DefaultViewModelFactory(), parentStoreProvider,
                    parentKeyProvider, storeOwnerProvider, extraProvider, parentHostProvider, parentArgsProvider,
                    parentScopeProvider)
        } else if (scope == NoopComponentMarker.INSTANCE) {
            viewModelLazy = AssemVMLazy(AwS519S0100000_16_I1(viewModelClass, 971), keyProvider,
                    AFwS137S0000000_16_I1.`get$arr$`(163),
                    AwS519S0100000_16_I1(this, 973), AwS519S0100000_16_I1(this, 974),
                    OwnerLambda(this, 364), extraProvider, AwS519S0100000_16_I1(this, 975), null,
                    AwS519S0100000_16_I1(this, 976))
        } else {
            if (scope != DefaultVMScope.INSTANCE) {
                throw IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.acquire()
                        .append("Don't support this VMScope: ").append(scope).append(" there")))
            }
            viewModelLazy = AssemVMLazy(AwS519S0100000_16_I1(viewModelClass, 977), keyProvider,
                    AFwS137S0000000_16_I1.`get$arr$`(159),
                    AwS519S0100000_16_I1(this, 955), AwS519S0100000_16_I1(this, 956),
                    AwS519S0100000_16_I1(this, 958), extraProvider, null, null,
                    AwS519S0100000_16_I1(this, 960))
        }
        viewModelLazy
    }

    @JvmField
    val optionExtrasLazy: LazyValue<*>? =
            if (extrasMode < 0) LazyFactory.create(AFwS137S0000000_16_I1.`get$arr$`(161)) else null

    @JvmField
    val periodExtrasLazy: LazyValue<*>? =
            if (extrasMode < 0) LazyFactory.create(AFwS137S0000000_16_I1.`get$arr$`(160)) else null

    @JvmField
    var selectedButtonName: String = ""

    @JvmField
    var selectedPeriodText: String = ""

    @JvmField
    val optionTitleView: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 959))

    @JvmField
    val optionContainer: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 957))

    @JvmField
    val periodTitleView: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 964))

    @JvmField
    val periodScrollView: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 963))

    @JvmField
    val periodContainer: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 961))

    @Suppress("UNCHECKED_CAST")
    fun getPeriodExtras(): MutableMap<String, Any> {
        if (extrasMode < 0) {
            return periodExtrasLazy!!.value as MutableMap<String, Any>
        }
        var map = periodExtrasMap
        if (map == null) {
            map = LinkedHashMap()
            periodExtrasMap = map
        }
        return map
    }

    @Suppress("UNCHECKED_CAST")
    fun getOptionExtras(): MutableMap<String, Any> {
        if (extrasMode < 0) {
            return optionExtrasLazy!!.value as MutableMap<String, Any>
        }
        var map = optionExtrasMap
        if (map == null) {
            map = LinkedHashMap()
            optionExtrasMap = map
        }
        return map
    }

    fun buildPeriodParams(item: SnsData, info: SnsPeriodInfo): LinkedHashMap<String, Any> {
        val map = buildBaseParams(item)
        map.putAll(getOptionExtras())
        val periodText = info.periodText
        map["button_name"] = periodText ?: ""
        map["button_type"] = "subscription_period"
        val periodUnit: Any? = info.periodUnit
        map["selected_unit"] = periodUnit ?: ""
        val period = info.period
        map["selected_time"] = period ?: ""
        map["is_default_pre_select"] = if (defaultSubscribed && info.periodText == selectedPeriodText) 1 else 0
        val moduleType = getPeriodExtras()["module_type"]
        if (moduleType != null) {
            map["module_type"] = moduleType
        }
        return map
    }

    fun buildOptionParams(item: SnsData, button: SnsOptionButton): LinkedHashMap<String, Any> {
        val map = buildBaseParams(item)
        map.putAll(getOptionExtras())
        val buttonName = button.buttonName
        map["button_name"] = buttonName ?: ""
        map["button_type"] = "purchase_type"
        map["is_default_pre_select"] = if (button.buttonName == selectedButtonName) 1 else 0
        val moduleType = getPeriodExtras()["module_type"]
        if (moduleType != null) {
            map["module_type"] = moduleType
        }
        return map
    }

    override fun onBindItemView(item: SnsData) {
        super.onBindItemView(item)
        val daInfoMap: HashMap<String, Any>? = JsonUtils3.parseToMap(item.detail.daInfo)
        if (daInfoMap != null) {
            val subscriptionParams: HashMap<String, Any> = LinkedHashMap()
            val moduleType = daInfoMap["module_type"]
            if (moduleType != null) {
                subscriptionParams["module_type"] = moduleType
            }
            val subsequentDiscount = daInfoMap["subsequent_discount"]
            if (subsequentDiscount != null) {
                subscriptionParams["subsequent_discount"] = subsequentDiscount
            }
            val isDefaultSubscribed = daInfoMap["is_default_subscribed"]
            if (isDefaultSubscribed != null) {
                subscriptionParams["is_default_subscribed"] = isDefaultSubscribed
            }
            val subscriptionUnit = daInfoMap["subscription_unit"]
            if (subscriptionUnit != null) {
                subscriptionParams["subscription_unit"] = subscriptionUnit
            }
            val subscriptionTime = daInfoMap["subscription_time"]
            if (subscriptionTime != null) {
                subscriptionParams["subscription_time"] = subscriptionTime
            }
            if (subscriptionParams.size > 0) {
                // The flag may arrive either as a number or as a numeric string.
                val defaultSubscribedValue = daInfoMap["is_default_subscribed"]
                var z = false
                if (defaultSubscribedValue is Number) {
                    if (defaultSubscribedValue.toInt() == 1) {
                        z = true
                    }
                } else if (defaultSubscribedValue is String) {
                    val parsed: Int? = LongParser.parseIntOrNull(defaultSubscribedValue)
                    if (parsed != null && parsed == 1) {
                        z = true
                    }
                }
                defaultSubscribed = z

                val snsOptionModule = item.detail.snsOptionModule
                var buttonName = ""
                val buttonList = snsOptionModule?.buttonList
                if (buttonList != null) {
                    val iterator = buttonList.iterator()
                    var selectedButton: SnsOptionButton? = null
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.isSelected == true) {
                            selectedButton = next
                            break
                        }
                    }
                    if (selectedButton != null) {
                        buttonName = selectedButton.buttonName ?: ""
                    }
                }
                selectedButtonName = buttonName

                val snsPeriodModule = item.detail.snsPeriodModule
                var periodText = ""
                val snsPeriodInfoList = snsPeriodModule?.snsPeriodInfoList
                if (snsPeriodInfoList != null) {
                    val iterator = snsPeriodInfoList.iterator()
                    var selectedInfo: SnsPeriodInfo? = null
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.isSelect == true) {
                            selectedInfo = next
                            break
                        }
                    }
                    if (selectedInfo != null) {
                        periodText = selectedInfo.periodText ?: ""
                    }
                }
                selectedPeriodText = periodText

                getPeriodExtras().clear()
                getPeriodExtras().putAll(subscriptionParams)
            }
            getOptionExtras().clear()
            getOptionExtras().putAll(daInfoMap)
        }
        val isSubscribed = item.isSubscribed()
        if (lastSubscribed == false && isSubscribed) {
            exposureCount++
        }
        lastSubscribed = isSubscribed
        ViewBinder6.bindExposure(itemView, AnimationConfig6(), AFwS137S0000000_16_I1.`get$arr$`(385),
                AwS381S0200000_16_I1(this, item, 205))

        ViewUtils.removeAllViews(optionContainer.value as LinearLayout)
        val textView = optionTitleView.value as TextView
        val snsOptionModule = item.detail.snsOptionModule
        val eCRichText: ECRichText? = snsOptionModule?.title
        textView.text = null
        RichTextBinder2.bindRichText(textView, eCRichText, "source_order_submit_sns_option_title", null)
        val context = (optionContainer.value as View).context
        val snsOptionModule2 = item.detail.snsOptionModule
        val buttonList: List<SnsOptionButton> = snsOptionModule2?.buttonList ?: emptyList()
        val optionLayout = optionContainer.value as LinearLayout
        ViewUtils.setViewVisibility(if (buttonList.isEmpty()) 8 else 0, optionLayout)
        for (snsOptionButton in buttonList) {
            val isSelected = snsOptionButton.isSelected == true
            val tuxTextView = TuxTextView(context, null, 6, 0)
            val buttonHeight = minButtonHeight
            tuxTextView.minHeight = buttonHeight
            tuxTextView.gravity = 17
            val padding = buttonPadding
            tuxTextView.setPadding(padding, 0, padding, 0)
            tuxTextView.setTuxFont(71)
            tuxTextView.setBackgroundResource(
                    if (isSelected) R.drawable.sns_option_bg_selected else R.drawable.sns_option_bg_normal)
            val textColor: Int? = AttrResolver.resolveColor(R.attr.snsOptionTextColor, context)
            tuxTextView.setTextColor(textColor ?: 0)
            val buttonText = snsOptionButton.buttonText
            tuxTextView.text = null
            RichTextBinder2.bindRichText(tuxTextView, buttonText, "source_order_submit_sns_option_BUTTON", null)
            ViewUtils.setClickListener(OptionClickListener(isSelected, this, item, snsOptionButton, 0), tuxTextView)
            ViewBinder6.bindExposure(tuxTextView, AnimationEffectTypeA(),
                    AwS412S0200000_16_I1(this, snsOptionButton, 74),
                    AwS207S0300000_16_I1(this, item, snsOptionButton, 75))
            val container = optionContainer.value as ViewGroup
            val params = LinearLayout.LayoutParams(-2, buttonHeight)
            params.rightMargin = optionButtonMargin
            container.addView(tuxTextView, params)
        }

        val context2 = (periodContainer.value as View).context
        ViewUtils.removeAllViews(periodContainer.value as LinearLayout)
        val snsPeriodModule = item.detail.snsPeriodModule
        val periodInfoList: List<SnsPeriodInfo> = snsPeriodModule?.snsPeriodInfoList ?: emptyList()
        val periodTitle: ECRichText? = snsPeriodModule?.title
        if (periodTitle != null) {
            ViewVisibility.setVisibility(0, periodTitleView.value as View)
            val periodTitleText = periodTitleView.value as TextView
            periodTitleText.text = null
            RichTextBinder2.bindRichText(periodTitleText, periodTitle, "source_order_submit_sns_period_title", null)
        } else {
            ViewHider.hide(periodTitleView.value as View)
        }
        ViewUtils.setScrollViewVisibility(periodScrollView.value as HorizontalScrollView,
                if (periodInfoList.isEmpty()) 8 else 0)
        var selectedView: TuxTextView? = null
        for (snsPeriodInfo in periodInfoList) {
            val isSelect = snsPeriodInfo.isSelect
            val booleanValue = isSelect ?: false
            val tuxTextView2 = TuxTextView(context2, null, 6, 0)
            val buttonHeight = minButtonHeight
            tuxTextView2.minHeight = buttonHeight
            tuxTextView2.gravity = 17
            val padding = buttonPadding
            tuxTextView2.setPadding(padding, 0, padding, 0)
            tuxTextView2.setTuxFont(71)
            tuxTextView2.setBackgroundResource(
                    if (booleanValue) R.drawable.sns_option_bg_selected else R.drawable.sns_option_bg_normal)
            val textColor: Int? = AttrResolver.resolveColor(R.attr.snsOptionTextColor, context2)
            tuxTextView2.setTextColor(textColor ?: 0)
            val periodText = snsPeriodInfo.periodText ?: ""
            tuxTextView2.text = periodText
            ViewUtils.setClickListener(OptionClickListener(booleanValue, this, item, snsPeriodInfo, 1), tuxTextView2)
            ViewBinder6.bindExposure(tuxTextView2, AnimationEffectTypeA(),
                    AwS412S0200000_16_I1(this, snsPeriodInfo, 75),
                    AwS207S0300000_16_I1(this, item, snsPeriodInfo, 76))
            val container = periodContainer.value as ViewGroup
            val params = LinearLayout.LayoutParams(-2, buttonHeight)
            params.rightMargin = periodSpacing
            container.addView(tuxTextView2, params)
            if (booleanValue) {
                selectedView = tuxTextView2
            }
        }
        if (selectedView != null) {
            // Scrolls the selected period into view once the layout has run.
            HandlerHook.viewPost(periodScrollView.value as View, PeriodScrollRunnable(selectedView, this, 22))
        }
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.getInflater(group.context), R.layout.one_step_sns_cell, group, false)
        view.tag = "one_step_sns_view_tag"
        return view
    }

    companion object {
        @JvmField
        val minButtonHeight: Int = DimenUtils.toPixelSize(DpConverter.dpToPx(32))

        @JvmField
        val buttonPadding: Int = DimenUtils.toPixelSize(DpConverter.dpToPx(8))

        @JvmField
        val optionButtonMargin: Int = DimenUtils.toPixelSize(DpConverter.dpToPx(12))

        @JvmField
        val periodSpacing: Int = DimenUtils.toPixelSize(DpConverter.dpToPx(16))

        // Tracking params shared by all subscribe-and-save events on the order submit page.
        @JvmStatic
        fun buildBaseParams(item: SnsData): LinkedHashMap<String, Any> {
            val map = LinkedHashMap<String, Any>()
            map.putAll(EventTracker18.commonParams)
            map["page_name"] = "order_submit"
            map["module_name"] = "subscribe_and_save"
            val productId = item.productId
            if (productId != null) {
                map["product_id"] = productId
            }
            val skuId = item.skuId
            if (skuId != null) {
                map["sku_id"] = skuId
            }
            return map
        }
    }
}
