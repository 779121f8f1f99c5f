package com.ss.android.ugc.aweme.series.feed.profile.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AssemArgsProvider
import app.ui.AssemVMFactory
import app.ui.AvatarImageView2
import app.CountFormatter
import app.ui.FeatureFlags52
import app.ui.ImageLoader4
import app.LazyFactory
import app.LazyValue
import app.ui.ListItem2
import app.ui.ListUtils3
import app.Reflection
import app.ui.SeriesProfileCellItem
import app.TuxIcons
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ViewUtils
import callbacks.CellClickListener
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class SeriesProfileItemCell : PowerCell() {
    val featureFlag = FeatureFlags52.FLAG

    // Only created while the flag is negative.
    val optionalViewModelLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 732)) else null

    val viewModelDelegate = ViewModelLazy2(
        Reflection.kClassOf(SeriesProfileTabViewModel::class.java),
        AwS527S0100000_24_I1(this, 733),
        AssemVMFactory(),
        AssemArgsProvider.of(this),
        ViewModelOwnerProvider.of(this),
        AFwS192S0000000_24_I1.`get$arr$`(251),
        null,
        null,
        null,
    )

    var episodeTextView: TuxTextView? = null
    var coverImageView: AvatarImageView2? = null
    var title: String? = null
    var statusLayout: LinearLayout? = null
    var playCountView: TuxTextView? = null
    var dividerView: View? = null

    override fun onDestroy() {
        super.onDestroy()
        dividerView?.background = null
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        episodeTextView = itemView.findViewById(R.id.hq4)
        coverImageView = itemView.findViewById(R.id.ef0)
        statusLayout = itemView.findViewById(R.id.mpd)
        playCountView = itemView.findViewById(R.id.tv_play_count)
        dividerView = itemView.findViewById(R.id.vw0)
        itemView.findViewById<TuxIconView?>(R.id.rgd)
            ?.setIconRes(TuxIcons.ICON_PLAY_FILL.id())
        itemView.findViewById<TuxIconView?>(R.id.tv_play_icon)
            ?.setIconRes(TuxIcons.ICON_PLAY.id())
    }

    override fun onBindItemView(listItem: ListItem2) {
        val item = listItem as SeriesProfileCellItem
        super.onBindItemView(item)

        episodeTextView?.text = "EP.${item.epNum}"
        playCountView?.text = CountFormatter.format((item.videoItem.playCount?.toLong() ?: 0L))
        statusLayout?.let {
            ViewUtils.setVisibility(if (!item.showLastWatch) 8 else 0, it)
        }
        ImageLoader4.load(coverImageView, item.cover?.urlList?.let {
            ListUtils3.getOrNull(0, it)
        }.orEmpty(), -1, -1)
        val targetVideoId = if (item.videoItem.isPlayable == true) item.videoItem.watchTime else item.firstUnlockVideoId
        coverImageView?.let {
            ViewUtils.setOnClickListener(it, CellClickListener(this, item, targetVideoId, 11))
        }
    }

    override fun onCreateItemView(group: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.from(group.context), R.layout.bjh, group, false)
}
