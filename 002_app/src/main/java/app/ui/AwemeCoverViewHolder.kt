/*
 * Holds the views of one RecyclerView row that shows an Aweme cover image, plus per-row state that
 * starts as null, 0, null and false. Construction registers an AttachStateListener13 and queues an
 * AwS431S0200000_35_I1 on MainHandler with zero delay, so that work runs only after the
 * constructor has returned.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import kotlin.Unit
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1
import online.lihon.tiktok.R

class AwemeCoverViewHolder(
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

    /**
     * Looked up once; construction fails if the row has no SmartImageView with id R.id.cover.
     */
    val coverImage: SmartImageView =
        itemView.findViewById<SmartImageView>(R.id.cover)

    init {
        view.addOnAttachStateChangeListener(AttachStateListener13(this, 5))

        MainHandler.postDelayed(0L, AwS431S0200000_35_I1(this, view, 61))
    }
}
