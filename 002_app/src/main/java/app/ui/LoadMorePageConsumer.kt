/*
 * Handles one profile-viewer page response and resumes the suspended paging call with its result.
 * Viewers become list items, either as one list or as a primary section and a secondary section
 * whose header is added only once. A pending header goes in front of the first authorized page
 * that has viewers. The consumer then updates the view model's section type, auth flags and load
 * state. An empty page whose cursor moves calls loadMorePage again with the same continuation, up
 * to five empty pages in a row or until deadlineMillis.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.profile.business.ci.viewer.api.ProfileViewerResponse
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LoadMorePageConsumer<T>(
    val viewModel: ProfileViewerViewModel,
    val cursor: String,
    val section: Int?,
    val emptyRun: Int,
    val continuation: Continuation<PagingResult<String>>,
    val deadlineMillis: Long
) : Consumer2<ProfileViewerResponse> {

    override fun accept(response: ProfileViewerResponse) {
        TraceLogger.begin("ProfileViewerViewModel@f1c5.loadMorePage\$1")
        // Every raw viewer, in every section, is stamped with the response log id before any item
        // is built.
        val rawViewers = ProfileViewerUtils.getAllViewers(response)
        for (info in rawViewers) {
            info.user.setRequestId(response.extra.logid)
        }
        val built = ArrayList<Any>()
        var items: List<Any>
        if (this.viewModel.isSectioned) {
            val primaryViewers = ProfileViewerUtils.getPrimaryViewers(response)
            val primaryItems = ArrayList<Any>()
            for (info in primaryViewers) {
                // Primary viewers are built with section code 2, secondary ones with 1 and
                // unsectioned ones with 0; a null result drops that viewer.
                val item = this.viewModel.buildViewerItem(info, 2)
                if (item != null) {
                    primaryItems.add(item)
                }
            }
            built.addAll(primaryItems)
            val secondaryViewers = ProfileViewerUtils.getSecondaryViewers(response)
            val secondaryItems = ArrayList<Any>()
            for (info in secondaryViewers) {
                val item = this.viewModel.buildViewerItem(info, 1)
                if (item != null) {
                    secondaryItems.add(item)
                }
            }
            if (!secondaryItems.isEmpty()) {
                // The secondary section gets its header only once
                if (this.viewModel.showSecondaryHeader && !this.viewModel.secondaryHeaderAdded) {
                    built.add(SectionHeader(1))
                    this.viewModel.secondaryHeaderAdded = true
                }
                built.addAll(secondaryItems)
            }
            items = built
        } else {
            val currentSection = ProfileViewerUtils.getCurrentSection(response)
            // The current section's list is used when one exists; otherwise the response's
            // top-level list is used.
            val viewerList = currentSection?.viewerList ?: response.viewerList
            for (info in viewerList) {
                val item = this.viewModel.buildViewerItem(info, 0)
                if (item != null) {
                    built.add(item)
                }
            }
            items = built
        }
        val typeSection = ProfileViewerUtils.getCurrentSection(response)
        // The section type falls back to 0 when there is no current section or the validator
        // rejects its type.
        val sectionType = if (typeSection != null && SectionTypeValidator.isValid(typeSection.sectionType)) {
            typeSection.sectionType
        } else {
            0
        }
        this.viewModel.currentSectionType = sectionType
        val pair = this.viewModel.pendingHeaderRange
        // The scan looks for a ProfileViewerItem, not just any element, so a page holding only
        // other item types leaves the header pending.
        if (pair != null && response.isAuthorized && !built.isEmpty()) {
            var hasViewerItem = false
            val iterator = built.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() is ProfileViewerItem) {
                    hasViewerItem = true
                    break
                }
            }
            // The pending header is placed in front of the first page that has viewers
            if (hasViewerItem) {
                this.viewModel.pendingHeaderRange = null
                // The range is cleared before the header is prepended, so the header appears only
                // once across pages.
                items = Collections.singletonList(this.viewModel.createHeaderItem(pair.first, pair.second)) + items
            }
        }
        this.viewModel.onPageLoaded(response, items.isEmpty())
        val cursorSection = ProfileViewerUtils.getCurrentSection(response)
        val nextCursor = if (cursorSection != null) cursorSection.nextCursor else null
        // The cursor and hasMore come from the current section when one exists, and otherwise from
        // the response itself.
        val newCursor = nextCursor ?: response.nextCursor
        val moreSection = ProfileViewerUtils.getCurrentSection(response)
        val more = if (moreSection != null) moreSection.hasMore else response.hasMore
        Logger4.info("PVViewModel", "load more cursor=${cursor} section=${section} raw=${rawViewers.size} items=${items.size} hasMore=$more nextCursor=${newCursor} emptyRun=${emptyRun}")
        val itemListener = this.viewModel.itemListener()
        if (itemListener != null) {
            // Only ProfileViewerItem entries reach the listener, so headers are never passed on as
            // users.
            itemListener.onItems(ListMapper.map(items.filterIsInstance<ProfileViewerItem>()) { it.viewer.user })
        }
        // Authorization is checked first, so an unauthorized page ends paging even when more pages
        // exist, and its items are not delivered.
        if (!response.isAuthorized) {
            this.viewModel.authorized = false
            this.viewModel.listAuthorized = false
            this.viewModel.loadState().postValue(ViewerUnreadState(response.unreadCount, 1))
            this.continuation.resume(PagingResult.end())
        } else if (!more) {
            this.viewModel.authorized = true
            this.viewModel.listAuthorized = true
            this.viewModel.loadState().postValue(ViewerLoadedState(false, response.unreadCount, 3))
            // The last page still delivers its items, unlike the bare end() results used in the
            // other branches.
            this.continuation.resume(PagingEnd(items))
        } else if (items.isEmpty()) {
            this.viewModel.authorized = true
            this.viewModel.listAuthorized = true
            // Example: a first call with emptyRun 0 recurses with 1, 2, 3 and 4 on successive
            // empty pages, and the fifth empty page gives 5 and ends paging.
            val nextEmptyRun = emptyRun + 1
            // Empty page: keep paging while the cursor advances and the retry budget lasts
            if (newCursor == this.cursor || newCursor.length == 0) {
                Logger4.warn("PVViewModel", "load more cursor did not advance, end paging")
                this.viewModel.loadState().postValue(ViewerLoadedState(false, response.unreadCount, 3))
                this.continuation.resume(PagingResult.end())
            } else if (nextEmptyRun >= 5 || SystemClock.elapsedRealtime() >= deadlineMillis) {
                Logger4.info("PVViewModel", "load more empty-page budget exhausted (${nextEmptyRun} pages), end paging")
                this.viewModel.loadState().postValue(ViewerLoadedState(false, response.unreadCount, 3))
                this.continuation.resume(PagingResult.end())
            } else {
                // The same continuation and deadline are passed on, so the original caller resumes
                // once, with whichever later page finishes.
                this.viewModel.loadMorePage(nextEmptyRun, deadlineMillis, newCursor, this.continuation)
            }
        } else {
            this.viewModel.authorized = true
            this.viewModel.listAuthorized = true
            this.viewModel.loadState().postValue(ViewerLoadedState(false, response.unreadCount, 3))
            this.continuation.resume(PagingResult.page(nextCursor = newCursor, items = items))
        }
        TraceLogger.end("ProfileViewerViewModel@f1c5.loadMorePage\$1")
    }
}
