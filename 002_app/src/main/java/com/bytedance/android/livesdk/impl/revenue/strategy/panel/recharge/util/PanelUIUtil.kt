/*
 * Builds styled text for the recharge panel: a tappable policy hint that opens a task page through
 * a schema URL, and recharge cell labels in which an "img" placeholder is covered by a coin icon.
 * getRechargeCellText builds a label in the order that suits LTR or RTL and colours the bonus
 * number. It then passes the same string to replaceIconSpan, whose indices are only valid because
 * that string matches the builder's text. The span-building methods catch exceptions and log them
 * under the PanelUIUtil tag. They then return unstyled text, an empty builder or nothing, and do
 * not rethrow.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.util

import common.AdjustableTextView
import common.AttrResolver
import common.ColorAttrUtils
import common.DensityUtils
import app.ui.DiamondPanelItem
import app.ui.IconSpan
import common.LiveLogger
import common.OpenSchemaUtils
import common.PolicyClickSpan
import app.ui.RechargeParamsMapper
import common.ResourceUtils
import app.ui.RevenueStrategyHolder
import app.ui.RtlUtils
import common.StringBuilderUtils
import app.ui.TaskEventType
import app.ui.TextStyleSpan
import app.ui.TuxIconParams
import common.UrlBuilder
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * 充值面板 UI 工具方法（金币图标 Span、任务说明链接、充值档位文案）。
 */
object PanelUIUtil {

    /**
     * Computed once when the object is initialised, and used by replaceIconSpan as both the width
     * and the height of the coin drawable, so the icon is a 14dp square whatever the surrounding
     * font size.
     */
    @JvmField
    val coinIconSize: Int = DensityUtils.dp2px(14)

    /**
     * 文本包含 img 图标占位符时缩小字号。
     */
    @JvmStatic
    fun shrinkImageSpan(adjustView: AdjustableTextView, text: String) {
        if (b0.LJJIJIIJI(text, "img", false)) {
            adjustView.setAdjustSize(-2f)
        }
    }

