/*
 * Binds one DeliveryInstructionItem into an inflated row that shows its title and description. The
 * item view is passed to ViewEnabler2 with false, and the background is tinted from a theme
 * attribute for style "2". The text views are looked up once and then reused across binds.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AttrResolver
import app.ui.DeliveryInstructionItem
import app.ui.ViewEnabler2
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

class DeliveryInstructionInfoItemViewHolder(
    parent: ViewGroup
) : ECJediViewHolder(
    ViewUtils.inflate(ViewUtils.from(parent.context), R.layout.aio, parent, false)
) {
    /**
     * Cached because the same item view is rebound many times.
     */
    private var titleView: TuxTextView? = null
    private var descView: TuxTextView? = null
    override fun onBind(data: Any) {
        itemView.run itemView@{
            // A non-DeliveryInstructionItem argument throws ClassCastException here.
            data as DeliveryInstructionItem
            ViewEnabler2.setEnabled(this@itemView,
                false
            )
            if (titleView == null) {
                titleView = findViewById(R.id.tvTitle)
            }
            titleView!!.text = data.title
            if (descView == null) {
                descView = findViewById(R.id.tvDesc)
            }
            descView!!.text = data.desc
            // Style "2" gets the highlighted background
            if (data.style == "2") {
                // The tint is applied only when the attribute resolves to a non-null color.
                AttrResolver.resolveColor(R.attr.a21, this@itemView.context)?.also {
                    this@itemView.setBackgroundColor(it)
                }

            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
