/*
 * Holds a sticker row's view and its click callback; the image view is looked up by id only once,
 * on the first read of imageViewLazy.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

class StickerViewHolder(
    view: View,
    val onItemClick: (Effect, String) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    val imageViewLazy = lazy {
        view.findViewById<SmartImageView>(R.id.db3)
    }

}
