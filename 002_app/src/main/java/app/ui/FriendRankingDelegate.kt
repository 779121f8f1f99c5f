/*
 * Adapter delegate that inflates and binds friend-ranking rows. onCreateViewHolder picks one of
 * two layouts by LiveFriendRankingSetting.enableFriendRanking. bindItem always sets the top margin
 * and the name, but it sets click listeners, colors, subtitle and rank only when that same setting
 * is on. The click listeners are built from this delegate itself.
 */
package app.ui

import Y.ACListenerS155S0100000_28_I1
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.rank.LiveFriendRankingSetting
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

class FriendRankingDelegate(callback: AwS562S0100000_28_I1) : AddDelegateBase()  {
    /**
     * Stored as a (FriendRankingAction) -> Unit. bindItem and onCreateViewHolder never call it;
     * the click listeners receive the delegate instead.
     */
    val callback: (FriendRankingAction) -> Unit = callback

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any?) {
        val viewHolder = holder as FriendRankingViewHolder
        val rankingItem = item as FriendRankingItem

        // More top spacing when the list also holds a ranking marker entry
        val topMargin = if (adapter.items.any { it is FriendRankingMarker }) 14f else 6f
        // The marker scan walks all adapter items on every bind. The dp value is converted to px
        // and truncated to Int.
        ViewUtils.setTopMargin(ResourceHelper.dpToPx(topMargin).toInt(), viewHolder.itemView)

        (viewHolder.nameView.value as TextView).text = rankingItem.name

        // When the setting is off, only the margin and name are set, so the subtitle and rank keep
        // what the layout or an earlier bind left.
        if (LiveFriendRankingSetting.enableFriendRanking) {
            CommonExtensions.setClickListener(
                viewHolder.nameView.value as LiveTextView,
                ACListenerS155S0100000_28_I1(this, 154)
            )
            (viewHolder.subtitleView.value as LiveTextView?)?.let {
                CommonExtensions.setClickListener(it, ACListenerS155S0100000_28_I1(this, 155))
            }
            (viewHolder.nameView.value as TextView).setTextColor(
                if (rankingItem.mode == 1) (viewHolder.normalColor.value as Number).toInt()
                else (viewHolder.highlightColor.value as Number).toInt()
            )
            (viewHolder.subtitleView.value as TextView?)?.setTextColor(
                if (rankingItem.mode == 0) (viewHolder.normalColor.value as Number).toInt()
                else (viewHolder.highlightColor.value as Number).toInt()
            )
            (viewHolder.subtitleView.value as TextView?)?.text = ResourceHelper.getString(2131857727)
            (viewHolder.rankView.value as TextView?)?.text = rankingItem.rankText
            (viewHolder.rankView.value as LiveTextView?)?.let {
                // The rank is visible only in mode 0 and GONE in every other mode.
                CommonExtensions.setVisibility(it, if (rankingItem.mode != 0) View.GONE else View.VISIBLE)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // bindItem reads the same setting. As long as the setting does not change between create
        // and bind, rows inflated from gpa never reach the LiveTextView casts there.
        val layout = if (LiveFriendRankingSetting.enableFriendRanking) R.layout.gpb else R.layout.gpa
        val v = CommonExtensions.inflate(inflater, layout, parent, false)
        return FriendRankingViewHolder(v)
    }

}
