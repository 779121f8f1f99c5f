/*
 * A single one-argument function object that runs one of roughly ninety unrelated callbacks,
 * chosen by the case index fixed when the object is built. Each public constructor takes three
 * captured values and an index and stores them in captured0 to captured2, sometimes in a different
 * order. invoke then casts those slots back to the types its branch expects and acts on the call
 * argument. The branches build list or grid content, drive playbook entity state, return updated
 * copies of state objects, register lifecycle observers, and open dialogs, sheets and routes. A
 * constructor must therefore be paired with an index whose branch casts the slots to the same
 * types, or invoke fails with a ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder;
import app.ui.InputFieldValue;
import app.ui.AnimatedValue;
import app.ui.ViewUtils;
import app.ui.LayoutCoords;
import app.ui.LayoutCoordsUtils;
import app.ui.ListContentScope;
import app.ui.GridContentScope;
import app.ui.PackedOffset;
import app.ui.SemanticsUtils;
import app.ui.SemanticsReceiver;
import app.ui.ScrollRange;
import app.ui.ComposableSlot;
import app.ui.StyledText;
import app.ui.TextLayout;
import app.ui.TextRanges;
import app.ui.MutableValue;
import app.ui.AnimationView;
import app.ui.InputCallback;
import app.ui.FloatHolder;
import app.ui.LayerScope;
import app.ui.ContentLambda;
import app.ui.InputCallbackOwner;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.SharedLambdas;
import app.ui.ListUtils;
import app.ui.Outcome;
import app.ui.OutcomeFailure;
import app.ui.StringUtils;
import app.ui.TextTrimmer;
import app.ui.ValueRef;
import app.ui.CollectionUtils;
import app.ui.StateStore;
import app.ui.TaskScope;
import app.ui.TaskLauncher;
import app.ui.DialogPresenter;
import app.ui.AttrResolver;
import app.ui.ResourceUtils;
import app.ui.FlagRef;
import app.ui.ToastBuilder;
import app.ui.LiveLogger;
import app.ui.AppContext;
import app.ui.OptionListView;
import app.ui.LiveMonitor;
import app.ui.UnknownStateException;
import app.ui.NavActionsBuilder;
import app.ui.PushOptionStore;
import app.ui.UserActionHandler;
import app.ui.SheetBuilder;
import app.ui.PanelSettingsStore;
import app.ui.BooleanUtils;
import app.ui.LottieResourceLoader;
import app.ui.GuideManager;
import app.ui.AlertDialogBuilder;
import app.ui.FragmentManagerKey;
import app.ui.LinkListUtil;
import app.ui.LiveServices;
import app.ui.ToolbarStyle;
import app.ui.ToolbarItemView;
import app.ui.ToolbarStyleResolver;
import app.ui.GuideType;
import app.ui.UserNameFormatter;
import app.ui.ReviewLogger;
import app.ui.AccessibilityDescriber;
import app.ui.ZoomFeature;
import app.ui.ZoomFeatureProvider;
import app.ui.LinkUserCenter;
import app.ui.RoomContext;
import app.ui.ZoomController;
import app.ui.LiveShowState;
import app.ui.LiveShowStateProvider;
import app.ui.IdConverter;
import app.ui.EventCodes;
import app.ui.LinkUserList;
import app.ui.ThemeState;
import app.ui.AnchorUserManager;
import app.ui.ReservedUserView;
import app.ui.ConfirmDialogBuilder;
import app.ui.ConfirmDialogHelper;
import app.ui.NavAction;
import app.ui.NavTitle;
import app.ui.NavIconAction;
import app.ui.ShootFromHolder;
import app.ui.AvatarCreationFlags;
import app.ui.LayoutSwitchTracker;
import app.ui.ActionSource;
import app.ui.MediaPickerItems;
import app.ui.TooltipBuilder;
import app.ui.ToastUtils;
import app.ui.GuestOptionList;
import app.ui.ReservedUserPresenter;
import app.ui.DismissAction;
import app.ui.ReservedUserStore;
import app.ui.ZoomAnchorView;
import app.ui.ZoomTracker;
import app.ui.EnlargeScreenTracker;
import app.ui.MultiGuestTracker;
import app.ui.ZoomGuideFlags;
import app.ui.InviteResult;
import app.ui.GuestOption;
import app.ui.ZoomState;
import app.ui.ToolbarIconState;
import app.ui.EnlargeParamsMapper;
import app.ui.GuideDismissListener;
import app.ui.GuideShowListener;
import app.ui.LayoutOption;
import app.ui.ToolbarIconHelper;
import app.ui.ThemePresenter;
import app.ui.CountdownElement;
import app.ui.CountdownLottieCallback;
import app.ui.EntityDialogParams;
import app.ui.PlaybackState;
import app.ui.PanelSettingsViewModel;
import app.ui.GuestOptionItemContent;
import app.ui.LiveShowTracker;
import app.ui.CategoryItem;
import app.ui.CategoryFooter;
import app.ui.InputPanel;
import app.ui.MediaGridItemContent;
import app.ui.MediaListItemContent;
import app.ui.HighlightCreationState;
import app.ui.InviteTextWatcher;
import app.ui.InviteInputLayout;
import app.ui.ScrollBounds;
import app.ui.ScrollBoundsHolder;
import app.ui.ExitAction;
import app.ui.AnchorViewHolder;
import app.ui.SubmitTextTask;
import app.ui.SectionRules;
import app.ui.SectionConfig;
import app.ui.LoginListState;
import app.ui.LoginListContent;
import app.ui.SearchQuery;
import app.ui.SearchSource;
import app.ui.ObserverDisposable;
import app.ui.SelectionStatus;
import app.ui.GiftAction;
import app.ui.GiftListState;
import app.ui.GiftItemState;
import app.ui.GiftPageState;
import app.ui.SparkPageConfig;
import app.ui.SparkHost;
import app.ui.NotificationRow;
import app.ui.OptionClickListener;
import app.ui.MainThread;
import app.ui.SearchRequestState;
import app.ui.ListScrollBinder;
import app.ui.CaptionSettingsState;
import app.ui.CaptionLanguageFormatter;
import app.ui.SparkLoadListener;
import app.ui.TransferState;
import app.ui.MusicItem;
import app.ui.GenerationStatus;
import app.ui.AvatarEventReporter;
import app.ui.NotificationPermission;
import app.ui.AvatarEventParams;
import app.ui.GenerationPhase;
import app.ui.GenerationStage;
import app.ui.TransferError;
import app.ui.NoticeboardData;
import app.ui.ExposureChecker;
import app.ui.EffectPanelListener;
import app.ui.DialogOwner;
import app.ui.PushSubPageSelection;
import app.ui.SubPageOptionRow;
import app.ui.PushSettingsState;
import app.ui.LifecycleDisposable;
import app.ui.ListItemContent;
import app.ui.HighlightUser;
import app.ui.EffectPanelLauncher;
import app.ui.Tooltip;
import app.ui.PlaybookContext;
import app.ui.PlaybookPanel;
import app.ui.OptionListAdapter;
import app.ui.InputView;
import app.ui.TakoInfoHolder;
import app.ui.PageHost;
import app.ui.PaymentCallback;
import app.ui.ReviewCallback;

import app.listeners.ViewClickListener;
import app.listeners.DismissListener;
import Y.DialogActionListener;
import Y.DialogClickListener;
import app.listeners.ZoomActionListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.playentity.PropEffectEntity;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionSettingFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiLiveSettingDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.CountDownForAllEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.CountDownSingleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.ExpandEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.GiftSettingEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.GuestShowdownEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LayoutSettingEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LiveShowEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.SharedBackgroundEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.test.TestNewLiveShowEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestQuickConnectInviteSheetFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemComposeKt$JsEventEffects$1$1$observer$1;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;
import com.bytedance.android.livesdk.model.LiveShowConfigChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.pipo.ttpay.transfer.TransferViewModel;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.account.org.create.OrgAccountsListFragment;
import com.ss.android.ugc.aweme.account.org.create.OrgInfo;
import com.ss.android.ugc.aweme.account.org.permissions.InvitePageViewModel;
import com.ss.android.ugc.aweme.account.pin.CreateOrResetPINFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationFragment;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;
import com.ss.android.ugc.aweme.pipo.IPipoService;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPage;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2$GeneratingPage$1$1$observer$1;
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;
import com.ss.android.ugc.aweme.tako.experiment.TakoInfoModel;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$OnLifecycleEffect$1$1$observer$1;
import com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionVM;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import alrelin.linkmic.common.PosIdentity;

public class LambdaSwitch extends LambdaBase implements Function1 {
    /**
     * Selects the branch that invoke runs. It is final and set once, so one instance always
     * performs the same callback. Values with no branch make invoke return null.
     */
    public final int caseIndex;
    /**
     * The three captured slots are stored as plain Object and cast by each branch. Which value
     * sits in which slot depends on the constructor, because some constructors reorder their
     * parameters before storing them.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;

    /**
     * Every public overload delegates here. It passes 1 to the superclass, matching the single
     * argument of Function1, then stores the index and the three slots unchanged.
     */
    private LambdaSwitch(int caseIndex, Object captured0, Object captured1, Object captured2) {
        super(1);
        this.caseIndex = caseIndex;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    // Case 87 expects the scroll bounds holder first, the other cases expect it last.
    public LambdaSwitch(FloatHolder p0, FloatHolder p1, ScrollBoundsHolder p2, int p3) {
        // Worked example: with p3 = 87 the slots become (p2, p0, p1), so case 87 finds the bounds
        // holder in captured0, the header holder in captured1 and the body holder in captured2.
        // With p3 = 88 the slots stay (p0, p1, p2), which case 88 passes on as two float holders
        // and then the bounds holder.
        this(p3, p3 != 87 ? p0 : p2, p3 != 87 ? p1 : p0, p3 != 87 ? p2 : p1);
    }

    public LambdaSwitch(AnimatedValue p0, MutableValue p1, MutableValue p2, int p3) {
        // Matches case 44, which reads captured0 as the animated scale and captured1 and captured2
        // as the horizontal and vertical translations.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(StyledText p0, MutableValue p1, Context p2, int p3) {
        // Matches case 63: styled text first, then the state holding its text layout, then the
        // context used to open the help route.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(MutableValue p0, MutableValue p1, MutableValue p2, int p3) {
        // Matches cases 40 and 41, which write the first value and clear the other two, and fits
        // any other case that reads three mutable values.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(TaskScope p0, PageHost p1, InputCallbackOwner p2, int p3) {
        // Matches case 65, which launches a text submit task on the captured scope.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(ToolbarItemView p0, DataChannel p1, ToolbarIconHelper p2, int p3) {
        // Matches case 77, where captured2 applies the chosen icon attribute to the toolbar icon.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(ToolbarItemView p0, DataChannel p1, ToolbarMultiGuestManageBehavior p2, int p3) {
        // Matches case 6, where captured2 receives the guide tooltip's dismiss and click events.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(MediaPickerItems p0, SocialMediaPickerViewModel p1, Function1 p2, int p3) {
        // Matches case 0, the media grid content builder.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(GuestOptionList p0, MutableValue p1, Function1 p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(ZoomState p0, ZoomAnchorView p1, ZoomController p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(EnlargeParamsMapper p0, EnlargeScreenManageParams p1, Function1 p2, int p3) {
        // Reorders to (params, callback, mapper) so that case 64 finds the enlarge-screen params
        // in captured0 and the request callback in captured1.
        this(p3, p1, p2, p0);
    }

    public LambdaSwitch(ThemePresenter p0, ViewGroup p1, MultiGuestThemeViewModel p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(PanelSettingsViewModel p0, MultiLiveAnchorPanelSettings p1, Function1 p2, int p3) {
        // Matches case 78: view model, the settings to copy, and an optional callback in
        // captured2.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(AnchorViewHolder p0, MutableValue p1, MutableValue p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(SearchQuery p0, List p1, SearchSource p2, int p3) {
        // Matches case 81, which copies query, item list and source into the request state it
        // receives.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(GiftItemState p0, GiftAnchorPanelGiftPageCenterViewModel p1, GiftListState p2, int p3) {
        // Matches case 34: the tapped gift item, the view model, and the list state that the item
        // is merged into.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(SparkPageConfig p0, SparkHost p1, Function0 p2, int p3) {
        // Matches case 56: page config, host, and the callback handed to the load listener.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(MusicItem p0, Context p1, OriginMusicListViewModel p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(ExposureChecker p0, FlagRef p1, BooleanCallbackLambda p2, int p3) {
        // Matches cases 75 and 76, the one-shot exposure report guarded by the flag in captured1.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(PlaybookContext p0, InputPanel p1, ValueRef p2, int p3) {
        // Reorders to (ref, panel, context) so that case 17 reads the input text from the ref in
        // captured0 and the input panel from captured1.
        this(p3, p2, p1, p0);
    }

    public LambdaSwitch(PageHost p0, SearchSource p1, MutableValue p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(Context p0, HighlightUser p1, MusicItem p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(Context p0, PushSettings p1, DisplayAndCaptionVM p2, int p3) {
        // Reorders to (push settings, context, view model) so that case 57 reads the settings from
        // captured0 and the context from captured1.
        this(p3, p1, p0, p2);
    }

    public LambdaSwitch(ConstraintLayout p0, AnimationView p1, CountdownElement p2, int p3) {
        // Reorders to (animation view, countdown element, layout) so that case 3 passes them in
        // that order to the countdown callback.
        this(p3, p1, p2, p0);
    }

    public LambdaSwitch(LifecycleOwner p0, SocialAvatarCameraSceneV2 p1, Context p2, int p3) {
        // Matches case 46, which registers an avatar generating-page observer on the lifecycle
        // owner.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(LifecycleOwner p0, Function0 p1, Function0 p2, int p3) {
        // Shape shared by cases 35 and 48, which both register a lifecycle observer built from the
        // two function values.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(User p0, UserActionHandler p1, ActionSource p2, int p3) {
        // Matches cases 52 to 55, which forward the boolean argument to the user action handler
        // with all three captured values.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(PropEffectEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        // Matches cases 4 and 5. The panel is reached through the ValueRef, so invoke reads
        // whatever panel the ref holds at call time rather than at construction.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(MatchOptionSettingFragment p0, View p1, MatchOptionViewModel p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(CountDownForAllEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        // Matches cases 8 and 9, the countdown-for-all entity state and finish handlers.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(CountDownSingleEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(ExpandEntity p0, PlaybookContext p1, PlaybookPanel p2, int p3) {
        // Matches case 11, which passes the panel directly instead of through a ref.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(GiftSettingEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(GuestShowdownEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(GuestShowdownEntity p0, PlaybookContext p1, PlaybookPanel p2, int p3) {
        // Matches case 14, the showdown duration handler, which receives the panel directly.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(LayoutSettingEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(LiveShowEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(NoticeboardEntity p0, NoticeboardData p1, PlaybookContext p2, int p3) {
        // Matches cases 23 and 24, the success and failure handlers of the noticeboard draft
        // preparation.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(NoticeboardEntity p0, NoticeboardData p1, ReviewCallback p2, int p3) {
        // Matches cases 25 and 26, which report a review result or error to the captured callback.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(SharedBackgroundEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(TestNewLiveShowEntity p0, PlaybookContext p1, ValueRef p2, int p3) {
        // Matches cases 30 to 32 for the test live show entity.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(MultiGuestSharedBgAnchorViewModel p0, Context p1, DataChannel p2, int p3) {
        // Matches cases 82 to 86, which all reopen the shared background panel.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(SwitchLayoutPanelController p0, LayoutOption p1, Function0 p2, int p3) {
        // Matches cases 66 to 68, which apply a layout only when the argument is false.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(MultiGuestQuickConnectInviteSheetFragment p0, List p1, ResultCallbackLambda p2, int p3) {
        // Matches case 79, where captured2 receives the invite success flag.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(ListByTypeResponse.ReservedUser p0, ReservedUserView p1, ReservedUserPresenter p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(MultiLiveAnchorPanelSettings p0, MultiLiveSettingDialog p1, Layout p2, int p3) {
        // Matches case 7: settings captured earlier, the dialog holding the current settings, and
        // the layout that supplies the maximum count.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(TransferViewModel p0, BaseResponse p1, TransferError p2, int p3) {
        // Matches cases 36 and 37, which derive an error message from the response and copy the
        // error fields into the transfer state.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(OrgInfo p0, List p1, OrgAccountsListFragment p2, int p3) {
        // Matches case 38. Both the org info and the account list may be null; each missing one
        // only drops its section.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(InvitePageViewModel p0, ValueRef p1, ValueRef p2, int p3) {
        // Matches case 39, which fills the two refs after creating the input view.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(ImNotificationViewModel p0, MessageNotificationFragment p1, ComposeView p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(IPipoService p0, HostActivity p1, PaymentCallback p2, int p3) {
        // Matches case 89, which forwards the boolean result to the main thread with these three
        // values.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(PushItem p0, Integer p1, Integer p2, int p3) {
        // Matches case 58. The two Integer values are stored as given, null included, in the
        // sub-page selection.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(SocialMediaPickerViewModel p0, ComposableSlot p1, MutableValue p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(SocialAvatarCameraSceneV2 p0, GenerationStatus p1, MutableValue p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(StoryHighlightsCreationVM p0, Activity p1, MutableValue p2, int p3) {
        // Matches case 60, which needs the Activity for its truncation toast.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(List p0, MutableValue p1, LoginListState p2, int p3) {
        // Matches case 43, the login group list builder.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(List p0, SocialMediaPickerViewModel p1, Function1 p2, int p3) {
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(List p0, Set p1, PanelSettingsViewModel p2, int p3) {
        // Matches case 74: category pairs, the selected ids, and the view model passed to each
        // category section.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(Function1 p0, ThoughtAggregatedModel p1, Function1 p2, int p3) {
        // Matches case 45, which calls the first function with the model and the second with the
        // tap offset.
        this(p3, p0, p1, p2);
    }

    public LambdaSwitch(Function2 p0, SectionConfig p1, Function2 p2, int p3) {
        // Matches cases 71 and 72, which call the first function to add a section body and the
        // second to draw an optional footer.
        this(p3, p0, p1, p2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                ListContentScope scope = (ListContentScope) obj;
                // The item count is read at invoke time, so the list always matches the picker
                // items present when the content scope is built.
                int size = ((MediaPickerItems) this.captured0).items.size();
                MediaGridItemContent content = new MediaGridItemContent((MediaPickerItems) this.captured0, (SocialMediaPickerViewModel) this.captured1, (Function1) this.captured2);
                ContentLambda lambda = new ContentLambda(true, 1258813011, content);
                // Registers one block of items with no key function, the shared content-type
                // lambda at index 120, and a restartable content lambda that draws each row from
                // the captured items, view model and callback.
                scope.addItems(size, null, SharedLambdas.get(120), lambda);
                return Unit.INSTANCE;
            }
            case 1: {
                ListContentScope scope = (ListContentScope) obj;
                // Same as case 0, but the items come from a plain list and each row uses the list
                // item content.
                int size = ((List) this.captured0).size();
                MediaListItemContent content = new MediaListItemContent((List) this.captured0, (SocialMediaPickerViewModel) this.captured1, (Function1) this.captured2);
                ContentLambda lambda = new ContentLambda(true, 1052841052, content);
                scope.addItems(size, null, SharedLambdas.get(120), lambda);
                return Unit.INSTANCE;
            }
            case 2: {
                TextLayout textLayout = (TextLayout) obj;
                // The slot is published only when the picker config enables the AI live option and
                // the measured text actually overflowed. Otherwise the state keeps its previous
                // value; nothing here resets it.
                if (((SocialMediaPickerViewModel) this.captured0).pickerConfig.getEnableAiLive() && textLayout.hasOverflow()) {
                    ((MutableValue) this.captured2).setValue((ComposableSlot) this.captured1);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Float f = (Float) obj;
                AnimationView animationView = (AnimationView) this.captured0;
                // The float argument goes only to the completion callback, which also holds the
                // countdown element and layout. Boolean.FALSE and null are passed as the trailing
                // loader options.
                LottieResourceLoader.load(animationView, "tiktok_live_interaction_normal_4", "live_mg_lets_dance_countdown_lottie_new.zip", "images", false, new CountdownLottieCallback((CountdownElement) this.captured1, animationView, (ConstraintLayout) this.captured2, f), Boolean.FALSE, null);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Number) obj).intValue();
                // The int argument is unboxed only for its cast check. The state set is always 2,
                // whatever value arrived.
                PlayEntityUtilKt.setEntityState((PropEffectEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Number) obj).intValue();
                // Finishes the effect entity with the fixed code 2 and true, again ignoring the
                // argument's value.
                PlayEntityUtilKt.finishEntity((PropEffectEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, true);
                return Unit.INSTANCE;
            }
            case 6: {
                // Only a true argument shows the guide. A null item view or content view also
                // skips it, so the tooltip can only appear once the toolbar view is laid out.
                if (((Boolean) obj).booleanValue()) {
                    ToolbarItemView itemView = (ToolbarItemView) this.captured0;
                    if (itemView != null) {
                        View contentView = itemView.getContentView();
                        if (contentView != null) {
                            DataChannel dataChannel = (DataChannel) this.captured1;
                            ToolbarMultiGuestManageBehavior behavior = (ToolbarMultiGuestManageBehavior) this.captured2;
                            TooltipBuilder tooltipBuilder = new TooltipBuilder(contentView);
                            // The tooltip lasts 5000 ms and closes on its own. Its dismiss and
                            // click handlers both carry the behavior, so either outcome reaches
                            // the same toolbar behavior.
                            tooltipBuilder.duration = 5000L;
                            tooltipBuilder.autoDismiss = true;
                            tooltipBuilder.setText(2131854643);
                            tooltipBuilder.setBackgroundAttr(online.lihon.tiktok.R.attr.ebe);
                            tooltipBuilder.showListener = GuideShowListener.instance;
                            tooltipBuilder.dismissListener = new GuideDismissListener(behavior);
                            tooltipBuilder.clickListener = new ViewClickListener(contentView, behavior, 11);
                            Tooltip tooltip = new Tooltip(tooltipBuilder);
                            // The guide manager gets the tooltip with a guide type and the data
                            // channel rather than showing it directly.
                            GuideManager.instance.show(tooltip, GuideType.MULTI_GUEST_CUSTOMIZE_AVATAR_GUIDE, dataChannel);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings = (MultiLiveAnchorPanelSettings) this.captured0;
                Integer valueOf = multiLiveAnchorPanelSettings != null ? Integer.valueOf(multiLiveAnchorPanelSettings.layoutType) : null;
                MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings2 = ((MultiLiveSettingDialog) this.captured1).panelSettings;
                // Intrinsics.areEqual treats two nulls as equal, so if the captured settings and
                // the dialog's settings are both null the layout counts as unchanged.
                if (Intrinsics.areEqual(valueOf, multiLiveAnchorPanelSettings2 != null ? Integer.valueOf(multiLiveAnchorPanelSettings2.layoutType) : null)) {
                    MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings3 = (MultiLiveAnchorPanelSettings) this.captured0;
                    Integer valueOf2 = multiLiveAnchorPanelSettings3 != null ? Integer.valueOf(multiLiveAnchorPanelSettings3.fixMicNumAction) : null;
                    MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings4 = ((MultiLiveSettingDialog) this.captured1).panelSettings;
                    // Same layout type and same fixed-mic action mean only the seat count changed.
                    // That path returns early after tracking "change_max_count" and never reaches
                    // the switch-layout toast below.
                    if (Intrinsics.areEqual(valueOf2, multiLiveAnchorPanelSettings4 != null ? Integer.valueOf(multiLiveAnchorPanelSettings4.fixMicNumAction) : null)) {
                        MultiLiveAnchorPanelSettings currentSettings = (MultiLiveAnchorPanelSettings) this.captured0;
                        if (currentSettings != null && currentSettings.fixMicNumAction == 0) {
                            // The toast appears only for fixed-mic action 0. Its second format
                            // argument is the layout's maximum count minus one; for a layout with
                            // a maximum of 9, the message shows 8.
                            ToastUtils.show(ResourceUtils.formatString(2131855888, obj, DslLayoutKt.getMaxCount((Layout) this.captured2) - 1));
                        }
                        LayoutSwitchTracker.track("change_max_count");
                        return Unit.INSTANCE;
                    }
                }
                // The message now depends only on the dialog's current settings. Worked example:
                // layoutType 2 and fixMicNumAction 1 fall to the last inner branch, which tracks
                // "switch_grid_layout". layoutType 1 with fixMicNumAction 0 tracks
                // "switch_fixed_panel_layout".
                MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings5 = ((MultiLiveSettingDialog) this.captured1).panelSettings;
                String message;
                if (multiLiveAnchorPanelSettings5 != null) {
                    if (multiLiveAnchorPanelSettings5.layoutType == 1) {
                        if (multiLiveAnchorPanelSettings5.fixMicNumAction == 0) {
                            LayoutSwitchTracker.track("switch_fixed_panel_layout");
                            message = ResourceUtils.formatString(2131855890, obj);
                        } else {
                            LayoutSwitchTracker.track("switch_panel_layout");
                            message = ResourceUtils.formatString(2131855892, obj);
                        }
                    } else if (multiLiveAnchorPanelSettings5.fixMicNumAction == 0) {
                        LayoutSwitchTracker.track("switch_fixed_grid_layout");
                        message = ResourceUtils.formatString(2131855889, obj);
                    } else {
                        LayoutSwitchTracker.track("switch_grid_layout");
                        message = ResourceUtils.formatString(2131855891, obj);
                    }
                } else {
                    // Missing current settings fall back to the same grid message and event as a
                    // non-fixed grid layout.
                    LayoutSwitchTracker.track("switch_grid_layout");
                    message = ResourceUtils.formatString(2131855891, obj);
                }
                ToastUtils.show(message);
                return Unit.INSTANCE;
            }
            case 8: {
                // Unlike cases 4 and 9, the state comes straight from the numeric argument.
                PlayEntityUtilKt.setEntityState((CountDownForAllEntity) this.captured0, ((Number) obj).intValue(), (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Number) obj).intValue();
                // Finishes with code 2 and true, ignoring the numeric value.
                PlayEntityUtilKt.finishEntity((CountDownForAllEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, true);
                return Unit.INSTANCE;
            }
            case 10: {
                // Only the NORMAL playback state moves the single countdown to state 2. Every
                // other state leaves the entity unchanged.
                if (obj == PlaybackState.NORMAL) {
                    PlayEntityUtilKt.setEntityState((CountDownSingleEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // NORMAL maps to state 2 and any other playback state to 1. The panel is passed
                // directly, so it is fixed at construction.
                PlayEntityUtilKt.setEntityState((ExpandEntity) this.captured0, obj == PlaybackState.NORMAL ? 2 : 1, (PlaybookContext) this.captured1, (PlaybookPanel) this.captured2);
                return Unit.INSTANCE;
            }
            case 12: {
                long longValue = ((Number) obj).longValue();
                // The numeric argument is widened to a long duration. null and 24 are passed as
                // the remaining trailing arguments.
                PlayEntityUtilKt.setEntityDuration((GiftSettingEntity) this.captured0, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, null, longValue, 24);
                return Unit.INSTANCE;
            }
            case 13: {
                PlayEntityUtilKt.setEntityState((GiftSettingEntity) this.captured0, ((Number) obj).intValue(), (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 14: {
                long longValue2 = ((Number) obj).longValue();
                // Same duration update as case 12, except the panel is captured directly rather
                // than through a ref.
                PlayEntityUtilKt.setEntityDuration((GuestShowdownEntity) this.captured0, (PlaybookContext) this.captured1, (PlaybookPanel) this.captured2, null, longValue2, 24);
                return Unit.INSTANCE;
            }
            case 15: {
                PlayEntityUtilKt.setEntityState((GuestShowdownEntity) this.captured0, ((Number) obj).intValue(), (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 16: {
                ((Number) obj).intValue();
                // Finishes the showdown entity with code 2 whatever number arrives.
                PlayEntityUtilKt.finishEntity((GuestShowdownEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, true);
                return Unit.INSTANCE;
            }
            case 17: {
                ((Number) obj).intValue();
                CharSequence charSequence = (CharSequence) ((ValueRef) this.captured0).element;
                // The panel is dismissed only when the text in the ref is null or passes the
                // b0.LJJJJIZL check. Any other text keeps the panel open, and a null panel is
                // skipped.
                if (charSequence == null || b0.LJJJJIZL(charSequence)) {
                    InputPanel inputPanel = (InputPanel) this.captured1;
                    if (inputPanel != null) {
                        inputPanel.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                long longValue3 = ((Number) obj).longValue();
                // Duration update for the layout setting entity, with the same trailing null and
                // 24 as cases 12 and 14.
                PlayEntityUtilKt.setEntityDuration((LayoutSettingEntity) this.captured0, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, null, longValue3, 24);
                return Unit.INSTANCE;
            }
            case 19: {
                PlayEntityUtilKt.setEntityState((LayoutSettingEntity) this.captured0, ((Number) obj).intValue(), (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 20: {
                PlayEntityUtilKt.setEntityState((LiveShowEntity) this.captured0, ((Number) obj).intValue(), (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 21: {
                // Resets the live show entity with null, null, 0L and 56 as trailing arguments.
                // The callback's argument is never read.
                PlayEntityUtilKt.resetEntity((LiveShowEntity) this.captured0, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, null, null, 0L, 56);
                return Unit.INSTANCE;
            }
            case 22: {
                ((Number) obj).intValue();
                // Finishes with code 2 and true, ignoring the number.
                PlayEntityUtilKt.finishEntity((LiveShowEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, true);
                return Unit.INSTANCE;
            }
            case 23: {
                String str = (String) obj;
                // A null result is ignored completely. A non-null result is logged, stored on the
                // entity as the prepared draft, then applied as play data and refreshed, in that
                // order, so the refresh sees the new data.
                if (str != null) {
                    NoticeboardEntity noticeboardEntity = (NoticeboardEntity) this.captured0;
                    NoticeboardData noticeboardData = (NoticeboardData) this.captured1;
                    PlaybookContext playbookContext = (PlaybookContext) this.captured2;
                    ReviewLogger.info(12, EventCodes.tag(99, noticeboardEntity.logTarget.name), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("success, onReviewPassed prepareNoticeboardDraft, noticeboardData=").append(noticeboardData).append(", result=").append(str)), null, null);
                    noticeboardEntity.onDraftPrepared(noticeboardData, str);
                    PlayEntityUtilKt.applyEntityData(noticeboardEntity, NoticeboardEntity.toPlayData(noticeboardData), playbookContext, noticeboardEntity.playScene, true);
                    PlayEntityUtilKt.refreshEntity(noticeboardEntity);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Throwable th = (Throwable) obj;
                // The failure path logs only the throwable's message, then still applies the
                // unreviewed noticeboard data and refreshes. The entity is therefore shown in both
                // the success and the failure case.
                ReviewLogger.error(EventCodes.tag(11, ((NoticeboardEntity) this.captured0).logTarget.name), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error, onReviewPassed prepareNoticeboardDraft, noticeboardData=").append((NoticeboardData) this.captured1).append(", throwable=").append(th.getMessage())), null, null);
                NoticeboardEntity noticeboardEntity2 = (NoticeboardEntity) this.captured0;
                PlayEntityUtilKt.applyEntityData(noticeboardEntity2, NoticeboardEntity.toPlayData((NoticeboardData) this.captured1), (PlaybookContext) this.captured2, ((NoticeboardEntity) this.captured0).playScene, true);
                PlayEntityUtilKt.refreshEntity((NoticeboardEntity) this.captured0);
                return Unit.INSTANCE;
            }
            case 25: {
                // The callback is told first and the result is cached after. A callback that reads
                // reviewResults for this data will not yet find the new entry.
                String str2 = (String) obj;
                ((NoticeboardEntity) this.captured0).onReviewResult(((NoticeboardData) this.captured1).id, str2, (ReviewCallback) this.captured2, null);
                ((NoticeboardEntity) this.captured0).reviewResults.put((NoticeboardData) this.captured1, str2);
                return Unit.INSTANCE;
            }
            // The error path reports a null result with the throwable and caches nothing, unlike
            // case 25.
            case 26: {
                ((NoticeboardEntity) this.captured0).onReviewResult(((NoticeboardData) this.captured1).id, null, (ReviewCallback) this.captured2, (Throwable) obj);
                return Unit.INSTANCE;
            }
            case 27: {
                ((Number) obj).intValue();
                // Sets state 2 for the shared background entity regardless of the numeric
                // argument.
                PlayEntityUtilKt.setEntityState((SharedBackgroundEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 28: {
                ((Number) obj).intValue();
                // Finishes the shared background entity with code 2, ignoring the number.
                PlayEntityUtilKt.finishEntity((SharedBackgroundEntity) this.captured0, 2, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, true);
                return Unit.INSTANCE;
            }
            case 29: {
                // Single countdown state taken from the argument, unlike case 10, which only
                // reacts to NORMAL.
                PlayEntityUtilKt.setEntityState((CountDownSingleEntity) this.captured0, ((Number) obj).intValue(), (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 30: {
                int state = ((Number) obj).intValue();
                DataChannel dataChannel = ((TestNewLiveShowEntity) this.captured0).dataChannel;
                if (dataChannel != null) {
                    // When the entity has a data channel, a new EntityDialogParams built from null
                    // and false arguments is posted under LiveShowConfigChannel before the state
                    // changes. Observers of that channel see the replacement before the entity
                    // moves to the new state.
                    dataChannel.putValue(LiveShowConfigChannel.class, new EntityDialogParams<>(null, null, null, null, null, null, null, null, false, null, null, null, 16383));
                }
                PlayEntityUtilKt.setEntityState((TestNewLiveShowEntity) this.captured0, state, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element);
                return Unit.INSTANCE;
            }
            case 31: {
                // Same reset arguments as case 21, for the test entity.
                PlayEntityUtilKt.resetEntity((TestNewLiveShowEntity) this.captured0, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, null, null, 0L, 56);
                return Unit.INSTANCE;
            }
            case 32: {
                ((Number) obj).intValue();
                // This finish passes code 0, unlike the code 2 used by the other finish cases.
                PlayEntityUtilKt.finishEntity((TestNewLiveShowEntity) this.captured0, 0, (PlaybookContext) this.captured1, (PlaybookPanel) ((ValueRef) this.captured2).element, true);
                return Unit.INSTANCE;
            }
            case 33: {
                // Only a CAN_ZOOM_TO_MIN state sends the zoom-min event. The click and monitor
                // events below are sent for every state.
                if ((ZoomState) this.captured0 == ZoomState.CAN_ZOOM_TO_MIN) {
                    MultiGuestTracker.trackZoomMin(24, UserService.getInstance().user().getCurrentUserId(), "click", null, false);
                }
                String valueOf3 = String.valueOf(UserService.getInstance().user().getCurrentUser().getId());
                int enlargeType = ((ZoomAnchorView) this.captured1).getEnlargeType();
                String emptyText = "";
                User noUser = null;
                EnlargeScreenTracker.trackClick(enlargeType, valueOf3, "", "click", "anchor", null);
                ZoomAnchorView anchorView = (ZoomAnchorView) this.captured1;
                LiveMonitor.getInstance().report(anchorView.monitorKey, MapUtils.mapOf(new Pair<>("action", "onZoomClick")));
                boolean openLiveShow = MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow();
                Boolean noValue = null;
                LiveShowState liveShowState;
                // An active live show blocks zooming: it sends a live show event with the state
                // name and shows a toast instead. The zoom request and the confirm dialog are
                // skipped.
                if (openLiveShow && (liveShowState = LiveShowStateProvider.get()) != null && liveShowState.isLiveShowActive()) {
                    LiveShowTracker.track(0, "zoom", ZoomTracker.stateName((ZoomState) this.captured0), 0L, "anchor", "live_show", "");
                    ToastUtils.showRes(2131844895);
                } else {
                    LinkUserCenter userCenter = LiveServices.linkService().linkUserCenter();
                    LinkUser linkUser;
                    if (userCenter != null) {
                        String linkId = ((ZoomController) this.captured2).getTargetLinkId();
                        // A null target link id is looked up as "". A missing user center leaves
                        // the link user null.
                        linkUser = userCenter.findUser(linkId == null ? "" : linkId);
                    } else {
                        linkUser = null;
                    }
                    AnchorUserManager anchorUserManager = ((ZoomAnchorView) this.captured1).getAnchorUserManager();
                    LinkUserList userList;
                    LinkPlayerInfo playerInfo;
                    if (anchorUserManager != null && (userList = anchorUserManager.getUserList()) != null) {
                        Long userId;
                        long targetUserId;
                        // A missing link user or user id falls back to user id 0 for the player
                        // lookup, so the dialog text then uses whatever the lookup returns for 0,
                        // possibly no user.
                        if (linkUser != null && (userId = linkUser.userId) != null) {
                            targetUserId = userId;
                        } else {
                            targetUserId = 0L;
                        }
                        playerInfo = LinkListUtil.findByUserId(userList, targetUserId);
                    } else {
                        playerInfo = null;
                    }
                    ZoomAnchorView zoomView = (ZoomAnchorView) this.captured1;
                    LazyValue<ZoomFeature> zoomFeature = ZoomFeature.lazyInstance;
                    ZoomFeatureProvider.get();
                    ZoomController zoomService;
                    // The confirm dialog appears only when the zoom feature is inactive, a zoom
                    // service exists and needs confirmation, and the guide flag is unset. In every
                    // other case the zoom is requested at once with the target id, or "" when it
                    // is null.
                    if (!ZoomFeature.isActive() && (zoomService = zoomView.getZoomService()) != null && zoomService.needsConfirm() && !ZoomGuideFlags.isShown()) {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(((ZoomAnchorView) this.captured1).getContext());
                        dialogBuilder.title = ResourceUtils.formatString(2131844930, UserNameFormatter.displayName(UserService.getInstance().user().getSelfUser()));
                        dialogBuilder.setMessage(ResourceUtils.formatString(2131844929, UserNameFormatter.displayName(playerInfo != null ? playerInfo.mUser : noUser),
                                UserNameFormatter.displayName(UserService.getInstance().user().getSelfUser())));
                        // The negative button receives only the zoom state. The positive button
                        // carries the view, controller, resolved player and state, so it can
                        // perform the same zoom later.
                        dialogBuilder.setNegativeButton(2131844928, new DialogClickListener((ZoomState) this.captured0, 18));
                        dialogBuilder.setPositiveButton(2131844927, new ZoomActionListener((ZoomAnchorView) this.captured1, (ZoomController) this.captured2, playerInfo, (ZoomState) this.captured0, 0));
                        ViewUtils.show(dialogBuilder.build());
                    } else {
                        ZoomAnchorView targetView = (ZoomAnchorView) this.captured1;
                        String targetId = ((ZoomController) this.captured2).getTargetId();
                        targetView.requestZoom(targetId != null ? targetId : emptyText, playerInfo, (ZoomState) this.captured0);
                    }
                }
                ZoomAnchorView iconOwner = (ZoomAnchorView) this.captured1;
                LiveIconView liveIconView = iconOwner.zoomIcon;
                ZoomController iconZoomService = iconOwner.getZoomService();
                // Runs after every branch, the blocked live-show path included. It refreshes the
                // icon's accessibility description from isZoomed, treating a missing zoom service
                // as not zoomed.
                AccessibilityDescriber.describe(liveIconView, 2131842102, 2131842088,
                        BooleanUtils.isTrue(iconZoomService != null ? Boolean.valueOf(iconZoomService.isZoomed()) : noValue));
                return Unit.INSTANCE;
            }
            case 34: {
                GiftPageState giftPageState = (GiftPageState) obj;
                GiftItemState giftItemState = (GiftItemState) this.captured0;
                // Reducer: the tapped item is copied as selected and merged into the list state.
                // Grouped items go through updateGroupedItem and the rest through updateItem. The
                // page copy passes null, false and 13 for the remaining fields.
                if (giftItemState.inGroup) {
                    return GiftPageState.copy(giftPageState, null, GiftAnchorPanelGiftPageCenterViewModel.updateGroupedItem((GiftListState) this.captured2, GiftItemState.copyWith(giftItemState, SelectionStatus.selected), GiftAction.SELECT), false, 13);
                }
                return GiftPageState.copy(giftPageState, null, GiftAnchorPanelGiftPageCenterViewModel.updateItem((GiftListState) this.captured2, GiftItemState.copyWith(giftItemState, SelectionStatus.selected), GiftAction.SELECT), false, 13);
            }
            case 35: {
                // The observer is added as soon as invoke runs. The returned disposable holds the
                // owner, the observer and captured2, so disposing it is the only way this code
                // offers to pair with the registration.
                GiftAnchorPanelGiftPageCenterAssemComposeKt$JsEventEffects$1$1$observer$1 observer = new GiftAnchorPanelGiftPageCenterAssemComposeKt$JsEventEffects$1$1$observer$1((Function0) this.captured1);
                ((LifecycleOwner) this.captured0).getLifecycle().addObserver(observer);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.captured0;
                return new ObserverDisposable(lifecycleOwner, observer, (Function0) this.captured2);
            }
            case 36:
            case 37: {
                TransferState transferState = (TransferState) obj;
                // The message comes from the response alone. When the captured error is null, the
                // code becomes null and the detail keeps the state's existing errorDetail instead
                // of being cleared.
                String message = ((TransferViewModel) this.captured0).errorMessageOf((BaseResponse) this.captured1);
                TransferError error = (TransferError) this.captured2;
                return TransferState.copy(transferState, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L, false,
                        false, false, false, message, null, null, error != null ? error.code : null, null, error != null ? error.detail : transferState.errorDetail,
                        null, 0L, null, 0L, false, null, null, null, -121110534, 7);
            }
            case 38: {
                ListContentScope scope = (ListContentScope) obj;
                ItemContentLambda headerContent = new ItemContentLambda((OrgAccountsListFragment) this.captured2, 19);
                // The header row is always added first, so the list is never empty even when both
                // the org info and the accounts are null.
                scope.addItem(null, null, new ContentLambda(true, -318624045, headerContent));
                OrgInfo orgInfo = (OrgInfo) this.captured0;
                if (orgInfo != null) {
                    OrgAccountsListFragment fragment = (OrgAccountsListFragment) this.captured2;
                    OrgContentLambda orgContent = new OrgContentLambda(fragment, orgInfo, 0);
                    scope.addItem(null, null, new ContentLambda(true, 1903698214, orgContent));
                }
                List accounts = (List) this.captured1;
                // An empty but non-null account list still adds the title row followed by zero
                // account items. A null list drops both.
                if (accounts != null) {
                    OrgAccountsListFragment fragment = (OrgAccountsListFragment) this.captured2;
                    ItemContentLambda titleContent = new ItemContentLambda(fragment, 20);
                    scope.addItem(null, null, new ContentLambda(true, 1149255471, titleContent));
                    StatelessLambda typeLambda = StatelessLambda.get(302);
                    int size = accounts.size();
                    // The content-type lambda wraps the stateless lambda at index 302 with the
                    // account list, and each row is drawn from the list and the fragment.
                    ContextLambda contentType = new ContextLambda(typeLambda, accounts, 76);
                    ListItemContent itemContent = new ListItemContent(accounts, fragment, 6);
                    scope.addItems(size, null, contentType, new ContentLambda(true, -632812321, itemContent));
                }
                return Unit.INSTANCE;
            }
            case 39: {
                Context context = (Context) obj;
                // View factory: builds the invite input, sets its hint from the context, and
                // attaches a text watcher bound to the view model.
                InviteInputLayout inputLayout = new InviteInputLayout(context, null, 0);
                inputLayout.getInputBox().setHint(context.getString(2131840162));
                InputView inputBox = inputLayout.getInputBox();
                InvitePageViewModel viewModel = (InvitePageViewModel) this.captured0;
                inputBox.addListener(new InviteTextWatcher(viewModel, inputLayout));
                ((ValueRef) this.captured1).element = null;
                ((ValueRef) this.captured2).element = inputLayout.getInputBox();
                // Before returning, captured1 is cleared and captured2 is pointed at the new input
                // box, so other holders of these refs see the newest view. The returned layout is
                // the view the caller hosts.
                return inputLayout;
            }
            case 40:
            case 41: {
                MutableValue pinState = (MutableValue) this.captured0;
                String s = String.valueOf(obj);
                String pageId = CreateOrResetPINFragment._pnsPageId;
                // String.valueOf turns a null argument into the text "null" rather than clearing
                // the state. The two later states are always reset to null after the write, in
                // that order.
                pinState.setValue(s);
                ((MutableValue) this.captured1).setValue(null);
                ((MutableValue) this.captured2).setValue(null);
                return Unit.INSTANCE;
            }
            case 42: {
                NotificationRow notificationRow = (NotificationRow) obj;
                // An unknown item id returns without building a sheet.
                PushItem pushItem = ((ImNotificationViewModel) this.captured0).findPushItem(notificationRow.itemId());
                if (pushItem != null) {
                    MessageNotificationFragment fragment = (MessageNotificationFragment) this.captured1;
                    View composeView = (ComposeView) this.captured2;
                    ImNotificationViewModel viewModel = (ImNotificationViewModel) this.captured0;
                    Context context2 = composeView.getContext();
                    // The select callback pairs the view model with this push item and is shared
                    // by every option row added below.
                    SelectionCallbackLambda onSelect = new SelectionCallbackLambda(viewModel, pushItem, 58);
                    SheetBuilder sheetBuilder = new SheetBuilder(false);
                    NavActionsBuilder navBuilder = new NavActionsBuilder();
                    NavTitle navTitle = new NavTitle();
                    navTitle.title = pushItem.display.title;
                    navBuilder.title = navTitle;
                    NavAction[] endActions = new NavAction[1];
                    NavIconAction closeAction = new NavIconAction();
                    closeAction.setDefaultStyle();
                    closeAction.iconRes = online.lihon.tiktok.R.raw.icon_x_mark;
                    closeAction.setClickListener(new ClickLambda(fragment, 569));
                    endActions[0] = closeAction;
                    navBuilder.setTrailingActions(endActions);
                    TuxSheet sheet = sheetBuilder.sheet;
                    sheet.navBar = navBuilder;
                    OptionListAdapter optionAdapter = null;
                    sheet.headerView = null;
                    // The sheet background color is resolved from a theme attribute against the
                    // compose view's context, not the fragment's.
                    Integer backgroundColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a25, context2);
                    sheetBuilder.sheet.backgroundColor = backgroundColor;
                    View contentView = ViewUtils.inflate(online.lihon.tiktok.R.layout.cvn, ViewUtils.layoutInflaterOf(context2), null);
                    TextView descriptionView = (TextView) contentView.findViewById(online.lihon.tiktok.R.id.w7x);
                    PushSelectedSubPage selectSubPage = pushItem.selectSubPage;
                    descriptionView.setText(selectSubPage != null ? selectSubPage.description : null);
                    OptionListView optionListView = (OptionListView) contentView.findViewById(online.lihon.tiktok.R.id.w7v);
                    // Without the option list view the adapter stays null, and the loop below then
                    // adds no rows while the sheet is still shown.
                    if (optionListView != null) {
                        optionAdapter = new OptionListAdapter(optionListView);
                        optionAdapter.attach();
                    }
                    PushSelectedSubPage subPage = pushItem.selectSubPage;
                    if (subPage != null) {
                        List<PushSelectedSubPageItem> options = subPage.options;
                        if (options != null) {
                            for (PushSelectedSubPageItem option : options) {
                                if (optionAdapter != null) {
                                    String itemId = pushItem.itemId;
                                    String selectField = pushItem.selectField;
                                    PushOptionStore optionStore = PushOptionStore.instance;
                                    int currentValue = optionStore.getValue(itemId);
                                    boolean selected;
                                    // An option counts as selected when the stored value for the
                                    // item equals its fieldValue. If the item also has a
                                    // selectField and the option a selectFieldValue, the stored
                                    // value for that field must match too. Example: stored 1 and
                                    // 3, option fieldValue 1 with selectFieldValue 2, gives not
                                    // selected.
                                    if (selectField == null) {
                                        if (currentValue != option.fieldValue) {
                                            selected = false;
                                        } else {
                                            selected = true;
                                        }
                                    } else {
                                        Integer currentFieldValue = optionStore.getValue(selectField);
                                        if (currentValue != option.fieldValue) {
                                            selected = false;
                                        } else {
                                            Integer selectFieldValue = option.selectFieldValue;
                                            if (selectFieldValue != null && !Intrinsics.areEqual(currentFieldValue, selectFieldValue)) {
                                                selected = false;
                                            } else {
                                                selected = true;
                                            }
                                        }
                                    }
                                    OptionClickListener clickListener = new OptionClickListener(onSelect, fragment);
                                    optionAdapter.add(new SubPageOptionRow(option, selected, clickListener));
                                }
                            }
                        }
                    }
                    TuxSheet contentSheet = sheetBuilder.sheet;
                    contentSheet.contentView = contentView;
                    contentSheet.dismissListener = new DismissListener(fragment, 12);
                    sheetBuilder.setMode(0);
                    TuxSheet shownSheet = sheetBuilder.sheet;
                    shownSheet.draggable = true;
                    // The sheet is stored on the fragment before show, so the fragment can reach
                    // it as soon as it is displayed. It is shown on the child fragment manager
                    // under a fixed tag.
                    fragment.notificationSheet = shownSheet;
                    shownSheet.show(fragment.getChildFragmentManager(), "direct_message_notification_from_select");
                }
                return Unit.INSTANCE;
            }
            case 43: {
                ListContentScope scope = (ListContentScope) obj;
                // List order is fixed: the header, then one row per group, then the group header,
                // then the footer. The keys make each group row identifiable across
                // recompositions.
                scope.addItem(null, "header", LoginListContent.header);
                List groups = (List) this.captured0;
                StatelessLambda keyLambda = StatelessLambda.get(157);
                StatelessLambda typeLambda = StatelessLambda.get(158);
                MutableValue selection = (MutableValue) this.captured1;
                int size = groups.size();
                // Key and type lambdas come from stateless lambdas 157 and 158, each wrapped with
                // the group list.
                ContextLambda keys = new ContextLambda(keyLambda, groups, 114);
                ContextLambda types = new ContextLambda(typeLambda, groups, 115);
                ListItemContent itemContent = new ListItemContent(groups, selection, 10);
                scope.addItems(size, keys, types, new ContentLambda(true, -632812321, itemContent));
                scope.addItem("login_group", null, LoginListContent.groupHeader);
                ItemContentLambda footerContent = new ItemContentLambda((LoginListState) this.captured2, 28);
                scope.addItem(null, "footer", new ContentLambda(true, -880310228, footerContent));
                return Unit.INSTANCE;
            }
            case 44: {
                LayerScope layerScope = (LayerScope) obj;
                // Both scale axes read the same animated value, so scaling stays uniform. Each
                // call reads current values, so the layer follows the animation on every frame
                // this block runs.
                layerScope.setScaleX(((Number) ((AnimatedValue) this.captured0).current()).floatValue());
                layerScope.setScaleY(((Number) ((AnimatedValue) this.captured0).current()).floatValue());
                layerScope.setTranslationX(((Number) ((MutableValue) this.captured1).getValue()).floatValue());
                layerScope.setTranslationY(((Number) ((MutableValue) this.captured2).getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 45: {
                // The first function receives the captured model before the second receives the
                // tap offset, so whatever the first sets up is in place when the offset handler
                // runs.
                long j = ((PackedOffset) obj).packedValue;
                ((Function1) this.captured0).invoke((ThoughtAggregatedModel) this.captured1);
                ((Function1) this.captured2).invoke(new PackedOffset(j));
                return Unit.INSTANCE;
            }
            case 46: {
                // Same registration pattern as case 35, but the disposable is built with the flag
                // 6 and no cleanup callback.
                SocialAvatarCameraSceneV2$GeneratingPage$1$1$observer$1 observer = new SocialAvatarCameraSceneV2$GeneratingPage$1$1$observer$1((SocialAvatarCameraSceneV2) this.captured1, (Context) this.captured2);
                ((LifecycleOwner) this.captured0).getLifecycle().addObserver(observer);
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.captured0;
                return new LifecycleDisposable(lifecycleOwner2, observer, 6);
            }
            case 47: {
                ExitAction exitAction = (ExitAction) obj;
                // Each return action sets a different enterMethod. SHOW and GO_TO_NOTIFICATION
                // keep the current one, and any other action throws UnknownStateException before
                // any tracking or finish happens.
                switch (exitAction) {
                    case RETURN_TO_STORY:
                        ((SocialAvatarCameraSceneV2) this.captured0).tracker.eventParams.enterMethod = "enter_story";
                        break;
                    case RETURN_TO_POST:
                        ((SocialAvatarCameraSceneV2) this.captured0).tracker.eventParams.enterMethod = "enter_post";
                        break;
                    case RETURN_TO_CHAT:
                        ((SocialAvatarCameraSceneV2) this.captured0).tracker.eventParams.enterMethod = "enter_chat";
                        break;
                    case RETURN_TO_PROFILE_PAGE:
                        ((SocialAvatarCameraSceneV2) this.captured0).tracker.eventParams.enterMethod = "enter_profile";
                        break;
                    case RETURN_TO_PROFILE_EDIT_PAGE:
                        ((SocialAvatarCameraSceneV2) this.captured0).tracker.eventParams.enterMethod = "enter_edit_profile";
                        break;
                    case RETURN_TO_UNIFIED_INPUT:
                        ((SocialAvatarCameraSceneV2) this.captured0).tracker.eventParams.enterMethod = "enter_half_screen_input_panel";
                        break;
                    case SHOW:
                    case GO_TO_NOTIFICATION:
                        break;
                    default: throw new UnknownStateException();
                }

                AvatarEventParams eventParams = ((SocialAvatarCameraSceneV2) this.captured0).tracker.eventParams;
                GenerationPhase phase = ((GenerationStatus) this.captured1).phase;
                GenerationStage stage;
                // Only three generation phases map to a stage. Every other phase reports a null
                // stage.
                switch (phase) {
                    case GENERATING:
                        stage = GenerationStage.GENERATING;
                        break;
                    case WAIT_QUEUE:
                        stage = GenerationStage.QUEUE;
                        break;
                    case UPLOADING:
                        stage = GenerationStage.UPLOADING;
                        break;
                    default:
                        stage = null;
                        break;
                }
                // The exit report includes whether notification permission currently equals
                // ALLOWED. The current user is then marked as having entered avatar creation, and
                // the scene finishes last, after tracking.
                AvatarEventReporter.fillExitParams(eventParams, exitAction, stage, ((ValueHolder) this.captured2).getValue() == NotificationPermission.ALLOWED);
                AvatarCreationFlags.setEntered(ServiceManager.get().getService(IAccountService.class).userService().getCurUserId(), true);
                ((SocialAvatarCameraSceneV2) this.captured0).finish();
                return Unit.INSTANCE;
            }
            case 48: {
                // Same pattern again, with the two function values supplying the observer's
                // callbacks and the disposable flag 7.
                TakoContentPreviewAssemKt$OnLifecycleEffect$1$1$observer$1 observer = new TakoContentPreviewAssemKt$OnLifecycleEffect$1$1$observer$1((Function0) this.captured1, (Function0) this.captured2);
                ((LifecycleOwner) this.captured0).getLifecycle().addObserver(observer);
                LifecycleOwner lifecycleOwner3 = (LifecycleOwner) this.captured0;
                return new LifecycleDisposable(lifecycleOwner3, observer, 7);
            }
            // The boolean only passes its cast check. The theme is reapplied from the view model's
            // current state whenever this fires.
            case 49: {
                ((Boolean) obj).booleanValue();
                ((ThemePresenter) this.captured0).applyTheme((ViewGroup) this.captured1, (ThemeState) ((MultiGuestThemeViewModel) this.captured2).getState_2());
                return Unit.INSTANCE;
            }
            // Identical to case 49, except the argument is never read.
            case 50:
            case 51: {
                ((ThemePresenter) this.captured0).applyTheme((ViewGroup) this.captured1, (ThemeState) ((MultiGuestThemeViewModel) this.captured2).getState_2());
                return Unit.INSTANCE;
            }
            case 52:
            case 53: {
                UserActionHandler.onStateChanged((User) this.captured0, (UserActionHandler) this.captured1, (ActionSource) this.captured2, (Boolean) obj);
                return Unit.INSTANCE;
            }
            case 54:
            case 55: {
                // Auto-unboxing throws on a null argument, whereas cases 52 and 53 pass the
                // Boolean on unboxed.
                boolean booleanValue = (Boolean) obj;
                UserActionHandler.onToggled((User) this.captured0, (UserActionHandler) this.captured1, (ActionSource) this.captured2, booleanValue);
                return Unit.INSTANCE;
            }
            case 56: {
                SparkContext sparkContext = (SparkContext) obj;
                SparkPageConfig pageConfig = (SparkPageConfig) this.captured0;
                Object outcome;
                try {
                    // A failure while putting the page data is caught into an outcome and logged.
                    // It does not stop setup: the load listener below is installed either way.
                    sparkContext.putData(pageConfig.data, "data");
                    Outcome.constructor_impl(sparkContext);
                    outcome = sparkContext;
                } catch (Throwable e) {
                    outcome = new OutcomeFailure(e);
                    Outcome.constructor_impl(outcome);
                }
                Throwable error = Outcome.exceptionOrNull_impl(outcome);
                if (error != null) {
                    LiveLogger.logException(error);
                }
                sparkContext.setLoadListener(new SparkLoadListener((SparkHost) this.captured1, (Function0) this.captured2));
                return Unit.INSTANCE;
            }
            case 57: {
                CaptionSettingsState settingsState = (CaptionSettingsState) obj;
                CaptionLanguageFormatter formatter = CaptionLanguageFormatter.instance;
                PushSettings pushSettings = (PushSettings) this.captured0;
                // Reducer: only the language summary and the callback change. The names are joined
                // with ", ", and every other field is passed as its default with mask 4095.
                return CaptionSettingsState.copy(settingsState, false, false, false, false, false, false, null, false, null, null,
                        CollectionUtils.joinToString(CaptionLanguageFormatter.languageNames(pushSettings), ", ", null, null, 0, null, null, 62),
                        new CallbackDispatcher((Context) this.captured1, (PushSettings) this.captured0, (DisplayAndCaptionVM) this.captured2, 41), 4095);
            }
            case 58: {
                // Reducer that stores a new sub-page selection made of the push item and the two
                // captured integers, passing 223 as the copy mask.
                return PushSettingsState.copy((PushSettingsState) obj, null, null, null, null, null, new PushSubPageSelection((PushItem) this.captured0, (Integer) this.captured1, (Integer) this.captured2), null, null, 223);
            }
            case 59: {
                List resources = (List) obj;
                // The result applies only if the fragment is still added and still has the same
                // view and view model it had when the request started. A result arriving after a
                // view recreation only logs the three checks.
                if (((MatchOptionSettingFragment) this.captured0).isAdded()
                        && ((MatchOptionSettingFragment) this.captured0).getView() == (View) this.captured1
                        && ((MatchOptionSettingFragment) this.captured0).viewModel == (MatchOptionViewModel) this.captured2) {
                    LiveLogger.info("MatchOptionSettingFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showGoofyEffectPanel resources resolved, resourceCount=").append(resources.size())));
                    MatchOptionSettingFragment fragment = (MatchOptionSettingFragment) this.captured0;
                    MatchOptionViewModel viewModel = (MatchOptionViewModel) this.captured2;
                    DataChannel dataChannel2 = fragment.dataChannel;
                    FragmentManager fragmentManager;
                    // The fragment manager comes from the data channel's FragmentManagerKey entry
                    // when present, and otherwise from the parent fragment manager.
                    if (dataChannel2 == null || (fragmentManager = (FragmentManager) dataChannel2.getValue(FragmentManagerKey.class)) == null) {
                        fragmentManager = fragment.getParentFragmentManager();
                    }
                    DialogOwner hostDialog = fragment.hostDialog;
                    // While the effect panel opens, a host LinkDialog is hidden rather than
                    // dismissed, so it can be shown again.
                    if (hostDialog instanceof LinkDialog) {
                        DialogFragment dialogFragment = (DialogFragment) hostDialog;
                        if (dialogFragment != null) {
                            Dialog dialog = dialogFragment.getDialog();
                            if (dialog != null) {
                                dialog.hide();
                            }
                        }
                    }
                    EffectPanelLauncher launcher = EffectPanelLauncher.instance;
                    IEffectService effectService = (IEffectService) LiveServices.effectServiceLazy.getValue();
                    String panelTitle = ResourceUtils.getString(2131855579);
                    String panelSubtitle = ResourceUtils.getString(2131855577);
                    boolean opened = EffectPanelLauncher.open(launcher, fragmentManager, effectService, panelTitle, panelSubtitle, resources, String.valueOf(RoomContext.current().roomId),
                            "goofy_effect_preview", new ResultCallbackLambda(viewModel, 757), new EffectPanelListener(viewModel),
                            new ClickLambda(fragment, 922), null, false, null, 7168);
                    // If the panel fails to open, the hidden host dialog is shown again, so the
                    // user is not left without either screen.
                    if (!opened) {
                        DialogOwner hostDialog2 = fragment.hostDialog;
                        if (hostDialog2 instanceof LinkDialog) {
                            DialogFragment dialogFragment2 = (DialogFragment) hostDialog2;
                            if (dialogFragment2 != null) {
                                Dialog dialog2 = dialogFragment2.getDialog();
                                if (dialog2 != null) {
                                    ViewUtils.showDialog(dialog2);
                                }
                            }
                        }
                    }
                    LiveLogger.info("MatchOptionSettingFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("openGoofyEffectPanel completed, opened=").append(opened).append(", resourceCount=").append(resources.size())));
                } else {
                    LiveLogger.info("MatchOptionSettingFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showGoofyEffectPanel ignore stale result, isAdded=").append(((MatchOptionSettingFragment) this.captured0).isAdded()).append(", sameView=").append(((MatchOptionSettingFragment) this.captured0).getView() == (View) this.captured1).append(", sameViewModel=").append(((MatchOptionSettingFragment) this.captured0).viewModel == (MatchOptionViewModel) this.captured2)));
                }
                return Unit.INSTANCE;
            }
            case 60: {
                InputFieldValue fieldValue = (InputFieldValue) obj;
                boolean z = false;
                // Titles longer than 15 characters are cut to their first 15 with the cursor
                // placed at 15. Example: a 20-character entry keeps characters 0 to 14, gets
                // selection (15, 15), and sets the flag for the toast.
                if (fieldValue.annotatedText.text.length() > 15) {
                    fieldValue = InputFieldValue.copyWith(fieldValue, TextTrimmer.take(15, fieldValue.annotatedText.text), TextRanges.of(15, 15), 4);
                    z = true;
                }
                ((MutableValue) this.captured2).setValue(fieldValue);
                // The trimmed value goes to the field state first and then into the view model's
                // title, so both hold the same 15-character text.
                StoryHighlightsCreationVM storyHighlightsCreationVM = (StoryHighlightsCreationVM) this.captured0;
                String title = fieldValue.annotatedText.text;
                StateStore uiState = storyHighlightsCreationVM.uiState;
                // Copies the UI state with only the title changed, mask 1019, and then sends the
                // edit_name event on every edit, trimmed or not.
                uiState.setValue(HighlightCreationState.copy((HighlightCreationState) uiState.getValue(), null, null, title, null, null, null, null, null, null, null, 1019));
                ((StoryHighlightsCreationVM) this.captured0).trackEvent("edit_name", null);
                // The toast appears only when trimming happened, using a quantity string for 15.
                if (z) {
                    ToastBuilder toastBuilder = new ToastBuilder((Activity) this.captured1);
                    toastBuilder.setText(((Activity) this.captured1).getResources().getQuantityString(2131755771, 15, "15"));
                    toastBuilder.show();
                }
                return Unit.INSTANCE;
            }
            case 61:
            case 69: {
                SmartRoute buildRoute = SmartRouter.buildRoute((Context) this.captured0, "//highlight/select");
                String str3 = ((HighlightUser) this.captured1).userId;
                // A null user id or secure user id is sent as "" rather than being left out of the
                // route.
                if (str3 == null) {
                    str3 = "";
                }

                buildRoute.withParam("user_id", str3);

                String str4 = ((HighlightUser) this.captured1).secUserId;
                if (str4 == null) {
                    str4 = "";
                }

                buildRoute.withParam("sec_user_id", str4);
                buildRoute.withParam("highlighted_music_id", ((MusicItem) this.captured2).getMusicModel().getMusicId());
                // The shoot-from value is read and then cleared, so it is sent with this route
                // only, and a later route gets null unless it is set again.
                buildRoute.withParam("shoot_from", ShootFromHolder.shootFrom);
                ShootFromHolder.shootFrom = null;
                buildRoute.open();
                return Unit.INSTANCE;
            }
            case 62: {
                long j2 = ((PackedOffset) obj).packedValue;
                View view = ((AnchorViewHolder) this.captured0).view;
                LayoutCoords coords = (LayoutCoords) ((MutableValue) this.captured1).getValue();
                PackedOffset windowOffset;
                if (coords != null) {
                    long position = LayoutCoordsUtils.positionInWindow(coords);
                    windowOffset = new PackedOffset(position);
                } else {
                    windowOffset = null;
                }
                // Nothing is reported while the view or the layout coordinates are missing, for
                // example before the first layout pass.
                if (view != null && windowOffset != null) {
                    int[] iArr = new int[2];
                    view.getLocationInWindow(iArr);
                    Function1 callback = (Function1) ((ValueHolder) this.captured2).getValue();
                    // PackedOffset keeps x as float bits in the high 32 bits and y in the low 32
                    // bits. The local tap is moved into the view's window frame: x = viewX -
                    // layoutX + tapX. Example: view at (100, 200), layout at (40, 50), tap at (10,
                    // 5) gives (70, 155).
                    float x = iArr[0] - Float.intBitsToFloat((int) (windowOffset.packedValue >> 32)) + Float.intBitsToFloat((int) (j2 >> 32));
                    float y = iArr[1] - Float.intBitsToFloat((int) (windowOffset.packedValue & 0xffffffffL))
                            + Float.intBitsToFloat((int) (j2 & 0xffffffffL));
                    // The two floats are packed back the same way, with y masked to its low 32
                    // bits so its sign does not spread into x.
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    callback.invoke(new PackedOffset(packed));
                }

                return Unit.INSTANCE;
            }
            case 63: {
                long j3 = ((PackedOffset) obj).packedValue;
                TextLayout textLayout = (TextLayout) ((MutableValue) this.captured1).getValue();
                if (textLayout != null) {
                    // The tap position becomes a character offset, and only a "tako_learn_more"
                    // annotation covering that offset triggers navigation.
                    int offset = textLayout.offsetAt(j3);
                    if (CollectionUtils.firstOrNull(((StyledText) this.captured0).annotationsAt(offset, offset, "tako_learn_more")) != null) {
                        Context context3 = (Context) this.captured2;
                        TakoInfoModel takoInfoModel = TakoInfoHolder.info;
                        // The route opens only when the help URL has text. The inner URL gets the
                        // bot name query and a fixed fragment, and is then passed whole as the url
                        // parameter of the web view route.
                        if (StringUtils.hasText(takoInfoModel.helpPageUrl)) {
                            SmartRouter.buildRoute(context3, UriProtector.parse("aweme://webview/").buildUpon().appendQueryParameter("url", UriProtector.parse(takoInfoModel.helpPageUrl).buildUpon().appendQueryParameter("bot_name", takoInfoModel.botName).fragment("Tako_aboutPage_watchMode_header").build().toString()).build().toString()).open();
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 64: {
                PosIdentity identity = (PosIdentity) obj;
                EnlargeScreenManageParams enlargeScreenManageParams = (EnlargeScreenManageParams) this.captured0;
                // The captured params object itself is mutated, so the scene 7 and the single
                // replaced position stay on it after this call and are seen by later users of the
                // same object.
                enlargeScreenManageParams.scene = 7;
                enlargeScreenManageParams.replacedPos = ListUtils.listOf(new PosIdentity[]{identity});
                ((Function1) this.captured1).invoke(EnlargeParamsMapper.toRequest((EnlargeScreenManageParams) this.captured0));
                // The replace event flags whether the identity's type equals 2, using the
                // converted identity value.
                MultiGuestTracker.trackReplace(IdConverter.convert(identity.value), "", true, identity.type == 2);
                return Unit.INSTANCE;
            }
            case 65: {
                // The submitted text is the argument. null and null fill the middle launch
                // parameters and 3 is the launch mask.
                TaskLauncher.launch((TaskScope) this.captured0, null, null, new SubmitTextTask((PageHost) this.captured1, (InputCallback) this.captured2, (String) obj, null), 3);
                return Unit.INSTANCE;
            }
            case 66:
            case 67:
            case 68: {
                // The layout is applied only when the argument is false. A true argument does
                // nothing.
                if (!((Boolean) obj).booleanValue()) {
                    ((SwitchLayoutPanelController) this.captured0).applyLayout((LayoutOption) this.captured1, (Function0) this.captured2);
                }
                return Unit.INSTANCE;
            }
            case 70: {
                MusicItem item = (MusicItem) this.captured0;
                Context context4 = (Context) this.captured1;
                OriginMusicListViewModel originMusicListViewModel = (OriginMusicListViewModel) this.captured2;
                if (context4 != null) {
                    ConfirmDialogBuilder confirmBuilder = new ConfirmDialogBuilder(context4);
                    confirmBuilder.setTitle(2131838861);
                    confirmBuilder.setMessage(2131838860);
                    // The dialog appears only when a context exists. The confirm action pairs the
                    // view model with the music item and runs only when the user confirms.
                    ConfirmDialogHelper.setConfirmAction(confirmBuilder, new TaggedPair(originMusicListViewModel, item, 74));
                    new DialogPresenter(confirmBuilder).show();
                }
                return Unit.INSTANCE;
            }
            case 71: {
                // The section body comes from the captured function; the footer is added after it
                // only when the section rules allow one.
                ListContentScope scope = (ListContentScope) obj;
                ((Function2) this.captured0).invoke(scope, (SectionConfig) this.captured1);
                if (SectionRules.hasFooter((SectionConfig) this.captured1)) {
                    FooterContentLambda footer = new FooterContentLambda((Function2) this.captured2, 20);
                    scope.addItem(null, null, new ContentLambda(true, -1297799967, footer));
                }
                return Unit.INSTANCE;
            }
            case 72: {
                GridContentScope gridScope = (GridContentScope) obj;
                ((Function2) this.captured0).invoke(gridScope, (SectionConfig) this.captured1);
                if (SectionRules.hasFooter((SectionConfig) this.captured1)) {
                    FooterContentLambda footer = new FooterContentLambda((Function2) this.captured2, 21);
                    // The grid version of case 71. The grid scope's addItem takes one extra null
                    // argument.
                    gridScope.addItem(null, null, null, new ContentLambda(true, 672826187, footer));
                }
                return Unit.INSTANCE;
            }
            case 73: {
                ListContentScope scope = (ListContentScope) obj;
                GuestOptionList optionList = (GuestOptionList) this.captured0;
                List<GuestOption> options = optionList.options;
                StatelessLambda keyLambda = StatelessLambda.get(394);
                MutableValue selection = (MutableValue) this.captured1;
                Function1 onSelect = (Function1) this.captured2;
                StatelessLambda typeLambda = StatelessLambda.get(396);
                // Keys and content types come from stateless lambdas 394 and 396 wrapped with the
                // option list. Each row also gets the selection state and the select callback.
                int size = options.size();
                ContextLambda keys = new ContextLambda(keyLambda, options, 102);
                ContextLambda types = new ContextLambda(typeLambda, options, 103);
                GuestOptionItemContent itemContent = new GuestOptionItemContent(options, optionList, selection, onSelect);
                scope.addItems(size, keys, types, new ContentLambda(true, -632812321, itemContent));
                return Unit.INSTANCE;
            }
            case 74: {
                ListContentScope scope = (ListContentScope) obj;
                List categories = (List) this.captured0;
                Set selectedIds = (Set) this.captured1;
                PanelSettingsViewModel settingsViewModel = (PanelSettingsViewModel) this.captured2;
                for (Pair pair : (List<Pair>) categories) {
                    CategoryItem category = (CategoryItem) pair.getFirst();
                    List subItems = (List) pair.getSecond();
                    // Each category item gets the key "category_" plus its id, and the footer key
                    // "footer" follows the last category.
                    String categoryKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("category_").append(category.id));
                    CategorySection categorySection = new CategorySection(category, subItems, selectedIds, settingsViewModel, 2);
                    scope.addItem(categoryKey, null, new ContentLambda(true, -1105447521, categorySection));
                }
                scope.addItem("footer", null, CategoryFooter.content);
                return Unit.INSTANCE;
            }
            case 75:
            case 76: {
                boolean booleanValue = (Boolean) obj;
                // Reports at most once per flag. The flag is set before the callback runs, so a
                // re-entrant call from inside the callback cannot report twice. Invisible
                // exposures leave the flag unset and can report later.
                if (((ExposureChecker) this.captured0).isVisible()) {
                    FlagRef reported = (FlagRef) this.captured1;
                    if (!reported.element) {
                        reported.element = true;

                        ((Function1) this.captured2).invoke(booleanValue);
                    }
                }
                return Unit.INSTANCE;
            }
            case 77: {
                ToolbarIconState iconState = (ToolbarIconState) obj;
                ToolbarItemView itemView = (ToolbarItemView) this.captured0;
                if (itemView != null) {
                    LiveIconView liveIconView2 = (LiveIconView) itemView.findViewById(online.lihon.tiktok.R.id.zdj);
                    if (liveIconView2 != null) {
                        DataChannel dataChannel3 = (DataChannel) this.captured1;
                        ToolbarIconHelper iconHelper = (ToolbarIconHelper) this.captured2;
                        boolean z2 = iconState.active;
                        // The icon attribute depends on both the resolved toolbar style and
                        // whether the icon is active. The helper then styles the icon the same way
                        // for either style.
                        ToolbarStyle style = ToolbarStyleResolver.resolve(dataChannel3);
                        switch (style) {
                            case DEFAULT: {
                                if (z2) {
                                    liveIconView2.setIconAttr(online.lihon.tiktok.R.attr.eqz);
                                } else {
                                    liveIconView2.setIconAttr(online.lihon.tiktok.R.attr.erf);
                                }
                                iconHelper.applyIcon(liveIconView2);
                                break;
                            }
                            default: {
                                if (z2) {
                                    liveIconView2.setIconAttr(online.lihon.tiktok.R.attr.er0);
                                } else {
                                    liveIconView2.setIconAttr(online.lihon.tiktok.R.attr.erg);
                                }
                                iconHelper.applyIcon(liveIconView2);
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 78: {
                boolean booleanValue = (Boolean) obj;
                if (booleanValue) {
                    PanelSettingsViewModel settingsViewModel = (PanelSettingsViewModel) this.captured0;
                    MultiLiveAnchorPanelSettings currentSettings = (MultiLiveAnchorPanelSettings) this.captured1;
                    // A true argument copies the captured settings with mask 8388607 and pushes
                    // the same copy to the data holder if present, the app context, the store and
                    // the view model state, so all four agree.
                    MultiLiveAnchorPanelSettings updatedSettings = MultiLiveAnchorPanelSettings.copy(currentSettings, 0, 0, 0, 8388607);
                    MultiGuestDataHolder multiGuestDataHolder = settingsViewModel.dataHolder;
                    if (multiGuestDataHolder != null) {
                        multiGuestDataHolder.setPanelSettings(updatedSettings);
                    }
                    AppContext.get().panelSettings = updatedSettings;
                    PanelSettingsStore.instance.updatePanelSettings(updatedSettings);
                    settingsViewModel.settingsState.setValue(updatedSettings);
                }
                // The optional callback gets the boolean whether or not the settings were updated.
                Function1 function1 = (Function1) this.captured2;
                if (function1 != null) {
                    function1.invoke(booleanValue);
                }
                return Unit.INSTANCE;
            }
            case 79: {
                InviteResult inviteResult = (InviteResult) obj;
                // A successful invite shows a toast and, if set, passes the result and the
                // captured list to the fragment's handler. The captured callback receives the
                // success flag in both outcomes.
                if (inviteResult.success) {
                    ToastUtils.show(ResourceUtils.getString(2131854674));
                    Function2 onInviteSent = ((MultiGuestQuickConnectInviteSheetFragment) this.captured0).onInviteSent;
                    if (onInviteSent != null) {
                        onInviteSent.invoke(inviteResult, (List) this.captured1);
                    }
                }

                ((Function1) this.captured2).invoke(inviteResult.success);
                return Unit.INSTANCE;
            }
            case 80: {
                User user = ((ListByTypeResponse.ReservedUser) this.captured0).user;
                // The user is marked seen only when present. The dialog is shown either way, and
                // its positive button passes the presenter and the reserved user on.
                if (user != null) {
                    ReservedUserStore.markSeen(user.getId());
                }
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(((ReservedUserView) this.captured1).getContext());
                dialogBuilder.setTitle(2131843373);
                dialogBuilder.setMessageRes(2131843371);
                dialogBuilder.setNegativeButton(2131843370, DismissAction.instance);
                dialogBuilder.setPositiveButton(2131843372, new DialogActionListener((ReservedUserPresenter) this.captured2, (ListByTypeResponse.ReservedUser) this.captured0, 20));
                ViewUtils.show(dialogBuilder.build());
                return Unit.INSTANCE;
            }
            case 81: {
                SearchRequestState requestState = (SearchRequestState) obj;
                // Mutates the state in place instead of copying it: it starts loading, raises the
                // request count by one, stores the new inputs, and empties extras and params.
                requestState.loading = true;
                requestState.requestCount++;
                requestState.query = (SearchQuery) this.captured0;
                requestState.items = (List) this.captured1;
                requestState.source = (SearchSource) this.captured2;
                requestState.extras = MapUtils.emptyMap();
                requestState.params = MapUtils.emptyMap();
                return Unit.INSTANCE;
            }
            case 82:
            case 83:
            case 84:
            case 86: {
                MultiGuestSharedBgAnchorViewModel multiGuestSharedBgAnchorViewModel = (MultiGuestSharedBgAnchorViewModel) this.captured0;
                Context context5 = (Context) this.captured1;
                DataChannel dataChannel4 = (DataChannel) this.captured2;
                String str7 = MultiGuestSharedBgAnchorViewModel.TAG;
                // All four cases reopen the shared background panel with the same arguments and
                // true.
                multiGuestSharedBgAnchorViewModel.openPanel(context5, dataChannel4, true);
                return Unit.INSTANCE;
            }
            // Shows the error toast before reopening the panel, the only step that sets this case
            // apart from cases 82 to 86.
            case 85: {
                ((MultiGuestSharedBgAnchorViewModel) this.captured0).showErrorToast(2131844708, "pm_mt_multiWallpaper_wallpaperPanel_error_toast");
                ((MultiGuestSharedBgAnchorViewModel) this.captured0).openPanel((Context) this.captured1, (DataChannel) this.captured2, true);
                return Unit.INSTANCE;
            }
            case 87: {
                // Splits a scroll delta between the header offset (captured1) and the body offset (captured2).
                float floatValue = ((Number) obj).floatValue();
                ScrollBounds bounds = ((ScrollBoundsHolder) this.captured0).bounds;
                float f = 0.0f;
                // With no bounds or a maxOffset of zero or less, nothing is consumed and 0 is
                // returned. A negative delta fills the header up to headerOffset, then fills the
                // body up to maxOffset minus the header. A positive delta drains the body first,
                // then the header.
                if (bounds != null && bounds.maxOffset > 0) {
                    if (floatValue < 0.0f) {
                        float headerRoom = bounds.headerOffset - ((FloatHolder) this.captured1).getFloat();
                        float remaining = -floatValue;
                        float min = Math.min(remaining, headerRoom < 0.0f ? 0.0f : headerRoom);
                        if (min > 0.0f) {
                            FloatHolder header = (FloatHolder) this.captured1;
                            header.setFloat(header.getFloat() + min);
                            FloatHolder body = (FloatHolder) this.captured2;
                            float bodyValue = body.getFloat();
                            float headerValue = ((FloatHolder) this.captured1).getFloat();
                            // After the header grows, the body is clamped so header plus body
                            // never exceeds maxOffset.
                            float limit = bounds.maxOffset - headerValue;
                            if (limit < 0.0f) {
                                limit = 0.0f;
                            }
                            body.setFloat(bodyValue > limit ? limit : bodyValue);
                        }
                        float headerValue2 = ((FloatHolder) this.captured1).getFloat();
                        float space = bounds.maxOffset - headerValue2;
                        float bodyRoom = (space < 0.0f ? 0.0f : space) - ((FloatHolder) this.captured2).getFloat();
                        float min2 = Math.min(remaining - min, bodyRoom < 0.0f ? 0.0f : bodyRoom);
                        if (min2 > 0.0f) {
                            FloatHolder body = (FloatHolder) this.captured2;
                            body.setFloat(body.getFloat() + min2);
                        }
                        // Example: maxOffset 100, headerOffset 40, header 10, body 20, delta -50.
                        // The header takes 30 and reaches 40, the body has room 60 - 20 = 40 and
                        // takes the remaining 20, and -50 is returned. Any part of the delta that
                        // did not fit is left out of the result.
                        f = -(min + min2);
                    } else {
                        float min = Math.min(floatValue, ((FloatHolder) this.captured2).getFloat());
                        if (min > 0.0f) {
                            FloatHolder body = (FloatHolder) this.captured2;
                            body.setFloat(body.getFloat() - min);
                        }
                        float min2 = Math.min(floatValue - min, ((FloatHolder) this.captured1).getFloat());
                        if (min2 > 0.0f) {
                            FloatHolder header = (FloatHolder) this.captured1;
                            header.setFloat(header.getFloat() - min2);
                        }
                        // Example: header 40, body 40, delta 30. The body gives 30 and drops to
                        // 10, the header gives min(0, 40) = 0, and 30 is returned as consumed.
                        f = min + min2;
                    }
                }
                return f;
            }
            case 88: {
                // Exposes the scroll range to accessibility. The two holders feed the position
                // callback and the bounds holder feeds the second lambda; false is passed as the
                // last range flag.
                SemanticsUtils.setScrollRange((SemanticsReceiver) obj,
                        new ScrollRange(new PlaybookToolCallback((FloatHolder) this.captured0, (FloatHolder) this.captured1, 307),
                        new ClickLambda((ScrollBoundsHolder) this.captured2, 1313), false));
                return Unit.INSTANCE;
            }
            case 89: {
                boolean booleanValue = (Boolean) obj;
                // The boolean result is not handled here. It is posted to the main thread together
                // with the service, activity and payment callback.
                MainThread.post(new PipoCallback(booleanValue, (IPipoService) this.captured0, (HostActivity) this.captured1, (PaymentCallback) this.captured2, 4));
                return Unit.INSTANCE;
            }
            case 90: {
                // Binds scrolling of the received RecyclerView to the page host and source,
                // passing false and a result callback built on the captured value holder.
                ListScrollBinder.bind((RecyclerView) obj, (PageHost) this.captured0, (SearchSource) this.captured1, false, new ResultCallbackLambda((ValueHolder) this.captured2, 1170));
                return Unit.INSTANCE;
            }
            // Indices with no branch, such as values above 90, return null rather than Unit.
            default:
                return null;
        }
    }
}
