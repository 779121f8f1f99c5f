/*
 * Sticker list for social avatar stickers. The superclass drives the list, and this class only
 * supplies item holders and binds them. Each holder is built from a view and binder pair produced
 * by AvatarStickerItemViewFactory and is filled through BaseEffectViewHolder.bind.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct
import kotlin.jvm.internal.AwS615S0100000_20_I1

class AvatarStickerAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    dataSource: CategoryRepository<SocialAvatarStickerStruct>,
    liveDataProvider: EffectListProviderLive<*>,
    recyclerView: ViewGroup,
    adaptEdgeToEdge: Boolean,
    liveCallback: Function1<*, *>,
) : BaseStickerListView(
    context,
    lifecycleOwner,
    dataSource,
    liveDataProvider,
    recyclerView,
    4,
    false,
    false,
    true,
    adaptEdgeToEdge,
    liveCallback,
) {
    /**
     * Keeps the constructor's data source as a typed property; the same object is also handed to
     * the superclass.
     */
    val dataSource: CategoryRepository<SocialAvatarStickerStruct> = dataSource

    override fun bindItem(
        holder: RecyclerView.ViewHolder, position: Int, data: Any?, downloadStatus: DownloadState3, progress: Int?,
    ) {
        // Only SocialAvatarStickerHolder instances are bound; other holders are left unchanged
        // here, and data is passed through unchecked as Any?.
        if (holder is SocialAvatarStickerHolder) {
            val typedHolder = holder as BaseEffectViewHolder<Any?>
            typedHolder.bind(position, downloadStatus, progress, data)
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int,
        callback: AwS615S0100000_20_I1,
    ): RecyclerView.ViewHolder {
        // The factory returns a pair: the first element becomes the item view, and the second is
        // the binder, which the holder's bind later passes to ItemStatusBinder along with the
        // status and progress.
        val holderView = AvatarStickerItemViewFactory.createItemView(parent.context)
        val itemView: View = holderView.first
        val binder: ConversationTask2 = holderView.second
        return SocialAvatarStickerHolder(itemView, binder, callback)
    }
}
