/*
 * Serves one lazily built implementation per service interface. Callers pass an interface class to
 * getService. getServiceType finds that class's position in serviceTypes, and a `when` on that
 * position picks the branch that owns the matching field. Each branch builds its implementation
 * once, using a check, a lock and a recheck. Some branches first run onInit or a startup side
 * effect, then store the object and return it on later calls. A null class or a class not in the
 * table yields null, and nothing is created.
 */
package com.bytedance.android.live.service.initializer

import app.ui.BackgroundExecutor
import app.ui.IBaseService
import common.IServiceInitializer
import common.LayoutLoader
import common.PullStreamWarmupTask
import app.ui.QuicLoader
import common.QuicLoaderDummy
import common.ServiceListener
import common.ServiceLocator

import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.live.CommentService
import com.bytedance.android.live.ICommentService
import com.bytedance.android.live.SlotService
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.ai.api.pitaya.ILiveClientAIService
import com.bytedance.android.live.ai.api.pitaya.feature.ILiveFeaturesService
import com.bytedance.android.live.ai.api.trigger.ILiveTriggerService
import com.bytedance.android.live.ai.impl.pitaya.LiveClientAIServiceImpl
import com.bytedance.android.live.ai.impl.pitaya.features.LiveFeaturesServiceImpl
import com.bytedance.android.live.ai.impl.trigger.LiveTriggerServiceImpl
import com.bytedance.android.live.aireply.IAIReplyAnchorManagerService
import com.bytedance.android.live.aireply.IAIReplyWatcherManagerService
import com.bytedance.android.live.banner.BannerService
import com.bytedance.android.live.banner.IBannerService
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.api.ILiveBroadcastLifecycleExposed
import com.bytedance.android.live.browser.IBrowserService
import com.bytedance.android.live.browser.IGamePartnershipWebviewDialogService
import com.bytedance.android.live.browser.IHostJsbRegisterService
import com.bytedance.android.live.browser.IHybridContainerManageService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.browser.IHybridLegacyStorageService
import com.bytedance.android.live.browser.IHybridMonitorService
import com.bytedance.android.live.browser.IHybridPBService
import com.bytedance.android.live.browser.IHybridPerformanceService
import com.bytedance.android.live.browser.IHybridPropsService
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.browser.ILiveSparkService
import com.bytedance.android.live.browser.dummy.GamePartnershipWebviewDialogDummyService
import com.bytedance.android.live.commonactionpanel.ISheetPanelService
import com.bytedance.android.live.definition.IDefinitionService
import com.bytedance.android.live.dynamicstrategy.IEPIStrategyService
import com.bytedance.android.live.effect.EffectService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.live.gift.IGiftReminderService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.gift.IGiftTestService
import com.bytedance.android.live.gift.ILiveGiftDelegatePlayerService
import com.bytedance.android.live.hashtag.IHashTagService
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.iap.service.IapServiceClass
import com.bytedance.android.live.layer.ILayerService
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.liveinteract.api.IHangoutPreviewStateProvider
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.IMatchViolationEventHelper
import com.bytedance.android.live.liveinteract.api.IMultiGuestRenderEffectService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionInternalService
import com.bytedance.android.live.liveinteract.competition.service.LiveCompetitionExternalServiceImpl
import com.bytedance.android.live.liveinteract.competition.service.LiveCompetitionInternalServiceImpl
import com.bytedance.android.live.liveinteract.gamelink.GameLinkMicService
import com.bytedance.android.live.liveinteract.linkroom.InteractService
import com.bytedance.android.live.liveinteract.linkroom.LinkMicInteractAbilityService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.liveinteract.match.service.IMatchAICommentaryService
import com.bytedance.android.live.liveinteract.matchv2.service.LiveMatchService
import com.bytedance.android.live.liveinteract.matchv2.service.MatchAICommentaryService
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.HangoutPreviewStateProviderImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestRenderEffectService
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.live.liveinteract.multiguestv3.service.MultiGuestV3InternalServiceImplV2
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.QuickCoHostService
import com.bytedance.android.live.liveinteract.multihost.core.adapter.IMultiHostCrossAdapter
import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl
import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService
import com.bytedance.android.live.liveinteract.multihost.core.service.MultiHostService
import com.bytedance.android.live.liveinteract.multihost.event.LiveHostCrossRoomEventHelper
import com.bytedance.android.live.liveinteract.multimatch.tracer.MatchViolationEventHelper
import com.bytedance.android.live.livepullstream.PullStreamService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.marketing.service.ILiveMarketingService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.moderator.IModeratorService
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.live.notify.ILiveNotifyService
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.live.profile.service.ILiveProfileService
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.publicscreen.api.enigma.IEnigmaPublicScreenService
import com.bytedance.android.live.publicscreen.impl.PublicScreenService
import com.bytedance.android.live.publicscreen.impl.enigma.EnigmaPublicScreenService
import com.bytedance.android.live.qa.IQAService
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.live.slot.IBcToggleService
import com.bytedance.android.live.slot.ILiveShopBagSlotManager
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.live.slot.LiveShopBagSlotManagerDummy
import com.bytedance.android.live.slot.util.BcToggleToggleService
import com.bytedance.android.live.toolbar.IToolbarBtmService
import com.bytedance.android.live.toolbar.IToolbarService
import com.bytedance.android.live.unityanimation.service.IUnityAnimationService
import com.bytedance.android.live.userinfowidget.IUserInfoWidgetService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.live.wallet.IWalletExceptionService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExceptionService
import com.bytedance.android.live.wallet.WalletService
import com.bytedance.android.live.wallet.api.ILocationPickerService
import com.bytedance.android.live.walletnew.ui.LocationService
import com.bytedance.android.livesdk.BarrageServiceImpl
import com.bytedance.android.livesdk.GiftServiceKt
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.MessageService
import com.bytedance.android.livesdk.actionhandler.ActionHandlerService
import com.bytedance.android.livesdk.adminsetting.AdminSettingService
import com.bytedance.android.livesdk.aireply.AIReplyAnchorManagerService
import com.bytedance.android.livesdk.aireply.AIReplyWatcherManagerService
import com.bytedance.android.livesdk.api.coin.incentive.CoinIncentiveServiceDummy
import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService
import com.bytedance.android.livesdk.api.revenue.IRevenueService
import com.bytedance.android.livesdk.api.revenue.announcement.IAnnouncementService
import com.bytedance.android.livesdk.api.revenue.asr.ILiveAsrHostService
import com.bytedance.android.livesdk.api.revenue.crm.ICRMGoalService
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaPurchaseService
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService
import com.bytedance.android.livesdk.api.revenue.goodybag.IGoodyBagService
import com.bytedance.android.livesdk.api.revenue.guardian.IGuardianService
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.api.revenue.multiimageloader.IMultiImageLoader
import com.bytedance.android.livesdk.api.revenue.starcomment.IStarCommentService
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.api.revenue.treasurebox.ITreasureBoxService
import com.bytedance.android.livesdk.automationtest.GiftTestService
import com.bytedance.android.livesdk.avoidance.BusinessAvoidanceService
import com.bytedance.android.livesdk.billboard.BillboardService
import com.bytedance.android.livesdk.broadcast.BroadcastService
import com.bytedance.android.livesdk.broadcast.LiveBroadcastLifecycleExposed
import com.bytedance.android.livesdk.browser.pb.HybridPBService
import com.bytedance.android.livesdk.clearscreen.ClearScreenService
import com.bytedance.android.livesdk.clientstrategy.EPIStrategyService
import com.bytedance.android.livesdk.commonactionpanel.SheetPanelService
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.comp.api.decoration.IDonationStickerOuterService
import com.bytedance.android.livesdk.comp.api.decoration.ILiveEventStickerService
import com.bytedance.android.livesdk.comp.api.decoration.IRoomStickerOuterService
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.comp.api.gameanchor.service.IGameDualDeviceService
import com.bytedance.android.livesdk.comp.api.gamecommon.IGamecommonService
import com.bytedance.android.livesdk.comp.api.gamevegasdk.IGamevegasdkService
import com.bytedance.android.livesdk.comp.api.image.IImageService
import com.bytedance.android.livesdk.comp.api.linkcore.ILinkCoreService
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.comp.api.musicgift.IMusicGiftService
import com.bytedance.android.livesdk.comp.api.network.INetworkService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.comp.impl.debug.DebugService
import com.bytedance.android.livesdk.comp.impl.decoration.DonationStickerOuterService
import com.bytedance.android.livesdk.comp.impl.decoration.RoomStickerOuterService
import com.bytedance.android.livesdk.comp.impl.event.service.LiveEventService
import com.bytedance.android.livesdk.comp.impl.game.GameService
import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService
import com.bytedance.android.livesdk.comp.impl.gameanchor.GameAnchorService
import com.bytedance.android.livesdk.comp.impl.gameanchor.GameDualDeviceService
import com.bytedance.android.livesdk.comp.impl.gamecommon.GamecommonService
import com.bytedance.android.livesdk.comp.impl.gamevegasdk.GamevegasdkService
import com.bytedance.android.livesdk.comp.impl.image.ImageService
import com.bytedance.android.livesdk.comp.impl.linkcore.LinkCoreService
import com.bytedance.android.livesdk.comp.impl.linkcore.impl.LinkMicService
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.LiveEventStickerService
import com.bytedance.android.livesdk.comp.impl.logger.service.LoggerService
import com.bytedance.android.livesdk.comp.impl.musicgift.MusicGiftService
import com.bytedance.android.livesdk.comp.impl.network.NetworkService
import com.bytedance.android.livesdk.comp.impl.pcs.PcsService
import com.bytedance.android.livesdk.comp.impl.performance.PerformanceService
import com.bytedance.android.livesdk.comp.impl.subscription.SubscribeService
import com.bytedance.android.livesdk.comp.impl.subscription.status.SubscriptionStatusService
import com.bytedance.android.livesdk.definition.DefinitionService
import com.bytedance.android.livesdk.event.ILiveUtmExtraParamsProvider
import com.bytedance.android.livesdk.feed.tab.FeedUrlService
import com.bytedance.android.livesdk.function.RoomFunctionService
import com.bytedance.android.livesdk.game.GameTopicService
import com.bytedance.android.livesdk.giftlimitnotification.GiftReminderService
import com.bytedance.android.livesdk.grouplive.service.GroupLiveServiceImpl
import com.bytedance.android.livesdk.grouplive.service.IGroupLiveService
import com.bytedance.android.livesdk.hashtag.HashTagService
import com.bytedance.android.livesdk.impl.revenue.RevenueService
import com.bytedance.android.livesdk.impl.revenue.announcement.AnnouncementService
import com.bytedance.android.livesdk.impl.revenue.asr.LiveAsrHostServiceImpl
import com.bytedance.android.livesdk.impl.revenue.crm.CRMGoalService
import com.bytedance.android.livesdk.impl.revenue.enigma.EnigmaService
import com.bytedance.android.livesdk.impl.revenue.enigma.iap.EnigmaPurchaseService
import com.bytedance.android.livesdk.impl.revenue.goodybag.GoodyBagService
import com.bytedance.android.livesdk.impl.revenue.guardian.GuardianService
import com.bytedance.android.livesdk.impl.revenue.level.UserLevelService
import com.bytedance.android.livesdk.impl.revenue.multiimageloader.MultiImageLoader
import com.bytedance.android.livesdk.impl.revenue.starcomment.StarCommentService
import com.bytedance.android.livesdk.impl.revenue.strategy.RevenueStrategy
import com.bytedance.android.livesdk.impl.revenue.strategy.util.RevenueAdsInfoUtmExtraParamsProvider
import com.bytedance.android.livesdk.impl.revenue.treasurebox.TreasureBoxService
import com.bytedance.android.livesdk.layer.LayerService
import com.bytedance.android.livesdk.livedecision.LiveDecisionService
import com.bytedance.android.livesdk.livesetting.performance.LiveServiceManagerOptSetting
import com.bytedance.android.livesdk.marketing.service.LiveMarketingService
import com.bytedance.android.livesdk.microom.MicRoomService
import com.bytedance.android.livesdk.moderator.ModeratorService
import com.bytedance.android.livesdk.module.BrowserService
import com.bytedance.android.livesdk.module.HostJsbRegisterService
import com.bytedance.android.livesdk.module.HybridContainerManageService
import com.bytedance.android.livesdk.module.HybridContainerService
import com.bytedance.android.livesdk.module.HybridLegacyStorageService
import com.bytedance.android.livesdk.module.HybridMonitorService
import com.bytedance.android.livesdk.module.HybridPerformanceService
import com.bytedance.android.livesdk.module.HybridPropsService
import com.bytedance.android.livesdk.module.HybridStorageService
import com.bytedance.android.livesdk.module.LiveSparkService
import com.bytedance.android.livesdk.notify.BusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.notify.LiveNotifyService
import com.bytedance.android.livesdk.pad.IPadAutoRotateScreenService
import com.bytedance.android.livesdk.pad.IPadMultiScreenService
import com.bytedance.android.livesdk.pad.PadAutoRotateScreenService
import com.bytedance.android.livesdk.pad.PadMultiScreenService
import com.bytedance.android.livesdk.performance.mem.MemoryTriggerCoordinator
import com.bytedance.android.livesdk.performance.memory.LiveMemoryTrigger
import com.bytedance.android.livesdk.performancetune.PTFServiceImpl
import com.bytedance.android.livesdk.pincard.service.PinCardService
import com.bytedance.android.livesdk.player.LiveGiftDelegatePlayerService
import com.bytedance.android.livesdk.profile.service.LiveProfileService
import com.bytedance.android.livesdk.programmedlive.ProgrammedLiveService
import com.bytedance.android.livesdk.push.LivePushService
import com.bytedance.android.livesdk.qa.QAService
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.rank.impl.RankService
import com.bytedance.android.livesdk.revenue.effect.LiveEffectRenderService
import com.bytedance.android.livesdk.revenue.level.api.effect.ILiveEffectRenderService
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.revenue.level.api.service.IUserLevelBackService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.FansClubService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.service.UserLevelBackService
import com.bytedance.android.livesdk.service.ILinkMicInteractAbilityService
import com.bytedance.android.livesdk.share.ShareService
import com.bytedance.android.livesdk.shorttouch.service.ShortTouchService
import com.bytedance.android.livesdk.toolbar.ToolbarBtmService
import com.bytedance.android.livesdk.toolbar.ToolbarService
import com.bytedance.android.livesdk.unityanimation.service.UnityAnimationService
import com.bytedance.android.livesdk.userinfowidget.UserInfoWidgetService
import com.bytedance.android.livesdk.usermanage.UserManageService
import com.bytedance.android.livesdk.variant.service.IVariantCardService
import com.bytedance.android.livesdk.variant.service.VariantCardService
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdk.watch.WatchLiveService
import com.bytedance.android.livesdk.watch.clearscreen.IClearScreenService
import com.bytedance.android.livesdk.watch.push.ILivePushService
import com.bytedance.android.livesdkapi.avoidance.IBusinessAvoidanceService
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.android.livestrategy.ILiveFeatureCenterService
import com.bytedance.android.livestrategy.ILiveStrategyCenterService
import com.bytedance.android.livestrategy.LiveFeatureCenterService
import com.bytedance.android.livestrategy.LiveStrategyCenterService
import com.bytedance.android.message.IMessageService
import com.bytedance.android.performanhtune.IPTFService
import com.bytedance.live.render.engine.alphaplayer.api.ILiveGiftAlphaPlayerService
import com.bytedance.live.render.engine.alphaplayer.player.LiveGiftPlayerService
import com.tiktok.kmp.live.socialgamebusiness.service.LiveDanceService
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService

