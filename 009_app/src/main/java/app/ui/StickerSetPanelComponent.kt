/*
 * Drives a sticker set detail panel. onCreate registers the loading, error and content cells and
 * shows a loading item. It then loads the set on the IO dispatcher, and loads it again on each
 * emission of the added-sets flow. Loading uses the repository's added sets and cached stickers
 * first, and falls back to the network API. Both paths store their result in contentItem and share
 * one lazily created repository.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.sticker.api.repo.IMStickerRepository
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.StickerSetInfoContentCell
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.StickerSetInfoErrorCell
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.StickerSetInfoLoadingCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class StickerPanelSetComp(val stickerSetId: String, val stickerSetName: String, val enterFrom: String) : BaseFeedPanel() {
    /**
     * Holds the latest loaded item, or null when loading found nothing; both the IO load and the
     * flow collector write it.
     */
    var contentItem: StickerSetContentItem? = null

    /**
     * Volatile, so a repository published inside the lock is visible to threads taking the
     * unlocked fast path.
     */
    @Volatile
    var cachedRepository: IMStickerRepository? = null

    // 双重检查加锁，首次访问时创建仓库实例
    public val imStickerRepository: IMStickerRepository
        get() {
            val repository = cachedRepository
            if (repository == null) {
                synchronized(this) {
                    val current = cachedRepository
                    if (current == null) {
                        val created = StickerServiceLocator.provideRepository() as IMStickerRepository
                        cachedRepository = created
                        return created
                    }
                    return current
                }
            }
            return repository
        }

    override fun onCreate() {
        registerCells(
            StickerSetInfoLoadingCell::class.java,
            StickerSetInfoErrorCell::class.java,
            StickerSetInfoContentCell::class.java
        )
        // The list starts with just a loading item built from the set id and name.
        listController.submitList(listOf(StickerSetLoadingItem(this.stickerSetId, this.stickerSetName)), null)
        lifecycleScope.launch(Dispatchers.IO) {
            contentItem = loadStickerSet()
        }
        // Only numeric set ids observe added-sets changes; for other ids, loadStickerSet returns
        // null anyway.
        val setIdLong = this.stickerSetId.toLongOrNull()
        if (setIdLong != null) {
            val addedStickerSetsFlow = imStickerRepository.getAddedStickerSetsFlow()
            if (addedStickerSetsFlow != null) {
                lifecycleScope.launch {
                    addedStickerSetsFlow.collect {
                        contentItem = loadStickerSet()
                    }
                }
            }
        }
    }

    /**
     * Returns null for a non-numeric id. If the set is added and has cached stickers, it builds
     * the item from them; otherwise it returns the network result.
     */
    suspend fun loadStickerSet(): StickerSetContentItem? {

        val setIdLong = this.stickerSetId.toLongOrNull()
        if (setIdLong == null) {
            return null
        }


        val addedSets = imStickerRepository.getAddedStickerSetsFlow()?.value?.data
        // Matches by numeric id; for example, stickerSetId "42" finds the added set whose setId is
        // 42.
        val addedSet = addedSets?.firstOrNull { it.setId == setIdLong }


        if (addedSet != null) {
            val stickers = imStickerRepository.getSetStickersFlow(setIdLong)?.value?.data
            // An added set with no cached stickers falls through to the network path; at most five
            // stickers are kept.
            if (!stickers.isNullOrEmpty()) {

                return StickerSetContentItem(
                    this.stickerSetId,
                    addedSet,
                    stickers.take(5),
                    StickerSetStatus.ADDED.status,
                    enterFrom
                )
            }
        }


        return fetchStickerSetFromNetwork(setIdLong)
    }

    suspend fun fetchStickerSetFromNetwork(setId: Long): StickerSetContentItem? {

        // The id is sent as a one-element bracketed list string; for example, 42 becomes "[42]".
        val stickerSetList = StickerApiProvider.getApi().getStickerSetDetailList(
            "[$setId]",
            null
        )
        val targetSet = stickerSetList.stickerSetList?.firstOrNull {
            it.info?.setId == setId
        }


        // A missing set, an empty sticker list or missing info each yield null.
        val stickers = targetSet?.stickers ?: return null
        if (stickers.isEmpty()) {
            return null
        }
        val setInfo = targetSet.info ?: return null


        val addedSets = imStickerRepository.getAddedStickerSetsFlow()?.value?.data
        // The local added list takes priority over the server status, which falls back to IN_STORE
        // when null.
        val followStatus = if (addedSets?.any { it.setId == setId } == true) {
            StickerSetStatus.ADDED.status
        } else {
            setInfo.setStatus ?: StickerSetStatus.IN_STORE.status
        }

        return StickerSetContentItem(
            this.stickerSetId,
            setInfo,
            stickers.take(5),
            followStatus,
            enterFrom
        )
    }
}
