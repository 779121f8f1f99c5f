/*
 * Provides the shared base for address-edit rows. Subclasses call super.onBind first, which sets
 * the row background by the item's list position. Top and Bottom rows use card drawables when the
 * view model's useCardStyle is set and a theme color otherwise, while Middle rows always use the
 * theme color. Bottom rows also get 16 dp of bottom padding. updateVisibility collapses or
 * restores a row from the bound item's hidden flag.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import common.AttrResolver
import common.ClassRefs
import common.ColorResolver
import common.DarkModeDetector
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.InputItemState
import common.ItemPosition
import common.LazyFactory
import common.LazyValue
import app.ui.RtlUtils
import kotlin.jvm.internal.AwS252S0300000_30_I1
import online.lihon.tiktok.R

abstract class BaseViewHolder : ECJediViewHolder<InputItemState> {
    val viewModelLazy: LazyValue

    constructor(view : View) : super(view) {
        val viewModelClass = ClassRefs.of(AddressEditViewModel::class.java)
        // Subclasses build their own view-model lazies as well; this one serves the background
        // logic.
        viewModelLazy = LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 12))
    }
    
    override fun onBind(item: InputItemState) {
        val itemPosition = item.position
        
        when (itemPosition) {
            ItemPosition.Top -> {
                if (!(viewModelLazy.value as AddressEditViewModel).useCardStyle) {
                    val defaultColor = AttrResolver.resolveColor(R.attr.bx, itemView.context)
                    itemView.setBackgroundColor(defaultColor ?: R.attr.bx)
                } else {
                    itemView.setBackgroundResource(R.drawable.b2q)
                }
            }
            ItemPosition.Middle -> {
                // Middle rows ignore useCardStyle and always take the theme color.
                itemView.setBackgroundColor(
                    ColorResolver.getColor(R.attr.bx, itemView.context)
                )
            }
            ItemPosition.Bottom -> {
                if (!(viewModelLazy.value as AddressEditViewModel).useCardStyle) {
                    val defaultColor = AttrResolver.resolveColor(R.attr.bx, itemView.context)
                    itemView.setBackgroundColor(defaultColor ?: R.attr.bx)
                } else {
                    itemView.setBackgroundResource(R.drawable.b2p)
                }
                
                // Only the bottom padding is set, so that the last card has space below it.
                RtlUtils.updatePaddingRelative(
                    itemView, 
                    bottom = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                )
            }
            else -> {}
        }
    }
    
    // Collapses the item to zero height when hidden, otherwise wraps its content.
    fun updateVisibility() {
        // boundItem must be an InputItemState, or this cast throws.
        if ((boundItem as InputItemState).hidden) {
            DarkModeDetector.setLayoutHeight(0, itemView)
        } else {
            DarkModeDetector.setLayoutHeight(-2, itemView)
        }
    }
    
    /**
     * Only forwards lifecycle events to the parent holder.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
