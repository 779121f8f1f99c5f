/*
 * Loads a video item's cover image into coverView and shows its play count with an icon in
 * playCountView. Both helpers read a context taken from the item view. CellContextConfig decides
 * once, at construction, whether that context is resolved lazily or cached on first read. The
 * publish service, the current user id and the MentionVideoShareModel delegate are all set up when
 * the cell is built.
 */
package com.ss.android.ugc.aweme.cell

import shared.AutoScope
import shared.CellBottomBar
import shared.CellContextConfig
import shared.CountFormatter
import shared.CoverCacheSwitch
import shared.CoverSizes
import shared.DefaultArgumentsAcceptor
import shared.ImageLoader
import shared.ImageUrls
import shared.ParentScope
import shared.SelfScope
import shared.SharedScope
import shared.ThemeAttrs
import shared.VideoCellItem
import shared.ViewUtils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.viewmodel.MentionVideoShareModel

import online.lihon.tiktok.R

open class BaseVideoCell<T> : PowerCell<VideoCellItem>() {
    var cachedContext: Context? = null
    /**
     * coverView and playCountView are lateinit, so loadCover and bindPlayCount throw
     * UninitializedPropertyAccessException if they are called before these views are assigned.
     */
    lateinit var coverView: SmartImageView
    var placeholderDrawable: Drawable? = null
    lateinit var playCountView: TuxTextView
    lateinit var container: ViewGroup
    lateinit var bottomBar: CellBottomBar
    var anchorView: View? = null
    var aweme: Aweme? = null
    /**
     * Read once per cell: a negative value selects the lazy path in the context getter, and any
     * other value selects the cached path.
     */
    val contextMode: Int = CellContextConfig.value
    val publishService: IAVPublishService = ServiceManager.get().getService(IExternalService::class.java).publishService()

    // A negative mode resolves the context lazily instead of caching it from the item view.
    val lazyContext: Lazy<Context>? = if (contextMode < 0) lazy { itemView.context } else null
    /**
     * Fetched once at construction, so it keeps the value it had when the cell was created.
     */
    val currentUserId: String = publishService.getCurrentUserId()

    /**
     * Each known scope gets its own set of AssemVMLazy producers. Because run executes at
     * construction, any other scope throws IllegalArgumentException when the cell is built.
     */
    val shareVM: MentionVideoShareModel by run {
        val scope: Any = AutoScope
        val viewModelClass = MentionVideoShareModel::class
        val viewModelClassProducer = { viewModelClass.java }
        val defaultArguments = { arguments: Any? -> arguments }
        when (scope) {
            AutoScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this },
                { this },
                { this },
                defaultArguments,
                { this },
                null,
                { this },
            )
            is SharedScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                val keyProducer = { viewModelClass.java.name }
                // The shared owner is resolved at most once, on first use, and every owner
                // producer below returns that same value.
                val sharedOwner = lazy { scope.resolve(ownerProducer()) }
                AssemVMLazy(
                    keyProducer,
                    viewModelClassProducer,
                    DefaultArgumentsAcceptor(),
                    { sharedOwner.value },
                    { sharedOwner.value },
                    hostProducer,
                    defaultArguments,
                    { sharedOwner.value },
                    { sharedOwner.value },
                    { sharedOwner.value },
                )
            }
            SelfScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this },
                { this },
                { this },
                defaultArguments,
                { this },
                null,
                { this },
            )
            // Same producers as the SelfScope branch, except that the eighth argument is null as
            // well.
            ParentScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this },
                { this },
                { this },
                defaultArguments,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    val context: Context
        get() {
            if (contextMode < 0) {
                // lazyContext is non-null exactly when contextMode is negative, so the !! cannot
                // fail on this path.
                return lazyContext!!.value
            }
            var context = cachedContext
            if (context == null) {
                context = itemView.context
                cachedContext = context
            }
            return context
        }

    /**
     * Starts a load of urlModel into coverView tagged with cacheKey, resized only when
     * CoverSizes.of(200) returns a size.
     */
    fun loadCover(urlModel: UrlModel, cacheKey: String, aweme: Aweme?) {
        val imageRequest = ImageLoader.load(ImageUrls.from(urlModel))
        val size = CoverSizes.of(200)
        if (size != null) {
            imageRequest.resize(size)
        }
        imageRequest.into(coverView)
        imageRequest.withTag(cacheKey)
        ViewUtils.display(imageRequest)
        // When the aweme has a video and the cover cache switch is not disabled, the URL and the
        // size are recorded on the video, even if the size is null.
        aweme?.let {
            it.video?.run {
                if (!CoverCacheSwitch.isDisabled()) {
                    setCachedOuterCoverUrl(urlModel)
                    setCachedOuterCoverSize(size)
                }
            }
        }
    }

    fun bindPlayCount(item: VideoCellItem) {
        val stats: AwemeStatistics? = item.aweme.statistics
        ViewUtils.updateVisibility(playCountView, View.VISIBLE)
        // A missing statistics object shows as a count of 0.
        val statsText = CountFormatter.format(stats?.playCount ?: 0L)
        // The icon drawable is loaded on the first bind and reused on every later bind of this
        // cell.
        if (placeholderDrawable == null) {
            placeholderDrawable = context.getDrawable(R.drawable.d3j)
        }
        playCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(placeholderDrawable, null, null, null)
        playCountView.text = statsText
        // The text color changes only when the theme attribute resolves; otherwise the view keeps
        // its current color.
        ThemeAttrs.resolveColor(R.attr.er, context)?.let {
            playCountView.setTextColor(it)
        }
        playCountView.setTuxFont(72)
    }
}
