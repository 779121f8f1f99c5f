/*
 * Binds the pickup-point card of the address edit form from a PudoInfoModel. Each bind reports two
 * user actions, renders the title as rich text, and loads the background, unfold and jump icons in
 * their dark or light variants. It also hands the address, distance and unfold state to a
 * PudoInfoBinder, which the unfold icon's listener reuses. Taps on the card go to
 * PudoClickListener. The opening and closing hours and the pickup_location page event are handled
 * only on a holder's first bind, tracked by isFirstBind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import kotlin.jvm.internal.AwS252S0300000_30_I1
import listeners.PudoClickListener
import listeners.UnfoldClickListener
import online.lihon.tiktok.R
import app.ui.AddressInputTracker
import app.ui.DarkModeChecker
import app.ui.ImageLoader18
import ui.KClassRefs
import ui.LazyFactory
import app.ui.PudoInfoBinder
import app.ui.PudoInfoModel
import app.ui.RichTextBuilder
import app.ui.ViewInflater4
import app.ui.ViewLayoutListener
import ui.ViewUtils

/**
 * PUDO info ViewHolder — displays pickup/delivery point address.
 */
class PudoInfoItemViewHolder(parent: ViewGroup) : ECJediViewHolder(
    ViewInflater4.inflate(parent.context, R.layout.ajt, parent)
) {
    /**
     * Lazily resolved AddressEditViewModel, read through viewModel(); it supplies the tracker and
     * the page params used below.
     */
    val vm = KClassRefs.get(AddressEditViewModel::class.java).let { viewModelClass ->
        LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 51))
    }

    fun viewModel(): AddressEditViewModel {
        return vm.value as AddressEditViewModel
    }

    /**
     * Starts true and is cleared at the end of the first onBind, so the hours text and page event
     * are set once per holder even if it is rebound to other data.
     */
    var isFirstBind: Boolean = true

    /**
     * Casts its argument to PudoInfoModel, so binding any other type throws ClassCastException.
     */
    override fun onBind(data: Any) {
        val data = data as PudoInfoModel
        val pudoAddressInfo =
            itemView.findViewById<ConstraintLayout>(R.id.tgv)
        val itemPudoInfoImage = itemView.findViewById<SmartImageView>(R.id.tgu)
        val name = itemView.findViewById<TextView>(R.id.th0)
        val address = itemView.findViewById<TuxTextView>(R.id.tgy)
        val distance = itemView.findViewById<TuxTextView>(R.id.tgt)
        val pudoInfoLayout = itemView.findViewById<LinearLayout>(R.id.th1)
        val noPudoAddress = itemView.findViewById<TextView>(R.id.tgw)
        val unfoldStore = itemView.findViewById<SmartImageView>(R.id.tgz)
        val rightIcon = itemView.findViewById<SmartImageView>(R.id.tgx)

        // Unlike the page event below, these two user-action events are reported on every bind.
        AddressInputTracker.reportUserAction(viewModel().tracker, "pickup_location_business_hours", null, null, 6)

        AddressInputTracker.reportUserAction(viewModel().tracker, "one_click_copy", null, null, 6)

        ViewUtils.addOnGlobalLayoutListener(
            pudoAddressInfo.viewTreeObserver,
            ViewLayoutListener(itemPudoInfoImage, pudoAddressInfo, 5)
        )

        ViewUtils.setClickListener(pudoAddressInfo, PudoClickListener(data, this, 63))

        // title
        data.module?.title?.let {
            val builder = RichTextBuilder(name, "address_pudo_info")
            RichTextBuilder.render(builder, it, null, null, false, null, null, 126)
            name.text = builder.text
        }

        // distance
        data.module?.pudoAddress?.distance?.let {
            noPudoAddress.text = it
        }

        // Run once right away with the layout, data, unfold icon, address and distance views. It
        // is then handed to UnfoldClickListener so taps on the unfold icon can run it again.
        val pudoListener = PudoInfoBinder(pudoInfoLayout, data, unfoldStore, address, distance, this)
        pudoListener.invoke()
        ViewUtils.attachClickListener(unfoldStore, UnfoldClickListener(this, unfoldStore, pudoListener, 14))

        // Each icon takes iconDark in dark mode and icon otherwise. A missing module or icon
        // passes null to ImageLoader18.load, and the request is still bound and submitted.
        val bgImage: Image? = if (DarkModeChecker.isDarkMode(itemView.context)) {
            data.module?.bgImage?.iconDark
        } else {
            data.module?.bgImage?.icon
        }
        val bgRequest = ImageLoader18.load(bgImage)
        bgRequest.into(itemPudoInfoImage)
        ViewUtils.submit(bgRequest)

        val unfoldImage: Image? = if (DarkModeChecker.isDarkMode(itemView.context)) {
            data.module?.pudoAddress?.unfoldIcon?.iconDark
        } else {
            data.module?.pudoAddress?.unfoldIcon?.icon
        }
        val unfoldRequest = ImageLoader18.load(unfoldImage)
        unfoldRequest.into(unfoldStore)
        ViewUtils.submit(unfoldRequest)

        val jumpImage: Image? = if (DarkModeChecker.isDarkMode(itemView.context)) {
            data.module?.jumpIcon?.iconDark
        } else {
            data.module?.jumpIcon?.icon
        }
        val jumpRequest = ImageLoader18.load(jumpImage)
        jumpRequest.into(rightIcon)
        ViewUtils.submit(jumpRequest)

        // Only the first bind renders the hours into the th3 and th2 text views and reports the
        // pickup_location page event. A rebound holder keeps the hours from its first item.
        if (isFirstBind) {
            val openTime = itemView.findViewById<TextView>(R.id.th3)
            val closeTime = itemView.findViewById<TextView>(R.id.th2)
            data.hoursText?.let {
                val builder = RichTextBuilder(openTime, "address_pudo_info")
                RichTextBuilder.render(builder, it, null, null, false, null, null, 126)
                openTime.text = builder.text
            }
            data.closingText?.let {
                val builder = RichTextBuilder(closeTime, "address_pudo_info")
                RichTextBuilder.render(builder, it, null, null, false, null, null, 126)
                closeTime.text = builder.text
            }
            viewModel().tracker.reportPageEvent(null, viewModel().pageParams, "pickup_location")
            isFirstBind = false
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