    /**
     * 任务满足展示条件时返回带跳转链接与样式的说明文本，否则返回 null。
     */
    @JvmStatic
    fun buildPolicySpan(context: Context?): SpannableStringBuilder? {
        // A null result means no hint is shown; it is returned for a null context or when task 11
        // fails any of the checks below.
        if (context == null) return null
        val taskManager = RevenueStrategyHolder.INSTANCE.getTaskManager()
        // The task must exist and its status info must report state 5; the same id is looked up
        // again just below, and both lookups must return non-null.
        val task = taskManager.getTask(11) ?: return null
        if (task.getStatusInfo().state != 5) return null
        val currentTask = taskManager.getTask(11) ?: return null
        // A task whose status has reached TASK_IN_PROGRESS passes only once it is expired, and the
        // next check then drops anything at or beyond TASK_EXIT. So the hint appears for tasks
        // below TASK_IN_PROGRESS, or for expired tasks between the two thresholds.
        if (currentTask.getStatus() >= TaskEventType.TASK_IN_PROGRESS && !currentTask.isExpired()) return null
        if (currentTask.getStatus() >= TaskEventType.TASK_EXIT) return null

        // The URL is built once and captured by the click lambda, so every tap opens the same
        // schema with enter_from=recharge_task_page.
        val params = UrlBuilder("aweme://roma_redirect/?spark_page=live_income_task_page")
        params.addParam("enter_from", "recharge_task_page")
        val url = params.build()

        val policy = ResourceUtils.getString(2131854881)
        val policyHint = ResourceUtils.getStringFormat(2131854882, policy)
        val spannableStringBuilder = SpannableStringBuilder(policyHint)
        // The span range is the first occurrence of the policy word inside the formatted hint. If
        // the hint does not contain it, idx is -1 and the setSpan calls fail inside their empty
        // catches, which leaves the hint unstyled.
        val idx = policyHint.indexOf(policy)
        val endIdx = policy.length + idx
        val styleSpan: TextStyleSpan
        // styleSpan is only assigned inside this try, so the catch has to return. If resolving the
        // colour or creating either span throws, the caller gets the hint with, at most, the click
        // span.
        try {
            val policySpan = PolicyClickSpan(AttrResolver.resolveColor(R.attr.f4w, context)) {
                OpenSchemaUtils.openSchema(context, url)
            }
            try {
                // A failing setSpan is swallowed on its own, so a bad range does not reach the
                // logging path or stop the style span from being created.
                spannableStringBuilder.setSpan(policySpan, idx, endIdx, 18)
            } catch (_: Throwable) {
            }
            styleSpan = TextStyleSpan(62, false)
        } catch (e: Exception) {
            LiveLogger.logError(
                "PanelUIUtil",
                StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("setPolicySpan error: ").append(e))
            )
            return spannableStringBuilder
        }
        try {
            // The style span is laid over the same range as the click span, after it.
            spannableStringBuilder.setSpan(styleSpan, idx, endIdx, 18)
        } catch (_: Throwable) {
        }
        return spannableStringBuilder
    }

    /**
     * Builds a recharge cell label from item.iconName and, when item.totalCount exceeds the
     * recharge limit, a coloured bonus count. It returns an empty builder if anything throws.
     */
    @JvmStatic
    fun getRechargeCellText(item: DiamondPanelItem, context: Context, color: Int): SpannableStringBuilder {
        try {
            val rechargeLimit = RechargeParamsMapper.getRechargeLimit()
            // A missing limit counts as 0, which makes the whole totalCount the bonus.
            val iconNum = rechargeLimit ?: 0
            // The bonus is never negative. For totalCount 1200 and limit 1000 it is 200; for
            // totalCount 800 it is 0, and the plain label further down is used.
            val noticeBoard2Num = Math.max(item.totalCount - iconNum, 0)
            val rtl = RtlUtils.isRtl(context)
            if (noticeBoard2Num > 0) {
                // For a bonus of 200, LTR gives "img <iconName>+200" and RTL gives "200+<iconName>
                // img".
                val text = if (rtl) {
                    StringBuilderUtils.toStringAndRecycle(
                        StringBuilderUtils.obtain().append(noticeBoard2Num).append('+').append(item.iconName).append(" img")
                    )
                } else {
                    StringBuilderUtils.toStringAndRecycle(
                        StringBuilderUtils.obtain().append("img ").append(item.iconName).append('+').append(noticeBoard2Num)
                    )
                }
                // The "+N" or "N+" fragment is rebuilt on its own so that its position inside text
                // can be found for colouring.
                val numBuilder: StringBuilder
                if (rtl) {
                    numBuilder = StringBuilderUtils.obtain()
                    numBuilder.append(noticeBoard2Num)
                    numBuilder.append('+')
                } else {
                    numBuilder = StringBuilderUtils.obtain()
                    numBuilder.append('+')
                    numBuilder.append(noticeBoard2Num)
                }
                val numStart = StringBuilderUtils.toStringAndRecycle(numBuilder)
                // indexOf takes the first match, and endIdx is clamped to the text length. If the
                // fragment is not found, an empty builder is returned instead of a label.
                val idx = text.indexOf(numStart)
                val endIdx = if (numStart.length + idx >= text.length) text.length else numStart.length + idx
                if (idx == -1) return SpannableStringBuilder("")
                val sb = SpannableStringBuilder(text)
                // A color argument of 0 selects the theme attribute R.attr.f54, and 0 is used if
                // that attribute resolves to null.
                val textColor = if (color == 0) (ColorAttrUtils.getColor(R.attr.f54, context) ?: 0) else color
                val foregroundSpan = object : ForegroundColorSpan(textColor) {}
                try {
                    sb.setSpan(foregroundSpan, idx, endIdx, 34)
                } catch (_: Throwable) {
                }
                // The icon span is applied using indices from the same string the builder was
                // created from, so the positions line up.
                replaceIconSpan(context, sb, text)
                return sb
            }
            val builder: StringBuilder
            // Without a bonus, LTR gives "img <iconName>" and RTL gives "<iconName> img " with a
            // trailing space.
            if (rtl) {
                builder = StringBuilderUtils.obtain()
                builder.append(item.iconName)
                builder.append(" img ")
            } else {
                builder = StringBuilderUtils.obtain()
                builder.append("img ")
                builder.append(item.iconName)
            }
            val text = StringBuilderUtils.toStringAndRecycle(builder)
            val sb = SpannableStringBuilder(text)
            replaceIconSpan(context, sb, text)
            return sb
        } catch (e: Exception) {
            LiveLogger.logError(
                "PanelUIUtil",
                StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("getRechargeCellText error: ").append(e.message))
            )
            return SpannableStringBuilder("")
        }
    }

    /**
     * Covers the first "img" in replaceTxt with a coin IconSpan of size coinIconSize. replaceTxt
     * must be the builder's own text, because its indices are applied to builder. The drawable is
     * built before the placeholder is checked, and any exception is logged without being rethrown.
     */
    @JvmStatic
    fun replaceIconSpan(context: Context, builder: SpannableStringBuilder, replaceTxt: String) {
        try {
            val drawable = TuxIconParams().apply { resId = R.raw.icon_color_tiktok_coin }.build(context)
            drawable.setBounds(0, 0, coinIconSize, coinIconSize)
            val idx = replaceTxt.indexOf("img")
            if (idx == -1) return
            val iconSpan = IconSpan(drawable, 2)
            // The span covers exactly the three characters of "img".
            val endIdx = idx + 3
            try {
                builder.setSpan(iconSpan, idx, endIdx, 17)
            } catch (_: Throwable) {
            }
        } catch (e: Exception) {
            LiveLogger.logError(
                "PanelUIUtil",
                StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("replaceIconSpan error: ").append(e.message))
            )
        }
    }
}
