/*
 * View holder for a wallet item section, inflated from its layout under the parent and holding the
 * wallet service. Its child views are kept as factory-created wrappers around id lookups rather
 * than fetched directly in the constructor.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.wallet.IWalletService
import online.lihon.tiktok.R

class WalletSectionViewHolder(
    parent: ViewGroup,
    val walletService: IWalletService,
) : BaseViewHolder6<IapItem>(R.layout.gy9, parent) {

    /**
     * Each entry wraps a lambda that looks up one child of itemView by id, typed as LinearLayout,
     * TextView or FrameLayout.
     */
    val dataLazy = LazyFactory.create { itemView.findViewById<LinearLayout>(R.id.h9x) }
    val diamondLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.hes) }
    val goldLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.hg_) }
    val priceLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.bb) }
    val badgeLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.h99) }
    val bonusLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.kh) }
    val footerLazy = LazyFactory.create { itemView.findViewById<FrameLayout>(R.id.h8x) }
    val titleLazy = LazyFactory.create { itemView.findViewById<TextView>(R.id.el) }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

}
