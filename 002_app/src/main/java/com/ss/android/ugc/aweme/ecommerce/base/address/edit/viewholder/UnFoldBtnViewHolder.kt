package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import common.AnimationConfig
import app.ui.InputItemState
import common.KClassFactory
import common.LazyFactory
import app.ui.UnFoldBtnTrackListener
import common.ViewAnimator
import common.ViewAttachUtils
import common.ViewInflater
import common.ViewUtils
import common.VisibilityHelper
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import Y.ACListenerS157S0100000_30_I1
import online.lihon.tiktok.R

open class UnFoldBtnViewHolder(
    parent: ViewGroup,
) : BaseViewHolder(
    ViewInflater.inflate(parent.context, R.layout.ayz, parent)
) {
    val viewModelLazy = KClassFactory.classOf(AddressEditViewModel::class.java).let {
        LazyFactory.lazy(AwS252S0300000_30_I1(this, it, it, 53))
    }
    val unfoldButton: View =
        itemView.findViewById(R.id.czn)
    val addressManuallyText: TuxTextView =
        itemView.findViewById(R.id.tv_one_search_address_manually)
    var trackPending = true

    val viewModel: AddressEditViewModel get() = viewModelLazy.value as AddressEditViewModel

    init {
        ViewAttachUtils.doOnAttach(
            itemView,
            UnFoldBtnTrackListener(this)
        )
    }

    override fun onBind(itemState: InputItemState) {
        super.onBind(itemState)
        addressManuallyText.text = itemState.dto.hint
        ViewUtils.setOnClick(ACListenerS157S0100000_30_I1(this, 170), unfoldButton)
        if (viewModel.foldable && !viewModel.unfolded) {
            // animate the folded state only once
            if (trackPending) {
                ViewAnimator.animate(
                    itemView,
                    AnimationConfig(),
                    AFwS203S0000000_30_I1.`get$arr$`(158)
                )
                trackPending = false
            }
            return
        }
        VisibilityHelper.setVisibility(0, itemView)
    }

    fun getNextViewHolder(viewHolder: RecyclerView.ViewHolder): RecyclerView.ViewHolder? {
        val parentView: ViewParent? = viewHolder.itemView.parent
        if (parentView is RecyclerView) {
            val position: Int = parentView.getChildAdapterPosition(viewHolder.itemView)
            if (position == RecyclerView.NO_POSITION) return null
            return parentView.findViewHolderForAdapterPosition(position + 1)
        }
        return null
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
