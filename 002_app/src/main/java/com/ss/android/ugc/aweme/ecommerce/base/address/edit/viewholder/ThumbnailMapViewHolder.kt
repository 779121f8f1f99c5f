/*
 * Binds the map thumbnail row of the address editor. When the view model has no map data, the
 * thumbnail collapses to zero size. The mask, snapshot and location-tip views get rounded
 * backgrounds in theme colors, and the pin and tip icons load from an AddressLocation value. The
 * tip shows either rich text or plain one-line text, and both tip views are hidden early in every
 * bind, then reshown only when a tip qualifies, so a rebind without a tip clears an earlier one.
 * After the styling, the first bind subscribes to three map properties of the view model, and
 * hasBoundMap keeps later binds from subscribing again.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import ecommerce.clicklisteners.AjS642S0100000_30_I1
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import common.AttrResolver
import common.DimenUtils
import app.ui.DpConverter
import app.ui.FormFieldView
import common.ImageLoader
import app.ui.InputItemState
import app.ui.JediSubscribeHelper
import common.KClassFactory
import common.LazyFactory
import common.MapPresenter
import common.MapSubscribeFirstProperty
import common.MapSubscribeSecondProperty
import common.MapSubscribeThirdProperty
import common.RichTextBinder
import app.ui.ThumbnailMapBindAction
import common.ViewInflater
import common.ViewUtils
import kotlin.jvm.internal.AwS252S0300000_30_I1
import online.lihon.tiktok.R

class ThumbnailMapViewHolder(parent: ViewGroup, fragment: AddressEditFragment) :
    BaseViewHolder(
        ViewInflater.inflate(parent.context, R.layout.ak1, parent)
    ) {
    var mapPresenter: MapPresenter? = null
    var hasBoundMap = false
    val fragment = fragment
    val viewModelLazy = KClassFactory.classOf(AddressEditViewModel::class.java).let {
        LazyFactory.lazy(AwS252S0300000_30_I1(this, it, it, 25))
    }
    var shouldBind = true
    val viewModel: AddressEditViewModel get() = viewModelLazy.value as AddressEditViewModel

    override fun onBind(itemState: InputItemState) {
        super.onBind(itemState)

        val thumbnail = itemView.findViewById<ViewGroup>(R.id.z24)
        val thumbnailMask = itemView.findViewById<View>(R.id.z25)
        val pinPointSnap = itemView.findViewById<View>(R.id.z23)
        val locationTipContainer = itemView.findViewById<ViewGroup>(R.id.ez8)
        val locationTipText = itemView.findViewById<TextView>(R.id.ez7)
        val locationTipShadow = itemView.findViewById<View>(R.id.ez3)
        val pinPoint = itemView.findViewById<ImageView>(R.id.r_q)
        val locationTipIcon = itemView.findViewById<TuxIconView>(R.id.z64)
        val mapContainer = itemView.findViewById<View>(R.id.qnp)

        // Without map data the thumbnail collapses to zero size
        if (viewModel.mapData == null && thumbnail != null) {
            // The layout params may be null, in which case no size is set, but they are still
            // passed to applyLayoutParams and the group visibility is still changed. When mapData
            // is present, this block leaves the thumbnail's size and visibility untouched.
            val layoutParams = thumbnail.layoutParams
            if (layoutParams != null) {
                layoutParams.width = DimenUtils.round(DpConverter.dpToPx(0))
                layoutParams.height = DimenUtils.round(DpConverter.dpToPx(0))
            }
            ViewUtils.applyLayoutParams(layoutParams, thumbnail)
            ViewUtils.setGroupVisibility(8, thumbnail)
        }

        locationTipShadow?.let { ViewUtils.setViewVisibility(8, it) }

        locationTipContainer?.let { ViewUtils.setGroupVisibility(8, it) }

        // The tip icon starts with visibility 0 on every bind. Only the rich-text path below
        // switches it to 8.
        locationTipIcon?.let { ViewUtils.setIconVisibility(it, 0) }

        // The fragment's context is null when it is not attached to a host. In that case the color
        // is null and the mask is drawn without a stroke.
        val strokeColor = fragment.context?.let { AttrResolver.resolveColor(R.attr.a0q, it) }
        if (thumbnailMask != null) {
            val maskShape = GradientDrawable()
            maskShape.shape = GradientDrawable.RECTANGLE
            maskShape.cornerRadius = DpConverter.dpToPx(8)
            if (null != strokeColor) maskShape.setStroke(DimenUtils.round(DpConverter.dpToPx(1)), strokeColor)
            thumbnailMask.background = maskShape
            thumbnailMask.clipToOutline = true
        }

        if (pinPointSnap != null) {
            val snapShape = GradientDrawable()
            snapShape.shape = GradientDrawable.RECTANGLE
            snapShape.cornerRadius = DpConverter.dpToPx(8)
            pinPointSnap.background = snapShape
            pinPointSnap.clipToOutline = true
        }

        val color = fragment.context?.let { AttrResolver.resolveColor(R.attr.a0o, it) }
        if (locationTipShadow != null) {
            val locationTipShape = GradientDrawable()
            locationTipShape.shape = GradientDrawable.RECTANGLE
            locationTipShape.cornerRadius = DpConverter.dpToPx(8)
            if (color != null) locationTipShape.setColor(color)
            locationTipShadow.background = locationTipShape
        }

        // The colors are resolved on every bind, and new GradientDrawables are built each time
        // rather than cached.
        val topColor = fragment.context?.let { AttrResolver.resolveColor(R.attr.a06, it) }
        if (locationTipContainer != null) {
            val locationTipShape2 = GradientDrawable()
            locationTipShape2.shape = GradientDrawable.RECTANGLE
            // only the top corners are rounded
            locationTipShape2.cornerRadii = floatArrayOf(
                DpConverter.dpToPx(8), DpConverter.dpToPx(8), DpConverter.dpToPx(8),
                DpConverter.dpToPx(8), 0f, 0f, 0f, 0f
            )
            if (topColor != null) locationTipShape2.setColor(topColor)
            locationTipContainer.background = locationTipShape2
        }

        // This draws the pin above its siblings in the same parent, such as the mask and snapshot
        // views that share its area.
        pinPoint?.bringToFront()

        mapContainer?.let { ViewUtils.setOnClick(AjS642S0100000_30_I1(this, 8), it) }

        val model = itemState.value
        if (model is AddressLocation) {
            // An icon loads only when the icon, its image and its URL model are all non-null.
            // Otherwise the ImageView keeps whatever it showed before.
            model.pinPointIcon?.requireImage(itemView.context)?.toThumbFirstImageUrlModel()?.let {
                val request = ImageLoader.load(it)
                request.into(pinPoint)
                ViewUtils.submit(request)
            }
            model.tipIcon?.requireImage(itemView.context)?.toThumbFirstImageUrlModel()?.let {
                val request = ImageLoader.load(it)
                request.into(locationTipIcon)
                ViewUtils.submit(request)
            }
            val tipRichText = model.tipRichText
            val template = tipRichText?.template
            // Rich text wins when its template is non-empty and the tip is not hidden. It gets
            // unlimited lines and no ellipsis, and the tip icon is hidden. For example, an empty
            // template with the tipText "Move pin" falls through to the plain path. If
            // hideLocationTip is true, both paths are skipped and the tip stays hidden.
            if (tipRichText != null && template != null && template.isNotEmpty() && !viewModel.hideLocationTip) {
                if (locationTipText != null) {
                    RichTextBinder.bind(locationTipText, tipRichText, "topText", null)
                    locationTipText.maxLines = Int.MAX_VALUE
                    locationTipText.ellipsize = null
                }
                locationTipIcon?.let { ViewUtils.setIconVisibility(it, 8) }
                locationTipContainer?.let { ViewUtils.setGroupVisibility(0, it) }
                locationTipShadow?.let { ViewUtils.setViewVisibility(0, it) }
            } else {
                val tipText = model.tipText
                // Plain tips are clipped to one line with a trailing ellipsis. A null or blank
                // tipText leaves the tip hidden.
                if (tipText != null && !tipText.isBlank() && !viewModel.hideLocationTip) {
                    if (locationTipText != null) {
                        locationTipText.text = model.tipText
                        locationTipText.maxLines = 1
                        locationTipText.ellipsize = TextUtils.TruncateAt.END
                    }
                    locationTipContainer?.let { ViewUtils.setGroupVisibility(0, it) }
                    locationTipShadow?.let { ViewUtils.setViewVisibility(0, it) }
                }
            }
        }

        val formField = itemView
        // The space settings apply only when the item view itself is a FormFieldView, and the XML
        // bottom space is hidden only if it exists.
        if (formField is FormFieldView) {
            formField.setSpaces(null, null, null, null, false)
            formField.inputBottomSpaceFromXml?.let { ViewUtils.setViewVisibility(8, it) }
        }

        // The flag is set before subscribing, so the subscription is made once per holder. The
        // ThumbnailMapBindAction keeps the thumbnail view found on that first bind.
        if (!hasBoundMap) {
            hasBoundMap = true
            JediSubscribeHelper.selectSubscribe(
                this,
                viewModel,
                MapSubscribeFirstProperty.INSTANCE,
                MapSubscribeSecondProperty.INSTANCE,
                MapSubscribeThirdProperty.INSTANCE,
                ThumbnailMapBindAction(thumbnail, this)
            )
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
