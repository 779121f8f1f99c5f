/*
 * Binds one video grid cell: the cover image, the formatted play count and two click paths. The
 * click listener bound during binding calls onItemPreview with the model just bound. The listener
 * attached once in onItemViewCreated calls onItemClick with whatever item the cell holds at event
 * time. Both callbacks are static, so every cell shares the ones the sheet installs.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.videoselector

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ImageLoader
import app.ui.NumberFormatter
import app.ui.VideoSelectorItem
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import online.lihon.tiktok.R

/**
 * 视频选择器列表项 Cell，显示视频封面和播放次数。
 */
class VideoSelectorItemCell : PowerCell<VideoSelectorItem>() {
    /** 当前数据项 */
    var item: VideoSelectorItem? = null

    companion object {
        /** 选中回调 */
        @JvmField
        var onItemClick: ((VideoSelectorItem) -> Unit)? = null
        /** 预览回调 */
        @JvmField
        var onItemPreview: ((VideoSelectorItem) -> Unit)? = null
    }

    override fun onBindItemView(model: VideoSelectorItem) {
        val item = model
        // The item is stored so that the listener attached at creation reports the item currently
        // bound after the cell is recycled.
        this.item = item

        // 视频封面
        if (item.coverUrl.isNotBlank()) {
            val imageRequest = ImageLoader.load(item.coverUrl)
            val smartImageView = itemView.findViewById<SmartImageView?>(R.id.mn4)
            imageRequest.into(smartImageView)
            imageRequest.display()
        }

        // 播放次数
        itemView.findViewById<TextView>(R.id.tv_video_selector_play_count)
            .setText(NumberFormatter.format(item.playCount))

        // 点击事件
        ViewUtils.bindClickListener(View.OnClickListener { onItemPreview?.invoke(item) }, itemView)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val themedInflater = ViewUtils.getInflater(group.context)
        return ViewUtils.inflate(themedInflater, R.layout.fw9, group, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // This listener is attached once per item view. Null item or null callback means nothing
        // happens.
        ViewListenerUtils.attachListener(itemView) { _ -> item?.let { onItemClick?.invoke(it) } }
    }
}