import java.util.Collections

import online.lihon.tiktok.R

class ServiceInitializerV2 : IServiceInitializer {

    /**
     * Filled by case 0 with a FeedUrlService whose onInit has already returned. It is null until
     * ILiveFeedApiService is first asked for.
     */
    @JvmField
    var liveFeedApiService: ILiveFeedApiService? = null

    /**
     * Filled by case 1 with a CommentService. No onInit call is made here, so the object is stored
     * straight after construction.
     */
    @JvmField
    var commentService: ICommentService? = null

    /**
     * Filled by case 2 with an ActionHandlerService after its onInit completes. If onInit throws,
     * this field stays null and the next request constructs a new instance.
     */
    @JvmField
    var actionHandlerService: IActionHandlerService? = null

    /**
     * Filled by case 3 with a plain AdminSettingService. This class runs no init hook for it.
     */
    @JvmField
    var adminSettingService: IAdminSettingService? = null

    /**
     * Filled by case 4 with a LiveClientAIServiceImpl on the first ILiveClientAIService request.
     * Later requests get that same object back.
     */
    @JvmField
    var liveClientAIService: ILiveClientAIService? = null

    /**
     * Holds the LiveFeaturesServiceImpl created by case 5. Once it is non-null, getService returns
     * it without taking the lock.
     */
    @JvmField
    var liveFeaturesService: ILiveFeaturesService? = null

    /**
     * Filled by case 6 with a LiveTriggerServiceImpl, constructed without any onInit call.
     */
    @JvmField
    var liveTriggerService: ILiveTriggerService? = null

    /**
     * Filled by case 7 with an AIReplyAnchorManagerService. Its onInit is called inside the lock,
     * before the object is assigned here.
     */
    @JvmField
    var aIReplyAnchorManagerService: IAIReplyAnchorManagerService? = null

    /**
     * Filled by case 8 with an AIReplyWatcherManagerService, also initialised through onInit
     * before being stored.
     */
    @JvmField
    var aIReplyWatcherManagerService: IAIReplyWatcherManagerService? = null

    /**
     * Filled by case 9 with a BannerService that is created bare, with no init call.
     */
    @JvmField
    var bannerService: IBannerService? = null

    /**
     * Filled by case 10 with a BillboardService that is created bare.
     */
    @JvmField
    var billboardService: IBillboardService? = null

    /**
     * Filled by case 11 with a BroadcastService, whose onInit runs before assignment.
     */
    @JvmField
    var broadcastService: IBroadcastService? = null

    /**
     * Filled by case 12 with a LiveBroadcastLifecycleExposed, which is initialised through onInit
     * before it is stored.
     */
    @JvmField
    var liveBroadcastLifecycleExposed: ILiveBroadcastLifecycleExposed? = null

    /**
     * Filled by case 13 with a BrowserService. No init hook is called by this class.
     */
    @JvmField
    var browserService: IBrowserService? = null

    /**
     * Filled by case 14 with a GamePartnershipWebviewDialogDummyService. That is the only class
     * this initializer creates for IGamePartnershipWebviewDialogService.
     */
    @JvmField
    var gamePartnershipWebviewDialogService: IGamePartnershipWebviewDialogService? = null

    /**
     * Filled by case 15 with a HostJsbRegisterService that is created bare.
     */
    @JvmField
    var hostJsbRegisterService: IHostJsbRegisterService? = null

    /**
     * Filled by case 16 with a HybridContainerManageService, with no onInit call.
     */
    @JvmField
    var hybridContainerManageService: IHybridContainerManageService? = null

    /**
     * Filled by case 17 with a HybridContainerService, with no onInit call.
     */
    @JvmField
    var hybridContainerService: IHybridContainerService? = null

    /**
     * Filled by case 18 with a HybridLegacyStorageService. This is distinct from the field two
     * below, which case 23 fills.
     */
    @JvmField
    var hybridLegacyStorageService: IHybridLegacyStorageService? = null

    /**
     * Filled by case 19 with a HybridMonitorService that is created bare.
     */
    @JvmField
    var hybridMonitorService: IHybridMonitorService? = null

    /**
     * Filled by case 20 with a HybridPBService, which is imported from the livesdk browser pb
     * package.
     */
    @JvmField
    var hybridPBService: IHybridPBService? = null

    /**
     * Filled by case 21 with a HybridPerformanceService that is created bare.
     */
    @JvmField
    var hybridPerformanceService: IHybridPerformanceService? = null

    /**
     * Filled by case 22 with a HybridPropsService that is created bare.
     */
    @JvmField
    var hybridPropsService: IHybridPropsService? = null

    /**
     * Filled by case 23 with a HybridStorageService. It is a separate instance from the legacy
     * storage field above.
     */
    @JvmField
    var hybridStorageService: IHybridStorageService? = null

    /**
     * Filled by case 24 with a LiveSparkService, with no onInit call.
     */
    @JvmField
    var liveSparkService: ILiveSparkService? = null

    /**
     * Filled by case 25 with a SheetPanelService that is created bare.
     */
    @JvmField
    var sheetPanelService: ISheetPanelService? = null

    /**
     * Filled by case 26 with a DefinitionService that is created bare.
     */
    @JvmField
    var definitionService: IDefinitionService? = null

    /**
     * Filled by case 27 with an EPIStrategyService that is created bare.
     */
    @JvmField
    var ePIStrategyService: IEPIStrategyService? = null

    /**
     * Filled by case 28 with an EffectService whose onInit has run before it is stored.
     */
    @JvmField
    var effectService: IEffectService? = null

    /**
     * Filled by case 29 with a RoomFunctionService whose onInit has run before it is stored.
     */
    @JvmField
    var roomFunctionService: IRoomFunctionService? = null

