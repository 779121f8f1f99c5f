/*
 * Builds the cache and storage group of the settings screen and supplies a view model for each of
 * its rows. When GroupEntriesOverride is on, defaultState lists every CacheSettingsSection entry;
 * otherwise it assembles a filtered list whose add order is the row order. Either way it wraps the
 * list in CacheGroupViewState. createCellVM is then asked about each entry and maps it to a view
 * model scoped to the given fragment, returning null for the header. Any entry that defaultState
 * can emit but createCellVM does not handle ends in UnknownStateException.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseGroupSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.CheckUpdateSettingsVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.ClearCacheVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.DataSaverVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.LiteModeVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.LocalLiveWallpaperVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.OfflineVideosVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.ZeroRatingVM
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.aweme.zerorating.api.IZeroRatingService
import app.ui.AccountSettingsGate
import app.ui.AppContextHolder
import app.ui.AssemFragmentScope
import app.ui.AssemVMDefaults
import app.ui.CacheGroupViewState
import app.ui.CacheSettingsSection
import app.ui.CacheTracker
import app.ui.CheckUpdateSettingsInit
import app.ui.ClearCacheInit
import app.ui.DataSaverInit
import app.ui.DefaultTagHelper
import app.ui.EntryMapper
import app.ui.GroupEntriesOverride
import app.ui.ListFactory
import app.ui.LiteModeGate
import app.ui.LiteModeInit
import app.ui.LocalLiveWallpaperInit
import app.ui.OfflineGate
import app.ui.OfflineVideosInit
import app.ui.SettingEntry
import app.ui.SettingsManager
import app.ui.SilentShareConfigHolder
import app.ui.UnknownStateException
import app.ui.ViewState
import app.ui.WallpaperProvider
import app.ui.ZeroRatingGate
import app.ui.ZeroRatingInit
import adapters.FragmentKeyProvider
import adapters.ViewModelClassFactory

class CacheGroupVM : BaseGroupSettingsVM() {
    /**
     * Every flag, stored setting and service below is read when this runs; the view model keeps
     * none of the results in a field.
     */
    override fun defaultState(): ViewState {
        // With the override on, every entry of the section is listed.
        val list = if (GroupEntriesOverride.enabled) {
            CacheSettingsSection.entries
        } else {
            // The header always comes first and CLEAR_CACHE is always added, so the filtered list
            // never has fewer than two entries.
            val mutableList = ListFactory.createList<SettingEntry>()
            mutableList.add(CacheSettingsSection.SECTION_HEADER)

            // CHECK_UPDATE needs all three conditions: the channel equal to "googleplay", an
            // inappUpdateSwitchStrategy of 2 or 3, and in-app update enabled in IUgCommonService.
            // A strategy of 1 or null drops the row. Because && short-circuits, the UG service is
            // looked up only once the channel and strategy checks pass.
            val config = SilentShareConfigHolder.instance.config
            val switchStrategy = config.inappUpdateSwitchStrategy
            if ("googleplay" == AppContextHolder.channel &&
                switchStrategy != null && (switchStrategy == 3 || switchStrategy == 2) &&
                ServiceManager.get().getService(IUgCommonService::class.java).isInAppUpdateEnabled()
            ) {
                mutableList.add(CacheSettingsSection.CHECK_UPDATE)
            }

            mutableList.add(CacheSettingsSection.CLEAR_CACHE)

            // DATA_SAVER appears when the stored data_saver_mode value is non-zero. The default of
            // 0 means a missing value hides the row.
            if (SettingsManager.instance().getInt(31744, 0, "data_saver_mode", true) != 0) {
                mutableList.add(CacheSettingsSection.DATA_SAVER)
            }

            // ZERO_RATING needs the gate, a registered IZeroRatingService, a non-null config and
            // isZeroRating() returning true. Any null along the way just skips the row.
            if (ZeroRatingGate.isEnabled()) {
                val service = pluggableSpi(IZeroRatingService::class.java)
                if (service != null) {
                    val config = service.zeroRatingConfig
                    if (config != null && config.isZeroRating()) {
                        mutableList.add(CacheSettingsSection.ZERO_RATING)
                    }
                }
            }

            // LOCAL_LIVE_WALLPAPER needs a wallpaper provider that is not disabled and reports
            // live wallpaper enabled. A null provider skips the row.
            val wallpaperService = WallpaperProvider.get()
            if (wallpaperService != null && !wallpaperService.isWallpaperDisabled()) {
                if (wallpaperService != null && wallpaperService.isLiveWallpaperEnabled()) {
                    mutableList.add(CacheSettingsSection.LOCAL_LIVE_WALLPAPER)
                }
            }

            // OFFLINE_VIDEOS is listed only while OfflineGate.enabled is false and both other
            // checks pass. CacheTracker.track runs with the section key whenever this row is
            // added, which is every time the list is built with it.
            if (!OfflineGate.enabled && AccountSettingsGate.isEnabled() && DefaultTagHelper.getInstance().isTagEnabled()) {
                val section = CacheSettingsSection.OFFLINE_VIDEOS
                CacheTracker.track(section.key)
                mutableList.add(section)
            }

            if (LiteModeGate.isEnabled()) {
                mutableList.add(CacheSettingsSection.LITE_MODE)
            }

            // The list is made immutable, then passed through EntryMapper.prepare and then finish,
            // in that order. Entries from the override path skip this step.
            EntryMapper.finish(EntryMapper.prepare(ListFactory.toList(mutableList)))
        }
        return CacheGroupViewState(list)
    }

    /**
     * Casts the entry to CacheSettingsSection, so any other SettingEntry type fails with
     * ClassCastException before the when is reached. Every branch follows one pattern, differing
     * only in view model class, the two numeric arguments and the Init object. Adding a row means
     * adding a branch here as well as its condition in defaultState; otherwise the else branch
     * throws UnknownStateException.
     */
    override fun createCellVM(fragment: Fragment, item: SettingEntry): BaseCellSettingsVM? {
        val entry = item as CacheSettingsSection
        return when (entry) {
            // The AssemVMLazy delegate is built from the fragment's scope, store and owner
            // producers. The view model itself is resolved only when the delegated val is read on
            // the last line of the branch.
            CacheSettingsSection.LOCAL_LIVE_WALLPAPER -> {
                val viewModelClass = LocalLiveWallpaperVM::class
                val localLiveWallpaperVM by AssemVMLazy(
                    AssemFragmentScope.viewModelScope(fragment, viewModelClass),
                    ViewModelClassFactory(viewModelClass, 48),
                    AssemVMDefaults(),
                    AssemFragmentScope.storeProducer(fragment),
                    AssemFragmentScope.ownerProducer(fragment),
                    FragmentKeyProvider(fragment, 848),
                    LocalLiveWallpaperInit
                )
                localLiveWallpaperVM
            }

            CacheSettingsSection.OFFLINE_VIDEOS -> {
                val viewModelClass = OfflineVideosVM::class
                val offlineVideosVM by AssemVMLazy(
                    AssemFragmentScope.viewModelScope(fragment, viewModelClass),
                    ViewModelClassFactory(viewModelClass, 49),
                    AssemVMDefaults(),
                    AssemFragmentScope.storeProducer(fragment),
                    AssemFragmentScope.ownerProducer(fragment),
                    FragmentKeyProvider(fragment, 849),
                    OfflineVideosInit
                )
                offlineVideosVM
            }

            CacheSettingsSection.LITE_MODE -> {
                val viewModelClass = LiteModeVM::class
                val liteModeVM by AssemVMLazy(
                    AssemFragmentScope.viewModelScope(fragment, viewModelClass),
                    ViewModelClassFactory(viewModelClass, 50),
                    AssemVMDefaults(),
                    AssemFragmentScope.storeProducer(fragment),
                    AssemFragmentScope.ownerProducer(fragment),
                    FragmentKeyProvider(fragment, 850),
                    LiteModeInit
                )
                liteModeVM
            }

            CacheSettingsSection.ZERO_RATING -> {
                val viewModelClass = ZeroRatingVM::class
                val zeroRatingVM by AssemVMLazy(
                    AssemFragmentScope.viewModelScope(fragment, viewModelClass),
                    ViewModelClassFactory(viewModelClass, 51),
                    AssemVMDefaults(),
                    AssemFragmentScope.storeProducer(fragment),
                    AssemFragmentScope.ownerProducer(fragment),
                    FragmentKeyProvider(fragment, 851),
                    ZeroRatingInit
                )
                zeroRatingVM
            }

            // Outside the override, this entry reaches here only when the channel and strategy
            // checks in defaultState passed.
            CacheSettingsSection.CHECK_UPDATE -> {
                val viewModelClass = CheckUpdateSettingsVM::class
                val checkUpdateSettingsVM by AssemVMLazy(
                    AssemFragmentScope.viewModelScope(fragment, viewModelClass),
                    ViewModelClassFactory(viewModelClass, 52),
                    AssemVMDefaults(),
                    AssemFragmentScope.storeProducer(fragment),
                    AssemFragmentScope.ownerProducer(fragment),
                    FragmentKeyProvider(fragment, 852),
                    CheckUpdateSettingsInit
                )
                checkUpdateSettingsVM
            }

            CacheSettingsSection.CLEAR_CACHE -> {
                val viewModelClass = ClearCacheVM::class
                val clearCacheVM by AssemVMLazy(
                    AssemFragmentScope.viewModelScope(fragment, viewModelClass),
                    ViewModelClassFactory(viewModelClass, 53),
                    AssemVMDefaults(),
                    AssemFragmentScope.storeProducer(fragment),
                    AssemFragmentScope.ownerProducer(fragment),
                    FragmentKeyProvider(fragment, 853),
                    ClearCacheInit
                )
                clearCacheVM
            }

            CacheSettingsSection.DATA_SAVER -> {
                val viewModelClass = DataSaverVM::class
                val dataSaverVM by AssemVMLazy(
                    AssemFragmentScope.viewModelScope(fragment, viewModelClass),
                    ViewModelClassFactory(viewModelClass, 54),
                    AssemVMDefaults(),
                    AssemFragmentScope.storeProducer(fragment),
                    AssemFragmentScope.ownerProducer(fragment),
                    FragmentKeyProvider(fragment, 854),
                    DataSaverInit
                )
                dataSaverVM
            }

            // The header has no cell view model, so it returns null rather than reaching the
            // throwing else branch.
            CacheSettingsSection.SECTION_HEADER -> null
            else -> throw UnknownStateException()
        }
    }

    /**
     * Unlike SettingsBannerVM, this group registers no observer, so lifecycle events need no
     * handling.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
