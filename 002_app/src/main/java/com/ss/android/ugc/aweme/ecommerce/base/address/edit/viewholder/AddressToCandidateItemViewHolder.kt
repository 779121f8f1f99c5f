/*
 * Shows one address field row in either an empty state with a hint or a filled state with the
 * detail text and a region label. It styles the row and its plus icon with a rounded background
 * and padding. When a non-empty value belongs to an auto-fill key, it starts a logging coroutine
 * and then clears the item's autoFillData. A tap on the plus icon runs AssociateEntryClickAction
 * with the form field and the item. A stored autoFillResult is applied last.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import app.ui.AddressInputHelper
import app.ui.AssociateEntryClickAction
import common.AttrResolver
import app.ui.AutoFillLogCoroutine
import app.ui.CharSequenceUtils2
import common.ClassRefs
import common.CoroutineLauncher2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FormFieldView
import app.ui.InputItemState
import common.LazyFactory
import common.LazyValue
import app.ui.RegionUtils
import app.ui.RtlUtils
import app.ui.ViewInflater4
import common.ViewUtils
import kotlin.jvm.internal.AwS252S0300000_30_I1
import online.lihon.tiktok.R

class AddressToCandidateItemViewHolder(group: ViewGroup, fragment: AddressEditFragment) : BaseViewHolder(
    ViewInflater4.inflate(group.context, R.layout.ajq, group)
) {
    
    /**
     * This is the fragment that the auto-fill logging coroutine is launched in.
     */
    val fragment: AddressEditFragment = fragment
    val viewModelLazy5: LazyValue

    init {
        val viewModelClass = ClassRefs.of(AddressEditViewModel::class.java)
        viewModelLazy5 = LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 10))
    }
    
    fun getViewModel(): AddressEditViewModel {
        return viewModelLazy5.value as AddressEditViewModel
    }
    
    override fun onBind(item: InputItemState) {
        super.onBind(item)
        
        // The inflated root must be a FormFieldView, or this cast throws.
        val inputLayout = itemView as FormFieldView
        val plusIcon = itemView.findViewById<View>(R.id.f4s)
        val topSection = itemView.findViewById<ViewGroup>(R.id.ajg)
        val detailText = itemView.findViewById<TextView>(R.id.ife)
        val superscriptText = itemView.findViewById<AppCompatTextView>(R.id.vkh)
        val bottomSection = itemView.findViewById<ViewGroup>(R.id.aiq)
        val hintText = itemView.findViewById<TextView>(R.id.ajf)
        
        // The title padding is 24 dp and 8 dp, converted to whole pixels.
        inputLayout.setTitlePadding(
            DimenUtils.roundToPx(DpConverter.dpToPx(24)), 
            DimenUtils.roundToPx(DpConverter.dpToPx(8)), 
            null, 
            null, 
            true
        )
        
        // Clears the state left by the previous bind before the title is set.
        inputLayout.resetState()
        inputLayout.setTitle(item.fieldInfo.title, item.isRequired())
        
        // If the theme attribute does not resolve, this is null and the icon background gets no
        // fill color.
        val defaultColor = AttrResolver.resolveColor(R.attr.a0q, inputLayout.context)
        
        if (plusIcon != null) {
            val drawable = GradientDrawable().apply {
                // Shape 0 is a rectangle, so with the 8 dp radius the icon gets rounded corners.
                shape = 0
                cornerRadius = DpConverter.dpToPx(8)
                gradientType = 0
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                
                if (defaultColor != null) {
                    setColor(defaultColor)
                }
            }
            
            plusIcon.background = drawable
        }
        
        if (plusIcon != null) {
            RtlUtils.updatePaddingRelative(
                plusIcon, 
                start = DimenUtils.roundToPx(DpConverter.dpToPx(12)), 
                end = DimenUtils.roundToPx(DpConverter.dpToPx(14))
            )
        }
        
        val detail = item.value?.toString()
        // Whitespace-only text such as "   " counts as empty and shows the hint state.
        val isDetailEmpty = detail == null || detail.isBlank()
        
        if (!isDetailEmpty) {
            topSection?.let { ViewUtils.applyVisibility(ViewGroup.GONE, it) }
            detailText?.text = detail
            bottomSection?.let { ViewUtils.applyVisibility(ViewGroup.VISIBLE, it) }
            
            superscriptText?.let { text ->
                text.text = RegionUtils.getRegionText(getViewModel().regionCode)
                // The region label is hidden when the view model's region code gives no visible
                // text.
                val isRegionTextEmpty = text.text == null || !CharSequenceUtils2.hasContent(text.text)
                ViewUtils.setVisibility(if (isRegionTextEmpty) View.GONE else View.VISIBLE, text)
            }
            
            bottomSection?.let { 
                RtlUtils.updatePaddingRelative(
                    it, 
                    start = DimenUtils.roundToPx(DpConverter.dpToPx(4)), 
                    top = DimenUtils.roundToPx(DpConverter.dpToPx(12)), 
                    bottom = DimenUtils.roundToPx(DpConverter.dpToPx(12))
                )
            }
        } else {
            hintText?.hint = item.fieldInfo.hint
            topSection?.let { ViewUtils.applyVisibility(ViewGroup.VISIBLE, it) }
            bottomSection?.let { ViewUtils.applyVisibility(ViewGroup.GONE, it) }
        }
        
        // This test uses length, not blankness, so "   " shows the hint state but still reaches
        // the auto-fill check.
        if (detail != null && detail.length != 0) {
            if (AddressInputHelper.isAutoFillKey(item.fieldInfo.key)) {
                val boundState = boundItem as InputItemState
                // The coroutine receives both the bound state and this item before autoFillData is
                // cleared below.
                CoroutineLauncher2.launch(
                    fragment, 
                    AutoFillLogCoroutine(this, boundState, item, null)
                )
                
                item.autoFillData = null
            }
        }
        
        if (plusIcon != null) {
            // The click action is set again on every bind for the current item.
            ViewUtils.setClickAction(AssociateEntryClickAction(this, inputLayout, item), plusIcon)
        }
        
        // A stored auto-fill result, if there is one, is applied after all other setup.
        item.autoFillResult?.let { result ->
            inputLayout.applyResult(result)
        }
    }
    
    /**
     * Only forwards lifecycle events to the base holder.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