    /**
     * Filled by case 30 with a GameTopicService, with no onInit call.
     */
    @JvmField
    var gameTopicService: IGameTopicService? = null

    /**
     * Filled by case 31 with a GiftReminderService, with no onInit call.
     */
    @JvmField
    var giftReminderService: IGiftReminderService? = null

    /**
     * Filled by case 32 with a GiftServiceKt instance whose onInit has already run.
     */
    @JvmField
    var giftService: IGiftService? = null

    /**
     * Filled by case 33 with a GiftTestService. The branch applies no build or setting condition,
     * so it is created whenever IGiftTestService is requested.
     */
    @JvmField
    var giftTestService: IGiftTestService? = null

    /**
     * Filled by case 34 with a LiveGiftDelegatePlayerService after its onInit call.
     */
    @JvmField
    var liveGiftDelegatePlayerService: ILiveGiftDelegatePlayerService? = null

    /**
     * Filled by case 35 with a HashTagService that is created bare.
     */
    @JvmField
    var hashTagService: IHashTagService? = null

    /**
     * Filled by case 36 with an IapServiceClass. Its table key is IapService::class.java itself,
     * so callers must pass exactly that class to reach this branch.
     */
    @JvmField
    var apService: IapService? = null

    /**
     * Filled by case 37 with a LayerService that is created bare.
     */
    @JvmField
    var layerService: ILayerService? = null

    /**
     * Filled by case 38 with a LiveDecisionService after its onInit call.
     */
    @JvmField
    var liveDecisionService: ILiveDecisionService? = null

    /**
     * Filled by case 39 with a HangoutPreviewStateProviderImpl after its onInit call.
     */
    @JvmField
    var hangoutPreviewStateProvider: IHangoutPreviewStateProvider? = null

    /**
     * Filled by case 40 with an InteractService from the linkroom package, after its onInit call.
     */
    @JvmField
    var interactService: IInteractService? = null

    /**
     * Filled by case 41 with a MatchViolationEventHelper after its onInit call.
     */
    @JvmField
    var matchViolationEventHelper: IMatchViolationEventHelper? = null

    /**
     * Filled by case 42 with a MultiGuestRenderEffectService after its onInit call.
     */
    @JvmField
    var multiGuestRenderEffectService: IMultiGuestRenderEffectService? = null

    /**
     * Filled by case 43 with a LiveCompetitionExternalServiceImpl that is created bare.
     */
    @JvmField
    var liveCompetitionExternalService: ILiveCompetitionExternalService? = null

    /**
     * Filled by case 44 with a LiveCompetitionInternalServiceImpl that is created bare.
     */
    @JvmField
    var liveCompetitionInternalService: ILiveCompetitionInternalService? = null

    /**
     * Filled by case 45 with the LiveMatchService imported from the matchv2 package, although the
     * interface comes from the match package.
     */
    @JvmField
    var liveMatchService: ILiveMatchService? = null

    /**
     * Filled by case 46 with the MatchAICommentaryService, which is also taken from the matchv2
     * package.
     */
    @JvmField
    var matchAICommentaryService: IMatchAICommentaryService? = null

    /**
     * Filled by case 47 with a MultiGuestV3InternalServiceImplV2 that is created bare.
     */
    @JvmField
    var multiGuestV3InternalServiceV2: IMultiGuestV3InternalServiceV2? = null

    /**
     * Filled by case 48 with a QuickCoHostService that is created bare.
     */
    @JvmField
    var quickCoHostService: IQuickCoHostService? = null

    /**
     * Filled by case 49 with a MultiHostCrossAdapterImpl that is created bare.
     */
    @JvmField
    var multiHostCrossAdapter: IMultiHostCrossAdapter? = null

    /**
     * Filled by case 50 with a MultiHostService that is created bare.
     */
    @JvmField
    var multiHostService: IMultiHostService? = null

    /**
     * Filled by case 51 with a PullStreamService. It is assigned only after that branch has either
     * queued the warm-up task or swapped the QuicLoader, depending on
     * LiveServiceManagerOptSetting.
     */
    @JvmField
    var pullStreamService: IPullStreamService? = null

    /**
     * Filled by case 52 with a LiveMarketingService that is created bare.
     */
    @JvmField
    var liveMarketingService: ILiveMarketingService? = null

    /**
     * Filled by case 53 with a MicRoomService that is created bare.
     */
    @JvmField
    var micRoomService: IMicRoomService? = null

    /**
     * Filled by case 54 with a ModeratorService that is created bare.
     */
    @JvmField
    var moderatorService: IModeratorService? = null

    /**
     * Filled by case 55 with a BusinessAvoidConflictNotifyService. It is a different object from
     * the BusinessAvoidanceService that case 127 creates.
     */
    @JvmField
    var businessAvoidConflictNotifyService: IBusinessAvoidConflictNotifyService? = null

    /**
     * Filled by case 56 with a LiveNotifyService that is created bare.
     */
    @JvmField
    var liveNotifyService: ILiveNotifyService? = null

    /**
     * Filled by case 57 with a PinCardService that is created bare.
     */
    @JvmField
    var pinCardService: IPinCardService? = null

    /**
     * Filled by case 58 with a LiveProfileService that is created bare.
     */
    @JvmField
    var liveProfileService: ILiveProfileService? = null

    /**
     * Filled by case 59 with a ProgrammedLiveService that is created bare.
     */
    @JvmField
    var programmedLiveService: IProgrammedLiveService? = null

    /**
     * Filled by case 60 with a PublicScreenService after its onInit call. Case 62 asks
     * ServiceLocator for IPublicScreenService when it attaches a listener.
     */
    @JvmField
    var publicScreenService: IPublicScreenService? = null

    /**
     * Filled by case 61 with an EnigmaPublicScreenService, which is built without onInit, unlike
     * the PublicScreenService above.
     */
    @JvmField
    var enigmaPublicScreenService: IEnigmaPublicScreenService? = null

    /**
     * Filled by case 62 with a QAService. Whether its listenerRegistered flag is set first depends
     * on LiveServiceManagerOptSetting.
     */
    @JvmField
    var qAService: IQAService? = null

    /**
     * Filled by case 63 with a ShareService that is created bare.
     */
    @JvmField
    var shareService: IShareService? = null

    /**
     * Filled by case 64 with a ShortTouchService that is created bare.
     */
    @JvmField
    var shortTouchService: IShortTouchService? = null

    /**
     * Filled by case 65 with a BcToggleToggleService from the slot util package.
     */
    @JvmField
    var bcToggleService: IBcToggleService? = null

    /**
     * Filled by case 66 with a LiveShopBagSlotManagerDummy. No other implementation is ever chosen
     * for ILiveShopBagSlotManager.
     */
    @JvmField
    var liveShopBagSlotManager: ILiveShopBagSlotManager? = null

    /**
     * Filled by case 67 with a SlotService after its onInit call.
     */
    @JvmField
    var slotService: ISlotService? = null

    /**
     * Filled by case 68 with a ToolbarBtmService. It is cached separately from the ToolbarService
     * that case 69 builds.
     */
    @JvmField
    var toolbarBtmService: IToolbarBtmService? = null

    /**
     * Filled by case 69 with a ToolbarService that is created bare.
     */
    @JvmField
    var toolbarService: IToolbarService? = null

    /**
     * Filled by case 70 with a UnityAnimationService that is created bare.
     */
    @JvmField
    var unityAnimationService: IUnityAnimationService? = null

    /**
     * Filled by case 71 with a UserInfoWidgetService that is created bare.
     */
    @JvmField
    var userInfoWidgetService: IUserInfoWidgetService? = null

    /**
     * Filled by case 72 with a UserManageService that is created bare.
     */
    @JvmField
    var userManageService: IUserManageService? = null

    /**
     * Filled by case 73 with a WalletExceptionService. It is built without the onInit that its
     * sibling WalletService receives.
     */
    @JvmField
    var walletExceptionService: IWalletExceptionService? = null

    /**
     * Filled by case 74 with a WalletService after its onInit call.
     */
    @JvmField
    var walletService: IWalletService? = null

    /**
     * Filled by case 75 with a LocationService from the walletnew ui package, which serves
     * ILocationPickerService.
     */
    @JvmField
    var locationPickerService: ILocationPickerService? = null

    /**
     * Filled by case 76 with a BarrageServiceImpl that is created bare.
     */
    @JvmField
    var barrageService: IBarrageService? = null

    /**
     * Filled by case 77 with a CoinIncentiveServiceDummy. This is the only class created for
     * ICoinIncentiveService.
     */
    @JvmField
    var coinIncentiveService: ICoinIncentiveService? = null

    /**
     * Filled by case 78 with a RevenueService after its onInit call.
     */
    @JvmField
    var revenueService: IRevenueService? = null

    /**
     * Filled by case 79 with an AnnouncementService that is created bare.
     */
    @JvmField
    var announcementService: IAnnouncementService? = null

    /**
     * Filled by case 80 with a LiveAsrHostServiceImpl that is created bare.
     */
    @JvmField
    var liveAsrHostService: ILiveAsrHostService? = null

    /**
     * Filled by case 81 with a CRMGoalService that is created bare.
     */
    @JvmField
    var cRMGoalService: ICRMGoalService? = null

    /**
     * Filled by case 82 with an EnigmaPurchaseService from the enigma iap package.
     */
    @JvmField
    var enigmaPurchaseService: IEnigmaPurchaseService? = null

    /**
     * Filled by case 83 with an EnigmaService. It is independent of the EnigmaPurchaseService
     * above and of the EnigmaPublicScreenService that case 61 builds.
     */
    @JvmField
    var enigmaService: IEnigmaService? = null

    /**
     * Filled by case 84 with a GoodyBagService that is created bare.
     */
    @JvmField
    var goodyBagService: IGoodyBagService? = null

    /**
     * Filled by case 85 with a GuardianService that is created bare.
     */
    @JvmField
    var guardianService: IGuardianService? = null

    /**
     * Filled by case 86 with a UserLevelService. It is separate from the UserLevelBackService that
     * case 121 builds.
     */
    @JvmField
    var userLevelService: IUserLevelService? = null

    /**
     * Filled by case 87 with a MultiImageLoader that is created bare.
     */
    @JvmField
    var multiImageLoader: IMultiImageLoader? = null

    /**
     * Filled by case 88 with a StarCommentService that is created bare.
     */
    @JvmField
    var starCommentService: IStarCommentService? = null

    /**
     * Filled by case 89 with a RevenueStrategy instance serving IRevenueStrategyService.
     */
    @JvmField
    var revenueStrategyService: IRevenueStrategyService? = null

