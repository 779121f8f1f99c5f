/*
 * Implements the sticker-store contract by passing favourite checks and updates to two lazily
 * built repositories and to a remote sticker API. Results from the API calls go back to the caller
 * through a FavStickerCallback on the main dispatcher. The nested Service class forwards each call
 * to the singleton, with two exceptions: createStickerTemplate returns null, and getStickerSetInfo
 * replaces the session id with "comment". Adding a favourite takes two requests in order: the
 * favourite update, then a fetch of the sticker itself, which runs only if the update reports
 * status 0.
 */
package com.ss.android.ugc.aweme.im.sticker.basic.stickerstore

import android.content.Context
import android.view.View
import app.ui.AiMojiSyncFactory
import app.ui.FavStickerCallback
import app.ui.FavoriteStickerRepository
import app.ui.FavouriteAction
import app.ui.FavouriteStickerUpdate
import app.ui.ListUtils3
import app.ui.NetworkAvailability
import app.ui.ObservableFlow
import app.ui.SearchScope
import app.ui.SharePackageBuilder
import app.ui.StickerApiProvider2
import app.ui.StickerRepository
import app.ui.StickerType
import app.ui.ToastBuilder
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerParam
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.util.IStickerStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BasicStickerStoreHelper : IStickerStoreHelper {
    /**
     * Volatile makes a repository published inside the synchronized block visible to threads that
     * read it on the unlocked fast path.
     */
    @Volatile
    private var stickersRepository: StickerRepository? = null
    @Volatile
    private var favoriteStickerRepository: FavoriteStickerRepository? = null

    /**
     * Double-checked locking: the first read avoids the lock once the repository exists, and the
     * second read inside synchronized(this) stops two racing threads from each creating a
     * repository.
     */
    fun getStickersRepository(): StickerRepository {
        return stickersRepository ?: synchronized(this) {
            stickersRepository ?: AiMojiSyncFactory.createStickersRepository().also { stickersRepository = it }
        }
    }

    /**
     * Uses the same lock as getStickersRepository, so the two lazy creations never run at the same
     * time.
     */
    private fun getFavouriteStickerRepository(): FavoriteStickerRepository {
        return favoriteStickerRepository ?: synchronized(this) {
            // Built on a basic sticker source and kept separate from the sticker repository; the
            // favourite update flow comes from this repository, while favourite membership is read
            // from the other.
            favoriteStickerRepository ?: AiMojiSyncFactory.createBasicStickerRepository(AiMojiSyncFactory.createBasicStickerSource()).also{
                favoriteStickerRepository = it
            }
        }
    }

    /**
     * Any exception from building or showing the toast is swallowed, so a null or detached view
     * never crashes the caller; state is passed straight to setText.
     */
    @JvmStatic
    fun applyStateToView(state : Int,view: View?){
        runCatching {
            val toast = ToastBuilder(view)
            toast.setText(state)
            toast.show()
        }
    }

    /**
     * Instance wrapper around the singleton for callers that need an IStickerStoreHelper object
     * rather than the object itself.
     */
    class Service : IStickerStoreHelper {
        private val helper = BasicStickerStoreHelper

        override fun createVideoStickerSharePackage(stickers: VideoSticker?, emoji: String?, shootTime: String?): SharePackage {
            return helper.createVideoStickerSharePackage(stickers, emoji, shootTime)
        }

        override fun createSetStickerSharePackage(setSticker: SetSticker?, sourceRef: String?): SharePackage {
            return helper.createSetStickerSharePackage(setSticker, sourceRef)
        }

        override suspend fun removeFavouriteSticker(
            imageView: View?,
            groupIdFromSticker: Long?,
            currentStickerId: String?,
            stickerType: Int?,
            sticker_source: String?,
            convId: Long?,
            stickerCountOnView_: Int?,
            favStickerCallback: FavStickerCallback?,
            requestId: Int?,
            emoji_from: String?,
            isCanceled: Boolean
        ) {
            return  helper.removeFavouriteSticker(
                imageView,
                groupIdFromSticker,
                currentStickerId,
                stickerType,
                sticker_source,
                convId,
                stickerCountOnView_,
                favStickerCallback,
                requestId,
                emoji_from,
                isCanceled
            )
        }

        override suspend fun addFavouriteSticker(
            stickerId: String?,
            stickerPath: String?,
            imageView: View?,
            groupIdFromSticker: Long,
            currentStickerId: String?,
            stickerType: Int,
            sticker_source: String?,
            convId: Int?,
            favStickerCallback: FavStickerCallback?,
            stickerContinuation: (() -> Unit)?,
            updateReactionStatus: Boolean,
            version: Int?,
            stickerSuggestCount: Int?,
            isFromAudio: Boolean,
            sessionId: String?,
            searchScope: SearchScope?,
            serviceId: Int?,
            emoji_from: String?,
            isCanceled: Boolean
        ) {
            return  helper.addFavouriteSticker(
                stickerId,
                stickerPath,
                imageView,
                groupIdFromSticker,
                currentStickerId,
                stickerType,
                sticker_source,
                convId,
                favStickerCallback,
                stickerContinuation,
                updateReactionStatus,
                version,
                stickerSuggestCount,
                isFromAudio,
                sessionId,
                searchScope,
                serviceId,
                emoji_from,
                isCanceled
            )
        }

        /**
         * Always returns null; it does not delegate to the helper.
         */
        override fun createStickerTemplate(stickerItem: StickerItem?, context: Context?): StickerTemplate? = null

        override suspend fun checkFavouriteSticker(stickerId: String?): Boolean{
            return helper.checkFavouriteSticker(stickerId)
        }

        override fun isFavouriteSticker(stickerId: String?): Boolean{
            return helper.isFavouriteSticker(stickerId)
        }

        override suspend fun getStickerSetInfo(packId: Long?, sessionId: String?): StickerSetInfo? {
            // The sessionId argument is ignored and the literal "comment" is sent as the session
            // id.
            return helper.getStickerSetInfo(packId, "comment")
        }

        override fun getFavouriteStickerUpdateFlow(): ObservableFlow<FavouriteStickerUpdate> {
            return helper.getFavouriteStickerUpdateFlow()
        }

        override fun updateFavStickerVariant(stickerId: Long, @StickerVariant variant: Int) {
            helper.updateFavStickerVariant(stickerId, variant)
        }
    }

    /**
     * Both share-package builders ignore their arguments and return a package from a fresh,
     * unconfigured SharePackageBuilder.
     */
    override fun createVideoStickerSharePackage(stickers: VideoSticker?, emoji: String?, shootTime: String?): SharePackage {
        return SharePackage(SharePackageBuilder())
    }

    override fun createSetStickerSharePackage(setSticker: SetSticker?, sourceRef: String?): SharePackage {
        return SharePackage(SharePackageBuilder())
    }

    /**
     * Runs the synchronous check directly on the caller's dispatcher without switching threads.
     */
    override suspend fun checkFavouriteSticker(stickerId: String?) : Boolean = isFavouriteSticker(stickerId)

    //此方法用于判断是否已经收藏
    override fun isFavouriteSticker(stickerId: String?): Boolean {
        // A sticker matches if its numeric id as text or its third-party id equals stickerId; for
        // example id 42 matches "42". A null flow, value or data list, or any exception, yields
        // false.
        return runCatching {
            getStickersRepository().getFavouriteStickersFlow()?.value?.getData()?.any {
                it.stickerBase?.id?.toString() == stickerId || it.stickerBase?.thirdPartyStickerId == stickerId
            } ?: false
        }.getOrDefault(false)
    }

    override suspend fun getStickerSetInfo(packId: Long?, sessionId: String?): StickerSetInfo? {
        // A null pack id returns null without sending a request.
        packId ?: return null
        return runCatching {
            // The id is sent as a bracketed list string, so packId 7 becomes "[7]"; the reply is
            // then searched for the set whose id equals packId, and any exception yields null.
            StickerApiProvider2.getStickerSetApi().getStickerSetDetailList(
                "[${packId}]",
                sessionId
            ).stickerSetList?.firstOrNull {
                it.info?.setId == packId
            }?.info
        }.getOrNull()
    }

    /**
     * Comes from the favourite repository, while updateFavStickerVariant below goes to the sticker
     * repository.
     */
    override fun getFavouriteStickerUpdateFlow() =
        getFavouriteStickerRepository().getFavouriteStickerUpdateFlow()

    override fun updateFavStickerVariant(stickerId: Long, @StickerVariant variant: Int) =
        getStickersRepository().updateFavStickerVariant(stickerId, variant)

    override suspend fun removeFavouriteSticker(
        imageView: View?,
        groupIdFromSticker: Long?,
        currentStickerId: String?,
        stickerType: Int?,
        sticker_source: String?,
        convId: Long?,
        stickerCountOnView_: Int?,
        favStickerCallback: FavStickerCallback?,
        requestId: Int?,
        emoji_from: String?,
        isCanceled: Boolean
    ){
        // A null group id or sticker type is sent as 0, and the current network availability goes
        // with the request. The remaining parameters, such as convId and stickerCountOnView_, do
        // not reach the API.
        runCatching {
            StickerApiProvider2.getStickerApiV2().updateFavouriteSticker(
                groupIdFromSticker ?: 0L,
                stickerType ?: 0,
                FavouriteAction.REMOVE.action,
                currentStickerId,
                NetworkAvailability.isAvailable(),
                emoji_from
            )
        }.onSuccess {
            // onSuccess and onFailure are inline, which lets them call the suspending withContext,
            // so the callback always runs on the main dispatcher whatever thread made the request.
            withContext(Dispatchers.Main) {
                favStickerCallback?.onFavouriteRemoved(currentStickerId, groupIdFromSticker, imageView, requestId)
            }
        }.onFailure { error ->
            withContext(Dispatchers.Main) {
                favStickerCallback?.onFavouriteRemoveFailed(error, currentStickerId, groupIdFromSticker, imageView)
            }
        }
    }

    override suspend fun addFavouriteSticker(
        stickerId: String?,
        stickerPath: String?,
        imageView: View?,
        groupIdFromSticker: Long,
        currentStickerId: String?,
        stickerType: Int,
        sticker_source: String?,
        convId: Int?,
        favStickerCallback: FavStickerCallback?,
        stickerContinuation: (() -> Unit)?,
        updateReactionStatus: Boolean,
        version: Int?,
        stickerSuggestCount: Int?,
        isFromAudio: Boolean,
        sessionId: String?,
        searchScope: SearchScope?,
        serviceId: Int?,
        emoji_from: String?,
        isCanceled: Boolean
    ){
        // Only GIPHY-typed stickers are reclassified; other types pass through unchanged. The
        // resulting type is used for both the update and the fetch, so the two requests agree.
        var varType = stickerType
        if (stickerType == StickerType.GIPHY.type) {
            // GIPHY-typed ids prefixed with "t:" or "g:" are Tenor or third-party Giphy stickers
            varType = when {
                // For example "t:123" becomes THIRD_PARTY_TENOR and "g:123" becomes
                // THIRD_PARTY_GIPHY, while an unprefixed id or a null id stays GIPHY.
                currentStickerId?.startsWith("t:") == true -> StickerType.THIRD_PARTY_TENOR.type
                currentStickerId?.startsWith("g:") == true -> StickerType.THIRD_PARTY_GIPHY.type
                else -> StickerType.GIPHY.type
            }
        }
        runCatching {
            StickerApiProvider2.getStickerApiV2().updateFavouriteSticker(
                groupIdFromSticker,
                varType,
                FavouriteAction.ADD.action,
                currentStickerId,
                NetworkAvailability.isAvailable(),
                emoji_from
            )
        }.mapCatching {
            // A non-zero status is not an error here: the chain yields null, which still reaches
            // onSuccess, so the callback gets onFavouriteAdded with a null item rather than
            // onFavouriteAddFailed.
            if (it.status_code != 0) return@mapCatching null
            // Fetches the sticker just favourited, using the same type, group and id, so the
            // callback receives its full item. An exception here falls through to onFailure like
            // one from the update.
            StickerApiProvider2.getStickerApiV2().getStickers(
            GetStickerRequest(
                listOf(
                    GetStickerParam(
                        varType, groupIdFromSticker, currentStickerId
                    )
                ),
                NetworkAvailability.isAvailable()
            ), emoji_from
        ).stickers?.let { ListUtils3.firstOrNull(it) }
        }.onSuccess { stickerItem ->
            withContext(Dispatchers.Main) {
                // stickerItem is null when the update status was non-zero or when the reply had no
                // sticker list.
                favStickerCallback?.onFavouriteAdded(stickerItem, imageView, serviceId)
            }
        }.onFailure { error ->
            withContext(Dispatchers.Main) {
                // Gets the exception from either the update request or the follow-up fetch.
                favStickerCallback?.onFavouriteAddFailed(error, imageView)
            }
        }
    }
}
