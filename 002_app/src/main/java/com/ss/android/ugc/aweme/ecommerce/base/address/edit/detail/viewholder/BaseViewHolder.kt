/*
 * Paints each address-edit input row's background by its place in a grouped list. Top and bottom
 * rows take a drawable when the shared view model's aiLivePhotoApi flag is set, and the attribute
 * colour otherwise. Middle rows always take the colour. Bottom rows also get extra bottom padding.
 * Subclasses call this through super.onBind before their own binding.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.viewholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R
import app.ui.InputItemState
import ui.ItemPosition
import ui.dpToPx
import ui.lookupColor
import ui.lookupColorOrNull
import ui.roundToPx
import ui.updatePadding

abstract class BaseViewHolder(itemView: View) : ECJediViewHolder<InputItemState>(itemView) {
    /**
     * Resolved on first use and keyed by the class name, so every holder in the same activity
     * shares one view model. The cast throws if itemView's context is not a FragmentActivity.
     */
    val viewModelLazy: Lazy<AddressEditDetailViewModel> = run {
        val viewModelClass = AddressEditDetailViewModel::class
        lazy {
            ViewModelProvider(itemView.context as FragmentActivity)
                .get(viewModelClass.java.name, viewModelClass.java)
        }
    }

    override fun onBind(data: InputItemState) {
        when (data.position) {
            ItemPosition.Top -> {
                if (viewModelLazy.value.aiLivePhotoApi) {
                    itemView.setBackgroundResource(R.drawable.b2q)
                } else {
                    itemView.setBackgroundColor((lookupColorOrNull(R.attr.bx, itemView.context) ?: R.attr.bx))
                }
            }

            ItemPosition.Middle -> itemView.setBackgroundColor(
                lookupColor(R.attr.bx, itemView.context),
            )

            ItemPosition.Bottom -> {
                //尾部
                if (viewModelLazy.value.aiLivePhotoApi) {
                    itemView.setBackgroundResource(R.drawable.b2p)
                } else {
                    itemView.setBackgroundColor((lookupColorOrNull(R.attr.bx, itemView.context) ?: R.attr.bx))
                }
                // Only bottom rows get this padding: 16dp, rounded to whole pixels.
                itemView.updatePadding(bottom = roundToPx(dpToPx(16)))
            }

            else -> {}
        }
    }
}
