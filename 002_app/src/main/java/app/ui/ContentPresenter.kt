/*
 * Sticker adapter that turns each StickerConfig2 into an AigcItemHolder by building a
 * PanelItemBinder from its lifecycle owner, short-video context, item store, dismiss callback and
 * optional views.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS570S0100000_36_I1
import app.legacy.StickerConfig2

class ContentPresenter(
    owner: LifecycleOwner,
    @JvmField val shortVideoContext: ShortVideoContext,
    @JvmField val itemStore: ItemStore3,
    @JvmField val listener: ToolbarListener2,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val views: List<View>?,
) : BaseStickerAdapter(owner) {

    override fun createViewHolder(item: StickerConfig2): AigcItemHolder {
        return PanelItemBinder(lifecycleOwner, shortVideoContext, itemStore, onDismiss, views, AwS570S0100000_36_I1(this, 497))
    }
}
