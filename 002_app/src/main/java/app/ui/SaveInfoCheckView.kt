/*
 * Renders a horizontal row with a title, an optional info icon and a check box, and reports the
 * check state as one PaymentElement named "need_save". Each child view is created lazily and adds
 * itself to this layout on first access. Their left-to-right order therefore follows the order in
 * which bind, getValue or the click handler first touches them. getValue reads the box at call
 * time, so no separate state has to be kept in sync.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import online.lihon.tiktok.R
import java.util.Collections

class SaveInfoCheckView(context: Context) : LinearLayout(context), PaymentFormComponent {
    /**
     * Weight 1 gives the title whatever width the fixed-size icon and check box leave. Text past
     * three lines is cut with a trailing ellipsis.
     */
    private val titleView by lazy {
        TuxTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            val lp =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    1f
                )
            lp.gravity = Gravity.CENTER_VERTICAL

            layoutParams = lp
            setTextColor(ThemeColorUtils.resolveColor(R.attr.a2a, context))
            this@SaveInfoCheckView.addView(this)
        }
    }

    private val iconView by lazy {
        TuxIconView(context).apply {
            val iconSize = DpUtils.dpToPx(18.0f, context).toInt()
            layoutParams = LayoutParams(iconSize, iconSize).apply {
                leftMargin = iconSpacingDp
                gravity = Gravity.CENTER_VERTICAL
            }
            this@SaveInfoCheckView.addView(this)
        }
    }

    /**
     * Public so callers can read or set the check state directly. setCheckBoxSize receives the
     * same 24dp pixel size as the layout params.
     */
    val checkBox by lazy {
        CheckableView(context).apply {
            val checkBoxSize = DpUtils.dpToPx(24.0f, context).toInt()
            layoutParams = LayoutParams(checkBoxSize, checkBoxSize).apply {
                gravity = Gravity.CENTER_VERTICAL
                // 根据需要设置 margin
                rightMargin = checkBoxMarginDp
            }
            setCheckBoxSize(checkBoxSize)
            setIcon(R.string.tux_icon_check_checkbox_subtle_mask_fill)
            this@SaveInfoCheckView.addView(this)
        }
    }

    override var elementDTO: ElementDTO? = null
    var paymentMethod: PaymentMethod? = null
    var buttonInfo: ButtonInfo? = null

    val iconSpacingDp = DpUtils.dpToPx(14.0f, context).toInt()

    init {
        // 返回值未使用
        DpUtils.dpToPx(16.0f, context)
    }

    val checkBoxMarginDp = DpUtils.dpToPx(4.0f, context).toInt()
    /**
     * This must stay above the second init block. Property initializers and init blocks run in
     * source order, so if it moved below, the padding would be applied as 0.
     */
    val paddingDp = DpUtils.dpToPx(8.0f, context).toInt()

    override var onValueChange: (List<PaymentElement>) -> Unit = {}
    companion object {
        const val DEFAULT_CHECK_VALUE = 0
    }

    /**
     * Builds the value from checkBox.isChecked at call time: a checked box gives paramValue "true"
     * and an unchecked one gives "false". Calling this also creates the box if bind never touched
     * it.
     */
    override fun getValue(): List<PaymentElement> {
        return Collections.singletonList(
            PaymentElement(
                "need_save",
                null,
                checkBox.isChecked.toString(),
                null,
                false
            )
        )
    }

    init {
        orientation = HORIZONTAL

        val params = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        LayoutParamsMonitor.record(this)
        layoutParams = params

        setGravity(Gravity.CENTER_VERTICAL)
        PaddingUtils.setPadding(this, null, paddingDp, null, paddingDp, 21)
    }

    override fun bind(item: ElementDTO, paymentMethod: PaymentMethod, value: List<PaymentElement>?, buttonInfo: Any?) {
        this.paymentMethod = paymentMethod
        this.elementDTO = item
        // A null value leaves the box untouched. Otherwise only the first element counts. A
        // missing element, a null paramValue or any string other than "true" (ignoring case)
        // unchecks the box.
        value?.let {
            // PayPal 方法不回填勾选状态
            val id = paymentMethod.id
            if (id == null || !id.startsWith("pm_pi_ew_paypal_")) {
                val paramValue = it.getOrNull(0)?.paramValue
                checkBox.isChecked = paramValue?.toBoolean() ?: false
            }
        }
        // The style is read from the buttonInfo property, not the buttonInfo argument, so the
        // property must be set before bind for the checked color to change.
        val isTTStyle = this@SaveInfoCheckView.buttonInfo?.globalButtonStyle == ButtonStyle.TOKO_STYLE && this.context != null
        if (isTTStyle) {
            checkBox.setCheckBoxCheckedColor(ThemeColorUtils.resolveColor(R.attr.e6, this.context))
        }
        titleView.text = item.displayName
        val saveNotificationUrl = paymentMethod.saveNotificationUrl
        // A null or empty URL hides the icon with GONE, so it takes no space. Otherwise a click
        // opens the URL captured in this bind.
        if (TextCheckUtils.isNotEmpty(saveNotificationUrl) && saveNotificationUrl != null) {
            ViewUtils.setVisibility(iconView, View.VISIBLE)
            ViewUtils.click(iconView, View.OnClickListener { iconView.context.navigateUrl(saveNotificationUrl) })
        } else {
            ViewUtils.setVisibility(iconView, View.GONE)
        }

        // The whole row toggles the box, not just the box itself. The listener is wrapped by
        // ClickGuardWrapper when ClickGuardConfig is enabled, then by TrackedClickListener. Each
        // bind replaces the previous row listener.
        val listener = View.OnClickListener { checkBox.isChecked = !checkBox.isChecked }
        val guardedListener: View.OnClickListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(guardedListener)
        if (OfflineModeProvider.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
    }
}
