/*
 * Detail row holder with the same per-row state, callback and construction steps as the cover
 * holder: an AttachStateListener13 is registered and an AwS431S0200000_35_I1 is queued on
 * MainHandler with zero delay. It also looks up its title, subtitle, mask and play-icon views
 * once, at construction.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import kotlin.Unit
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1
import online.lihon.tiktok.R

class AwemeDetailViewHolder(
    view: View,
    val clickListenerHolder: ViewHolderCallbacks,
    callback: AwS630S0100000_35_I1
) : RecyclerView.ViewHolder(view) {
    var aweme: Aweme? = null
    var boundPosition = 0

    var predictViewModel: SearchRefreshPredictMobCanShowVM? = null

    var isMobShow = false

    val callback: Callback3<View, Int, Aweme, Unit> = callback

    val contentView: View = view

    val coverImage: SmartImageView =
        itemView.findViewById<SmartImageView>(R.id.cover)
    val titleText: TextView =
        itemView.findViewById<TextView>(R.id.nc1)
    val subtitleText: TextView =
        itemView.findViewById<TextView>(R.id.pxj)
    val videoMask: View = itemView.findViewById<View>(R.id.video_mask)

    /**
     * Read once from the item context at construction, so a later change of layout direction does
     * not update it.
     */
    val isRtl = RtlUtils2.isRtl(itemView.context)

    val playIcon: TuxIconView = itemView.findViewById<TuxIconView>(R.id.f8k)

    init {
        view.addOnAttachStateChangeListener(AttachStateListener13(this, 6))

        MainHandler.postDelayed(0L, AwS431S0200000_35_I1(this, view, 64))
    }

    companion object {
        /**
         * 3 dp converted to pixels once, when the class loads, and shared by every holder.
         */
        @JvmField
        val iconPadding: Float = DimenUtils2.dpToPx(3)
    }
}
