/*
 * Renders one product-page row that hands an SkcItemModel to an SkcSelectorView and shows the row
 * only when the selector accepts the data. onCreate attaches the selector's change listener and
 * makes taps on the icon act as taps on the row. onBind derives a tagged-value count and a default
 * tag name and passes both to the selector; when the selector accepts them, it binds click
 * animation and tracking fields to the row and the icon. The view model is fetched per activity
 * under the class-name key, the same key the SKU row uses.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc

import app.ui.AnimationConfig6
import app.ui.AnimationEffectTypeA
import app.ui.PdpViewInflater
import app.ui.SkcChangeListener
import app.ui.SkcItemModel
import app.ui.SkcSelectorView
import app.ui.StringUtils6
import app.ui.ViewBinder6
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import online.lihon.tiktok.R

class SeaPdpSkcVH(parent: ViewGroup) : PdpHolder(
    0,
    PdpViewInflater.inflate(
        R.layout.ay4,
        parent.context,
        parent,
        false,
        false
    ),
    true
) {
    /**
     * Resolved on first access; the item view's context must be a FragmentActivity or the cast
     * throws.
     */
    val viewModel: SeaPdpViewModel by lazy {
        val viewModelClass = SeaPdpViewModel::class.java
        ViewModelProvider(itemView.context as FragmentActivity).get(viewModelClass.name, viewModelClass)
    }
    val skcSelector: SkcSelectorView = itemView.findViewById(R.id.wi5)
    val skcIcon: TuxIconView = itemView.findViewById(R.id.lvt)

    override fun onCreate() {
        super.onCreate()
        skcSelector.setChangeListener(SkcChangeListener(this))
        ViewUtils.setOnClickListener(View.OnClickListener { itemView.performClick() }, skcIcon)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onBind(data: Any?) {
        (data as SkcItemModel).let { skcItemModel ->
            // Number of values that carry a tag
            val notBlankImageSaleProps =
                skcItemModel.propList.salePropValueList?.filter { v -> v.salePropTag != null }?.size ?: 0
            // The first tag name that passes StringUtils6.isNotNullOrEmpty, else "hot"; e.g.
            // values tagged null, "" and "new" give a count of 2 (non-null tags) and the name
            // "new".
            val defaultTagName =
                skcItemModel.propList.salePropValueList?.find { v -> StringUtils6.isNotNullOrEmpty(v.salePropTag?.tagName) }?.salePropTag?.tagName
                    ?: "hot"
            // The boolean result decides visibility, so a model the selector rejects collapses the
            // whole row.
            if (skcSelector.updateData(
                    notBlankImageSaleProps,
                    skcItemModel.propList,
                    skcItemModel.propValueList,
                    skcItemModel.threePrivateValueListWithUniqueNte,
                    defaultTagName
                )
            ) {
                ViewUtils.setVisibility(View.VISIBLE, itemView)
                // The tracking map records the tagged count, the property id and the chosen
                // default tag name.
                ViewBinder6.bindClickWithClickAnim(itemView, AnimationConfig6(), {}, {
                    put("skc_num", notBlankImageSaleProps.toString())
                    put("prop_id", skcItemModel.propList.propId)
                    put("default_property", defaultTagName)
                })
                ViewBinder6.bindClickWithClickAnim(skcIcon, AnimationEffectTypeA(), {}, {})
            } else {
                ViewUtils.setVisibility(View.GONE, itemView)
            }
        }
    }
}