    /**
     * Filled by case 90 with a TreasureBoxService that is created bare.
     */
    @JvmField
    var treasureBoxService: ITreasureBoxService? = null

    /**
     * Filled by case 91 with a DebugService. The branch has no condition, so it is created
     * whenever IDebugService is requested.
     */
    @JvmField
    var debugService: IDebugService? = null

    /**
     * Filled by case 92 with a DonationStickerOuterService that is created bare.
     */
    @JvmField
    var donationStickerOuterService: IDonationStickerOuterService? = null

    /**
     * Filled by case 93 with a LiveEventStickerService from the liveeventsticker package.
     */
    @JvmField
    var liveEventStickerService: ILiveEventStickerService? = null

    /**
     * Filled by case 94 with a RoomStickerOuterService after its onInit call.
     */
    @JvmField
    var roomStickerOuterService: IRoomStickerOuterService? = null

    /**
     * Filled by case 95 with a LiveEventService that is created bare.
     */
    @JvmField
    var liveEventService: ILiveEventService? = null

    /**
     * Filled by case 96 with the GameLinkMicService imported from the liveinteract gamelink
     * package.
     */
    @JvmField
    var gameLinkMicService: IGameLinkMicService? = null

    /**
     * Filled by case 97 with a GamePartnershipService. It is separate from the webview dialog
     * object of case 14.
     */
    @JvmField
    var gamePartnershipService: IGamePartnershipService? = null

    /**
     * Filled by case 98 with a GameService after its onInit call.
     */
    @JvmField
    var gameService: IGameService? = null

    /**
     * Filled by case 99 with a GameAnchorService that is created bare.
     */
    @JvmField
    var gameAnchorService: IGameAnchorService? = null

    /**
     * Filled by case 100 with a GameDualDeviceService that is created bare.
     */
    @JvmField
    var gameDualDeviceService: IGameDualDeviceService? = null

    /**
     * Filled by case 101 with a GamecommonService that is created bare.
     */
    @JvmField
    var gamecommonService: IGamecommonService? = null

    /**
     * Filled by case 102 with a GamevegasdkService that is created bare.
     */
    @JvmField
    var gamevegasdkService: IGamevegasdkService? = null

    /**
     * Filled by case 103 with an ImageService that is created bare.
     */
    @JvmField
    var imageService: IImageService? = null

    /**
     * Filled by case 104 with a LinkCoreService. It is cached apart from the LinkMicService of
     * case 105.
     */
    @JvmField
    var linkCoreService: ILinkCoreService? = null

    /**
     * Filled by case 105 with a LinkMicService from the linkcore impl package.
     */
    @JvmField
    var linkMicService: ILinkMicService? = null

    /**
     * Filled by case 106 with a LoggerService that is created bare.
     */
    @JvmField
    var loggerService: ILoggerService? = null

    /**
     * Filled by case 107 with a MusicGiftService that is created bare.
     */
    @JvmField
    var musicGiftService: IMusicGiftService? = null

    /**
     * Filled by case 108 with a NetworkService that is created bare.
     */
    @JvmField
    var networkService: INetworkService? = null

    /**
     * Filled by case 109 with a PcsService after its onInit call.
     */
    @JvmField
    var pcsService: IPcsService? = null

    /**
     * Filled by case 110 with a PerformanceService. It is unrelated in this class to the PTF
     * service of case 132.
     */
    @JvmField
    var performanceService: IPerformanceService? = null

    /**
     * Filled by case 111 with a SubscribeService after its onInit call.
     */
    @JvmField
    var subscribeService: ISubscribeService? = null

    /**
     * Filled by case 112 with a SubscriptionStatusService, which gets no onInit call, unlike
     * SubscribeService.
     */
    @JvmField
    var subscriptionStatusService: ISubscriptionStatusService? = null

    /**
     * Filled by case 113 with a RevenueAdsInfoUtmExtraParamsProvider.
     */
    @JvmField
    var liveUtmExtraParamsProvider: ILiveUtmExtraParamsProvider? = null

    /**
     * Filled by case 114 with a GroupLiveServiceImpl that is created bare.
     */
    @JvmField
    var groupLiveService: IGroupLiveService? = null

    /**
     * Filled by case 115 with a PadAutoRotateScreenService that is created bare.
     */
    @JvmField
    var padAutoRotateScreenService: IPadAutoRotateScreenService? = null

    /**
     * Filled by case 116 with a PadMultiScreenService that is created bare.
     */
    @JvmField
    var padMultiScreenService: IPadMultiScreenService? = null

    /**
     * Filled by case 117 with a MemoryTriggerCoordinator. The table key for it is
     * LiveMemoryTrigger::class.java, which is also this field's declared type.
     */
    @JvmField
    var liveMemoryTrigger: LiveMemoryTrigger? = null

    /**
     * Filled by case 118 with a RankService after its onInit call.
     */
    @JvmField
    var rankService: IRankService? = null

    /**
     * Filled by case 119 with a LiveEffectRenderService that is created bare.
     */
    @JvmField
    var liveEffectRenderService: ILiveEffectRenderService? = null

    /**
     * Filled by case 120 with a FansClubService after its onInit call.
     */
    @JvmField
    var fansClubService: IFansClubService? = null

    /**
     * Filled by case 121 with a UserLevelBackService that is created bare.
     */
    @JvmField
    var userLevelBackService: IUserLevelBackService? = null

    /**
     * Filled by case 122 with the LinkMicInteractAbilityService from the liveinteract linkroom
     * package.
     */
    @JvmField
    var linkMicInteractAbilityService: ILinkMicInteractAbilityService? = null

    /**
     * Filled by case 123 with a VariantCardService that is created bare.
     */
    @JvmField
    var variantCardService: IVariantCardService? = null

    /**
     * Filled by case 124 with a WatchLiveService. It is stored only after the watch layout preload
     * call has returned.
     */
    @JvmField
    var watchLiveService: IWatchLiveService? = null

    /**
     * Filled by case 125 with a ClearScreenService that is created bare.
     */
    @JvmField
    var clearScreenService: IClearScreenService? = null

    /**
     * Filled by case 126 with a LivePushService that is created bare.
     */
    @JvmField
    var livePushService: ILivePushService? = null

    /**
     * Filled by case 127 with a BusinessAvoidanceService that is created bare.
     */
    @JvmField
    var businessAvoidanceService: IBusinessAvoidanceService? = null

    /**
     * Filled by case 128 with a LiveHostCrossRoomEventHelper after its onInit call.
     */
    @JvmField
    var liveHostCrossRoomEventHelper: ILiveHostCrossRoomEventHelper? = null

    /**
     * Filled by case 129 with a LiveFeatureCenterService that is created bare.
     */
    @JvmField
    var liveFeatureCenterService: ILiveFeatureCenterService? = null

    /**
     * Filled by case 130 with a LiveStrategyCenterService that is created bare.
     */
    @JvmField
    var liveStrategyCenterService: ILiveStrategyCenterService? = null

    /**
     * Filled by case 131 with a MessageService after its onInit call.
     */
    @JvmField
    var messageService: IMessageService? = null

    /**
     * Filled by case 132 with a PTFServiceImpl that is created bare.
     */
    @JvmField
    var pTFService: IPTFService? = null

    /**
     * Filled by case 133 with a LiveGiftPlayerService from the alphaplayer package after its
     * onInit call.
     */
    @JvmField
    var liveGiftAlphaPlayerService: ILiveGiftAlphaPlayerService? = null

    /**
     * Filled by case 134 with a LiveDanceService, which is the last entry in the table.
     */
    @JvmField
    var liveDanceService: ILiveDanceService? = null

