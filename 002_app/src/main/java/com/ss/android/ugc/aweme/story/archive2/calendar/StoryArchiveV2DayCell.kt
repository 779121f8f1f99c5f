/*
 * Draws one day of the story archive calendar. Binding writes the day of the month into three text
 * views, then resets the cell to its empty look with no click handler. It then looks up the day's
 * story list and a single story in the view model state, and switches to an empty, single or multi
 * layout by the number of stories. The static bindCover helper picks one of three looks for a
 * story: blocked or unavailable, note story with a drawn background, or a cover image. Both
 * methods set every view they touch, because recycled cells keep their old state.
 */
package com.ss.android.ugc.aweme.story.archive2.calendar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import app.ui.ArchiveDayItem
import app.ui.AssemVMFactory
import common.AttrResolver
import app.ui.AwemeBlockChecker
import app.ui.AwemeUnavailableChecker
import common.AwemeUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ImageLoader
import common.LeftCoverLoadCallback
import app.ui.ListItem2
import common.RightCoverLoadCallback
import app.ui.StoryBackgroundFrameLayout
import app.ui.StoryCoverExtractor
import app.ui.UrlModelConverter
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import common.ViewModelStoreProvider
import common.ViewUtils
import java.util.Calendar
import online.lihon.tiktok.R

class StoryArchiveV2DayCell : PowerCell<ListItem2>() {
    /**
     * Resolved lazily through AssemVMFactory with owner and store taken from this cell; every use
     * reads .value at that moment, including inside click lambdas, so state is read when it is
     * needed rather than kept.
     */
    @JvmField
    val viewModel = ViewModelLazy2(
        StoryArchiveV2ArchiveViewModel::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        ViewModelStoreProvider.of(this),
        { this },
        null,
        null,
        null,
    )

