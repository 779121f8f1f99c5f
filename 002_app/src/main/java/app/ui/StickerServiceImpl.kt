/*
 * Implements StickerStoreService by forwarding most members to NoOpStickerService and handling
 * five itself. Refreshing favourites, adding a favourite, refreshing added sticker sets and
 * checking whether a set is added go to a StickerRepository, and sendSticker goes to the sender
 * from StickerSenderHolder. The repository is built lazily on first use and then shared by all
 * later calls on this instance. Forwarded members return the no-op values, so
 * loadFavouriteStickers returns an empty list even after favourites have been added through the
 * repository.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

/**
 * Sticker service that uses the sticker repository for favourites and added sticker sets,
 * sends stickers through the sticker sender and delegates everything else to [noOpService].
 */
public class StickerServiceImpl : StickerStoreService {

    /**
     * Every forwarding member below goes through this reference, so the no-op results are what
     * callers see.
     */
    val noOpService = NoOpStickerService

    /**
     * Volatile, so the unlocked first read in getStickerRepository sees a repository that another
     * thread has fully published.
     */
    @Volatile
    private var stickerRepositoryCache: StickerRepository? = null

    /**
     * Double-checked lazy creation. The fast path returns the cached repository without locking.
     * On a miss the lock is taken and the field checked again, so two threads racing on the first
     * call create one repository, and both get it.
     */
    fun getStickerRepository(): StickerRepository {
        return stickerRepositoryCache ?: run {
            synchronized(this) {
                // If createRepository throws, nothing is cached, and the next call tries again.
                stickerRepositoryCache ?: AiMojiSyncFactory.createRepository().also {
                    stickerRepositoryCache = it
                }
            }
        }
    }

    override fun setStickerMode(enabled: Boolean) {
        noOpService.setStickerMode(enabled)
    }

    override fun isStickerEnabled(uid: String): Boolean {
        return noOpService.isStickerEnabled(uid)
    }

    override fun bindLifecycle(scope: LifecycleCoroutineScope) {
        noOpService.bindLifecycle(scope)
    }

    override fun getStickerType(type: Int?): StickerSpace {
        return noOpService.getStickerType(type)
    }

    override fun createStickerView(
        context: Context,
        searchParams: SearchParams3,
        clickListener: AwS386S0200000_21_I1,
        clickAction: AwS555S0100000_21_I1,
        callback: AwS524S0100000_21_I1
    ): View? {
        return noOpService.createStickerView(
            context,
            searchParams,
            clickListener,
            clickAction,
            callback
        )
    }

    override fun createStickerAdapter(): BaseStickerModel2 {
        return noOpService.createStickerAdapter()
    }

    override fun clearStickerSearch(keyword: String?) {
        noOpService.clearStickerSearch(keyword)
    }

    override fun onPanelOpened() {
        noOpService.onPanelOpened()
    }

    override fun isPanelShowing(): Boolean {
        return noOpService.isPanelShowing()
    }

    override fun showStickerPicker(
        activity: HostActivity,
        type: String,
        source: String,
        resultHandler: Bundle?,
        stickerType: Int?
    ) {
        noOpService.showStickerPicker(activity, type, source, resultHandler, stickerType)
    }

    override fun showRecommendedStickers(
        activity: Fragment,
        type: String,
        source: String,
        enterMethod: String,
        params: IMPersonalizedRecommendationParams,
        stickers: List<*>,
        callback: Function1<*, *>,
        rotated: Boolean,
        targetKey: String,
        unused: Long?
    ) {
        noOpService.showRecommendedStickers(
            activity,
            type,
            source,
            enterMethod,
            params,
            stickers,
            callback,
            rotated,
            targetKey,
            unused
        )
    }

    override fun showUserStickers(activity: Fragment, user: User) {
        noOpService.showUserStickers(activity, user)
    }

    override fun openStickerDetail(
        targetId: Int,
        context: Context,
        pickedId: String,
        callback: Function1<*, *>
    ) {
        noOpService.openStickerDetail(targetId, context, pickedId, callback)
    }

