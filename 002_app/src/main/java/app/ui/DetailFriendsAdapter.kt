/*
 * Binds feed items into rows of a friends list, showing avatar, description, nickname and like
 * count. The row whose aid equals currentAid gets a visible indicator and routes its click to the
 * holder's current-item handler; all other rows hide the indicator and use the other-item handler.
 * Holders are built with the shared event listener, and currentAid is read only while binding, so
 * rows already on screen change only when rebound.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

class DetailFriendsAdapter(
    val eventListener: FeedEventListener,
) : BasicFeedAdapter() {
    /**
     * Compared against each item's aid during binding to pick the indicator state and the click
     * handler.
     */
    var currentAid: String = ""

    override fun onCreateBasicViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): RecyclerView.ViewHolder? =
        parent?.let {
            DetailFriendsViewHolder(
                ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.elo, parent, false),
                eventListener,
            )
        }

    override fun onBindBasicViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val items = mmItems ?: return
        // An out-of-range position returns early, so the recycled holder keeps the contents it
        // showed before.
        if (position < 0 || position >= items.size) return
        val aweme = ListProtector.get(items, position) ?: return
        // Assumes every holder came from onCreateBasicViewHolder; any other holder type fails this
        // cast.
        val detailHolder = holder as DetailFriendsViewHolder
        val safeCurrentAid = currentAid
        detailHolder.aweme = aweme
        val author = aweme.author
        if (author != null) {
            // Prefer the medium avatar, then the thumbnail, then the large one.
            val avatar = author.avatarMedium ?: author.avatarThumb ?: author.avatarLarger
            // With no avatar at any size, no load is started and the view keeps whatever image it
            // already had.
            if (avatar != null) {
                val request = ImageLoader.load(UrlListSource(avatar.urlList))
                request.into(detailHolder.avatarView)
                ViewUtils.submit(request)
            }
        }
        detailHolder.descView.text = aweme.desc
        detailHolder.nicknameView.text = "@${aweme.author?.nickname}"
        // A missing statistics object is shown as a count of 0.
        detailHolder.diggCountView.text = CountFormatter.format(aweme.statistics?.diggCount ?: 0L)
        // For example, with currentAid "123", the item with aid "123" shows the indicator and
        // every other row hides it.
        if (aweme.aid == safeCurrentAid) {
            ViewUtils.setVisibility(detailHolder.currentIndicator, View.VISIBLE)
            ViewUtils.setClickListener(
                detailHolder.itemContainer,
                View.OnClickListener { detailHolder.onCurrentItemClick(aweme) },
            )
        } else {
            ViewUtils.setVisibility(detailHolder.currentIndicator, View.GONE)
            ViewUtils.setClickListener(
                detailHolder.itemContainer,
                View.OnClickListener { detailHolder.onOtherItemClick(aweme) },
            )
        }
        detailHolder.onBindFinished()
    }
}
