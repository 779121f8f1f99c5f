/*
 * Gives each StickerStoreService member a fixed answer, and the object keeps no state of its own,
 * so the order of calls never changes a result. Queries answer false, views and fragments are
 * null, and lists are empty. StickerServiceImpl forwards most of its members here, so these values
 * are what its callers receive for those members.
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
 * Sticker service that does nothing and returns empty or default values.
 */
object NoOpStickerService : StickerStoreService {

    /**
     * The flag is dropped, so isStickerEnabled still answers false afterwards.
     */
    override fun setStickerMode(enabled: Boolean) {}

    /**
     * False for any uid, including an empty one.
     */
    override fun isStickerEnabled(uid: String): Boolean = false

    override fun bindLifecycle(scope: LifecycleCoroutineScope) {}

    /**
     * The argument, even null, has no effect, so every call yields ANIMATED_STICKER.
     */
    override fun getStickerType(type: Int?): StickerSpace = StickerSpace.ANIMATED_STICKER

    /**
     * Callers must handle a null view. None of the three listener objects is stored or invoked.
     */
    override fun createStickerView(
        context: Context,
        searchParams: SearchParams3,
        clickListener: AwS386S0200000_21_I1,
        clickAction: AwS555S0100000_21_I1,
        callback: AwS524S0100000_21_I1
    ): View? = null

    /**
     * Unlike the other factory members, this builds a new StubStickerBase on each call instead of
     * returning null, so callers always get a non-null BaseStickerModel2.
     */
    override fun createStickerAdapter(): BaseStickerModel2 = StubStickerBase()

    override fun clearStickerSearch(keyword: String?) {}

    override fun onPanelOpened() {}

    /**
     * Stays false even after onPanelOpened, because that call records nothing.
     */
    override fun isPanelShowing(): Boolean = false

    override fun showStickerPicker(
        activity: HostActivity,
        type: String,
        source: String,
        resultHandler: Bundle?,
        stickerType: Int?
    ) {}

    /**
     * The callback is never invoked, so a caller that waits on it for a result gets none.
     */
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
    ) {}

    override fun showUserStickers(activity: Fragment, user: User) {}

    override fun openStickerDetail(
        targetId: Int,
        context: Context,
        pickedId: String,
        callback: Function1<*, *>
    ) {}

    /**
     * Returns at once without suspending and never calls onSuccess, so no success result reaches
     * the caller.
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
    ) {}

    /**
     * callback is not invoked here either.
     */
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
    ) {}

    /**
     * Empty list for any cursor, including null.
     */
    override suspend fun loadFavouriteStickers(
        sticker: Int,
        cursor: Long?,
        type: String,
        source: String,
        enterFrom: String
    ): List<StickerItem> = emptyList()

    override fun refreshFavouriteStickers(type: String, source: Boolean, m: Boolean) {}

    override fun addFavouriteSticker(message: StickerItem) {}

    override fun clearCache() {}

    override fun resetStickers() {}

    /**
     * Returns an empty list rather than null, although the declared type allows null.
     */
    override suspend fun requestStickers(
        request: GetStickerRequest
    ): List<StickerItem>? = emptyList()

    override suspend fun fetchStickerSets(
        request: Int,
        cursor: Long?,
        type: String,
        source: String,
        enterFrom: String
    ): List<*> = emptyList<Any?>()

    override fun newStickerFragment(sticker: Int, type: String, source: String): Fragment? = null

    override fun newStickerListFragment(sticker: Int, type: String, source: String): Fragment? = null

    /**
     * Always -1, whatever was called before.
     */
    override fun getMaxStickerCount(): Int = -1

    /**
     * False for every quota, so quota checks made through this object never pass.
     */
    override suspend fun hasStickerQuota(sticker: Int, quota: Long): Boolean = false

    override suspend fun addCustomSticker(
        source: Int,
        category: Long,
        @StickerVariant type: Int,
        url: StickerImage
    ) {}

    override suspend fun updateStickerVisibility(
        category: Int,
        sticker: Long?,
        activity: Boolean
    ) {}

    override fun refreshStickerSets(type: String, source: Boolean) {}

    /**
     * False for every set id. StickerServiceImpl answers this from its repository instead.
     */
    override fun isStickerSetAdded(setId: Long): Boolean = false

    override fun isStickerDownloaded(stickerId: String): Boolean = false

    /**
     * Returns null without resuming the continuation or calling the callback.
     */
    override fun reorderStickers(
        sticker: Int,
        context: List<*>,
        continuation: Continuation<*>,
        callback: Function1<*, *>
    ): Any? = null
}
