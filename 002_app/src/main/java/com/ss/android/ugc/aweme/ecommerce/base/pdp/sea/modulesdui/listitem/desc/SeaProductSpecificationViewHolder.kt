/*
 * Renders a product's specification list as rows in a container, building both a full set of rows
 * and a subset limited to four text lines, with a toggle label between them. On the first bind,
 * onBind builds every row through bindSpecRow, measures each row's value text with StaticLayout to
 * fill the limited subset, then shows one set through collapseRows or expandRows. The flags
 * collapsed, hasOverflow and exposureTracked persist across binds, so measuring runs once and
 * later binds reuse the stored rows. trackExposure logs each of its show events at most once per
 * holder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.desc

import app.ui.AppLogEvent
import app.ui.DaInfoEvent
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.JsonUtils
import app.ui.ListParamWrapper
import app.ui.PdpViewInflater
import app.ui.ProductSpecToggleClick
import app.ui.ProductSpecificationClickWrapper
import app.ui.ScreenUtils
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator
import app.ui.SpecDisplayConfig
import app.ui.SpecLinkSpan
import app.ui.SpecRowView
import app.ui.StringUtils
import app.ui.ViewUtils

import android.graphics.Color
import android.os.SystemClock
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SpecificationLink
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import java.util.LinkedList

import online.lihon.tiktok.R

/**
 * The inflated layout holds the row container R.id.wyh and the toggle label R.id.view_toggle_text,
 * both looked up again on each use.
 */
