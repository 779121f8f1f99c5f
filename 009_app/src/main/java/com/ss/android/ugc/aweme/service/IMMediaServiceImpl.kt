/*
 * Supplies the IM media feature's helpers (album launcher, file service, trackers, creative
 * service, config and others) through one getter each, and also inflates two fixed layouts, builds
 * creative labels, wraps fragment holders into cell objects and fetches upload auth config. The
 * `flags` value, read once at construction, picks the supply mode for every getter except
 * getSettings. When it is negative a getter reads a LazyFactory value built from a factory class;
 * otherwise it builds or takes a singleton on first call and keeps it in a cached field.
 * ensureMediaRegistered either reorders the activity stack or marks a shared camera launcher as
 * pending.
 */
package com.ss.android.ugc.aweme.service

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.analytics.IIMAIGroupShotAnalytics
import com.ss.android.ugc.aweme.analytics.IMAIGroupShotAnalytics
import com.ss.android.ugc.aweme.feed.MediaVideoCell
import com.ss.android.ugc.aweme.feed.MediaVideoViewHolder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.creative.common.api.navigation.IIMCreativeCameraService
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.DMMediaApi
import com.ss.android.ugc.aweme.story.ai.remix.consumption.IStoryRemixPhotoStickerClickProvider
import helpers.ActivityStackUtils
import app.ui.ActivityTracker
import app.ui.AiMojiSyncFactory
import app.ui.AlbumLauncher
import app.ui.ApiCall
import helpers.AuthConfigMapper
import helpers.CameraNavigator
import app.ui.CameraSendReporter
import app.ui.ChatBubbleStyleProviderFactory
import app.ui.ChatCacheStore
import app.ui.ChatCustomizeCacheFactory
import app.ui.ChatCustomizeConfigFactory
import app.ui.ChatCustomizeDataFactory
import app.ui.ChatCustomizeLayoutFactory
import app.ui.ChatCustomizeModelFactory
import app.ui.ChatCustomizeSettingsFactory
import app.ui.ChatCustomizeStateFactory
import app.ui.ChatCustomizeThemeFactory
import app.ui.ChatDataStore
import app.ui.ChatEventReporter
import app.ui.ChatLayoutStore
import app.ui.ChatSettingsSingletonHolder
import app.ui.ChatStateStore
import app.ui.ChatStickerProviderFactory
import app.ui.ChatThemeStore
import helpers.ChatTracker
import helpers.CreativeCameraHolder
import helpers.CreativeCellHolder
import helpers.CreativeLabelSetting
import app.ui.EffectRepository7
import helpers.EffectStore
import app.ui.FeatureFlags13
import app.ui.FeatureFlags52
import helpers.FeatureGate
import app.ui.FragmentHolder
import app.ui.GameEffectRepository
import app.ui.GroupShotAnalyticsFactory
import app.ui.GroupShotManager
import app.ui.GroupShotServiceFactory
import app.ui.ICameraLauncher
import helpers.ImCreativeCameraLauncher
import helpers.LazyFactory
import app.ui.ListUtils
import helpers.LocalAuthConfigSource
import helpers.MediaConfigProvider
import app.ui.MediaCreativeServiceImplFactory
import helpers.MediaEventProvider
import helpers.MediaPickerActivity
import app.ui.MediaPublishController
import helpers.MediaStateHolder
import helpers.Observable2
import app.ui.PhotoSwapAlbumLauncher
import app.ui.PhotoSwapMediaHolder
import helpers.PublishStatusProvider
import helpers.RemixRegistry
import app.ui.ResultLiveData
import app.ui.SchedulerProvider
import helpers.UiService
import helpers.ViewUtils
import app.ui.WallpaperAlbumLauncher

class IMMediaServiceImpl : IIMMediaService {

    /**
     * The cache fields are filled on first use only when `flags` is zero or positive, and each
     * backs the getter that returns its type. For example, cachedThemeStore backs getMediaPicker,
     * cachedFeedHelper backs getEventTracker and cachedStateHolder backs getFeedHelper.
     */
    @JvmField
    var cachedThemeStore: ChatThemeStore? = null
    @JvmField
    var cachedAlbumLauncher: PhotoSwapAlbumLauncher? = null
    @JvmField
    var cachedAnalytics: IMAIGroupShotAnalytics? = null
    @JvmField
    var cachedFileService: ChatLayoutStore? = null
    @JvmField
    var cachedNavigator: CameraSendReporter? = null
    @JvmField
    var cachedEventTracker: ChatSettingsSingletonHolder? = null
    @JvmField
    var cachedStateHolder: GroupShotManager? = null
    @JvmField
    var cachedDataSource: ChatDataStore? = null
    @JvmField
    var cachedFeedHelper: ChatEventReporter? = null
    @JvmField
    var cachedConfig: ChatStateStore? = null
    @JvmField
    var cachedCreativeService: IMMediaCreativeServiceImpl? = null
    @JvmField
    var cachedMediaCell: ChatCacheStore? = null
    @JvmField
    var cachedUiService: WallpaperAlbumLauncher? = null
    /**
     * Volatile because ensureMediaRegistered first reads it outside the lock and only locks while
     * it is still null. The volatile write makes a launcher stored inside the lock visible to
     * later unlocked reads.
     */
    @Volatile
    @JvmField
    var cachedCreativeBinding: ICameraLauncher? = null

