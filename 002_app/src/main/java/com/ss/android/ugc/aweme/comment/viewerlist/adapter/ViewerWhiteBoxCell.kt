/*
 * Shows a milestone banner in the viewer list: a trophy icon with the item's highest count, or a
 * celebrate icon with its extra count, followed by an optional trailing phrase that carries a
 * click span. onBindItemView picks the icon, count and setting gates, passes the texts to
 * bindHintText, then logs a show event through the companion's sendToastShowEvent. The publish
 * service is either resolved through a lazy delegate or cached on first access.
 * FeatureFlags.serviceMode, read once per cell, decides which of these two paths is used.
 */
package com.ss.android.ugc.aweme.comment.viewerlist.adapter

import app.listener.CellClickListener
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.LinkMovementHelper
import app.ui.NumberFormatter
import app.ui.SettingsManager
import app.ui.TextStyleSpan
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.ViewerClickSpan
import app.ui.WhiteBoxItem

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.viewerlist.viewmodel.VideoViewerListVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishWhiteBoxService

import online.lihon.tiktok.R

class ViewerWhiteBoxCell : PowerCell<WhiteBoxItem>() {

    var viewModel: VideoViewerListVM? = null
    var cachedService: IAVPublishWhiteBoxService? = null
    /**
     * Read once when the cell is constructed, and its sign fixes which resolution path the getter
     * and the two lazy fields use.
     */
    val serviceMode = FeatureFlags.serviceMode

    /**
     * With a negative mode, serviceLazy is always built under the same condition, so the !! holds.
     * Otherwise the first result is cached, but a null result is not stored, so the lookup repeats
     * on the next access.
     */
    val whiteBoxService: IAVPublishWhiteBoxService?
        get() = if (serviceMode < 0) serviceLazy!!.value else {
            cachedService ?: (pluggableSpi(IAVPublishWhiteBoxService::class.java)
                .also { cachedService = it })
        }

