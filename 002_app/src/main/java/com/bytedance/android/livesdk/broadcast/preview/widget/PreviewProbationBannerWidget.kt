/*
 * Shows a probation banner whose text joins two string resources, each part in its own font
 * styling under one color. The banner is visible unless RoomCreateInfo reports enabled ecommerce
 * constraint auth. Tapping the banner or its text opens EcommerceBlockSheetFragment through the
 * FragmentManager stored in the data channel, while the close icon only hides it. Every show or
 * hide is announced on ProbationBannerChannel.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.ChannelNotifier
import app.ui.ColorUtils3
import app.ui.DialogLauncher2
import app.ui.FontUtils
import app.ui.FragmentManagerKey
import app.ui.ResourceUtils
import app.ui.StyledTextView
import app.ui.ViewUtils

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.preview.EcommerceBlockSheetFragment
import com.bytedance.android.livesdk.dataChannel.ProbationBannerChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel

import online.lihon.tiktok.R

class PreviewProbationBannerWidget : PreviewWidget() {
    /**
     * Kept as a field because the click listener is attached to it after it is styled.
     */
    @JvmField
    var bannerTextView: StyledTextView? = null

    override fun getLayoutId(): Int = R.layout.hr_

    override fun initWidget() {
        super.initWidget()
        // Hidden until RoomCreateInfo arrives.
        hide()

        bannerTextView = view?.findViewById(R.id.bwu)
        bannerTextView?.run {
            val part1 = ResourceUtils.getString(2131853844)
            val part2 = ResourceUtils.getString(2131853852)
            // The split point between the two font spans, e.g. a 10-character part1 gives [0, 10)
            // for the first applyFont and [10, end) for the second, which includes the joining
            // space and part2.
            val firstPartEndPos = part1?.length ?: 0
            val widgetContext = this@PreviewProbationBannerWidget.context
            val spannable =
                SpannableString("$part1 $part2").apply {
                    FontUtils.applyFont(widgetContext, this, 0, firstPartEndPos, 17, 10, 400)
                    FontUtils.applyFont(widgetContext, this, firstPartEndPos, this.length, 17, 10, 500)
                    // One color span covers the whole text; if setSpan throws, the text keeps its
                    // fonts but has no color.
                    val colorSpan = ForegroundColorSpan(ColorUtils3.resolveColor(R.attr.cbe, widgetContext))
                    val spanEnd = this.length
                    try {
                        this.setSpan(colorSpan, 0, spanEnd, 17)
                    } catch (e: Throwable) {
                        // span failures leave the text without color
                    }
                }
            text = spannable
            // LinkMovementMethod lets clickable spans receive taps, and the transparent highlight
            // avoids a tint on press.
            setLinksClickable(true)
            movementMethod = LinkMovementMethod.getInstance()
            setHighlightColor(Color.TRANSPARENT)
        }

        view?.findViewById<LiveIconView>(R.id.e_h)
            ?.run { ViewUtils.setOnClick(this, View.OnClickListener { hide() }) }
        dataChannel?.run {
            observe(this@PreviewProbationBannerWidget, RoomCreateInfoChannel::class.java) {
                // A null hasEcommConstraintAuth shows the banner; only isEnable == true hides it.
                if (it.hasEcommConstraintAuth?.isEnable == true) {
                    hide()
                } else {
                    show()
                }
            }
        }
        // Both the root view and the text view open the sheet, each through its own listener.
        view?.let { ViewUtils.bindClickListener(View.OnClickListener { showEcommerceBlockSheet() }, it) }
        bannerTextView?.let { ViewUtils.attachListener(it, View.OnClickListener { showEcommerceBlockSheet() }) }
    }

    /**
     * Does nothing when the channel holds no FragmentManager; the sheet is shown under its class
     * name as tag.
     */
    fun showEcommerceBlockSheet() {
        (dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?)?.let { fm ->
            DialogLauncher2.show(
                fm,
                EcommerceBlockSheetFragment(dataChannel),
                EcommerceBlockSheetFragment::class.java.name,
                null,
                0
            )
        }
    }

    /**
     * The visibility notifications mirror hide and show so that other parts can react to the
     * banner.
     */
    override fun onShow() {
        ChannelNotifier.notifyShown(ProbationBannerChannel::class)
    }

    override fun onHide() {
        ChannelNotifier.notifyHidden(ProbationBannerChannel::class)
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }
}
