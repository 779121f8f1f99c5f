/*
 * Registers which implementation class each service interface resolves to and exposes one shared
 * IInit through a lazily created fallback. The getter for instance checks ServiceLocator2 first
 * and only builds an InitImpl when nothing is found there. onInit registers the fixed table with
 * ServiceLocator3, then runs an optional IInitCaller hook, then adds one registration that depends
 * on a config toggle. Callers that resolve a service through ServiceLocator3 before onInit has run
 * will not find these bindings. Registrations pass Class objects rather than instances, so
 * creating and caching the objects is up to ServiceLocator3.
 */
package com.bytedance.effectcreatormobile.creatortiktok.impl

import app.ui.AnalyticsSession
import shared.AnalyticsSessionImpl
import shared.AudioApi
import shared.AudioApiImpl
import shared.CacheFlush
import shared.CacheFlushImpl
import app.ui.CategoryTabClickReporterFactory
import shared.ClipApi
import shared.ClipApiImpl
import shared.ClipListener
import shared.ClipListenerImpl
import app.ui.ComponentProvider2
import app.ui.ConfigHolder18
import shared.ConfigHolderImpl
import shared.ConfigLoader
import shared.ConfigLoaderImpl
import app.ui.CoroutineEventChannel
import app.ui.DbInitService
import shared.DbInitServiceImpl
import shared.DefaultConfigProvider
import app.ui.DefaultConfigProvider5
import app.ui.DelayController
import shared.DownloadCallback
import shared.DownloadCallbackImpl
import app.ui.DraftRepository3
import shared.DraftRepositoryImpl
import shared.EffectCache
import shared.EffectCacheImpl
import app.ui.EffectConfigProvider
import app.ui.EffectFetcher3
import shared.EffectFetcherImpl
import app.ui.EffectHolder10
import shared.EffectHolderApi
import app.ui.EffectInfoService
import app.ui.EffectLoader
import shared.EffectLoaderImpl
import app.ui.EffectManagerApi
import app.ui.EffectMessenger
import app.ui.EffectResourceService
import shared.EffectResourceServiceImpl
import app.ui.EffectSdkBuilder
import shared.ExportApi
import shared.ExportApiImpl
import shared.ExposeApi
import shared.ExposeApiImpl
import app.ui.FeatureCooperatorImpl
import shared.FeatureDispatcher
import shared.FeatureDispatcherImpl
import app.ui.FeatureEventApi
import shared.FeatureLoader
import shared.FeatureLoaderImpl
import app.ui.GreenPromotionProvider
import app.ui.GreenScreenDataProvider
import app.ui.GreenScreenFuncProvider
import app.ui.GreenScreenPromotion
import app.ui.LazyCachedProvider
import app.ui.LazyProvider3
import app.ui.LifecycleDispatcher3
import shared.LifecycleDispatcherImpl
import app.ui.LocationService2
import shared.LocationServiceImpl
import shared.LogApi
import shared.LogApiImpl
import app.ui.ModelSelectApi
import app.ui.ModelService
import shared.ModelServiceImpl
import app.ui.MultiTabPanelController
import shared.MultiTabPanelControllerImpl
import app.ui.MusicService2
import shared.NetworkService
import shared.NetworkServiceImpl
import shared.PanelApi
import shared.PanelImpl
import shared.PermissionChecker
import shared.PermissionCheckerImpl
import shared.PopupBuilder
import app.ui.PopupBuilderFactory
import shared.PrefabLoader
import shared.PrefabLoaderImpl
import shared.Prefs
import shared.PrefsImpl
import shared.ProfileService
import shared.ProjectRepo
import shared.ProjectRepoImpl
import shared.ProjectStore
import shared.ProjectStoreImpl
import shared.RenderApi
import shared.RenderDataProvider
import shared.RenderImpl
import shared.ReportApi
import shared.ReportApiImpl
import shared.Reporter
import shared.ReporterImpl
import app.ui.ResourceCache2
import shared.ResourceCacheImpl
import app.ui.ScopedStateHolder
import app.ui.ServiceHolder5
import app.ui.ServiceLocator2
import shared.ServiceLocator3
import shared.SessionApi
import shared.SessionApiImpl
import shared.SharedState
import app.ui.SharedStateOwner
import shared.ShareApi
import shared.ShareApiImpl
import shared.SpeedApi
import shared.SpeedApiImpl
import app.ui.StickerCallback
import shared.StickerCallbackImpl
import shared.StickerPanel
import app.ui.StickerPanelImpl
import app.ui.SubtitleAssem
import app.ui.SuspendToggle
import shared.SuspendToggleImpl
import shared.TaskRunnerImpl
import shared.TextEditor
import shared.TextEditorImpl
import app.ui.ToastHost
import shared.Toaster
import shared.ToasterImpl
import shared.Tracker
import shared.TrackerImpl
import shared.Uploader
import shared.UploaderImpl
import shared.UserStatusRepo
import app.ui.VideoMattingHandler
import shared.VideoMattingHandlerImpl
import shared.ViewHolderFactory
import shared.ViewHolderFactoryImpl