    /**
     * Read once per instance. A negative value makes every getter but getSettings use the lazy
     * fields below, which are built only in that case, so each getter's `!!` sits behind the same
     * check that built its field.
     */
    @JvmField
    val flags: Int = FeatureFlags52.value

    /**
     * Runs after `flags` is set, because Kotlin runs initializers and init blocks in declaration
     * order. When the gate is on, no real IIMCreativeCameraService is registered and the holder
     * has none cached, it builds a service and stores it only if it differs from
     * CreativeCameraHolder.getService().
     */
    init {
        if (FeatureGate.isEnabled() && pluggableSpiForReal(IIMCreativeCameraService::class.java) == null) {
            if (CreativeCameraHolder.cachedService == null) {
                val service = CreativeCameraHolder.createService()
                if (service != CreativeCameraHolder.getService()) {
                    CreativeCameraHolder.cachedService = service
                }
            }
        }
    }

    /**
     * Each lazy field pairs LazyFactory with one factory class and is read by one getter when
     * `flags` is negative. For example, fileServiceLazy feeds getFileService, launcherLazy feeds
     * albumLauncher and dataServiceLazy feeds getNavigator.
     */
    @JvmField
    val fileServiceLazy = if (flags < 0) LazyFactory.create(ChatCustomizeLayoutFactory()) else null
    @JvmField
    val dataLazy = if (flags < 0) LazyFactory.create(ChatCustomizeDataFactory()) else null
    @JvmField
    val dataServiceLazy = if (flags < 0) LazyFactory.create(ChatBubbleStyleProviderFactory()) else null
    @JvmField
    val eventTrackerLazy = if (flags < 0) LazyFactory.create(ChatStickerProviderFactory()) else null
    @JvmField
    val eventProviderLazy = if (flags < 0) LazyFactory.create(ChatCustomizeSettingsFactory()) else null
    @JvmField
    val stateHolderLazy = if (flags < 0) LazyFactory.create(MediaCreativeServiceImplFactory()) else null
    @JvmField
    val launcherLazy = if (flags < 0) LazyFactory.create(ChatCustomizeConfigFactory()) else null
    @JvmField
    val uiServiceLazy = if (flags < 0) LazyFactory.create(ChatCustomizeModelFactory()) else null
    @JvmField
    val settingsLazy = if (flags < 0) LazyFactory.create(GroupShotServiceFactory()) else null
    @JvmField
    val analyticsLazy = if (flags < 0) LazyFactory.create(GroupShotAnalyticsFactory()) else null
    @JvmField
    val pickerLazy = if (flags < 0) LazyFactory.create(ChatCustomizeThemeFactory()) else null
    @JvmField
    val mediaCellLazy = if (flags < 0) LazyFactory.create(ChatCustomizeCacheFactory()) else null
    @JvmField
    val configLazy = if (flags < 0) LazyFactory.create(ChatCustomizeStateFactory()) else null

    /**
     * With negative flags this returns the lazy value cast to AlbumLauncher. Otherwise the first
     * read builds a PhotoSwapAlbumLauncher and stores it, and later reads return that same object.
     */
    override val albumLauncher: AlbumLauncher
        get() = if (flags < 0) {
            launcherLazy!!.getValue() as AlbumLauncher
        } else {
            val _i = cachedAlbumLauncher
            if (_i != null) {
                _i
            } else {
                PhotoSwapAlbumLauncher().also { cachedAlbumLauncher = it }
            }
        }

    override fun getFileService(): IIMMediaFileService = if (flags < 0) {
        fileServiceLazy!!.getValue() as IIMMediaFileService
    } else {
        val _i = cachedFileService
        if (_i != null) {
            _i
        } else {
            ChatLayoutStore().also { cachedFileService = it }
        }
    }

    /**
     * The non-lazy path takes the ChatEventReporter singleton instead of building a new object,
     * and keeps it in cachedFeedHelper.
     */
    override fun getEventTracker(): ChatTracker = if (flags < 0) {
        eventTrackerLazy!!.getValue() as ChatTracker
    } else {
        val _i = cachedFeedHelper
        if (_i != null) {
            _i
        } else {
            ChatEventReporter.instance.also { cachedFeedHelper = it }
        }
    }