    /**
     * The lazy delegates are unsynchronized, so these views must only be touched from one thread.
     */
    private val iconView: TuxIconView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.icon) as TuxIconView }
    private val textView: TextView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.text) as TextView }
    private val actionIconView: TuxIconView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.iv_action_icon) as TuxIconView }

    // Only used when the service is resolved lazily instead of being cached on first access
    private val serviceLazy = if (serviceMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        pluggableSpi(IAVPublishWhiteBoxService::class.java)
    } else null
    /**
     * Wraps the whiteBoxService getter so its result is computed once on first access, and only in
     * the negative mode; in the other mode it is null.
     */
    private val fallbackServiceLazy = if (serviceMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        whiteBoxService
    } else null

    /**
     * The hint gets a text-style span and a theme color over its whole length. When edge is
     * non-null, it is appended after a space and gets its own style, color and click span. For
     * example, hint "5 views" (7 chars) and edge "Try again" put the space at 7 and the edge spans
     * at 8..17. Each setSpan is guarded separately, so a failure drops only that one styling.
     */
    fun bindHintText(hint: String, edge: String?, item: WhiteBoxItem) {
        val spannable = SpannableStringBuilder()
        spannable.append(hint)
        try {
            spannable.setSpan(TextStyleSpan(62, false), 0, hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        val hintColor = AttrResolver.resolveColor(R.attr.uz, itemView.context)
        if (hintColor != null) {
            try {
                spannable.setSpan(ForegroundColorSpan(hintColor), 0, hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }
        if (edge != null) {
            spannable.append(" ")
            val edgeStart = spannable.length
            spannable.append(edge)
            val edgeEnd = spannable.length
            try {
                spannable.setSpan(TextStyleSpan(62, false), edgeStart, edgeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
            val edgeColor = AttrResolver.resolveColor(R.attr.a2g, itemView.context)
            if (edgeColor != null) {
                try {
                    // EXCLUSIVE_INCLUSIVE makes text inserted at the end of the edge range join
                    // the color and click spans.
                    spannable.setSpan(
                        ForegroundColorSpan(edgeColor),
                        edgeStart,
                        edgeEnd,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            }
            try {
                spannable.setSpan(
                    ViewerClickSpan(this, item),
                    edgeStart,
                    edgeEnd,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } catch (e: Throwable) {
            }
        }
        textView.text = spannable
        // A movement method lets the text view route touches to spans in its text, such as the
        // ViewerClickSpan over the edge; without it the edge would not react to taps.
        textView.movementMethod = LinkMovementHelper.INSTANCE
    }

    override fun onBindItemView(item: WhiteBoxItem) {
        super.onBindItemView(item)
        // The action icon listener is set again on every bind, so it always refers to the current
        // item.
        ViewUtils.setIconClickListener(actionIconView, CellClickListener(this, item, 49))
        // A highest item pairs the trophy icon with highestCount and the play-milestone setting.
        // Any other item pairs the celebrate icon with extraCount and the cold-start-traffic
        // setting.
        if (item.isHighest) {
            val icon = TuxIconParams()
            icon.iconRes = R.raw.icon_color_trophy
            icon.width = DimenUtils.toPixelSize(DpConverter.toDimension(24))
            icon.height = DimenUtils.toPixelSize(DpConverter.toDimension(24))
            iconView.setTuxIcon(icon)
            val count = item.highestCount
            // count.toInt() only selects the plural form, and the displayed number is formatted
            // from the full Long. A count beyond Int range would therefore pick a wrong plural but
            // still show the right digits.
            bindHintText(
                itemView.resources.getQuantityString(
                    2131755206,
                    count.toInt(),
                    NumberFormatter.format(1, count, "").toString()
                ),
                if (SettingsManager.getInstance()
                        .getIntSetting(31744, 0, "studio_show_comment_play_milestone", true) == 1
                    && SettingsManager.getInstance().getIntSetting(
                        31744,
                        0,
                        "studio_show_comment_shoot_again",
                        true
                    ) == 1
                ) {
                    itemView.resources.getString(2131830323)
                } else null,
                item
            )
        } else {
            val icon = TuxIconParams()
            icon.iconRes = R.raw.icon_color_celebrate
            icon.width = DimenUtils.toPixelSize(DpConverter.toDimension(24))
            icon.height = DimenUtils.toPixelSize(DpConverter.toDimension(24))
            iconView.setTuxIcon(icon)
            val count = item.extraCount
            bindHintText(
                itemView.resources.getQuantityString(
                    2131755205,
                    count.toInt(),
                    NumberFormatter.format(1, count, "").toString()
                ),
                if (SettingsManager.getInstance()
                        .getIntSetting(31744, 0, "studio_show_comment_cold_start_traffic", true) == 1
                    && SettingsManager.getInstance().getIntSetting(
                        31744,
                        0,
                        "studio_show_comment_shoot_again",
                        true
                    ) == 1
                ) {
                    itemView.resources.getString(2131830323)
                } else null,
                item
            )
        }
        // Runs on every bind, so rebinding the same item logs the show event again.
        ViewerWhiteBoxCell.sendToastShowEvent(
            item.aweme.aid,
            item.enterFrom,
            "create_post_tab_show",
            item.isHighest
        )
        itemView.setTag(item)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.a2a, parent, false)
    }

    companion object {
        @JvmStatic
        fun sendToastShowEvent(
            groupId: String?,
            enterFrom: String?,
            actionType: String?,
            highest: Boolean
        ) {
            // The highest flag alone chooses the event name: false gives
            // "views_panel_extra_view_toast_show". All other parameters are passed through, with
            // shoot_way fixed to "views_panel".
            val eventName =
              if (highest) {
                "views_panel_highest_view_toast_show"
              } else {
                "views_panel_extra_view_toast_show"
              }
            EventTracker.logEvent(
                eventName,
                EventParams().apply {
                    put(
                        "group_id", groupId
                    )
                    put(
                        "enter_from", enterFrom
                    )
                     put("action_type", actionType)
                    put("shoot_way", "views_panel")
                }.params
            )
        }
    }
}
