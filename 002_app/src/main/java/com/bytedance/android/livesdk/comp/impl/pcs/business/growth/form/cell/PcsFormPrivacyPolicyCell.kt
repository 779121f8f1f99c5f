/*
 * Renders one privacy-policy cell of a form list: an optional disclaimer with one checkbox row per
 * consent, a policy sentence with clickable links, and an optional prefill toggle.
 * onCreateItemView looks up the child views once and subscribes the cell to the shared form view
 * model's state, while onBindItemView refills those views from the model on every bind. Each
 * consent checkbox is stored in checkBoxes under a key built from its index and label, and the
 * same key indexes the view model's checked map and required-key set. Checked-change listeners are
 * always detached before setChecked, so restoring saved state does not fire them.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.ui.ActivityScope
import app.ui.ActivityVmArg1
import app.ui.ActivityVmArg2
import app.ui.ActivityVmArg3
import app.ui.ActivityVmArg4
import app.ui.ActivityVmArg5
import app.ui.ActivityVmFactory
import app.ui.ActivityVmOwner
import app.ui.CheckBoxListener
import app.ui.CheckBoxView
import app.ui.ClickableSpanUtils
import app.ui.DefaultArg1
import app.ui.DefaultArg2
import app.ui.DefaultArg3
import app.ui.DefaultArg4
import app.ui.DefaultArg5
import app.ui.DefaultScope
import app.ui.DefaultVmFactory
import app.ui.DefaultVmOwner
import app.ui.DimensionUtils
import app.ui.EmptyLazyProvider
import app.ui.FlowScope
import app.ui.FormStateProperty
import app.ui.FormStateSubscriber
import app.ui.FragmentArg1
import app.ui.FragmentArg2
import app.ui.FragmentArgA
import app.ui.FragmentArgB
import app.ui.FragmentArgC
import app.ui.FragmentArgD
import app.ui.FragmentArgE
import app.ui.FragmentScope
import app.ui.FragmentStoreFactory
import app.ui.FragmentVmFactory
import app.ui.ItemClickListener
import app.ui.ItemDisplayAware
import app.ui.LifecycleHolder
import app.ui.PolicyClickListener
import app.ui.PolicyClickListener2
import app.ui.PrefillAreaListener
import app.ui.PrefillToggleListener
import app.ui.PrefillUtils
import app.ui.PrivacyCellModel
import app.ui.ReceiverHolder
import app.ui.ResourceUtils
import app.ui.ScopeArg1
import app.ui.ScopeArg2
import app.ui.ScopeArg3
import app.ui.ScopeArg4
import app.ui.ScopeVmFactory
import app.ui.ScopeVmOwner
import app.ui.StringBuilderUtils
import app.ui.StyledTextView
import app.ui.SubscribeHelper
import app.ui.SubscriptionReceiver
import app.ui.ThemeColorUtils
import app.ui.ViewUtils
import app.ui.VisibilityUtils
import app.ui.VmClassKey
import app.ui.VmKeyHolder
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormPrefillSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R
import webcast.data.SMBFormConsent

class PcsFormPrivacyPolicyCell : PowerCell<PrivacyCellModel>(), ItemDisplayAware {

    /**
     * These view fields stay null until onCreateItemView assigns them, and every later use goes
     * through a safe call, so a view that is absent from the layout is simply left untouched.
     */
    var headerView: View? = null
    var disclaimerText: StyledTextView? = null
    var consentContainer: ViewGroup? = null
    var consentTitle: StyledTextView? = null
    var policyText: StyledTextView? = null
    var prefillContainer: View? = null
    var prefillToggleArea: View? = null
    var prefillCheckBox: CheckBoxView? = null
    var prefillText: StyledTextView? = null
    var prefillHint: StyledTextView? = null

    // The view model is resolved according to the scope it belongs to.
    val vm: PcsFormVm by run<AssemVMLazy<PcsFormVm>> {
        // The when below picks the factory, owner and argument wrappers from the scope value; a
        // scope that matches no branch throws IllegalArgumentException with the scope in its
        // message.
        val scope: Any = DefaultScope
        val vmClass = PcsFormVm::class
        val classKey = VmClassKey(vmClass)
        val keyHolder = VmKeyHolder()
        when (scope) {
            ActivityScope -> AssemVMLazy(
                ActivityVmFactory(vmClass), classKey, ActivityVmOwner(), ActivityVmArg1(this),
                ActivityVmArg2(this), ActivityVmArg3(this), keyHolder, ActivityVmArg4(this), null,
                ActivityVmArg5(this)
            )
            is FragmentScope -> {
                val fragmentArg1 = FragmentArg1(this)
                val fragmentArg2 = FragmentArg2(this)
                val factory = FragmentVmFactory(vmClass)
                // The store is built lazily, so the five fragment argument wrappers share one
                // instance, which is created on first access.
                val storeLazy = lazy(FragmentStoreFactory(scope, fragmentArg1))
                AssemVMLazy(
                    factory, classKey, EmptyLazyProvider(), FragmentArgA(storeLazy), FragmentArgB(storeLazy),
                    fragmentArg2, keyHolder, FragmentArgC(storeLazy), FragmentArgD(storeLazy),
                    FragmentArgE(storeLazy)
                )
            }
            DefaultScope -> AssemVMLazy(
                DefaultVmFactory(vmClass), classKey, DefaultVmOwner(), DefaultArg1(this),
                DefaultArg2(this), DefaultArg3(this), keyHolder, DefaultArg4(this), null,
                DefaultArg5(this)
            )
            FlowScope -> AssemVMLazy(
                ScopeVmFactory(vmClass), classKey, ScopeVmOwner(), ScopeArg1(this),
                ScopeArg2(this), ScopeArg3(this), keyHolder, null, null, ScopeArg4(this)
            )
            else -> throw IllegalArgumentException(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("Don't support this VMScope: ").append(scope)
                        .append(" there")
                )
            )
        }
    }
    /**
     * Maps each consent key to its checkbox for the item currently bound, so refreshCheckBoxes can
     * recolor every row without searching the view tree.
     */
    val checkBoxes = mutableMapOf<String, CheckBoxView>()

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getActualReceiver(): SubscriptionReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<SubscriptionReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): SubscriptionReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = inflateItemView(parent, R.layout.hot)

        headerView = view.findViewById(R.id.fo1)
        view.findViewById<View>(R.id.fo3)
        disclaimerText = view.findViewById(R.id.fo2)

        consentContainer = view.findViewById(R.id.ezn)

        consentTitle = view.findViewById(R.id.svj)
        policyText = view.findViewById(R.id.svi)
        prefillContainer = view.findViewById(R.id.xcs)
        prefillToggleArea = view.findViewById(R.id.xcu)
        prefillCheckBox = view.findViewById(R.id.xcr)
        prefillText = view.findViewById(R.id.xcv)
        prefillHint = view.findViewById(R.id.xct)

        // Subscribing here rather than in onBindItemView means each created view registers its
        // state subscriber once, however often it is rebound.
        SubscribeHelper.selectSubscribeDefault(this, vm, FormStateProperty, null, FormStateSubscriber(this), 6)

        return view
    }

    override fun onBindItemView(item: PrivacyCellModel) {
        super.onBindItemView(item)
        // Clearing first keeps refreshCheckBoxes from touching checkboxes that belonged to a
        // previously bound item.
        checkBoxes.clear()

        val disclaimer = item.disclaimer
        if (disclaimer == null) {
            headerView?.let { ViewUtils.setVisibility(View.GONE, it) }
            // Without a disclaimer, any old consent rows are removed and no checkboxes are
            // registered, so there is nothing for refreshCheckBoxes to color.
            consentContainer?.let { ViewUtils.removeAllViews(it) }
        } else {
            headerView?.let { VisibilityUtils.show(it) }
            disclaimerText?.text = disclaimer.text
            // Rows are removed before new ones are added, so a recycled view never shows the
            // previous item's consents.
            consentContainer?.let { ViewUtils.removeAllViews(it) }
            disclaimer.consents.forEachIndexed { index, consent ->
                vm
                // A consent is keyed by its position followed by its label.
                val key = StringBuilderUtils.release(StringBuilderUtils.acquire().append(index).append(consent.label))
                // For example, a second consent labelled "Terms" gets the key "1Terms", which
                // buildConsentRow uses both to read its checked state and to register its
                // checkbox.
                val row = buildConsentRow(consent, key)
                consentContainer?.addView(row)
            }
            // Runs only after every row has been added, so all checkboxes get their highlight
            // color from the current state at once.
            refreshCheckBoxes()
        }

        consentTitle?.text = ResourceUtils.getString(2131858354)

        // Compact items show only the policy link; otherwise a space and a second clickable
        // service-agreement link, handled by PolicyClickListener2, are appended after it.
        val policyMixed: CharSequence = if (item.compact) {
            buildPolicyText(item)
        } else {
            val policyPart = buildPolicyText(item)
            val serviceText = ResourceUtils.getString(2131858355)
            val serviceAgreementClickable = ClickableSpanUtils.createClickableText(
                ResourceUtils.formatString(2131858353, serviceText),
                serviceText,
                500,
                R.attr.cbh,
                PolicyClickListener2(this, item),
                itemView.context
            )
            TextUtils.concat(
                policyPart,
                " ",
                serviceAgreementClickable
            )
        }
        policyText?.text = policyMixed
        // LinkMovementMethod is what delivers taps to the clickable spans; without it the links
        // render but do not respond.
        policyText?.setLinksClickable(true)
        policyText?.setClickable(true)
        policyText?.setMovementMethod(LinkMovementMethod.getInstance())

        vm
        // The prefill row appears only when the local-storage prefill setting is on and prefill is
        // not restricted; in every other case it is hidden.
        if (LivePcsFormPrefillSetting.enableLocalStoragePrefill() && !PrefillUtils.isPrefillRestricted()) {
            prefillContainer?.let { VisibilityUtils.show(it) }
            prefillCheckBox?.setSize(0)
            prefillText?.let { textView ->
                var raw: CharSequence = ResourceUtils.getString(2131858571)
                // Only the first parenthesized run is colored. In "Save (recommended)" the match
                // covers indices 5 to 17, so the span runs from 5 to 18 exclusive and includes
                // both parentheses.
                val m = PARENTHESES_PATTERN.find(raw)
                if (m != null) {
                    // Highlights the part in parentheses.
                    val color = ThemeColorUtils.getColor(R.attr.f4x, itemView.context)
                    val s = SpannableStringBuilder(raw)
                    val span = ForegroundColorSpan(color)
                    val start = m.range.first
                    val end = m.range.last + 1
                    // If setSpan throws, the failure is swallowed and the text is shown without
                    // the color.
                    runCatching {
                        s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    raw = s
                }
                textView.text = raw
            }
            prefillHint?.text = ResourceUtils.getString(2131858570)
            prefillCheckBox?.let { cb ->
                ViewUtils.setOnCheckedChangeListener(cb, null)
                cb.setChecked(vm.prefillChecked)
                ViewUtils.setOnCheckedChangeListener(cb, PrefillToggleListener(this))
            }
            // The whole toggle area gets a click handler, so taps outside the checkbox itself are
            // also handled.
            prefillToggleArea?.let { ViewUtils.setClickListener(PrefillAreaListener(this), it) }
        } else {
            prefillContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    private fun buildConsentRow(consent: SMBFormConsent, key: String): View {
        val ctx = itemView.context
        val row = LinearLayout(ctx)
        // Rows wrap their content and are separated by a 12dp top margin.
        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = DimensionUtils.dp(12) }
        ViewUtils.applyLayoutParams(row, rowParams)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = android.view.Gravity.CENTER_VERTICAL
        row.isClickable = true

        val checkBox = CheckBoxView(ctx)
        val checkBoxParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = DimensionUtils.dp(1)
            marginStart = DimensionUtils.dp(1)
        }
        ViewUtils.applyCheckBoxLayoutParams(checkBox, checkBoxParams)
        checkBox.setSize(0)

        val labelView = StyledTextView(ctx, null)
        // A width of 0 with weight 1 makes the label fill the rest of the row beside the checkbox
        // and wrap onto further lines.
        val labelParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = DimensionUtils.dp(9)
            weight = 1f
        }
        ViewUtils.applyTextLayoutParams(labelView, labelParams)
        labelView.apply {
            setTextAppearance(ctx, R.style.a9n)
            setTextColor(ThemeColorUtils.getColor(R.attr.f4w, ctx))
            text = if (consent.isOptional) {
                // Optional consents get a differently colored suffix.
                val suffixColor = ThemeColorUtils.getColor(R.attr.f4x, ctx)
                val optionalSuffix = StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append(' ').append(ResourceUtils.getString(2131858350))
                )
                val text = SpannableStringBuilder(consent.label)
                text.append(optionalSuffix)
                val span = ForegroundColorSpan(suffixColor)
                // The start is counted back from the end, so only the appended suffix is colored.
                // A 5-character label with a 10-character suffix gives a span from 5 to 15, which
                // includes the leading space.
                val start = text.length - optionalSuffix.length
                val end = text.length
                runCatching {
                    text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                text
            } else {
                consent.label
            }
        }
        ViewUtils.setOnCheckedChangeListener(checkBox, null)
        // A box is checked only when the map holds true for its key; a missing key or false leaves
        // it unchecked.
        checkBox.setChecked(vm.consentCheckedMap[key] == true)
        // The listener is attached only after the initial state is set, so that setup call does
        // not reach CheckBoxListener.
        ViewUtils.setOnCheckedChangeListener(checkBox, CheckBoxListener(this, key, checkBox))
        row.addView(checkBox)
        row.addView(labelView)
        // A tap anywhere on the row goes to ItemClickListener, which is built around this row's
        // checkbox.
        ViewUtils.setOnClickListener(row, ItemClickListener(checkBox))
        checkBoxes[key] = checkBox
        return row
    }

    /**
     * Only checkboxes registered during the current bind are recolored.
     */
    fun refreshCheckBoxes() {
        checkBoxes.forEach { (key, checkBox) ->
            updateCheckBoxColor(key, checkBox)
        }
    }

    /**
     * The unchecked color is f2x only when all three conditions hold: highlighting is on, the key
     * is required, and its checked value is not true. For example, a required "0Email" left
     * unchecked is highlighted, while the same key once checked, or any optional key, gets ewz.
     */
    fun updateCheckBoxColor(key: String, checkBox: CheckBoxView) {
        // Required consents that are still unchecked are highlighted once the state asks for it.
        val colorRes = if (vm.state.highlightRequiredConsents && vm.requiredConsentKeys.contains(key)
            && vm.consentCheckedMap[key] != true
        ) {
            R.attr.f2x
        } else {
            R.attr.ewz
        }
        checkBox.setCheckBoxUncheckedColor(ThemeColorUtils.getColor(colorRes, itemView.context))
    }

    /**
     * The link text is formatted from policyName and embedded in a longer sentence. Only that link
     * text becomes clickable, and taps go to PolicyClickListener together with the bound item.
     */
    fun buildPolicyText(item: PrivacyCellModel): SpannableString {
        val linkText = ResourceUtils.formatString(2131858356, item.policyName)
        return ClickableSpanUtils.createClickableText(
            ResourceUtils.formatString(2131858352, item.policyName, linkText),
            linkText,
            500,
            R.attr.cbh,
            PolicyClickListener(this, item),
            itemView.context
        )
    }

    companion object {
        @JvmField
        val PARENTHESES_PATTERN = Regex("\\([^)]*\\)")
    }
}
