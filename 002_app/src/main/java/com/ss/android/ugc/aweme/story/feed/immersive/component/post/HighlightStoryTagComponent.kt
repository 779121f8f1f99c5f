/*
 * Shows a story highlight tag in a feed cell, made of a two-layer circular cover and the
 * collection title, and opens the highlight collection when tapped. onViewCreated finds the circle
 * and title views and installs the click handler. onBind then stores the author and highlight info
 * of the current item, which the click handler reads later, so a tap before any bind does nothing.
 * Whether the tag appears at all is decided by shouldShow through StoryHighlightTagChecker.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.post

import android.view.View
import app.ui.AssemArgsProvider
import app.ui.AssemButtonHelper
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.CellViewModelLazy
import app.ui.ImageLoader
import app.ui.StoryCoverTracker
import app.ui.StoryHighlightTagChecker
import app.ui.StoryHighlightUtils
import app.ui.StyledCircleView
import app.ui.UiHelper
import app.ui.UrlListUtils
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.highlights.feed.InboxSkylightHighlightsCellFeedSharedVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

/**
 * 精选标签组件
 * 显示精选封面和标签标题
 */
class HighlightStoryTagComponent : BaseCellSlotComponent<VideoItemParams>() {

    @JvmField
    var circleView: StyledCircleView? = null
    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var highlightInfo: StoryHighlightInfo? = null
    @JvmField
    var author: User? = null

    /**
     * coverUrl and trackedCover record the last primary and secondary covers loaded, so onBind can
     * skip reloading; both start null, so the first bind that has a cover always loads.
     */
    @JvmField
    var coverUrl: String? = null
    @JvmField
    var trackedCover: String? = null

    /**
     * Resolved lazily through CellViewModelLazy, with the view model's class name given as its
     * key.
     */
    @JvmField
    val sharedVM = CellViewModelLazy(
        InboxSkylightHighlightsCellFeedSharedVM::class,
        { InboxSkylightHighlightsCellFeedSharedVM::class.java.name },
        AssemArgsProvider(),
        AssemHost.of(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this@HighlightStoryTagComponent },
        AssemConfig(this, true, true),
        AssemVMFactory(this),
    )

    override fun shouldShow(params: VideoItemParams): Boolean {
        return StoryHighlightTagChecker.shouldShowTag(params, getHierarchyData())
    }

    override fun initLayout() {
        // The base layout setup runs only inside the callback passed to subscribeThemeTag, so it
        // depends on that helper invoking it.
        AssemButtonHelper.subscribeThemeTag(this, "story_highlights_theme_tag", true) {
            super.initLayout()
        }
    }

    override fun onPrepare() {
        runCatching { ViewUtils.show(contentView) }
    }

    override fun bindContent() {
        runCatching { ViewUtils.hide(contentView) }
    }

    override fun getLayoutResId() = R.layout.fif

    override fun onBind(data: VideoItemParams) {
        val aweme = data.aweme
        // author is replaced on every bind, but highlightInfo is replaced only when the item
        // carries one; otherwise the value from an earlier bind stays.
        author = aweme.author

        // 获取精选信息
        aweme.storyHighlightInfo?.let { highlightInfo ->
            this.highlightInfo = highlightInfo

            // 更新标签标题
            highlightInfo.containerCollectionInfo?.title?.let { title ->
                titleView?.setText(title)
            }

            // 更新封面（封面与缓存封面均未变化时不重复加载）
            val baseCover = highlightInfo.containerCollectionInfo?.collectionCoverUrl?.urlList?.let { UrlListUtils.firstUrl(it) }
            // A cached cover for the collection id takes precedence for the secondary layer; with
            // no cache entry, resolvedCacheKey equals baseCover and both layers load the same URL.
            val cacheKey = highlightInfo.containerCollectionInfo?.collectionId?.let { StoryCoverTracker.coverCache[it] }
            val resolvedCacheKey = cacheKey ?: baseCover
            // Rebinding with an unchanged cover and cache entry makes both comparisons equal, so
            // no request is made; a new cache entry alone reloads both layers. A null baseCover
            // skips loading and leaves the previous images.
            if (baseCover != null && (coverUrl != baseCover || trackedCover != resolvedCacheKey)) {
                coverUrl = baseCover
                trackedCover = resolvedCacheKey
                circleView?.run {
                    val primaryRequest = ImageLoader.load(baseCover)
                    primaryRequest.into(primaryView)
                    UiHelper.display(primaryRequest)
                    // resolvedCacheKey cannot be null here because it falls back to baseCover,
                    // which was checked above.
                    val secondaryRequest = ImageLoader.load(resolvedCacheKey.orEmpty())
                    secondaryRequest.into(secondaryView)
                    UiHelper.display(secondaryRequest)
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        circleView = contentView.findViewById(R.id.k7t)
        titleView = contentView.findViewById(R.id.xdh)

        // 点击整个标签
        UiHelper.bindClickListener({ clicked ->
            val author = author
            // Both the author and the collection id must be present; otherwise the tap is ignored.
            val collectionId = highlightInfo?.containerCollectionInfo?.collectionId
            if (author != null && collectionId != null) {
                StoryHighlightUtils.openHighlightCollection(
                    clicked.context,
                    author,
                    collectionId,
                    highlightInfo?.containerCollectionInfo,
                )
            }
        }, contentView)
    }

}
