/*
 * Shows a story highlight collection's cover images in a feed cell slot and opens the collection
 * when the cell is tapped. The cover view is either built in code or taken from the inflated
 * layout, depending on layoutFlag. Two writers share the cover view's uiState, so the most recent
 * write is what shows. onBind sets it from the bound item's collection. A flow started in
 * onViewCreated replaces it each time the highlights data manager emits.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.left

import common.AbilityHost
import common.AbilityLocator
import common.ClickHelper
import common.CoverLayoutFlag
import common.CoverUiState
import app.ui.FeedParam
import common.FragmentLookup
import common.HighlightCoverData
import common.LayoutPreloader
import common.LazyFactory
import common.LazyHolder
import common.LazyHolderFactory
import common.LazyValue

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionCellAbility
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class StoryHighlightsCoverComponent : BaseCellSlotComponent<VideoItemParams>() {
    @JvmField
    val layoutFlag: Int = CoverLayoutFlag.value

    @JvmField
    val abilityHost: LazyHolder<AbilityHost?> = LazyHolderFactory.create {
        AbilityLocator.findHost(this)
    }

    /**
     * Built only when layoutFlag is negative. Otherwise it is null and coverView reads the
     * inflated layout instead.
     */
    @JvmField
    val optionalCover: LazyValue<StoryHighlightsCoverView?>? = if (layoutFlag < 0) {
        LazyFactory.create {
            StoryHighlightsCoverView(contentView.context)
        }
    } else {
        null
    }

    // 封面图片 view
    @JvmField
    val coverView: LazyValue<StoryHighlightsCoverView?> = LazyFactory.create {
        if (layoutFlag < 0) {
            optionalCover?.value
        } else {
            contentView.findViewById(R.id.stv_highlights_cover)
        }
    }

    @JvmField
    var feedParam: FeedParam? = null

    /**
     * Ignores the item and depends only on the slot's config.
     */
    override fun isEnabled(item: VideoItemParams): Boolean = slotConfig.enabled

    override fun loadLayout() {
        // 布局加载完成后回到默认流程
        LayoutPreloader.load(this, "story_layout_highlights_cover", true) {
            super.loadLayout()
        }
    }

    override fun onSlotAttach() {}

    override fun onSlotDetach() {}

    override fun getLayoutResId(): Int = R.layout.story_layout_highlights_cover

    override fun onBind(item: VideoItemParams) {
        // A null anywhere in this chain gives null. orEmpty then turns that into an empty cover
        // list, so the cover is still updated rather than left unchanged.
        val coverList: List<String>? = collectionAbility.value
            ?.currentAweme()
            ?.storyHighlightInfo
            ?.containerCollectionInfo
            ?.collectionCoverUrl
            ?.urlList
        coverView.value?.uiState?.value = CoverUiState(
            HighlightCoverData(coverList.orEmpty())
        )

        // The listener is set on the whole item view and reads the ability at click time, so a
        // missing ability makes the tap do nothing.
        ClickHelper.setOnClick(View.OnClickListener {
            collectionAbility.value?.openCollection(item)
        }, getItemView())
    }

    @JvmField
    val collectionAbility: LazyHolder<StoryCollectionCellAbility?> = LazyHolderFactory.create {
        AbilityLocator.findAbility(AbilityLocator.findHost(this), StoryCollectionCellAbility::class.java, null)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // A missing fragment, view lifecycle owner or manager means no collection is started. The
        // coroutine runs in the view lifecycle scope, so it stops when that scope is cancelled. A
        // null collection clears the cover to an empty list.
        FragmentLookup.findFragment(this)?.let { fragment ->
            fragment.viewLifecycleOwner?.let { owner ->
                pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.let { manager ->
                    owner.lifecycleScope.launch {
                        // 合集变化时刷新封面
                        manager.highlightsFlow.collect { collection ->
                            coverView.value?.uiState?.value = CoverUiState(
                                HighlightCoverData(collection?.collectionCoverUrl?.urlList.orEmpty())
                            )
                        }
                    }
                }
            }
        }
    }
}
