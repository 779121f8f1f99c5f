package com.ss.android.ugc.aweme.music.v2.assem

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.ttnet.TTNetInit
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.media.api.logging.ICommerceMusicLogger
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.detail.prefab.ShootAssem
import com.ss.android.ugc.aweme.detail.prefab.ability.ShootAbility
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.TtsVoiceInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.music.model.FetchSimilarMusicOption
import com.ss.android.ugc.aweme.music.model.LyricStickerStruct
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.model.MusicStickerStruct
import com.ss.android.ugc.aweme.music.service.IMusicDetailService
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCommerceRecommendViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.SharedMusicAwemeListViewModel
import com.ss.android.ugc.aweme.port.`in`.IMusicService
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.performance.OpenCameraStep
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.FromGroupPropService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TtsReuseServiceImpl
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS450S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS60S0500000_24_I1
import kotlin.jvm.internal.AwS95S1200000_30_I1
import lambdas.AssemRunnable
import lambdas.FunctionRunnable
import lambdas.PairRunnable
import lambdas.ViewModelKeyProvider
import org.json.JSONException
import org.json.JSONObject
import rmp.RmpManager
import shared.ABSettings
import shared.AVServiceProxy
import shared.Ability
import shared.AbilityInvokeHandler
import shared.AbilityManager
import shared.AbilityScopes
import shared.AccountProxy
import shared.AccountUserService
import shared.ActivityResultLancet
import shared.AigcThemeTracker
import shared.AssemHostExt
import shared.AssemSubscriptions
import shared.AssemVMLazyFactory
import shared.AssemVMScope
import shared.AssemVMStateHolder
import shared.AwemeCache
import shared.AwemeListLoadMoreProperty
import shared.AwemeListLoadProperty
import shared.BannerMusicReturnSetting
import shared.CancelDownloadOnExitSetting
import shared.ChristmasShootStyleHelper
import shared.CloseButtonVisibility
import shared.CommerceMusicEvent
import shared.CommerceMusicLogKeys
import shared.CommerceRecommendController
import shared.CreativeDialogFactory
import shared.DialogUtils
import shared.DisposableContainer
import shared.DmtToastBuilder
import shared.DpValue
import shared.EffectShootServiceCallback
import shared.EventLogger
import shared.EventParamsBuilder
import shared.EventParamsUtils
import shared.FavoriteScene
import shared.FlagRef
import shared.FragmentAbilityExt
import shared.HostActivity
import shared.HostFragmentExt
import shared.JatoBoostSetting
import shared.LoadedResult
import shared.LoadingDialogAction
import shared.LoadingDialogMonitor
import shared.LoadingStyle
import shared.LogBuilder
import shared.LogPbManager
import shared.LogUtils
import shared.LoginLauncher
import shared.LyricPrefetchExperiment
import shared.LyricPrefetchShootAction
import shared.MainThreadUtils
import shared.MusicDetailAsyncProperty
import shared.MusicDetailStateInitializer
import shared.MusicDownloadCallback
import shared.MusicDownloadManager
import shared.MusicLoadingDialog
import shared.MusicLogTag
import shared.MusicPreloadSetting
import shared.MusicPreloadState
import shared.MusicRequestCallback
import shared.NetworkMonitor
import shared.NetworkState
import shared.ObjectHolder
import shared.OfflineMusicChecker
import shared.PendingMusicResult
import shared.PerfMonitor
import shared.PerfScene
import shared.PgcMusicHelper
import shared.PrivacyCertToken
import shared.RecordMobExperiment
import shared.RecordServiceCallback
import shared.SameMusicSupplyChecker
import shared.SameMusicSupplySetting
import shared.SearchMobService
import shared.SearchResultParamProvider
import shared.ShareToStoryProperty
import shared.SharedMusicAwemeListState
import shared.ShootButtonSizeSetting
import shared.ShootButtonTextExperiment
import shared.ShootClassPreloadSetting
import shared.ShootClassPreloader
import shared.ShootClickListener
import shared.ShootEnterInfo
import shared.ShootEntranceHelper
import shared.ShootEventInfo
import shared.ShootMusicInfo
import shared.ShootResultTracker
import shared.ShootStateProperty
import shared.SimilarMusicCallback
import shared.SimilarMusicSetting
import shared.ArgumentLazySetting
import shared.TaskScheduler
import shared.TextChecks
import shared.TuxToastBuilder
import shared.UnitUtils
import shared.VEPreloadSetting
import shared.ViewLancets
import shared.VolumeUtils
import shared.WaitMusicLoadingExperiment
import shared.WaitMusicMinNetTypeSetting
import shared.WaitMusicNetCheckSetting
import shared.WaitMusicWithEffectSetting
import java.lang.reflect.Proxy
import java.util.UUID

class MusicShootAssem : ShootAssem(), ShootAbility, ShootContainerProviderAbility, MusicDownloadCallback {
    @JvmField
    var isShareToStory = false
    @JvmField
    var preloadRequested = false
    @JvmField
    var musicLoadingDialog: MusicLoadingDialog? = null
    @JvmField
    var pendingMusicResult: PendingMusicResult? = null
    @JvmField
    var isLoadingCancelled = false
    @JvmField
    var loadingShown = false
    @JvmField
    var christmasStyleHelper: ChristmasShootStyleHelper? = null
    @JvmField
    var ttsVoiceInfoCache: TtsVoiceInfo? = null
    @JvmField
    var listCache: ArrayList<*>? = null
    @JvmField
    var stickerIdCache: String? = null
    @JvmField
    var isPhotoModeCache: Boolean? = null
    @JvmField
    var isFavouriteMusicCache: Int? = null
    @JvmField
    var ttTemplateTypeCache: String? = null
    @JvmField
    var musicChartShootParamsCache: Map<*, *>? = null
    @JvmField
    var extraListCache: ArrayList<*>? = null
    @JvmField
    var awemeIdCache: String? = null
    @JvmField
    var addedSoundVolumeCache: String? = null
    @JvmField
    var isMusicOfflineSimilarAddedCache: Boolean? = null
    @JvmField
    var safeHandler: SafeHandler? = null
    @JvmField
    var shootResultTrackerCache: ShootResultTracker? = null
    @JvmField
    var processIdCache: String? = null
    @JvmField
    var musicTypeCache: Int? = null
    @JvmField
    var shootEnterFromCache: String? = null
    @JvmField
    var fromCache: String? = null
    @JvmField
    var intArgumentCache: Int? = null
    @JvmField
    var argumentListCache: ArrayList<*>? = null
    @JvmField
    var isOriginalAndAddedSoundCache: String? = null
    @JvmField
    var propResourceIdCache: String? = null
    @JvmField
    var isEnterRecordFromFeedCache: Boolean? = null
    @JvmField
    var isBundledCache: Int? = null
    @JvmField
    var originalSoundVolumeCache: String? = null
    @JvmField
    var trackInfoCache: String? = null
    @JvmField
    var propListCache: String? = null
    @JvmField
    var videoLengthCache: Int? = null
    @JvmField
    var musicBeginTimeCache: Int? = null
    @JvmField
    var bannerIdCache: String? = null
    @JvmField
    var musicStickerStructCache: MusicStickerStruct? = null
    @JvmField
    var propResourceListCache: String? = null
    @JvmField
    var previousPagePositionCache: String? = null
    @JvmField
    var resultListCache: ArrayList<*>? = null
    @JvmField
    var isFeedPreDownloadMdpCache: Int? = null
    @JvmField
    var ttTemplateIdCache: String? = null
    @JvmField
    var lyricStickerStructCache: LyricStickerStruct? = null
    @JvmField
    var originalShootDuration = 0
    @JvmField
    var originalDuration = 0
    @JvmField
    var fullScreenLoadingDialog: MusicLoadingDialog? = null
    @JvmField
    var progressLoadingDialog: MusicLoadingDialog? = null
    @JvmField
    var creativeLoadingDialog: CreativeDialogWrapper? = null
    @JvmField
    var isMusicResultHandling = false
    @JvmField
    var downloadProgress = 0
    @JvmField
    var hostActivity: HostActivity? = null
    @JvmField
    var hostFragment: Fragment? = null
    @JvmField
    var music: Music? = null
    @JvmField
    var selectedMusic: Music? = null
    @JvmField
    var isDelayedLoadingShown = false
    @JvmField
    var isCommerceRecommend = false
    @JvmField
    var shootClicked = false
    @JvmField
    var enterShootTime = 0L
    @JvmField
    var isLoadingScheduled = false
    @JvmField
    var musicDownloadManager: MusicDownloadManager? = null
    @JvmField
    var musicPrepared = false
    @JvmField
    var musicDetail: MusicDetail? = null
    @JvmField
    var isNavigatingToRecord = false
    @JvmField
    var useNewShootEntrance = false

    // Fragment arguments are read through lazies when this is negative, otherwise through the caches above.
    @JvmField
    val lazyArgumentMode: Int = ArgumentLazySetting.mode