import com.bytedance.effectcreatormobile.creatortiktok.api.IInitCaller
import com.bytedance.effectcreatormobile.infrastructure.spi.IInit
import com.bytedance.effectcreatormobile.infrastructure.ve.impl.CameraRenderImpl
import com.bytedance.effectcreatormobile.modelselect.impl.ModelSelectImpl
import com.bytedance.effectcreatormobile.template.impl.TemplateService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Entry point that fills ServiceLocator3 with this module's bindings. It holds no state of its
 * own, so any InitImpl instance gives the same onInit result.
 */
class InitImpl : IInit {
    companion object {
        /**
         * Resolves in two tiers. An IInit that ServiceLocator2.find returns always wins. Otherwise
         * the value held in ServiceLocator2.cachedInstance is used, and it is created on first
         * access.
         */
        @JvmStatic
        val instance: IInit
            get() {
                val found = ServiceLocator2.find(IInit::class.java, false)
                // A non-null result is cast straight to IInit and nothing is cached, so each
                // access repeats the lookup.
                if (found != null) {
                    return found as IInit
                }
                // Double-checked creation. The outer null check avoids taking the lock once the
                // instance exists. The inner check stops a second thread that was waiting on the
                // lock from replacing the instance the first thread just stored.
                if (ServiceLocator2.cachedInstance == null) {
                    // Locks on the IInit class object, so any other code that synchronizes on
                    // IInit::class.java contends with this block.
                    synchronized(IInit::class.java) {
                        if (ServiceLocator2.cachedInstance == null) {
                            ServiceLocator2.cachedInstance = InitImpl()
                        }
                    }
                }
                // Whatever sits in ServiceLocator2.cachedInstance must be an InitImpl. Any other
                // type stored there by other code makes this cast throw ClassCastException.
                return ServiceLocator2.cachedInstance as InitImpl
            }

        /**
         * Forwards unchanged to ServiceLocator3.instance().register. The lines in onInit that call
         * register therefore write to the same registry as the lines that call ServiceLocator3
         * directly.
         */
        @JvmStatic
        fun register(clazz: Class<*>, impl: Class<*>) {
            ServiceLocator3.instance().register(clazz, impl)
        }
    }

