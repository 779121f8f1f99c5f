/*
 * Applies each music gift load result to the detail view model. Success stores the list and drives
 * selection, Loading clears the list, Error sets a message, and Empty shows the empty view only
 * when nothing has been loaded. On a refresh, a gift the user had pending is patched into the new
 * list so it stays present. After a success the reducer resets the loading and error fields, picks
 * a category, restores or sets the selection, then shows the category from cache or launches a
 * fetch. It may also auto-select the gift named by a tray or guide banner, at most once per view
 * model. Every branch calls notifyStateChanged.
 */
package app.ui

import androidx.lifecycle.viewModelScope

import com.bytedance.android.livesdk.comp.impl.musicgift.ui.detail.MusicGiftDetailViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * State reducer for music gift data flow.
 */
class MusicGiftStateReducer(
    val isRefresh: Boolean,
    val viewModel: MusicGiftDetailViewModel,
    val firstCategoryId: Long,
    val initialSelectedGiftId: Long,
    val shouldShowSpecificGift: Boolean
) : FlowCollector<MusicGiftResult<MusicGiftList>> {
    
    override suspend fun emit(value: MusicGiftResult<MusicGiftList>) {
        when (value) {
            is MusicGiftResult.Success -> {
                var musicGiftList = value.data
                if (isRefresh) {
                    val state = viewModel.getPendingSelection()
                    val actualPendingGiftId = state.target.giftId
                    if (actualPendingGiftId > 0) {
                        val serverGift = musicGiftList.categories
                            .asSequence()
                            .flatMap { it.gifts.asSequence() }
                            .find { it.giftId == actualPendingGiftId }
                        
                        // The server copy wins when it has a non-blank music url or when there is
                        // no local music info; otherwise the server copy takes the local
                        // musicInfo. With no server copy, the local gift is used as is.
                        val localGift = state.localGift()
                        val patchedGift = when {
                            serverGift != null -> {
                                if (serverGift.musicInfo?.url?.isNotBlank() == true || localGift == null || localGift.musicInfo == null) {
                                    serverGift
                                } else {
                                    serverGift.copy(musicInfo = localGift.musicInfo)
                                }
                            }
                            localGift != null -> localGift
                            else -> null
                        }
                        
                        if (patchedGift != null) {
                            // The gift goes into the category that already contains it, else into
                            // the first category. With no categories at all, a single category
                            // with id -1 is built holding only this gift.
                            val targetCategory = musicGiftList.categories.find { category ->
                                category.gifts.any { it.giftId == actualPendingGiftId }
                            } ?: CollectionUtils.firstOrNull(musicGiftList.categories)
                            
                            val newCategories = if (targetCategory == null) {
                                val consolidatedCategory = MusicGiftCategory(
                                    -1L,
                                    "Music Gifts",
                                    null,
                                    "",
                                    false,
                                    false,
                                    listOf(patchedGift)
                                )
                                listOf(consolidatedCategory)
                            } else {
                                musicGiftList.categories.map { category ->
                                    if (category.id == targetCategory.id) {
                                        // Placing the patched gift first and filtering its id out
                                        // of the rest keeps exactly one copy, so gifts A, P, B
                                        // with P pending become P', A, B.
                                        val newGifts = buildList {
                                            add(patchedGift)
                                            addAll(category.gifts.filterNot { it.giftId == actualPendingGiftId })
                                        }
                                        category.copy(gifts = newGifts)
                                    } else {
                                        category
                                    }
                                }
                            }
                            musicGiftList = MusicGiftList(musicGiftList.defaultCategoryId, newCategories)
                        }
                    }
                }
                
                viewModel.hasLoaded = true
                viewModel.giftList = musicGiftList
                viewModel.categoryStateMap.clear()
                
                // A default category id of 0 or less falls back to the constructor's
                // firstCategoryId.
                viewModel.selectedCategoryId = when {
                    musicGiftList.defaultCategoryId > 0 -> musicGiftList.defaultCategoryId
                    else -> firstCategoryId
                }
                
                viewModel.showEmpty = false
                viewModel.isLoading = false
                viewModel.errorMessage = null
                viewModel.isLoadingMore = false
                viewModel.loadMoreError = null
                
                // Zero or negative ids collapse to 0, which the later checks treat as no start
                // gift.
                val startGiftId = initialSelectedGiftId.takeIf { it > 0 } ?: 0L
                val shouldSelectFirst = shouldShowSpecificGift
                
                // pendingRestore is read and cleared at once, so a restore applies to only one
                // success. Loading and Error also clear it.
                val autoAdvanceEnabled = viewModel.pendingRestore
                viewModel.pendingRestore = false
                
                viewModel.updateSelection(startGiftId, restore = autoAdvanceEnabled, restorePlayback = autoAdvanceEnabled)
                viewModel.notifyStateChanged()
                if (autoAdvanceEnabled) {
                    viewModel.restoreSelection(false, false, false)
                }
                
                // This branch runs only with no restore, a request to show a specific gift, and no
                // start gift. The selected category is then shown from cache when isCategoryCached
                // allows it, and otherwise fetched. Every other case shows the category directly.
                if (!autoAdvanceEnabled && shouldSelectFirst && startGiftId <= 0) {
                    val categoryId = viewModel.selectedCategoryId
                    val selectedGiftId = viewModel.selectedGiftId
                    if (MusicGiftDetailViewModel.isCategoryCached(viewModel.categoryGiftCache, categoryId, selectedGiftId)) {
                        viewModel.showSelectedCategory()
                    } else {
                        // Replace any running category load with a fresh one
                        viewModel.categoryJob?.cancel(null)
                        // Storing the job in categoryJob lets the next load cancel this one.
                        viewModel.categoryJob = viewModel.viewModelScope.launch {
                            viewModel.fetchCategoryGifts(categoryId, selectedGiftId)
                        }
                    }
                } else {
                    viewModel.showSelectedCategory()
                }
                
                // Auto-selection happens only for tray or guide banners whose gift id equals the
                // current selection, and only when that gift has a non-blank music url. Setting
                // autoSelected stops it from happening again.
                if (!viewModel.autoSelected) {
                    val uiLayerInfo = viewModel.source
                    val bannerKind = uiLayerInfo.bannerKind
                    
                    if ((bannerKind == GiftBannerKind.GIFT_TRAY || bannerKind == GiftBannerKind.MUSIC_GUIDE) &&
                        uiLayerInfo.giftId > 0 && viewModel.selectedGiftId == uiLayerInfo.giftId) {
                        
                        val giftItem = viewModel.getSelectedGift()
                        if (!giftItem?.musicInfo?.url.isNullOrBlank()) {
                            viewModel.autoSelected = true
                            viewModel.selectItem(ItemSelectReason.AUTO_ITEM_SELECT)
                        }
                    }
                }
            }
            MusicGiftResult.Loading -> {
                viewModel.pendingRestore = false
                // Unlike Error, Loading drops the current list, so a later Empty result will show
                // the empty view.
                viewModel.giftList = null
                viewModel.showEmpty = false
                viewModel.isLoading = true
                viewModel.errorMessage = null
                viewModel.isLoadingMore = false
                viewModel.loadMoreError = null
                viewModel.notifyStateChanged()
            }
            is MusicGiftResult.Error -> {
                viewModel.pendingRestore = false
                viewModel.showEmpty = false
                viewModel.isLoading = false
                val errorMessage = value.message
                viewModel.errorMessage = if (errorMessage.isNullOrBlank()) {
                    "Unable to load music gifts. Please try again."
                } else {
                    errorMessage
                }
                viewModel.isLoadingMore = false
                viewModel.loadMoreError = null
                viewModel.notifyStateChanged()
            }
            MusicGiftResult.Empty -> {
                // The empty view is shown only when no list has been stored. Empty leaves
                // isLoadingMore, loadMoreError and pendingRestore untouched.
                viewModel.showEmpty = viewModel.giftList == null
                viewModel.isLoading = false
                viewModel.errorMessage = null
                viewModel.notifyStateChanged()
            }
        }
    }
}