    /**
     * Inflates a fixed layout resource through ViewUtils with null as the third argument;
     * createBadgeView does the same with a different resource.
     */
    override fun createPlaceholderView(context: Context): View {
        val layoutId = 2080702524
        val inflater = ViewUtils.getInflater(context)
        val passRef = null
        return ViewUtils.inflate(layoutId, inflater, passRef)
    }

    /**
     * Chooses between two string resources: a CreativeLabelSetting value of exactly 3 selects the
     * first, and any other value, including 0, selects the second.
     */
    override fun getCreativeLabel(context: Context): String? = if (CreativeLabelSetting.getValue() == 3) {
        context.getString(2131832301)
    } else {
        context.getString(2131832300)
    }

    override fun getMediaPicker(): GameEffectRepository = if (flags < 0) {
        pickerLazy!!.getValue() as GameEffectRepository
    } else {
        val _i = cachedThemeStore
        if (_i != null) {
            _i
        } else {
            ChatThemeStore().also { cachedThemeStore = it }
        }
    }

    /**
     * The `!!` throws NullPointerException when context is null, despite the nullable parameter.
     * The creative label becomes the first format argument and `ss` follow it, so a resource
     * "%1$s: %2$s" with ss = ["x"] yields the label, a colon, then "x".
     */
    override fun formatTitle(context: Context?, i: Int, vararg ss: String): String? {
        val label = getCreativeLabel(context!!)
        var s = context.getString(i, label, *ss)
        return s
    }

    /**
     * Looks for the MediaPickerActivity nearest the top of the tracked stack and moves it to the
     * top. If there is none, it marks the shared camera launcher as pending instead.
     */
    override fun ensureMediaRegistered() {
        val filter = ActivityTracker.getStack()
        val arrayLength = filter.size - 1
        // -1 means not found. An empty stack gives arrayLength -1, which skips the scan and leaves
        // k at -1. For a stack of size 3 with the picker at index 1, the scan checks index 2, then
        // index 1, and stops with k = 1.
        var k = -1
        if (arrayLength >= 0) {
            // Find the first MediaPickerActivity from the end
            var i1 = arrayLength
            while (i1 >= 0) {
                val hi = filter[i1]
                val isMediaPicker = hi.activity is MediaPickerActivity
                if (isMediaPicker) {
                    k = i1
                    break
                }
                i1 = i1 - 1
            }
        }

        if (k < 0) {
            // Double-checked creation: the unlocked read skips the lock once a launcher exists,
            // and the second read inside the lock stops two threads from each building one.
            var _i = cachedCreativeBinding
            if (_i == null) {
                synchronized(this) {
                    _i = cachedCreativeBinding
                    if (_i == null) {
                        _i = AiMojiSyncFactory.createLauncher() as ImCreativeCameraLauncher
                        cachedCreativeBinding = _i
                    }
                }
            }
            (_i as ImCreativeCameraLauncher).pending = true
        } else {
            ActivityStackUtils.moveToTop(filter, k)
        }
    }

    override fun createBadgeView(context: Context): View {
        val layoutId = 2080702523
        val inflater = ViewUtils.getInflater(context)
        val passRef = null
        return ViewUtils.inflate(layoutId, inflater, passRef)
    }

    /**
     * Only a FragmentHolder is wrapped; any other input, including null, returns null. A new
     * RemixRegistry is created on every call, even when the result is null, and is passed to the
     * PhotoSwapMediaHolder with the fragment's lifecycle.
     */
    override fun wrapMediaCell(holder: Any?): Any? {
        val reg = RemixRegistry()
        var res = if (holder is FragmentHolder) {
            val source = holder
            val lifecycle = source.fragment.getLifecycle()
            // The provider may be absent, in which case ListUtils.wrap receives null instead of a
            // click listener.
            val provider: IStoryRemixPhotoStickerClickProvider? = pluggableSpi(IStoryRemixPhotoStickerClickProvider::class.java)
            val stickerList = ListUtils.wrap(provider?.getClickListener(source.fragment))
            PhotoSwapMediaHolder(
                source,
                lifecycle,
                reg,
                stickerList
            )
        } else {
            null
        }
        return res
    }

    override fun getGroupShotAnalytics(): IIMAIGroupShotAnalytics = if (flags < 0) {
        analyticsLazy!!.getValue() as IIMAIGroupShotAnalytics
    } else {
        val _i = cachedAnalytics
        if (_i != null) {
            _i
        } else {
            IMAIGroupShotAnalytics().also { cachedAnalytics = it }
        }
    }

