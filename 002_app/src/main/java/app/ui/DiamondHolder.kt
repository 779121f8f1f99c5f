/*
 * Holds the views of one diamond package row, each looked up once when the holder is built and
 * each null if the layout lacks that id. LiveRechargeStandardizeUISetting, read at that moment,
 * picks which id supplies the price text. The adapter fills animPriceView after creation.
 * updateSelection compares the row's iapId with the selected diamond to pick the background, and
 * it records the matching index on the adapter.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeStandardizeUISetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class DiamondHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemRoot: View = view
    val countText: TuxTextView? = view.findViewById(R.id.g5y)
    val backgroundGroup: ViewGroup? = view.findViewById(R.id.o1r)

    init {
        view.findViewById<View>(R.id.jim)
    }

    val checkIcon: ImageView? = view.findViewById(R.id.mgf)
    val priceText: TextView? = view.findViewById(
        if (LiveRechargeStandardizeUISetting.getValue()) R.id.sur else R.id.stn
    )
    val animStub: ViewStub? = view.findViewById(
        R.id.mvg
    )
    var animPriceView: View? = null

    // 负责绑定选中效果
    fun updateSelection(
        position: Int,
        adapter: RechargeAdapter,
        diamond: Diamond
    ) {
        // When nothing is selected the right side is null, so a row with a non-null iapId gets the
        // unselected background.
        if (diamond.iapId == adapter.viewModel.selectedDiamondLiveData.value?.iapId) {
            backgroundGroup?.background =
                itemView.context.getDrawable(R.drawable.eh3)
            adapter.selectedPosition = position
        } else {
            backgroundGroup?.background =
                itemView.context.getDrawable(R.drawable.eh4)
        }
    }
}
