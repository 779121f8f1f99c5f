/*
 * Implements dozens of unrelated two-argument callbacks in one Function2 class. Each instance
 * stores a target object and an integer kind. invoke routes the call to the static handler for
 * that kind and passes the instance itself, so the handler can cast target to the one type it
 * expects. Handlers cover exposure logging for effect, sticker and music panels, styled text and
 * Compose action rows, IM notice state, game tag selection with audience-control checks, end-page
 * Spark queries, brightness downgrade and live-room widget loading. Most handlers return
 * Unit.INSTANCE; a few return a value, and kinds without a handler return null.
 */
package kotlin.jvm.internal;

import app.ui.ActionDispatcher;
import app.ui.AiAnalysisPresenter;
import app.ui.AiCoachManager;
import app.ui.AiCoachSession;
import app.ui.AiCoachState;
import app.ui.AiPrefs;
import app.ui.AlertDialog2;
import app.ui.AnalysisHolder;
import app.ui.AnalysisTracker;
import app.ui.AnchorIdProvider;
import app.ui.AnchorWidgetHolder;
import app.ui.ApplyStatus2;
import app.ui.ApplyType;
import app.ui.AssemHost;
import app.ui.AssemStartupTask;
import app.ui.AudienceControlChannel;
import app.ui.AudienceControlHelper;
import app.ui.AudienceSheetChannel;
import app.ui.BannerPresenter;
import app.ui.BarrageHandle;
import app.ui.BaseNoticeAction;
import app.ui.BeautyPanel;
import app.ui.BgmEventReporter;
import app.ui.BgmHolder;
import app.ui.BrightnessController;
import app.ui.BrightnessObserver;
import app.ui.BusinessNoticeAction;
import app.ui.ChannelKeys;
import app.ui.ClearNoticeAction;
import app.ui.ComposableBlock;
import app.ui.ComposeDialogHost;
import app.ui.ComposeHost;
import app.ui.ComposerEmpty;
import app.ui.ComposerManager;
import app.ui.ContentModel2;
import app.ui.ContextUtils;
import app.ui.CoreErrorChannel;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineLauncher3;
import app.ui.DataChannelProvider;
import app.ui.DecorationPermissionState;
import app.ui.DefaultValues2;
import app.ui.DeviceLevelChannel;
import app.ui.DialogBuilder3;
import app.ui.DialogHelper3;
import app.ui.DialogShower;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DrawableBuilder;
import app.ui.DurationFormatter;
import app.ui.EffectBaseAdapter;
import app.ui.EffectCallback;
import app.ui.EffectCopier;
import app.ui.EffectHolder;
import app.ui.EffectItemHolder;
import app.ui.EffectListHolder;
import app.ui.EffectListener;
import app.ui.EffectManager2;
import app.ui.EffectPanelController2;
import app.ui.EffectPanelHolder;
import app.ui.EffectPreviewHelper;
import app.ui.EffectSelectionHolder;
import app.ui.EffectSessionManager;
import app.ui.EffectSource;
import app.ui.EffectStatus;
import app.ui.EffectSubPanelHolder;
import app.ui.EffectUtils;
import app.ui.ElapsedTimeWrapper;
import app.ui.EmptyExtras;
import app.ui.EmptyListImpl;
import app.ui.EndPageCache;
import app.ui.ErrorConsumer;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.EventReporter11;
import app.ui.FeatureFlagReader;
import app.ui.FeatureFlags37;
import app.ui.FeatureFlags66;
import app.ui.FeatureKey;
import app.ui.GameTagSelection;
import app.ui.GiftSyncCallback;
import app.ui.GroupNoticeAction;
import app.ui.GuestPreviewTracker;
import app.ui.GuideInfo;
import app.ui.GuideRouteHolder;
import app.ui.GuideRouter;
import app.ui.HashtagDialogPage;
import app.ui.HostView3;
import app.ui.ImUserEvent;
import app.ui.IntRef;
import app.ui.ItemPosition;
import app.ui.JsEvent;
import app.ui.JsonUtils9;
import app.ui.KClassLookup;
import app.ui.KaraokeMode;
import app.ui.KaraokeState;
import app.ui.LambdaBase;
import app.ui.ListItemAnimator;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.LiveCacheManager;
import app.ui.LiveModeUtils;
import app.ui.LiveRoomStateHolder;
import app.ui.LiveRoomViewProvider;
import app.ui.Logger13;
import app.ui.LongRef;
import app.ui.LynxPageCallback;
import app.ui.MainHandler2;
import app.ui.MuteDurationOption;
import app.ui.NoticeType;
import app.ui.ObjectRef;
import app.ui.PanelFlagChannel;
import app.ui.ParamMap;
import app.ui.PopupAnchorHelper;
import app.ui.PreloadState;
import app.ui.PreviewCallbacks;
import app.ui.PreviewWidgetRegistry;
import app.ui.PrivacyFlagChannel;
import app.ui.PropSaleIconComponent;
import app.ui.ResourceUtils;
import app.ui.ResponseMapper;
import app.ui.RetrofitProvider;
import app.ui.RevenueStrategyHolder;
import app.ui.RoomDataKey;
import app.ui.RoomUtils;
import app.ui.RouteReason;
import app.ui.ScreenBrightnessReader;
import app.ui.ServiceLocator7;
import app.ui.ServiceLocator9;
import app.ui.SongProgressJob;
import app.ui.SongResourceProgressJob;
import app.ui.SoundEffectReporter;
import app.ui.SparkHelper;
import app.ui.StickerFilter2;
import app.ui.StickerLogManager;
import app.ui.StickerLogger;
import app.ui.StickerPresenter;
import app.ui.StringBuilderUtils;
import app.ui.StringResources2;
import app.ui.SuccessConsumer;
import app.ui.TextViewHolder;
import app.ui.TimestampHolder;
import app.ui.ToastUtils;
import app.ui.ToggleHolder;
import app.ui.ToggleState2;
import app.ui.TooltipDrawable;
import app.ui.UrlModelFactory;
import app.ui.UserSession;
import app.ui.VideoModeContainer;
import app.ui.ViewUtils4;
import app.ui.ViewVisibility3;
import app.ui.ViewerWishesService;
import app.ui.VoiceStateEvent;
import app.ui.ReplyFailedEvent;
import app.ui.WidgetCallbackRegistrar;
import app.ui.WidgetConfig;
import app.ui.WishSettingsPreloader;

import Y.AnswerResultCallback;
import Y.CallbackDispatcher5;
import callbacks.RunnableTask;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.ICommentService;
import com.bytedance.android.live.base.model.HashtagResponse;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.api.HashTagResp;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget;
import com.bytedance.android.live.broadcast.model.AgeRestrictedConfig;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.live.effect.music.BGMListFragment;
import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;
import com.bytedance.android.live.effect.music.LiveBGMPlaylistFragment;
import com.bytedance.android.live.effect.soundeffect.SoundEffectFragment;
import com.bytedance.android.live.effect.soundeffect.SoundEffectMiniWidget;
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet;
import com.bytedance.android.live.effect.sticker.page.multiguest.BaseMultiGuestStickerView;
import com.bytedance.android.live.effect.sticker.page.multiguest.MultiGuestStickerListView;
import com.bytedance.android.live.effect.sticker.shortcutpanel.StickerShortCutWidget;
import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.AbsMultiGuestEffectViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestGuestPropsPageFragment;
import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.pincard.service.IPinCardService;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.live.qa.IQAService;
import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.live.unityanimation.service.IUnityAnimationService;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.adminsetting.LiveMuteRuleDurationFragmentSheet;
import com.bytedance.android.livesdk.api.revenue.IRevenueService;
import com.bytedance.android.livesdk.api.revenue.announcement.IAnnouncementService;
import com.bytedance.android.livesdk.api.revenue.asr.ILiveAsrHostService;
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService;
import com.bytedance.android.livesdk.broadcast.LiveBroadcastEndFragment;
import com.bytedance.android.livesdk.broadcast.aicoach.mvi.AiCoachViewModel;
import com.bytedance.android.livesdk.broadcast.interaction.function.billboard.BillboardOverlayTipWidget;
import com.bytedance.android.livesdk.broadcast.interaction.function.billboard.BillboardOverlayWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastCountDownWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastFilterStyleWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastSLRDiamondsWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.CaptchaLiveWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.ShortCutPanelPalletWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.ShortCutPanelWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.StickerHintWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterEntranceWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterTopNoticeWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.pause.PauseLiveWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.task_animation.TaskFinishAnimationWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMoreWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionMoreWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewStickerHelper;
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget;
import com.bytedance.android.livesdk.broadcast.setting.LiveExtendScreenOfflineSetting;
import com.bytedance.android.livesdk.chatroom.ui.LiveStickerPropsDialog;
import com.bytedance.android.livesdk.chatroom.ui.SinglePropsSelectorDialog;
import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget;
import com.bytedance.android.livesdk.chatroom.viewmodule.EndWidget;
import com.bytedance.android.livesdk.chatroom.viewmodule.RoomStickerWrapperWidget;
import com.bytedance.android.livesdk.chatroom.widget.LiveCloseWidget;
import com.bytedance.android.livesdk.comp.api.decoration.IDonationStickerOuterService;
import com.bytedance.android.livesdk.comp.api.decoration.ILiveEventStickerService;
import com.bytedance.android.livesdk.comp.api.decoration.IRoomStickerOuterService;
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService;
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.entrance.LiveBoardsBroadcastWidget;
import com.bytedance.android.livesdk.dataChannel.BlockCloseLiveReasonChannel;
import com.bytedance.android.livesdk.dataChannel.BroadcastGameTagHasChangeChannel;
import com.bytedance.android.livesdk.dataChannel.HashtagDialogPageChannel;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.dataChannel.PerceptionDialogChannel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel;
import com.bytedance.android.livesdk.game.gamelist.DataChannelAbility;
import com.bytedance.android.livesdk.game.gamelist.GameTopicListAssem;
import com.bytedance.android.livesdk.game.model.UserInfo;
import com.bytedance.android.livesdk.gift.viewerwishes.api.ViewerWishesApi;
import com.bytedance.android.livesdk.hashtag.HashtagApi;
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastPreviewBatchLoadSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.ErrorCodeForFrontendSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.ErrorCodeMockSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWidgetLazyInit;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCoreErrorCodeForFrontendSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDonationOptSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectShortcutPanelReplaceSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeCommerceRenewSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewComponentsSimplifyTypeSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LivesdkGameLiveFeedbackLabelIdsSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.SupportBillboardOverlaySetting;
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameTagSelectPopAudienceControlSheetSetting;
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesConfig;
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesSettingsRequestOpt;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveGoal2GreenScreenSetting;
import com.bytedance.android.livesdk.livesetting.privilege.LivePrivilegeAnnouncementContainerSetting;
import com.bytedance.android.livesdk.livesetting.strategy.GiftGuideASRBlockListSetting;
import com.bytedance.android.livesdk.livesetting.strategy.GiftGuideASRSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.TestDisableMixStreamTypeSetting;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo;
import com.bytedance.android.livesdk.topeffect.LiveTopStickerEffectWidget;
import com.bytedance.android.livesdk.usercard.LiveProfileManageDialog;
import com.bytedance.android.livesdk.userinfowidget.LiveToggleWatermarkWidget;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.widget.LiveAnchorDebugInfoWidget;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem;
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel;
import com.ss.android.ugc.aweme.im.b2c.analytics.B2CAnalyticsAssem;
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem;
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct;
import com.ss.android.ugc.aweme.im.common.model.ImChatNoticeModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem;
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentPage;
import com.ss.android.ugc.aweme.publicgroup.assem.GroupListAssem;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

import org.json.JSONArray;
import org.json.JSONObject;

import webcast.api.smb.BoardInfo;

/**
 * Every constructor calls super(2) and records kind and target, so the two must be paired
 * correctly by whoever creates the instance. invoke is the only entry point. Handlers reach the
 * target only through the self parameter, never through instance methods.
 */
public class AwS582S0100000_17_I1 extends LambdaBase implements Function2 {

    /**
     * Picks the handler in invoke and is fixed at construction. Kinds 0 through 77 have handlers;
     * any other value makes invoke return null.
     */
    public final int kind;
    /**
     * Each handler casts this field to one concrete type. A kind paired with the wrong target
     * therefore fails with ClassCastException on the first invoke. The field is declared Object so
     * one field serves every constructor overload.
     */
    public Object target;

    /**
     * Kinds 63 and 64 expect this target; they write "accept" or "reject" into its element.
     */
    public AwS582S0100000_17_I1(ObjectRef ref, int i) {
        super(2);
        this.kind = i;
        this.target = ref;
    }

    /**
     * Kind 66 expects this target and stores a long in its element when the key matches.
     */
    public AwS582S0100000_17_I1(LongRef ref, int i) {
        super(2);
        this.kind = i;
        this.target = ref;
    }

    /**
     * Kind 16 expects this target and reads taskId and isLiving from its params, either of which
     * may be missing.
     */
    public AwS582S0100000_17_I1(JsEvent event, int i) {
        super(2);
        this.kind = i;
        this.target = event;
    }

    /**
     * Kind 54 expects this target and forwards two ints to its callback.
     */
    public AwS582S0100000_17_I1(HostView3 view, int i) {
        super(2);
        this.kind = i;
        this.target = view;
    }

    /**
     * Kinds 57 and 58 expect this target and send intents to its view model.
     */
    public AwS582S0100000_17_I1(AiCoachManager manager, int i) {
        super(2);
        this.kind = i;
        this.target = manager;
    }

    /**
     * Kind 72 expects this target and changes the brightness of its activity window.
     */
    public AwS582S0100000_17_I1(BrightnessController controller, int i) {
        super(2);
        this.kind = i;
        this.target = controller;
    }

    /**
     * Kind 31 expects this target and delegates Compose rendering to it.
     */
    public AwS582S0100000_17_I1(BannerPresenter presenter, int i) {
        super(2);
        this.kind = i;
        this.target = presenter;
    }

    /**
     * Kind 1 expects this target and dispatches a wrapped data channel through it.
     */
    public AwS582S0100000_17_I1(ActionDispatcher dispatcher, int i) {
        super(2);
        this.kind = i;
        this.target = dispatcher;
    }

