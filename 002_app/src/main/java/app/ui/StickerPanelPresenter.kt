/*
 * Declares what sticker panel holders and helpers call on the presenter. This covers fetching
 * effects singly, by id, in lists or by category, with results delivered to listener callbacks. It
 * also covers selection and current effect, paging and category indices, timing values, search
 * keyword and mode, panel title and style, and release. The interface has no code of its own. View
 * holders read getMinDuration and getLastUpdateTime to decide whether to attach timing listeners,
 * and pass the presenter to helpers such as the readiness check and EffectClickListener.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import app.scope.PanelScope
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS44S1000000_20_I1
import kotlin.jvm.internal.AwS64S1300000_20_I1

interface StickerPanelPresenter: StickerPanelBase,StickerPanelCallbacks{
    /**
     * Results for the requested ids arrive through the listener, not as a return value.
     */
    fun fetchEffectsByIds(
        ids: List<String>,
        params: Map<String, String>,
        listener: IFetchEffectListByIdsListener
    )

    fun markEffect(effect: Effect, b: Boolean)
    fun getPageIndex(): Int
    fun getTabState(): PanelTabState
    fun getCategoryKeyPair(): Pair<String, String>
    fun refreshList()
    fun getSourceTag(): String
    fun getLastEffect(): Effect?
    fun getCategoryId(): String
    fun getPageSize(): Int
    fun selectEffect(effect: Effect)
    fun getCategoryIndex(): Int
    fun getTag(): String
    fun getResourceLoader(): PanelItemConfig
    fun reset()
    fun getTotalCount(): Long
    fun clearSelection()
    fun setLoading(disableFade: Boolean)
    /**
     * May return null, so callers must handle a presenter without a download listener.
     */
    fun getDownloadListener(): DownloadCallback2?
    fun setCategoryId(id: String)
    fun setTag(tag: String)
    fun getStartTime(): Long

    /**
     * Category loading reports back through the callback object.
     */
    fun fetchCategory(
        request: CategoryRequest,
        callback: AwS44S1000000_20_I1
    )

    fun isEffectDownloaded(effect: Effect): Boolean
    fun setSearchMode(searchMode: Boolean)
    fun setUpdateTime(elapsed: Long)
    fun getEffectDownloader(): EffectDownloader
    fun clearCache()
    fun setPanelCallback(panelCallback: PanelCallback?)
    /**
     * Nullable, so a null maximum count is a possible answer.
     */
    fun getMaxCount(): Int?
    fun getElapsedTime(): Long
    /**
     * GradientEffectViewHolder treats getMinDuration and getLastUpdateTime both returning -1 as
     * timing being off.
     */
    fun getMinDuration(): Long
    fun setMinDuration(prepareTime: Long)
    fun getPanelTitle(): String?
    fun isMultiUrlMode(): Boolean
    fun getViewModelHolder(): EffectClickTracker
    fun setListener(listener: CategoryBucket)
    fun getLiveData(): MutableLiveData<*>

    /**
     * Applying an effect takes separate success and failure callbacks.
     */
    fun applyEffect(
        effect: Effect,
        callback: AwS64S1300000_20_I1,
        failureCallback: AFwS185S0000000_20_I1
    )

    fun getStateHolder(): PanelStateHolder
    fun getScope(): PanelScope?
    fun setPanelTitle(title: String)
    fun getSearchKeyword(): String?
    fun getLastUpdateTime(): Long
    fun setEnabled(enabled: Boolean)
    fun setSearchKeyword(selectedKeyword: String?)
    fun getPanelName(): String
    fun setCurrentEffect(valueListener: Effect)
    /**
     * Nullable map from a string key to a list of ints.
     */
    fun getEffectIdMap(): Map<String, List<Int>>?
    fun initPage()
    fun setPageIndex(size: Int)
    fun getCurrentEffect(): Effect?
    fun setRequestTime(requestTime: Long)
    fun setPageSize(pageSize: Int)
    fun setCategoryIndex(newIndex: Int)
    fun getPanelConfig(): ExtraParams3
    fun setPanelStyle(viewStyle: PanelStyle)
    fun getLastRequestTime(): Long
    fun reloadPage()
    fun getCacheTimeout(): Long
    fun setElapsed(totalDuration: Long)
    fun isPanelVisible(): Boolean
    fun getCoroutineScope(): PanelScope?
    fun onPanelShown()
    fun getSelectedEffect(): Effect?

    fun fetchEffectWithParams(
        effectId: String,
        params: Map<String, String>,
        listener: IFetchEffectListener
    )

    fun fetchEffect(effect: Effect, listener: IFetchEffectListener)

    /**
     * Like fetchEffect, but with three extra boolean flags, and the result still arrives through
     * the listener.
     */
    fun fetchEffectWithFlags(
        effect: Effect,
        checkNet: Boolean,
        force: Boolean,
        v: Boolean,
        listener: IFetchEffectListener
    )

    /**
     * Fetches a list of effects with a topEffect flag and extra parameters, and the listener
     * receives the outcome.
     */
    fun fetchEffectList(
        effectList: List<Effect>,
        topEffect: Boolean,
        extraParams: Map<String, String>,
        listener: IFetchEffectListListener
    )

    fun getStickerRepository(): EffectCacheRepository
    fun release()
}
