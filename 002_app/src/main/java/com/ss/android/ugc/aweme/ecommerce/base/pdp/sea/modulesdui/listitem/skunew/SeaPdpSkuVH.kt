/*
 * Builds the product-page row that previews one sale property as a strip of image or text tags and
 * titles it with the current selection. onBind picks the first property not shown as an image
 * selection, also excluding the SKC property when its id is set. It rebuilds the tag strip only
 * when that property differs from the one last bound, then always rewrites the title and rebinds
 * the tap that opens the SKU panel. Container and title views are looked up lazily and cached in
 * fields, and the view model is fetched per activity.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.AbParamsProvider
import app.ui.AnimationConfig6
import app.ui.AttrColorUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.MarginUtils
import app.ui.PdpViewInflater
import app.ui.PropValueJoiner
import app.ui.SkuImageView
import app.ui.SkuListModel
import app.ui.SkuTextView
import app.ui.ViewBinder6
import app.ui.ViewLayoutUtils
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import online.lihon.tiktok.R

class SeaPdpSkuVH(parent: ViewGroup) : PdpHolder(
    0,
    PdpViewInflater.inflate(
        R.layout.aud,
        parent.context,
        parent,
        false,
        false
    ),
    true
) {
    var propContainer: LinearLayout? = null
    private var cachedTitleView: TuxTextView? = null
    /**
     * Property bound last; an equal property on a later bind skips rebuilding the tags and
     * rebinding tracking.
     */
    var selectedProp: SaleProp? = null
    val context: Context = parent.context
    private val viewModel: SeaPdpViewModel by lazy {
        val viewModelClass = SeaPdpViewModel::class.java
        ViewModelProvider(itemView.context as FragmentActivity).get(viewModelClass.name, viewModelClass)
    }

    /**
     * Retries the lookup on each access until it finds a view, then reuses the cached one.
     */
    val titleView: TuxTextView?
        get() {
            if (cachedTitleView == null) {
                cachedTitleView = containerView?.findViewById(R.id.yx5)
            }
            return cachedTitleView
        }

    override fun onBind(data: Any?) {
        (data as SkuListModel).let { listModel ->
            val skcPropertyId = listModel.skcInfo?.skcPropertyId
            // Example: props A (image selection), B (id "2") and C (id "3") with skcPropertyId "2"
            // pick C, and with a blank id pick B. If nothing qualifies the bind stops here,
            // leaving earlier content and listeners in place.
            val list =
                (if (skcPropertyId != null && skcPropertyId.isNotBlank()) {
                    listModel.saleProps.find { prop ->
                        !(prop.propId == skcPropertyId || prop.isShowImagePropSelection == true)
                    }
                } else {
                    listModel.saleProps.find { prop ->
                        !(prop.isShowImagePropSelection == true)
                    }
                }) ?: return
            if (selectedProp != list) {
                // Comma-joined ids of every SKU in the pack, e.g. "11,12"; null when the pack or
                // its SKU list is null.
                val skcId = viewModel.productPackStruct?.skus?.map { it.skuId }
                    ?.joinToString(",")
                ViewBinder6.bindClickWithCommonClickAnim(itemView, AnimationConfig6()) {
                    put("prop_id", list.propId)
                    put("skc_id", skcId)
                }
                selectedProp = list
                if (propContainer == null) {
                    propContainer = containerView?.findViewById(R.id.f40)
                }
                // Clears the previous property's tags before new ones are added.
                ViewUtils.removeAllViews(propContainer)
                // Gap between tags, larger when the property has images.
                val propWidth =
                    DimenUtils.dimen(DpConverter.dp(if (list.hasImage == true) 6 else 4))
                var width = 0
                // Tags are added until their total width passes the limit
                var lastTag: View? = null
                (list.salePropValueList ?: emptyList()).forEachIndexed { index, prop ->
                    if (width > maxSkuWidth) {
                        // The limit is checked before adding, so the tag that crosses it is still
                        // shown and only later values are skipped; e.g. with a 200 px limit, 90 px
                        // tags and a 4 px gap, the third tag brings the total to 278 and the
                        // fourth is dropped.
                        return@forEachIndexed
                    }
                    val tag: View = if (prop.image != null) {
                        SkuImageView(context).apply {
                            setSkuImage(prop.image)
                        }
                    } else {
                        SkuTextView(context).apply {
                            setSkuText(prop.propValue)
                        }
                    }
                    // The layout must contain this container; if the lookup still returns null the
                    // cast below fails.
                    if (propContainer == null) {
                        propContainer = containerView?.findViewById(R.id.f40)
                    }
                    (propContainer as ViewGroup).addView(tag)
                    lastTag = tag
                    // Unspecified specs give each tag its natural width before any layout pass,
                    // which the running total needs.
                    tag.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    width += tag.measuredWidth
                    // Only tags after the first get a start margin, so the total counts one gap
                    // per tag after the first.
                    if (index > 0) {
                        MarginUtils.setMarginStart(propWidth, tag)
                        width += propWidth
                    }
                }
                // When the strip ends with a text tag, that tag is asked for another layout once
                // its first layout has happened.
                if (lastTag is SkuTextView) {
                    ViewLayoutUtils.doOnLayout(lastTag as View) {
                        lastTag?.requestLayout()
                    }
                }
            }

            // The font and the title colors below all follow this same AB flag.
            if (AbParamsProvider.getInstance().isEnableFixedTitleFont()) {
                titleView?.setTuxFont(61)
            }
            // Selected value ids line up with saleProps by index, one per property, so this list
            // must be no longer than saleProps.
            val values = listModel.selectedSkuPropValIdList
            val props = listModel.saleProps
            var sel = ""
            if (values != null && props != null) {
                val selectText = mutableListOf<String?>()
                values.indices.forEach forIndex@{
                    // An empty id means nothing is chosen for that property, so it adds no text.
                    if (values[it] == "") {
                        return@forIndex
                    }
                    props[it].salePropValueList?.forEach { value ->
                        if (value.propValueId.contains(values[it], false)) {
                            selectText.add(value.propValue)
                        }
                    }
                }
                sel = PropValueJoiner.join(selectText)
            }
            // With a selection the title is the option prefix plus the joined values; otherwise it
            // is the first property's type display, and each case has its own color attribute
            // unless the AB flag forces a2c.
            if (!listModel.selectedSkuPropValIdList.isNullOrEmpty() && !sel.isBlank()) {
                val option = context.getString(R.string.justoken_option)
                titleView?.text = option + sel
                if (AbParamsProvider.getInstance().isEnableFixedTitleFont()) {
                    titleView?.setTextColorRes(R.attr.a2c)
                } else {
                    titleView?.setTextColor(
                        AttrColorUtils.getColor(R.attr.a2b, context)
                    )
                }
            } else {
                titleView?.text = listModel.saleProps.firstOrNull()?.availablePropTypeDisplay
                if (AbParamsProvider.getInstance().isEnableFixedTitleFont()) {
                    titleView?.setTextColorRes(R.attr.a2c)
                } else {
                    titleView?.setTextColor(
                        AttrColorUtils.getColor(R.attr.a2d, context)
                    )
                }
            }
            // Rebound on every bind, even when the tags were kept, so a tap opens the panel for
            // the property chosen in this bind.
            ViewUtils.setOnClickListener(View.OnClickListener {
                viewModel.openSkuPanel(list)
            }, itemView)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    companion object {
        /**
         * Computed once when the class is initialized and shared by every holder.
         */
        @JvmField
        val maxSkuWidth = DimenUtils.dimen(DpConverter.dp(200))
    }
}