    @JvmField
    val musicDetailVMLazy = MusicDetailViewModel::class.let { viewModelClass ->
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.defaultOwner(this, viewModelClass),
            AssemVMScope.INSTANCE,
            AssemVMStateHolder.DEFAULT,
            ViewModelKeyProvider(viewModelClass, 391),
            MusicDetailStateInitializer.INSTANCE,
            null,
            true
        )
    }
    @JvmField
    val shootStateViewModelLazy = lazy(AwS527S0100000_24_I1(this, 445))
    @JvmField
    var creationId: String = UUID.randomUUID().toString()
    @JvmField
    val disposables = DisposableContainer()
    @JvmField
    val commerceMusicLogger = ServiceManager.get().getService(ICommerceMusicLogger::class.java)
    @JvmField
    val awemeIdLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 441)) else null
    @JvmField
    val fromLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 447)) else null
    @JvmField
    val isFavouriteMusicLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 454)) else null
    @JvmField
    val ttTemplateIdLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 442)) else null
    @JvmField
    val ttTemplateTypeLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 444)) else null
    @JvmField
    val processIdLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 455)) else null
    @JvmField
    val musicTypeLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 470)) else null
    @JvmField
    val stickerIdLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 438)) else null
    @JvmField
    val propResourceIdLazy = if (lazyArgumentMode < 0) lazy(AwS533S0100000_30_I1(this, 620)) else null
    @JvmField
    val propListLazy = if (lazyArgumentMode < 0) lazy(AwS533S0100000_30_I1(this, 618)) else null
    @JvmField
    val propResourceListLazy = if (lazyArgumentMode < 0) lazy(AwS533S0100000_30_I1(this, 621)) else null
    @JvmField
    val videoLengthLazy = if (lazyArgumentMode < 0) lazy(AwS533S0100000_30_I1(this, 619)) else null
    @JvmField
    val shootEnterFromLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 465)) else null
    @JvmField
    val isOriginalAndAddedSoundLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 459)) else null
    @JvmField
    val originalSoundVolumeLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 449)) else null
    @JvmField
    val addedSoundVolumeLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 439)) else null
    @JvmField
    val bannerIdLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 448)) else null
    @JvmField
    val trackInfoLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 440)) else null
    @JvmField
    val isBundledLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 451)) else null
    @JvmField
    val musicBeginTimeLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 468)) else null
    @JvmField
    val intArgumentLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 471)) else null
    @JvmField
    val isFeedPreDownloadMdpLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 457)) else null
    @JvmField
    val isPhotoModeLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 460)) else null
    @JvmField
    val previousPagePositionLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 452)) else null
    @JvmField
    val isEnterRecordFromFeedLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 443)) else null
    @JvmField
    val listCacheLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 446)) else null
    @JvmField
    val extraListLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 450)) else null
    @JvmField
    val argumentListLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 453)) else null
    @JvmField
    val resultListLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 456)) else null
    @JvmField
    val musicStickerStructLazy = if (lazyArgumentMode < 0) lazy(AwS533S0100000_30_I1(this, 623)) else null
    @JvmField
    val ttsVoiceInfoLazy = if (lazyArgumentMode < 0) lazy(AwS533S0100000_30_I1(this, 617)) else null
    @JvmField
    val enterMethodLazy = lazy(AwS527S0100000_24_I1(this, 467))
    @JvmField
    val previousPageLazy = lazy(AwS527S0100000_24_I1(this, 462))
    @JvmField
    val previousEnterMethodLazy = lazy(AwS527S0100000_24_I1(this, 463))
    @JvmField
    val previousSearchQueryLazy = lazy(AwS527S0100000_24_I1(this, 464))
    @JvmField
    val isMusicOfflineSimilarAddedLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 458)) else null
    @JvmField
    val lyricStickerStructLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 461)) else null
    @JvmField
    val musicChartShootParamsLazy = if (lazyArgumentMode < 0) lazy(AwS527S0100000_24_I1(this, 469)) else null
    @JvmField
    var clickShootTime = -1L
    @JvmField
    val isChristmasStyleEnabled: Boolean =
        ABSettings.getInstance().getBoolean(31744, "mdp_support_christmas_style", true, false)
    @JvmField
    val handlerLazy = if (lazyArgumentMode < 0) lazy(AwS533S0100000_30_I1(this, 622)) else null
    @JvmField
    val shootResultTrackerLazy = if (lazyArgumentMode < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(392)) else null
    @JvmField
    val sharedMusicAwemeListViewModelLazy = lazy(AwS527S0100000_24_I1(this, 466))

    fun getCommerceRecommendController(): CommerceRecommendController? {
        val ability = AbilityManager.find(
            AbilityScopes.ofFragment(getFragment(), null), CommerceRecommendAbility::class.java, null
        )
        return ability?.getCommerceRecommendController()
    }

    fun getShootFrom(): String? {
        val empty = TextUtils.isEmpty(getTrackInfo())
        var shootFrom: String? = null
        if (!empty) {
            try {
                shootFrom = JSONObjectProtectorUtils.getString(JSONObject(getTrackInfo()), "shoot_from")
            } catch (e: JSONException) {
                // malformed track info carries no shoot source
            }
        }
        return shootFrom
    }

    override fun onShootWithoutLogin() {
        cancelPendingTasks()
        val tracker = getShootResultTracker()
        tracker.result = Pair(-4, "not login")
        getShootResultTracker().report()
        LoginLauncher.launch(AssemHostExt.findFragment(this), "single_song", "click_music_shoot", null, null)
    }

    fun shouldWaitMusicLoading(): Boolean {
        val enabled = WaitMusicLoadingExperiment.isEnabled()
        if (!enabled) {
            LogUtils.info(MusicLogTag.DEFAULT, "waitMusicLoading", "not hit experiment")
            return false
        }
        if (!ServiceManager.get().getService(IExternalService::class.java).configService().shortVideoConfig().isRecording()
            && !isShareToStory && !isCommerceRecommend
        ) {
            if (WaitMusicNetCheckSetting.lazyValue.value as Boolean) {
                if (!NetworkState.isConnected()) {
                    LogUtils.info(MusicLogTag.DEFAULT, "waitMusicLoading", "disable, no net")
                    return false
                }
            }
            if (TTNetInit.getEffectiveConnectionType() >= (WaitMusicMinNetTypeSetting.lazyValue.value as Number).toInt()) {
                if (!(WaitMusicWithEffectSetting.lazyValue.value as Boolean) && getFirstStickerId() != null) {
                    LogUtils.info(MusicLogTag.DEFAULT, "waitMusicLoading", "not support music with effect")
                    return false
                }
                val detail = musicDetail
                return detail != null && detail.musicAvailable()
            }
            LogUtils.info(MusicLogTag.DEFAULT, "waitMusicLoading", "disable, weak net")
            return false
        }
        LogUtils.info(MusicLogTag.DEFAULT, "waitMusicLoading", "not meet condition")
        return false
    }

    override fun getShootContainerView(): View {
        return getShootContainer()
    }

    fun cancelPendingTasks() {
        isLoadingCancelled = false
        val dialog = musicLoadingDialog
        if (dialog != null) {
            DialogUtils.dismissSafely(dialog)
        }
        val handler: Handler
        if (lazyArgumentMode < 0) {
            handler = handlerLazy!!.value as Handler? ?: return
        } else {
            var cached = safeHandler
            if (cached == null) {
                cached = SafeHandler(this)
                safeHandler = cached
            }
            handler = cached
        }
        handler.removeCallbacksAndMessages(null)
    }

    fun getShootMusic(): Music? {
        val viewModel = ViewModelProviders.of(getFragment()!!).get(MusicCommerceRecommendViewModel::class.java)
        isCommerceRecommend = viewModel.isCommerceRecommend
        if (isCommerceRecommend) {
            return viewModel.recommendMusic
        }
        return music
    }

    fun getFirstStickerId(): String? {
        if (!TextUtils.isEmpty(getStickerId())) {
            val ids = splitIds(getStickerId())
            if (!ids.isEmpty()) {
                return ListProtector.get(ids, 0)
            }
        }
        return null
    }

    fun getPreviousPage(): String? {
        return previousPageLazy.value as String?
    }

    fun getPreviousEnterMethod(): String? {
        return previousEnterMethodLazy.value as String?
    }

    fun getPreviousSearchQuery(): String? {
        return previousSearchQueryLazy.value as String?
    }

    override fun isAssemAlive(): Boolean {
        val fragment = AssemHostExt.findFragment(this)
        return fragment != null && fragment.isAdded
    }

    fun getSharedMusicAwemeListViewModel(): SharedMusicAwemeListViewModel {
        return sharedMusicAwemeListViewModelLazy.value as SharedMusicAwemeListViewModel
    }

    override fun onShootButtonClick() {
        if ("share_from_resso" != getFrom()) {
            val ability = AbilityManager.find(vAssemScope, IMDPMobAbility::class.java, null)
            if (ability != null) {
                val enterMethod = ability.getEnterMethod(null)
                if (enterMethod == null || enterMethod.length == 0) {
                    useNewShootEntrance = ShootEntranceHelper.isNewEntrance("single_song")
                }
            } else {
                useNewShootEntrance = ShootEntranceHelper.isNewEntrance("single_song")
            }
        }
        val service = pluggableSpi(CreativeToolsPluginService::class.java) as CreativeToolsPluginService?
        if (service != null && service.checkPluginAvailable(getActivity(), "single_song", true)) {
            if (VEPreloadSetting.isEnabled()) {
                AVServiceProxy.get().getVEPreloader().preloadVESoAsync()
            }
            creationId = UUID.randomUUID().toString()
            isShareToStory = false
            clickShootTime = System.currentTimeMillis()
            reportCommerceEvent("user_click", "usesound_button")
            val controller = getCommerceRecommendController()
            if (controller != null) {
                controller.onClickShoot()
            } else if (ServiceManager.get().getService(ICommerceMediaService::class.java).isMusicLogEnabled()) {
                commerceMusicLogger.log(CommerceMusicLogKeys.SHOOT_CLICK, AwS564S0100000_30_I1(this, 275))
            }
            withState(getMusicDetailVM(), AwS564S0100000_30_I1(this, 276))
        }
    }

    fun shootWithMusic() {
        val music = getShootMusic() ?: return
        if (LyricPrefetchExperiment.isEnabled()
            && ABSettings.getInstance().getBoolean(31744, "enable_eh_lyric_mdp_prefetch", true, false)
        ) {
            val lyrics = music.lyrics
            if (lyrics != null && !lyrics.isEmpty()) {
                for (struct in lyrics) {
                    if (struct != null) {
                        val lyricUrl = struct.lyricUrl
                        if (lyricUrl != null && lyricUrl.length != 0) {
                            enterShootPage(music, false, null, 0)
                            return
                        }
                    }
                }
            }
            if (music.id != 0L) {
                // Request the music with lyrics first; shoot anyway once the 1.5s timeout fires.
                val shootAction = LyricPrefetchShootAction(this, music)
                getShootContainer().isEnabled = false
                val handler = BPEAHandler(Looper.getMainLooper())
                val timeoutFlag = FlagRef()
                val timeoutRunnableHolder = ObjectHolder<Any>()
                val onMusicReady = AwS60S0500000_24_I1(timeoutFlag, handler, timeoutRunnableHolder, this, shootAction, 18)
                val timeoutRunnable = FunctionRunnable(onMusicReady, 94)
                timeoutRunnableHolder.element = timeoutRunnable
                ViewLancets.postDelayed(1500L, handler, timeoutRunnable)
                val service = pluggableSpi(IMusicService::class.java) as IMusicService?
                if (service == null) {
                    onMusicReady.invoke()
                    return
                }
                service.requestMusic(
                    music.id.toString(), MusicRequestCallback(handler, timeoutRunnableHolder, music, onMusicReady)
                )
                return
            }
        }
        enterShootPage(music, false, null, 0)
    }

    fun getActivity(): HostActivity? {
        return hostActivity
    }

    fun getFragment(): Fragment? {
        return hostFragment
    }

    override fun onShareToStoryClick() {
        var isPgcStyle = 0
        val service = pluggableSpi(CreativeToolsPluginService::class.java) as CreativeToolsPluginService?
        if (service != null && service.checkPluginAvailable(getActivity(), "share_to_story", true)) {
            creationId = UUID.randomUUID().toString()
            isShareToStory = true
            ServiceManager.get().getService(ICommerceService::class.java).getMusicEventReporter().report(
                CommerceMusicEvent(
                    FragmentAbilityExt.getCommerceContext(getFragment()), null, "music_page", "user_click",
                    "addstory_button", 34
                )
            )
            val clickParams = EventParamsBuilder()
            clickParams.append("enter_from", "single_song")
            clickParams.append("position", "music")
            val detailMusic = musicDetail?.music
            val isPgc = if (detailMusic != null && detailMusic.isPgc) 1 else 0
            clickParams.putInt(isPgc, "is_pgc")
            val pgcMusic = musicDetail?.music
            if (pgcMusic == null || !pgcMusic.isPgc) {
                val styleMusic = musicDetail?.music
                if (styleMusic != null && PgcMusicHelper.isPgcStyle(styleMusic)) {
                    isPgcStyle = 1
                }
            } else {
                isPgcStyle = 1
            }
            clickParams.putInt(isPgcStyle, "is_pgc_style")
            clickParams.putAll(SearchMobService.INSTANCE.getCommonParams())
            EventLogger.onEvent("share_to_story_click", clickParams.params)

            val shootParams = EventParamsBuilder()
            shootParams.append("enter_from", "single_song")
            shootParams.append("content_type", "share")
            shootParams.append("creation_id", creationId)
            shootParams.append("shared_content_type", "music")
            shootParams.append("group_id", getAwemeId())
            shootParams.putInt(AigcThemeTracker.themeStatus, "from_aigc_theme_status")
            var musicId = ""
            val enterMethod = getAnchorEnterMethod("")
            if (TextChecks.isNonEmpty(enterMethod)) {
                shootParams.put("enter_method", enterMethod)
            }
            if (TextChecks.isNonEmpty(getPreviousPage())) {
                shootParams.put("single_song_shoot_previous_page", getPreviousPage())
            }
            if (TextChecks.isNonEmpty(getPreviousEnterMethod())) {
                shootParams.put("single_song_shoot_previous_enter_method", getPreviousEnterMethod())
            }
            if (TextChecks.isNonEmpty(getPreviousSearchQuery())) {
                shootParams.put("previous_search_query", getPreviousSearchQuery())
            }
            if (getLyricStickerStruct() != null) {
                shootParams.put("has_lyric_sticker", "1")
            }
            putPropParams(shootParams)
            val listResult: LoadedResult? =
                (getSharedMusicAwemeListViewModel().getState_2() as SharedMusicAwemeListState).awemeListResult
            var metaSongId: String? = null
            val awemeList = if (listResult != null) listResult.value as MusicAwemeList? else null
            shootParams.put("is_same_music_supply_detail_page", SameMusicSupplyChecker.isSameMusicSupplyDetailPage(awemeList))
            shootParams.putInt(getIsFeedPreDownloadMdp(), "is_feed_pre_download_mdp")
            val context = getContext_2()
            if (context != null) {
                shootParams.put("prop_id", getFirstStickerId())
                val ability = AbilityManager.find(vAssemScope, IMDPMobAbility::class.java, null)
                if (ability != null) {
                    val currentResult: LoadedResult? =
                        (getSharedMusicAwemeListViewModel().getState_2() as SharedMusicAwemeListState).awemeListResult
                    ability.appendMobParams(
                        context, shootParams, null,
                        if (currentResult != null) currentResult.value as MusicAwemeList? else null
                    )
                }
                val currentMusic = music
                if (currentMusic != null) {
                    val matchedSongInfo = currentMusic.matchedSongInfo
                    if (matchedSongInfo != null) {
                        metaSongId = matchedSongInfo.id
                    }
                }
                shootParams.put("meta_song_id", metaSongId)
            }
            shootParams.put("shoot_way", "share_to_story")
            shootParams.put("music_selected_from", "music_share")
            shootParams.put("page_name", getMusicDetailVM().pageName)
            putFromGroupPropParams(shootParams)
            if (RecordMobExperiment.isEnabled()) {
                val shootMusic = getShootMusic()
                if (shootMusic != null) {
                    val mid = shootMusic.mid
                    if (mid != null) {
                        musicId = mid
                    }
                }
                shootParams.put("music_id", musicId)
                ServiceManager.get().getService(IRecordMobService::class.java).logShoot(shootParams.params)
            } else {
                EventLogger.onEvent("shoot", shootParams.params)
            }
            withState(getMusicDetailVM(), AwS564S0100000_30_I1(this, 274))
        }
    }

    fun getMusicDetailVM(): MusicDetailViewModel {
        return musicDetailVMLazy.value as MusicDetailViewModel
    }

    fun useSelectedMusic() {
        val service = pluggableSpi(CreativeToolsPluginService::class.java) as CreativeToolsPluginService?
        if (service != null && service.checkPluginAvailable(getActivity(), "single_song", true)) {
            if (getFragment() != null) {
                val fragment = getFragment()
                if (fragment == null || !fragment.isDetached) {
                    val viewModel = ViewModelProviders.of(getFragment()!!).get(MusicCommerceRecommendViewModel::class.java)
                    isCommerceRecommend = viewModel.isCommerceRecommend
                    val commerceRecommend = isCommerceRecommend
                    val selected = selectedMusic
                    if (selected != null) {
                        val musicModel = selected.convertToMusicModel() ?: return
                        musicModel.setSimilarMusic(isMusicOfflineSimilarAdded())
                        musicDownloadManager?.useMusic(
                            musicModel, null, true, getVideoLength(), false, isCommerceRecommend, false
                        )
                    } else {
                        val shootMusic = if (commerceRecommend) viewModel.recommendMusic else music
                        if (shootMusic == null) {
                            return
                        }
                        val musicModel = shootMusic.convertToMusicModel()
                        musicModel.setSimilarMusic(isMusicOfflineSimilarAdded())
                        musicDownloadManager?.useMusic(
                            musicModel, null, false, getVideoLength(), false, isCommerceRecommend, false
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        if (MusicPreloadSetting.isEnabled()) {
            if (MusicPreloadState.pending) {
                MusicPreloadState.pending = false
                MusicPreloadState.reset()
            }
        }
        musicDownloadManager?.release()
        if (!isNavigatingToRecord) {
            val manager = musicDownloadManager
            if (manager != null && CancelDownloadOnExitSetting.isEnabled()) {
                val task = manager.currentTask ?: manager.pendingTask ?: return
                if (task.getDownloadKey() != null) {
                    val downloadKey = task.getDownloadKey()
                    val service = pluggableSpi(IMusicExternalService::class.java) as IMusicExternalService?
                    if (service != null) {
                        service.getMusicDownloader()?.cancelDownload(downloadKey)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isNavigatingToRecord = false
    }

    override fun onStop() {
        super.onStop()
        TtsReuseServiceImpl.getInstance().destroyAudioSDKHandler()
    }

    override fun getShootContentView(): View {
        return contentView
    }

    override fun bindShootClickListener() {
        val group = getShootContainer()
        ViewLancets.setClickListener(ShootClickListener(this), group)
    }

    override fun startShootWithMusic() {
        creationId = UUID.randomUUID().toString()
        shootWithMusic()
    }

    fun putStickerPropId(params: EventParamsBuilder) {
        if (!TextUtils.isEmpty(getStickerId())) {
            val ids = splitIds(getStickerId())
            if (!ids.isEmpty()) {
                params.put("prop_id", ListProtector.get(ids, 0))
            }
        }
    }

    fun splitIds(ids: String?): ArrayList<String> {
        val parts = ids?.split(",")
        val set: Set<String>? = if (parts != null) parts.toSet() else null
        return ArrayList(set!!)
    }

    fun dismissLoading(dismissAll: Boolean) {
        if (isShareToStory) {
            return
        }
        cancelPendingTasks()
        if (dismissAll) {
            isDelayedLoadingShown = false
            val dialog = fullScreenLoadingDialog
            if (dialog != null) {
                DialogUtils.dismissSafely(dialog)
            }
            logLoadingDialogEvent(LoadingDialogAction.DISMISS)
            fullScreenLoadingDialog = null
        }
        val wrapper = creativeLoadingDialog
        if (wrapper != null && wrapper.isShowing()) {
            creativeLoadingDialog?.dismiss()
            creativeLoadingDialog = null
        }
        val progressDialog: Dialog? = progressLoadingDialog
        if (progressDialog != null && progressDialog.isShowing) {
            val dialog = progressLoadingDialog
            if (dialog != null) {
                DialogUtils.dismissSafely(dialog)
            }
            logLoadingDialogEvent(LoadingDialogAction.DISMISS)
            progressLoadingDialog = null
        }
    }

    override fun onMusicDownloadStart(model: MusicModel) {
        val params = EventParamsBuilder()
        params.append("music_id", model.musicId)
        params.append("enter_from", "single_song")
        params.append("enter_method", "click_shoot")
        EventLogger.onEvent("download_music", params.params)
    }

    fun logLoadingDialogEvent(action: LoadingDialogAction) {
        LoadingDialogMonitor.INSTANCE.log(
            1020, action, LoadingStyle.DUAL_BALL, CloseButtonVisibility.CLOSE_VISIBLE_5S, downloadProgress
        )
        if (action == LoadingDialogAction.CLICK_CLOSE) {
            logLoadingDialogEvent(LoadingDialogAction.DISMISS)
        }
    }

    fun showLoadingDialog(onCancel: () -> Unit) {
        val factory = CreativeDialogFactory.INSTANCE
        val activity = getActivity()
        val builder = CreativeLoadingDialogBuilder()
        builder.showProgress(false)
        builder.backCanCancel(false)
        builder.cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_5S)
        builder.loadingMessage(getActivity()!!.getString(online.lihon.tiktok.R.string.v4f))
        builder.clickCancelListener(AwS564S0100000_30_I1(onCancel, 277))
        val wrapper = factory.createLoadingDialog(activity, 1020, builder) as CreativeDialogWrapper
        wrapper.show()
        creativeLoadingDialog = wrapper
    }

    override fun onViewCreated(view: View) {
        val tracing = MethodIDManager.beginMethod(72033)
        val extraParams = config.extraParams
        val text = getContext_2()?.resources?.getString(
            if (ShootButtonTextExperiment.useNewText()) 2131860508 else 2131860507
        ) ?: ""
        extraParams.put("text", text)
        super.onViewCreated(view)
        view.setPadding(0, 0, 0, UnitUtils.dpToPx(DpValue.of(16)))
        if (isChristmasStyleEnabled) {
            christmasStyleHelper = ChristmasShootStyleHelper(view, this)
            val iconView = view.findViewById<TuxIconView>(online.lihon.tiktok.R.id.x4a)
            iconView?.setIconRes(online.lihon.tiktok.R.raw.icon_video)
        }
        val textView = getShootTextView()
        if (textView is TuxTextView) {
            textView.setTuxFont(42)
        }
        val containerParams = getShootContainer().layoutParams
        val viewParams = view.layoutParams
        viewParams.width = -1
        ViewLancets.setViewLayoutParams(view, viewParams)
        val layout = view.findViewById<LinearLayout>(online.lihon.tiktok.R.id.g1p)
        if (layout != null) {
            val layoutParams = layout.layoutParams
            layoutParams.width = -1
            ViewLancets.setLinearLayoutParams(layout, layoutParams)
        }
        containerParams.width = -1
        ViewLancets.setVisibility(8, getShootTagView())
        val activity = AssemHostExt.findActivity(this)
        if (activity == null) {
            if (tracing) {
                MethodIDManager.endMethod()
            }
            return
        }
        hostActivity = activity
        val fragment = AssemHostExt.findFragment(this)
        if (fragment == null) {
            if (tracing) {
                MethodIDManager.endMethod()
            }
            return
        }
        hostFragment = fragment

        // Register as ShootAbility; if another one exists, merge both behind a proxy.
        val shootScope = FragmentAbilityExt.getAbilityScope(getFragment())
        if (shootScope != null) {
            val existing = AbilityManager.find(shootScope, ShootAbility::class.java, null)
            if (existing == null) {
                AbilityManager.register(shootScope, this, ShootAbility::class.java, null, null)
            } else {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        val e = IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                        if (tracing) {
                            MethodIDManager.endMethod()
                        }
                        throw e
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Any>).delegates.add(this)
                } catch (e: IllegalArgumentException) {
                    val classLoader = ShootAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(ShootAbility::class.java)
                    val invokeHandler = AbilityInvokeHandler<Any>()
                    invokeHandler.delegates.add(this)
                    invokeHandler.delegates.add(existing)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, invokeHandler)
                    if (proxy == null) {
                        val npe = NullPointerException(
                            "null cannot be cast to non-null type com.ss.android.ugc.aweme.detail.prefab.ability.ShootAbility"
                        )
                        if (tracing) {
                            MethodIDManager.endMethod()
                        }
                        throw npe
                    }
                    AbilityManager.register(shootScope, proxy as Ability, ShootAbility::class.java, null, null)
                }
            }
        }

        // Same merge for ShootContainerProviderAbility.
        val containerScope = AbilityScopes.ofFragment(getFragment(), null)
        val existingContainer = AbilityManager.find(containerScope, ShootContainerProviderAbility::class.java, null)
        if (existingContainer == null) {
            AbilityManager.register(containerScope, this, ShootContainerProviderAbility::class.java, null, null)
        } else {
            try {
                val invocationHandler = Proxy.getInvocationHandler(existingContainer)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    val e = IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    if (tracing) {
                        MethodIDManager.endMethod()
                    }
                    throw e
                }
                @Suppress("UNCHECKED_CAST")
                (invocationHandler as AbilityInvokeHandler<Any>).delegates.add(this)
            } catch (e: IllegalArgumentException) {
                val classLoader = ShootContainerProviderAbility::class.java.classLoader
                val interfaces = arrayOf<Class<*>>(ShootContainerProviderAbility::class.java)
                val invokeHandler = AbilityInvokeHandler<Any>()
                invokeHandler.delegates.add(this)
                invokeHandler.delegates.add(existingContainer)
                val proxy = Proxy.newProxyInstance(classLoader, interfaces, invokeHandler)
                if (proxy == null) {
                    val npe = NullPointerException(
                        "null cannot be cast to non-null type com.ss.android.ugc.aweme.music.v2.assem.ShootContainerProviderAbility"
                    )
                    if (tracing) {
                        MethodIDManager.endMethod()
                    }
                    throw npe
                }
                AbilityManager.register(containerScope, proxy as Ability, ShootContainerProviderAbility::class.java, null, null)
            }
        }
        if ((VEPreloadSetting.lazyValue.value as Number).toInt() == 1) {
            AVServiceProxy.get().getVEPreloader().preloadVESoAsync()
        }
        RmpManager.INSTANCE.getLoader().preload()
        if (ShootClassPreloadSetting.isEnabled()) {
            ShootClassPreloader.preload()
        }
        getMusicDetailVM().asyncSubscribe(
            MusicDetailAsyncProperty.INSTANCE, onSuccess = AwS395S0200000_30_I1(this, view, 82)
        )
        if (SameMusicSupplySetting.isEnabled()) {
            val loadedFlag = FlagRef()
            AssemSubscriptions.subscribe(
                this, getSharedMusicAwemeListViewModel(), AwemeListLoadProperty.INSTANCE, null,
                AwS450S0200000_24_I1(loadedFlag, this, 7), 6
            )
            AssemSubscriptions.subscribe(
                this, getSharedMusicAwemeListViewModel(), AwemeListLoadMoreProperty.INSTANCE, null,
                AFwS239S0000000_24_I1.`get$arr$`(17), 6
            )
        }
        AssemSubscriptions.subscribe(
            this, shootStateViewModelLazy.value as AssemViewModel<*>, ShootStateProperty.INSTANCE, null,
            AwS586S0100000_21_I1(this, 117), 6
        )
        if (tracing) {
            MethodIDManager.endMethod()
        }
    }

    override fun onShootButtonSizeChanged(size: Int) {
        if (ShootButtonSizeSetting.isEnabled() && size != 0) {
            val font = MusicDetailViewModel.TUX_FONT_BY_SIZE[size]
            if (font != null) {
                val textView = getShootTextView()
                if (textView is TuxTextView) {
                    textView.setTuxFont(font)
                }
            }
            val iconView = getShootIconView()
            val iconSize = size + 3
            iconView.setIconHeight(UnitUtils.dpToPx(DpValue.of(iconSize)))
            getShootIconView().setIconWidth(UnitUtils.dpToPx(DpValue.of(iconSize)))
            val helper = christmasStyleHelper
            if (helper != null) {
                val sizePx = UnitUtils.dpToPx(DpValue.of(iconSize))
                val imageView = helper.iconView
                val layoutParams = imageView.layoutParams
                if (layoutParams is RelativeLayout.LayoutParams) {
                    val base = sizePx.toFloat()
                    val scale = 1.0f * base / UnitUtils.dpToPx(DpValue.of(18))
                    layoutParams.width = (UnitUtils.dpToPx(DpValue.of(10)) * scale + base).toInt()
                    layoutParams.height = (base + UnitUtils.dpToPx(DpValue.of(10)) * scale).toInt()
                    val backgroundView = helper.backgroundView
                    val backgroundParams = backgroundView.layoutParams
                    if (backgroundParams is RelativeLayout.LayoutParams) {
                        // keep the background centred under the enlarged icon
                        backgroundParams.marginStart = (layoutParams.width - backgroundParams.width) / 2
                    }
                    backgroundView.requestLayout()
                    ViewLancets.setImageLayoutParams(imageView, layoutParams)
                }
            }
        }
    }

    fun putPropParams(params: EventParamsBuilder) {
        putStickerPropId(params)
        var propList: String?
        if (lazyArgumentMode < 0) {
            propList = propListLazy!!.value as String?
        } else {
            propList = propListCache
            if (propList == null) {
                propList = getArgumentString(this, "prop_list")
                propListCache = propList
            }
        }
        if (propList != null) {
            params.put("from_group_id_prop_list", propList)
        }
        var propResourceId: String?
        if (lazyArgumentMode < 0) {
            propResourceId = propResourceIdLazy!!.value as String?
        } else {
            propResourceId = propResourceIdCache
            if (propResourceId == null) {
                propResourceId = getArgumentString(this, "prop_resource_id")
                propResourceIdCache = propResourceId
            }
        }
        if (propResourceId != null) {
            params.put("prop_resource_id", propResourceId)
        }
        var propResourceList: String?
        if (lazyArgumentMode < 0) {
            propResourceList = propResourceListLazy!!.value as String?
        } else {
            propResourceList = propResourceListCache
            if (propResourceList == null) {
                propResourceList = getArgumentString(this, "prop_resource_list")
                propResourceListCache = propResourceList
            }
        }
        if (propResourceList == null) {
            return
        }
        params.put("from_group_id_prop_resource_list", propResourceList)
    }

    fun putTrackInfo(params: EventParamsBuilder) {
        if (TextUtils.isEmpty(getTrackInfo())) {
            return
        }
        try {
            val json = JSONObject(getTrackInfo())
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                params.putObject(json.opt(key), key)
            }
        } catch (e: JSONException) {
            // malformed track info adds no params
        }
    }

    fun getAnchorEnterMethod(defaultMethod: String): String {
        var enterMethod = defaultMethod
        val intent = FragmentAbilityExt.getIntent(getFragment())
        var isStoryType = false
        val isStoryPage = intent?.getBooleanExtra("is_story_page", false) ?: false
        val friendIntent = FragmentAbilityExt.getIntent(getFragment())
        val isFriendPage = friendIntent?.getBooleanExtra("is_friend_page", false) ?: false
        val storyIntent = FragmentAbilityExt.getIntent(getFragment())
        if (storyIntent != null) {
            isStoryType = storyIntent.getBooleanExtra("story type", false)
        }
        if (isStoryPage) {
            if (!isStoryType) {
                return "post_immersive_anchor"
            }
            enterMethod = "story_immersive_anchor"
        } else if (isFriendPage) {
            if (isStoryType) {
                return "story_friends_feed_anchor"
            }
            return "post_friends_feed_anchor"
        }
        return enterMethod
    }

    override fun onMusicDownloadError(dismissAll: Boolean, downloadFailed: Boolean) {
        if (downloadFailed) {
            val tracker = getShootResultTracker()
            tracker.result = Pair(-1, "down music failed")
            getShootResultTracker().report()
            cancelPendingTasks()
        }
        if (dismissAll) {
            dismissLoading(true)
            return
        }
        MainThreadUtils.runOnUiThread(AssemRunnable(this, 82))
    }

    override fun onMusicDownloadProgress(progress: Int, ignore: Boolean) {
        if (ignore) {
            return
        }
        downloadProgress = progress
        val wrapper = creativeLoadingDialog
        if (wrapper != null) {
            wrapper.updateProgress(progress)
        }
        val dialog = progressLoadingDialog
        if (dialog != null) {
            dialog.setProgress(progress)
            if (progress >= 98 && progressLoadingDialog != null) {
                dialog.setCancelable(true)
            }
        }
    }

    override fun onMusicLoadingStart(model: MusicModel, showDelayedLoading: Boolean) {
        isMusicResultHandling = false
        if (isLoadingCancelled) {
            return
        }
        CreativeDialogFactory.creationId = creationId
        if (showDelayedLoading) {
            isDelayedLoadingShown = true
            SafeHandler(this).postDelayed(PairRunnable(model, this, 26), 300L)
            return
        }
        val showLoading = AwS426S0200000_30_I1(this, model, 39)
        isLoadingScheduled = true
        TaskScheduler.MAIN.schedule(300L, PairRunnable(showLoading, this, 27))
    }

    fun reportCommerceEvent(enterMethod: String, clickType: String) {
        ServiceManager.get().getService(ICommerceService::class.java).getMusicEventReporter().report(
            CommerceMusicEvent(
                FragmentAbilityExt.getCommerceContext(getFragment()), null, "music_page", enterMethod, clickType, 34
            )
        )
    }

    override fun onEffectAndMusicReady(effect: Effect, model: MusicModel) {
        EventLogger.onTraceEvent("music_detail_trace", Pair("skip_to_video_progress", "stage"))
        dismissLoading(true)
        ShootEnterInfo.shootWay = "single_song"
        ServiceManager.get().getService(IExternalService::class.java)
            .asyncService("MusicDetailFragment", EffectShootServiceCallback(this, effect, model))
    }

    override fun onMusicDownloadSuccess(code: Int, model: MusicModel, path: String?) {
        getShootResultTracker().report()
        pendingMusicResult = PendingMusicResult(code, model, path)
        val logPb = model.logPb
        if (logPb == null || logPb.imprId?.length == 0) {
            val arguments = getFragment()!!.arguments
            val logPbJson = arguments?.getString("log_pb")
            val bean = LogPbBean()
            bean.setImprId(bean.getImprIdFromJson(logPbJson))
            model.setLogPb(bean)
        }
        if (isShareToStory) {
            isMusicResultHandling = true
            getMusicDetailVM().asyncSubscribe(
                ShareToStoryProperty.INSTANCE, onSuccess = AwS95S1200000_30_I1(this, path, model, 18)
            )
            if (WaitMusicLoadingExperiment.isEnabled()) {
                isMusicResultHandling = false
            }
            return
        }
        if (isMusicResultHandling) {
            return
        }
        EventLogger.onTraceEvent("music_detail_trace", Pair("to_video_progress", "stage"))
        ShootEnterInfo.shootWay = "single_song"
        val recording = ServiceManager.get().getService(IExternalService::class.java).configService()
            .shortVideoConfig().isRecording()
        isNavigatingToRecord = true
        val returnToBannerPage = TextUtils.equals(getFrom(), "choose_music_with_banner")
                && (BannerMusicReturnSetting.lazyValue.value as Boolean)
        val elapsed = System.currentTimeMillis() - enterShootTime
        if (!recording && !returnToBannerPage) {
            ServiceManager.get().getService(IExternalService::class.java)
                .asyncService("MusicDetailFragment", RecordServiceCallback(this, elapsed, model, path))
        } else {
            // Already recording (or opened from a banner): hand the music back to the caller.
            ServiceManager.get().getService(IExternalService::class.java).publishService().addMusic(model, 0)
            val intent = Intent()
            val musicOrigin = if (TextUtils.equals(getFrom(), "choose_music_with_banner") && getMusicType() == 2) {
                "shoot_page_banner"
            } else if (TextUtils.equals(getFrom(), "choose_music_with_banner") && getMusicType() == 0) {
                "edit_page_banner"
            } else {
                ""
            }
            intent.putExtra("path", path)
            intent.putExtra("music_model", model)
            intent.putExtra("music_origin", musicOrigin)
            if (FragmentAbilityExt.isHostedInContainer(getFragment())) {
                val fragment = HostFragmentExt.findHostFragment(getFragment())
                if (fragment != null) {
                    HostFragmentExt.deliverResult(fragment, intent)
                }
                FragmentAbilityExt.closeHost(getFragment())
                return
            }
            ActivityResultLancet.setResult(
                -1, intent, getActivity(),
                PrivacyCertToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOe9cJbNkiQm9PeTClhvb+y2V10B+MI37ppsnmgey3w33I4Va30PwA7Wov7Uz8eFrlhCXTJnHJu7l4dyJshuqz724uWc0uRBXQUqsWWsywq6TrkVZ5fUilqFIeE4lAO5p8kQfsgtO6+FCWb8bMMn4rPhF7besxksSSkxsZGutQ==",
                    null
                )
            )
            getActivity()!!.finish()
            if (TextUtils.equals(getFrom(), "choose_music_with_banner")) {
                ViewLancets.overridePendingTransition(getActivity(), 0, online.lihon.tiktok.R.anim.ao)
            }
        }
    }

    fun enterShootPage(music: Music, reuseOriginalSound: Boolean, reuseAudioUrl: UrlModel?, reuseDuration: Int) {
        val service = pluggableSpi(CreativeToolsPluginService::class.java) as CreativeToolsPluginService?
        if (service == null || !service.checkPluginAvailable(getActivity(), "single_song", true)) return
        ServiceManager.get().getService(IExternalService::class.java).provideErrorReporter()
            .setCustomTag("creative_content_user_action", "creative_content_enter_record_page")
        if (JatoBoostSetting.isEnabled()) {
            val externalService = pluggableSpi(IExternalService::class.java) as IExternalService?
            if (externalService != null) {
                val monitorService = externalService.performanceMonitorService()
                monitorService?.getJatoBoostAbilityForShootPage()
            }
        }
        // Switch the music to its full-song source when full songs are enabled.
        if (music.fullSongDetail != null && ServiceManager.get()
                .getService(com.ss.android.ugc.aweme.music.service.IMusicService::class.java).isFullSongEnabled()
        ) {
            val fullSongUrls = music.fullSongDetail?.fullSongUrl?.urlList
            if (fullSongUrls != null && fullSongUrls.size > 0) {
                val playUrl = music.playUrl
                if (playUrl != null) {
                    val urlList = music.fullSongDetail?.fullSongUrl?.urlList
                    playUrl.setUri((if (urlList != null) ListProtector.get(urlList, 0) else null) ?: music.playUrl?.uri)
                }
            }
            val playUrl = music.playUrl
            if (playUrl != null) {
                playUrl.setUrlList(music.fullSongDetail?.fullSongUrl?.urlList ?: music.playUrl?.urlList)
            }
            music.setClipShootDuration(
                if (music.clipShootDuration != music.shootDuration) music.shootDuration else music.clipShootDuration
            )
            music.setShootDuration(music.fullSongDetail?.fullSongShootDuration ?: music.shootDuration)
            val durationHighPrecision = music.durationHighPrecision
            if (durationHighPrecision != null) {
                durationHighPrecision.setShootDurationPrecision(music.fullSongDetail?.fullSongShootDurationPrecision)
            }
            val fullSongDuration = music.fullSongDetail?.fullSongDuration
            music.setDuration(if (fullSongDuration != null) fullSongDuration.toInt() * 1000 else music.duration)
        }
        ServiceManager.get().getService(com.ss.android.ugc.aweme.music.service.IMusicService::class.java).isFullSongEnabled()
        if (ServiceManager.get().getService(IMSAdaptionService::class.java).isShootUnsupported(getActivity())) {
            ViewLancets.showToast(Toast.makeText(getActivity(), getActivity()!!.getString(2131833290), 0))
            return
        }
        val logPbJson = getFragment()!!.arguments?.getString("log_pb")
        val musicModel = music.convertToMusicModel()
        musicModel.setSimilarMusic(isMusicOfflineSimilarAdded())
        val modelLogPb = musicModel.logPb
        if (modelLogPb == null || modelLogPb.imprId?.length == 0) {
            val bean = LogPbBean()
            bean.setImprId(bean.getImprIdFromJson(logPbJson))
            musicModel.setLogPb(bean)
        }
        enterShootTime = System.currentTimeMillis()
        ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance()
            .start("av_video_open_camera_track", OpenCameraStep.START_TIME.stepName)
        val downloadAfterEnterCamera = ServiceManager.get().getService(IExternalService::class.java)
            .configService().avsettingsConfig().downloadEffectOrMusicAfterEnterCamera()
        val recording = ServiceManager.get().getService(IExternalService::class.java).configService()
            .shortVideoConfig().isRecording()
        val params = EventParamsBuilder()
        params.putLong(
            ServiceManager.get().getService(IExternalService::class.java).infoService()
                .getDurationSinceAppForeground(creationId), "time_elapsed_since_launch_app"
        )
        val newRelease = music.isNewRelease
        params.append("music_new_flag", if (newRelease) "1" else "0")
        if (!TextUtils.isEmpty(getBannerId())) {
            params.put("from_banner_id", getBannerId())
        }
        if ("homepage_hot" == getFrom()) {
            params.put("log_pb", LogPbManager.INSTANCE.getLogPbString(AwemeCache.getAweme(0, getAwemeId())))
        }
        if (isCommerceRecommend) {
            params.put("music_rec_way", "music_detail_page_rec")
        }
        val shootFrom = getShootFrom()
        if (!TextUtils.isEmpty(shootFrom)) {
            putTrackInfo(params)
        }
        putPropParams(params)
        if (reuseOriginalSound) {
            if (TextUtils.isEmpty(reuseAudioUrl?.uri) && reuseAudioUrl != null) {
                val urlList = reuseAudioUrl.urlList
                reuseAudioUrl.setUri(if (urlList != null) ListProtector.get(urlList, 0) else null)
            }
            music.setReuseAudioPlayUrl(reuseAudioUrl)
            originalDuration = musicModel.duration
            originalShootDuration = musicModel.shootDuration
            musicModel.setReuseAudioPlayUrl(reuseAudioUrl)
            musicModel.setShootDuration(reuseDuration)
            musicModel.setDuration(reuseDuration)
            musicModel.setMusicType(2)
            params.putInt(1, "is_reuse_original_sound")
        } else if (originalShootDuration > 0 && originalDuration > 0) {
            // restore the durations saved before an original-sound reuse
            musicModel.setMusicType(1)
            musicModel.setShootDuration(originalShootDuration)
            musicModel.setDuration(originalDuration)
        }
        if (musicModel.fullSongDetail != null && ServiceManager.get()
                .getService(com.ss.android.ugc.aweme.music.service.IMusicService::class.java).isFullSongEnabled()
        ) {
            val fullSongUrl = musicModel.fullSongDetail.fullSongUrl
            if (fullSongUrl != null) {
                val urlList = fullSongUrl.urlList
                if (urlList != null && urlList.size > 0) {
                    val firstUrls = musicModel.fullSongDetail.fullSongUrl?.urlList
                    musicModel.setUri(if (firstUrls != null) ListProtector.get(firstUrls, 0) else null)
                }
            }
            val url = musicModel.url
            url.setUrlList(musicModel.fullSongDetail.fullSongUrl?.urlList)
            val modelMusic = musicModel.music
            if (modelMusic != null) {
                val playUrl = modelMusic.playUrl
                if (playUrl != null) {
                    playUrl.setUrlList(musicModel.fullSongDetail.fullSongUrl?.urlList)
                }
            }
            val uriMusic = musicModel.music
            if (uriMusic != null) {
                val playUrl = uriMusic.playUrl
                if (playUrl != null) {
                    playUrl.setUri(musicModel.fullSongDetail.fullSongUrl?.uri)
                }
            }
            val clipShootDuration = musicModel.clipShootDuration
            val shootDuration = musicModel.shootDuration
            musicModel.setClipShootDuration(
                if (shootDuration != null && clipShootDuration == shootDuration) musicModel.clipShootDuration
                else musicModel.shootDuration
            )
            musicModel.setShootDuration(musicModel.fullSongShootDuration)
            val durationHighPrecision = musicModel.durationHighPrecision
            if (durationHighPrecision != null) {
                val precision = musicModel.fullSongDetail.fullSongShootDurationPrecision
                durationHighPrecision.setShootDurationPrecision(precision)
            }
            val fullSongDuration = musicModel.fullSongDetail.fullSongDuration
            musicModel.setDuration(if (fullSongDuration != null) fullSongDuration.toInt() * 1000 else musicModel.duration)
            val durationMusic = musicModel.music
            if (durationMusic != null) {
                val musicFullSongDuration = musicModel.fullSongDetail.fullSongDuration
                durationMusic.setDuration(
                    if (musicFullSongDuration != null) musicFullSongDuration.toInt() * 1000 else musicModel.duration
                )
            }
        }
        val fullSongEnabled = ServiceManager.get()
            .getService(com.ss.android.ugc.aweme.music.service.IMusicService::class.java).isFullSongEnabled()
        musicModel.setFromSection(
            ServiceManager.get().getService(ICommerceMediaService::class.java).getFromSection(musicModel, false)
        )
        musicModel.isFeedPreDownloadMdp = getIsFeedPreDownloadMdp()
        val volumeDifference = VolumeUtils.getVolumeDifference(musicModel.musicVolumeInfo)
        if (VolumeUtils.isValidDifference(volumeDifference)) {
            params.putFloat(volumeDifference, "bgm_volume_difference_with_feed_db")
        }
        params.put("shoot_enter_from", "single_song")
        var isOriginalAndAddedSound: String?
        if (lazyArgumentMode < 0) {
            isOriginalAndAddedSound = isOriginalAndAddedSoundLazy!!.value as String?
        } else {
            isOriginalAndAddedSound = isOriginalAndAddedSoundCache
            if (isOriginalAndAddedSound == null) {
                isOriginalAndAddedSound = getFragment()?.arguments?.getString("is_original_and_added_sound") ?: "0"
                isOriginalAndAddedSoundCache = isOriginalAndAddedSound
            }
        }
        params.put("is_original_and_added_sound", isOriginalAndAddedSound)
        var originalSoundVolume: String?
        if (lazyArgumentMode < 0) {
            originalSoundVolume = originalSoundVolumeLazy!!.value as String?
        } else {
            originalSoundVolume = originalSoundVolumeCache
            if (originalSoundVolume == null) {
                originalSoundVolume = getFragment()?.arguments?.getString("original_sound_volume") ?: "0"
                originalSoundVolumeCache = originalSoundVolume
            }
        }
        params.put("original_sound_volume", originalSoundVolume)
        var addedSoundVolume: String?
        if (lazyArgumentMode < 0) {
            addedSoundVolume = addedSoundVolumeLazy!!.value as String?
        } else {
            addedSoundVolume = addedSoundVolumeCache
            if (addedSoundVolume == null) {
                addedSoundVolume = getFragment()?.arguments?.getString("added_sound_volume") ?: "0"
                addedSoundVolumeCache = addedSoundVolume
            }
        }
        params.put("added_sound_volume", addedSoundVolume)
        params.putInt(getIsBundled(), "is_bundled")
        params.putInt(AigcThemeTracker.themeStatus, "from_aigc_theme_status")
        params.putInt(getIsFeedPreDownloadMdp(), "is_feed_pre_download_mdp")
        if (getLyricStickerStruct() != null) {
            params.put("has_lyric_sticker", "1")
        }
        putFromGroupPropParams(params)
        val offlineUnmuted = OfflineMusicChecker.isOfflineUnmuted(music)
        val searchResult = "search_result"
        if (!offlineUnmuted && !ServiceManager.get()
                .getService(com.ss.android.ugc.aweme.music.service.IMusicService::class.java)
                .checkMusicValid(music.convertToMusicModel(), getContext_2(), true)
        ) {
            val failParams = EventParamsBuilder()
            failParams.append("previous_page", if (!TextUtils.equals("general_search", getFrom())) getFrom() else searchResult)
            failParams.append("action_type", "shoot")
            failParams.append("music_id", music.mid)
            failParams.append("enter_from", getFrom())
            if (!TextUtils.isEmpty(shootFrom)) {
                putTrackInfo(failParams)
            }
            EventLogger.onEvent("user_music_failed", failParams.params)
            return
        }
        PerfMonitor.start(PerfScene.TT_TAB_PUBLISH_LOAD, 3000)
        if ((AccountProxy.getUserService() as AccountUserService).curUser.isLive) {
            val toast = TuxToastBuilder(getContext_2())
            toast.setTextRes(2131837281)
            toast.show()
            return
        }
        if (!TextUtils.isEmpty(music.ownerBanShowInfo)) {
            val toast = TuxToastBuilder(getContext_2())
            toast.setText(music.ownerBanShowInfo)
            toast.show()
            return
        }
        val routeParams = JSONObject()
        try {
            routeParams.put("route", "1")
            val awemeId = getAwemeId()
            routeParams.put(
                "group_id", if (awemeId == null || awemeId.length != 0) AigcThemeTracker.getThemeGroupId() else awemeId
            )
        } catch (e: JSONException) {
            // route params are best effort
        }
        ShootEnterInfo.shootWay = "single_song"
        ShootEnterInfo.enterMethod = "click_music_publish"
        val searchParams = ServiceManager.get().getService(ISearchService::class.java).getSearchParams()
        params.append("process_id", getProcessId())
        params.putLong(
            ServiceManager.get().getService(IExternalService::class.java).infoService()
                .getDurationSinceAppForeground(creationId), "time_elapsed_since_launch_app"
        )
        var previousPagePosition: String?
        if (lazyArgumentMode < 0) {
            previousPagePosition = previousPagePositionLazy!!.value as String?
        } else {
            previousPagePosition = previousPagePositionCache
            if (previousPagePosition == null) {
                previousPagePosition = getFragment()?.arguments?.getString("extra_previous_page_position")
                previousPagePositionCache = previousPagePosition
            }
        }
        params.append("previous_page_position", previousPagePosition)
        params.append("search_type", searchParams["searchType"])
        params.append("shoot_enter_from", getShootEnterFrom())
        params.putInt(getIsBundled(), "is_bundled")
        val shootEnterMethod = ShootEnterInfo.enterMethod
        if (TextChecks.isNonEmpty(enterMethodLazy.value as String?)) {
            params.put("enter_method", enterMethodLazy.value as String?)
        } else if (!TextUtils.isEmpty(shootEnterMethod)) {
            params.put("enter_method", shootEnterMethod)
        }
        if (reuseOriginalSound) {
            params.putInt(1, "is_reuse_original_sound")
        }
        if ("general_search" == getFrom() || "search_result" == getFrom()) {
            val searchParam = SearchResultParamProvider.getCurrent()
            if (searchParam != null) {
                params.put("search_id", searchParam.searchId)
            }
        }
        putStickerPropId(params)
        if (!TextUtils.isEmpty(shootFrom)) {
            putTrackInfo(params)
        }
        params.putInt(FavoriteScene.get(), "favorite_scene")
        val searchMob = SearchMobService.INSTANCE
        val fetchedSearchParams = searchMob.fetchSearchParams("single_song", getFrom())
        EventParamsUtils.putAll(params, fetchedSearchParams)
        val searchSessionId = searchMob.getEndToEndSearchSessionId()
        if (searchSessionId != null) {
            params.put("end_to_end_search_session_id", searchSessionId)
        }
        val extraSearchParams = searchMob.buildExtraSearchParams(fetchedSearchParams)
        if (extraSearchParams != null) {
            params.putAll(extraSearchParams)
        }
        val activity: Activity? = getActivity()
        if (activity != null) {
            val intent = activity.intent
            if (intent != null) {
                val authorId: String? = try {
                    intent.getStringExtra("author_id")
                } catch (e: Exception) {
                    null
                }
                if (authorId != null && TextChecks.isNonEmpty(authorId)) {
                    params.put("author_id", authorId)
                }
            }
        }
        params.putInt(0, "after_consumption ")
        params.put("is_following_tag ", if (music.isFollowerTagVisible) "1" else "0")
        params.put("is_friend_tag", if (!music.isFriendTagVisible) "0" else "1")
        params.putInt(AigcThemeTracker.themeStatus, "from_aigc_theme_status")
        var ttTemplateType: String?
        if (lazyArgumentMode < 0) {
            ttTemplateType = ttTemplateTypeLazy!!.value as String?
        } else {
            ttTemplateType = ttTemplateTypeCache
            if (ttTemplateType == null) {
                ttTemplateType = getFragment()?.arguments?.getString("tt_template_type") ?: ""
                ttTemplateTypeCache = ttTemplateType
            }
        }
        params.put("tt_template_type", ttTemplateType)
        var ttTemplateId: String?
        if (lazyArgumentMode < 0) {
            ttTemplateId = ttTemplateIdLazy!!.value as String?
        } else {
            ttTemplateId = ttTemplateIdCache
            if (ttTemplateId == null) {
                ttTemplateId = getFragment()?.arguments?.getString("tt_template_id") ?: ""
                ttTemplateIdCache = ttTemplateId
            }
        }
        params.put("tt_template_id", ttTemplateId)
        params.put("single_song_shoot_previous_page", getPreviousPage())
        if (getIsFavouriteMusic() == 1) {
            params.putInt(getIsFavouriteMusic(), "is_favourite_music")
        }
        if (TextChecks.isNonEmpty(getPreviousEnterMethod())) {
            params.put("single_song_shoot_previous_enter_method", getPreviousEnterMethod())
        }
        if (TextChecks.isNonEmpty(getPreviousSearchQuery())) {
            params.put("previous_search_query", getPreviousSearchQuery())
        }
        val listResult: LoadedResult? =
            (getSharedMusicAwemeListViewModel().getState_2() as SharedMusicAwemeListState).awemeListResult
        val awemeList = if (listResult != null) listResult.value as MusicAwemeList? else null
        params.put("is_same_music_supply_detail_page", SameMusicSupplyChecker.isSameMusicSupplyDetailPage(awemeList))
        params.putInt(if (OfflineMusicChecker.isOfflineUnmuted(music)) 1 else 0, "is_offline_unmuted_mdp")
        params.putInt(getIsFeedPreDownloadMdp(), "is_feed_pre_download_mdp")
        params.putInt(music.userCount, "music_user_count")
        params.put("prop_category", "")
        val context = getContext_2()
        if (context != null) {
            params.put("prop_id", getFirstStickerId())
            val ability = AbilityManager.find(vAssemScope, IMDPMobAbility::class.java, null)
            if (ability != null) {
                val currentResult: LoadedResult? =
                    (getSharedMusicAwemeListViewModel().getState_2() as SharedMusicAwemeListState).awemeListResult
                ability.appendMobParams(
                    context, params, null,
                    if (currentResult != null) currentResult.value as MusicAwemeList? else null
                )
            }
            val matchedSongInfo = music.matchedSongInfo
            params.put("meta_song_id", matchedSongInfo?.id)
        }
        putFromGroupPropParams(params)
        val chartParams = getMusicChartShootParams()
        if (chartParams != null) {
            val isMusicChart = chartParams["is_music_chart"]
            if (isMusicChart != null) {
                params.put("is_music_chart", isMusicChart.toString())
            }
        }
        val sourceParams = getMusicChartShootParams()
        if (sourceParams != null) {
            val searchSource = sourceParams["search_source"]
            if (searchSource != null) {
                params.put("search_source", searchSource.toString())
            }
        }
        params.put("page_name", getMusicDetailVM().pageName)
        val recordMobService = ServiceManager.get().getService(IRecordMobService::class.java)
        val shootWay = if ("share_from_resso" == getFrom()) "share_from_resso" else "single_song"
        val awemeId = getAwemeId()
        val groupId = if (awemeId == null || awemeId.length != 0) AigcThemeTracker.getThemeGroupId() else awemeId
        val shootMusicInfo = ShootMusicInfo(music.mid, "single_song")
        recordMobService.logShootWithInfo(
            ShootEventInfo(creationId, "single_song", shootWay, groupId, null, shootMusicInfo, null, null, 208),
            params.params
        )
        if (TextUtils.equals("search_result", getFrom()) || TextUtils.equals("general_search", getFrom())
            || TextUtils.equals("search_for_you_list", getFrom())
        ) {
            val searchShootParams = EventParamsBuilder()
            searchShootParams.append("creation_id", creationId)
            searchShootParams.append("shoot_way", "single_song")
            searchShootParams.append("music_id", music.mid)
            searchShootParams.append("search_type", if (TextUtils.equals("general_search", getFrom())) "general" else "music")
            searchShootParams.append(
                "previous_page", if (!TextUtils.equals("general_search", getFrom())) getFrom() else searchResult
            )
            EventLogger.onEvent("search_shoot", searchShootParams.params)
        }
        if (!OfflineMusicChecker.isOfflineUnmuted(music) && !ServiceManager.get()
                .getService(com.ss.android.ugc.aweme.music.service.IMusicService::class.java)
                .checkMusicValid(music.convertToMusicModel(), getContext_2(), true)
        ) {
            EventLogger.onTraceEvent("music_detail_trace", Pair("check_valid", "stage"))
            return
        }
        val logBuilder = LogBuilder.obtain().append("click to shoot. music available:")
        val detail = musicDetail
        LogBuilder.build(logBuilder.append(detail?.musicAvailable()))
        if (music.available()) {
            val waitLoading = shouldWaitMusicLoading()
            val manager = musicDownloadManager
            if (manager != null) {
                val stickerId = getFirstStickerId()
                manager.downloadAndShoot(
                    getVideoLength(), musicModel, stickerId, false,
                    !waitLoading && downloadAfterEnterCamera && !recording,
                    isCommerceRecommend, fullSongEnabled, waitLoading, waitLoading
                )
            }
        } else if (music.allowOfflineMusicToDetailPage() && OfflineMusicChecker.isOfflineUnmuted(music)) {
            val pending = pendingMusicResult
            if (pending != null) {
                val pendingPath = pending.path
                val pendingModel = pending.musicModel
                onMusicDownloadSuccess(pending.code, pendingModel, pendingPath)
                return
            }
            getContext_2()
            val connected = try {
                NetworkMonitor.INSTANCE.isConnected()
            } catch (e: Exception) {
                false
            }
            if (connected) {
                val handler: Handler?
                if (lazyArgumentMode < 0) {
                    handler = handlerLazy!!.value as Handler?
                } else {
                    var cached = safeHandler
                    if (cached == null) {
                        cached = SafeHandler(this)
                        safeHandler = cached
                    }
                    handler = cached
                }
                handler?.postDelayed(AssemRunnable(this, 155), 10000L)
                val idStr = music.idStr
                ServiceManager.get().getService(IMusicDetailService::class.java).fetchSimilarMusic(
                    FetchSimilarMusicOption(
                        idStr ?: "", creationId,
                        if ("share_from_resso" != getFrom()) "single_song" else "share_from_resso",
                        "single_song", 0, 30, !SimilarMusicSetting.isEnabled()
                    ),
                    SimilarMusicCallback(this)
                )
                return
            }
            val toast = DmtToastBuilder(getActivity())
            toast.setMessage(2131839086)
            toast.show()
            return
        }
    }

    fun getShootEnterFrom(): String? {
        if (lazyArgumentMode < 0) {
            return shootEnterFromLazy!!.value as String?
        }
        var shootEnterFrom = shootEnterFromCache
        if (shootEnterFrom == null) {
            shootEnterFrom = getFragment()?.arguments?.getString("shoot_enter_from") ?: ""
            shootEnterFromCache = shootEnterFrom
        }
        return shootEnterFrom
    }

    fun getStickerId(): String? {
        if (lazyArgumentMode < 0) {
            return stickerIdLazy!!.value as String?
        }
        var stickerId = stickerIdCache
        if (stickerId == null) {
            stickerId = getFragment()?.arguments?.getString("sticker_id") ?: ""
            stickerIdCache = stickerId
        }
        return stickerId
    }

    fun getTrackInfo(): String? {
        if (lazyArgumentMode < 0) {
            return trackInfoLazy!!.value as String?
        }
        var trackInfo = trackInfoCache
        if (trackInfo == null) {
            trackInfo = getFragment()?.arguments?.getString("extra_track_info") ?: ""
            trackInfoCache = trackInfo
        }
        return trackInfo
    }

    fun getTtsVoiceInfo(): TtsVoiceInfo? {
        if (lazyArgumentMode < 0) {
            return ttsVoiceInfoLazy!!.value as TtsVoiceInfo?
        }
        var info = ttsVoiceInfoCache
        if (info == null) {
            info = getFragment()?.arguments?.getSerializable("tts_voice_info") as TtsVoiceInfo?
            ttsVoiceInfoCache = info
        }
        return info
    }

    fun getVideoLength(): Int {
        if (lazyArgumentMode < 0) {
            return videoLengthLazy!!.value as Int
        }
        var videoLength = videoLengthCache
        if (videoLength == null) {
            videoLength = getFragment()?.arguments?.getInt("video_length", 0) ?: 0
            videoLengthCache = videoLength
        }
        return videoLength
    }

    fun isEnterRecordFromFeed(): Boolean {
        if (lazyArgumentMode < 0) {
            return isEnterRecordFromFeedLazy!!.value as Boolean
        }
        var fromFeed = isEnterRecordFromFeedCache
        if (fromFeed == null) {
            fromFeed = getFragment()?.arguments?.getBoolean("enter_record_from_feed") ?: false
            isEnterRecordFromFeedCache = fromFeed
        }
        return fromFeed
    }

    fun getBannerId(): String? {
        if (lazyArgumentMode < 0) {
            return bannerIdLazy!!.value as String?
        }
        var bannerId = bannerIdCache
        if (bannerId == null) {
            bannerId = getFragment()?.arguments?.getString("banner_id") ?: ""
            bannerIdCache = bannerId
        }
        return bannerId
    }

    fun getLyricStickerStruct(): LyricStickerStruct? {
        if (lazyArgumentMode < 0) {
            return lyricStickerStructLazy!!.value as LyricStickerStruct?
        }
        var struct = lyricStickerStructCache
        if (struct == null) {
            struct = getFragment()?.arguments?.getSerializable("music_lyric_sticker_struct") as? LyricStickerStruct
            lyricStickerStructCache = struct
        }
        return struct
    }

    fun getIsBundled(): Int {
        if (lazyArgumentMode < 0) {
            return isBundledLazy!!.value as Int
        }
        var isBundled = isBundledCache
        if (isBundled == null) {
            isBundled = getFragment()?.arguments?.getInt("is_bundled", 0) ?: 0
            isBundledCache = isBundled
        }
        return isBundled
    }

    fun getIsFavouriteMusic(): Int {
        if (lazyArgumentMode < 0) {
            return isFavouriteMusicLazy!!.value as Int
        }
        var isFavourite = isFavouriteMusicCache
        if (isFavourite == null) {
            isFavourite = getFragment()?.arguments?.getInt("is_favourite_music", 0) ?: 0
            isFavouriteMusicCache = isFavourite
        }
        return isFavourite
    }

    fun getIsFeedPreDownloadMdp(): Int {
        if (lazyArgumentMode < 0) {
            return isFeedPreDownloadMdpLazy!!.value as Int
        }
        var preDownload = isFeedPreDownloadMdpCache
        if (preDownload == null) {
            preDownload = getFragment()?.arguments?.getInt("is_feed_pre_download_mdp", 0) ?: 0
            isFeedPreDownloadMdpCache = preDownload
        }
        return preDownload
    }

    fun isMusicOfflineSimilarAdded(): Boolean {
        if (lazyArgumentMode < 0) {
            return isMusicOfflineSimilarAddedLazy!!.value as Boolean
        }
        var similarAdded = isMusicOfflineSimilarAddedCache
        if (similarAdded == null) {
            similarAdded = getFragment()?.arguments?.getBoolean("is_music_offline_similar_added", false) ?: false
            isMusicOfflineSimilarAddedCache = similarAdded
        }
        return similarAdded
    }

    fun isPhotoMode(): Boolean {
        if (lazyArgumentMode < 0) {
            return isPhotoModeLazy!!.value as Boolean
        }
        var photoMode = isPhotoModeCache
        if (photoMode == null) {
            photoMode = getFragment()?.arguments?.getBoolean("is_photo_mode", false) ?: false
            isPhotoModeCache = photoMode
        }
        return photoMode
    }

    fun getMusicBeginTime(): Int {
        if (lazyArgumentMode < 0) {
            return musicBeginTimeLazy!!.value as Int
        }
        var beginTime = musicBeginTimeCache
        if (beginTime == null) {
            beginTime = getFragment()?.arguments?.getInt("extra_music_begin_time", 0) ?: 0
            musicBeginTimeCache = beginTime
        }
        return beginTime
    }

    fun getMusicChartShootParams(): Map<*, *>? {
        if (lazyArgumentMode < 0) {
            return musicChartShootParamsLazy!!.value as Map<*, *>?
        }
        var chartParams = musicChartShootParamsCache
        if (chartParams == null) {
            chartParams = getFragment()?.arguments?.getSerializable("music_chart_shoot_params") as? Map<*, *>
            musicChartShootParamsCache = chartParams
        }
        return chartParams
    }

    fun getMusicType(): Int {
        if (lazyArgumentMode < 0) {
            return musicTypeLazy!!.value as Int
        }
        var musicType = musicTypeCache
        if (musicType == null) {
            musicType = getFragment()?.arguments?.getInt("com.ss.android.ugc.aweme.intent.extra.EXTRA_MUSIC_TYPE", 0) ?: 0
            musicTypeCache = musicType
        }
        return musicType
    }

    fun getAwemeId(): String? {
        if (lazyArgumentMode < 0) {
            return awemeIdLazy!!.value as String?
        }
        var awemeId = awemeIdCache
        if (awemeId == null) {
            awemeId = getFragment()?.arguments?.getString("aweme_id")
            awemeIdCache = awemeId
        }
        return awemeId
    }

    fun getFrom(): String? {
        if (lazyArgumentMode < 0) {
            return fromLazy!!.value as String?
        }
        var from = fromCache
        if (from == null) {
            from = getFragment()?.arguments?.getString("extra_music_from") ?: ""
            fromCache = from
        }
        return from
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun getMusicStickerStruct(): MusicStickerStruct? {
        if (lazyArgumentMode < 0) {
            return musicStickerStructLazy!!.value as MusicStickerStruct?
        }
        var struct = musicStickerStructCache
        if (struct == null) {
            struct = getFragment()?.arguments?.getSerializable("music_sticker_struct") as? MusicStickerStruct
            musicStickerStructCache = struct
        }
        return struct
    }

    fun getShootResultTracker(): ShootResultTracker {
        if (lazyArgumentMode < 0) {
            return shootResultTrackerLazy!!.value as ShootResultTracker
        }
        var tracker = shootResultTrackerCache
        if (tracker == null) {
            tracker = ShootResultTracker()
            shootResultTrackerCache = tracker
        }
        return tracker
    }

    fun getProcessId(): String? {
        if (lazyArgumentMode < 0) {
            return processIdLazy!!.value as String?
        }
        var processId = processIdCache
        if (processId == null) {
            processId = getFragment()?.arguments?.getString("process_id") ?: ""
            processIdCache = processId
        }
        return processId
    }

    companion object {
        @JvmField
        val SAME_MUSIC_SUPPLY_CHECKER = SameMusicSupplyChecker()

        @JvmStatic
        fun putFromGroupPropParams(params: EventParamsBuilder) {
            val service = ServiceManager.get().getService(FromGroupPropService::class.java)
            if (service != null) {
                params.put("from_group_id_prop_list", service.getPropList())
                params.put("from_group_id_prop_resource_list", service.getPropResourceList())
            }
        }

        @JvmStatic
        fun getArgumentString(assem: MusicShootAssem, key: String): String? {
            return assem.getFragment()?.arguments?.getString(key)
        }
    }
}
