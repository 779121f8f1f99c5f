/*
 * Shows the refundable sample option on the order submit page as one list cell: a title, a
 * rich-text content line whose "{amount}" or "{count}" argument is filled in at bind time, and
 * either a checkbox or an arrow. onBindItemView drives everything: it lays out the section title
 * and background by page style, subscribes to moduleData so the amount is refilled, then branches
 * on refundSampleMultiSku. contentText keeps the unfilled rich text so later refreshes can fill it
 * again. Both view models are resolved lazily through AssemVMLazy, and this cell's own factory is
 * what builds USRefundableSampleCellViewModel.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.refundable

import X.AbilityBinder
import X.AbilityHolder
import X.AbilityHost
import X.ActivityVMScope
import X.CachedViewModelFactory
import X.CheckBoxView
import X.ColorResolver
import X.DefaultArgumentsAcceptor
import X.DefaultVMScope
import X.DensityUtils
import X.DimenUtils
import X.DimensionUtils
import X.FragmentVMScope
import X.ImpressionConfig
import X.ListItem
import X.ModuleData
import X.ParentVMScope
import X.PayMethodChecker
import X.PaymentState3
import X.RefundableSampleModule2
import X.RefundableSampleModuleStatus
import X.RefundableSampleStatus
import X.RichTextBinder
import X.SampleSkuModule
import X.ScopeChecker
import X.ViewBinder3
import X.ViewEnabler2
import X.ViewModelFactoryCache
import X.ViewPaddingUtils
import X.ViewUtils
import X.selectSubscribe

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitPageScope
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

import online.lihon.tiktok.R

class USRefundableSampleCell : ECPowerCell(), AbilityBinder {
    /**
     * Unfilled rich-text template last chosen for the content line; set by bindMultiSkuModule or
     * the single-SKU path, and read by the moduleData subscription.
     */
    var contentText: ECRichText? = null
    /**
     * Recomputed on every bind; only an explicit true for refundSampleMultiSku selects the
     * multi-SKU layout.
     */
    var isMultiSku = false
    /**
     * Created once by getDefaultViewModelProviderFactory and reused on later calls.
     */
    var viewModelFactory: CachedViewModelFactory? = null
    var abilityHost: AbilityHost<*, *>? = null
    var abilityHolder: AbilityHolder? = null
    /**
     * Last amount written by applyAmount; it changes only when the text has an "{amount}"
     * argument.
     */
    var amountText: String = ""

    /**
     * scope is the local DefaultVMScope, so the first branch is the one chosen. There the owner,
     * store and factory producers all resolve to this cell. The key is the class name, so repeated
     * lookups from this cell return one instance.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this }, { this },
                { defaultViewModelProviderFactory }, { it }, { this }, null,
                { this },
            )
            is ParentVMScope -> {
                // For a parent scope, one lazily found parent serves as owner and store for every
                // producer.
                val ownerProducer = { this }
                val factoryProducer = { defaultViewModelProviderFactory }
                // The owner is resolved once from the parent scope and shared by the producers below
                val owner = lazy { scope.findParent(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, DefaultArgumentsAcceptor(),
                    { owner.value }, { owner.value },
                    factoryProducer, { it }, { owner.value }, { owner.value },
                    { owner.value },
                )
            }
            ActivityVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this }, { this },
                { defaultViewModelProviderFactory }, { it }, { this }, null,
                { this },
            )
            else -> {
                // Any scope besides the four handled ones is rejected here.
                if (scope != FragmentVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, { it },
                    { this }, { this },
                    { this }, { it }, null, null,
                    { this },
                )
            }
        }
    }

    /**
     * Built like viewModel. Its factory comes from getDefaultViewModelProviderFactory, which knows
     * how to construct this class.
     */
    val sampleVM: USRefundableSampleCellViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = USRefundableSampleCellViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this }, { this },
                { defaultViewModelProviderFactory }, { it }, { this }, null,
                { this },
            )
            is ParentVMScope -> {
                val ownerProducer = { this }
                val factoryProducer = { defaultViewModelProviderFactory }
                // The owner is resolved once from the parent scope and shared by the producers below
                val owner = lazy { scope.findParent(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, DefaultArgumentsAcceptor(),
                    { owner.value }, { owner.value },
                    factoryProducer, { it }, { owner.value }, { owner.value },
                    { owner.value },
                )
            }
            ActivityVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this }, { this },
                { defaultViewModelProviderFactory }, { it }, { this }, null,
                { this },
            )
            else -> {
                if (scope != FragmentVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, { it },
                    { this }, { this },
                    { this }, { it }, null, null,
                    { this },
                )
            }
        }
    }

    /**
     * Each view is looked up in itemView on first access, so none may be read before the item view
     * exists.
     */
    private val containerView by lazy { itemView.findViewById<View>(R.id.refundable_sample_container) }
    val sectionTitleView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.refundable_sample_section_title) }
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.refundable_sample_title) }
    val contentView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.refundable_sample_content) }
    private val checkAreaView by lazy { itemView.findViewById<View>(R.id.refundable_sample_check_area) }
    val checkBox: CheckBoxView by lazy { itemView.findViewById<CheckBoxView>(R.id.refundable_sample_checkbox) }
    private val arrowIcon by lazy { itemView.findViewById<TuxIconView>(R.id.refundable_sample_arrow) }

    /**
     * Picks the plural or singular text by SKU count. For example, 3 SKUs selects "plural", while
     * a missing SampleSkuModule counts as 0 and selects "singular". If contentMap has no entry for
     * the key, module.content is used.
     */
    fun bindMultiSkuModule(module: RefundableSampleModule) {
        val skuModule = viewModel.findModule(SampleSkuModule::class.java)
        val count = skuModule?.getSkuCount() ?: 0
        val key = if (count > 1) "plural" else "singular"
        val text = module.contentMap?.get(key) ?: module.content
        this.contentText = text
        if (text != null) {
            // Only the "{count}" argument is rewritten with the count; other arguments pass
            // through unchanged.
            val arguments = text.arguments?.mapValues { (argumentKey, value) ->
                if (argumentKey == "{count}") {
                    value?.copy(textAttribute = value.textAttribute?.copy(count.toString()))
                } else {
                    value
                }
            }
            RichTextBinder.bind(contentView, text.copy(arguments = arguments), "order_submit_refundable_sample_content", null)
        }
        // Multi-SKU mode hides the checkbox and shows the arrow, the reverse of the single-SKU
        // path.
        ViewUtils.setCheckBoxVisibility(checkBox, 8)
        ViewUtils.setIconVisibility(arrowIcon, 0)
        ViewUtils.setClickAction({ }, containerView)
    }

    /**
     * Colours the whole current text with a themed colour. runCatching drops any setSpan failure,
     * and the text is still reassigned.
     */
    fun applyHighlightColor(view: TuxTextView) {
        val span = SpannableStringBuilder(view.text)
        val foregroundColor = ForegroundColorSpan(ColorResolver.getColor(R.attr.a2i, view.context))
        val length = span.length
        kotlin.runCatching { span.setSpan(foregroundColor, 0, length, 17) }
        view.text = span
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, OrderSubmitPageScope::class.java)
    }

    /**
     * The factory is checked once without the lock and once inside it, so concurrent callers store
     * only one factory. The superclass factory is captured first and passed in as the fallback for
     * other classes.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        return (this.viewModelFactory ?: synchronized(this) {
            this.viewModelFactory ?: run {
                CachedViewModelFactory(
                    arrayOf(USRefundableSampleCellViewModel::class.java, { USRefundableSampleCellViewModel() }),
                    defaultFactory,
                ).also {
                    this.viewModelFactory = it
                }
            }
        })
    }

    /**
     * Returns a list with a single entry, the order submit page scope, the same scope
     * checkParentScope checks against.
     */
    override fun getParentScopes(): List<Class<*>> {
        return ArrayList<Class<*>>().also { it.add(OrderSubmitPageScope::class.java) }
    }

    /**
     * Returns a copy, leaving the template in contentText untouched so it can be refilled later. A
     * null text gives null. If arguments is null, the copy also has null arguments. With amount
     * "5.00", the "{amount}" argument's text attribute becomes "5.00".
     */
    fun applyAmount(text: ECRichText?, amount: String): ECRichText? {
        if (text == null) return null
        val arguments = text.arguments?.mapValues { (argumentKey, value) ->
            if (argumentKey == "{amount}") {
                amountText = amount
                value?.copy(textAttribute = value.textAttribute?.copy(amount))
            } else {
                value
            }
        }
        return text.copy(arguments = arguments)
    }

    override fun onBindItemView(listItem: ListItem) {
        // The list item must be a RefundableSampleModule2; any other type throws here.
        val item = listItem as RefundableSampleModule2
        super.onBindItemView(item)
        // With no module, binding stops after the base bind, and views keep whatever a previous
        // bind left.
        val refundableSampleModule = item.refundableSampleModule ?: return

        this.isMultiSku = refundableSampleModule.refundSampleMultiSku == true
        // The section title shows only for card style with a non-blank title. Both branches set
        // the same container padding; they differ in title visibility and the title's top margin,
        // 8dp versus 0.
        val showSectionTitle = PayMethodChecker.isCardStyle(viewModel.pageStyle) &&
            !refundableSampleModule.sectionTitle.isNullOrBlank()
        if (showSectionTitle) {
            sectionTitleView.text = refundableSampleModule.sectionTitle
            ViewUtils.setTextVisibility(sectionTitleView, 0)
            DimenUtils.setTopMargin(0, sectionTitleView)
            containerView.setPadding(DensityUtils.roundToInt(DimensionUtils.dp(16)), DensityUtils.roundToInt(DimensionUtils.dp(12)), DensityUtils.roundToInt(DimensionUtils.dp(16)), DensityUtils.roundToInt(DimensionUtils.dp(12)))
            DimenUtils.setTopMargin(DensityUtils.roundToInt(DimensionUtils.dp(8)), titleView)
        } else {
            sectionTitleView.text = null
            ViewUtils.setTextVisibility(sectionTitleView, 8)
            containerView.setPadding(DensityUtils.roundToInt(DimensionUtils.dp(16)), DensityUtils.roundToInt(DimensionUtils.dp(12)), DensityUtils.roundToInt(DimensionUtils.dp(16)), DensityUtils.roundToInt(DimensionUtils.dp(12)))
            DimenUtils.setTopMargin(0, titleView)
        }
        // Card style gets a background drawable; otherwise the background is cleared and itemView
        // is enabled.
        if (PayMethodChecker.isCardStyle(viewModel.pageStyle)) {
            ViewPaddingUtils.setPaddingBottom(0, contentView)
            itemView.setBackgroundResource(R.drawable.b87)
        } else {
            itemView.background = null
            ViewPaddingUtils.setPaddingBottom(0, contentView)
            ViewEnabler2.enable(itemView, true)
        }
        // Runs when moduleData changes and fills contentText with the new amount. If
        // getRefundableAmount returns null, the content line is left as it is.
        selectSubscribe(this, viewModel, PaymentState3::moduleData) { moduleData ->
            // Refresh the amount shown in the content when the order data changes
            val amount = getRefundableAmount(moduleData)
            if (amount != null) {
                applyAmount(contentText, amount)?.let {
                    RichTextBinder.bind(contentView, it, "order_submit_refundable_sample_content", null)
                }
            }
        }
        selectSubscribe(this, viewModel, PaymentState3::refundableSampleState) {
        }
        RichTextBinder.bind(titleView, refundableSampleModule.title, "order_submit_refundable_sample_title", null)
        // The callback lets SKU changes rebind the content. The ability is registered before the
        // first bind.
        if (this.isMultiSku) {
            val sampleViewModel = this.sampleVM
            sampleViewModel.onSkuUpdated = { bindMultiSkuModule(refundableSampleModule) }
            sampleViewModel.abilityOwner.getAbilityManager().register(ViewModelFactoryCache::class.java, sampleViewModel.skuAbility)
            bindMultiSkuModule(refundableSampleModule)
        } else {
            // If content is null, nothing is bound and the checkbox and arrow keep their earlier
            // visibility.
            ViewUtils.setClickAction({ }, containerView)
            val content = refundableSampleModule.content
            if (content != null) {
                this.contentText = content
                // The amount is read from the current state so the content is filled on this bind
                // without waiting for the subscription.
                val amount = getRefundableAmount((viewModel.state as PaymentState3).moduleData)
                if (amount != null) {
                    applyAmount(content, amount)?.let {
                        RichTextBinder.bind(contentView, it, "order_submit_refundable_sample_content", null)
                    }
                }
                ViewUtils.setCheckBoxVisibility(checkBox, 0)
                ViewUtils.setIconVisibility(arrowIcon, 8)
                ViewUtils.setClickAction({ }, contentView)
            }
        }
        // Checkbox state: a null status unchecks it, NONE leaves it as it was, SELECTED checks it,
        // and any other value unchecks it.
        if (!this.isMultiSku) {
            val currentModule = item.refundableSampleModule
            if (currentModule != null) {
                val selectStatus = currentModule.selectStatus
                val noneStatus: Int = RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE.value
                if (selectStatus == null || selectStatus != noneStatus) {
                    val selectedStatus: Int = RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_SELECTED.value
                    val checked: Boolean? = selectStatus != null && selectStatus == selectedStatus
                    if (checked != null) {
                        checkBox.setChecked(checked)
                    }
                }
                // The status is copied to the page view model even when it is NONE or null.
                viewModel.sampleSelectStatus = currentModule.selectStatus

                val moduleStatus = currentModule.moduleStatus
                val cannotChangeStatus: Int = RefundableSampleModuleStatus.REFUNDABLE_SAMPLE_STATUS_CANNOT_CHANGE.value
                // CANNOT_CHANGE disables the checkbox, shows its mask and removes the click action
                // from the check area; any other status makes it interactive again.
                if (moduleStatus != null && moduleStatus == cannotChangeStatus) {
                    checkBox.setEnabled(false)
                    checkBox.setInnerMaskVisibility(true)
                    ViewUtils.setClickAction(null, checkAreaView)
                } else {
                    checkBox.setEnabled(true)
                    checkBox.setInnerMaskVisibility(false)
                    ViewUtils.setClickAction({ }, checkAreaView)
                }
            }
        }
        // hasReportedShow makes the impression binding happen once per cell instance, not on every
        // rebind.
        if (!this.hasReportedShow) {
            this.hasReportedShow = true
            ViewBinder3.bindImpression(this.itemView, ImpressionConfig(), { true }) {
            }
        }
    }

    /**
     * The view is inflated against the parent for layout params but not attached to it.
     */
    override fun onCreateItemView(viewGroup: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.context), R.layout.b3u, viewGroup, false)
    }

    companion object {
        /**
         * Prefers the summary's refundable sample payment price and falls back to
         * data.price.priceStr. A null data, or both missing, gives null.
         */
        @JvmStatic
        fun getRefundableAmount(data: ModuleData?): String? =
            data?.summary?.refundableSamplePayment?.priceStr ?: data?.price?.priceStr
    }
}
