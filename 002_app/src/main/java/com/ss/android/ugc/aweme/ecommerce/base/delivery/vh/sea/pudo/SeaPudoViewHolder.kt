/*
 * Binds one pickup-point option row in a delivery panel. It keeps the row's checkbox in step with
 * the panel view model's selected shipping address and selects this address on tap. It fills the
 * title, distance, description lines and icon from the last rich-info entry, then logs a show
 * event. The view model is fetched lazily from the hosting FragmentActivity. Child views are
 * looked up once and cached in nullable fields, and because onBind runs again each time the holder
 * is reused, it disposes the previous subscription before subscribing anew.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo

import app.ui.CheckableView3
import app.ui.CommonParams2
import app.ui.CustomColorResolver
import app.ui.DensityUtils2
import common.DimenUtils
import app.ui.DpConverter
import app.ui.Disposable2
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader18
import app.ui.JediSubscribeHelper
import app.ui.PudoAddressItem
import common.RichTextBinder2
import app.ui.RtlUtils
import app.ui.ScaleType2
import app.ui.ViewEnabler2
import app.ui.ViewHider3
import common.ViewHooks
import common.ViewUtils

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

import online.lihon.tiktok.R

/**
 * Inflates R.layout.aol with the parent group for layout params but without attaching it, as a
 * recycled holder requires.
 */
class SeaPudoViewHolder(group: ViewGroup) : ECJediViewHolder(
    ViewHooks.inflate(ViewHooks.layoutInflaterFrom(group.context), R.layout.aol, group, false)
) {

    var containerLayout: LinearLayout? = null
    var actionView: CheckableView3? = null
    var titleView: TuxTextView? = null
    var iconView: SmartImageView? = null
    /**
     * Holds the subscription made by the latest onBind, so the next bind can cancel it before this
     * row shows a different item.
     */
    var bindingSubscription: Disposable2? = null

    @JvmField
    val deliveryViewModelLazy: Lazy<DeliveryPanelViewModel>

    init {
        val viewModelClass = DeliveryPanelViewModel::class
        // The lookup waits until first use and needs itemView's context to be a FragmentActivity;
        // keying by class name gives every row in that activity the same view model instance.
        deliveryViewModelLazy = lazy {
            ViewModelProvider(itemView.context as FragmentActivity)
                .get(viewModelClass.java.name, viewModelClass.java)
        }
    }

    /**
     * Finds the icon view on first access and returns the cached reference afterwards.
     */
    val iconImageView: SmartImageView?
        get() {
            if (iconView == null) {
                iconView = containerView?.findViewById(R.id.lss)
            }
            return iconView
        }

    override fun onBind(data: Any) {
        data as PudoAddressItem
        ViewEnabler2.setEnable(itemView, true)

        /**
         * 复用的时候需要取消之前的订阅
         */
        bindingSubscription?.dispose()
        // Fires whenever selectedShippingAddress changes; the row counts as selected only when
        // that address equals this item's address, and the checkbox mirrors the result.
        bindingSubscription = JediSubscribeHelper.selectSubscribe(
            this,
            deliveryViewModelLazy.value,
            DeliveryPanelState::selectedShippingAddress
        ) { selectedShippingAddress ->
            data.isSelected = selectedShippingAddress == data.pudoAddress
            actionView?.isChecked = data.isSelected
        }

        if (actionView == null) {
            actionView = containerView?.findViewById(R.id.tov)
        }
        // With the checkbox not clickable, its state changes only through the subscription above
        // and the container click below.
        actionView?.isClickable = false

        if (containerLayout == null) {
            containerLayout = containerView?.findViewById(R.id.efr)
        }

        containerLayout?.let { layout ->
            ViewHooks.setOnClickListener(layout, View.OnClickListener {
                // Tapping a row that is already selected does nothing; otherwise the box is
                // checked at once and the view model is told, and its state change then updates
                // every subscribed row.
                if (!data.isSelected) {
                    actionView?.isChecked = true
                    deliveryViewModelLazy.value.selectPudoAddressInfo(data.pudoAddress)
                }
            })
        }

        containerLayout?.apply {
            background = GradientDrawableBuilder().apply {
                if (data.index == 0) {
                    /**
                     * The first item gets rounded corners.
                     */
                    val bgDp = itemView.context.resources.getDimension(R.dimen.b1)
                    radiiX = bgDp
                    radiiY = bgDp
                }
                // Every row gets the same fill, while only the first row also gets the corner
                // radius.
                fillColorId = R.attr.a25
            }.build(itemView.context)
        }
        val pudoInfo = data.pudoAddress
        // Only the last rich-info entry is used; a null address, a null list or an empty list
        // skips the title, distance, description and icon block entirely.
        val richAddressInfo = pudoInfo.address?.richInfoList?.lastOrNull()

        richAddressInfo?.let { richAddrInfo ->
            if (titleView == null) {
                titleView = itemView.findViewById(R.id.title)
            }
            titleView?.let {
                RichTextBinder2.bindRichText(it, richAddrInfo.title, "logisticsPickUp", null)
            }

            val distanceTv = itemView.findViewById<TextView>(R.id.tvDistance)
            distanceTv?.text = pudoInfo.distance
            val textLayout = itemView.findViewById<ViewGroup>(R.id.f4j)

            // Each description becomes a new single-line, end-ellipsized text view with a 4dp top
            // margin, appended to textLayout in list order.
            richAddrInfo.descriptionList?.forEachIndexed { _, it ->
                if (textLayout != null) {
                    val tv = TuxTextView(
                        itemView.context
                    ).apply {
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }
                    RtlUtils.setMargin(tv, top = DensityUtils2.dp(4))
                    RichTextBinder2.bindRichText(tv, it, "logisticsPickUp", null)
                    textLayout.addView(tv)
                }
            }

            val icon = richAddrInfo.icon
            if (icon != null) {
                iconImageView?.let { ViewHider3.show(it) }
                val sourceImage = icon.icon?.let {
                    CustomColorResolver.resolveIcon(it, itemView.context)
                }
                val request = ImageLoader18.load(sourceImage)
                request.into(iconImageView)
                request.scaleType = ScaleType2.FIT_CENTER
                ViewHooks.display(request)
                if (sourceImage != null) {
                    val width = sourceImage.width
                    val height = sourceImage.height
                    if (width != null && width > 0 && height != null && height > 0) {
                        // The width stays at 18dp and the height keeps the image's aspect ratio.
                        // For example, at 3x density 18dp is 54px, so a 40x20 image gives 54*20/40
                        // = 27px, and integer division drops any remainder.
                        val calculateHeight = DimenUtils.roundToInt(DpConverter.dp(18)) * height / width
                        iconImageView?.let { ViewUtils.setHeight(calculateHeight, it) }
                    }
                }
            } else {
                iconImageView?.let { ViewHider3.gone(it) }
            }
        }

        CommonParams2.commonShowEvent(
            "tiktokec_option_show",
            data.pudoAddress.daInfo,
            "pudo_flag",
            mutableMapOf<String, Any?>(
                "option_type" to "pickup_point"
            ).apply {
                put(
                    "enter_method",
                    deliveryViewModelLazy.value.enterMethod
                )
            },
            "pudo_id${data.pudoAddress.address?.pudoId}"
        )
    }

    /**
     * Only forwards to the base class.
     */
    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
