/*
 * Row holder for a placeholder item. Its title and subtitle views are looked up in the item view
 * on first access and reused after that.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class PlaceholderViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView by lazy {
        itemView.findViewById<TextView>(R.id.title)
    }

    val subtitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.g6u)
    }
}
