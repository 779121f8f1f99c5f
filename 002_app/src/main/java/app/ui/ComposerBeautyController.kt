/*
 * Declares the contract of the Composer beauty panel controller: selecting, applying and valuing
 * beauty items, showing and hiding the panel, resetting, saving and restoring state, and exposing
 * LiveData streams for items, values, visibility, selection and progress that UI code observes.
 * addObserver pairs with removeObserver, and getValue, setValue, setFlag and hasFlag each address
 * their data by a string key.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.dependence.beauty.data.ComposerBeautyBuriedInfo
import com.ss.android.ugc.aweme.dependence.beauty.data.MBeautyStateInfo
import com.ss.android.ugc.aweme.dependence.beauty.utils.SafeMutableLiveData
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifyUsedInfo
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyFilterConfig
import kotlin.jvm.internal.AwS539S0100000_36_I1

/**
 * 美颜（Composer 面板）控制器。
 */
interface ComposerBeautyController {

  fun onBeautyClicked(beauty: ComposerBeauty)

  /**
   * This has the same type as each value in composerResMap, whereas getSelectedComposerData
   * returns a star-projected BeautyInfoLiveData whose element type callers cannot rely on.
   */
  fun getCurrentComposerData(): BeautyInfoLiveData<BeautyComposerInfo>

  fun applyBeauty(beauty: ComposerBeauty, option: BeautyApplyOption)

  fun getPanelVisibleLiveData(): SafeMutableLiveData<Boolean>

  fun resetPanel()

  fun resetAll()

  fun getSelectedIdsResult(): String

  fun applyRequest(request: BeautyApplyRequest, callback: BeautyAppliedCallback)

  fun dismissPanel()

  fun clearSelection()

  fun getBeautyListLiveData(): SafeMutableLiveData<List<ComposerBeauty>>

  fun getCategories(): List<BeautyCategory>

  fun hasBeautyData(): Boolean

  fun getSelectedCategory(): BeautyCategory

  fun setBeautyEnabled(enabled: Boolean)

  fun getComposerInfoLiveData(): SafeMutableLiveData<List<BeautyComposerInfo>>

  /**
   * The mapper is Function1<*, *>, so its argument and result types are not checked at compile
   * time, and it cannot be invoked through this type without a cast.
   */
  fun getBeautifyUsedInfo(includeUnused: Boolean, includeFilter: Boolean, mapper: Function1<*, *>): BeautifyUsedInfo

  fun bindCategory(category: BeautyCategory)

  fun getBeautyValueLiveData(): SafeMutableLiveData<Map<String, Int>>

  fun onPanelShown()

  fun isSelected(beauty: ComposerBeauty): Boolean

  /**
   * This result is nullable, as is getBuriedInfo's, so callers must handle null.
   */
  fun getBeautyStateInfo(): MBeautyStateInfo?

  fun isBeautyOn(): Boolean

  fun composerResMap(): Map<String, BeautyInfoLiveData<BeautyComposerInfo>>

  fun getBuriedInfo(): ComposerBeautyBuriedInfo?

  fun dispose()

  fun getSelectedComposerData(): BeautyInfoLiveData<*>

  fun addObserver(observer: BeautyObserver)

  fun getSelectedBeauty(): ComposerBeauty

  fun restore()

  fun getPanelConfig(): BeautyPanelConfig

  fun getSelectionLiveData(): SafeMutableLiveData<SelectionEvent<ComposerBeauty>>

  fun saveSnapshot()

  fun updatePanelConfig(enabled: Boolean, config: BeautyPanelConfig)

  fun getComposerInfoObservable(): ObservableValue<ArrayList<BeautyComposerInfo>>

  fun getBeautyList(): List<ComposerBeauty>

  /**
   * The three Boolean flags are positional and share one type, so swapping them at a call site
   * still compiles.
   */
  fun buildComposerInfo(
    beauty: ComposerBeauty,
    includeChildren: Boolean,
    useDefault: Boolean,
    forceUpdate: Boolean
  ): List<BeautyComposerInfo>

  fun getDataSource(): BeautyDataSource

  fun setPanelShowing(showing: Boolean)

  fun resetMemory(clearAll: Boolean, notify: Boolean)

  fun loadBeauty(action: AwS539S0100000_36_I1, callback: BeautyLoadCallback)

  fun selectBeauty(beauty: ComposerBeauty)

  fun getFilterConfig(): BeautyFilterConfig

  fun isMemoryEnabled(): Boolean

  /**
   * Reads a float addressed by a beauty item and a string key, the same pair that setValue writes
   * with.
   */
  fun getValue(beauty: ComposerBeauty, key: String, defaultValue: Float): Float

  fun unselectBeauty(beauty: ComposerBeauty)

  fun getAppliedComposerLiveData(): SafeMutableLiveData<List<BeautyComposerInfo>>

  fun pinBeauty(beauty: ComposerBeauty)

  fun release()

  fun removeObserver(observer: BeautyObserver)

  fun refreshComposer()

  fun getBeautyMetadata(): BeautyMetadata

  fun extractKey(beauty: ComposerBeauty): String

  /**
   * Flags are keyed by string, and hasFlag takes a default alongside the key.
   */
  fun setFlag(key: String, flag: Boolean)

  fun getProgressLiveData(): SafeMutableLiveData<Int>

  fun getVisibleCategories(): List<BeautyCategory>

  fun isEnabled(beauty: ComposerBeauty): Boolean

  fun hasFlag(key: String, defaultValue: Boolean): Boolean

  fun onPanelHidden()

  fun clearAllValues()

  fun setValue(beauty: ComposerBeauty, key: String, value: Float)
}
