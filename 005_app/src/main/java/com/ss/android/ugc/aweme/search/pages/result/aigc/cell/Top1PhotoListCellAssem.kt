/*
 * Shows a search result's photo list as a grid of image cells inside a PowerListView.
 * onViewCreated finds the list, registers NimbleImageItemCell and stores the view in recyclerView;
 * onBind then sets margins, a GridLayoutManager and spacing from the item's photoConfig, computes
 * one cell size and submits up to columns × rows NimbleImageItem entries. onBind does nothing
 * until onViewCreated has set recyclerView, and it keeps the last spacing decoration in
 * itemDecoration so the next bind can swap it out. onCreate registers a Top1AIGCContainerAbility
 * as INimbleContainerAbility in this assem's scope, and onRelease unregisters it. A negative
 * FeatureFlags52.abilityLookupMode makes abilities come from lazy holders; any other value makes
 * them come from an AbilityLocator lookup that is cached in a field.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.cell

import app.ui.AssemBindable
import app.ui.AbilityLocator
import app.ui.AwemeItem2
import app.ui.BindableItem
import app.ui.BufferMode
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExtraColumnSpanSizeLookup
import app.ui.FeatureFlags52
import app.ui.ItemCellType
import app.ui.LandingPageAbilityInit
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.NimbleImageItem
import app.ui.OnItemClick
import app.ui.OnItemShow
import app.ui.PovCardAbilityInit
import app.ui.PowerListView
import app.ui.SpacingDecoration
import app.ui.Top1PhotoListItem
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ies.powerlist.ListState
import com.ss.android.ugc.aweme.nimblecard.components.image.ui.NimbleImageItemCell
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.search.pages.result.aigc.bridge.Top1AIGCContainerAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.IPovLandingPageFragmentAbility

import kotlin.Pair

class Top1PhotoListCellAssem : ReusedUISlotAssem<Top1PhotoListCellAssem>(), AssemBindable<Top1PhotoListItem> {
    /**
     * Cache for the looked-up ability, used only when layoutMode is zero or positive;
     * resolvePovCardAbility fills it on the first successful lookup.
     */
    var povCardAbility: ISearchPovCardAbility? = null
    var landingPageAbility: IPovLandingPageFragmentAbility? = null
    var currentPhoto: Top1PhotoListItem? = null
    /**
     * Set in onViewCreated; while it is null, onBind records the item and does nothing else.
     */
    var recyclerView: PowerListView? = null
    /**
     * Holds the decoration added by the last bind so the next bind can remove it first; without
     * that, gaps would pile up on each rebind.
     */
    var itemDecoration: SpacingDecoration? = null

    /**
     * Read once at construction; both holders below and resolvePovCardAbility branch on whether it
     * is negative.
     */
    val layoutMode: Int = FeatureFlags52.abilityLookupMode

    /**
     * Exists only in negative mode, which is why resolvePovCardAbility can use !! on it in that
     * branch.
     */
    val povCardAbilityHolder: LazyValue<ISearchPovCardAbility>? =
        if (layoutMode < 0) {
            LazyFactory.lazy(PovCardAbilityInit(this))
        } else {
            null
        }

    /**
     * Like the holder above, this is built only when layoutMode is negative and is null otherwise.
     */
    val landingPageAbilityHolder: LazyValue<IPovLandingPageFragmentAbility>? =
        if (layoutMode < 0) {
            LazyFactory.lazy(LandingPageAbilityInit(this))
        } else {
            null
        }

    /**
     * Negative mode takes the lazy holder's value; otherwise it returns the cached field, or looks
     * the ability up in this assem's scope and caches it. A null lookup result is stored as null,
     * so the next call looks it up again.
     */
    fun resolvePovCardAbility(): ISearchPovCardAbility? {
        if (layoutMode < 0) {
            return povCardAbilityHolder!!.getValue()
        }
        var value = this.povCardAbility
        if (value == null) {
            value = AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchPovCardAbility::class.java, null)
            this.povCardAbility = value
        }
        return value
    }

    override fun onRelease() {
        // Matches the registration made in onCreate for the same scope and type.
        AbilityLocator.unregister(AbilityLocator.scopeOf(this), INimbleContainerAbility::class.java, null)
    }

    override fun onUnbindView() {}

    override fun onItemDetached(item: Top1PhotoListItem) {}

    override fun shouldBind(item: Top1PhotoListItem): Boolean {
        return true
    }

    /**
     * Payloads are ignored; every partial update does a full onBind.
     */
    override fun onBindWithPayloads(item: BindableItem, payloads: List<*>) {
        onBind(item as Top1PhotoListItem)
    }

    override fun getLayoutId(): Int {
        return 2114125836
    }

    override fun onBind(top1PhotoListItem: Top1PhotoListItem) {
        this.currentPhoto = top1PhotoListItem
        val currentRecyclerView = this.recyclerView
        if (currentRecyclerView != null) {
            val artistPhotoCard = top1PhotoListItem.photoConfig
            val sideMarginDpRaw = artistPhotoCard.sideMarginDp
            var sideMarginDp = sideMarginDpRaw
            // A negative side margin is treated as 0 dp; the same clamp is repeated below for the
            // width math.
            if (sideMarginDp < 0) {
                sideMarginDp = 0
            }
            val layoutParams = currentRecyclerView.layoutParams
            if (layoutParams == null) {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
            }
            // Throws if the list's layout params are not margin params, because marginStart and
            // marginEnd need them.
            val marginParams = layoutParams as ViewGroup.MarginLayoutParams
            marginParams.marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(sideMarginDp))
            marginParams.marginEnd = DimenUtils.roundToInt(DpConverter.dpToPx(sideMarginDp))
            ViewUtils.setLayoutParams(currentRecyclerView, marginParams)
            val galleryColumnsRaw = artistPhotoCard.columns
            var galleryColumns = galleryColumnsRaw
            if (galleryColumns < 1) {
                galleryColumns = 1
            }
            val galleryRowsRaw = artistPhotoCard.rows
            var galleryRows = galleryRowsRaw
            if (galleryRows < 1) {
                galleryRows = 1
            }
            val extraColumnsRaw = artistPhotoCard.extraColumns
            var extraColumns = extraColumnsRaw
            if (extraColumns < 0) {
                extraColumns = 0
            }
            // Example: columns 3 and extraColumns 1 give spanCount 4, and
            // ExtraColumnSpanSizeLookup is installed only because extraColumns is above 0.
            val spanCount = galleryColumns + extraColumns
            val layoutManager = GridLayoutManager(currentRecyclerView.context, spanCount)
            if (extraColumns > 0) {
                layoutManager.setSpanSizeLookup(ExtraColumnSpanSizeLookup(galleryColumns, extraColumns))
            }
            currentRecyclerView.layoutManager = layoutManager
            // The old decoration is removed before a new one is added, so only one spacing
            // decoration is ever attached by this assem.
            val existingItemDecoration = this.itemDecoration
            if (existingItemDecoration != null) {
                currentRecyclerView.removeItemDecoration(existingItemDecoration)
            }
            val spacing = DimenUtils.roundToInt(DpConverter.dpToPx(artistPhotoCard.gapDp))
            val newItemDecoration = SpacingDecoration(spacing)
            currentRecyclerView.addItemDecoration(newItemDecoration)
            this.itemDecoration = newItemDecoration
            // Caps how many cells are shown, e.g. 3 columns × 2 rows = 6; extra columns don't
            // raise the cap.
            val maxItems = galleryColumns * galleryRows

            // Cell width: screen width minus side margins and gaps, shared by all columns.
            val sizeConfig = top1PhotoListItem.photoConfig
            val sizeSideMarginRaw = sizeConfig.sideMarginDp
            val sizeSideMarginDp = if (sizeSideMarginRaw < 0) 0 else sizeSideMarginRaw
            // Example: a 1080 px wide screen with a 16 dp margin at 3 px per dp loses 96 px,
            // leaving 984 px; a negative result becomes 0.
            var availableWidth = currentRecyclerView.resources.displayMetrics.widthPixels -
                DimenUtils.roundToInt(DpConverter.dpToPx(sizeSideMarginDp * 2))
            if (availableWidth < 0) {
                availableWidth = 0
            }
            val sizeColumnsRaw = sizeConfig.columns
            val sizeColumns = if (sizeColumnsRaw < 1) 1 else sizeColumnsRaw
            val sizeExtraColumns = sizeConfig.extraColumns
            var totalColumns = sizeColumns + (if (sizeExtraColumns < 0) 0 else sizeExtraColumns)
            if (totalColumns < 1) {
                totalColumns = 1
            }
            // There is one gap between each pair of columns, e.g. 4 columns with a 4 dp (12 px)
            // gap: (984 − 3×12) / 4 = 237 px per cell.
            val gapCount = totalColumns - 1
            var cellSize = (availableWidth - (if (gapCount < 0) 0 else gapCount) *
                DimenUtils.roundToInt(DpConverter.dpToPx(sizeConfig.gapDp))) / totalColumns
            if (cellSize < 0) {
                cellSize = 0
            }

            val gridSize1: Pair<Int, Int>
            // Zero or one image uses a sized single cell; more images use square cells of
            // cellSize.
            if (top1PhotoListItem.imageList.size <= 1) {
                // A single image keeps its aspect ratio (clamped to the allowed range), scaled to the target height.
                val fixedHeightDp = sizeConfig.singleImageHeightDp
                // The height is the configured single-image height when it is set; otherwise it is
                // cellSize.
                val targetHeight = if (fixedHeightDp != null) {
                    DimenUtils.roundToInt(DpConverter.dpToPx(fixedHeightDp))
                } else {
                    cellSize
                }
                val firstImage = ListUtils.firstOrNull(top1PhotoListItem.imageList) as AwemeItem2?
                val imageSize = firstImage?.imageSize
                // If the image size is missing, it falls back to cellSize wide by targetHeight
                // tall.
                val imageWidth = imageSize?.width ?: cellSize
                val imageHeight = imageSize?.height ?: targetHeight
                val minAspectRatio = sizeConfig.minAspectRatio
                val maxAspectRatio = 1.7777778f
                val clampedSize: Pair<Int, Int>
                if (imageWidth > 0 && imageHeight > 0) {
                    val widthF = imageWidth.toFloat()
                    val heightF = imageHeight.toFloat()
                    val aspectRatio = widthF / heightF
                    // An image narrower than the minimum ratio keeps its width and loses height,
                    // e.g. 600×1200 (0.5) with minimum 0.75 becomes 600×800.
                    if (minAspectRatio != null && aspectRatio < minAspectRatio) {
                        clampedSize = Pair(imageWidth, (widthF / minAspectRatio).toInt())
                    } else if (aspectRatio > maxAspectRatio) {
                        clampedSize = Pair((heightF * maxAspectRatio).toInt(), imageHeight)
                    } else {
                        clampedSize = Pair(imageWidth, imageHeight)
                    }
                } else {
                    // A zero or negative dimension skips the ratio checks; negatives are clamped
                    // to 0.
                    clampedSize = Pair(if (imageWidth < 0) 0 else imageWidth, if (imageHeight < 0) 0 else imageHeight)
                }
                val clampedHeight = clampedSize.second
                // The divisor is at least 1, so a zero height can't divide by zero.
                val scale = targetHeight.toFloat() / (if (clampedHeight >= 1) clampedHeight else 1)
                val scaledWidth = (clampedSize.first.toFloat() * scale).toInt()
                // Width scales with height but is capped at cellSize, e.g. 600×800 scaled to 237
                // px tall gives 177×237.
                gridSize1 = Pair(if (scaledWidth <= cellSize) scaledWidth else cellSize, targetHeight)
            } else {
                gridSize1 = Pair(cellSize, cellSize)
            }

            val imageList = top1PhotoListItem.imageList
            val gridListState = currentRecyclerView.state
            // Without a list state nothing is submitted, and the grid keeps its previous contents.
            if (gridListState != null) {
                val cells = ArrayList<NimbleImageItem>()
                imageList.forEachIndexed { index, gridImageItem ->
                    if (index < maxItems) {
                        // Only the last visible cell gets a count of hidden images, e.g. 9 images
                        // with maxItems 6 gives index 5 a moreCount of 3.
                        val moreCount = if (index == maxItems - 1 && top1PhotoListItem.imageList.size > maxItems) {
                            top1PhotoListItem.imageList.size - maxItems
                        } else {
                            null
                        }
                        cells.add(NimbleImageItem(
                            index,
                            artistPhotoCard.imageRadius,
                            gridImageItem.id,
                            gridImageItem.imageSize,
                            gridSize1,
                            moreCount,
                            OnItemShow(top1PhotoListItem, this),
                            OnItemClick(top1PhotoListItem, this),
                            ItemCellType.BY_ITEM_TYPE,
                            true,
                            null))
                    }
                }
                // Replaces the whole list with the new cells, so leftovers from a previous item
                // are dropped.
                gridListState.submitList(cells, null)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registered under this assem's scope, the same key that onRelease unregisters.
        AbilityLocator.register(
            AbilityLocator.scopeOf(this),
            Top1AIGCContainerAbility(this),
            INimbleContainerAbility::class.java,
            null,
            null
        )
    }

    override fun onViewCreated(view: View) {
        val currentRecyclerView: PowerListView? = view.findViewById(2114060484)
        if (currentRecyclerView != null) {
            val gridRecyclerView = currentRecyclerView
            // Without an item animator, resubmitted cells change without RecyclerView change
            // animations.
            gridRecyclerView.itemAnimator = null
            // Puts this assem's ability scope on the list view under a fixed tag key.
            gridRecyclerView.setTag(2131387439, AbilityLocator.scopeOf(this))
            gridRecyclerView.registerCells(arrayOf<Class<*>>(NimbleImageItemCell::class.java))
            val gridListState = gridRecyclerView.state
            // Switches the list state's buffer mode to BUFFER when a state exists.
            if (gridListState != null) {
                (gridListState as ListState).bufferMode = BufferMode.BUFFER
            }
        }
        // Assigned even when the view lookup fails, which leaves onBind with nothing to do.
        this.recyclerView = currentRecyclerView
    }

    override fun unBind() {}
}