    override fun getMediaCreativeService(): IIMMediaCreativeService = if (flags < 0) {
        stateHolderLazy!!.getValue() as IIMMediaCreativeService
    } else {
        val _i = cachedCreativeService
        if (_i != null) {
            _i
        } else {
            IMMediaCreativeServiceImpl().also { cachedCreativeService = it }
        }
    }

    override fun getConfig(): MediaConfigProvider = if (flags < 0) {
        configLazy!!.getValue() as MediaConfigProvider
    } else {
        val _i = cachedConfig
        if (_i != null) {
            _i
        } else {
            ChatStateStore().also { cachedConfig = it }
        }
    }

    /**
     * The lazy path reads dataServiceLazy; the other path caches the CameraSendReporter singleton
     * in cachedNavigator.
     */
    override fun getNavigator(): CameraNavigator = if (flags < 0) {
        dataServiceLazy!!.getValue() as CameraNavigator
    } else {
        val _i = cachedNavigator
        if (_i != null) {
            _i
        } else {
            CameraSendReporter.instance.also { cachedNavigator = it }
        }
    }

    override fun getFeedHelper(): PublishStatusProvider = if (flags < 0) {
        settingsLazy!!.getValue() as PublishStatusProvider
    } else {
        val _i = cachedStateHolder
        if (_i != null) {
            _i
        } else {
            GroupShotManager().also { cachedStateHolder = it }
        }
    }

    /**
     * Builds two streams on the SchedulerProvider scheduler: a local source made from `z` and `i`,
     * and the remote upload auth config for `i` mapped by AuthConfigMapper(i). Both are combined
     * and wrapped in ResultLiveData, which is returned as the ApiCall.
     */
    override fun fetchAuthConfig(
        i: Int,
        z: Boolean
    ): ApiCall {
        val blockingData = Observable2.fromSource(LocalAuthConfigSource(z, i)).schedule(SchedulerProvider.getScheduler())
        val remoteData = DMMediaApi.instance.getDMMediaUploadAuthConfig(i)
            .schedule(SchedulerProvider.getScheduler())
            .map(AuthConfigMapper(i))
        val combined = Observable2.combine(blockingData, remoteData)

        return ResultLiveData(combined)
    }

    override fun getEventProvider(): MediaEventProvider = if (flags < 0) {
        mediaCellLazy!!.getValue() as MediaEventProvider
    } else {
        val _i = cachedMediaCell
        if (_i != null) {
            _i
        } else {
            ChatCacheStore().also { cachedMediaCell = it }
        }
    }

    override fun getStateHolder(): MediaStateHolder = if (flags < 0) {
        dataLazy!!.getValue() as MediaStateHolder
    } else {
        val _i = cachedDataSource
        if (_i != null) {
            _i
        } else {
            ChatDataStore().also { cachedDataSource = it }
        }
    }

    /**
     * The non-lazy path takes the ChatSettingsSingletonHolder singleton and keeps it in
     * cachedEventTracker.
     */
    override fun getDataService(): MediaPublishController = if (flags < 0) {
        eventProviderLazy!!.getValue() as MediaPublishController
    } else {
        val _i = cachedEventTracker
        if (_i != null) {
            _i
        } else {
            ChatSettingsSingletonHolder.instance.also { cachedEventTracker = it }
        }
    }

    /**
     * Like wrapMediaCell, this returns null for anything that is not a FragmentHolder.
     */
    override fun wrapCreativeCell(holder: Any?): Any? {
        return if (holder is FragmentHolder) {
            val _h = holder
            CreativeCellHolder(_h)
        } else {
            null
        }
    }

    /**
     * FeatureFlags13 selects the cell type: MediaVideoCell when enabled, MediaVideoViewHolder
     * otherwise. In both branches, input that is not a FragmentHolder gives null.
     */
    override fun wrapVideoCell(holder: Any?): Any? {
        var result: Any? = null
        if (FeatureFlags13.enabled) {
            if (holder is FragmentHolder) {
                result = MediaVideoCell(holder as FragmentHolder)
            }
        } else {
            val _factory = MediaVideoViewHolder.VIEW_TYPE
            if (holder is FragmentHolder) {
                result = MediaVideoViewHolder(holder as FragmentHolder)
            }
        }
        return result
    }

    /**
     * Unlike the other getters, this ignores `flags` and fills no field; it always reads
     * EffectStore.lazyInstance and casts the value to EffectStore.
     */
    override fun getSettings(): EffectRepository7 = EffectStore.lazyInstance.getValue() as EffectStore

    override fun getUiService(): UiService = if (flags < 0) {
        uiServiceLazy!!.getValue() as UiService
    } else {
        val _i = cachedUiService
        if (_i != null) {
            _i
        } else {
            WallpaperAlbumLauncher().also { cachedUiService = it }
        }
    }
}