    /**
     * Draws a shadow 1dp down with no sideways offset behind the day number, then shows the day of
     * the month taken from item.date.
     */
    fun bindDayNumber(item: ArchiveDayItem, textView: TuxTextView) {
        val shadowRadius = DpConverter.toPx(1)
        val shadowOffset = DpConverter.toPx(1)
        // Falls back to black when the cell has no context or the attribute does not resolve to a
        // color.
        val shadowColor = context?.let { AttrResolver.resolveColor(R.attr.zs, it) } ?: Color.BLACK
        textView.setShadowLayer(shadowRadius, 0f, shadowOffset, shadowColor)

        // The item's date is in seconds
        val timestamp = item.date
        val calendar = Calendar.getInstance().apply {
            // Seconds are turned into milliseconds: a date of 86400 becomes 86,400,000 ms, one day
            // after the epoch; the day is read in the device's default time zone, so the same
            // timestamp can show a different day in another zone.
            timeInMillis = timestamp * 1000
        }
        textView.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    override fun onBindItemView(item: ListItem2) {
        // The cast makes ArchiveDayItem a precondition: any other ListItem2 throws
        // ClassCastException here, and after it the item is smart-cast for the rest of the method.
        item as ArchiveDayItem
        super.onBindItemView(item)
        // Each layout variant has its own day label, so all three get the same number and the
        // label is right whichever container ends up visible.
        bindDayNumber(item, itemView.findViewById(R.id.hh9))
        bindDayNumber(item, itemView.findViewById(R.id.wh2))
        bindDayNumber(item, itemView.findViewById(R.id.phd))

        val emptyOverlay = itemView.findViewById<View>(R.id.hfw)
        val singleContainer = itemView.findViewById<View>(R.id.wg0)
        val singleCover = itemView.findViewById<SmartImageView>(R.id.wg9)
        val singleLeftOverlay = itemView.findViewById<View>(R.id.wgg)
        
        val singleLeftBgFrame = itemView.findViewById<StoryBackgroundFrameLayout>(R.id.wgw)
        val singleLiveBadge = itemView.findViewById<TuxIconView>(R.id.wga)
        val singleSlideshowBadge = itemView.findViewById<TuxIconView>(R.id.wg_)
        val multiContainer = itemView.findViewById<View>(R.id.ph3)
        val multiLeftCover = itemView.findViewById<SmartImageView>(R.id.ph4)
        val multiRightCover = itemView.findViewById<SmartImageView>(R.id.ph5)
        
        val multiLeftOverlay = itemView.findViewById<View>(R.id.ph8)
        val multiRightOverlay = itemView.findViewById<View>(R.id.ph9)
        
        val multiLeftBgFrame = itemView.findViewById<StoryBackgroundFrameLayout>(R.id.pha)
        val multiRightBgFrame = itemView.findViewById<StoryBackgroundFrameLayout>(R.id.phb)
        
        val multiRightSlideshowBadge = itemView.findViewById<TuxIconView>(R.id.ph7)
        val multiLeftSlideshowBadge = itemView.findViewById<TuxIconView>(R.id.ph6)

        // 14dp is turned to pixels and rounded to an int; all three background frames use this one
        // radius.
        val cornerRadius = DpConverter.toPx(14)
        singleLeftBgFrame.setRadius(DimenUtils.roundToInt(cornerRadius))
        multiLeftBgFrame.setRadius(DimenUtils.roundToInt(cornerRadius))
        multiRightBgFrame.setRadius(DimenUtils.roundToInt(cornerRadius))



        // Every bind starts from the empty state with no click handler, so a recycled cell that
        // last showed stories loses its cover and click target when the new day has no story.
        ViewUtils.setVisibility(View.VISIBLE, emptyOverlay)
        ViewUtils.setVisibility(View.GONE, singleContainer)
        ViewUtils.setVisibility(View.GONE, multiContainer)

        ViewUtils.setOnClick(null, itemView)

        // Story ids are looked up by item.timestamp; a day with no entry gives null, which counts
        // as 0.
        val dayData = viewModel.value.getState_2().calendarData.storyIdsByDay[item.timestamp]
        val summaryCount = dayData?.size ?: 0
        val storyId = item.archiveStoryId
        // With no archiveStoryId, or an id missing from awemeById, aweme is null and the reset
        // empty, unclickable state stays.
        val aweme = if (storyId != null) {
            viewModel.value.getState_2().awemeById[storyId]
        } else null

        if (aweme != null) {
            ViewUtils.setOnClick({ viewModel.value.openDay(item) }, itemView)

            // The count picks the layout: 0 keeps the empty overlay even though a story was found,
            // 1 shows the single container, and 2 or more (say 3) shows the multi container, where
            // the same story's cover fills both slots.
            when {
                summaryCount == 0 -> {
                    ViewUtils.setVisibility(View.VISIBLE, emptyOverlay)
                    ViewUtils.setVisibility(View.GONE, singleContainer)
                    ViewUtils.setVisibility(View.GONE, multiContainer)
                }
                summaryCount == 1 -> {
                    ViewUtils.setVisibility(View.GONE, emptyOverlay)
                    ViewUtils.setVisibility(View.VISIBLE, singleContainer)
                    ViewUtils.setVisibility(View.GONE, multiContainer)

                    // The single layout has no right-hand views, so nulls are passed and bindCover
                    // skips those views.
                    bindCover(aweme, singleCover, null, singleLeftOverlay, null, singleLeftBgFrame, null, singleLiveBadge, singleSlideshowBadge)
                }
                else -> {
                    ViewUtils.setVisibility(View.GONE, emptyOverlay)
                    ViewUtils.setVisibility(View.GONE, singleContainer)
                    ViewUtils.setVisibility(View.VISIBLE, multiContainer)

                    bindCover(aweme, multiLeftCover, multiRightCover, multiLeftOverlay, multiRightOverlay, multiLeftBgFrame, multiRightBgFrame, multiRightSlideshowBadge, multiLeftSlideshowBadge)
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View = inflateItemView(parent, R.layout.fhn)



    companion object {
        // Cases are checked in order, so a blocked or unavailable note story gets the blocked
        // look. Each case sets the visibility of every view passed in, and right-hand views are
        // touched only when they are non-null.
        @JvmStatic
        fun bindCover(
            aweme: Aweme,
            leftCover: SmartImageView,
            rightCover: SmartImageView?,
            leftOverlay: View,
            rightOverlay: View?,
            leftBgFrame: StoryBackgroundFrameLayout,
            rightBgFrame: StoryBackgroundFrameLayout?,
            liveBadge: TuxIconView,
            slideshowBadge: TuxIconView
        ) {
            when {
                AwemeBlockChecker.isBlocked(aweme) || AwemeUnavailableChecker.isUnavailable(aweme) -> {
                    ViewUtils.setVisibility(View.VISIBLE, leftCover)
                    if (rightCover != null) ViewUtils.setVisibility(View.VISIBLE, rightCover)
                    ViewUtils.setVisibility(View.GONE, leftBgFrame)
                    if (rightBgFrame != null) ViewUtils.setVisibility(View.GONE, rightBgFrame)
                    ViewUtils.setVisibility(View.GONE, leftOverlay)
                    if (rightOverlay != null) ViewUtils.setVisibility(View.GONE, rightOverlay)
                    ViewUtils.setVisibility(View.GONE, liveBadge)
                    ViewUtils.setVisibility(View.VISIBLE, slideshowBadge)

                    // These requests go through ViewUtils.submit with no load callback, so nothing
                    // here shows the overlays hidden above.
                    val leftRequest = ImageLoader.load(UrlModelConverter.fromUrl(""))
                    leftRequest.into(leftCover)
                    ViewUtils.submit(leftRequest)

                    if (rightCover != null) {
                        val rightRequest = ImageLoader.load(UrlModelConverter.fromUrl(""))
                        rightRequest.into(rightCover)
                        ViewUtils.submit(rightRequest)
                    }
                }
                AwemeUtils.isNoteStory(aweme) -> {
                    ViewUtils.setVisibility(View.GONE, leftCover)
                    if (rightCover != null) ViewUtils.setVisibility(View.GONE, rightCover)
                    ViewUtils.setVisibility(View.VISIBLE, leftBgFrame)
                    if (rightBgFrame != null) ViewUtils.setVisibility(View.VISIBLE, rightBgFrame)
                    ViewUtils.setVisibility(View.GONE, leftOverlay)
                    if (rightOverlay != null) ViewUtils.setVisibility(View.GONE, rightOverlay)
                    ViewUtils.setVisibility(View.VISIBLE, liveBadge)
                    ViewUtils.setVisibility(View.GONE, slideshowBadge)

                    // The overlay stays hidden until bindBackground runs the lambda; the right
                    // frame gets its own call with the same author and background info.
                    StoryBackgroundFrameLayout.bindBackground(
                        leftBgFrame,
                        aweme.author,
                        aweme.storyNoteInfo?.backGroundInfo,
                        { ViewUtils.setVisibility(View.VISIBLE, leftOverlay) },
                        4
                    )
                    if (rightBgFrame != null) {
                        StoryBackgroundFrameLayout.bindBackground(
                            rightBgFrame,
                            aweme.author,
                            aweme.storyNoteInfo?.backGroundInfo,
                            { if (rightOverlay != null) ViewUtils.setVisibility(View.VISIBLE, rightOverlay) },
                            4
                        )
                    }
                }
                else -> {
                    ViewUtils.setVisibility(View.VISIBLE, leftCover)
                    if (rightCover != null) ViewUtils.setVisibility(View.VISIBLE, rightCover)
                    ViewUtils.setVisibility(View.GONE, leftBgFrame)
                    if (rightBgFrame != null) ViewUtils.setVisibility(View.GONE, rightBgFrame)
                    ViewUtils.setVisibility(View.GONE, leftOverlay)
                    if (rightOverlay != null) ViewUtils.setVisibility(View.GONE, rightOverlay)
                    ViewUtils.setVisibility(View.GONE, liveBadge)
                    ViewUtils.setVisibility(View.GONE, slideshowBadge)

                    // Slideshows take their cover from StoryCoverExtractor, other stories from the
                    // video's cover; a story with no video gives a null URL, which goes to the
                    // converter as is.
                    val coverUrl = if (AwemeUtils.isSlideshow(aweme)) {
                        StoryCoverExtractor.extract(aweme)
                    } else {
                        aweme.video?.cover
                    }

                    val leftRequest = ImageLoader.load(UrlModelConverter.convert(coverUrl))
                    leftRequest.into(leftCover)
                    // The overlay hidden above is passed to the load callback, so whether it shows
                    // after loading depends on that callback; the right slot gets its own request
                    // for the same URL.
                    leftRequest.submit(LeftCoverLoadCallback(leftOverlay))
                    if (rightCover != null) {
                        val rightRequest = ImageLoader.load(UrlModelConverter.convert(coverUrl))
                        rightRequest.into(rightCover)
                        rightRequest.submit(RightCoverLoadCallback(rightOverlay))
                    }
                }
            }
        }
    }
}
