package com.ss.android.ugc.aweme.story.archive2.list

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.coverMentionedUserInfos
import com.ss.android.ugc.aweme.feed.model.mention.CoverMentionedUserStruct
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import common.AttrResolver
import app.ui.AvatarStackView
import app.ui.AvatarStacking
import app.ui.AwemeBlockChecker
import app.ui.AwemeUnavailableChecker
import common.BackgroundBuilder
import app.ui.ColorUtil
import common.CoverLoadListener
import common.CoverTypeChecker
import common.DimensionUtils
import app.ui.DpConverter
import common.IconDrawableBuilder
import common.ImageLoader
import common.ImageModelConverter
import app.ui.ImageUrlList
import common.LifecycleOwners
import common.StoryArchiveItem
import common.StoryArchiveState
import app.ui.StoryCoverExtractor
import common.SubOnlyTagSetting
import common.ViewHelper
import common.ViewModelKeyProvider
import common.ViewModelOwners
import common.AssemViewModelLazy
import java.util.Locale
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import app.listeners.DayClickListener
import online.lihon.tiktok.R

class StoryArchiveV2ListStoryCell : PowerCell<StoryArchiveItem>() {

    @JvmField
    val archiveViewModelLazy: AssemViewModelLazy<StoryArchiveV2ArchiveViewModel>

    init {
        val archiveClass = StoryArchiveV2ArchiveViewModel::class
        val archiveKeyProducer = AFwS196S0000000_26_I1.`get$arr$`(262)
        archiveViewModelLazy = AssemViewModelLazy<StoryArchiveV2ArchiveViewModel>(
            archiveClass, null, ViewModelKeyProvider(), ViewModelOwners.ownerOf(this),
            LifecycleOwners.of(this), archiveKeyProducer, null, null, null
        )
    }

    override fun onBindItemView(item: StoryArchiveItem) {
        super.onBindItemView(item)
        val itemView = this.itemView
        itemView.layoutDirection =
            if (ColorUtil.isRtl(itemView.context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val dividerView = this.itemView.findViewById<View>(R.id.frv)
        val dayView = this.itemView.findViewById<TextView>(R.id.frz)
        val monthView = this.itemView.findViewById<TextView>(R.id.pa_)
        val dividerRadius = 8
        if (SubOnlyTagSetting.isEnabled()) {
            val pinView: TuxTag = this.itemView.findViewById(R.id.xd2)
            val archiveItem =
                (archiveViewModelLazy.value.getState_2() as StoryArchiveState).awemeMap[item.awemeId]
            ViewHelper.applyVisibility(
                if (archiveItem != null && archiveItem.isSubOnlyVideo) View.VISIBLE else View.GONE,
                pinView
            )
            pinView.iconTintColor = Color.BLACK
            pinView.setPadding(
                DimensionUtils.roundToInt(DpConverter.dpToPx(4)),
                DimensionUtils.roundToInt(DpConverter.dpToPx(2)),
                DimensionUtils.roundToInt(DpConverter.dpToPx(4)),
                DimensionUtils.roundToInt(DpConverter.dpToPx(2))
            )
        }
        val state = archiveViewModelLazy.value.getState_2() as StoryArchiveState
        val list = (if (item.isThought) state.thoughtSections else state.sections).byDate[item.createTime]
        val visible = if (list?.firstOrNull() == item.awemeId) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ViewHelper.applyVisibility(visible, dividerView)
        val backgroundBuilder = BackgroundBuilder()
        if (ColorUtil.isRtl(this.itemView.context)) {
            backgroundBuilder.rightToLeft = DpConverter.dpToPx(dividerRadius)
        } else {
            backgroundBuilder.leftToRight = DpConverter.dpToPx(dividerRadius)
        }
        backgroundBuilder.alpha = R.attr.zv
        dividerView.background = backgroundBuilder.build(this.itemView.context)
        val date = item.createTime.toLongOrNull()
        val timestamp = (date ?: 0L) * 1000L
        dayView.text = BDDateFormat("D").format(timestamp, Locale.getDefault())
        monthView.text = BDDateFormat("MMM").format(timestamp, Locale.getDefault())

        ViewHelper.setOnClick(DayClickListener(item, this, 3), this.itemView)

        val coverView = this.itemView.findViewById<SmartImageView>(R.id.cover)
        val avatarStackView = this.itemView.findViewById<AvatarStackView>(R.id.bov)
        val awemeItem = (archiveViewModelLazy.value.getState_2() as StoryArchiveState).awemeMap[item.awemeId]
        val placeholderRequest = ImageLoader.loadUrl("")
        placeholderRequest.into(coverView)
        ViewHelper.submit(placeholderRequest)
        ViewHelper.applyVisibility(View.GONE, avatarStackView)
        if (awemeItem != null) {
            if (AwemeUnavailableChecker.isUnavailable(awemeItem) || AwemeBlockChecker.isBlocked(awemeItem)) {
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.icon = R.raw.icon_video_slash_fill
                iconBuilder.colorRes = R.attr.a01
                iconBuilder.width = DimensionUtils.roundToInt(DpConverter.dpToPx(32))
                iconBuilder.height = DimensionUtils.roundToInt(DpConverter.dpToPx(32))
                val tuxIconDrawableSmall: TuxIconDrawable = iconBuilder.build(this.itemView.context)
                coverView.scaleType = ImageView.ScaleType.CENTER
                coverView.setImageDrawable(tuxIconDrawableSmall)
                val bgColor = AttrResolver.resolveColor(R.attr.zy, this.itemView.context)
                coverView.setBackgroundColor(bgColor ?: Color.TRANSPARENT)
                return
            }
            val cover: UrlModel? = if (CoverTypeChecker.usesAlternativeCover(awemeItem)) {
                StoryCoverExtractor.extract(awemeItem)
            } else {
                awemeItem.video?.cover
            }
            coverView.scaleType = ImageView.ScaleType.CENTER_CROP
            val bgColor = AttrResolver.resolveColor(R.attr.br, this.itemView.context)
            coverView.setBackgroundColor(bgColor ?: Color.TRANSPARENT)
            val coverRequest = ImageLoader.loadModel(ImageModelConverter.fromUrlModel(cover))
            coverRequest.into(coverView)
            coverRequest.listener(CoverLoadListener(item, this))
            val mentionedUsers: List<CoverMentionedUserStruct>? = awemeItem.coverMentionedUserInfos
            if (mentionedUsers != null) {
                ViewHelper.applyVisibility(View.VISIBLE, avatarStackView)
                avatarStackView.stacking = AvatarStacking.FIRST_ON_TOP
                avatarStackView.totalCount = mentionedUsers.size.coerceAtMost(3)
                mentionedUsers.take(3).forEachIndexed { index, user ->
                    val avatar = user.avatar
                    val urlList = avatar?.urlList
                    avatarStackView.setUrlImage(index, ImageUrlList(urlList), index.toString())
                }
                return
            }
            ViewHelper.applyVisibility(View.GONE, avatarStackView)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.fhu)
    }
}
