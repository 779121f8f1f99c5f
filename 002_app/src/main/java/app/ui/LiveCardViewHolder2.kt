/*
 * Wraps a card view in a RecyclerView holder and keeps a lazy value built from that view via
 * RoomIdProvider.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS531S0100000_28_I1

class LiveCardViewHolder2(view :  View ) : RecyclerView.ViewHolder(view) {
    val lazyView = RoomIdProvider.lazy(AwS531S0100000_28_I1(view, 952)  )
}
