/*
 * Binds an exclude-audience setting onto a title, an action view and an excluded-users row. The
 * row's container and count badge are found from the excluded text view. bind sets the enabled
 * look and picks a title and style. It then chooses between the excluded names and a count label,
 * and shows or hides the row. If the text view has no width yet, it posts a retry of itself. The
 * two click actions are attached once, in init.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

/**
 * Binds the state to the confirm widget views.
 */
class ConfirmWidgetBinder(
    val titleView: TuxTextView,
    val actionView: View,
    val excludedTextView: TuxTextView,
    val excludeIcon: TuxIconView?,
    onConfirm: AwS524S0100000_21_I1,
    onClear: AwS516S0100000_13_I1,
) {
    val onConfirm: Function0<Unit> = onConfirm
    val onClear: Function0<Unit> = onClear
    /**
     * Null when the excluded text view has no View parent; every use of the container and the
     * badge is then skipped.
     */
    val containerView: View? = excludedTextView.parent as? View
    val countBadgeView: View? = containerView?.findViewById(R.id.qmh)
    val parentView: View? = actionView.parent as? View
    var hasExcluded = false

    init {
        containerView?.let { ViewUtils.bindClickListener(ContainerClickAction(this), it) }
        ViewUtils.bindClickListener(ConfirmClickAction(this), actionView)
    }

    /**
     * Bind the current state.
     *
     * @param setting The user's audience setting.
     * @param excludedNames Names of excluded users, if any.
     * @param isEnabled Whether the widget is enabled.
     * @param count Value checked against the range of excluded user ids.
     */
    fun bind(
        setting: ReplyAudienceSetting,
        excludedNames: String,
        isEnabled: Boolean,
        count: Int,
    ) {
        actionView.isEnabled = isEnabled
        containerView?.isEnabled = isEnabled
        // Disabled widgets are dimmed to 0.4 alpha on the action view's parent, not on the action
        // view itself.
        parentView?.let { ViewUtils.applyAlpha(it, if (isEnabled) 1f else 0.4f) }

        // Either a non-empty names string or a positive excluded count counts as having
        // exclusions, so the row can show with names empty.
        hasExcluded = excludedNames.isNotEmpty() || AudienceSettingUtils.excludedCount(setting) > 0

        excludeIcon?.let { icon ->
            val visibility = if (setting.excludeOthers) View.VISIBLE else View.GONE
            // Visibility and tint are only touched when the visibility actually changes, so the
            // tint is set only as the icon turns visible.
            if (icon.visibility != visibility) {
                ViewUtils.applyIconVisibility(icon, visibility)
                if (setting.excludeOthers) {
                    icon.setTintColorRes(R.attr.a0r)
                }
            }
        }

        // With nothing excluded, the row is hidden and the title uses the active, bold style; the
        // rest of bind is skipped.
        if (!hasExcluded) {
            titleView.text = titleView.context.getString(R.string.dhm)
            containerView?.let { ViewUtils.applyVisibility(View.GONE, it) }
            applyTextStyle(true, true)
            return
        }

        titleView.text = titleView.context.getString(R.string.di2)
        applyTextStyle(false, false)

        val label = if (excludedNames.isNotEmpty()) {
            // The names are measured only when count is a valid index into
            // effectiveExcludedUserIds; an out-of-range count uses the names directly.
            if (count >= 0 && count < setting.effectiveExcludedUserIds.size) {
                val container = containerView
                val badge = countBadgeView
                if (container != null && badge != null) {
                    val badgeMargin = (badge.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                    // Example: a 300 px container with 16 px padding on each side, a 40 px badge
                    // with an 8 px start margin and no text padding leaves 300-32-40-8 = 220 px.
                    val availableWidth = container.width - container.paddingStart - container.paddingEnd -
                        badge.width - badgeMargin - excludedTextView.paddingStart - excludedTextView.paddingEnd
                    // Before layout the widths are 0, so availableWidth is not positive and the
                    // count label is used until the posted retry runs.
                    if (availableWidth > 0 &&
                        excludedTextView.paint.measureText(excludedNames) >= availableWidth.toFloat()
                    ) {
                        excludedNames
                    } else {
                        excludedLabel(setting)
                    }
                } else {
                    excludedLabel(setting)
                }
            } else {
                excludedNames
            }
        } else {
            excludedLabel(setting)
        }

        excludedTextView.text = label
        // An empty label, such as excludedLabel's result when nothing is counted, hides the whole
        // row.
        containerView?.let { container ->
            ViewUtils.applyVisibility(
                if (excludedTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE,
                container,
            )
        }

        // Width is not measured yet; bind again once the view has been laid out.
        if (count >= 0 && count < setting.effectiveExcludedUserIds.size && excludedNames.isNotEmpty() &&
            excludedTextView.width <= 0
        ) {
            HandlerHook.viewPost(
                excludedTextView,
                ConfirmRetryAction(this, setting, excludedNames, isEnabled, count),
            )
        }
    }

    fun applyTextStyle(active: Boolean, bold: Boolean) {
        // bold selects font 102, otherwise 101.
        titleView.setTuxFont(if (bold) 102 else 101)
        val color = AttrResolver.resolveColor(
            if (active) R.attr.a2g else R.attr.a2a,
            titleView.context,
        )
        // When the attribute resolves to no color, the title keeps its current color.
        if (color != null) {
            titleView.setTextColor(color)
        }
    }

    fun excludedLabel(setting: ReplyAudienceSetting): String {
        // excludedUserCount wins when positive; otherwise the id list size is used. Example:
        // excludedUserCount 0 with 3 ids gives 3. A result of 0 gives an empty string.
        val count = setting.excludedUserCount.takeIf { it > 0 } ?: setting.effectiveExcludedUserIds.size
        if (count <= 0) return ""
        return titleView.context.getString(R.string.div, count)
    }
}
