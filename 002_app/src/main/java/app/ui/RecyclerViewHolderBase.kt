/*
 * Holds one SmartImageView row together with the adapter's caller key and sizeProvider; imageView
 * is built lazily on first access.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.internal.AwS519S0100000_16_I1

class RecyclerViewHolderBase(
    view: SmartImageView,
    val key: String,
    val sizeProvider: SizeProvider,
) : RecyclerView.ViewHolder(view) {
    val imageView = lazy(AwS519S0100000_16_I1(view, 2076))
}