    // Index in this array is the case number used by getService.
    @JvmField
    val serviceTypes: Array<Class<*>?> = arrayOfNulls<Class<*>>(135).apply {
        // The array is sized 135 and every slot from 0 to 134 is assigned, so no null slot is left
        // for the lookup to skip. Adding a service means growing this size, adding a field, and
        // adding a `when` branch that uses the new index.
        this[0] = ILiveFeedApiService::class.java
        this[1] = ICommentService::class.java
        this[2] = IActionHandlerService::class.java
        this[3] = IAdminSettingService::class.java
        this[4] = ILiveClientAIService::class.java
        this[5] = ILiveFeaturesService::class.java
        this[6] = ILiveTriggerService::class.java
        this[7] = IAIReplyAnchorManagerService::class.java
        this[8] = IAIReplyWatcherManagerService::class.java
        this[9] = IBannerService::class.java
        this[10] = IBillboardService::class.java
        this[11] = IBroadcastService::class.java
        this[12] = ILiveBroadcastLifecycleExposed::class.java
        this[13] = IBrowserService::class.java
        this[14] = IGamePartnershipWebviewDialogService::class.java
        this[15] = IHostJsbRegisterService::class.java
        this[16] = IHybridContainerManageService::class.java
        this[17] = IHybridContainerService::class.java
        this[18] = IHybridLegacyStorageService::class.java
        this[19] = IHybridMonitorService::class.java
        this[20] = IHybridPBService::class.java
        this[21] = IHybridPerformanceService::class.java
        this[22] = IHybridPropsService::class.java
        this[23] = IHybridStorageService::class.java
        this[24] = ILiveSparkService::class.java
        this[25] = ISheetPanelService::class.java
        this[26] = IDefinitionService::class.java
        this[27] = IEPIStrategyService::class.java
        this[28] = IEffectService::class.java
        this[29] = IRoomFunctionService::class.java
        this[30] = IGameTopicService::class.java
        this[31] = IGiftReminderService::class.java
        this[32] = IGiftService::class.java
        this[33] = IGiftTestService::class.java
        this[34] = ILiveGiftDelegatePlayerService::class.java
        this[35] = IHashTagService::class.java
        this[36] = IapService::class.java
        this[37] = ILayerService::class.java
        this[38] = ILiveDecisionService::class.java
        this[39] = IHangoutPreviewStateProvider::class.java
        this[40] = IInteractService::class.java
        this[41] = IMatchViolationEventHelper::class.java
        this[42] = IMultiGuestRenderEffectService::class.java
        this[43] = ILiveCompetitionExternalService::class.java
        this[44] = ILiveCompetitionInternalService::class.java
        this[45] = ILiveMatchService::class.java
        this[46] = IMatchAICommentaryService::class.java
        this[47] = IMultiGuestV3InternalServiceV2::class.java
        this[48] = IQuickCoHostService::class.java
        this[49] = IMultiHostCrossAdapter::class.java
        this[50] = IMultiHostService::class.java
        this[51] = IPullStreamService::class.java
        this[52] = ILiveMarketingService::class.java
        this[53] = IMicRoomService::class.java
        this[54] = IModeratorService::class.java
        this[55] = IBusinessAvoidConflictNotifyService::class.java
        this[56] = ILiveNotifyService::class.java
        this[57] = IPinCardService::class.java
        this[58] = ILiveProfileService::class.java
        this[59] = IProgrammedLiveService::class.java
        this[60] = IPublicScreenService::class.java
        this[61] = IEnigmaPublicScreenService::class.java
        this[62] = IQAService::class.java
        this[63] = IShareService::class.java
        this[64] = IShortTouchService::class.java
        this[65] = IBcToggleService::class.java
        this[66] = ILiveShopBagSlotManager::class.java
        this[67] = ISlotService::class.java
        this[68] = IToolbarBtmService::class.java
        this[69] = IToolbarService::class.java
        this[70] = IUnityAnimationService::class.java
        this[71] = IUserInfoWidgetService::class.java
        this[72] = IUserManageService::class.java
        this[73] = IWalletExceptionService::class.java
        this[74] = IWalletService::class.java
        this[75] = ILocationPickerService::class.java
        this[76] = IBarrageService::class.java
        this[77] = ICoinIncentiveService::class.java
        this[78] = IRevenueService::class.java
        this[79] = IAnnouncementService::class.java
        this[80] = ILiveAsrHostService::class.java
        this[81] = ICRMGoalService::class.java
        this[82] = IEnigmaPurchaseService::class.java
        this[83] = IEnigmaService::class.java
        this[84] = IGoodyBagService::class.java
        this[85] = IGuardianService::class.java
        this[86] = IUserLevelService::class.java
        this[87] = IMultiImageLoader::class.java
        this[88] = IStarCommentService::class.java
        this[89] = IRevenueStrategyService::class.java
        this[90] = ITreasureBoxService::class.java
        this[91] = IDebugService::class.java
        this[92] = IDonationStickerOuterService::class.java
        this[93] = ILiveEventStickerService::class.java
        this[94] = IRoomStickerOuterService::class.java
        this[95] = ILiveEventService::class.java
        this[96] = IGameLinkMicService::class.java
        this[97] = IGamePartnershipService::class.java
        this[98] = IGameService::class.java
        this[99] = IGameAnchorService::class.java
        this[100] = IGameDualDeviceService::class.java
        this[101] = IGamecommonService::class.java
        this[102] = IGamevegasdkService::class.java
        this[103] = IImageService::class.java
        this[104] = ILinkCoreService::class.java
        this[105] = ILinkMicService::class.java
        this[106] = ILoggerService::class.java
        this[107] = IMusicGiftService::class.java
        this[108] = INetworkService::class.java
        this[109] = IPcsService::class.java
        this[110] = IPerformanceService::class.java
        this[111] = ISubscribeService::class.java
        this[112] = ISubscriptionStatusService::class.java
        this[113] = ILiveUtmExtraParamsProvider::class.java
        this[114] = IGroupLiveService::class.java
        this[115] = IPadAutoRotateScreenService::class.java
        this[116] = IPadMultiScreenService::class.java
        this[117] = LiveMemoryTrigger::class.java
        this[118] = IRankService::class.java
        this[119] = ILiveEffectRenderService::class.java
        this[120] = IFansClubService::class.java
        this[121] = IUserLevelBackService::class.java
        this[122] = ILinkMicInteractAbilityService::class.java
        this[123] = IVariantCardService::class.java
        this[124] = IWatchLiveService::class.java
        this[125] = IClearScreenService::class.java
        this[126] = ILivePushService::class.java
        this[127] = IBusinessAvoidanceService::class.java
        this[128] = ILiveHostCrossRoomEventHelper::class.java
        this[129] = ILiveFeatureCenterService::class.java
        this[130] = ILiveStrategyCenterService::class.java
        this[131] = IMessageService::class.java
        this[132] = IPTFService::class.java
        this[133] = ILiveGiftAlphaPlayerService::class.java
        // Index 134 is the final slot. A new entry written at 135 without enlarging the array
        // would throw ArrayIndexOutOfBoundsException while this instance is being constructed.
        this[134] = ILiveDanceService::class.java
    }

    // Returns the index of the interface in serviceTypes, or -1 if it is not served here.
    private fun getServiceType(target: Class<*>): Int {
        // The scan is linear over all 135 entries and runs on every non-null getService call,
        // including calls whose service is already cached. For example, a request for
        // ILiveDanceService compares 135 times before returning 134.
        for (i in serviceTypes.indices) {
            // Kotlin `==` on Class falls back to equals, which for Class is identity. Only the
            // exact class object stored in the table matches. Passing an implementation class such
            // as FeedUrlService::class.java returns -1 unless that class is itself listed.
            if (target == serviceTypes[i]) {
                return i
            }
        }
        // Reached when no slot matches. The `when` in getService has no branch for -1, so it falls
        // to `else` and returns null.
        return -1
    }