    /**
     * Makes one straight pass of registrations with no return value and no guard against repeat
     * calls. What a second call does depends on how ServiceLocator3.register treats a key that is
     * already bound. The IInitCaller hook and the toggle-based binding run only after every fixed
     * binding is in place.
     */
    override fun onInit() {
        ServiceLocator3.instance().register(ResourceCache2::class.java, ResourceCacheImpl::class.java)
        // The key and the implementation names do not always mirror each other. Here
        // ProfileService resolves to FeatureCooperatorImpl, and DelayController, EffectSdkBuilder
        // and MusicService2 below behave the same way. Trace a lookup by this table, not by the
        // names.
        ServiceLocator3.instance().register(ProfileService::class.java, FeatureCooperatorImpl::class.java)
        ServiceLocator3.instance().register(SharedState::class.java, SharedStateOwner::class.java)
        ServiceLocator3.instance().register(DefaultConfigProvider::class.java, DefaultConfigProvider5::class.java)
        ServiceLocator3.instance().register(DelayController::class.java, CameraRenderImpl::class.java)
        ServiceLocator3.instance().register(RenderApi::class.java, RenderImpl::class.java)
        ServiceLocator3.instance().register(FeatureLoader::class.java, FeatureLoaderImpl::class.java)
        ServiceLocator3.instance().register(DownloadCallback::class.java, DownloadCallbackImpl::class.java)
        ServiceLocator3.instance().register(EffectSdkBuilder::class.java, RenderDataProvider::class.java)
        ServiceLocator3.instance().register(SubtitleAssem::class.java, ScopedStateHolder::class.java)
        ServiceLocator3.instance().register(TextEditor::class.java, TextEditorImpl::class.java)
        ServiceLocator3.instance().register(SuspendToggle::class.java, SuspendToggleImpl::class.java)
        ServiceLocator3.instance().register(Tracker::class.java, TrackerImpl::class.java)
        ServiceLocator3.instance().register(DraftRepository3::class.java, DraftRepositoryImpl::class.java)
        ServiceLocator3.instance().register(ProjectRepo::class.java, ProjectRepoImpl::class.java)
        ServiceLocator3.instance().register(ProjectStore::class.java, ProjectStoreImpl::class.java)
        ServiceLocator3.instance().register(Toaster::class.java, ToasterImpl::class.java)
        ServiceLocator3.instance().register(Prefs::class.java, PrefsImpl::class.java)
        ServiceLocator3.instance().register(Reporter::class.java, ReporterImpl::class.java)
        ServiceLocator3.instance().register(Uploader::class.java, UploaderImpl::class.java)
        ServiceLocator3.instance().register(StickerCallback::class.java, StickerCallbackImpl::class.java)
        ServiceLocator3.instance().register(ToastHost::class.java, FeatureEventApi::class.java)
        ServiceLocator3.instance().register(ModelSelectApi::class.java, ModelSelectImpl::class.java)
        ServiceLocator3.instance().register(StickerPanel::class.java, StickerPanelImpl::class.java)
        ServiceLocator3.instance().register(AnalyticsSession::class.java, AnalyticsSessionImpl::class.java)
        ServiceLocator3.instance().register(MusicService2::class.java, TemplateService::class.java)
        ServiceLocator3.instance().register(EffectCache::class.java, EffectCacheImpl::class.java)
        ServiceLocator3.instance().register(EffectHolderApi::class.java, EffectHolder10::class.java)
        ServiceLocator3.instance().register(ModelService::class.java, ModelServiceImpl::class.java)
        ServiceLocator3.instance().register(PanelApi::class.java, PanelImpl::class.java)
        ServiceLocator3.instance().register(PermissionChecker::class.java, PermissionCheckerImpl::class.java)
        ServiceLocator3.instance().register(ClipApi::class.java, ClipApiImpl::class.java)
        ServiceLocator3.instance().register(ClipListener::class.java, ClipListenerImpl::class.java)
        ServiceLocator3.instance().register(ExportApi::class.java, ExportApiImpl::class.java)
        ServiceLocator3.instance().register(SpeedApi::class.java, SpeedApiImpl::class.java)
        ServiceLocator3.instance().register(EffectFetcher3::class.java, EffectFetcherImpl::class.java)
        ServiceLocator3.instance().register(NetworkService::class.java, NetworkServiceImpl::class.java)
        ServiceLocator3.instance().register(ShareApi::class.java, ShareApiImpl::class.java)
        // UserStatusPublishedRepoImpl lives in this package, so it needs no import. Its status
        // cache is the one shown in the companion file.
        ServiceLocator3.instance().register(UserStatusRepo::class.java, UserStatusPublishedRepoImpl::class.java)
        ServiceLocator3.instance().register(DbInitService::class.java, DbInitServiceImpl::class.java)
        ServiceLocator3.instance().register(EffectInfoService::class.java, GreenScreenDataProvider::class.java)
        ServiceLocator3.instance().register(EffectManagerApi::class.java, GreenScreenFuncProvider::class.java)
        ServiceLocator3.instance().register(EffectMessenger::class.java, CoroutineEventChannel::class.java)
        ServiceLocator3.instance().register(LogApi::class.java, LogApiImpl::class.java)
        ServiceLocator3.instance().register(ExposeApi::class.java, ExposeApiImpl::class.java)
        ServiceLocator3.instance().register(ReportApi::class.java, ReportApiImpl::class.java)
        ServiceLocator3.instance().register(CacheFlush::class.java, CacheFlushImpl::class.java)
        ServiceLocator3.instance().register(PrefabLoader::class.java, PrefabLoaderImpl::class.java)
        ServiceLocator3.instance().register(EffectResourceService::class.java, EffectResourceServiceImpl::class.java)
        ServiceLocator3.instance().register(PopupBuilder::class.java, PopupBuilderFactory::class.java)
        // From here on the companion register shortcut is used. The effect is identical to the
        // direct ServiceLocator3 calls above.
        register(LifecycleDispatcher3::class.java, LifecycleDispatcherImpl::class.java)
        register(GreenPromotionProvider::class.java, GreenScreenPromotion::class.java)
        register(LazyProvider3::class.java, LazyCachedProvider::class.java)
        register(ConfigLoader::class.java, ConfigLoaderImpl::class.java)
        register(ConfigHolder18::class.java, ConfigHolderImpl::class.java)
        register(ServiceHolder5::class.java, CategoryTabClickReporterFactory::class.java)
        register(ViewHolderFactory::class.java, ViewHolderFactoryImpl::class.java)
        register(MultiTabPanelController::class.java, MultiTabPanelControllerImpl::class.java)
        register(LocationService2::class.java, LocationServiceImpl::class.java)
        register(FeatureDispatcher::class.java, FeatureDispatcherImpl::class.java)
        register(AudioApi::class.java, AudioApiImpl::class.java)
        register(EffectLoader::class.java, EffectLoaderImpl::class.java)
        register(VideoMattingHandler::class.java, VideoMattingHandlerImpl::class.java)
        register(SessionApi::class.java, SessionApiImpl::class.java)
        // pluggableSpi may return null when no IInitCaller is provided. In that case the hook is
        // skipped and onInit still finishes normally. When the hook runs, it already sees every
        // fixed binding above.
        val initCaller = pluggableSpi(IInitCaller::class.java)
        if (initCaller != null) {
            initCaller.onInit()
        }

        // Registered only when the config toggle is enabled
        EffectConfigProvider.getConfigSource()?.getToggle()?.let {
            // Each safe call short-circuits. If there is no config source or no toggle, the
            // binding is never added, and the same holds when enabled is false. Because this step
            // runs after initCaller.onInit, the hook cannot resolve ComponentProvider2 from this
            // registration while it runs.
            if (it.enabled) {
                ServiceLocator3.instance().register(ComponentProvider2::class.java, TaskRunnerImpl::class.java)
            }
        }
    }
}
