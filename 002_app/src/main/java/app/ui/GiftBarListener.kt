/*
 * Contract through which the vertical gift bar adapter delegates its optional header row: creating
 * and binding its holder, click handling, gift labels and reset.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore

interface GiftBarListener {
    fun createHolder(parent: ViewGroup): GiftTextHolder?
    fun onBindHolder(holder: RecyclerView.ViewHolder)
    fun contextAction(context: Context): (String) -> Unit
    fun getGiftLabel(pick: GiftPickWithScore): String?
    fun reset()
}