    /**
     * Resolves the requested interface to a table index and returns that index's cached instance,
     * building it on first use. The suppression covers the cast of each field to the erased type
     * T; the caller must ask for the interface that the branch's field actually holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : IBaseService> getService(cls: Class<T>?): T? {
        // A null class is answered at once with null, before any table scan or lock.
        if (cls == null) {
            return null
        }
        // Each branch follows the same pattern: an unlocked null check for the fast path, a lock,
        // a second null check, then construction. Any index without a branch, in practice only -1,
        // goes to `else` and returns null.
        when (getServiceType(cls)) {
            // First check, done without the lock, so requests after the first return the stored
            // instance without synchronising.
            0 -> {
                if (liveFeedApiService == null) {
                    // The monitor is the requested Class object, so each service has its own lock.
                    // Two threads building different services do not block each other, while two
                    // threads asking for the same interface serialise here.
                    synchronized(cls) {
                        // Second check, needed because another thread may have built and stored
                        // the service while this one waited for the lock. Without it a second
                        // FeedUrlService would be constructed and would replace the first.
                        if (liveFeedApiService == null) {
                            val service = FeedUrlService()
                            // onInit runs on a local variable before assignment, so the field is
                            // written only after onInit returns. If onInit throws, the field stays
                            // null and the exception propagates to the caller.
                            service.onInit()
                            liveFeedApiService = service
                        }
                    }
                }
                // The same cached object is returned on every call. The cast is unchecked because
                // T is erased, which is why the method carries the suppression.
                return liveFeedApiService as? T
            }
            1 -> {
                if (commentService == null) {
                    synchronized(cls) {
                        if (commentService == null) {
                            // No onInit is called for this service: it is constructed and stored
                            // in one step.
                            commentService = CommentService()
                        }
                    }
                }
                return commentService as? T
            }
            2 -> {
                if (actionHandlerService == null) {
                    synchronized(cls) {
                        if (actionHandlerService == null) {
                            val service = ActionHandlerService()
                            service.onInit()
                            actionHandlerService = service
                        }
                    }
                }
                return actionHandlerService as? T
            }
            3 -> {
                if (adminSettingService == null) {
                    synchronized(cls) {
                        if (adminSettingService == null) {
                            adminSettingService = AdminSettingService()
                        }
                    }
                }
                return adminSettingService as? T
            }
            4 -> {
                if (liveClientAIService == null) {
                    synchronized(cls) {
                        if (liveClientAIService == null) {
                            liveClientAIService = LiveClientAIServiceImpl()
                        }
                    }
                }
                return liveClientAIService as? T
            }
            5 -> {
                if (liveFeaturesService == null) {
                    synchronized(cls) {
                        if (liveFeaturesService == null) {
                            liveFeaturesService = LiveFeaturesServiceImpl()
                        }
                    }
                }
                return liveFeaturesService as? T
            }
            6 -> {
                if (liveTriggerService == null) {
                    synchronized(cls) {
                        if (liveTriggerService == null) {
                            liveTriggerService = LiveTriggerServiceImpl()
                        }
                    }
                }
                return liveTriggerService as? T
            }
            7 -> {
                if (aIReplyAnchorManagerService == null) {
                    synchronized(cls) {
                        if (aIReplyAnchorManagerService == null) {
                            val service = AIReplyAnchorManagerService()
                            service.onInit()
                            aIReplyAnchorManagerService = service
                        }
                    }
                }
                return aIReplyAnchorManagerService as? T
            }
            8 -> {
                if (aIReplyWatcherManagerService == null) {
                    synchronized(cls) {
                        if (aIReplyWatcherManagerService == null) {
                            val service = AIReplyWatcherManagerService()
                            service.onInit()
                            aIReplyWatcherManagerService = service
                        }
                    }
                }
                return aIReplyWatcherManagerService as? T
            }
            9 -> {
                if (bannerService == null) {
                    synchronized(cls) {
                        if (bannerService == null) {
                            bannerService = BannerService()
                        }
                    }
                }
                return bannerService as? T
            }
            10 -> {
                if (billboardService == null) {
                    synchronized(cls) {
                        if (billboardService == null) {
                            billboardService = BillboardService()
                        }
                    }
                }
                return billboardService as? T
            }
            11 -> {
                if (broadcastService == null) {
                    synchronized(cls) {
                        if (broadcastService == null) {
                            val service = BroadcastService()
                            service.onInit()
                            broadcastService = service
                        }
                    }
                }
                return broadcastService as? T
            }
            12 -> {
                if (liveBroadcastLifecycleExposed == null) {
                    synchronized(cls) {
                        if (liveBroadcastLifecycleExposed == null) {
                            val exposed = LiveBroadcastLifecycleExposed()
                            exposed.onInit()
                            liveBroadcastLifecycleExposed = exposed
                        }
                    }
                }
                return liveBroadcastLifecycleExposed as? T
            }
            13 -> {
                if (browserService == null) {
                    synchronized(cls) {
                        if (browserService == null) {
                            browserService = BrowserService()
                        }
                    }
                }
                return browserService as? T
            }
            14 -> {
                if (gamePartnershipWebviewDialogService == null) {
                    synchronized(cls) {
                        if (gamePartnershipWebviewDialogService == null) {
                            // The class created for this interface carries Dummy in its name. This
                            // branch has no alternative path that picks another implementation.
                            gamePartnershipWebviewDialogService = GamePartnershipWebviewDialogDummyService()
                        }
                    }
                }
                return gamePartnershipWebviewDialogService as? T
            }
            15 -> {
                if (hostJsbRegisterService == null) {
                    synchronized(cls) {
                        if (hostJsbRegisterService == null) {
                            hostJsbRegisterService = HostJsbRegisterService()
                        }
                    }
                }
                return hostJsbRegisterService as? T
            }
            16 -> {
                if (hybridContainerManageService == null) {
                    synchronized(cls) {
                        if (hybridContainerManageService == null) {
                            hybridContainerManageService = HybridContainerManageService()
                        }
                    }
                }
                return hybridContainerManageService as? T
            }
            17 -> {
                if (hybridContainerService == null) {
                    synchronized(cls) {
                        if (hybridContainerService == null) {
                            hybridContainerService = HybridContainerService()
                        }
                    }
                }
                return hybridContainerService as? T
            }
            18 -> {
                if (hybridLegacyStorageService == null) {
                    synchronized(cls) {
                        if (hybridLegacyStorageService == null) {
                            hybridLegacyStorageService = HybridLegacyStorageService()
                        }
                    }
                }
                return hybridLegacyStorageService as? T
            }
            19 -> {
                if (hybridMonitorService == null) {
                    synchronized(cls) {
                        if (hybridMonitorService == null) {
                            hybridMonitorService = HybridMonitorService()
                        }
                    }
                }
                return hybridMonitorService as? T
            }
            20 -> {
                if (hybridPBService == null) {
                    synchronized(cls) {
                        if (hybridPBService == null) {
                            hybridPBService = HybridPBService()
                        }
                    }
                }
                return hybridPBService as? T
            }
            21 -> {
                if (hybridPerformanceService == null) {
                    synchronized(cls) {
                        if (hybridPerformanceService == null) {
                            hybridPerformanceService = HybridPerformanceService()
                        }
                    }
                }
                return hybridPerformanceService as? T
            }
            22 -> {
                if (hybridPropsService == null) {
                    synchronized(cls) {
                        if (hybridPropsService == null) {
                            hybridPropsService = HybridPropsService()
                        }
                    }
                }
                return hybridPropsService as? T
            }
            23 -> {
                if (hybridStorageService == null) {
                    synchronized(cls) {
                        if (hybridStorageService == null) {
                            hybridStorageService = HybridStorageService()
                        }
                    }
                }
                return hybridStorageService as? T
            }
            24 -> {
                if (liveSparkService == null) {
                    synchronized(cls) {
                        if (liveSparkService == null) {
                            liveSparkService = LiveSparkService()
                        }
                    }
                }
                return liveSparkService as? T
            }
            25 -> {
                if (sheetPanelService == null) {
                    synchronized(cls) {
                        if (sheetPanelService == null) {
                            sheetPanelService = SheetPanelService()
                        }
                    }
                }
                return sheetPanelService as? T
            }
            26 -> {
                if (definitionService == null) {
                    synchronized(cls) {
                        if (definitionService == null) {
                            definitionService = DefinitionService()
                        }
                    }
                }
                return definitionService as? T
            }
            27 -> {
                if (ePIStrategyService == null) {
                    synchronized(cls) {
                        if (ePIStrategyService == null) {
                            ePIStrategyService = EPIStrategyService()
                        }
                    }
                }
                return ePIStrategyService as? T
            }
            28 -> {
                if (effectService == null) {
                    synchronized(cls) {
                        if (effectService == null) {
                            val service = EffectService()
                            service.onInit()
                            effectService = service
                        }
                    }
                }
                return effectService as? T
            }
            29 -> {
                if (roomFunctionService == null) {
                    synchronized(cls) {
                        if (roomFunctionService == null) {
                            val service = RoomFunctionService()
                            service.onInit()
                            roomFunctionService = service
                        }
                    }
                }
                return roomFunctionService as? T
            }
            30 -> {
                if (gameTopicService == null) {
                    synchronized(cls) {
                        if (gameTopicService == null) {
                            gameTopicService = GameTopicService()
                        }
                    }
                }
                return gameTopicService as? T
            }
            31 -> {
                if (giftReminderService == null) {
                    synchronized(cls) {
                        if (giftReminderService == null) {
                            giftReminderService = GiftReminderService()
                        }
                    }
                }
                return giftReminderService as? T
            }
            32 -> {
                if (giftService == null) {
                    synchronized(cls) {
                        if (giftService == null) {
                            // The local is named kt after the GiftServiceKt class. It is
                            // initialised and then published, in the same order as the other
                            // onInit branches.
                            val kt = GiftServiceKt()
                            kt.onInit()
                            giftService = kt
                        }
                    }
                }
                return giftService as? T
            }
            33 -> {
                if (giftTestService == null) {
                    synchronized(cls) {
                        if (giftTestService == null) {
                            giftTestService = GiftTestService()
                        }
                    }
                }
                return giftTestService as? T
            }
            34 -> {
                if (liveGiftDelegatePlayerService == null) {
                    synchronized(cls) {
                        if (liveGiftDelegatePlayerService == null) {
                            val service = LiveGiftDelegatePlayerService()
                            service.onInit()
                            liveGiftDelegatePlayerService = service
                        }
                    }
                }
                return liveGiftDelegatePlayerService as? T
            }
            35 -> {
                if (hashTagService == null) {
                    synchronized(cls) {
                        if (hashTagService == null) {
                            hashTagService = HashTagService()
                        }
                    }
                }
                return hashTagService as? T
            }
            36 -> {
                if (apService == null) {
                    synchronized(cls) {
                        if (apService == null) {
                            // The class looked up here is IapService itself rather than an
                            // I-prefixed interface, and the stored object is an IapServiceClass.
                            apService = IapServiceClass()
                        }
                    }
                }
                return apService as? T
            }
            37 -> {
                if (layerService == null) {
                    synchronized(cls) {
                        if (layerService == null) {
                            layerService = LayerService()
                        }
                    }
                }
                return layerService as? T
            }
            38 -> {
                if (liveDecisionService == null) {
                    synchronized(cls) {
                        if (liveDecisionService == null) {
                            val service = LiveDecisionService()
                            service.onInit()
                            liveDecisionService = service
                        }
                    }
                }
                return liveDecisionService as? T
            }
            39 -> {
                if (hangoutPreviewStateProvider == null) {
                    synchronized(cls) {
                        if (hangoutPreviewStateProvider == null) {
                            val impl = HangoutPreviewStateProviderImpl()
                            impl.onInit()
                            hangoutPreviewStateProvider = impl
                        }
                    }
                }
                return hangoutPreviewStateProvider as? T
            }
            40 -> {
                if (interactService == null) {
                    synchronized(cls) {
                        if (interactService == null) {
                            val service = InteractService()
                            service.onInit()
                            interactService = service
                        }
                    }
                }
                return interactService as? T
            }
            41 -> {
                if (matchViolationEventHelper == null) {
                    synchronized(cls) {
                        if (matchViolationEventHelper == null) {
                            val helper = MatchViolationEventHelper()
                            helper.onInit()
                            matchViolationEventHelper = helper
                        }
                    }
                }
                return matchViolationEventHelper as? T
            }
            42 -> {
                if (multiGuestRenderEffectService == null) {
                    synchronized(cls) {
                        if (multiGuestRenderEffectService == null) {
                            val service = MultiGuestRenderEffectService()
                            service.onInit()
                            multiGuestRenderEffectService = service
                        }
                    }
                }
                return multiGuestRenderEffectService as? T
            }
            43 -> {
                if (liveCompetitionExternalService == null) {
                    synchronized(cls) {
                        if (liveCompetitionExternalService == null) {
                            liveCompetitionExternalService = LiveCompetitionExternalServiceImpl()
                        }
                    }
                }
                return liveCompetitionExternalService as? T
            }
            44 -> {
                if (liveCompetitionInternalService == null) {
                    synchronized(cls) {
                        if (liveCompetitionInternalService == null) {
                            liveCompetitionInternalService = LiveCompetitionInternalServiceImpl()
                        }
                    }
                }
                return liveCompetitionInternalService as? T
            }
            45 -> {
                if (liveMatchService == null) {
                    synchronized(cls) {
                        if (liveMatchService == null) {
                            liveMatchService = LiveMatchService()
                        }
                    }
                }
                return liveMatchService as? T
            }
            46 -> {
                if (matchAICommentaryService == null) {
                    synchronized(cls) {
                        if (matchAICommentaryService == null) {
                            matchAICommentaryService = MatchAICommentaryService()
                        }
                    }
                }
                return matchAICommentaryService as? T
            }
            47 -> {
                if (multiGuestV3InternalServiceV2 == null) {
                    synchronized(cls) {
                        if (multiGuestV3InternalServiceV2 == null) {
                            multiGuestV3InternalServiceV2 = MultiGuestV3InternalServiceImplV2()
                        }
                    }
                }
                return multiGuestV3InternalServiceV2 as? T
            }
            48 -> {
                if (quickCoHostService == null) {
                    synchronized(cls) {
                        if (quickCoHostService == null) {
                            quickCoHostService = QuickCoHostService()
                        }
                    }
                }
                return quickCoHostService as? T
            }
            49 -> {
                if (multiHostCrossAdapter == null) {
                    synchronized(cls) {
                        if (multiHostCrossAdapter == null) {
                            multiHostCrossAdapter = MultiHostCrossAdapterImpl()
                        }
                    }
                }
                return multiHostCrossAdapter as? T
            }
            50 -> {
                if (multiHostService == null) {
                    synchronized(cls) {
                        if (multiHostService == null) {
                            multiHostService = MultiHostService()
                        }
                    }
                }
                return multiHostService as? T
            }
            51 -> {
                if (pullStreamService == null) {
                    synchronized(cls) {
                        if (pullStreamService == null) {
                            // The service is constructed first, so whichever branch follows can
                            // either hand this instance to the warm-up task or leave it untouched.
                            val service = PullStreamService()
                            // With the optimisation setting the warm-up runs in the background.
                            if (LiveServiceManagerOptSetting.enable()) {
                                // The task receives the same PullStreamService that is stored just
                                // below. The warm-up may therefore still be running on the
                                // background executor when this call returns the instance. The
                                // value returned by submit is not kept.
                                BackgroundExecutor.getExecutor().submit(PullStreamWarmupTask(service))
                            } else {
                                // When the setting is off, the shared static QuicLoader.loader is
                                // replaced with a QuicLoaderDummy. This happens once, on the first
                                // creation of the pull stream service, and affects every other
                                // user of QuicLoader.
                                QuicLoader.loader = QuicLoaderDummy()
                            }
                            // The field is written after either branch, so the instance is
                            // published whether or not the warm-up was queued.
                            pullStreamService = service
                        }
                    }
                }
                return pullStreamService as? T
            }
            52 -> {
                if (liveMarketingService == null) {
                    synchronized(cls) {
                        if (liveMarketingService == null) {
                            liveMarketingService = LiveMarketingService()
                        }
                    }
                }
                return liveMarketingService as? T
            }
            53 -> {
                if (micRoomService == null) {
                    synchronized(cls) {
                        if (micRoomService == null) {
                            micRoomService = MicRoomService()
                        }
                    }
                }
                return micRoomService as? T
            }
            54 -> {
                if (moderatorService == null) {
                    synchronized(cls) {
                        if (moderatorService == null) {
                            moderatorService = ModeratorService()
                        }
                    }
                }
                return moderatorService as? T
            }
            55 -> {
                if (businessAvoidConflictNotifyService == null) {
                    synchronized(cls) {
                        if (businessAvoidConflictNotifyService == null) {
                            businessAvoidConflictNotifyService = BusinessAvoidConflictNotifyService()
                        }
                    }
                }
                return businessAvoidConflictNotifyService as? T
            }
            56 -> {
                if (liveNotifyService == null) {
                    synchronized(cls) {
                        if (liveNotifyService == null) {
                            liveNotifyService = LiveNotifyService()
                        }
                    }
                }
                return liveNotifyService as? T
            }
            57 -> {
                if (pinCardService == null) {
                    synchronized(cls) {
                        if (pinCardService == null) {
                            pinCardService = PinCardService()
                        }
                    }
                }
                return pinCardService as? T
            }
            58 -> {
                if (liveProfileService == null) {
                    synchronized(cls) {
                        if (liveProfileService == null) {
                            liveProfileService = LiveProfileService()
                        }
                    }
                }
                return liveProfileService as? T
            }
            59 -> {
                if (programmedLiveService == null) {
                    synchronized(cls) {
                        if (programmedLiveService == null) {
                            programmedLiveService = ProgrammedLiveService()
                        }
                    }
                }
                return programmedLiveService as? T
            }
            60 -> {
                if (publicScreenService == null) {
                    synchronized(cls) {
                        if (publicScreenService == null) {
                            val service = PublicScreenService()
                            service.onInit()
                            publicScreenService = service
                        }
                    }
                }
                return publicScreenService as? T
            }
            61 -> {
                if (enigmaPublicScreenService == null) {
                    synchronized(cls) {
                        if (enigmaPublicScreenService == null) {
                            enigmaPublicScreenService = EnigmaPublicScreenService()
                        }
                    }
                }
                return enigmaPublicScreenService as? T
            }
            62 -> {
                if (qAService == null) {
                    synchronized(cls) {
                        if (qAService == null) {
                            val service = QAService()
                            // The condition is the reverse of case 51: the listener is attached
                            // only when LiveServiceManagerOptSetting.enable() returns false. For
                            // example, with the setting off, the QAService gets listenerRegistered
                            // = true and one ServiceListener is added; with it on, neither happens
                            // here.
                            if (!LiveServiceManagerOptSetting.enable()) {
                                // The flag is set before addListener. If the lookup or addListener
                                // throws, this QAService is discarded with the flag already true,
                                // qAService stays null, and the next request builds a new one.
                                service.listenerRegistered = true
                                // The public screen service is fetched through ServiceLocator
                                // while the IQAService class lock is still held. This adds a fresh
                                // ServiceListener each time a QAService is created here.
                                ServiceLocator.getService(IPublicScreenService::class.java).addListener(
                                    ServiceListener()
                                )
                            }
                            qAService = service
                        }
                    }
                }
                return qAService as? T
            }
            63 -> {
                if (shareService == null) {
                    synchronized(cls) {
                        if (shareService == null) {
                            shareService = ShareService()
                        }
                    }
                }
                return shareService as? T
            }
            64 -> {
                if (shortTouchService == null) {
                    synchronized(cls) {
                        if (shortTouchService == null) {
                            shortTouchService = ShortTouchService()
                        }
                    }
                }
                return shortTouchService as? T
            }
            65 -> {
                if (bcToggleService == null) {
                    synchronized(cls) {
                        if (bcToggleService == null) {
                            bcToggleService = BcToggleToggleService()
                        }
                    }
                }
                return bcToggleService as? T
            }
            66 -> {
                if (liveShopBagSlotManager == null) {
                    synchronized(cls) {
                        if (liveShopBagSlotManager == null) {
                            liveShopBagSlotManager = LiveShopBagSlotManagerDummy()
                        }
                    }
                }
                return liveShopBagSlotManager as? T
            }
            67 -> {
                if (slotService == null) {
                    synchronized(cls) {
                        if (slotService == null) {
                            // The slot service is initialised before publication, like the other
                            // onInit branches. Its implementation class is the SlotService
                            // imported from com.bytedance.android.live.
                            val service = SlotService()
                            service.onInit()
                            slotService = service
                        }
                    }
                }
                return slotService as? T
            }
            68 -> {
                if (toolbarBtmService == null) {
                    synchronized(cls) {
                        if (toolbarBtmService == null) {
                            toolbarBtmService = ToolbarBtmService()
                        }
                    }
                }
                return toolbarBtmService as? T
            }
            69 -> {
                if (toolbarService == null) {
                    synchronized(cls) {
                        if (toolbarService == null) {
                            toolbarService = ToolbarService()
                        }
                    }
                }
                return toolbarService as? T
            }
            70 -> {
                if (unityAnimationService == null) {
                    synchronized(cls) {
                        if (unityAnimationService == null) {
                            unityAnimationService = UnityAnimationService()
                        }
                    }
                }
                return unityAnimationService as? T
            }
            71 -> {
                if (userInfoWidgetService == null) {
                    synchronized(cls) {
                        if (userInfoWidgetService == null) {
                            userInfoWidgetService = UserInfoWidgetService()
                        }
                    }
                }
                return userInfoWidgetService as? T
            }
            72 -> {
                if (userManageService == null) {
                    synchronized(cls) {
                        if (userManageService == null) {
                            userManageService = UserManageService()
                        }
                    }
                }
                return userManageService as? T
            }
            73 -> {
                if (walletExceptionService == null) {
                    synchronized(cls) {
                        if (walletExceptionService == null) {
                            walletExceptionService = WalletExceptionService()
                        }
                    }
                }
                return walletExceptionService as? T
            }
            74 -> {
                if (walletService == null) {
                    synchronized(cls) {
                        if (walletService == null) {
                            val service = WalletService()
                            service.onInit()
                            walletService = service
                        }
                    }
                }
                return walletService as? T
            }
            75 -> {
                if (locationPickerService == null) {
                    synchronized(cls) {
                        if (locationPickerService == null) {
                            locationPickerService = LocationService()
                        }
                    }
                }
                return locationPickerService as? T
            }
            76 -> {
                if (barrageService == null) {
                    synchronized(cls) {
                        if (barrageService == null) {
                            barrageService = BarrageServiceImpl()
                        }
                    }
                }
                return barrageService as? T
            }
            77 -> {
                if (coinIncentiveService == null) {
                    synchronized(cls) {
                        if (coinIncentiveService == null) {
                            coinIncentiveService = CoinIncentiveServiceDummy()
                        }
                    }
                }
                return coinIncentiveService as? T
            }
            78 -> {
                if (revenueService == null) {
                    synchronized(cls) {
                        if (revenueService == null) {
                            val service = RevenueService()
                            service.onInit()
                            revenueService = service
                        }
                    }
                }
                return revenueService as? T
            }
            79 -> {
                if (announcementService == null) {
                    synchronized(cls) {
                        if (announcementService == null) {
                            announcementService = AnnouncementService()
                        }
                    }
                }
                return announcementService as? T
            }
            80 -> {
                if (liveAsrHostService == null) {
                    synchronized(cls) {
                        if (liveAsrHostService == null) {
                            liveAsrHostService = LiveAsrHostServiceImpl()
                        }
                    }
                }
                return liveAsrHostService as? T
            }
            81 -> {
                if (cRMGoalService == null) {
                    synchronized(cls) {
                        if (cRMGoalService == null) {
                            cRMGoalService = CRMGoalService()
                        }
                    }
                }
                return cRMGoalService as? T
            }
            82 -> {
                if (enigmaPurchaseService == null) {
                    synchronized(cls) {
                        if (enigmaPurchaseService == null) {
                            enigmaPurchaseService = EnigmaPurchaseService()
                        }
                    }
                }
                return enigmaPurchaseService as? T
            }
            83 -> {
                if (enigmaService == null) {
                    synchronized(cls) {
                        if (enigmaService == null) {
                            enigmaService = EnigmaService()
                        }
                    }
                }
                return enigmaService as? T
            }
            84 -> {
                if (goodyBagService == null) {
                    synchronized(cls) {
                        if (goodyBagService == null) {
                            goodyBagService = GoodyBagService()
                        }
                    }
                }
                return goodyBagService as? T
            }
            85 -> {
                if (guardianService == null) {
                    synchronized(cls) {
                        if (guardianService == null) {
                            guardianService = GuardianService()
                        }
                    }
                }
                return guardianService as? T
            }
            86 -> {
                if (userLevelService == null) {
                    synchronized(cls) {
                        if (userLevelService == null) {
                            userLevelService = UserLevelService()
                        }
                    }
                }
                return userLevelService as? T
            }
            87 -> {
                if (multiImageLoader == null) {
                    synchronized(cls) {
                        if (multiImageLoader == null) {
                            multiImageLoader = MultiImageLoader()
                        }
                    }
                }
                return multiImageLoader as? T
            }
            88 -> {
                if (starCommentService == null) {
                    synchronized(cls) {
                        if (starCommentService == null) {
                            starCommentService = StarCommentService()
                        }
                    }
                }
                return starCommentService as? T
            }
            89 -> {
                if (revenueStrategyService == null) {
                    synchronized(cls) {
                        if (revenueStrategyService == null) {
                            revenueStrategyService = RevenueStrategy()
                        }
                    }
                }
                return revenueStrategyService as? T
            }
            90 -> {
                if (treasureBoxService == null) {
                    synchronized(cls) {
                        if (treasureBoxService == null) {
                            treasureBoxService = TreasureBoxService()
                        }
                    }
                }
                return treasureBoxService as? T
            }
            91 -> {
                if (debugService == null) {
                    synchronized(cls) {
                        if (debugService == null) {
                            debugService = DebugService()
                        }
                    }
                }
                return debugService as? T
            }
            92 -> {
                if (donationStickerOuterService == null) {
                    synchronized(cls) {
                        if (donationStickerOuterService == null) {
                            donationStickerOuterService = DonationStickerOuterService()
                        }
                    }
                }
                return donationStickerOuterService as? T
            }
            93 -> {
                if (liveEventStickerService == null) {
                    synchronized(cls) {
                        if (liveEventStickerService == null) {
                            liveEventStickerService = LiveEventStickerService()
                        }
                    }
                }
                return liveEventStickerService as? T
            }
            94 -> {
                if (roomStickerOuterService == null) {
                    synchronized(cls) {
                        if (roomStickerOuterService == null) {
                            val service = RoomStickerOuterService()
                            service.onInit()
                            roomStickerOuterService = service
                        }
                    }
                }
                return roomStickerOuterService as? T
            }
            95 -> {
                if (liveEventService == null) {
                    synchronized(cls) {
                        if (liveEventService == null) {
                            liveEventService = LiveEventService()
                        }
                    }
                }
                return liveEventService as? T
            }
            96 -> {
                if (gameLinkMicService == null) {
                    synchronized(cls) {
                        if (gameLinkMicService == null) {
                            gameLinkMicService = GameLinkMicService()
                        }
                    }
                }
                return gameLinkMicService as? T
            }
            97 -> {
                if (gamePartnershipService == null) {
                    synchronized(cls) {
                        if (gamePartnershipService == null) {
                            gamePartnershipService = GamePartnershipService()
                        }
                    }
                }
                return gamePartnershipService as? T
            }
            98 -> {
                if (gameService == null) {
                    synchronized(cls) {
                        if (gameService == null) {
                            val service = GameService()
                            service.onInit()
                            gameService = service
                        }
                    }
                }
                return gameService as? T
            }
            99 -> {
                if (gameAnchorService == null) {
                    synchronized(cls) {
                        if (gameAnchorService == null) {
                            gameAnchorService = GameAnchorService()
                        }
                    }
                }
                return gameAnchorService as? T
            }
            100 -> {
                if (gameDualDeviceService == null) {
                    synchronized(cls) {
                        if (gameDualDeviceService == null) {
                            gameDualDeviceService = GameDualDeviceService()
                        }
                    }
                }
                return gameDualDeviceService as? T
            }
            101 -> {
                if (gamecommonService == null) {
                    synchronized(cls) {
                        if (gamecommonService == null) {
                            gamecommonService = GamecommonService()
                        }
                    }
                }
                return gamecommonService as? T
            }
            102 -> {
                if (gamevegasdkService == null) {
                    synchronized(cls) {
                        if (gamevegasdkService == null) {
                            gamevegasdkService = GamevegasdkService()
                        }
                    }
                }
                return gamevegasdkService as? T
            }
            103 -> {
                if (imageService == null) {
                    synchronized(cls) {
                        if (imageService == null) {
                            imageService = ImageService()
                        }
                    }
                }
                return imageService as? T
            }
            104 -> {
                if (linkCoreService == null) {
                    synchronized(cls) {
                        if (linkCoreService == null) {
                            linkCoreService = LinkCoreService()
                        }
                    }
                }
                return linkCoreService as? T
            }
            105 -> {
                if (linkMicService == null) {
                    synchronized(cls) {
                        if (linkMicService == null) {
                            linkMicService = LinkMicService()
                        }
                    }
                }
                return linkMicService as? T
            }
            106 -> {
                if (loggerService == null) {
                    synchronized(cls) {
                        if (loggerService == null) {
                            loggerService = LoggerService()
                        }
                    }
                }
                return loggerService as? T
            }
            107 -> {
                if (musicGiftService == null) {
                    synchronized(cls) {
                        if (musicGiftService == null) {
                            musicGiftService = MusicGiftService()
                        }
                    }
                }
                return musicGiftService as? T
            }
            108 -> {
                if (networkService == null) {
                    synchronized(cls) {
                        if (networkService == null) {
                            networkService = NetworkService()
                        }
                    }
                }
                return networkService as? T
            }
            109 -> {
                if (pcsService == null) {
                    synchronized(cls) {
                        if (pcsService == null) {
                            val service = PcsService()
                            service.onInit()
                            pcsService = service
                        }
                    }
                }
                return pcsService as? T
            }
            110 -> {
                if (performanceService == null) {
                    synchronized(cls) {
                        if (performanceService == null) {
                            performanceService = PerformanceService()
                        }
                    }
                }
                return performanceService as? T
            }
            111 -> {
                if (subscribeService == null) {
                    synchronized(cls) {
                        if (subscribeService == null) {
                            val service = SubscribeService()
                            service.onInit()
                            subscribeService = service
                        }
                    }
                }
                return subscribeService as? T
            }
            112 -> {
                if (subscriptionStatusService == null) {
                    synchronized(cls) {
                        if (subscriptionStatusService == null) {
                            subscriptionStatusService = SubscriptionStatusService()
                        }
                    }
                }
                return subscriptionStatusService as? T
            }
            113 -> {
                if (liveUtmExtraParamsProvider == null) {
                    synchronized(cls) {
                        if (liveUtmExtraParamsProvider == null) {
                            liveUtmExtraParamsProvider = RevenueAdsInfoUtmExtraParamsProvider()
                        }
                    }
                }
                return liveUtmExtraParamsProvider as? T
            }
            114 -> {
                if (groupLiveService == null) {
                    synchronized(cls) {
                        if (groupLiveService == null) {
                            groupLiveService = GroupLiveServiceImpl()
                        }
                    }
                }
                return groupLiveService as? T
            }
            115 -> {
                if (padAutoRotateScreenService == null) {
                    synchronized(cls) {
                        if (padAutoRotateScreenService == null) {
                            padAutoRotateScreenService = PadAutoRotateScreenService()
                        }
                    }
                }
                return padAutoRotateScreenService as? T
            }
            116 -> {
                if (padMultiScreenService == null) {
                    synchronized(cls) {
                        if (padMultiScreenService == null) {
                            padMultiScreenService = PadMultiScreenService()
                        }
                    }
                }
                return padMultiScreenService as? T
            }
            117 -> {
                if (liveMemoryTrigger == null) {
                    synchronized(cls) {
                        if (liveMemoryTrigger == null) {
                            // The field type is LiveMemoryTrigger, but the object stored is a
                            // MemoryTriggerCoordinator.
                            liveMemoryTrigger = MemoryTriggerCoordinator()
                        }
                    }
                }
                return liveMemoryTrigger as? T
            }
            118 -> {
                if (rankService == null) {
                    synchronized(cls) {
                        if (rankService == null) {
                            val service = RankService()
                            service.onInit()
                            rankService = service
                        }
                    }
                }
                return rankService as? T
            }
            119 -> {
                if (liveEffectRenderService == null) {
                    synchronized(cls) {
                        if (liveEffectRenderService == null) {
                            liveEffectRenderService = LiveEffectRenderService()
                        }
                    }
                }
                return liveEffectRenderService as? T
            }
            120 -> {
                if (fansClubService == null) {
                    synchronized(cls) {
                        if (fansClubService == null) {
                            val service = FansClubService()
                            service.onInit()
                            fansClubService = service
                        }
                    }
                }
                return fansClubService as? T
            }
            121 -> {
                if (userLevelBackService == null) {
                    synchronized(cls) {
                        if (userLevelBackService == null) {
                            userLevelBackService = UserLevelBackService()
                        }
                    }
                }
                return userLevelBackService as? T
            }
            122 -> {
                if (linkMicInteractAbilityService == null) {
                    synchronized(cls) {
                        if (linkMicInteractAbilityService == null) {
                            linkMicInteractAbilityService = LinkMicInteractAbilityService()
                        }
                    }
                }
                return linkMicInteractAbilityService as? T
            }
            123 -> {
                if (variantCardService == null) {
                    synchronized(cls) {
                        if (variantCardService == null) {
                            variantCardService = VariantCardService()
                        }
                    }
                }
                return variantCardService as? T
            }
            124 -> {
                if (watchLiveService == null) {
                    synchronized(cls) {
                        if (watchLiveService == null) {
                            val service = WatchLiveService()
                            // The layout preload runs once, inside the lock, before the
                            // WatchLiveService is stored. It passes null as the first argument and
                            // a one-element set holding R.layout.watch_live_preload. The service
                            // object itself is not passed to the preload.
                            LayoutLoader.preload(null, Collections.singleton(R.layout.watch_live_preload))
                            // The WatchLiveService gets no onInit call here. Its only extra
                            // startup step is the preload above.
                            watchLiveService = service
                        }
                    }
                }
                return watchLiveService as? T
            }
            125 -> {
                if (clearScreenService == null) {
                    synchronized(cls) {
                        if (clearScreenService == null) {
                            clearScreenService = ClearScreenService()
                        }
                    }
                }
                return clearScreenService as? T
            }
            126 -> {
                if (livePushService == null) {
                    synchronized(cls) {
                        if (livePushService == null) {
                            livePushService = LivePushService()
                        }
                    }
                }
                return livePushService as? T
            }
            127 -> {
                if (businessAvoidanceService == null) {
                    synchronized(cls) {
                        if (businessAvoidanceService == null) {
                            businessAvoidanceService = BusinessAvoidanceService()
                        }
                    }
                }
                return businessAvoidanceService as? T
            }
            128 -> {
                if (liveHostCrossRoomEventHelper == null) {
                    synchronized(cls) {
                        if (liveHostCrossRoomEventHelper == null) {
                            val helper = LiveHostCrossRoomEventHelper()
                            helper.onInit()
                            liveHostCrossRoomEventHelper = helper
                        }
                    }
                }
                return liveHostCrossRoomEventHelper as? T
            }
            129 -> {
                if (liveFeatureCenterService == null) {
                    synchronized(cls) {
                        if (liveFeatureCenterService == null) {
                            liveFeatureCenterService = LiveFeatureCenterService()
                        }
                    }
                }
                return liveFeatureCenterService as? T
            }
            130 -> {
                if (liveStrategyCenterService == null) {
                    synchronized(cls) {
                        if (liveStrategyCenterService == null) {
                            liveStrategyCenterService = LiveStrategyCenterService()
                        }
                    }
                }
                return liveStrategyCenterService as? T
            }
            131 -> {
                if (messageService == null) {
                    synchronized(cls) {
                        if (messageService == null) {
                            val service = MessageService()
                            service.onInit()
                            messageService = service
                        }
                    }
                }
                return messageService as? T
            }
            132 -> {
                if (pTFService == null) {
                    synchronized(cls) {
                        if (pTFService == null) {
                            pTFService = PTFServiceImpl()
                        }
                    }
                }
                return pTFService as? T
            }
            133 -> {
                if (liveGiftAlphaPlayerService == null) {
                    synchronized(cls) {
                        if (liveGiftAlphaPlayerService == null) {
                            val service = LiveGiftPlayerService()
                            service.onInit()
                            liveGiftAlphaPlayerService = service
                        }
                    }
                }
                return liveGiftAlphaPlayerService as? T
            }
            134 -> {
                // This is the last branch; index 134 is the highest value getServiceType can
                // return. A new branch would go between here and the `else` that returns null.
                if (liveDanceService == null) {
                    synchronized(cls) {
                        if (liveDanceService == null) {
                            liveDanceService = LiveDanceService()
                        }
                    }
                }
                return liveDanceService as? T
            }
            else -> return null
        }
    }
}
