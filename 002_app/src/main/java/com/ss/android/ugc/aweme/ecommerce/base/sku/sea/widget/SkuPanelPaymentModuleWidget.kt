/*
 * Shows a payment module with a title, two promotion tags and a tag layout of installment options,
 * and subscribes once to the view model's payment module event. initViews must run before
 * clearSelection. Without it optionLayout is still null and clearing does nothing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget

import X.BnplInstallmentView
import X.JediSubscribeHelper
import X.PaymentModuleEventKey
import X.TagLayout2
import X.ViewChildIterable
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import java.util.LinkedList
import kotlin.jvm.internal.AwS581S0100000_16_I1
import online.lihon.tiktok.R

class SkuPanelPaymentModuleWidget(
    val styleId: Int,
) : SkuPanelBaseWidget() {


    override val layoutId: Int
        get() = R.layout.b03

    var titleText: TuxTextView? = null
    var optionLayout: TagLayout2? = null

    // ── Promotion tag views ──
    var promotionTagRight: TuxTextView? = null
    var promotionTagBelow: TuxTextView? = null
    var promotionContainer: LinearLayout? = null

    val optionViews = LinkedList<BnplInstallmentView>()

    // ── Content ─────────────────────────────────────────────────────

    override fun bindEvents() {
        JediSubscribeHelper.subscribe(
            this,
            getViewModel(),
            PaymentModuleEventKey.INSTANCE,
            AwS581S0100000_16_I1(this, 94)
        )
    }

    override fun initViews() {
        // Every lookup uses a nullable cast, so a view missing from the layout leaves its field
        // null rather than throwing.
        promotionContainer = findView(R.id.o8_) as LinearLayout?
        promotionTagRight = findView(R.id.tv_payment_module_promotion_tag_right) as TuxTextView?
        promotionTagBelow = findView(R.id.tv_payment_module_promotion_tag_below) as TuxTextView?
        titleText = findView(R.id.tv_payment_module_title) as TuxTextView?
        optionLayout = findView(R.id.ima) as TagLayout2?
    }

    /** Clear selection on all options. */
    fun clearSelection() {
        val layout = optionLayout ?: return
        // Only children that are BnplInstallmentView and report isCheckable() are unchecked. Other
        // child types and non-checkable options keep their state.
        for (option in ViewChildIterable(layout, 6).filterIsInstance<BnplInstallmentView>()) {
            if (option.isCheckable()) {
                option.setChecked(false)
            }
        }
    }

    // ── Listener ────────────────────────────────────────────────────

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only defers to the base widget, adding no handling of its own.
        super.onStateChanged(source, event)
    }
}
