/*
 * Treats any two images as the same item, and treats their contents as equal only when their uri
 * values match.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageDiffCallback : DiffCallbackBase<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
        return oldItem.uri == newItem.uri
    }
}