class SeaProductSpecificationViewHolder(
    group: ViewGroup,
    val parentFragment: ECBaseFragment
) : AbsBrickFullSpanVH<ListParamWrapper>(
    PdpViewInflater.inflate(R.layout.axe, group.context, group, false, true)
) {
    /**
     * Replaced on every row click whose link has an image URL or pop-up message, so it holds only
     * the latest wrapper.
     */
    var clickWrapper: ProductSpecificationClickWrapper? = null
    val collapsedLimit: Int = SpecDisplayConfig.limit
    /**
     * While true, onBind shows every row. Measuring sets it to false when the rows exceed four
     * lines, so the limited subset shows first.
     */
    var collapsed = true
    var hasOverflow = false

    /**
     * limitedRows and allRows hold separate view instances, because each is built by its own
     * bindSpecRow call. limitedRows is filled once and never cleared here.
     */
    val limitedRows: MutableList<View> = ArrayList()
    val recycledRows = LinkedList<SpecRowView>()
    var allRows: List<View> = ArrayList()

    val fallbackLazy: Lazy<Unit>? = if (collapsedLimit < 0) lazy { } else null

    /**
     * Resolved from the activity scope on first access, so itemView's context must be a
     * FragmentActivity for the cast to succeed.
     */
    val seaViewModel by lazy {
        val viewModelClass = SeaPdpViewModel::class
        ViewModelProvider(itemView.context as FragmentActivity)
            .get(viewModelClass.java.name, viewModelClass.java)
    }

    init {
        DimenUtils.toPx(DpConverter.of(17))
        DimenUtils.toPx(DpConverter.of(12))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onBind(data: ListParamWrapper) {
        super.onBind(data)

        val specifications = data.specifications

        // Empties the container before rows are added again, so repeated binds don't stack
        // duplicate rows.
        ViewUtils.clearChildernWithoutListener(itemView.findViewById<LinearLayout>(R.id.wyh))

        // trackExposure sets exposureTracked at the end of onBind, so this measuring block runs
        // only on the first bind.
        if (!exposureTracked) {
            allRows = specifications.map { bindSpecRow(it) }.toList()
            var allowedCount = 0
            // Rows are added until four text lines are filled; the row crossing the limit is ellipsized
            for (spec in specifications) {
                val rowView = bindSpecRow(spec)
                val textView = rowView.findViewById<TextView>(R.id.wy8)
                val textView2 = textView as AppCompatTextView

                // Calculate line count
                val inputText = textView2.text
                val textPaint = textView2.paint
                val screenWidth = ScreenUtils.screenWidth()
                val dependencyService: IECommerceHostService?
                if (FeatureFlags.enabled()) {
                    ServiceLocator.ensureInitialized()
                    val startTime = SystemClock.elapsedRealtime()
                    val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    ServiceLoadReporter.reportLoad(
                        startTime,
                        1,
                        IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null
                    )
                    dependencyService = service
                } else {
                    ServiceLocator.ensureInitialized()
                    dependencyService = ServiceLocator.provider.getService(IApplicationDependencyService::class.java)
                }

                val resources = (dependencyService as IApplicationDependencyService).getApplicationContext().resources
                val horizontalPadding = resources.getDimension(R.dimen.pz)
                val layoutParams = textView2.layoutParams
                var totalWidth: Number = layoutParams.width
                // Widths of zero or less, such as MATCH_PARENT or WRAP_CONTENT, are replaced by an
                // estimate. For example, a 1080 px screen with 48 px padding and marginStart 0
                // gives 1080 - 96 - 0 = 984 px.
                if (layoutParams.width <= 0) {
                    totalWidth = screenWidth - 2 * horizontalPadding -
                        (if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0)
                }

                // A negative estimated width skips measuring and counts the row as a single line.
                val lineCount = if (totalWidth.toInt() < 0) {
                    1
                } else {
                    // Uses the text view's own paint, no extra line spacing and no font padding,
                    // to count how many lines the value wraps to at that width.
                    StaticLayout.Builder.obtain(
                        /* charsequence = */ inputText,
                        /* start = */ 0,
                        /* end = */ inputText.length,
                        /* paint = */ textPaint,
                        /* width = */ totalWidth.toInt()
                    )
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0F, 1F)
                        .setIncludePad(false)
                        .build().lineCount
                }

                // Process line height limits
                val totalLines = lineCount + allowedCount
                // With rows of 1, 2 and 3 lines, the running totals 1 and 3 are kept. The third
                // row gives 6 > 4, so it gets maxLines 4 - 3 = 1 with an end ellipsis, and the
                // loop stops.
                if (totalLines > 4) {
                    val maxLinesForNextItem = 4 - allowedCount
                    // If earlier rows already fill exactly four lines, the crossing row is left
                    // out, but overflow is still flagged.
                    if (maxLinesForNextItem > 0) {
                        textView.maxLines = maxLinesForNextItem
                        textView.ellipsize = TextUtils.TruncateAt.END
                        limitedRows.add(rowView)
                    }
                    hasOverflow = true
                    collapsed = false
                    break
                }
                limitedRows.add(rowView)
                // Carries the running line total into the next row's check.
                allowedCount = totalLines
            }
        }

        // When nothing overflowed, collapsed stays true and every row is shown.
        if (collapsed) {
            collapseRows()
        } else {
            expandRows()
        }

        // The toggle is hidden whenever all rows fit within four lines.
        ViewUtils.setVisibility(
            if (!hasOverflow) View.GONE else View.VISIBLE,
            itemView.findViewById<View>(R.id.view_toggle_text)
        )
        trackExposure()

        ViewUtils.bindClickListener(ProductSpecToggleClick(this), itemView.findViewById<View>(R.id.view_toggle_text))
    }

    /**
     * Each flag guards one event in trackExposure, so that event is logged at most once per
     * holder.
     */
    var seeMoreTracked = false
    var seeLessTracked = false
    fun bindSpecRow(spec: Specification): SpecRowView {
        // A row taken from recycledRows skips the apply block below and keeps its earlier
        // specification and text. Only a newly created row is filled from spec.
        val specRowView: SpecRowView = recycledRows.removeFirstOrNull() ?: SpecRowView(itemView.context).apply {
            specification = spec
            specNameFromXml.text = spec.name

            val icon: SpecificationLink? = spec.specificationLink
            // The value becomes a link only when the link has a first image URL or a pop-up
            // message.
            val specIconVisible = icon?.urlList?.firstOrNull() != null || icon?.popUpMsg != null
            if (spec.specificationLink != null && specIconVisible) {
                val value = spec.value
                // A blank value leaves the value text unset on a new row.
                if (StringUtils.hasText(value)) {
                    val sb = SpannableStringBuilder()
                    val ss = SpannableString(value)
                    val span = SpecLinkSpan(specIconVisible, this, spec)
                    try {
                        ss.setSpan(span, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                        // The value is still shown, only without the link span
                    }
                    sb.append(ss)
                    // LinkMovementMethod lets the span receive taps, and the transparent highlight
                    // hides the tap highlight.
                    specValueFromXml.highlightColor = Color.TRANSPARENT
                    specValueFromXml.movementMethod = LinkMovementMethod.getInstance()
                    specValueFromXml.text = sb
                }
            } else {
                specValueFromXml.text = spec.value
            }
        }
        // These steps run for new and recycled rows on every call. The events below therefore fire
        // each time a row is built, including the separate builds for allRows.
        specRowView.apply {
            downloading = false

            // Report the photo button when the link has images
            val icon = spec.specificationLink
            if (icon?.urlList?.firstOrNull() != null) {
                EventTracker.track(itemView, AppLogEvent()) { it.eventName = "spec_pages_photo_button_show" }
            }

            // Nothing is logged when the map conversion yields null. Otherwise product_id is sent
            // as item_id and first_page_type as source_page.
            spec.daInfo?.let { daInfo ->
                JsonUtils.toHashMap(daInfo)?.let { map ->
                    EventTracker.trackDaInfo(itemView, DaInfoEvent()) { event ->
                        event.eventName = "other_spec"
                        event.put("item_id", map["product_id"])
                        event.put("shop_id", map["shop_id"])
                        event.put("page_type", map["page_type"])
                        event.put("source_page", map["first_page_type"])
                    }
                }
            }

            // The listener captures this call's spec. A click with an image URL or pop-up message
            // creates a wrapper, stores it in clickWrapper and starts the icon download.
            clickListener = { view ->
                val specIcon = spec.specificationLink
                val includeIcon =
                    specIcon?.urlList?.firstOrNull() != null || specIcon?.popUpMsg != null
                if (includeIcon) {
                    val wrapper = ProductSpecificationClickWrapper(spec, specRowView)
                    clickWrapper = wrapper
                    wrapper.downloadIconDrawable(specIcon, view, includeIcon)
                }
            }
        }
        return specRowView
    }

    var exposureTracked = false
    fun trackExposure() {
        if (!exposureTracked) {
            exposureTracked = true
            EventTracker.trackWithParams(
                itemView.findViewById<View>(R.id.wyh),
                AppLogEvent(),
                { it.eventName = "spec_pages_spec_part_show" },
                { it.put("module_name", "specification") }
            )
        }
        // less_spec is logged with the limited subset showing (collapsed false) and more_spec with
        // all rows showing. Either is logged only when overflow exists.
        if (!seeLessTracked && !collapsed && hasOverflow) {
            seeLessTracked = true
            EventTracker.track(itemView.findViewById<View>(R.id.wyh), AppLogEvent()) { it.eventName = "less_spec" }
        }
        if (!seeMoreTracked && collapsed && hasOverflow) {
            seeMoreTracked = true
            EventTracker.track(itemView.findViewById<View>(R.id.wyh), AppLogEvent()) { it.eventName = "more_spec" }
        }
    }

    /**
     * Adds every row in allRows to the container and sets the toggle label to the first string.
     * onBind calls it while collapsed is true.
     */
    fun collapseRows() {
        ViewUtils.clearChildernWithoutListener(itemView.findViewById<LinearLayout>(R.id.wyh))
        allRows.forEach {
            itemView.findViewById<ViewGroup>(R.id.wyh).addView(it)
        }
        itemView.findViewById<TextView>(R.id.view_toggle_text)
            .text = itemView.context.getString(2131833732)
    }

    /**
     * Adds only limitedRows, the four-line subset, and sets the toggle label to the second string.
     */
    fun expandRows() {
        ViewUtils.clearChildernWithoutListener(itemView.findViewById<LinearLayout>(R.id.wyh))
        limitedRows.forEach {
            itemView.findViewById<ViewGroup>(R.id.wyh).addView(it)
        }
        itemView.findViewById<TextView>(R.id.view_toggle_text)
            .text = itemView.context.getString(2131852608)
    }

}
