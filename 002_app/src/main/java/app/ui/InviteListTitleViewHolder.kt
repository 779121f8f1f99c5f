/*
 * Holds one invite-list title row and finds its tv_title text view lazily on first access.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class InviteListTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView by LazyFactory3.create { view.findViewById<TextView>(R.id.tv_title) }
}