    /**
     * The one suspend member not forwarded to the no-op service. It calls the sender from
     * StickerSenderHolder and wraps onSuccess in a StickerCallbackListener.
     */
    override suspend fun sendSticker(
        conversationId: String,
        type: String,
        source: View,
        sticker: Long,
        category: String,
        imageType: Int,
        enterFrom: String,
        backupUrl: Int?,
        onSuccess: Function1<Int?, Unit>,
        negative: Boolean,
        opacity: Int,
        feather: Int?,
        panelType: String,
        method: SearchScope,
        source2: Boolean
    ) {
        // The argument order differs from this method's own. null is placed after the listener,
        // false after feather, and two nulls before source2, so those positions of the sender's
        // sendSticker always receive fixed values from here.
        StickerSenderHolder.getSender().sendSticker(
            conversationId,
            type,
            source,
            sticker,
            category,
            imageType,
            enterFrom,
            backupUrl,
            StickerCallbackListener(onSuccess),
            null,
            negative,
            opacity,
            feather,
            false,
            panelType,
            method,
            null,
            null,
            source2
        )
    }

    override fun sendStickerMessage(
        activity: HostActivity,
        sticker: Long,
        category: Int,
        content: String,
        type: String,
        source: String,
        panelType: String,
        backupUrl: Boolean,
        searchScope: String,
        extraParams: Map<String, String>?,
        segmentId: Int?,
        callback: Function0<Unit>
    ) {
        noOpService.sendStickerMessage(
            activity,
            sticker,
            category,
            content,
            type,
            source,
            panelType,
            backupUrl,
            searchScope,
            extraParams,
            segmentId,
            callback
        )
    }

    override suspend fun loadFavouriteStickers(
        sticker: Int,
        cursor: Long?,
        type: String,
        source: String,
        enterFrom: String
    ): List<StickerItem> {
        // Favourites are not read from the repository here, so the result is the no-op empty list.
        return noOpService.loadFavouriteStickers(sticker, cursor, type, source, enterFrom)
    }

    override fun refreshFavouriteStickers(type: String, source: Boolean, m: Boolean) {
        // The repository takes the arguments in a different order: the two booleans first, then
        // type.
        getStickerRepository().refreshFavouriteStickers(source, m, type)
    }

    override fun addFavouriteSticker(message: StickerItem) {
        // May construct the repository if this is the first repository call on the instance.
        getStickerRepository().addFavouriteSticker(message)
    }

    override fun clearCache() {
        noOpService.clearCache()
    }

    override fun resetStickers() {
        noOpService.resetStickers()
    }

    override suspend fun requestStickers(
        request: GetStickerRequest
    ): List<StickerItem>? {
        return noOpService.requestStickers(request)
    }

    override suspend fun fetchStickerSets(
        request: Int,
        cursor: Long?,
        type: String,
        source: String,
        enterFrom: String
    ): List<*> {
        return noOpService.fetchStickerSets(request, cursor, type, source, enterFrom)
    }

    override fun newStickerFragment(
        sticker: Int,
        type: String,
        source: String
    ): Fragment? {
        return noOpService.newStickerFragment(sticker, type, source)
    }

    override fun newStickerListFragment(
        sticker: Int,
        type: String,
        source: String
    ): Fragment? {
        return noOpService.newStickerListFragment(sticker, type, source)
    }

    override fun getMaxStickerCount(): Int {
        return noOpService.getMaxStickerCount()
    }

    override suspend fun hasStickerQuota(sticker: Int, quota: Long): Boolean {
        return noOpService.hasStickerQuota(sticker, quota)
    }

    override suspend fun addCustomSticker(
        source: Int,
        category: Long,
        @StickerVariant type: Int,
        url: StickerImage
    ) {
        noOpService.addCustomSticker(source, category, type, url)
    }

    override suspend fun updateStickerVisibility(
        category: Int,
        sticker: Long?,
        activity: Boolean
    ) {
        noOpService.updateStickerVisibility(category, sticker, activity)
    }

    override fun refreshStickerSets(type: String, source: Boolean) {
        // The second flag is always false from here.
        getStickerRepository().refreshAddedStickerSets(source, false, type)
    }

    override fun isStickerSetAdded(setId: Long): Boolean {
        // Reads the current snapshot without waiting. Before the repository has loaded data, or if
        // the flow, value or data is null, the chain yields null.
        val data = getStickerRepository().addedStickerSetsFlow?.value?.data
        // Sets with a null setId are dropped. For example, data with set ids 7, null and 9 gives
        // {7, 9}, so setId 9 returns true and 8 returns false.
        val ids = data?.mapNotNull { it.setId }?.toSet()
        // Comparing with true turns a null id set into false.
        return ids?.contains(setId) == true
    }

    override fun isStickerDownloaded(stickerId: String): Boolean {
        return noOpService.isStickerDownloaded(stickerId)
    }

    override fun reorderStickers(
        sticker: Int,
        context: List<*>,
        continuation: Continuation<*>,
        callback: Function1<*, *>
    ): Any? {
        return noOpService.reorderStickers(sticker, context, continuation, callback)
    }

}