    /**
     * Kind 13 expects this target and writes text into its textView when that view is non-null.
     */
    public AwS582S0100000_17_I1(TextViewHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 33 expects this target but only reads its currentTab for a log line.
     */
    public AwS582S0100000_17_I1(VideoModeContainer container, int i) {
        super(2);
        this.kind = i;
        this.target = container;
    }

    /**
     * Kind 32 expects this target and reads its flow layout.
     */
    public AwS582S0100000_17_I1(GuestPreviewTracker tracker, int i) {
        super(2);
        this.kind = i;
        this.target = tracker;
    }

    /**
     * Kind 73 expects this target; the handler stores user info on it and refreshes it.
     */
    public AwS582S0100000_17_I1(PropSaleIconComponent component, int i) {
        super(2);
        this.kind = i;
        this.target = component;
    }

    /**
     * Kinds 59 to 62 expect this target and use it as the source of room, context and views while
     * loading widget groups.
     */
    public AwS582S0100000_17_I1(LiveRoomViewProvider provider, int i) {
        super(2);
        this.kind = i;
        this.target = provider;
    }

    /**
     * Kind 65 expects this target, with its log helper, adapter and data channel.
     */
    public AwS582S0100000_17_I1(EffectItemHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 76 expects this target and reads its isOn flag.
     */
    public AwS582S0100000_17_I1(ToggleHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 77 expects this target and applies the incoming effect to it.
     */
    public AwS582S0100000_17_I1(EffectHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 68 expects this target; its panelKey decides which logger runs.
     */
    public AwS582S0100000_17_I1(EffectPanelHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kinds 70 and 71 expect this target and read and update its current, pending and previous
     * effects.
     */
    public AwS582S0100000_17_I1(EffectSelectionHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 69 expects this target and reads it through the EffectPanelHolder fields it inherits.
     */
    public AwS582S0100000_17_I1(EffectSubPanelHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 0 expects this target, with its data channel and adapter effects.
     */
    public AwS582S0100000_17_I1(EffectListener listener, int i) {
        super(2);
        this.kind = i;
        this.target = listener;
    }

    /**
     * Kind 50 expects this target, with its data channel and adapter effects.
     */
    public AwS582S0100000_17_I1(AnalysisHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 47 expects this target, with its data channel and adapter effects.
     */
    public AwS582S0100000_17_I1(BeautyPanel panel, int i) {
        super(2);
        this.kind = i;
        this.target = panel;
    }

    /**
     * Kinds 48, 49 and 51 expect this target for the consent-dialog choices.
     */
    public AwS582S0100000_17_I1(AiAnalysisPresenter presenter, int i) {
        super(2);
        this.kind = i;
        this.target = presenter;
    }

    /**
     * Kinds 43 and 44 expect this target and read its roomId or anchorId.
     */
    public AwS582S0100000_17_I1(WishSettingsPreloader preloader, int i) {
        super(2);
        this.kind = i;
        this.target = preloader;
    }

    /**
     * Kind 24 expects this target and only checks that its host is non-null.
     */
    public AwS582S0100000_17_I1(GuideRouteHolder holder, int i) {
        super(2);
        this.kind = i;
        this.target = holder;
    }

    /**
     * Kind 11 expects this target and looks up a child TextView inside it.
     */
    public AwS582S0100000_17_I1(View view, int i) {
        super(2);
        this.kind = i;
        this.target = view;
    }

    /**
     * Kinds 4 and 5 expect this target and launch jobs in its view-model scope.
     */
    public AwS582S0100000_17_I1(KaraokeViewModel model, int i) {
        super(2);
        this.kind = i;
        this.target = model;
    }

    /**
     * Kind 6 expects this target, with its channel and optional adapter.
     */
    public AwS582S0100000_17_I1(BGMListFragment fragment, int i) {
        super(2);
        this.kind = i;
        this.target = fragment;
    }

    /**
     * Kind 7 expects this target, with its view model's current playlist.
     */
    public AwS582S0100000_17_I1(LiveBGMPlaylistFragment fragment, int i) {
        super(2);
        this.kind = i;
        this.target = fragment;
    }

    /**
     * Kind 52 expects this target and reads its adapter, which must be non-null.
     */
    public AwS582S0100000_17_I1(SoundEffectFragment fragment, int i) {
        super(2);
        this.kind = i;
        this.target = fragment;
    }

    /**
     * Kind 53 expects this target and reads its adapter, which must be non-null.
     */
    public AwS582S0100000_17_I1(SoundEffectMiniWidget widget, int i) {
        super(2);
        this.kind = i;
        this.target = widget;
    }

    /**
     * Kind 8 expects this target, with its preview mode, preview helper and effect callback.
     */
    public AwS582S0100000_17_I1(LivePreviewableEffectSheet sheet, int i) {
        super(2);
        this.kind = i;
        this.target = sheet;
    }

    /**
     * Kind 9 expects this target and returns the result of its sticker panel.
     */
    public AwS582S0100000_17_I1(BaseMultiGuestStickerView view, int i) {
        super(2);
        this.kind = i;
        this.target = view;
    }

    /**
     * Kind 10 expects this target, with its adapter effects and data channel.
     */
    public AwS582S0100000_17_I1(MultiGuestStickerListView view, int i) {
        super(2);
        this.kind = i;
        this.target = view;
    }

    /**
     * Kinds 2 and 3 expect this target; kind 3 also writes its currentEffect back.
     */
    public AwS582S0100000_17_I1(StickerShortCutWidget widget, int i) {
        super(2);
        this.kind = i;
        this.target = widget;
    }

    /**
     * Kind 55 expects this target, with its effect list and optional view model.
     */
    public AwS582S0100000_17_I1(MultiGuestGuestPropsPageFragment fragment, int i) {
        super(2);
        this.kind = i;
        this.target = fragment;
    }

    /**
     * Kind 12 expects this target and writes into its durationText view.
     */
    public AwS582S0100000_17_I1(LiveMuteRuleDurationFragmentSheet sheet, int i) {
        super(2);
        this.kind = i;
        this.target = sheet;
    }

    /**
     * Kind 56 expects this target; the handler reads its room and error codes and sets its
     * containerType.
     */
    public AwS582S0100000_17_I1(LiveBroadcastEndFragment fragment, int i) {
        super(2);
        this.kind = i;
        this.target = fragment;
    }

    /**
     * Kind 14 expects this target, with its data channel.
     */
    public AwS582S0100000_17_I1(PreviewMoreWidget widget, int i) {
        super(2);
        this.kind = i;
        this.target = widget;
    }

    /**
     * Kind 15 expects this target, with its data channel.
     */
    public AwS582S0100000_17_I1(PreviewRevisionMoreWidget widget, int i) {
        super(2);
        this.kind = i;
        this.target = widget;
    }

    /**
     * Kind 42 expects this target and queries its sticker presenter.
     */
    public AwS582S0100000_17_I1(PreviewStickerHelper helper, int i) {
        super(2);
        this.kind = i;
        this.target = helper;
    }

    /**
     * Kinds 17 and 18 expect this target: one applies a sticker, the other logs panel exposure.
     */
    public AwS582S0100000_17_I1(LiveStickerPropsDialog dialog, int i) {
        super(2);
        this.kind = i;
        this.target = dialog;
    }

    /**
     * Kind 19 expects this target and calls its onPropSelected callback.
     */
    public AwS582S0100000_17_I1(SinglePropsSelectorDialog dialog, int i) {
        super(2);
        this.kind = i;
        this.target = dialog;
    }

    /**
     * Kinds 20 and 21 expect this target, its view model and its data channel ability.
     */
    public AwS582S0100000_17_I1(GameTopicListAssem assem, int i) {
        super(2);
        this.kind = i;
        this.target = assem;
    }

    /**
     * Kind 22 expects this target, with its targetUser, room and data channel.
     */
    public AwS582S0100000_17_I1(LiveProfileManageDialog dialog, int i) {
        super(2);
        this.kind = i;
        this.target = dialog;
    }

    /**
     * Kind 67 expects this target and sets formatted duration text on it.
     */
    public AwS582S0100000_17_I1(TuxTextView view, int i) {
        super(2);
        this.kind = i;
        this.target = view;
    }

    /**
     * Kinds 37 to 40 expect this target and update notice visibility through its view models.
     */
    public AwS582S0100000_17_I1(GroupChatNoticeAssem assem, int i) {
        super(2);
        this.kind = i;
        this.target = assem;
    }

    /**
     * Kind 23 expects this target and launches a task in its coroutine scope.
     */
    public AwS582S0100000_17_I1(B2CAnalyticsAssem assem, int i) {
        super(2);
        this.kind = i;
        this.target = assem;
    }

    /**
     * Kind 35 expects this target and sets state on its view model.
     */
    public AwS582S0100000_17_I1(BusinessSingleChatNoticeAssem assem, int i) {
        super(2);
        this.kind = i;
        this.target = assem;
    }

    /**
     * Kind 28 expects this target and sets state on its view model.
     */
    public AwS582S0100000_17_I1(BaseSingleChatNoticeAssem assem, int i) {
        super(2);
        this.kind = i;
        this.target = assem;
    }

    /**
     * Kinds 29 and 30 expect this target; kind 30 builds a second instance with kind 29 on the
     * same page.
     */
    public AwS582S0100000_17_I1(ManageTopicsContentPage page, int i) {
        super(2);
        this.kind = i;
        this.target = page;
    }

    /**
     * Kind 36 expects this target and switches its empty, list and loading views.
     */
    public AwS582S0100000_17_I1(GroupListAssem assem, int i) {
        super(2);
        this.kind = i;
        this.target = assem;
    }

    /**
     * Kinds 25, 26, 27, 34, 41, 45, 46, 74 and 75 expect this target. These are Compose action
     * rows that use the function both as the remember key and as the click action inside a
     * wrapper.
     */
    public AwS582S0100000_17_I1(Function0 function, int i) {
        super(2);
        this.kind = i;
        this.target = function;
    }

    /**
     * Reports exposure of search-result effects. The TreeMap in the second argument holds the
     * visible positions, and the effect list comes from the listener's adapter. The tab label is
     * fixed to "search" and the last flag is false, whereas the shortcut path in kind 2 passes
     * true.
     */
    public static final Object logSearchEffectShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        EffectSessionManager effectSessionManager = EffectSessionManager.INSTANCE;
        EffectListener effectListener = (EffectListener) self.target;
        EffectSessionManager.logEffectShow(effectListener.dataChannel, "search", treeMap, effectListener.adapter.effects, false);
        return Unit.INSTANCE;
    }

    /**
     * Wraps the incoming DataChannel in an AwS520S0100000_17_I1 with kind 11 and hands it to the
     * dispatcher; the second argument is not read.
     */
    public static final Object dispatchDataChannel(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        DataChannel dataChannel = (DataChannel) obj;
        ((ActionDispatcher) self.target).dispatch(new AwS520S0100000_17_I1(dataChannel, 11));
        return Unit.INSTANCE;
    }

    /**
     * Reports visible multi-guest stickers under the fixed tab name "props", using the list view's
     * adapter effects and data channel.
     */
    public static final Object logGuestStickerListShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        StickerLogger stickerLogger = StickerLogger.INSTANCE;
        MultiGuestStickerListView multiGuestStickerListView = (MultiGuestStickerListView) self.target;
        stickerLogger.logShow("props", treeMap, multiGuestStickerListView.adapter.effects, multiGuestStickerListView.dataChannel);
        return Unit.INSTANCE;
    }

    /**
     * Writes the styled text into the child found by R.id.f4d under the target view. The lookup
     * runs on every call, and that child must exist or setText fails on null.
     */
    public static final Object showTextInView(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj;
        ((Boolean) obj2).booleanValue();
        ((TextView) ((View) self.target).findViewById(R.id.f4d)).setText(spannableStringBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Same contract as kind 11, but the text view comes from the sheet's durationText().
     */
    public static final Object showMuteDurationText(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj;
        ((Boolean) obj2).booleanValue();
        ((LiveMuteRuleDurationFragmentSheet) self.target).durationText().setText(spannableStringBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Unlike kinds 11 and 12, a missing textView is tolerated: the text is simply dropped.
     */
    public static final Object showHolderText(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj;
        ((Boolean) obj2).booleanValue();
        TextView textView = ((TextViewHolder) self.target).textView;
        if (textView != null) {
            textView.setText(spannableStringBuilder);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the source string, then checks the board info. A recommended board that has a positive
     * generation time while the stored shown time is 0 or less schedules a task on the main
     * handler one second later. Example: shownTime 0 with latestGenBoardTimeSec 1700 posts the
     * task; shownTime 5 posts nothing.
     */
    public static final Object onMoreBoardInfoLoaded(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        BoardInfo boardInfo = (BoardInfo) obj;
        String str = (String) obj2;
        Logger13.info("GoLivePageApi", StringBuilderUtils.release(StringBuilderUtils.obtain().append("PreviewMoreWidget.onWidgetCreated ").append(str).append(" SMBGoLivePermission")));
        LiveWidget previewMoreWidget = (PreviewMoreWidget) self.target;
        if (boardInfo.hasRecommendBoard) {
            // The live mode is read now, before the delay, so the posted task receives the mode as
            // it was when the board info arrived.
            LiveMode value = (LiveMode) previewMoreWidget.dataChannel.get(LiveModeChannel.class);
            Long shownTime = DefaultValues2.boardRecommendShownTime.get();
            if (shownTime <= 0L && boardInfo.latestGenBoardTimeSec > 0L) {
                // The trailing 52 selects the task's behaviour inside RunnableTask; kind 15 passes
                // 53 with the revision widget.
                MainHandler2.postDelayed(new RunnableTask(previewMoreWidget, value, 52), 1000L);
            } else {
                shownTime.longValue();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Makes the same decision as kind 14 for the revised more widget, with extra log lines for the
     * board info and for the recommended-board branch.
     */
    public static final Object onRevisionMoreBoardInfoLoaded(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        BoardInfo boardInfo = (BoardInfo) obj;
        String str = (String) obj2;
        Logger13.info("GoLivePageApi", StringBuilderUtils.release(StringBuilderUtils.obtain().append("PreviewRevisionMoreWidget.onWidgetCreated ").append(str).append(" SMBGoLivePermission")));
        LiveWidget previewRevisionMoreWidget = (PreviewRevisionMoreWidget) self.target;
        Logger13.info("GoLivePageApi", StringBuilderUtils.release(StringBuilderUtils.obtain().append("PreviewRevisionMoreWidget.handleBoardReddotAndBubble BoardInfo=").append(boardInfo)));
        if (boardInfo.hasRecommendBoard) {
            Logger13.info("GoLivePageApi", "PreviewRevisionMoreWidget.handleBoardReddotAndBubble hasRecommendBoard");
            LiveMode value = (LiveMode) previewRevisionMoreWidget.dataChannel.get(LiveModeChannel.class);
            Long shownTime = DefaultValues2.boardRecommendShownTime.get();
            // Same rule as kind 14: only a stored time of 0 or less combined with a positive
            // generation time schedules the delayed task.
            if (shownTime <= 0L && boardInfo.latestGenBoardTimeSec > 0L) {
                MainHandler2.postDelayed(new RunnableTask(previewRevisionMoreWidget, value, 53), 1000L);
            } else {
                shownTime.longValue();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a toast, then reports gamePartnershipFinishFillAge. The JSON from the first argument
     * is extended in place with taskId and isLiving, and stamped with the current wall-clock time.
     */
    public static final Object onAgeFillFinished(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            ToastUtils.show(2131842226);
            ParamMap params = ((JsEvent) self.target).params;
            // taskId falls back to an empty string when params are missing or the lookup yields
            // null, so the key is always written.
            String taskId = "";
            if (params != null) {
                String value = JsonUtils9.optString(params, "taskId", "");
                if (value != null) {
                    taskId = value;
                }
            }
            JSONObject put = jSONObject.put("taskId", taskId);
            ParamMap params2 = ((JsEvent) self.target).params;
            // isLiving becomes 0 when params exist but lack the key. When params is null, put
            // receives null, which in org.json removes isLiving instead of writing a value.
            EventReporter11.report("gamePartnershipFinishFillAge", put.put("isLiving", params2 != null ? Integer.valueOf(JsonUtils9.optInt(params2, "isLiving", 0)) : null), System.currentTimeMillis(), false);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Applies the picked room sticker to the dialog and then dismisses it, in that order, for
     * every pick.
     */
    public static final Object onRoomStickerPicked(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        RoomSticker roomSticker = (RoomSticker) obj;
        ((Number) obj2).intValue();
        ((LiveStickerPropsDialog) self.target).applySticker(roomSticker);
        ((LiveStickerPropsDialog) self.target).dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Turns the visible rows of the sticker props panel into up to two exposure events. Type 4
     * stickers feed the character-prop event; types 5 and 6 feed the picture-prop event. Each
     * event carries 1-based in-section positions, sticker ids and resource ids. Adapter rows are
     * first mapped to indices in the sticker list by subtracting the rows placed in front of them.
     */
    public static final Object logStickerPanelShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        LiveStickerPropsDialog liveStickerPropsDialog = (LiveStickerPropsDialog) self.target;
        DataChannel dataChannel = liveStickerPropsDialog.dataChannel;
        StickerFilter2 stickerFilter = liveStickerPropsDialog.adapter;
        if (stickerFilter == null) {
            stickerFilter = null;
        }
        // Without a data channel the room stays null. The events then carry anchor_id "null"
        // (String.valueOf of a null Long) and room_id 0.
        Room room;
        if (dataChannel != null) {
            room = (Room) dataChannel.get(RoomChannel.class);
        } else {
            room = null;
        }
        // Lists one to three collect position, id and resource id for type 4; lists four to six do
        // the same for types 5 and 6. A qualifying sticker adds to all three lists of its group,
        // so each group's lists keep the same length.
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList<>();
        ArrayList arrayList4 = new ArrayList<>();
        ArrayList arrayList5 = new ArrayList<>();
        ArrayList arrayList6 = new ArrayList<>();
        // TreeMap iterates in ascending key order, so the reported lists follow that order.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            if (stickerFilter != null) {
                int position = ((ItemPosition) entry.getValue()).position;
                // Rows of view type 1 are skipped before any index is computed.
                if (stickerFilter.getItemViewType(position) != 1) {
                    int sectionCount = stickerFilter.getSectionCount();
                    // number of header rows placed before this item
                    int offset = 2;
                    // Example with 2 sections and the second starting at row 5. Row 7 fails both
                    // tests and keeps offset 2, giving index 5. Row 3 passes position <= 4 and
                    // gets offset 1, giving index 2. Row 0 gets offset 0 and index 0.
                    if (sectionCount >= 3 && position > stickerFilter.getThirdSectionStart() - 2) {
                        offset = 3;
                    } else if (stickerFilter.getSectionCount() < 2 || position <= stickerFilter.getSecondSectionStart() - 1) {
                        offset = stickerFilter.getSectionCount() >= 1 && position > 0 ? 1 : 0;
                    }
                    int index = position - offset;
                    // Indices outside the sticker list are dropped rather than read.
                    if (index >= 0 && index < ((ArrayList) stickerFilter.stickers).size()) {
                        Sticker sticker = ListProtector.get(stickerFilter.stickers, index);
                        if (sticker != null) {
                            int type = sticker.type;
                            // A null resourceId is reported as an empty string, so the id and
                            // resource lists keep matching lengths.
                            String str = "";
                            if (type == 4) {
                                // The position is getPositionInSection plus one, so the first item
                                // of a section reports 1.
                                arrayList.add(Integer.valueOf(stickerFilter.getPositionInSection(((ItemPosition) entry.getValue()).position) + 1));
                                arrayList2.add(Long.valueOf(sticker.id));
                                String resourceId = sticker.resourceId;
                                if (resourceId != null) {
                                    str = resourceId;
                                }
                                arrayList3.add(str);
                                continue;
                            }
                            // Stickers of any type other than 4, 5 and 6 are not reported.
                            if (type != 5 && type != 6) {
                                continue;
                            }
                            arrayList4.add(Integer.valueOf(stickerFilter.getPositionInSection(((ItemPosition) entry.getValue()).position) + 1));
                            arrayList5.add(Long.valueOf(sticker.id));
                            String resourceId = sticker.resourceId;
                            if (resourceId != null) {
                                str = resourceId;
                            }
                            arrayList6.add(str);
                        }
                    }
                }
            }
        }
        // The picture event needs both ids and resource ids. Since they are added together, both
        // checks pass or fail together.
        boolean hasPictureProps = !arrayList5.isEmpty();
        long defaultRoomId = 0L;
        if (hasPictureProps && !arrayList6.isEmpty()) {
            EventBuilder3 event = EventFactory.create("livesdk_live_picture_prop_panel_show");
            User owner;
            Long ownerId;
            if (room != null && (owner = room.getOwner()) != null) {
                ownerId = owner.getId();
            } else {
                ownerId = null;
            }
            event.put(String.valueOf(ownerId), "anchor_id");
            // room_id falls back to 0 when the room is unknown.
            event.put(room != null ? room.getId() : 0L, "room_id");
            event.put("video_live", "live_type");
            event.setPage("live_take_detail");
            event.put(arrayList4.toString(), "prop_position");
            event.put(arrayList5.toString(), "prop_id_set");
            event.put(arrayList6.toString(), "resource_id_set");
            event.withDataChannel(dataChannel);
            event.report();
        }
        // The character event is built the same way, from lists one to three.
        if (!arrayList2.isEmpty() && !arrayList3.isEmpty()) {
            EventBuilder3 event = EventFactory.create("livesdk_live_character_prop_panel_show");
            User owner;
            Long ownerId;
            if (room != null && (owner = room.getOwner()) != null) {
                ownerId = owner.getId();
            } else {
                ownerId = null;
            }
            event.put(String.valueOf(ownerId), "anchor_id");
            event.put(room != null ? room.getId() : defaultRoomId, "room_id");
            event.put("video_live", "live_type");
            event.setPage("live_take_detail");
            event.put(arrayList.toString(), "prop_position");
            event.put(arrayList2.toString(), "prop_id_set");
            event.put(arrayList3.toString(), "resource_id_set");
            event.withDataChannel(dataChannel);
            event.report();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the pick through onPropSelected. A non-negative index with a non-null image passes
     * the resource id and the image; anything else passes null for both. Example: index -1, or a
     * sticker without an image, yields (null, null).
     */
    public static final Object onSinglePropPicked(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        RoomSticker roomSticker = (RoomSticker) obj;
        ImageModel imageModel;
        if (((Number) obj2).intValue() >= 0 && (imageModel = roomSticker.image) != null) {
            // With no callback registered, the pick is dropped.
            Function2<String, ImageModel, Unit> function2 = ((SinglePropsSelectorDialog) self.target).onPropSelected;
            if (function2 != null) {
                function2.invoke(roomSticker.resourceId, imageModel);
            }
        } else {
            Function2<String, ImageModel, Unit> function22 = ((SinglePropsSelectorDialog) self.target).onPropSelected;
            if (function22 != null) {
                function22.invoke(null, null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same exposure report as kind 0, for the shortcut widget's own effect list, with an empty tab
     * name and the last flag set to true.
     */
    public static final Object logShortcutEffectShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        EffectSessionManager effectSessionManager = EffectSessionManager.INSTANCE;
        StickerShortCutWidget stickerShortCutWidget = (StickerShortCutWidget) self.target;
        EffectSessionManager.logEffectShow(stickerShortCutWidget.dataChannel, "", treeMap, stickerShortCutWidget.effects, true);
        return Unit.INSTANCE;
    }

    /**
     * Handles a tap in the game tag list. While live, a tag whose orientation conflicts with the
     * room shows a toast and blocks the visible selection. Otherwise the tag becomes the single
     * selected item. Either way it is reported, may be added to recent tags, and, before going
     * live, goes through an audience-control check that finishes the hashtag dialog page or shows
     * a confirmation dialog.
     */
    public static final Object onGameTagSelected(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        GameTagSelection selection = (GameTagSelection) obj2;
        // A null selection ends the handler without any effect.
        if (selection != null) {
            GameTopicListAssem gameTopicListAssem = (GameTopicListAssem) self.target;
            GameTag gameTag = selection.tag;
            int i = selection.position;
            // z records whether the stream is live. It gates the orientation check here and the
            // tag-change post further down.
            boolean z = gameTopicListAssem.viewModel().isLiving;
            Logger13.debug("GameCategoryListDialogV2", StringBuilderUtils.release(StringBuilderUtils.obtain().append("select item. gameItem=").append(gameTag)));
            DataChannelAbility dataChannelAbility = gameTopicListAssem.dataChannelAbility;
            // num is a boxed zero, reused as the "show" value of the perception events and as the
            // bottom inset of the dialog icon.
            Integer num = 0;
            // z2 is 1 when the selection takes effect and 0 when the orientation toast blocked it.
            int z2;
            if (dataChannelAbility != null) {
                Room room = (Room) dataChannelAbility.get(RoomChannel.class);
                if (room != null && z) {
                    String str;
                    resolveToast: {
                        // No toast is needed for third-party streams or for tags whose landscape
                        // value is 0. The checks below compare the new tag with the currently
                        // selected one.
                        if (room.getStreamType() != LiveMode.THIRD_PARTY && (gameTag == null || gameTag.landscape != 0)) {
                            GameTag gameTag2 = gameTopicListAssem.viewModel().selectedTag;
                            Integer currentLandscape;
                            if (gameTag2 != null) {
                                currentLandscape = gameTag2.landscape;
                            } else {
                                currentLandscape = null;
                            }
                            if (currentLandscape != null) {
                                // When the current tag's landscape is 0, the room orientation
                                // decides. The new tag passes when orientation equals its
                                // landscape minus one, for example landscape 2 with orientation 1.
                                // Otherwise orientation 1 picks string 2131843137 and any other
                                // orientation picks string 2131843138.
                                if (currentLandscape.intValue() == 0) {
                                    int orientation = room.getOrientation();
                                    if (gameTag != null && orientation == gameTag.landscape - 1) {
                                        str = null;
                                        break resolveToast;
                                    }
                                    if (orientation == 1) {
                                        str = ResourceUtils.getString(2131843137);
                                        if (str == null) {
                                            str = "";
                                        }
                                        break resolveToast;
                                    }
                                    str = ResourceUtils.getString(2131843138);
                                    if (str == null) {
                                        str = "";
                                    }
                                    break resolveToast;
                                }
                                // When the current tag's landscape is 1, only a new tag with
                                // landscape 1 passes without a toast.
                                if (currentLandscape.intValue() == 1) {
                                    if (gameTag != null) {
                                        Integer landscape = gameTag.landscape;
                                        if (landscape != null && landscape.intValue() == 1) {
                                            str = null;
                                            break resolveToast;
                                        }
                                    }
                                    str = ResourceUtils.getString(2131843138);
                                    if (str == null) {
                                        str = "";
                                    }
                                    break resolveToast;
                                }
                            }
                            // With no current tag, or a current value other than 0 or 1, only a
                            // new tag with landscape 2 passes.
                            Integer landscape;
                            if (gameTag != null && (landscape = gameTag.landscape) != null && landscape.intValue() == 2) {
                                str = null;
                            } else {
                                str = ResourceUtils.getString(2131843137);
                                if (str == null) {
                                    str = "";
                                }
                            }
                        } else {
                            str = null;
                        }
                    }
                    // A non-empty message is shown and blocks the selection. A string that
                    // resolved to null became "" above and therefore does not block.
                    if (!TextUtils.isEmpty(str)) {
                        ToastUtils.showText(str);
                        z2 = 0;
                    } else {
                        z2 = 1;
                    }
                } else {
                    z2 = 1;
                }
            } else {
                z2 = 1;
            }
            // selectedTag is assigned in both outcomes. Only the visible selection, the topic
            // click event, the change post and the server record depend on z2.
            gameTopicListAssem.viewModel().selectedTag = gameTag;
            if (z2 != 0) {
                // Clears every tag's selected flag so that at most one display tag ends up
                // selected. The index check guards the counter against int overflow, as an indexed
                // loop does.
                int i2 = 0;
                for (Object obj3 : gameTopicListAssem.viewModel().allTags) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    GameTag tag = (GameTag) obj3;
                    if (tag.getSelected()) {
                        tag.setSelected(false);
                    }
                    i2 = i3;
                }
                // A negative position leaves nothing selected, and getOrNull ignores a position
                // past the display list.
                if (i >= 0) {
                    GameTag gameTag3 = (GameTag) ListUtils3.getOrNull(i, gameTopicListAssem.viewModel().displayTags);
                    if (gameTag3 != null) {
                        gameTag3.setSelected(true);
                        // After a successful selection, focus leaves the search field.
                        if (gameTopicListAssem.searchInput().isFocusable()) {
                            gameTopicListAssem.searchInput().clearFocus();
                        }
                    }
                }
            }
            // source is "null" for empty search text; otherwise it is "backend" or "frontend"
            // according to isBackendSearch.
            String str2 = TextUtils.isEmpty(gameTopicListAssem.viewModel().searchText) ? "null" : gameTopicListAssem.viewModel().isBackendSearch ? "backend" : "frontend";
            EventBuilder3 event = EventFactory.create("livesdk_live_language_setting");
            event.put(gameTopicListAssem.anchorId(), "anchor_id");
            event.put(gameTopicListAssem.viewModel().roomId, "room_id");
            event.put(gameTopicListAssem.viewModel().liveMode.logStreamingType, "live_type");
            event.put(!TextUtils.isEmpty(gameTopicListAssem.viewModel().searchText) ? gameTopicListAssem.viewModel().searchText : "null", "search_text");
            event.put(gameTag.showName, "game_label");
            event.put(gameTag.id, "game_label_id");
            event.put(gameTag.isNewGame ? 1 : 0, "is_new_game");
            // tag_rank is 1-based, so position 0 reports 1. The topic click event reuses the same
            // rank.
            int rank = i + 1;
            event.put(rank, "tag_rank");
            event.put(str2, "source");
            event.report();
            // Collects recent tags sharing the chosen id; an empty result means the tag is not yet
            // among the recent tags.
            List<GameTag> list = gameTopicListAssem.viewModel().recentTags;
            ArrayList arrayList = new ArrayList<>();
            for (Object obj4 : (ArrayList) list) {
                if (Intrinsics.areEqual(((GameTag) obj4).id, gameTag.id)) {
                    arrayList.add(obj4);
                }
            }
            DataChannelAbility dataChannelAbility2 = gameTopicListAssem.dataChannelAbility;
            HashtagResponse hashtagResponse;
            List<GameTag> gameTagList;
            ArrayList arrayList2;
            // Also looks for the tag in the game tag list of the cached hashtag response. With no
            // channel, response or list, the tag counts as absent.
            if (dataChannelAbility2 != null && (hashtagResponse = (HashtagResponse) dataChannelAbility2.get(HashTagResp.class)) != null
                    && (gameTagList = hashtagResponse.gameTagList) != null) {
                arrayList2 = new ArrayList<>();
                for (Object obj5 : gameTagList) {
                    if (Intrinsics.areEqual(((GameTag) obj5).id, gameTag.id)) {
                        arrayList2.add(obj5);
                    }
                }
            } else {
                arrayList2 = null;
            }
            boolean isEmpty = arrayList.isEmpty();
            int notInResponse = arrayList2 != null && !arrayList2.isEmpty() ? 0 : 1;
            Map<String, Object> extras = EmptyExtras.MAP;
            // The tag is appended to recent tags only when it is absent from both lists and
            // isNonGameOrOtherGameItem is true, so the same id is not added twice.
            if (notInResponse != 0 && isEmpty && ViewUtils4.isTrue(gameTag.isNonGameOrOtherGameItem())) {
                ((ArrayList) gameTopicListAssem.viewModel().recentTags).add(gameTag);
            }
            // The audience-control flow runs only before going live and only with its setting on.
            // Otherwise the else branch below finishes the dialog page.
            if (TtliveGameTagSelectPopAudienceControlSheetSetting.INSTANCE.isEnable() && !gameTopicListAssem.viewModel().isLiving) {
                DataChannelAbility dataChannelAbility3 = gameTopicListAssem.dataChannelAbility;
                RoomCreateInfo roomCreateInfo;
                AgeRestrictedConfig ageRestrictedConfig;
                Boolean disabled;
                if (dataChannelAbility3 != null && (roomCreateInfo = (RoomCreateInfo) dataChannelAbility3.get(RoomCreateInfoChannel.class)) != null
                        && (ageRestrictedConfig = roomCreateInfo.ageRestrictedConfig) != null) {
                    disabled = ageRestrictedConfig.disabled;
                } else {
                    disabled = null;
                }
                // z3 is true when age-restricted creation is disabled in the room create info; a
                // null anywhere in that chain counts as false.
                boolean z3 = ViewUtils4.orFalse(disabled);
                DataChannelAbility dataChannelAbility4 = gameTopicListAssem.dataChannelAbility;
                Boolean bool;
                boolean booleanValue;
                if (dataChannelAbility4 != null && (bool = (Boolean) dataChannelAbility4.get(AudienceControlChannel.class)) != null) {
                    booleanValue = bool;
                } else {
                    booleanValue = false;
                }
                boolean audienceControlStatus = ServiceLocator7.get(IHostAction.class).getAudienceControlStatus();
                IntRef reasonCode = new IntRef();
                int i4;
                // If audience control is already on in the channel, in the age config or at host
                // level, reason 1 is used without consulting the helper. getReasonCode decides
                // only when all three are false.
                if (!booleanValue && !z3 && !audienceControlStatus) {
                    i4 = AudienceControlHelper.getReasonCode(gameTag);
                } else {
                    i4 = 1;
                }
                reasonCode.element = i4;
                // Any non-zero reason finishes the hashtag dialog page and reports the perception
                // event with show 0 and that reason.
                if (i4 != 0) {
                    DataChannelAbility dataChannelAbility5 = gameTopicListAssem.dataChannelAbility;
                    if (dataChannelAbility5 != null) {
                        dataChannelAbility5.set(HashtagDialogPageChannel.class, HashtagDialogPage.FINISH);
                    }
                    EventBuilder3 event2 = EventFactory.create("livesdk_game_audience_control_perception");
                    event2.put(num, "show");
                    // Finds the first age rating whose rs is 1 and reports its ar as pegi_rating,
                    // or null if there is none. The loop below does the same for rs 2 as
                    // esrb_rating.
                    Iterator<GameTag.GameAgeRating> iterator = gameTag.gar.iterator();
                    Object pegi;
                    do {
                        if (!iterator.hasNext()) {
                            pegi = null;
                            break;
                        }
                        pegi = iterator.next();
                    } while (((GameTag.GameAgeRating) pegi).rs != 1);
                    GameTag.GameAgeRating pegiRating = (GameTag.GameAgeRating) pegi;
                    event2.put(pegiRating != null ? Integer.valueOf(pegiRating.ar) : null, "pegi_rating");
                    Iterator<GameTag.GameAgeRating> iterator1 = gameTag.gar.iterator();
                    Object esrb;
                    do {
                        if (!iterator1.hasNext()) {
                            esrb = null;
                            break;
                        }
                        esrb = iterator1.next();
                    } while (((GameTag.GameAgeRating) esrb).rs != 2);
                    GameTag.GameAgeRating esrbRating = (GameTag.GameAgeRating) esrb;
                    event2.put(esrbRating != null ? Integer.valueOf(esrbRating.ar) : null, "esrb_rating");
                    event2.put(reasonCode.element, "reason_code");
                    event2.put(gameTag.id, "hashtag_id");
                    event2.put(gameTopicListAssem.anchorId(), "anchor_id");
                    event2.report();
                } else {
                    // Reason 0: the global AudienceSheetChannel flag is set to true before the
                    // dialog is prepared.
                    DataChannelGlobal.INSTANCE.put(AudienceSheetChannel.class, Boolean.TRUE);
                    Context context2 = gameTopicListAssem.getContext_2();
                    Drawable drawable;
                    if (context2 != null) {
                        DrawableBuilder drawableBuilder = new DrawableBuilder();
                        drawableBuilder.resId = R.drawable.to;
                        drawable = drawableBuilder.build(context2);
                    } else {
                        drawable = null;
                    }
                    // Without a context or an icon the dialog cannot be built, so the page is
                    // finished and the event reports reason -1.
                    if (gameTopicListAssem.getContext_2() == null || drawable == null) {
                        Integer num3 = null;
                        DataChannelAbility dataChannelAbility6 = gameTopicListAssem.dataChannelAbility;
                        if (dataChannelAbility6 != null) {
                            dataChannelAbility6.set(HashtagDialogPageChannel.class, HashtagDialogPage.FINISH);
                        }
                        EventBuilder3 event3 = EventFactory.create("livesdk_game_audience_control_perception");
                        event3.put(num, "show");
                        Iterator<GameTag.GameAgeRating> iterator = gameTag.gar.iterator();
                        Object pegi;
                        do {
                            if (!iterator.hasNext()) {
                                pegi = null;
                                break;
                            }
                            pegi = iterator.next();
                        } while (((GameTag.GameAgeRating) pegi).rs != 1);
                        GameTag.GameAgeRating pegiRating = (GameTag.GameAgeRating) pegi;
                        event3.put(pegiRating != null ? Integer.valueOf(pegiRating.ar) : null, "pegi_rating");
                        Iterator<GameTag.GameAgeRating> iterator1 = gameTag.gar.iterator();
                        Object esrb;
                        do {
                            if (!iterator1.hasNext()) {
                                esrb = null;
                                break;
                            }
                            esrb = iterator1.next();
                        } while (((GameTag.GameAgeRating) esrb).rs != 2);
                        GameTag.GameAgeRating esrbRating = (GameTag.GameAgeRating) esrb;
                        event3.put(esrbRating != null ? Integer.valueOf(esrbRating.ar) : num3, "esrb_rating");
                        event3.put(-1, "reason_code");
                        event3.put(gameTag.id, "hashtag_id");
                        event3.put(gameTopicListAssem.anchorId(), "anchor_id");
                        event3.report();
                    } else {
                        Context context3 = gameTopicListAssem.getContext_2();
                        if (context3 != null) {
                            // The dialog body is a text view built from two string resources.
                            // Gravity 17 is Gravity.CENTER.
                            TuxTextView tuxTextView = new TuxTextView(context3, null, 6, 0);
                            tuxTextView.setText(ResourceUtils.format(2131838124, ResourceUtils.getString(2131838122)));
                            tuxTextView.setTuxFont(41);
                            tuxTextView.setTextColorRes(R.attr.f4w);
                            tuxTextView.setGravity(17);
                            // The icon gets an inset of 24 dp on top and 0 dp (num) at the bottom,
                            // rounded to whole pixels.
                            int top = DimenUtils.roundToInt(DpConverter.dpToPx(24));
                            int bottom = DimenUtils.roundToInt(DpConverter.dpToPx(num));
                            InsetDrawable insetDrawable = new InsetDrawable(drawable, 0, top, 0, bottom);
                            Context context4 = gameTopicListAssem.getContext_2();
                            if (context4 != null) {
                                DialogBuilder3 dialogBuilder3 = new DialogBuilder3(context4);
                                Context context5 = gameTopicListAssem.getContext_2();
                                if (context5 != null) {
                                    TooltipDrawable tooltipDrawable = new TooltipDrawable(0, context5, insetDrawable);
                                    tooltipDrawable.padding = DimenUtils.roundToInt(DpConverter.dpToPx(7));
                                    dialogBuilder3.icon = tooltipDrawable;
                                    DialogHelper3.setPositiveAction(dialogBuilder3, new AwS382S0200000_17_I1(gameTopicListAssem, gameTag, 102));
                                    dialogBuilder3.setTitle(ResourceUtils.getString(2131838125));
                                    dialogBuilder3.setMessage(ResourceUtils.getString(2131838123));
                                    PopupAnchorHelper.setContentView(dialogBuilder3, tuxTextView);
                                    // The dialog is not cancellable, so it closes only through its
                                    // actions. The dismiss handler receives the tag, the reason
                                    // holder and the assem.
                                    dialogBuilder3.cancelable = false;
                                    dialogBuilder3.setOnDismiss(new AwS208S0300000_17_I1(gameTag, reasonCode, gameTopicListAssem, 23));
                                    new DialogShower(dialogBuilder3).show();
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when the setting is off or the stream is live. Only a not-live stream
                // reports reason 7, but the dialog page is finished in every case.
                Integer num4 = null;
                if (!gameTopicListAssem.viewModel().isLiving) {
                    EventBuilder3 event4 = EventFactory.create("livesdk_game_audience_control_perception");
                    event4.put(num, "show");
                    Iterator<GameTag.GameAgeRating> iterator = gameTag.gar.iterator();
                    Object pegi;
                    do {
                        if (!iterator.hasNext()) {
                            pegi = null;
                            break;
                        }
                        pegi = iterator.next();
                    } while (((GameTag.GameAgeRating) pegi).rs != 1);
                    GameTag.GameAgeRating pegiRating = (GameTag.GameAgeRating) pegi;
                    event4.put(pegiRating != null ? Integer.valueOf(pegiRating.ar) : null, "pegi_rating");
                    Iterator<GameTag.GameAgeRating> iterator1 = gameTag.gar.iterator();
                    Object esrb;
                    do {
                        if (!iterator1.hasNext()) {
                            esrb = null;
                            break;
                        }
                        esrb = iterator1.next();
                    } while (((GameTag.GameAgeRating) esrb).rs != 2);
                    GameTag.GameAgeRating esrbRating = (GameTag.GameAgeRating) esrb;
                    event4.put(esrbRating != null ? Integer.valueOf(esrbRating.ar) : num4, "esrb_rating");
                    event4.put(7, "reason_code");
                    event4.put(gameTag.id, "hashtag_id");
                    event4.put(gameTopicListAssem.anchorId(), "anchor_id");
                    event4.report();
                }
                DataChannelAbility dataChannelAbility7 = gameTopicListAssem.dataChannelAbility;
                if (dataChannelAbility7 != null) {
                    dataChannelAbility7.set(HashtagDialogPageChannel.class, HashtagDialogPage.FINISH);
                }
            }
            if (z2 != 0) {
                // position is "live_detail" for camera live inside the simplify experiment, and
                // "outside" otherwise.
                String str4 = LiveModeUtils.isCameraLive(gameTopicListAssem.viewModel().liveMode)
                        && LivePreviewComponentsSimplifyTypeSetting.INSTANCE.inExperiment() ? "live_detail" : "outside";
                EventBuilder3 event5 = EventFactory.create("livesdk_livetake_topic_two_click");
                event5.put(gameTopicListAssem.anchorId(), "anchor_id");
                event5.put(gameTag.id, "choose_hashtag_id");
                event5.put(gameTag.showName, "choose_hashtag_name");
                event5.put(gameTag.isNewGame ? 1 : 0, "is_new_game");
                event5.put(rank, "tag_rank");
                event5.put(!TextUtils.isEmpty(gameTopicListAssem.viewModel().searchText) ? gameTopicListAssem.viewModel().searchText : "null", "search_text");
                event5.put(gameTopicListAssem.viewModel().liveMode.logStreamingType, "live_type");
                event5.put(str4, "position");
                event5.report();
                // Only a live stream posts the changed tag to BroadcastGameTagHasChangeChannel.
                if (z) {
                    DataChannelAbility dataChannelAbility8 = gameTopicListAssem.dataChannelAbility;
                    if (dataChannelAbility8 != null) {
                        dataChannelAbility8.post(BroadcastGameTagHasChangeChannel.class, gameTag);
                    }
                }
                String str5 = gameTopicListAssem.viewModel().searchText;
                // The server record sends room id "0" when the view model holds the string "null".
                // The response goes through ResponseMapper, and both outcomes go to the shared
                // success and error consumers.
                RetrofitProvider.getInstance();
                ((HashtagApi) RetrofitProvider.create(HashtagApi.class))
                        .sendTagRecord(gameTopicListAssem.anchorId(), Intrinsics.areEqual(gameTopicListAssem.viewModel().roomId, "null") ? "0" : gameTopicListAssem.viewModel().roomId, str5, gameTag.id)
                        .compose(new ResponseMapper<>()).subscribe(SuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE);
                Logger13.warn("GameCategoryListDialogV2", StringBuilderUtils.release(StringBuilderUtils.obtain().append("text=").append(str5)));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Publishes a non-null hashtag response into the assem's data channel under HashTagResp; kind
     * 20 later reads the game tag list from that key.
     */
    public static final Object onHashtagResponseLoaded(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        if (obj2 != null) {
            DataChannelAbility dataChannelAbility = ((GameTopicListAssem) self.target).dataChannelAbility;
            if (dataChannelAbility != null) {
                dataChannelAbility.post(HashTagResp.class, obj2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mutes the dialog's target user in the dialog's room for the selected duration, passing the
     * dialog as the listener argument. It then reports livesdk_mute_set with both the selected
     * duration and the default duration from the second argument.
     */
    public static final Object onMuteDurationChosen(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        MuteDurationOption selected = (MuteDurationOption) obj;
        MuteDurationOption defaultOption = (MuteDurationOption) obj2;
        IUserManageService iUserManageService = ServiceLocator7.get(IUserManageService.class);
        LiveProfileManageDialog liveProfileManageDialog = (LiveProfileManageDialog) self.target;
        User user = liveProfileManageDialog.targetUser;
        Room room = null;
        User targetUser = user == null ? null : user;
        Room dialogRoom = liveProfileManageDialog.room;
        iUserManageService.muteUser((dialogRoom == null ? null : dialogRoom).getId(), targetUser, selected, (LiveProfileManageDialog) self.target, null);
        LiveProfileManageDialog liveProfileManageDialog2 = (LiveProfileManageDialog) self.target;
        UserSession session = UserService.getInstance().user();
        String str;
        // admin_type is "anchor" only when a session exists and its user id equals the room owner
        // id; otherwise it is "admin".
        if (session != null) {
            long currentUserId = session.getCurrentUserId();
            Room room2 = liveProfileManageDialog2.room;
            if (currentUserId == (room2 == null ? null : room2).getOwnerUserId()) {
                str = "anchor";
            } else {
                str = "admin";
            }
        } else {
            str = "admin";
        }
        EventBuilder3 event = EventFactory.create("livesdk_mute_set");
        event.withDataChannel(liveProfileManageDialog2.dataChannel);
        event.put(str, "admin_type");
        event.put(defaultOption.duration, "default_mute_set");
        event.put(selected.duration, "mute_duration");
        User user3 = liveProfileManageDialog2.targetUser;
        // to_user_id is the target's id as a string; anchor_id and room_id come from the dialog's
        // room.
        event.put(String.valueOf((user3 == null ? null : user3).getId()), "to_user_id");
        event.put("profile_card", "entry_point");
        Room room4 = liveProfileManageDialog2.room;
        event.put((room4 == null ? null : room4).getOwnerUserId(), "anchor_id");
        Room room5 = liveProfileManageDialog2.room;
        event.put((room5 != null ? room5 : room).getId(), "room_id");
        event.report();
        return Unit.INSTANCE;
    }

    /**
     * For a non-null event, launches AssemStartupTask with the event's user in the assem's
     * coroutine scope; a null event is ignored.
     */
    public static final Object onImUserEvent(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ImUserEvent userEvent = (ImUserEvent) obj2;
        if (userEvent != null) {
            B2CAnalyticsAssem b2CAnalyticsAssem = (B2CAnalyticsAssem) self.target;
            IMUser user = userEvent.user;
            CoroutineLauncher.launch(b2CAnalyticsAssem.scope, null, null, new AssemStartupTask(b2CAnalyticsAssem, user, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Routes to the current guide's route with reason MANUALLY_ROUTE, using the source and extra
     * held statically in AnchorWidgetHolder. Nothing happens without a host or a current guide.
     */
    public static final Object onManualRoute(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        if (((GuideRouteHolder) self.target).host != null) {
            GuideInfo guide = AnchorWidgetHolder.currentGuide;
            if (guide != null) {
                GuideRouter.routeDefault(GuideRouter.INSTANCE, guide.route, AnchorWidgetHolder.source, AnchorWidgetHolder.extra, RouteReason.MANUALLY_ROUTE, null, null, 112);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Compose body of an action row whose click runs the Function0 target. The first argument is
     * the composer and the second is the change mask.
     */
    public static final Object renderEntryButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        // When the low two mask bits equal 2 and the composer can skip, the group is skipped.
        // Example: mask 6 gives 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131838105, composer);
            composer.startReplaceGroup(5004770);
            // The click wrapper is remembered and rebuilt only when the target function changed or
            // nothing is stored yet (ComposerEmpty.EMPTY), so recompositions reuse the same
            // onClick.
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 367);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // Renders the row with the string resolved above and the remembered click action.
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as kind 25, with its own string and wrapper kind 373.
     */
    public static final Object renderTopicButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131851965, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 373);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as kind 25, with its own string and wrapper kind 380.
     */
    public static final Object renderNoticeButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131851259, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 380);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Picks the notices to show. A single noticeMsgStruct wins as a one-element list; otherwise
     * noticeMsgStructArr is used, and otherwise an empty list. A null model also gives an empty
     * list. The view model is updated only when the host has a context.
     */
    public static final Object onBaseNoticeChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        AssemHost assemHost = (AssemHost) obj;
        ImChatNoticeModel imChatNoticeModel = (ImChatNoticeModel) obj2;
        List notices;
        if (imChatNoticeModel != null) {
            IMNoticeMsgStruct iMNoticeMsgStruct = imChatNoticeModel.noticeMsgStruct;
            // singletonList never returns null, so the array path is taken only when
            // noticeMsgStruct itself is null.
            if (iMNoticeMsgStruct == null || (notices = Collections.singletonList(iMNoticeMsgStruct)) == null) {
                notices = imChatNoticeModel.noticeMsgStructArr;
                if (notices == null) {
                    notices = EmptyListImpl.INSTANCE;
                }
            }
        } else {
            notices = EmptyListImpl.INSTANCE;
        }
        Context context = assemHost.getContext_2();
        if (context != null) {
            ((BaseSingleChatNoticeAssem) self.target).assemViewModel()
                    .setState(new BaseNoticeAction((BaseSingleChatNoticeAssem) self.target, notices, context, null), true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the first argument as a message, using the context in the second. A Compose dialog is
     * used when FeatureFlags66 is enabled and the context resolves to an activity; otherwise a
     * classic dialog shows the text as its message. Both paths share one confirm action.
     */
    public static final Object showTopicDialog(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        String str = (String) obj;
        Context context = (Context) obj2;
        ((ManageTopicsContentPage) self.target).topicController();
        AFwS138S0000000_17_I1 onConfirm = AFwS138S0000000_17_I1.get$arr$(199);
        if (FeatureFlags66.isEnabled() && ContextUtils.getActivity(context) != null) {
            AwS144S1200000_17_I1 content = new AwS144S1200000_17_I1(context, str, onConfirm, 2);
            ComposeDialogHost.show(context, new ComposableBlock(true, -1650922007, content));
        } else {
            DialogBuilder3 dialogBuilder3 = new DialogBuilder3(context);
            dialogBuilder3.setMessage(str);
            DialogHelper3.setPositiveAction(dialogBuilder3, new AwS382S0200000_17_I1(context, onConfirm, 49));
            new DialogShower(dialogBuilder3).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Moves the shortcut sticker from the old effect (first argument) to the new one (second
     * argument, null to clear) under the PANEL_STICKER composer key. It notifies the presenter
     * before and after, and logs the selection. The replace setting chooses between swapping
     * composers in place and removing then adding.
     */
    public static final Object onShortcutEffectChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        LiveEffect liveEffect = (LiveEffect) obj;
        LiveEffect liveEffect2 = (LiveEffect) obj2;
        boolean value = LiveEffectShortcutPanelReplaceSetting.INSTANCE.getValue();
        int i1 = 0;
        // In replace mode the composer is removed only when clearing or when the old effect is
        // empty, and currentEffect ends up holding the copy.
        if (value) {
            if (liveEffect2 == null) {
                EffectManager2.get().removeComposer(ChannelKeys.PANEL_STICKER);
                StickerShortCutWidget stickerShortCutWidget = (StickerShortCutWidget) self.target;
                LiveEffect liveEffect3 = stickerShortCutWidget.currentEffect;
                if (liveEffect3 != null) {
                    StickerPresenter stickerPresenter = stickerShortCutWidget.presenter;
                    if (stickerPresenter != null) {
                        stickerPresenter.onEffectRemoved(liveEffect3);
                    }
                }
                // currentEffect still holds the old value here. The broadcast service is therefore
                // notified only when the clear arrives with no current effect and the playbook
                // setting is on.
                if ((((StickerShortCutWidget) self.target).currentEffect == null ? 1 : i1) != 0
                        && PlaybookAutoRunTypeSetting.INSTANCE.enable()) {
                    IBroadcastService iBroadcastService = ServiceLocator7.get(IBroadcastService.class);
                    if (iBroadcastService != null) {
                        iBroadcastService.notifyApplyStatusAndSaveStatus(ApplyType.EFFECTS, ApplyStatus2.APPLY_FINISH, null);
                    }
                }
                ((StickerShortCutWidget) self.target).currentEffect = null;
            } else {
                EffectCopier effectCopier = EffectCopier.INSTANCE;
                // The new effect is copied and the copy flagged fromShortcut, so logging and the
                // composer receive the copy.
                LiveEffect copyEffect = EffectCopier.copy(liveEffect2);
                copyEffect.getLogParams().fromShortcut = true;
                EffectSessionManager effectSessionManager = EffectSessionManager.INSTANCE;
                DataChannel dataChannel = ((StickerShortCutWidget) self.target).dataChannel;
                String key = ChannelKeys.PANEL_STICKER;
                EffectSessionManager.logEffectSelect(dataChannel, false, copyEffect, key);
                // An empty old effect leaves nothing to replace, so its composer entry is removed
                // first.
                if (EffectUtils.isEmptyEffect(liveEffect)) {
                    Logger13.info("EffectMonitor#ComposerRemove", "");
                    EffectManager2.get().removeComposer(key);
                }
                StickerPresenter stickerPresenter2 = ((StickerShortCutWidget) self.target).presenter;
                if (stickerPresenter2 != null) {
                    stickerPresenter2.onEffectWillApply(copyEffect);
                }
                // An empty copy is not installed, but the presenter callbacks still run around it.
                if (!EffectUtils.isEmptyEffect(copyEffect)) {
                    Logger13.info("EffectMonitor#ComposerReplace", "");
                    EffectManager2.get().replaceComposer(key, liveEffect, copyEffect);
                }
                StickerPresenter stickerPresenter3 = ((StickerShortCutWidget) self.target).presenter;
                if (stickerPresenter3 != null) {
                    stickerPresenter3.onEffectApplied(copyEffect);
                }
                ((StickerShortCutWidget) self.target).currentEffect = copyEffect;
            }
        } else {
            // Default mode always removes the PANEL_STICKER composer first, then adds the copy
            // when a new effect exists.
            ComposerManager composerManager = EffectManager2.get();
            String key = ChannelKeys.PANEL_STICKER;
            composerManager.removeComposer(key);
            if (liveEffect2 == null) {
                StickerShortCutWidget stickerShortCutWidget = (StickerShortCutWidget) self.target;
                LiveEffect liveEffect4 = stickerShortCutWidget.currentEffect;
                if (liveEffect4 != null) {
                    StickerPresenter stickerPresenter4 = stickerShortCutWidget.presenter;
                    if (stickerPresenter4 != null) {
                        stickerPresenter4.onEffectRemoved(liveEffect4);
                    }
                }
            } else {
                EffectCopier effectCopier = EffectCopier.INSTANCE;
                LiveEffect copyEffect2 = EffectCopier.copy(liveEffect2);
                copyEffect2.getLogParams().fromShortcut = true;
                EffectSessionManager effectSessionManager = EffectSessionManager.INSTANCE;
                EffectSessionManager.logEffectSelect(((StickerShortCutWidget) self.target).dataChannel, false, copyEffect2, key);
                // Unlike replace mode, the caller's effect is flagged fromShortcut too, and the
                // caller's effect rather than the copy becomes currentEffect; it is null when
                // clearing.
                liveEffect2.getLogParams().fromShortcut = true;
                StickerPresenter stickerPresenter5 = ((StickerShortCutWidget) self.target).presenter;
                if (stickerPresenter5 != null) {
                    stickerPresenter5.onEffectWillApply(copyEffect2);
                }
                EffectManager2.get().addComposer(copyEffect2, key);
                StickerPresenter stickerPresenter6 = ((StickerShortCutWidget) self.target).presenter;
                if (stickerPresenter6 != null) {
                    stickerPresenter6.onEffectApplied(copyEffect2);
                }
            }
            ((StickerShortCutWidget) self.target).currentEffect = liveEffect2;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the second argument as a topic dialog only when both it and the page's context are
     * non-null; the pair just bundles the two for that check.
     */
    public static final Object onTopicMessage(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        Context context = ((ManageTopicsContentPage) self.target).getContext();
        Pair pair = new Pair<>(obj2, context);
        // A new instance with kind 29 on the same page runs showTopicDialog, with the message
        // first and the context second.
        AwS582S0100000_17_I1 dialogLambda = new AwS582S0100000_17_I1((ManageTopicsContentPage) self.target, 29);
        Object first = pair.getFirst();
        if (first != null) {
            Object second = pair.getSecond();
            if (second != null) {
                dialogLambda.invoke(first, second);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same skip test as the button rows; otherwise the presenter renders the whole body
     * with a zero mask.
     */
    public static final Object renderBannerContent(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((BannerPresenter) self.target).render(composer, 0);
        }
        return Unit.INSTANCE;
    }

    public static final Object isInFlowLayout(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        View view = (View) obj;
        Intrinsics.areEqual(view != null ? view.getParent() : null, ((GuestPreviewTracker) self.target).getFlowLayoutFromXml());
        return Boolean.TRUE;
    }

    /**
     * Pushes a theme colour to the registered PreviewBannerWidget, if there is one; a non-null
     * second argument overrides the first. Example: (5, null) applies 5 and (5, 9) applies 9. The
     * log line shows both raw values and the current tab.
     */
    public static final Object onCapsuleColorChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        int color = ((Number) obj).intValue();
        Integer num = (Integer) obj2;
        int intValue = num != null ? num.intValue() : color;
        Map map = PreviewWidgetRegistry.WIDGETS;
        PreviewBannerWidget previewBannerWidget = (PreviewBannerWidget) PreviewWidgetRegistry.find(KClassLookup.of(PreviewBannerWidget.class));
        if (previewBannerWidget != null) {
            previewBannerWidget.updateThemeColor(intValue);
        }
        Logger13.info("VideoModeContainer", StringBuilderUtils.release(StringBuilderUtils.obtain().append("PreviewLiveTabCapsuleColorThemeChangeEvent: ")
                .append(((VideoModeContainer) self.target).currentTab).append(", update color: ").append(color).append(", ").append(num)));
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as kind 25, with its own string and wrapper kind 512.
     */
    public static final Object renderGroupButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131852225, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 512);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same notice selection as kind 28, but the state update carries a
     * BusinessNoticeAction.
     */
    public static final Object onBusinessNoticeChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        AssemHost assemHost = (AssemHost) obj;
        ImChatNoticeModel imChatNoticeModel = (ImChatNoticeModel) obj2;
        List notices;
        if (imChatNoticeModel != null) {
            IMNoticeMsgStruct iMNoticeMsgStruct = imChatNoticeModel.noticeMsgStruct;
            if (iMNoticeMsgStruct == null || (notices = Collections.singletonList(iMNoticeMsgStruct)) == null) {
                notices = imChatNoticeModel.noticeMsgStructArr;
                if (notices == null) {
                    notices = EmptyListImpl.INSTANCE;
                }
            }
        } else {
            notices = EmptyListImpl.INSTANCE;
        }
        Context context = assemHost.getContext_2();
        if (context != null) {
            ((BusinessSingleChatNoticeAssem) self.target).assemViewModel()
                    .setState(new BusinessNoticeAction((BusinessSingleChatNoticeAssem) self.target, notices, context, null), true);
        }
        return Unit.INSTANCE;
    }

    /**
     * A true flag shows the empty view and hides the list and the loading view. A false flag hides
     * the empty view, detaches the item animator and refreshes through the kind 528 wrapper. It
     * then posts a task holding the saved animator to the recycler view, so that task runs after
     * this call returns.
     */
    public static final Object onGroupListLoading(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        if ((Boolean) obj2) {
            ViewVisibility3.show((View) ((GroupListAssem) self.target).emptyView.getValue());
            ViewVisibility3.hide(((GroupListAssem) self.target).recyclerView());
            ViewVisibility3.hide((View) ((GroupListAssem) self.target).loadingView.getValue());
        } else {
            ViewVisibility3.hide((View) ((GroupListAssem) self.target).emptyView.getValue());
            GroupListAssem groupListAssem = (GroupListAssem) self.target;
            AwS520S0100000_17_I1 refresh = new AwS520S0100000_17_I1(groupListAssem, 528);
            ListItemAnimator itemAnimator = groupListAssem.recyclerView().getItemAnimator();
            // With the animator detached, item changes made by the refresh are not animated.
            groupListAssem.recyclerView().setItemAnimator(null);
            refresh.invoke();
            HandlerHook.viewPost(groupListAssem.recyclerView(), new RunnableTask(groupListAssem, itemAnimator, 42));
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same notice selection as kind 28. A non-empty list sets a GroupNoticeAction when a
     * context exists, while an empty list always sets ClearNoticeAction, even without a context.
     */
    public static final Object onGroupNoticeChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        AssemHost assemHost = (AssemHost) obj;
        ImChatNoticeModel imChatNoticeModel = (ImChatNoticeModel) obj2;
        List notices;
        if (imChatNoticeModel != null) {
            IMNoticeMsgStruct iMNoticeMsgStruct = imChatNoticeModel.noticeMsgStruct;
            if (iMNoticeMsgStruct == null || (notices = Collections.singletonList(iMNoticeMsgStruct)) == null) {
                notices = imChatNoticeModel.noticeMsgStructArr;
                if (notices == null) {
                    notices = EmptyListImpl.INSTANCE;
                }
            }
        } else {
            notices = EmptyListImpl.INSTANCE;
        }
        if (!notices.isEmpty()) {
            Context context = assemHost.getContext_2();
            if (context != null) {
                ((GroupChatNoticeAssem) self.target).assemViewModel()
                        .setState(new GroupNoticeAction((GroupChatNoticeAssem) self.target, context, notices, null), true);
            }
        } else {
            ((GroupChatNoticeAssem) self.target).assemViewModel().setState(new ClearNoticeAction((GroupChatNoticeAssem) self.target, null), true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the unread join-request notice exactly when the count is positive: 3 shows it and 0
     * hides it.
     */
    public static final Object onJoinRequestCountChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        GroupChatNoticeViewModel viewModel = ((GroupChatNoticeAssem) self.target).noticeViewModel();
        boolean hasRequests = intValue > 0;
        viewModel.setNoticeVisible(NoticeType.GROUP_UNREAD_JOIN_REQUEST, hasRequests);
        return Unit.INSTANCE;
    }

    /**
     * A true state shows the join-request, share-post banner and name-group notices and hides the
     * invalid-group notice; false does the reverse.
     */
    public static final Object onGroupStateChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj2;
        ((GroupChatNoticeAssem) self.target).noticeViewModel().setNoticeVisible(NoticeType.GROUP_UNREAD_JOIN_REQUEST, booleanValue);
        ((GroupChatNoticeAssem) self.target).noticeViewModel().setNoticeVisible(NoticeType.GROUP_INVALID, !booleanValue);
        ((GroupChatNoticeAssem) self.target).noticeViewModel().setNoticeVisible(NoticeType.GROUP_SHARE_POST_BANNER, booleanValue);
        ((GroupChatNoticeAssem) self.target).noticeViewModel().setNoticeVisible(NoticeType.GUIDE_TO_NAME_GROUP, booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Logs the song id and progress value, then hands both to SongProgressJob in the view model's
     * scope under the name effect_karaoke_vm.
     */
    public static final Object onSongDownloadProgress(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        int intValue = ((Number) obj2).intValue();
        Logger13.info("KaraokeViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Download song test ").append(longValue).append(": progress: ").append(intValue)));
        CoroutineLauncher3.launch(ViewModelKt.getViewModelScope((KaraokeViewModel) self.target), "effect_karaoke_vm", 0, null,
                new SongProgressJob((KaraokeViewModel) self.target, longValue, intValue, null), 14);
        return Unit.INSTANCE;
    }

    /**
     * Shows the share-post banner once at least two posts are loaded. A null list or fewer posts
     * leave its visibility unchanged.
     */
    public static final Object onSharePostsLoaded(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        List list = (List) obj2;
        if ((list != null ? list.size() : 0) >= 2) {
            ((GroupChatNoticeAssem) self.target).noticeViewModel().setNoticeVisible(NoticeType.GROUP_SHARE_POST_BANNER, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as kind 25, with its own string and wrapper kind 533.
     */
    public static final Object renderGroupEntryButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131821924, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 533);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the presenter's index for the function type and action. As a side effect, both
     * values are stored on the ComposerManager from LiveCacheManager. The int is autoboxed as the
     * result.
     */
    public static final Object requestStickerIndex(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        String functionType = (String) obj;
        String action = (String) obj2;
        int index = ((PreviewStickerHelper) self.target).stickerPresenter.indexOf(functionType, action);
        ComposerManager composerManager = LiveCacheManager.get();
        composerManager.setFunctionType(functionType);
        composerManager.setAction(action);
        return index;
    }

    /**
     * Starts a gift list sync for the preloader's room. Both callbacks are handed to
     * GiftSyncCallback together with the preloader and the room id.
     */
    public static final Object syncGifts(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        Function1 function1 = (Function1) obj;
        Function1 function12 = (Function1) obj2;
        WishSettingsPreloader preloader = (WishSettingsPreloader) self.target;
        long roomId = preloader.roomId;
        GiftSyncCallback giftSyncCallback = new GiftSyncCallback(0, 0, function1, preloader, roomId, function12);
        GiftService.INSTANCE.syncGiftList(giftSyncCallback, roomId, 24, true);
        return Unit.INSTANCE;
    }

    /**
     * Requests viewer-wishes settings for the preloader's anchor. Each emission passes through a
     * callback holding ref, and an error resubscribes up to retryMaxCount times from the setting.
     * The mapped result then reaches the first callback through CallbackDispatcher5, and a final
     * error reaches the second.
     */
    public static final Object loadViewerWishesSettings(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        Function1 function1 = (Function1) obj;
        Function1 function12 = (Function1) obj2;
        ObjectRef ref = new ObjectRef<>();
        RetrofitProvider.getInstance();
        ((ViewerWishesApi) RetrofitProvider.create(ViewerWishesApi.class)).getViewerWishesSettings(((WishSettingsPreloader) self.target).anchorId)
                .doOnNext(new AnswerResultCallback(ref, 136))
                .retry(ViewerWishesSettingsRequestOpt.INSTANCE.get().retryMaxCount).compose(new ResponseMapper<>())
                .subscribe(new CallbackDispatcher5(ref, function1, 31), new AnswerResultCallback(function12, 137));
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as kind 25, with its own string and wrapper kind 618.
     */
    public static final Object renderWishButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131860546, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 618);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as kind 25, with its own string and wrapper kind 619.
     */
    public static final Object renderWishSecondaryButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131860543, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 619);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports visible beauty effects through AnalysisTracker using the panel's data channel and
     * adapter list; kind 50 does the same for the analysis holder.
     */
    public static final Object logBeautyEffectShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        AnalysisTracker analysisTracker = AnalysisTracker.INSTANCE;
        BeautyPanel beautyPanel = (BeautyPanel) self.target;
        AnalysisTracker.logEffectShow(beautyPanel.dataChannel, treeMap, beautyPanel.adapter.effects);
        return Unit.INSTANCE;
    }

    /**
     * Logs click/allow, stores true in AiPrefs.aiAnalysisAllowed and only then starts the
     * analysis, so the stored flag is already set when startAnalysis runs.
     */
    public static final Object onAiAnalysisAllowed(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ((AiAnalysisPresenter) self.target).logEvent("click", "allow");
        AnalysisTracker.INSTANCE.log("allow ai analysis", "");
        AiPrefs.aiAnalysisAllowed.set(Boolean.TRUE);
        ((AiAnalysisPresenter) self.target).startAnalysis();
        return Unit.INSTANCE;
    }

    /**
     * Logs click/not_now without writing any preference; kind 51 performs the same steps.
     */
    public static final Object onAiAnalysisDeclined(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ((AiAnalysisPresenter) self.target).logEvent("click", "not_now");
        AnalysisTracker.INSTANCE.log("not allow ai analysis", "");
        return Unit.INSTANCE;
    }

    /**
     * Same as kind 4, except that the job is SongResourceProgressJob.
     */
    public static final Object onSongResourceDownloadProgress(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        int intValue = ((Number) obj2).intValue();
        Logger13.info("KaraokeViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Download song test ").append(longValue).append(": progress: ").append(intValue)));
        CoroutineLauncher3.launch(ViewModelKt.getViewModelScope((KaraokeViewModel) self.target), "effect_karaoke_vm", 0, null,
                new SongResourceProgressJob((KaraokeViewModel) self.target, longValue, intValue, null), 14);
        return Unit.INSTANCE;
    }

    /**
     * Same report as kind 47, taken from the analysis holder's channel and adapter.
     */
    public static final Object logAnalysisEffectShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        AnalysisTracker analysisTracker = AnalysisTracker.INSTANCE;
        AnalysisHolder analysisHolder = (AnalysisHolder) self.target;
        AnalysisTracker.logEffectShow(analysisHolder.dataChannel, treeMap, analysisHolder.adapter.effects);
        return Unit.INSTANCE;
    }

    public static final Object onAiAnalysisDismissed(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ((AiAnalysisPresenter) self.target).logEvent("click", "not_now");
        AnalysisTracker.INSTANCE.log("not allow ai analysis", "");
        return Unit.INSTANCE;
    }

    /**
     * Reports visible sound effects with source NORMAL; kind 53 uses the mini widget's list with
     * source SHORTCUT.
     */
    public static final Object logSoundEffectShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        SoundEffectFragment soundEffectFragment = (SoundEffectFragment) self.target;
        DataChannel dataChannel = soundEffectFragment.dataChannel;
        EffectBaseAdapter effectBaseAdapter = soundEffectFragment.adapter;
        SoundEffectReporter.logShow(dataChannel, treeMap, (effectBaseAdapter == null ? null : effectBaseAdapter).effects, EffectSource.NORMAL);
        return Unit.INSTANCE;
    }

    public static final Object logSoundEffectMiniShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        SoundEffectMiniWidget soundEffectMiniWidget = (SoundEffectMiniWidget) self.target;
        DataChannel dataChannel = soundEffectMiniWidget.dataChannel;
        EffectBaseAdapter effectBaseAdapter = soundEffectMiniWidget.adapter;
        SoundEffectReporter.logShow(dataChannel, treeMap, (effectBaseAdapter == null ? null : effectBaseAdapter).effects, EffectSource.SHORTCUT);
        return Unit.INSTANCE;
    }

    /**
     * Forwards both ints, in order, to onChanged on the host view's callback.
     */
    public static final Object forwardCallback(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        ((HostView3) self.target).getCallback().onChanged(intValue, intValue2);
        return Unit.INSTANCE;
    }

    /**
     * Logs visible guest props under "props" through the multi-guest log manager from
     * IEffectService. Nothing is logged when the effect list, the positions map or the manager is
     * null. The channel is null when the view model is absent.
     */
    public static final Object logGuestPropsShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        MultiGuestGuestPropsPageFragment multiGuestGuestPropsPageFragment = (MultiGuestGuestPropsPageFragment) self.target;
        EffectListHolder effectListHolder = multiGuestGuestPropsPageFragment.effectList;
        List<LiveEffect> list = effectListHolder != null ? effectListHolder.effects : null;
        if (list != null) {
            AbsMultiGuestEffectViewModel absMultiGuestEffectViewModel = multiGuestGuestPropsPageFragment.viewModel;
            DataChannel channel = absMultiGuestEffectViewModel != null ? absMultiGuestEffectViewModel.dataChannel : null;
            if (treeMap != null) {
                StickerLogManager liveMultiGuestStickerLogManager = ServiceLocator7.get(IEffectService.class).getLiveMultiGuestStickerLogManager();
                if (liveMultiGuestStickerLogManager != null) {
                    liveMultiGuestStickerLogManager.logShow("props", treeMap, list, channel);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Configures the Spark page for the broadcast end screen. It prepares the page when the load
     * state qualifies, fills query parameters from the room, settings and global channels, binds
     * the page to the fragment, and adds device and feedback hints.
     */
    public static final Object setupEndPageSpark(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        SparkContext sparkContext = (SparkContext) obj;
        // FeatureFlags37 decides from the int second argument whether SparkHelper.prepare runs;
        // all later steps run either way.
        if (FeatureFlags37.isLoadFinished(((Number) obj2).intValue())) {
            SparkHelper.prepare(sparkContext);
        }
        LiveBroadcastEndFragment liveBroadcastEndFragment = (LiveBroadcastEndFragment) self.target;
        Room room = liveBroadcastEndFragment.room;
        LiveMode noMode = null;
        // Room-derived parameters are added only when the fragment has a room.
        if (room != null) {
            String avatar;
            // With OptAvatarLargeUseSetting on, the avatar is the first URL of avatarThumb;
            // otherwise it is the first URL of avatarLarge. Any missing link or an empty list
            // gives "".
            if (OptAvatarLargeUseSetting.INSTANCE.enable()) {
                User owner = room.getOwner();
                ImageModel avatarThumb;
                List urls;
                if (owner == null || (avatarThumb = owner.getAvatarThumb()) == null
                        || (urls = avatarThumb.getUrls()) == null || urls.isEmpty()
                        || (avatar = (String) ListProtector.get(urls, 0)) == null) {
                    avatar = "";
                }
            } else {
                User owner = room.getOwner();
                ImageModel avatarLarge;
                List urls;
                if (owner == null || (avatarLarge = owner.getAvatarLarge()) == null
                        || (urls = avatarLarge.getUrls()) == null || urls.isEmpty()
                        || (avatar = (String) ListProtector.get(urls, 0)) == null) {
                    avatar = "";
                }
            }
            User owner = room.getOwner();
            String userId;
            // user_id is the owner's id as a string, or "" without an owner.
            if (owner == null || (userId = Long.valueOf(owner.getId()).toString()) == null) {
                userId = "";
            }
            String roomId = String.valueOf(room.getId());
            String appId = String.valueOf(ServiceLocator9.appContext().appId());
            // live_enter_from is always written, as an empty value; the four values below are
            // written only when non-empty.
            sparkContext.putQuery("live_enter_from", "");
            if (!TextUtils.isEmpty(avatar)) {
                sparkContext.putQuery("anchor_avatar", avatar);
            }
            if (!TextUtils.isEmpty(userId)) {
                sparkContext.putQuery("user_id", userId);
            }
            if (!TextUtils.isEmpty(roomId)) {
                sparkContext.putQuery("room_id", roomId);
            }
            if (!TextUtils.isEmpty(appId)) {
                sparkContext.putQuery("aid", appId);
            }
            // survey_filter is set to used_bgm only when the accompaniment service reports use of
            // that business.
            if (ServiceLocator9.accompanimentService().hasUsedAccompanimentBusiness()) {
                sparkContext.putQuery("survey_filter", "used_bgm");
            }
            sparkContext.putQuery("live_type", LiveModeUtils.toLogType(room.getStreamType()));
            // With error-code mocking on, both codes come from settings. Otherwise error_code is
            // written unless BlockCloseLiveReasonChannel is true, and livecore_error_code only
            // when CoreErrorChannel is true.
            if (ErrorCodeMockSetting.INSTANCE.enableErrorCodeMock()) {
                sparkContext.putQuery("error_code", String.valueOf(ErrorCodeForFrontendSetting.INSTANCE.passErrorCode()));
                sparkContext.putQuery("livecore_error_code", String.valueOf(LiveCoreErrorCodeForFrontendSetting.INSTANCE.passLiveCoreErrorCode()));
            } else {
                DataChannelGlobal global = DataChannelGlobal.INSTANCE;
                if (!ViewUtils4.orFalse((Boolean) global.get(BlockCloseLiveReasonChannel.class))) {
                    sparkContext.putQuery("error_code", String.valueOf(liveBroadcastEndFragment.errorCode));
                }
                if (ViewUtils4.isTrue((Boolean) global.get(CoreErrorChannel.class))) {
                    sparkContext.putQuery("livecore_error_code", String.valueOf(liveBroadcastEndFragment.liveCoreErrorCode));
                }
            }
            PerceptionDialogInfo perceptionDialogInfo = (PerceptionDialogInfo) DataChannelGlobal.INSTANCE.get(PerceptionDialogChannel.class);
            // end_room_reason is "0" only when perception info exists with targetRoomId 0; missing
            // info or any other target gives "1".
            sparkContext.putQuery("end_room_reason", perceptionDialogInfo != null && perceptionDialogInfo.targetRoomId == 0L ? "0" : "1");
            sparkContext.putQuery("page_open_time", String.valueOf(System.currentTimeMillis()));
            sparkContext.putQueryFlag("page_preloading", PreloadState.preloading);
            sparkContext.putQueryFlag("page_preload_failed", PreloadState.preloadFailed);
        }
        LiveBroadcastEndFragment liveBroadcastEndFragment2 = (LiveBroadcastEndFragment) self.target;
        // These steps run with or without a room: the container type is set, the load callback is
        // installed and the context is bound to the fragment.
        liveBroadcastEndFragment2.containerType = "lynx_spark";
        sparkContext.setLoadCallback(new LynxPageCallback(liveBroadcastEndFragment2));
        sparkContext.bindFragment(liveBroadcastEndFragment2);
        Integer deviceLevel = (Integer) DataChannelGlobal.INSTANCE.get(DeviceLevelChannel.class);
        if (deviceLevel != null) {
            int intValue = deviceLevel;
            // Device levels 1, 2 and 3 map to low, medium and high, and any other value to
            // "unknow". A missing level writes nothing.
            sparkContext.putQuery("device_level", intValue != 1 ? intValue != 2 ? intValue != 3 ? "unknow" : "high" : "medium" : "low");
        }
        LiveBroadcastEndFragment liveBroadcastEndFragment3 = (LiveBroadcastEndFragment) self.target;
        if (ServiceLocator7.get(IGameAnchorService.class).isFeedbackInfoEnabled()) {
            Room room2 = liveBroadcastEndFragment3.room;
            // Core feedback info is added only for SCREEN_RECORD streams with feedback enabled.
            // Without a room the mode is null and the check fails.
            if ((room2 != null ? room2.getStreamType() : noMode) == LiveMode.SCREEN_RECORD) {
                sparkContext.putQuery("feedback_core_infos", ServiceLocator7.get(IGameAnchorService.class).getFeedbackCoreInfos());
            }
        }
        JSONArray jSONArray = new JSONArray();
        // When the feedback labels were not shown, the configured label ids that are non-empty go
        // into hide_label_ids as a JSON array. If none is non-empty, the parameter is omitted.
        if (!ServiceLocator7.get(IGameAnchorService.class).isFeedbackLabelsShown()) {
            LivesdkGameLiveFeedbackLabelIdsSetting setting = LivesdkGameLiveFeedbackLabelIdsSetting.INSTANCE;
            String game_freezing_or_high_ping = setting.getValue().getGame_freezing_or_high_ping();
            String low_audio_quality = setting.getValue().getLow_audio_quality();
            if (ViewUtils4.isNotEmpty(game_freezing_or_high_ping)) {
                jSONArray.put(game_freezing_or_high_ping);
            }
            if (ViewUtils4.isNotEmpty(low_audio_quality)) {
                jSONArray.put(low_audio_quality);
            }
            if (jSONArray.length() > 0) {
                sparkContext.putQuery("hide_label_ids", jSONArray.toString());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the int and the boolean into a VoiceStateEvent intent for the coach view model.
     */
    public static final Object onVoiceState(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = (Boolean) obj2;
        ((AiCoachManager) self.target).viewModel().sendIntent(new VoiceStateEvent(intValue, booleanValue));
        return Unit.INSTANCE;
    }

    /**
     * Logs the agent error with the id of the current session, falling back to the last session's
     * id or null, then sends a ReplyFailedEvent with the same code and message.
     */
    public static final Object onAgentError(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        AiCoachViewModel aiCoachViewModel = ((AiCoachManager) self.target).viewModel();
        StringBuilder append = StringBuilderUtils.obtain().append("agentError: errorCode=").append(intValue).append(", msg=").append(str).append(", sessionId=");
        AiCoachSession aiCoachSession = ((AiCoachState) aiCoachViewModel.currentState()).session;
        String sessionId;
        if (aiCoachSession == null || (sessionId = aiCoachSession.id) == null) {
            AiCoachSession lastSession = aiCoachViewModel.lastSession;
            if (lastSession != null) {
                sessionId = lastSession.id;
            } else {
                sessionId = null;
            }
        }
        Logger13.info("AiCoachViewModel", StringBuilderUtils.release(append.append(sessionId)));
        aiCoachViewModel.sendIntent(new ReplyFailedEvent(intValue, str));
        return Unit.INSTANCE;
    }

    /**
     * Loads the top-bar widgets through the registrar's loader, every call with the same state and
     * group, then registers an after-load callback. Each widget is passed either as an instance or
     * as a class, with its container id where it has one.
     */
    public static final Object loadTopWidgets(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        WidgetCallbackRegistrar registrar = (WidgetCallbackRegistrar) obj;
        // The countdown widget loads only when the privacy flag is false or missing; otherwise the
        // countdown host is told to skip.
        if (!ViewUtils4.orFalse((Boolean) DataChannelGlobal.INSTANCE.get(PrivacyFlagChannel.class))) {
            LiveRoomViewProvider provider = (LiveRoomViewProvider) self.target;
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(new BroadcastCountDownWidget(provider.countDownHost()), null, Integer.valueOf(R.id.f9e), null, null, 506));
        } else {
            ((LiveRoomViewProvider) self.target).countDownHost().skip();
        }
        // Official rooms get no user-info or anchor-info widget. Other rooms pass the current
        // elapsed realtime to both as a constructor argument.
        if (!((LiveRoomViewProvider) self.target).room().isOfficial()) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(null, ServiceLocator9.userInfoService().getUserInfoWidgetClass(), Integer.valueOf(R.id.user_info_container),
                    new Object[]{new ElapsedTimeWrapper(SystemClock.elapsedRealtime())}, null, 489));
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(null, ServiceLocator9.anchorInfoService().getWidgetClass(true), Integer.valueOf(R.id.bdy),
                    new Object[]{new TimestampHolder(SystemClock.elapsedRealtime())}, null, 489));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new LiveCloseWidget(), null, Integer.valueOf(R.id.nk9), null, null, 506));
        LiveRoomViewProvider provider = (LiveRoomViewProvider) self.target;
        // The toolbar widget class is chosen by the toolbar service from the provider's data
        // channel.
        Class toolbarClass = ServiceLocator7.get(IToolbarService.class).getToolbarWidgetClass(null, provider.dataChannel());
        registrar.loader.load(registrar.state, registrar.group, new WidgetConfig(null, toolbarClass, Integer.valueOf(R.id.zda), null, null, 481));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new LiveCenterEntranceWidget(), null, Integer.valueOf(R.id.njd), null, null, 506));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new LiveCenterTopNoticeWidget(), null, Integer.valueOf(R.id.nk5), null, null, 506));
        registrar.loader.load(registrar.state, registrar.group, new WidgetConfig(ServiceLocator9.broadcastUiService().createWidget(), null, null, null, null, 510));
        // The after-load callback is registered last, after every load call above.
        WidgetCallbackRegistrar.afterLoad(registrar, new AwS413S0200000_17_I1((LiveRoomViewProvider) self.target, registrar, 82));
        return Unit.INSTANCE;
    }

    public static final Object logBgmListShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        BGMListFragment bGMListFragment = (BGMListFragment) self.target;
        DataChannel dataChannel = bGMListFragment.channel;
        BgmHolder bgmHolder = bGMListFragment.adapter;
        BgmEventReporter.logShow(dataChannel, treeMap, bgmHolder != null ? bgmHolder.songs : null, false);
        return Unit.INSTANCE;
    }

    /**
     * Loads the main broadcast widgets. Several of them depend on room auth status, anchor-level
     * permissions from the global room, or settings. Two after-load callbacks are registered along
     * the way.
     */
    public static final Object loadMainWidgets(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        WidgetCallbackRegistrar registrar = (WidgetCallbackRegistrar) obj;
        LiveRoomViewProvider provider = (LiveRoomViewProvider) self.target;
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator7.get(IRoomStickerOuterService.class).getRoomStickerWidgetClass(), Integer.valueOf(R.id.nwk), null, null, 505));
        AnchorLevelPermission permission = null;
        RoomAuthStatus roomAuthStatus = provider.room().getRoomAuthStatus();
        // Viewer wishes need roomAuthStatus.viewerwishes equal to 1 and the anchor switch in
        // ViewerWishesConfig. The widget class is null when the gift service has no wishes
        // service.
        int viewerWishesOn = roomAuthStatus != null && roomAuthStatus.viewerwishes == 1L ? 1 : 0;
        if (viewerWishesOn != 0 && ViewerWishesConfig.INSTANCE.getGetValue().anchorEnabled) {
            ViewerWishesService viewerWishesService = ServiceLocator7.get(IGiftService.class).getViewerWishesService();
            Class wishesClass = viewerWishesService != null ? viewerWishesService.widgetClass() : null;
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(null, wishesClass, Integer.valueOf(R.id.viewer_wishes_container), new Object[]{0}, null, 489));
        }
        // Donation stickers load only while LiveDonationOptSetting is off and the room allows
        // sticker donation; a missing auth status counts as not allowed.
        if (!LiveDonationOptSetting.INSTANCE.enable()) {
            RoomAuthStatus roomAuthStatus2 = provider.room().getRoomAuthStatus();
            if (ViewUtils4.orFalse(roomAuthStatus2 != null ? Boolean.valueOf(roomAuthStatus2.isEnableStickerDonation()) : null)) {
                IDonationStickerOuterService donationService = ServiceLocator7.get(IDonationStickerOuterService.class);
                provider.liveContext();
                DonationStickerWrapperWidget donationWidget = donationService.createDonationStickerWrapperWidget();
                registrar.loader.load(registrar.state, registrar.group,
                        new WidgetConfig(donationWidget, null, Integer.valueOf(R.id.nkm), null, null, 506));
            }
        }
        DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
        Room room = (Room) dataChannelGlobal.get(RoomDataKey.class);
        if (room != null) {
            RoomAuthStatus mRoomAuthStatus = room.mRoomAuthStatus;
            if (mRoomAuthStatus != null) {
                permission = mRoomAuthStatus.anchorLevelPermission;
            }
        }
        // The room sticker wrapper loads for any cppVersion other than 1. For version 1 it needs
        // the anchor-level sticker permission to be ON.
        if (provider.room().cppVersion != 1 || permission != null && permission.sticker == ToggleState2.ON.getValue()) {
            IRoomStickerOuterService stickerService = ServiceLocator7.get(IRoomStickerOuterService.class);
            provider.liveContext();
            RoomStickerWrapperWidget stickerWidget = stickerService.createRoomStickerWrapperWidget();
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(stickerWidget, null, Integer.valueOf(R.id.nuo), null, null, 506));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new ShortCutPanelPalletWidget(), null, Integer.valueOf(R.id.wcq), null, null, 506));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new ShortCutPanelWidget(), null, Integer.valueOf(R.id.wco), null, null, 506));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new BroadcastFilterStyleWidget(), null, Integer.valueOf(R.id.idr), null, null, 506));
        // A first after-load callback is registered here, between the sticker panels and the
        // remaining widgets. A second one is registered at the end.
        WidgetCallbackRegistrar.afterLoad(registrar, new AwS520S0100000_17_I1((LiveRoomViewProvider) self.target, 669));
        LiveBoardsBroadcastWidget boardsWidget = ServiceLocator9.decorationService().boardsEntrance().createBroadcastWidget();
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(boardsWidget, null, Integer.valueOf(R.id.niu), null, null, 506));
        LiveWidget interactWidget = ServiceLocator7.get(IInteractService.class).createInteractWidget();
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(interactWidget, null, Integer.valueOf(R.id.li6), null, null, 506));
        RoomAuthStatus roomAuthStatus3 = ((LiveRoomViewProvider) self.target).room().getRoomAuthStatus();
        // The gift widget loads when the auth status is missing or the anchor has gifts enabled.
        if (roomAuthStatus3 == null || roomAuthStatus3.isAnchorGiftEnable()) {
            LiveRoomViewProvider giftProvider = (LiveRoomViewProvider) self.target;
            LiveWidget giftWidget = ServiceLocator9.giftService().getGiftWidget(null, giftProvider.liveContext());
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(giftWidget, null, Integer.valueOf(R.id.video_animate_container), null, null, 506));
        }
        // Strategy and guide widget classes load only when the strategy service exists and returns
        // a class; each is looked up separately.
        IRevenueStrategyService strategyService = RevenueStrategyHolder.get();
        if (strategyService != null) {
            Class strategyClass = strategyService.getStrategyWidgetClass();
            if (strategyClass != null) {
                registrar.loader.load(registrar.state, registrar.group, new WidgetConfig(null, strategyClass, null, null, null, 509));
            }
        }
        IRevenueStrategyService strategyService2 = RevenueStrategyHolder.get();
        if (strategyService2 != null) {
            Class guideClass = strategyService2.getGuideWidgetClass();
            if (guideClass != null) {
                registrar.loader.load(registrar.state, registrar.group, new WidgetConfig(null, guideClass, null, null, null, 509));
            }
        }
        Class<StickerHintWidget> hintClass = StickerHintWidget.class;
        registrar.loader.load(registrar.state, registrar.group, new WidgetConfig(null, hintClass, Integer.valueOf(R.id.jaz), null, null, 505));
        LiveRoomViewProvider provider2 = (LiveRoomViewProvider) self.target;
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.propService().getWidgetClass(true), Integer.valueOf(R.id.p0_), null, null, 505));
        // The watermark toggle widget loads only when the broadcast service enables it for this
        // room.
        if (ServiceLocator9.broadcastService().isWatermarkToggleEnabled(provider2.room())) {
            LiveToggleWatermarkWidget watermarkWidget = ServiceLocator9.userInfoService().createWatermarkWidget();
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(watermarkWidget, null, Integer.valueOf(R.id.nxi), null, null, 506));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ((ICommentService) ServiceLocator9.commentService.getValue()).getCommentWidgetClass(), Integer.valueOf(R.id.eka), null, null, 505));
        LiveRoomViewProvider provider3 = (LiveRoomViewProvider) self.target;
        BarrageHandle config = ServiceLocator9.liveFeatureService().getConfig(provider3.room().getId());
        // Barrage and its settings need the feature config enabled with barrage on; the question
        // widget needs the config enabled with questions on. A null config loads none of them.
        if (config != null && ViewUtils4.orFalse(config.isEnabled())) {
            if (ViewUtils4.orFalse(config.isBarrageEnabled())) {
                registrar.loader.load(registrar.state, registrar.group,
                        new WidgetConfig(null, ServiceLocator9.liveFeatureService().getBarrageWidgetClass(), Integer.valueOf(R.id.vs6), null, null, 505));
                registrar.loader.load(registrar.state, registrar.group,
                        new WidgetConfig(null, ServiceLocator9.liveFeatureService().getBarrageSettingWidgetClass(), Integer.valueOf(R.id.ncr), null, null, 505));
            }
            if (ViewUtils4.orFalse(config.isQuestionEnabled())) {
                registrar.loader.load(registrar.state, registrar.group,
                        new WidgetConfig(null, ServiceLocator9.liveFeatureService().getQuestionWidgetClass(), Integer.valueOf(R.id.qmi), null, null, 505));
            }
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.shortcutService().getPanelWidgetClass(), Integer.valueOf(R.id.wci),
                new Object[]{new ElapsedTimeWrapper(SystemClock.elapsedRealtime())}, null, 489));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.shortcutService().getEntryWidgetClass(), Integer.valueOf(R.id.wcj),
                new Object[]{new ElapsedTimeWrapper(SystemClock.elapsedRealtime())}, null, 489));
        Room room2 = (Room) dataChannelGlobal.get(RoomDataKey.class);
        RoomAuthStatus mRoomAuthStatus;
        AnchorLevelPermission anchorLevelPermission;
        if (room2 != null && (mRoomAuthStatus = room2.mRoomAuthStatus) != null) {
            anchorLevelPermission = mRoomAuthStatus.anchorLevelPermission;
        } else {
            anchorLevelPermission = null;
        }
        // With the karaoke setting on, the hover widget is skipped when commerce renew is off
        // while a paid, sub-only or commerce mode is active. Otherwise it loads when commerce
        // goods is inactive, karaoke permission is ON and lazy init is off. Example: renew off
        // with SUB_ONLY active skips it.
        karaoke: {
            if (LiveKaraokeSetting.INSTANCE.enable()) {
                if (!LiveKaraokeCommerceRenewSetting.INSTANCE.getValue()) {
                    ConcurrentHashSet<KaraokeMode> modes = KaraokeState.ACTIVE_MODES;
                    if (KaraokeState.isActive(KaraokeMode.PAID_LIVE_EVENT) || KaraokeState.isActive(KaraokeMode.SUB_ONLY) || KaraokeState.isActive(KaraokeMode.COMMERCE)) {
                        break karaoke;
                    }
                }
                ConcurrentHashSet<KaraokeMode> modes = KaraokeState.ACTIVE_MODES;
                if (!KaraokeState.isActive(KaraokeMode.COMMERCE_GOODS) && anchorLevelPermission != null
                        && anchorLevelPermission.karaoke == ToggleState2.ON.getValue()
                        && !LiveAnchorWidgetLazyInit.INSTANCE.enable()) {
                    // The widget class is null when IEffectService has no karaoke module.
                    Class karaokeClass = ServiceLocator7.get(IEffectService.class).getKaraokeModule() != null ? KaraokeHoverWidget.class : null;
                    registrar.loader.load(registrar.state, registrar.group,
                            new WidgetConfig(null, karaokeClass, Integer.valueOf(R.id.mq2), null, null, 505));
                }
            }
        }
        // The billboard overlay and its tip load together, and only when billboard overlay is
        // supported and batch preview loading is off.
        if (SupportBillboardOverlaySetting.INSTANCE.enable() && !BroadcastPreviewBatchLoadSetting.INSTANCE.enable()) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(new BillboardOverlayWidget(), null, Integer.valueOf(R.id.c6t), null, null, 506));
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(new BillboardOverlayTipWidget(), null, Integer.valueOf(R.id.c6y), null, null, 506));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new BroadcastSLRDiamondsWidget(), null, Integer.valueOf(R.id.wq7), null, null, 506));
        // The announcement widget loads only while the privilege container setting is on.
        if (LivePrivilegeAnnouncementContainerSetting.INSTANCE.getValue()) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(null, ((IAnnouncementService) ServiceLocator9.announcementService.getValue()).getAnnouncementWidgetClass(), Integer.valueOf(R.id.nt_), null, null, 505));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.broadcastService().getRankWidgetClass(), Integer.valueOf(R.id.zm0), null, null, 505));
        LiveTopStickerEffectWidget topStickerWidget = ServiceLocator9.broadcastService().createTopStickerEffectWidget();
        registrar.loader.load(registrar.state, registrar.group, new WidgetConfig(topStickerWidget, null, null, null, null, 510));
        // The second after-load callback uses kind 83; the top-bar loader uses 82.
        WidgetCallbackRegistrar.afterLoad(registrar, new AwS413S0200000_17_I1((LiveRoomViewProvider) self.target, registrar, 83));
        return Unit.INSTANCE;
    }

    /**
     * Loads the interaction-layer widgets: public screen, entrances, stickers, tasks, slot widgets
     * and others. A few of them depend on tagged views, room flags or settings. After-load kind 84
     * is registered before the ASR widget.
     */
    public static final Object loadInteractionWidgets(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        WidgetCallbackRegistrar registrar = (WidgetCallbackRegistrar) obj;
        View pauseBackground = ((LiveRoomViewProvider) self.target).findViewByTag("pause_live_bg");
        Map<String, Object> extras = EmptyExtras.MAP;
        // Pause and captcha widgets need their tagged background views; a missing tag skips that
        // widget.
        if (pauseBackground != null) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(new PauseLiveWidget(pauseBackground), null, Integer.valueOf(R.id.qva), null, null, 506));
        }
        View captchaBackground = ((LiveRoomViewProvider) self.target).findViewByTag("captcha_live_bg");
        if (captchaBackground != null) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(new CaptchaLiveWidget(captchaBackground), null, Integer.valueOf(R.id.dk1), null, null, 506));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator7.get(IPublicScreenService.class).getPublicScreenWidgetClass(), Integer.valueOf(R.id.eio), null, null, 505));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(ServiceLocator9.broadcastService().createEntranceWidget(), null, Integer.valueOf(R.id.nn4), null, null, 506));
        LiveRoomViewProvider provider = (LiveRoomViewProvider) self.target;
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(ServiceLocator9.broadcastService().createStickerWidget(true, provider.liveContext()), null, Integer.valueOf(R.id.nrg), null, null, 506));
        // Star rooms skip the task finish animation.
        if (!((LiveRoomViewProvider) self.target).room().isStar()) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(null, TaskFinishAnimationWidget.class, Integer.valueOf(R.id.b5u), null, null, 505));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.broadcastService().getTaskWidgetClass(), Integer.valueOf(R.id.jix), null, null, 505));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(ServiceLocator7.get(IRevenueService.class).getLiveNameFrameWidget(), null, null, null, null, 510));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ((IPinCardService) ServiceLocator9.pinCardService.getValue()).getPinCardWidgetClass(), Integer.valueOf(R.id.nsf), null, null, 505));
        // When Q&A is enabled for the channel, questions are preloaded; no widget is loaded for
        // Q&A here.
        if (RoomUtils.isQaEnabled(((LiveRoomViewProvider) self.target).dataChannel())) {
            ServiceLocator7.get(IQAService.class).preloadQuestions();
        }
        if (LiveGoal2GreenScreenSetting.INSTANCE.getEnable()) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(ServiceLocator7.get(IEffectService.class).getLiveGoalEffectWidget(), null, Integer.valueOf(R.id.nna), null, null, 506));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator7.get(IUnityAnimationService.class).getAnimationWidgetClass(), null, null, null, 509));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.slotService().getBarrageWidget(), Integer.valueOf(R.id.wpi), null, null, 505));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.slotService().getFrameSlotWidget(), Integer.valueOf(R.id.wpt), null, null, 505));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.slotService().getFrameL2SlotWidget(), Integer.valueOf(R.id.j1e), null, null, 505));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.slotService().getFreeFrameSlotWidget(), Integer.valueOf(R.id.j2_), null, null, 505));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.slotService().getECScriptSlotWidget(), Integer.valueOf(R.id.gsq), null, null, 505));
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ServiceLocator9.slotService().getECBillboardBroadcastSlotWidget(), Integer.valueOf(R.id.gru), null, null, 505));
        // The event sticker wrapper may be null, in which case it is skipped.
        LiveEventStickerWrapperWidget eventStickerWidget = ServiceLocator7.get(ILiveEventStickerService.class).createWrapperWidget(true);
        if (eventStickerWidget != null) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(eventStickerWidget, null, Integer.valueOf(R.id.nm7), null, null, 506));
        }
        // The extended screen widget is skipped while its offline setting is true. It is the only
        // entry here with an extra callback object.
        if (!LiveExtendScreenOfflineSetting.INSTANCE.getValue()) {
            LiveRoomViewProvider provider2 = (LiveRoomViewProvider) self.target;
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(null, ExtendedScreenWidget.class, Integer.valueOf(R.id.niz), null, new AwS551S0100000_17_I1(provider2, 1021), 249));
        }
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(null, ((IMicRoomService) ServiceLocator9.micRoomService.getValue()).getMicRoomWidgetClass(), null, null, null, 509));
        // The after-load callback is registered before the ASR widget, so the ASR load call comes
        // after that registration.
        WidgetCallbackRegistrar.afterLoad(registrar, new AwS413S0200000_17_I1((LiveRoomViewProvider) self.target, registrar, 84));
        if (GiftGuideASRSetting.INSTANCE.isEnable()) {
            RoomAuthStatus roomAuthStatus = ((LiveRoomViewProvider) self.target).room().getRoomAuthStatus();
            // The ASR widget needs the setting on, gifts enabled in the room auth status, and the
            // anchor id absent from the block list.
            if (roomAuthStatus != null && roomAuthStatus.enableGift
                    && !GiftGuideASRBlockListSetting.INSTANCE.getValue().contains(AnchorIdProvider.get())) {
                registrar.loader.load(registrar.state, registrar.group,
                        new WidgetConfig(ServiceLocator7.get(ILiveAsrHostService.class).createAsrWidget(), null, null, null, null, 510));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Loads test and debug widgets according to host build flags and settings, and always loads
     * EndWidget last.
     */
    public static final Object loadDebugWidgets(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        WidgetCallbackRegistrar registrar = (WidgetCallbackRegistrar) obj;
        // The mock image/video widget loads only when the host reports offline, and the container
        // view must be non-null or requireNonNull throws.
        if (ServiceLocator7.get(IHostAppContext.class).isOffline()) {
            LiveRoomViewProvider provider = (LiveRoomViewProvider) self.target;
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(new MockImageVideoWidget(Objects.requireNonNull(provider.containerView())), null, Integer.valueOf(R.id.p9o), null, null, 506));
        }
        if (ServiceLocator7.get(IHostAppContext.class).isOffline() || ServiceLocator7.get(IHostAppContext.class).isLiveInhouse()
                || ServiceLocator7.get(IHostAppContext.class).isRegressionTest()
                || ServiceLocator7.get(IHostAppContext.class).isLocalTest()) {
            Boolean bool = EndPageCache.debugInfoEnabled;
            // Debug info shows in any of the four test-like host modes when the cached flag is
            // unset or true; an explicit false hides it.
            if (bool == null || Intrinsics.areEqual(bool, Boolean.TRUE)) {
                registrar.loader.load(registrar.state, registrar.group,
                        new WidgetConfig(new LiveAnchorDebugInfoWidget(), null, Integer.valueOf(R.id.nib), null, null, 506));
            }
        }
        if (TestDisableMixStreamTypeSetting.INSTANCE.getValue()) {
            registrar.loader.load(registrar.state, registrar.group,
                    new WidgetConfig(null, ServiceLocator9.broadcastService().getMixStreamDebugWidgetClass(), Integer.valueOf(R.id.xg9), null, null, 505));
        }
        // EndWidget loads unconditionally.
        registrar.loader.load(registrar.state, registrar.group,
                new WidgetConfig(new EndWidget(), null, Integer.valueOf(R.id.hj2), null, null, 506));
        return Unit.INSTANCE;
    }

    /**
     * Persists acceptance, marks the current decoration permission state as accepted when one
     * exists, and stores "accept" in the ref's element.
     */
    public static final Object onDecorationAccepted(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        DefaultValues2.decorationPermissionAccepted.set(Boolean.TRUE);
        DecorationPermissionState state = LiveRoomStateHolder.get();
        if (state != null) {
            state.accepted = true;
        }
        ((ObjectRef) self.target).element = "accept";
        return Unit.INSTANCE;
    }

    /**
     * Stores "reject" in the ref's element without persisting anything.
     */
    public static final Object onDecorationRejected(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ((ObjectRef) self.target).element = "reject";
        return Unit.INSTANCE;
    }

    /**
     * Skipped when there is no log helper. The panel flag is read from the channel, or passed as
     * null without one.
     */
    public static final Object logEffectItemShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        EffectItemHolder effectItemHolder = (EffectItemHolder) self.target;
        EffectPanelController2 effectPanelController2 = effectItemHolder.logHelper;
        if (effectPanelController2 != null) {
            List<LiveEffect> list = effectItemHolder.adapter.effects;
            DataChannel channel = effectItemHolder.dataChannel;
            effectPanelController2.logShow(treeMap, list, channel != null ? (Boolean) channel.get(PanelFlagChannel.class) : null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the key "cache_action" updates the ref; other keys are ignored. Example:
     * ("cache_action", 42) sets element to 42.
     */
    public static final Object onCacheAction(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        long longValue = ((Number) obj2).longValue();
        if (Intrinsics.areEqual(obj, "cache_action")) {
            ((LongRef) self.target).element = longValue;
        }
        return Unit.INSTANCE;
    }

    /**
     * Formats the long duration with the text view's own context and shows the result.
     */
    public static final Object showDuration(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        long longValue = ((Number) obj2).longValue();
        TuxTextView tuxTextView = (TuxTextView) self.target;
        tuxTextView.setText(DurationFormatter.format(longValue, tuxTextView.getContext()));
        return Unit.INSTANCE;
    }

    /**
     * Picks the logger by panel key: the sticker panel logs through EffectSessionManager, the
     * multi-guest panel through StickerLogger, and any other key logs nothing. A missing content
     * or tab name gives an empty tab.
     */
    public static final Object logEffectPanelShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        String panelKey = ((EffectPanelHolder) self.target).panelKey;
        boolean isStickerPanel = Intrinsics.areEqual(panelKey, ChannelKeys.PANEL_STICKER);
        String tabName = "";
        if (isStickerPanel) {
            EffectSessionManager effectSessionManager = EffectSessionManager.INSTANCE;
            EffectPanelHolder holder = (EffectPanelHolder) self.target;
            DataChannel channel = holder.dataChannel;
            ContentModel2 content = holder.content;
            if (content != null) {
                String name = content.tabName;
                if (name != null) {
                    tabName = name;
                }
            }
            EffectSessionManager.logEffectShow(channel, tabName, treeMap, holder.adapter.effects, false);
        } else if (Intrinsics.areEqual(panelKey, ChannelKeys.PANEL_MULTI_GUEST)) {
            StickerLogger stickerLogger = StickerLogger.INSTANCE;
            EffectPanelHolder holder = (EffectPanelHolder) self.target;
            ContentModel2 content = holder.content;
            if (content != null) {
                String name = content.tabName;
                if (name != null) {
                    tabName = name;
                }
            }
            stickerLogger.logShow(tabName, treeMap, holder.adapter.effects, holder.dataChannel);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs only while the sub panel's visible flag is set, using the fields it inherits from
     * EffectPanelHolder.
     */
    public static final Object logSubPanelShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        if (ViewUtils4.isSet(((EffectSubPanelHolder) self.target).visible)) {
            EffectSessionManager effectSessionManager = EffectSessionManager.INSTANCE;
            EffectPanelHolder holder = (EffectSubPanelHolder) self.target;
            DataChannel channel = holder.dataChannel;
            ContentModel2 content = holder.content;
            String tabName;
            if (content == null || (tabName = content.tabName) == null) {
                tabName = "";
            }
            EffectSessionManager.logEffectShow(channel, tabName, treeMap, holder.adapter.effects, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the current playlist with true as the last flag; kind 6 logs the list fragment's songs
     * with false and passes null when it has no adapter.
     */
    public static final Object logBgmPlaylistShow(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        TreeMap treeMap = (TreeMap) obj2;
        DataChannel channel = DataChannelProvider.of((LiveBGMPlaylistFragment) self.target);
        BGMPlaylistViewModel bGMPlaylistViewModel = ((LiveBGMPlaylistFragment) self.target).viewModel;
        BgmEventReporter.logShow(channel, treeMap, (bGMPlaylistViewModel == null ? null : bGMPlaylistViewModel).currentPlaylist(), true);
        return Unit.INSTANCE;
    }

    /**
     * Presents the effect item to accessibility services as a Button whose selected state follows
     * the holder's current effect.
     */
    public static final Object describeEffectNode(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = (AccessibilityNodeInfoCompat) obj2;
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        accessibilityNodeInfoCompat.setSelected(EffectUtils.isSelected(((EffectSelectionHolder) self.target).currentEffect));
        return Unit.INSTANCE;
    }

    /**
     * A pending effect, if present, is applied instead of the incoming one. When the remembered
     * previous effect matches the incoming one, previous is cleared and the incoming effect is
     * previewed. Without a pending effect, the incoming effect goes to onEffectSelected and to
     * onStatusChanged as both old and new.
     */
    public static final Object onEffectChanged(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        LiveEffect liveEffect = (LiveEffect) obj2;
        EffectSelectionHolder holder = (EffectSelectionHolder) self.target;
        LiveEffect pending = holder.pendingEffect;
        LiveEffect previous = holder.previousEffect;
        if (pending != null) {
            holder.applyEffect(pending);
            if (previous != null) {
                UrlModel defaultIcon = LiveEffect.DEFAULT_ICON;
                if (UrlModelFactory.isSameEffect(previous, liveEffect)) {
                    EffectSelectionHolder holder2 = (EffectSelectionHolder) self.target;
                    holder2.previousEffect = null;
                    if (liveEffect != null) {
                        PreviewCallbacks previewer = holder2.previewer;
                        if (previewer != null) {
                            previewer.onPreview(liveEffect);
                        }
                    }
                }
            }
        } else {
            Function2 function2 = holder.onEffectSelected;
            if (function2 != null) {
                function2.invoke(obj, liveEffect);
            }
            AwS551S0100000_17_I1 onStatusChanged = ((EffectSelectionHolder) self.target).onStatusChanged;
            if (onStatusChanged != null) {
                onStatusChanged.invoke(new EffectStatus(liveEffect, liveEffect, false));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies or undoes a brightness downgrade as the module decision says, unless the user
     * adjusted brightness by hand.
     */
    public static final Object onBrightnessDecision(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        ModuleDecision decision = (ModuleDecision) obj2;
        Logger13.info("BrightnessDowngrade", StringBuilderUtils.release(StringBuilderUtils.obtain().append("brightnessDowngradeAction isDowngrade=").append(booleanValue)));
        BrightnessController brightnessController = (BrightnessController) self.target;
        if (brightnessController.manuallyAdjusted) {
            Logger13.info("BrightnessDowngrade", "brightnessDowngradeAction ignored due to manual adjustment");
        } else {
            try {
                if (booleanValue) {
                    // The target is read from the decision under the downgrade feature's name. A
                    // null target, or one equal to the current window value, leaves the window
                    // unchanged.
                    Float target = FeatureFlagReader.getFloat(decision, FeatureKey.BRIGHTNESS_DOWNGRADE.getFeatureName());
                    WindowManager.LayoutParams attributes = ((BrightnessController) self.target).activity.getWindow().getAttributes();
                    Logger13.info("BrightnessDowngrade", StringBuilderUtils.release(StringBuilderUtils.obtain().append("brightnessDowngradeAction currentBrightness=")
                            .append(ScreenBrightnessReader.read(((BrightnessController) self.target).activity))));
                    if (target != null && !Intrinsics.areEqual(attributes.screenBrightness, target)) {
                        Logger13.info("BrightnessDowngrade", StringBuilderUtils.release(StringBuilderUtils.obtain().append("params.screenBrightness=").append(attributes.screenBrightness)));
                        attributes.screenBrightness = target;
                        ((BrightnessController) self.target).activity.getWindow().setAttributes(attributes);
                        Logger13.info("BrightnessDowngrade", StringBuilderUtils.release(StringBuilderUtils.obtain().append("brightnessDowngradeAction applied target=").append(target)));
                    }
                    // A content observer on screen_brightness is registered on every downgrade
                    // call. A registration failure is logged and does not undo the change.
                    try {
                        ((BrightnessController) self.target).activity.getContentResolver()
                                .registerContentObserver(Settings.System.getUriFor("screen_brightness"), true,
                                (BrightnessObserver) ((BrightnessController) self.target).observer.getValue());
                    } catch (Exception e) {
                        Logger13.error("BrightnessDowngrade", "register brightnessObserver error", e);
                    }
                } else {
                    // Restores the brightness, then unregisters the observer; unregister errors
                    // are swallowed.
                    BrightnessController.restoreBrightness(brightnessController.activity);
                    try {
                        ((BrightnessController) self.target).activity.getContentResolver()
                                .unregisterContentObserver((BrightnessObserver) ((BrightnessController) self.target).observer.getValue());
                    } catch (Exception unused) {
                    }
                }
            } catch (Exception e2) {
                // Any other failure in either branch is logged instead of thrown.
                Logger13.error("BrightnessDowngrade", "brightnessDowngradeAction error", e2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the loaded user info on the component and then refreshes it.
     */
    public static final Object onUserInfoLoaded(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        UserInfo userInfo = (UserInfo) obj2;
        PropSaleIconComponent propSaleIconComponent = (PropSaleIconComponent) self.target;
        propSaleIconComponent.userInfo = userInfo;
        propSaleIconComponent.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Same pattern and string as kind 25, with wrapper kind 712.
     */
    public static final Object renderEffectButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131838105, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 712);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern and string as kind 25, with wrapper kind 713.
     */
    public static final Object renderEffectSecondaryButton(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        ComposeHost composer = (ComposeHost) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources2.stringResource(2131838105, composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((Function0) self.target);
            Function0 function0 = (Function0) self.target;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AwS520S0100000_17_I1(function0, 713);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            AlertDialog2.renderActionRow(48, 0, composer, text, onClick, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Presents the toggle as a Button with one of two content descriptions, chosen by isOn.
     */
    public static final Object describeToggleNode(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = (AccessibilityNodeInfoCompat) obj2;
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        accessibilityNodeInfoCompat.setContentDescription(((ToggleHolder) self.target).isOn ? ResourceUtils.getString(2131824615) : ResourceUtils.getString(2131823444));
        return Unit.INSTANCE;
    }

    /**
     * Applies the incoming effect to the holder; the first argument is not read.
     */
    public static final Object applyEffect(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        LiveEffect liveEffect = (LiveEffect) obj2;
        ((EffectHolder) self.target).applyEffect(liveEffect);
        return Unit.INSTANCE;
    }

    /**
     * In preview mode, a preview-only effect is neither previewed nor selected. Any other case
     * previews it when a helper exists and then selects it. The effect callback hears about every
     * call, including skipped and null effects.
     */
    public static final Object onSheetEffectSelected(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        LiveEffect liveEffect = (LiveEffect) obj2;
        if (!((LivePreviewableEffectSheet) self.target).previewMode || liveEffect == null || !liveEffect.isPreviewOnly()) {
            EffectPreviewHelper helper = ((LivePreviewableEffectSheet) self.target).previewHelper;
            if (helper != null) {
                helper.preview(liveEffect);
            }
            ((LivePreviewableEffectSheet) self.target).selectEffect(liveEffect);
        }
        EffectCallback effectCallback = ((LivePreviewableEffectSheet) self.target).effectCallback;
        if (effectCallback != null) {
            effectCallback.onEffectSelected(liveEffect);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the sticker panel's result for the category id and name instead of Unit.
     */
    public static final Object applyGuestSticker(AwS582S0100000_17_I1 self, Object obj, Object obj2) {
        String categoryId = (String) obj;
        String name = (String) obj2;
        return ((BaseMultiGuestStickerView) self.target).stickerPanel.applySticker(categoryId, name);
    }

    /**
     * Routes to the handler for this instance's kind. Kinds 0 to 77 each have one case, and every
     * other kind returns null without reading the arguments.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 10 serve effect, music and sticker panels.
            case 0: return logSearchEffectShow(this, obj, obj2);
            case 1: return dispatchDataChannel(this, obj, obj2);
            case 2: return logShortcutEffectShow(this, obj, obj2);
            case 3: return onShortcutEffectChanged(this, obj, obj2);
            case 4: return onSongDownloadProgress(this, obj, obj2);
            case 5: return onSongResourceDownloadProgress(this, obj, obj2);
            case 6: return logBgmListShow(this, obj, obj2);
            case 7: return logBgmPlaylistShow(this, obj, obj2);
            case 8: return onSheetEffectSelected(this, obj, obj2);
            case 9: return applyGuestSticker(this, obj, obj2);
            case 10: return logGuestStickerListShow(this, obj, obj2);
            // Kinds 11 to 13 set styled text; kinds 14 to 22 serve preview widgets, stickers, game
            // tags and muting.
            case 11: return showTextInView(this, obj, obj2);
            case 12: return showMuteDurationText(this, obj, obj2);
            case 13: return showHolderText(this, obj, obj2);
            case 14: return onMoreBoardInfoLoaded(this, obj, obj2);
            case 15: return onRevisionMoreBoardInfoLoaded(this, obj, obj2);
            case 16: return onAgeFillFinished(this, obj, obj2);
            case 17: return onRoomStickerPicked(this, obj, obj2);
            case 18: return logStickerPanelShow(this, obj, obj2);
            case 19: return onSinglePropPicked(this, obj, obj2);
            case 20: return onGameTagSelected(this, obj, obj2);
            case 21: return onHashtagResponseLoaded(this, obj, obj2);
            case 22: return onMuteDurationChosen(this, obj, obj2);
            case 23: return onImUserEvent(this, obj, obj2);
            case 24: return onManualRoute(this, obj, obj2);
            // Kinds 25 to 41 serve Compose rows, topic pages and IM notices.
            case 25: return renderEntryButton(this, obj, obj2);
            case 26: return renderTopicButton(this, obj, obj2);
            case 27: return renderNoticeButton(this, obj, obj2);
            case 28: return onBaseNoticeChanged(this, obj, obj2);
            case 29: return showTopicDialog(this, obj, obj2);
            case 30: return onTopicMessage(this, obj, obj2);
            case 31: return renderBannerContent(this, obj, obj2);
            case 32: return isInFlowLayout(this, obj, obj2);
            case 33: return onCapsuleColorChanged(this, obj, obj2);
            case 34: return renderGroupButton(this, obj, obj2);
            case 35: return onBusinessNoticeChanged(this, obj, obj2);
            case 36: return onGroupListLoading(this, obj, obj2);
            case 37: return onGroupNoticeChanged(this, obj, obj2);
            case 38: return onJoinRequestCountChanged(this, obj, obj2);
            case 39: return onGroupStateChanged(this, obj, obj2);
            case 40: return onSharePostsLoaded(this, obj, obj2);
            case 41: return renderGroupEntryButton(this, obj, obj2);
            // Kinds 42 to 58 serve stickers, viewer wishes, analysis, sound effects, the end page
            // and the AI coach.
            case 42: return requestStickerIndex(this, obj, obj2);
            case 43: return syncGifts(this, obj, obj2);
            case 44: return loadViewerWishesSettings(this, obj, obj2);
            case 45: return renderWishButton(this, obj, obj2);
            case 46: return renderWishSecondaryButton(this, obj, obj2);
            case 47: return logBeautyEffectShow(this, obj, obj2);
            case 48: return onAiAnalysisAllowed(this, obj, obj2);
            case 49: return onAiAnalysisDeclined(this, obj, obj2);
            case 50: return logAnalysisEffectShow(this, obj, obj2);
            case 51: return onAiAnalysisDismissed(this, obj, obj2);
            case 52: return logSoundEffectShow(this, obj, obj2);
            case 53: return logSoundEffectMiniShow(this, obj, obj2);
            case 54: return forwardCallback(this, obj, obj2);
            case 55: return logGuestPropsShow(this, obj, obj2);
            case 56: return setupEndPageSpark(this, obj, obj2);
            case 57: return onVoiceState(this, obj, obj2);
            case 58: return onAgentError(this, obj, obj2);
            // Kinds 59 to 62 load widget groups; kinds 63 to 77 cover decoration consent, effect
            // panels, brightness and accessibility.
            case 59: return loadTopWidgets(this, obj, obj2);
            case 60: return loadMainWidgets(this, obj, obj2);
            case 61: return loadInteractionWidgets(this, obj, obj2);
            case 62: return loadDebugWidgets(this, obj, obj2);
            case 63: return onDecorationAccepted(this, obj, obj2);
            case 64: return onDecorationRejected(this, obj, obj2);
            case 65: return logEffectItemShow(this, obj, obj2);
            case 66: return onCacheAction(this, obj, obj2);
            case 67: return showDuration(this, obj, obj2);
            case 68: return logEffectPanelShow(this, obj, obj2);
            case 69: return logSubPanelShow(this, obj, obj2);
            case 70: return describeEffectNode(this, obj, obj2);
            case 71: return onEffectChanged(this, obj, obj2);
            case 72: return onBrightnessDecision(this, obj, obj2);
            case 73: return onUserInfoLoaded(this, obj, obj2);
            case 74: return renderEffectButton(this, obj, obj2);
            case 75: return renderEffectSecondaryButton(this, obj, obj2);
            case 76: return describeToggleNode(this, obj, obj2);
            case 77: return applyEffect(this, obj, obj2);
            // Unmatched kinds yield null, not Unit.INSTANCE.
            default: return null;
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no checked exception has to be
        // declared. The unchecked cast lets the original throwable leave unchanged, and the method
        // never returns normally.
        throw (T) thrown;
    }
}
