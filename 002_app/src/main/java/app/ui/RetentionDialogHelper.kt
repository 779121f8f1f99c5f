/*
 * Decides whether a retention dialog may be shown for a payment method code and builds that dialog
 * from the cashier's retention security info. The shared shownCounts map caps the shows per code.
 * showRetention checks the cap, raises the count, then builds a confirm dialog whose content is a
 * vertical list of icon-and-text rows and whose buttons call back into CashierDialogCallback. When
 * the check fails, the callback is confirmed at once.
 */
package app.ui

import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

object RetentionDialogHelper {

    // how often the retention dialog was shown per payment method
    @JvmField
    val shownCounts = HashMap<String, Int>()

    /**
     * True only for a non-empty code, with retention security info present, whose count is below
     * two. For example, an absent code or a count of 1 gives true, and a count of 2 gives false.
     * Nothing in this object clears the map, so the cap lasts as long as the object does.
     */
    @JvmStatic
    fun canShowRetention(cashierInfo: DialogController3?, paymentMethodCode: String): Boolean {
        if (paymentMethodCode.isEmpty()) return false
        val securityInfo = cashierInfo?.getRawTextAndIcon()?.securityInfo
        if (securityInfo?.retentionSecurityInfo != null) {
            // A key that is present with a null value counts as zero.
            val count = shownCounts.containsKey(paymentMethodCode)
            return if (count) {
                (shownCounts.get(paymentMethodCode)?: 0) < 2
            } else {
                true
            }
        }
        return false
    }

    @JvmStatic
    fun showRetention(
        paymentMethodCode: String,
        activity: BaseActivity?,
        cashierInfo: DialogController3?,
        payMethodType: PayMethodType?,
        callback: CashierDialogCallback
    ) {
        // The count is raised as soon as the check passes, even if no sheet is shown later because
        // the activity is null.
        if (canShowRetention(cashierInfo, paymentMethodCode)) {
            if (paymentMethodCode.isNotEmpty()) {
                if (shownCounts.containsKey(paymentMethodCode)) {
                    val shown = shownCounts.get(paymentMethodCode)
                    if (shown != null) {
                        shownCounts[paymentMethodCode] = shown + 1
                    } else {
                        shownCounts[paymentMethodCode] = 1
                    }
                } else {
                    shownCounts[paymentMethodCode] = 1
                }
            }
            val retentionSecurityInfo = cashierInfo?.getRawTextAndIcon()?.securityInfo?.retentionSecurityInfo
            if (retentionSecurityInfo != null) {
                val builder = ConfirmDialogBuilder().apply {
                    retentionSecurityInfo.title?.also {
                        this.title = it
                    }
                    // A null content list leaves the content view and padding settings unchanged,
                    // while an empty list sets the content view to null.
                    retentionSecurityInfo.contentItems?.let { list ->
                        val retentionView = if (list.isEmpty()) {
                            null
                        } else {
                            LinearLayout(activity).apply {
                                orientation = LinearLayout.VERTICAL
                                val container = this
                                list.forEach { item ->
                                    LinearLayout(activity).apply {
                                        orientation = LinearLayout.HORIZONTAL
                                        // Every row after the first gets 24 dp of top padding to
                                        // separate it from the row above.
                                        if (container.childCount > 0) {
                                            setPadding(
                                                NumberUtils.roundToInt(DimenExtensions.dpToPx(0)),
                                                NumberUtils.roundToInt(DimenExtensions.dpToPx(24)),
                                                NumberUtils.roundToInt(DimenExtensions.dpToPx(0)),
                                                NumberUtils.roundToInt(DimenExtensions.dpToPx(0)),
                                            )
                                        }
                                        val imageView = SmartImageView(activity)
                                        ViewUtils.setImageLayoutParams(
                                            imageView,
                                            LinearLayout.LayoutParams(
                                                NumberUtils.roundToInt(DimenExtensions.dpToPx(24)),
                                                NumberUtils.roundToInt(DimenExtensions.dpToPx(24)),
                                            )
                                        )
                                        imageView.setBackgroundColor(0)
                                        // Without an activity, the light-mode URL is used as
                                        // given. With one, the light or dark URL is picked, and a
                                        // null result becomes an empty string.
                                        var iconUrl = item.iconUrl ?: ""
                                        if (activity != null) {
                                            iconUrl = ColorResolver6.pickIconUrl(
                                                activity,
                                                item.iconUrl,
                                                item.darkModeIconUrl
                                            ) ?: ""
                                        }
                                        addView(imageView)
                                        val request = ImageLoader.load(iconUrl)
                                        request.scaleType = ImageScaleType.CENTER_CROP
                                        request.into(imageView)
                                        ViewUtils.display(request)
                                        val textView = if (activity != null) {
                                            TuxTextView(activity).apply {
                                                ViewUtils.setTextLayoutParams(
                                                    this,
                                                    LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        1f,
                                                    )
                                                )
                                                text = item.text
                                                setTuxFont(41)
                                                setTextColor(
                                                    AttrResolver.resolveColor(
                                                        R.attr.a2c,
                                                        activity
                                                    ) ?: 0
                                                )
                                                setPadding(
                                                    NumberUtils.roundToInt(DimenExtensions.dpToPx(12)),
                                                    NumberUtils.roundToInt(DimenExtensions.dpToPx(0)),
                                                    NumberUtils.roundToInt(DimenExtensions.dpToPx(12)),
                                                    NumberUtils.roundToInt(DimenExtensions.dpToPx(0)),
                                                )
                                                minHeight = NumberUtils.roundToInt(DimenExtensions.dpToPx(24))
                                                gravity = Gravity.CENTER_VERTICAL
                                            }
                                        } else {
                                            null
                                        }
                                        addView(textView)
                                    }.also {
                                        container.addView(it)
                                    }
                                }
                            }
                        }
                        contentView = retentionView
                        addContentPadding = false
                    }
                    verticalButtons = true
                    // Positive confirms; negative cancels and passes along the payment method
                    // code.
                    setPositiveButton(retentionSecurityInfo.buttonSaveText) {
                        callback.onConfirm()
                    }
                    setNegativeButton(retentionSecurityInfo.buttonNoText) {
                        callback.onCancel(paymentMethodCode)
                    }
                    autoDismiss = true
                }
                // Without an activity, the dialog is built but not shown, and neither callback
                // runs from here.
                if (activity != null) {
                    val sheet = builder.build().sheet
                    sheet.hasDismissListener = true
                    // Dismissing the sheet is routed to the same callback through ClickCallback.
                    sheet.dismissListener = ClickCallback(callback)
                    sheet.show(activity.supportFragmentManager, "showRetentionDialog")
                    // For TOKO, finishing the host activity is posted to the main looper, so it
                    // runs after this call returns and the sheet has been shown.
                    if (payMethodType == PayMethodType.TOKO) {
                        ViewUtils.postRunnable(
                            BPEAHandler(Looper.getMainLooper()),
                            Runnable {
                                activity.finish()
                            }
                        )
                    }
                }
            }
        } else {
            // When retention cannot be shown, the flow continues as if the user had confirmed.
            callback.onConfirm()
        }
    }
}
