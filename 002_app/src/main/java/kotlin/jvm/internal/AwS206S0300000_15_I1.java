/*
 * Bundles forty-two small one-argument callbacks into a single Function1 class. Each instance
 * captures up to three values in param1 to param3, plus a tag fixed at construction.
 * invoke(Object) uses the tag to pick one static invoke$N body, which casts the fields and the
 * incoming argument to the types it expects. The bodies cover in-chat game menus, school list
 * loading, subscription toggles, dialog button setup, checkout event reports, cover images,
 * first-screen interaction timing and bulletin board refreshes. Because the fields are untyped, a
 * constructor must store values in the order its tag's body reads them, or the casts fail only
 * when the callback runs.
 */
package kotlin.jvm.internal;

import app.ui.AbortResult;
import app.ui.AccountServiceHolder;
import app.ui.ActionTarget;
import app.ui.AdCallback;
import app.ui.AdEvent;
import app.ui.AdEventType;
import app.ui.AdLogger;
import app.ui.AlertDialogBuilder2;
import app.ui.AlertDialogShower;
import app.ui.AppContextHolder3;
import app.ui.AtomicSlot;
import app.ui.AvatarImageView;
import app.ui.B2CRequestBody;
import app.ui.BaseImageView;
import app.ui.BoardParamKey;
import app.ui.BooleanRef;
import app.ui.BulletinAction;
import app.ui.BulletinConfig;
import app.ui.BulletinEventTracker;
import app.ui.BulletinItemAction;
import app.ui.BulletinItemCopier;
import app.ui.BulletinItemType;
import app.ui.BulletinListBuilder;
import app.ui.BulletinListFactory;
import app.ui.BulletinListState;
import app.ui.BulletinNavigator;
import app.ui.BulletinPager;
import app.ui.BulletinPollItem;
import app.ui.BulletinProfileState;
import app.ui.CampusViewHolder;
import app.ui.CancellableContinuation3;
import app.ui.ChannelEventType;
import app.ui.ChannelSource2;
import app.ui.ChatActionController;
import app.ui.ChatEventCategory;
import app.ui.ChatEventName;
import app.ui.ChatMessage2;
import app.ui.CheckoutCancelEvent;
import app.ui.CheckoutEventSink;
import app.ui.CheckoutRequest;
import app.ui.CheckoutStepEvent;
import app.ui.ClassRefFactory;
import app.ui.ClientInfo;
import app.ui.CollectionUtils;
import app.ui.CommentItem4;
import app.ui.CommentLoader;
import app.ui.ContinuationHandle;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineLauncher2;
import app.ui.CoverSaver;
import app.ui.CredentialGate;
import app.ui.CredentialRequestEvent;
import app.ui.DebugLogger;
import app.ui.DeleteAction;
import app.ui.DialogBuilder4;
import app.ui.DialogBuilder7;
import app.ui.DismissReason4;
import app.ui.Dispatchers2;
import app.ui.Disposable2;
import app.ui.EditState2;
import app.ui.EffectState4;
import app.ui.EmptyList;
import app.ui.EmptySet;
import app.ui.EventBus4;
import app.ui.EventTracker2;
import app.ui.FeatureFlags10;
import app.ui.FeatureFlags67;
import app.ui.FilterTracker;
import app.ui.FirstScreenProbe;
import app.ui.FragmentHostSuccess;
import app.ui.FragmentNavigator;
import app.ui.FragmentUtils3;
import app.ui.GameEventFactory;
import app.ui.GroupListState;
import app.ui.HostActivity;
import app.ui.InitialListState;
import app.ui.InteractionMask;
import app.ui.InteractionReporter;
import app.ui.KClassRef;
import app.ui.KeyValuePair;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.LifecycleOwners;
import app.ui.ListItem2;
import app.ui.ListLoadParams;
import app.ui.ListUtils3;
import app.ui.LoadingItem;
import app.ui.LogConfig;
import app.ui.MainDispatcher;
import app.ui.MapUtils2;
import app.ui.MediaTabType;
import app.ui.MenuItemBuilder2;
import app.ui.MenuPanelBuilder;
import app.ui.MissionAction;
import app.ui.MissionHost;
import app.ui.MissionKey;
import app.ui.MissionOperator;
import app.ui.MissionRequest;
import app.ui.NavigationTarget;
import app.ui.NearByUsersVMState;
import app.ui.ObjectRef;
import app.ui.ObservableEmitter;
import app.ui.OperatorHolder;
import app.ui.OrderEvent;
import app.ui.PageState3;
import app.ui.PageState4;
import app.ui.ParamBuilder;
import app.ui.PaymentResponse;
import app.ui.PaymentSession;
import app.ui.PaymentTracker;
import app.ui.PdpItem;
import app.ui.PlayGameCoroutine;
import app.ui.PollAction;
import app.ui.PopupManager2;
import app.ui.ReactionConfig;
import app.ui.RenderTracker;
import app.ui.ResourceBitmapDrawable;
import app.ui.Result2;
import app.ui.ResultWrapper5;
import app.ui.RoundedDrawable;
import app.ui.RssTracker;
import app.ui.SchoolGroupsAction;
import app.ui.SchoolGroupsState;
import app.ui.SchoolSelectionArgs;
import app.ui.SchoolUsersAction;
import app.ui.ScopeInitAction;
import app.ui.ServiceLocator3;
import app.ui.SettleState;
import app.ui.SheetBuilder;
import app.ui.ShopHeaderBinder;
import app.ui.SingleEmitter;
import app.ui.StringBuilderUtils;
import app.ui.SubscribeState;
import app.ui.SuccessResult;
import app.ui.TabNameResolver2;
import app.ui.TabSync;
import app.ui.TerminalState;
import app.ui.ToastHelper10;
import app.ui.UserService2;
import app.ui.ValueHolder5;
import app.ui.ViewModelFactorySource;
import app.ui.ViewModelKeyBuilder;
import app.ui.ViewModelLazy2;
import app.ui.ViewModelOwners;
import app.ui.ViewModelScopeSource;
import app.ui.ViewModelStoreSource;
import app.ui.ViewVisibility;

import listener.DialogListenerLambda;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import cover.CoverMerger;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpCheckout;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.ui.DeleteFragment;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util.IDetailMediaGridPageCellService;
import com.ss.android.ugc.aweme.im.ui.assem.SearchMediaGridAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.BulletinCommentSheetFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel;
import com.ss.android.ugc.aweme.inbox.workbench.ability.WorkbenchCardAbility;
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchViewModel;
import com.ss.android.ugc.aweme.interactive.task.game.GameChallengeChatroomVM;
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFetchEvent;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MissionStruct;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.relation.ffp.nearby.vm.ConnectNowMatchVM;
import com.ss.android.ugc.aweme.relation.label.sheet.MutualRelationSheetViewModel;
import com.ss.android.ugc.aweme.rss.link.models.RssLinkParam;
import com.ss.android.ugc.aweme.rss.link.ui.RssIntroAssem;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.PostPrompts;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsListViewModel;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListViewModel;
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment;
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragmentV2;

import holder.GsonHolder2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

/**
 * The tag and the three captured values are set only in the constructors; nothing in this class
 * assigns them afterwards. One instance therefore always runs the same body on the same captured
 * values.
 */
public class AwS206S0300000_15_I1 extends LambdaBase implements Function1 {
    /**
     * Selects which invoke$N body runs. Tags 0 to 41 have bodies, and any other value makes invoke
     * return null. The first and the checkout constructors also read it to decide in which order
     * the captured values are stored.
     */
    public final int tag;
    /**
     * First captured value, whose real type depends on the tag, for example a
     * GameChallengeCardReusedUISlot for tags 0 and 1 or the checkout for tags 23 to 32.
     */
    public Object param1;
    /**
     * Second captured value. It may be null where the body allows it, such as the PaymentSession
     * in the checkout tags, which every checkout body null-checks before reading it.
     */
    public Object param2;
    /**
     * Third captured value, for example the Long timeout printed in tag 36's debug line or the
     * InteractionMask whose readiness gates tag 38's report.
     */
    public Object param3;

    /**
     * Serves tags 3 and 4. Any tag other than 3 stores activity, avatar view and model in the
     * order invoke$4 casts them, so another tag passed here only works if its body expects that
     * same order.
     */
    public AwS206S0300000_15_I1(HostActivity hostActivity, AvatarImageView avatarImageView, VideoPublishEditModel videoPublishEditModel, int i) {
        super(1);
        this.tag = i;
        // tag 3 keeps the model first and the activity last
        if (3 - i != 0) {
            this.param1 = hostActivity;
            this.param2 = avatarImageView;
            this.param3 = videoPublishEditModel;
        } else {
            this.param1 = videoPublishEditModel;
            this.param2 = avatarImageView;
            this.param3 = hostActivity;
        }
    }

    /**
     * Serves tag 36, which resumes the captured continuation, clears the slot and uses the Long
     * only as text in a debug log line.
     */
    public AwS206S0300000_15_I1(CancellableContinuation3 cancellableContinuation3, AtomicSlot atomicSlot, Long l, int i) {
        super(1);
        this.tag = i;
        this.param1 = cancellableContinuation3;
        this.param2 = atomicSlot;
        this.param3 = l;
    }

    /**
     * Serves tag 5, whose body passes these three values on to AdLogger.logAd, with the callback
     * wrapped in another callback object.
     */
    public AwS206S0300000_15_I1(AdEvent adEvent, CommonAdData commonAdData, AdCallback adCallback, int i) {
        super(1);
        this.tag = i;
        this.param1 = adEvent;
        this.param2 = commonAdData;
        this.param3 = adCallback;
    }

    /**
     * Serves tag 15, which shows the builder's sheet through this fragment manager and records the
     * sheet on the assem.
     */
    public AwS206S0300000_15_I1(SheetBuilder sheetBuilder, RssIntroAssem rssIntroAssem, FragmentManager fragmentManager, int i) {
        super(1);
        this.tag = i;
        this.param1 = sheetBuilder;
        this.param2 = rssIntroAssem;
        this.param3 = fragmentManager;
    }

    /**
     * Serves tag 35. Its body reads param1 as a SingleEmitter and answers it with either the
     * captured PaymentResponse or an abort result.
     */
    public AwS206S0300000_15_I1(ObservableEmitter observableEmitter, CredentialGate credentialGate, PaymentResponse paymentResponse, int i) {
        super(1);
        this.tag = i;
        this.param1 = observableEmitter;
        this.param2 = credentialGate;
        this.param3 = paymentResponse;
    }

    /**
     * Serves tag 14, which copies these three values into a new PageState3.
     */
    public AwS206S0300000_15_I1(KeyValuePair keyValuePair, Integer num, SchoolSelectionArgs schoolSelectionArgs, int i) {
        super(1);
        this.tag = i;
        this.param1 = keyValuePair;
        this.param2 = num;
        this.param3 = schoolSelectionArgs;
    }

    /**
     * Serves tag 41, which applies an incoming int to the image view and the view through the
     * binder.
     */
    public AwS206S0300000_15_I1(ShopHeaderBinder shopHeaderBinder, ImageView imageView, View view, int i) {
        super(1);
        this.tag = i;
        this.param1 = shopHeaderBinder;
        this.param2 = imageView;
        this.param3 = view;
    }

    /**
     * Serves tag 13. The body reads the ObjectRef's element when it runs, not here, so it
     * dismisses whatever dialog the caller stored there by then.
     */
    public AwS206S0300000_15_I1(MissionHost missionHost, MissionStruct missionStruct, ObjectRef objectRef, int i) {
        super(1);
        this.tag = i;
        this.param1 = missionHost;
        this.param2 = missionStruct;
        this.param3 = objectRef;
    }

    /**
     * Serves tag 33. The ObjectRef is handed on unread to the popup action that the body may
     * enqueue.
     */
    public AwS206S0300000_15_I1(ActionTarget actionTarget, HostActivity hostActivity, ObjectRef objectRef, int i) {
        super(1);
        this.tag = i;
        this.param1 = actionTarget;
        this.param2 = hostActivity;
        this.param3 = objectRef;
    }

    /**
     * Serves tag 10, whose body reads the two actions as Function0 values and binds them to two
     * dialog buttons in argument order.
     */
    public AwS206S0300000_15_I1(Activity activity, AwS411S0200000_15_I1 firstAction, AwS237S0300000_15_I1 secondAction, int i) {
        super(1);
        this.tag = i;
        this.param1 = activity;
        this.param2 = firstAction;
        this.param3 = secondAction;
    }

    /**
     * Serves tag 16, a two-button dialog setup for an action on one bulletin item.
     */
    public AwS206S0300000_15_I1(Context context, BulletinItemAction bulletinItemAction, BulletinBaseItem bulletinBaseItem, int i) {
        super(1);
        this.tag = i;
        this.param1 = context;
        this.param2 = bulletinItemAction;
        this.param3 = bulletinBaseItem;
    }

    /**
     * Serves tag 19, whose body wires the two Function0 values to two dialog actions in argument
     * order.
     */
    public AwS206S0300000_15_I1(Context context, Function0 function0, Function0 function02, int i) {
        super(1);
        this.tag = i;
        this.param1 = context;
        this.param2 = function0;
        this.param3 = function02;
    }

    /**
     * The nine tags listed in the switch keep the session second and the client info third, which
     * is the order their invoke$N bodies cast. Every other tag takes the default branch.
     */
    public AwS206S0300000_15_I1(ShopifyEcpCheckout shopifyEcpCheckout, PaymentSession paymentSession, ClientInfo clientInfo, int i) {
        super(1);
        this.tag = i;
        // tag 26 stores the client info before the payment session
        switch (i) {
            case 23:
            case 24:
            case 25:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                this.param1 = shopifyEcpCheckout;
                this.param2 = paymentSession;
                this.param3 = clientInfo;
                return;
            default:
                this.param1 = shopifyEcpCheckout;
                this.param2 = clientInfo;
                this.param3 = paymentSession;
                return;
        }
    }

    /**
     * Serves tag 6, which forwards an incoming terminal cart state to the fragment together with
     * this item and view.
     */
    public AwS206S0300000_15_I1(PdpFragment pdpFragment, PdpItem pdpItem, View view, int i) {
        super(1);
        this.tag = i;
        this.param1 = pdpFragment;
        this.param2 = pdpItem;
        this.param3 = view;
    }

    /**
     * Serves tag 40. The Aweme may be null, and the body then treats it as not prohibited.
     */
    public AwS206S0300000_15_I1(Aweme aweme, Context context, DeleteFragment deleteFragment, int i) {
        super(1);
        this.tag = i;
        this.param1 = aweme;
        this.param2 = context;
        this.param3 = deleteFragment;
    }

    /**
     * Serves tag 7, which registers the tab type and the cell service with an Assembler on behalf
     * of this assem.
     */
    public AwS206S0300000_15_I1(SearchMediaGridAssem searchMediaGridAssem, MediaTabType mediaTabType, IDetailMediaGridPageCellService iDetailMediaGridPageCellService, int i) {
        super(1);
        this.tag = i;
        this.param1 = searchMediaGridAssem;
        this.param2 = mediaTabType;
        this.param3 = iDetailMediaGridPageCellService;
    }

    /**
     * Serves tag 8, which starts loading for this comment and then navigates from the given
     * layout.
     */
    public AwS206S0300000_15_I1(BulletinCommentSheetFragment bulletinCommentSheetFragment, CommentItem4 commentItem4, LinearLayout linearLayout, int i) {
        super(1);
        this.tag = i;
        this.param1 = bulletinCommentSheetFragment;
        this.param2 = commentItem4;
        this.param3 = linearLayout;
    }

    /**
     * Serves tag 9. The list holds BulletinFetchEvent values. The map may be null; when it is not,
     * the body adds to it before logging it.
     */
    public AwS206S0300000_15_I1(BulletinListViewModel bulletinListViewModel, List list, Map map, int i) {
        super(1);
        this.tag = i;
        this.param1 = bulletinListViewModel;
        this.param2 = list;
        this.param3 = map;
    }

    /**
     * Serves tag 17. The option list goes into the new poll unchanged, while title and type are
     * read from the view model only when the body runs.
     */
    public AwS206S0300000_15_I1(BulletinPollCreateViewModel bulletinPollCreateViewModel, List list, PollAction pollAction, int i) {
        super(1);
        this.tag = i;
        this.param1 = bulletinPollCreateViewModel;
        this.param2 = list;
        this.param3 = pollAction;
    }

    /**
     * Serves tag 1, the remove-challenge menu. The message is handed to the remove action built
     * there, and the controller is dismissed afterwards.
     */
    public AwS206S0300000_15_I1(GameChallengeCardReusedUISlot gameChallengeCardReusedUISlot, ChatActionController chatActionController, ChatMessage2 chatMessage2, int i) {
        super(1);
        this.tag = i;
        this.param1 = gameChallengeCardReusedUISlot;
        this.param2 = chatActionController;
        this.param3 = chatMessage2;
    }

    /**
     * Serves tag 0, the play-game path. The template supplies both the score list and the fields
     * of the tracking event.
     */
    public AwS206S0300000_15_I1(GameChallengeCardReusedUISlot gameChallengeCardReusedUISlot, GameChallengeCardTemplate gameChallengeCardTemplate, ChatActionController chatActionController, int i) {
        super(1);
        this.tag = i;
        this.param1 = gameChallengeCardReusedUISlot;
        this.param2 = gameChallengeCardTemplate;
        this.param3 = chatActionController;
    }

    /**
     * Serves tag 18, which folds the board info, the share model and two fields of the edit
     * response into a BulletinProfileState.
     */
    public AwS206S0300000_15_I1(BulletinBoardInfo bulletinBoardInfo, BulletinShareModel bulletinShareModel, BulletinAccountEditResponse bulletinAccountEditResponse, int i) {
        super(1);
        this.tag = i;
        this.param1 = bulletinBoardInfo;
        this.param2 = bulletinShareModel;
        this.param3 = bulletinAccountEditResponse;
    }

    /**
     * Serves tag 2, which builds the sheet item list from the matched friend and the extra map.
     */
    public AwS206S0300000_15_I1(MutualRelationSheetViewModel mutualRelationSheetViewModel, MatchedFriendStruct matchedFriendStruct, Map map, int i) {
        super(1);
        this.tag = i;
        this.param1 = mutualRelationSheetViewModel;
        this.param2 = matchedFriendStruct;
        this.param3 = map;
    }

    /**
     * Serves tag 39. Either action may end up on the first or the second dialog button, depending
     * on the prompt's trailing setting.
     */
    public AwS206S0300000_15_I1(PostPrompts postPrompts, AwS411S0200000_15_I1 postAnywayAction, AwS411S0200000_15_I1 goBackAction, int i) {
        super(1);
        this.tag = i;
        this.param1 = postPrompts;
        this.param2 = postAnywayAction;
        this.param3 = goBackAction;
    }

    /**
     * Serves tag 11. The continuation is passed to the launched action as a ContinuationHandle.
     */
    public AwS206S0300000_15_I1(SchoolGroupsListViewModel schoolGroupsListViewModel, SchoolGroupsState schoolGroupsState, CancellableContinuation3 cancellableContinuation3, int i) {
        super(1);
        this.tag = i;
        this.param1 = schoolGroupsListViewModel;
        this.param2 = schoolGroupsState;
        this.param3 = cancellableContinuation3;
    }

    /**
     * Serves tag 12, with the continuation in param2 and the load parameters in param3.
     */
    public AwS206S0300000_15_I1(SchoolUsersListViewModel schoolUsersListViewModel, CancellableContinuation3 cancellableContinuation3, ListLoadParams listLoadParams, int i) {
        super(1);
        this.tag = i;
        this.param1 = schoolUsersListViewModel;
        this.param2 = cancellableContinuation3;
        this.param3 = listLoadParams;
    }

    /**
     * Serves tag 21, which hands a holder-and-view callback object to an Assembler for this
     * fragment.
     */
    public AwS206S0300000_15_I1(CampusFlowFragment campusFlowFragment, CampusViewHolder campusViewHolder, View view, int i) {
        super(1);
        this.tag = i;
        this.param1 = campusFlowFragment;
        this.param2 = campusViewHolder;
        this.param3 = view;
    }

    /**
     * Serves tag 22, the same registration as tag 21 but for the V2 fragment, with callback tag
     * 195 instead of 194.
     */
    public AwS206S0300000_15_I1(CampusFlowFragmentV2 campusFlowFragmentV2, CampusViewHolder campusViewHolder, View view, int i) {
        super(1);
        this.tag = i;
        this.param1 = campusFlowFragmentV2;
        this.param2 = campusViewHolder;
        this.param3 = view;
    }

    /**
     * Serves tag 20. The captured EditState2, not the incoming one, decides whether the step is
     * skippable for this view holder.
     */
    public AwS206S0300000_15_I1(List list, EditState2 editState2, CampusViewHolder campusViewHolder, int i) {
        super(1);
        this.tag = i;
        this.param1 = list;
        this.param2 = editState2;
        this.param3 = campusViewHolder;
    }

    /**
     * Serves tag 34, which writes the item into the list at an incoming index and then raises the
     * flag.
     */
    public AwS206S0300000_15_I1(List list, BulletinBaseItem bulletinBaseItem, BooleanRef booleanRef, int i) {
        super(1);
        this.tag = i;
        this.param1 = list;
        this.param2 = bulletinBaseItem;
        this.param3 = booleanRef;
    }

    /**
     * Serves tag 37. The second list is copied into the new state, and the view model is only read
     * for its current page state.
     */
    public AwS206S0300000_15_I1(List list, List list2, ConnectNowMatchVM connectNowMatchVM, int i) {
        super(1);
        this.tag = i;
        this.param1 = list;
        this.param2 = list2;
        this.param3 = connectNowMatchVM;
    }

    /**
     * Serves tag 38. The first value is invoked as a Function0 returning Boolean, and it must
     * return true before any tracking happens.
     */
    public AwS206S0300000_15_I1(AwS518S0100000_15_I1 readyCheck, FirstScreenProbe firstScreenProbe, InteractionMask interactionMask, int i) {
        super(1);
        this.tag = i;
        this.param1 = readyCheck;
        this.param2 = firstScreenProbe;
        this.param3 = interactionMask;
    }

    /**
     * Runs only when the slot yields both a host activity and a parent fragment; otherwise it
     * returns Unit with no effect. It logs the long-press banner event first. It then launches
     * PlayGameCoroutine in the parent fragment's lifecycle scope on the default dispatcher and
     * dismisses the controller with PLAY_GAME straight away, without waiting for the coroutine.
     */
    public static final Object invoke$0(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        HostActivity hostActivity = FragmentUtils3.getActivity((GameChallengeCardReusedUISlot) switchingLambda.param1);
        if (hostActivity != null) {
            Fragment parentFragment = FragmentUtils3.getParentFragment((GameChallengeCardReusedUISlot) switchingLambda.param1);
            if (parentFragment != null) {
                // scoreComponent is null when firstOrNull finds no entry. String.valueOf then
                // receives a null Long and produces the text "null" for scoreUserId.
                GameParticipantScoreComponent scoreComponent = ListUtils3.firstOrNull(((GameChallengeCardTemplate) switchingLambda.param2).scores);
                String scoreUserId = String.valueOf(scoreComponent != null ? Long.valueOf(scoreComponent.userId) : null);
                SessionInfo sessionInfo = ((GameChallengeCardReusedUISlot) switchingLambda.param1).getSessionInfo();
                // A sender uid is only available when the session info is a B2CRequestBody. Any
                // other session type leaves uid null, and the game still starts.
                B2CRequestBody requestBody = sessionInfo instanceof B2CRequestBody ? (B2CRequestBody) sessionInfo : null;
                BaseContact fromUser = requestBody != null ? requestBody.getFromUser() : null;
                String uid = fromUser != null ? fromUser.getUid() : null;
                // The same parameters object is logged here and passed into the coroutine, so both
                // see identical event fields.
                GameMainFlowEventParameters eventParameters = GameEventFactory.create(((GameChallengeCardReusedUISlot) switchingLambda.param1).getSessionInfo().getConversationId(), ChatEventName.CHAT_GAME_BANNER.getValue(), ChatEventCategory.LONG_PRESS_CHAT_GAME_BANNER.getValue(), (GameChallengeCardTemplate) switchingLambda.param2);
                ServiceLocator3.instance.getImService().getGameTracker().logEvent(eventParameters);
                // The coroutine receives the activity, template, slot, score data, uid and event
                // parameters. The dismiss on the next line happens right after the launch call
                // returns.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(parentFragment), Dispatchers2.DEFAULT, null, new PlayGameCoroutine(hostActivity, (GameChallengeCardTemplate) switchingLambda.param2, (GameChallengeCardReusedUISlot) switchingLambda.param1, scoreUserId, scoreComponent, uid, eventParameters, null), 2);
                ((ChatActionController) switchingLambda.param3).dismiss(DismissReason4.PLAY_GAME, null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Under the same activity and parent-fragment guard as tag 0, it opens a one-item menu panel
     * whose entry runs a remove action. It then dismisses the controller with
     * REMOVE_GAME_CHALLENGE. The panel is shown before the dismiss call, on the activity's support
     * fragment manager with an empty tag.
     */
    public static final Object invoke$1(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        HostActivity hostActivity = FragmentUtils3.getActivity((GameChallengeCardReusedUISlot) switchingLambda.param1);
        if (hostActivity != null) {
            Fragment parentFragment = FragmentUtils3.getParentFragment((GameChallengeCardReusedUISlot) switchingLambda.param1);
            if (parentFragment != null) {
                String string = parentFragment.getString(2131831726);
                // The chat room view model is only described here. ViewModelLazy2 gets the class,
                // a key builder, the owners and the store, scope and factory sources tied to the
                // parent fragment, and the remove action receives this lazy handle rather than a
                // built instance.
                KClassRef vmClass = ClassRefFactory.forClass(GameChallengeChatroomVM.class);
                AFwS177S0000000_15_I1 keyFactory = AFwS177S0000000_15_I1.get$arr$(0);
                ViewModelStoreSource storeSource = new ViewModelStoreSource(parentFragment, false);
                ViewModelScopeSource scopeSource = new ViewModelScopeSource(parentFragment, true);
                ViewModelFactorySource factorySource = new ViewModelFactorySource(parentFragment);
                ViewModelLazy2 chatroomVm = new ViewModelLazy2<>(vmClass, null, new ViewModelKeyBuilder(), ViewModelOwners.of(parentFragment), LifecycleOwners.from(parentFragment), keyFactory, storeSource, scopeSource, factorySource);
                // The remove action captures the message, the slot and the lazy view model. The
                // menu item calls it through an AwS549S0100000_15_I1 wrapper with tag 1.
                AwS237S0300000_15_I1 removeAction = new AwS237S0300000_15_I1((ChatMessage2) switchingLambda.param3, (GameChallengeCardReusedUISlot) switchingLambda.param1, chatroomVm, 0);
                MenuItemBuilder2 menuItemBuilder2 = new MenuItemBuilder2();
                menuItemBuilder2.style = 1;
                menuItemBuilder2.setOnClick(new AwS549S0100000_15_I1(removeAction, 1));
                menuItemBuilder2.title = string;
                MenuPanelBuilder factory = new MenuPanelBuilder();
                factory.addItem(menuItemBuilder2);
                factory.build().show(hostActivity.getSupportFragmentManager(), "");
                ((ChatActionController) switchingLambda.param2).dismiss(DismissReason4.REMOVE_GAME_CHALLENGE, null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds two type-0 actions to the incoming DialogBuilder4, labelled from the activity's
     * strings, in the order param2 then param3. Each Function0 is wrapped in its own callback
     * object with tags 461 and 462.
     */
    public static final Object invoke$10(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        DialogBuilder4 factory = (DialogBuilder4) obj;
        factory.addAction(0, ((Activity) switchingLambda.param1).getString(2131828963), new AwS549S0100000_15_I1((Function0) switchingLambda.param2, 461));
        factory.addAction(0, ((Activity) switchingLambda.param1).getString(2131828962), new AwS549S0100000_15_I1((Function0) switchingLambda.param3, 462));
        return Unit.INSTANCE;
    }

    /**
     * Builds a SchoolGroupsAction from the captured state, view model and continuation plus the
     * incoming groups sink, then launches it in the view model on MainDispatcher. The method
     * returns right away and does nothing with the continuation beyond passing it on.
     */
    public static final Object invoke$11(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        GroupListState groupsSink = (GroupListState) obj;
        SchoolGroupsListViewModel schoolGroupsListViewModel = (SchoolGroupsListViewModel) switchingLambda.param1;
        SchoolGroupsAction action = new SchoolGroupsAction((SchoolGroupsState) switchingLambda.param2, schoolGroupsListViewModel, (ContinuationHandle) switchingLambda.param3, groupsSink, null);
        CoroutineLauncher2.launchIn(schoolGroupsListViewModel, MainDispatcher.INSTANCE, action);
        return Unit.INSTANCE;
    }

    /**
     * Follows the same launch pattern as tag 11, here for the school users list. The incoming
     * InitialListState, the continuation and the load parameters go into a SchoolUsersAction that
     * runs on MainDispatcher inside the view model.
     */
    public static final Object invoke$12(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        InitialListState listState = (InitialListState) obj;
        SchoolUsersListViewModel schoolUsersListViewModel = (SchoolUsersListViewModel) switchingLambda.param1;
        SchoolUsersAction action = new SchoolUsersAction(schoolUsersListViewModel, listState, (ContinuationHandle) switchingLambda.param2, (ListLoadParams) switchingLambda.param3, null);
        CoroutineLauncher2.launchIn(schoolUsersListViewModel, MainDispatcher.INSTANCE, action);
        return Unit.INSTANCE;
    }

    /**
     * Toggles a mission subscription, then always dismisses the stored dialog and logs the click,
     * even when the host has no main view model. The toggle goes through the mission operator only
     * when the feature check passes; otherwise MissionAction.fallback handles it.
     */
    public static final Object invoke$13(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        WorkBenchViewModel mainVm = ((MissionHost) switchingLambda.param1).getMainVm();
        if (mainVm != null) {
            MissionStruct missionStruct = (MissionStruct) switchingLambda.param2;
            int sourceType = missionStruct.sourceType;
            int subSourceType = missionStruct.subSourceType;
            int unsubscribeStatus = missionStruct.unsubscribeStatus;
            SubscribeState unsubscribe = SubscribeState.UNSUBSCRIBE;
            // The mission counts as unsubscribed only when unsubscribeStatus equals the
            // UNSUBSCRIBE value. Every other status counts as subscribed.
            boolean unsubscribed = unsubscribeStatus == unsubscribe.getValue();
            MissionAction missionAction = new MissionAction((MissionStruct) switchingLambda.param2, (MissionHost) switchingLambda.param1);
            AppContextHolder3.instance.getClass();
            AppContextHolder3.ensureInit();
            // only the feature check is guarded; a failing check falls back
            boolean enabled;
            try {
                enabled = FeatureFlags10.instance.isEnabled();
            } catch (Exception e) {
                enabled = false;
            }
            if (enabled) {
                MissionKey missionKey = new MissionKey();
                // The target is the opposite of the current state: an unsubscribed mission asks
                // for SUBSCRIBE, and any other asks for UNSUBSCRIBE.
                int targetStatus = unsubscribed ? SubscribeState.SUBSCRIBE.getValue() : unsubscribe.getValue();
                // Any request already stored under an equal key is disposed before the new one
                // replaces it. The map therefore keeps at most one request per key.
                Disposable2 previousRequest = (Disposable2) ((LinkedHashMap) mainVm.missionRequests).get(missionKey);
                if (previousRequest != null) {
                    previousRequest.dispose();
                }
                // updateSubscription receives the source types, a MissionRequest carrying the
                // target status, a result callback wrapping the mission action, and the current
                // unsubscribed flag. Its return value is what gets stored for later disposal.
                mainVm.missionRequests.put(missionKey, ((MissionOperator) ((OperatorHolder) mainVm.operatorHolder.getValue()).getOperator()).updateSubscription(sourceType, subSourceType, new MissionRequest(missionAction, targetStatus, sourceType, subSourceType), new AwS518S0100000_15_I1(missionAction, 1262), unsubscribed));
            } else {
                missionAction.fallback();
            }
        }
        // A null element is skipped, so this also works when no dialog was ever stored.
        DialogFragment dialogFragment = (DialogFragment) ((ObjectRef) switchingLambda.param3).element;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        FilterTracker tracker = FilterTracker.instance;
        WorkbenchCardAbility ability = ((MissionHost) switchingLambda.param1).getAbility();
        // Without a workbench ability, the tab name is the empty string.
        String tabName = ability != null ? TabNameResolver2.resolve(ability.getTabId()) : "";
        MissionStruct missionStruct2 = (MissionStruct) switchingLambda.param2;
        String str = missionStruct2.subSourceLabel;
        // The logged subscribe flag describes the state before the toggle: it is true whenever the
        // status was anything but UNSUBSCRIBE, because this method never changes the
        // MissionStruct.
        boolean subscribe = missionStruct2.unsubscribeStatus != SubscribeState.UNSUBSCRIBE.getValue();
        tracker.getClass();
        FilterTracker.logSubscribeClick("brand_partnership_page", tabName, str, subscribe);
        return Unit.INSTANCE;
    }

    /**
     * Returns the result of PageState3.copy, built from the incoming state and the captured key
     * pair, number and school selection args.
     */
    public static final Object invoke$14(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        return PageState3.copy((PageState3) obj, null, (KeyValuePair) switchingLambda.param1, (Integer) switchingLambda.param2, (SchoolSelectionArgs) switchingLambda.param3, null, null, 49);
    }

    /**
     * Shows the intro sheet and records that it was shown. The dismiss listener wraps the incoming
     * FragmentHostSuccess. The sheet is stored on the assem before show, so the assem already
     * holds it when the sheet appears.
     */
    public static final Object invoke$15(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        FragmentHostSuccess hostSuccess = (FragmentHostSuccess) obj;
        SheetBuilder sheetBuilder = (SheetBuilder) switchingLambda.param1;
        DialogListenerLambda dismissListener = new DialogListenerLambda(hostSuccess, 11);
        TuxSheet sheet = sheetBuilder.sheet;
        sheet.dismissListener = dismissListener;
        ((RssIntroAssem) switchingLambda.param2).sheet = sheet;
        sheet.show((FragmentManager) switchingLambda.param3, "RssIntroAssem");
        RssTracker rssTracker = RssTracker.instance;
        String enterFrom = ((RssLinkParam) ((RssIntroAssem) switchingLambda.param2).param.getValue()).getEnterFrom();
        rssTracker.getClass();
        ParamBuilder eventParams = new ParamBuilder();
        // enter_from is taken from the assem's link parameters at the moment the sheet is shown.
        eventParams.putEncoded("enter_from", enterFrom);
        EventTracker2.onEvent("show_new_rss_bottom_sheet", eventParams.values);
        FeatureFlags67.instance.getClass();
        String curUserId = ((UserService2) AccountServiceHolder.getUserService()).getCurUserId();
        // The shown flag is kept per user: the key joins a fixed prefix with the current user id.
        // For example, user id 42 gives "article_mode_intro_shown|42".
        FeatureFlags67.store.storeBoolean(StringBuilderUtils.release(StringBuilderUtils.acquire().append("article_mode_intro_shown|").append(curUserId)), true);
        return Unit.INSTANCE;
    }

    /**
     * Adds a type-0 action that runs the item action on the captured bulletin item, and a type-1
     * action with no handler. Both are labelled from context strings.
     */
    public static final Object invoke$16(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        DialogBuilder4 factory = (DialogBuilder4) obj;
        factory.addAction(0, ((Context) switchingLambda.param1).getString(2131828503), new AwS380S0200000_15_I1((BulletinItemAction) switchingLambda.param2, (BulletinBaseItem) switchingLambda.param3, 163));
        factory.addAction(1, ((Context) switchingLambda.param1).getString(2131828501), null);
        return Unit.INSTANCE;
    }

    /**
     * Returns an EffectState4 copy holding a fresh BulletinPoll in a ValueHolder5, plus the
     * captured poll action. The poll takes the view model's title and type as they are when invoke
     * runs, the captured option list, a null fourth field, 0 as its long value and FALSE for both
     * flags.
     */
    public static final Object invoke$17(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        BulletinPollCreateViewModel viewModel = (BulletinPollCreateViewModel) switchingLambda.param1;
        return EffectState4.copy((EffectState4) obj, null, false, new ValueHolder5<>(new BulletinPoll(viewModel.pollTitle, Integer.valueOf(viewModel.pollType), (List) switchingLambda.param2, null, Long.valueOf(0L), Boolean.FALSE, Boolean.FALSE)), (PollAction) switchingLambda.param3, 3);
    }

    /**
     * Returns a profile state copy with the board info wrapped in a SuccessResult, the share
     * model, and the edit response's bizResourceEntry and toolkitOrders. The response must not be
     * null, because both fields are read from it.
     */
    public static final Object invoke$18(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        BulletinProfileState receiver = (BulletinProfileState) obj;
        SuccessResult boardResult = new SuccessResult<>((BulletinBoardInfo) switchingLambda.param1);
        BulletinShareModel shareModel = (BulletinShareModel) switchingLambda.param2;
        BulletinAccountEditResponse response = (BulletinAccountEditResponse) switchingLambda.param3;
        return BulletinProfileState.copy(receiver, boardResult, null, null, shareModel, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, 0L, response.bizResourceEntry, null, response.toolkitOrders, null, null, null, null, null, null, false, null, null, -5242890);
    }

    /**
     * Makes the DialogBuilder7 cancelable and adds two type-0 actions bound to param2 and param3.
     * It then sets click handlers from AFwS177S0000000_15_I1 on the first and last entries of the
     * action list. Those are the two actions added here only if the list was empty on entry.
     */
    public static final Object invoke$19(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        DialogBuilder7 factory = (DialogBuilder7) obj;
        factory.cancelable = true;
        factory.addAction(0, ((Context) switchingLambda.param1).getString(2131859989), new AwS549S0100000_15_I1((Function0) switchingLambda.param2, 743));
        factory.addAction(0, ((Context) switchingLambda.param1).getString(2131859990), new AwS549S0100000_15_I1((Function0) switchingLambda.param3, 744));
        ListUtils3.first(factory.actions).setOnClick(AFwS177S0000000_15_I1.get$arr$(629));
        ListUtils3.last(factory.actions).setOnClick(AFwS177S0000000_15_I1.get$arr$(630));
        return Unit.INSTANCE;
    }

    /**
     * Builds the sheet item list through the static buildMutualRelationSheetState and returns it
     * in a ResultWrapper5 with false. The getClass call on the view model throws
     * NullPointerException for a null param1 before anything is built. The one on obj throws for a
     * null argument, but only after the list exists.
     */
    public static final Object invoke$2(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        MutualRelationSheetViewModel viewModel = (MutualRelationSheetViewModel) switchingLambda.param1;
        MatchedFriendStruct matchedFriend = (MatchedFriendStruct) switchingLambda.param2;
        Map extra = (Map) switchingLambda.param3;
        viewModel.getClass();
        List sheetItems = MutualRelationSheetViewModel.buildMutualRelationSheetState(matchedFriend, extra);
        obj.getClass();
        return new ResultWrapper5(false, sheetItems);
    }

    /**
     * Returns an EditState2 copy holding the captured list and a skippable flag. The captured
     * state's flow computes that flag for the captured view holder, while the incoming state
     * supplies the rest through copy.
     */
    public static final Object invoke$20(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        return EditState2.copy((EditState2) obj, null, (List) switchingLambda.param1, ((EditState2) switchingLambda.param2).flow.isSkippable((CampusViewHolder) switchingLambda.param3), null, null, null, null, null, null, 2041);
    }

    /**
     * Registers, on the incoming Assembler and for the captured fragment, a callback object
     * holding the view holder and the view with tag 194.
     */
    public static final Object invoke$21(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        ((Assembler) obj).provide((CampusFlowFragment) switchingLambda.param1, new AwS380S0200000_15_I1((CampusViewHolder) switchingLambda.param2, (View) switchingLambda.param3, 194));
        return Unit.INSTANCE;
    }

    public static final Object invoke$22(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        ((Assembler) obj).provide((CampusFlowFragmentV2) switchingLambda.param1, new AwS380S0200000_15_I1((CampusViewHolder) switchingLambda.param2, (View) switchingLambda.param3, 195));
        return Unit.INSTANCE;
    }

    /**
     * Reports that the checkout was shown. Tags 23 to 32 all follow this pattern. The checkout id
     * comes from PaymentTracker.checkoutIdOf. Payment method and wallet type come from the
     * session, or are null when there is none. Platform and status code come from the client info,
     * which must not be null. The report ends in exactly one CheckoutEventSink call.
     */
    public static final Object invoke$23(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        // A null session is allowed; both session fields then go into the event as null.
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        sink.onCheckoutShown(new CheckoutStepEvent(checkoutId, paymentMethod, walletType, platform, statusCode));
        return Unit.INSTANCE;
    }

    /**
     * Reports a user cancel as a CheckoutCancelEvent with the fixed reason "user_cancel" and no
     * error details.
     */
    public static final Object invoke$24(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        sink.onUserCancel(new CheckoutCancelEvent(checkoutId, "user_cancel", paymentMethod, walletType, platform, statusCode));
        return Unit.INSTANCE;
    }

    /**
     * Reports a failed checkout with the same CheckoutStepEvent fields as tag 23; only the sink
     * method differs.
     */
    public static final Object invoke$25(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        sink.onCheckoutFailed(new CheckoutStepEvent(checkoutId, paymentMethod, walletType, platform, statusCode));
        return Unit.INSTANCE;
    }

    /**
     * Reports a system back press as a cancel with reason "system_back". Unlike the user cancel,
     * it copies every diagnostic field of the client info: credential type, error code and
     * message, ready flag, stage and extra. Here the client info sits in param2 and the session in
     * param3.
     */
    public static final Object invoke$26(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        String str = ((ClientInfo) switchingLambda.param2).paymentMethod;
        PaymentSession session = (PaymentSession) switchingLambda.param3;
        // The client info's own payment method is kept unless b0.LJJJJIZL returns true for it. In
        // that case the session's method is used, or the empty string when there is no session or
        // no method. For example, a session with method "card" supplies "card".
        if (b0.LJJJJIZL(str)) {
            if (session != null) {
                str = session.paymentMethod;
                if (str == null) {
                    str = "";
                }
            } else {
                str = "";
            }
        }
        PaymentSession session2 = (PaymentSession) switchingLambda.param3;
        // The wallet type always comes from the session, and is null without one.
        String walletType = session2 != null ? session2.walletType : null;
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param2;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        String credentialType = clientInfo.credentialType;
        String errorCode = clientInfo.errorCode;
        String errorMessage = clientInfo.errorMessage;
        String readyFlag = clientInfo.readyFlag;
        String stage = clientInfo.stage;
        String extra = clientInfo.extra;
        sink.onSystemBack(new CheckoutCancelEvent(checkoutId, "system_back", str, walletType, platform, credentialType, errorCode, errorMessage, readyFlag, stage, extra, statusCode));
        return Unit.INSTANCE;
    }

    /**
     * Reports the pay button click with the basic step fields.
     */
    public static final Object invoke$27(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        sink.onPayClicked(new CheckoutStepEvent(checkoutId, paymentMethod, walletType, platform, statusCode));
        return Unit.INSTANCE;
    }

    /**
     * Reports a credential request. Besides the basic fields, it adds the checkout token from
     * PaymentTracker.checkoutTokenOf and the client info's credential type.
     */
    public static final Object invoke$28(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        String checkoutToken = PaymentTracker.checkoutTokenOf((ShopifyEcpCheckout) switchingLambda.param1);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        String credentialType = ((ClientInfo) switchingLambda.param3).credentialType;
        sink.onCredentialRequested(new CredentialRequestEvent(checkoutId, checkoutToken, paymentMethod, walletType, platform, statusCode, credentialType));
        return Unit.INSTANCE;
    }

    /**
     * Reports that a credential is ready, adding the credential type to the step event. invoke$35
     * creates an instance with this tag when the credential result succeeds.
     */
    public static final Object invoke$29(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        String credentialType = ((ClientInfo) switchingLambda.param3).credentialType;
        sink.onCredentialReady(new CheckoutStepEvent(checkoutId, paymentMethod, walletType, platform, statusCode, credentialType));
        return Unit.INSTANCE;
    }

    /**
     * Sets a cover image from an incoming bitmap and saves it; a null bitmap does nothing. If the
     * model has an effect text model and the merge returns a bitmap, the merged text version is
     * shown and saved. Otherwise the original bitmap is used for both.
     */
    public static final Object invoke$3(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            CoverMerger merger = CoverMerger.instance;
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) switchingLambda.param1;
            BaseImageView imageView = (AvatarImageView) switchingLambda.param2;
            ContextThemeWrapper context = (HostActivity) switchingLambda.param3;
            merger.getClass();
            CoverPublishModel coverPublishModel = videoPublishEditModel.getCoverPublishModel();
            if (coverPublishModel != null) {
                EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
                if (effectTextModel != null) {
                    Bitmap mergeCoverText = effectTextModel.mergeCoverText(bitmap);
                    if (mergeCoverText != null) {
                        bitmap = mergeCoverText;
                    }
                }
            }
            // The drawable is built from the activity's resources, with a 4 dp corner radius
            // converted to pixels.
            Resources resources = context.getResources();
            RoundedDrawable roundedDrawable = new ResourceBitmapDrawable(resources, bitmap);
            roundedDrawable.setCornerRadius(ViewVisibility.dpToPx(4.0F, GsonHolder2.instance));
            imageView.setImageDrawable(roundedDrawable);
            // CoverSaver.save runs before saveCover. firstFramePath is read from getVideoCoverPath
            // only after both calls, and falls back to the empty string when that path is null.
            CoverSaver.save(videoPublishEditModel);
            CoverMerger.saveCover(5, bitmap, videoPublishEditModel, videoPublishEditModel.getVideoCoverPath(), null);
            PublishPreviewModel publishPreviewModel = videoPublishEditModel.creativeModel.publishPreviewModel;
            String videoCoverPath = videoPublishEditModel.getVideoCoverPath();
            publishPreviewModel.firstFramePath = videoCoverPath == null ? "" : videoCoverPath;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the pay result with the basic step fields.
     */
    public static final Object invoke$30(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        sink.onPayResult(new CheckoutStepEvent(checkoutId, paymentMethod, walletType, platform, statusCode));
        return Unit.INSTANCE;
    }

    /**
     * Reports that the checkout was closed, with the basic step fields.
     */
    public static final Object invoke$31(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String paymentMethod = null;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        sink.onCheckoutClosed(new CheckoutStepEvent(checkoutId, paymentMethod, walletType, platform, statusCode));
        return Unit.INSTANCE;
    }

    /**
     * Reports order creation with the order id, payment and wallet data, platform, status code and
     * credential type.
     */
    public static final Object invoke$32(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        CheckoutEventSink sink = (CheckoutEventSink) obj;
        PaymentTracker tracker = PaymentTracker.instance;
        ShopifyEcpCheckout checkout = (ShopifyEcpCheckout) switchingLambda.param1;
        tracker.getClass();
        String checkoutId = PaymentTracker.checkoutIdOf(checkout);
        ShopifyEcpCheckout checkout2 = (ShopifyEcpCheckout) switchingLambda.param1;
        String paymentMethod = null;
        ShopifyEcpCheckout.Order order;
        String orderId;
        // a missing or blank order id is reported as null
        if (checkout2 == null || (order = checkout2.order) == null || (orderId = order.id) == null || b0.LJJJJIZL(orderId)) {
            orderId = null;
        }
        PaymentSession session = (PaymentSession) switchingLambda.param2;
        String walletType;
        if (session != null) {
            paymentMethod = session.paymentMethod;
            walletType = session.walletType;
        } else {
            walletType = null;
        }
        ClientInfo clientInfo = (ClientInfo) switchingLambda.param3;
        String platform = clientInfo.platform;
        Integer statusCode = clientInfo.statusCode;
        String credentialType = ((ClientInfo) switchingLambda.param3).credentialType;
        sink.onOrderCreated(new OrderEvent(checkoutId, orderId, paymentMethod, walletType, platform, statusCode, credentialType));
        return Unit.INSTANCE;
    }

    /**
     * Handles a Boolean result for an inbox mode switch. True enqueues a "switch_inbox_mode" popup
     * action carrying the activity and the ObjectRef. In both cases the target view is made
     * clickable again and loading is turned off, so a false result still restores the control.
     */
    public static final Object invoke$33(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        if (((Boolean) obj).booleanValue()) {
            PopupManager2 popupManager = PopupManager2.instance;
            AwS410S0200000_14_I1 switchAction = new AwS410S0200000_14_I1((HostActivity) switchingLambda.param2, (ObjectRef) switchingLambda.param3, 94);
            popupManager.getClass();
            PopupManager2.enqueue("switch_inbox_mode", switchAction);
        }
        View view = ((ActionTarget) switchingLambda.param1).view;
        if (view != null) {
            view.setClickable(true);
        }
        ((ActionTarget) switchingLambda.param1).setLoading(false);
        return Unit.INSTANCE;
    }

    /**
     * Replaces the list element at the incoming index with the captured item through
     * ListProtector.set, then sets the BooleanRef to true. Whoever holds the ref can read from it
     * that a replacement was made.
     */
    public static final Object invoke$34(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        int intValue = ((Number) obj).intValue();
        ListProtector.set((List) switchingLambda.param1, intValue, (BulletinBaseItem) switchingLambda.param2);
        ((BooleanRef) switchingLambda.param3).element = true;
        return Unit.INSTANCE;
    }

    /**
     * Turns a credential result into one answer on the SingleEmitter. If the emitter is already
     * disposed, nothing is tracked or emitted. Both branches call onSuccess: success emits the
     * captured PaymentResponse and failure emits an AbortResult, so this method never signals an
     * error to the emitter.
     */
    public static final Object invoke$35(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        Object result = ((Result2) obj).unbox_impl();
        if (!((SingleEmitter) switchingLambda.param1).isDisposed()) {
            if (Result2.isSuccess_impl(result)) {
                PaymentTracker tracker = PaymentTracker.instance;
                CredentialGate credentialGate = (CredentialGate) switchingLambda.param2;
                CheckoutRequest request = credentialGate.request;
                ShopifyEcpCheckout checkout = credentialGate.checkoutState.checkout;
                tracker.getClass();
                // The client info is marked ready with "1" before the tag 29 callback captures it
                // and PaymentTracker.withSink reports it.
                ClientInfo clientInfo = PaymentTracker.clientInfoOf(request);
                clientInfo.readyFlag = "1";
                PaymentSession session = PaymentTracker.sessionOf(request);
                // This builds a new instance of this class through the checkout constructor. For
                // tag 29 that constructor stores checkout, session and client info in the order
                // invoke$29 reads them.
                PaymentTracker.withSink(request, new AwS206S0300000_15_I1(checkout, session, clientInfo, 29));
                ((SingleEmitter) switchingLambda.param1).onSuccess((PaymentResponse) switchingLambda.param3);
            } else {
                Throwable error = Result2.exceptionOrNull_impl(result);
                String message;
                // A missing throwable or message falls back to the fixed text "blocked by fallback
                // callback". That text then appears in both the error report and the abort result.
                if (error == null || (message = error.getMessage()) == null) {
                    message = "blocked by fallback callback";
                }
                PaymentTracker tracker2 = PaymentTracker.instance;
                CredentialGate credentialGate = (CredentialGate) switchingLambda.param2;
                // The error is reported under "credential_ready_rejected" with stage
                // "credential.prepare" before the abort result is emitted with the request id.
                PaymentTracker.reportError(tracker2, credentialGate.request, "credential_ready_rejected", message, "credential.prepare", credentialGate.checkoutState.checkout, null, 80);
                ((SingleEmitter) switchingLambda.param1).onSuccess(AbortResult.create(((CredentialGate) switchingLambda.param2).request.id, "abort_error", message));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a UI callback failure while a tab sync is waiting. It logs the timeout when debug
     * logging is on, resumes the captured continuation through TabSync.resume, and only then
     * clears the atomic slot.
     */
    public static final Object invoke$36(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        DebugLogger logger = DebugLogger.instance;
        Long timeout = (Long) switchingLambda.param3;
        logger.getClass();
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("ShopByteSync TabUITask==== suspend with ui callback exception with timeout: ").append(timeout)));
        }
        TabSync.resume((ContinuationHandle) switchingLambda.param1);
        ((AtomicSlot) switchingLambda.param2).set(null);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new NearByUsersVMState holding both lists and a page state computed from the
     * captured view model's current state, not from the incoming receiver. The test reads as (list
     * non-empty and current WAITING) or current CONNECTING. A non-empty list while WAITING gives
     * CONNECTING, and CONNECTING stays CONNECTING even with an empty list. An empty list while
     * WAITING, or any other current state, gives WAITING.
     */
    public static final Object invoke$37(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        NearByUsersVMState receiver = (NearByUsersVMState) obj;
        List recommendUserList = (List) switchingLambda.param1;
        return NearByUsersVMState.copy(receiver, recommendUserList, (List) switchingLambda.param2, null, !recommendUserList.isEmpty() && ((NearByUsersVMState) ((ConnectNowMatchVM) switchingLambda.param3).getState_2()).pageState == PageState4.WAITING || ((NearByUsersVMState) ((ConnectNowMatchVM) switchingLambda.param3).getState_2()).pageState == PageState4.CONNECTING ? PageState4.CONNECTING : PageState4.WAITING, null, 52);
    }

    /**
     * Records the first moment the page becomes interactive, using the timestamp in the incoming
     * number. Nothing happens unless the captured check returns true, the tracker is enabled and
     * unfinished, and the mask is applicable and ready. The compare-and-set must also move
     * interactionReadyTime from -1 to the timestamp, which lets only the first qualifying call
     * through.
     */
    public static final Object invoke$38(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        long longValue = ((Number) obj).longValue();
        if (((Boolean) ((Function0) switchingLambda.param1).invoke()).booleanValue()) {
            RenderTracker tracker = ((FirstScreenProbe) switchingLambda.param2).pageState;
            InteractionMask mask = (InteractionMask) switchingLambda.param3;
            if (tracker.enabled && !tracker.finished && Intrinsics.areEqual(mask.applicability, "applicable") && mask.isReady() && tracker.interactionReadyTime.compareAndSet(-1L, longValue)) {
                // The status and the mask bit are set even when the report below is skipped
                // because of a negative cost.
                tracker.interactionStatus = SettleState.REACHED;
                tracker.statusMask |= 16;
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Tracker] onInteractionReady mask=").append(mask.getMask()).append(" \u2192 interactionStatus=REACHED"));
                int maskValue = mask.getMask();
                // Cost is measured from the tracker's startTime. For example, start 1000 and
                // timestamp 1450 give 450 and a report. A timestamp of 900 gives -100 and no
                // report.
                long cost = longValue - tracker.startTime;
                if (cost >= 0L) {
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Tracker] >>> SEND interaction_ready: cost=").append(cost).append("ms mask=").append(maskValue).append(" applicability=applicable"));
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair<>("interaction_ready_cost_ms", Long.valueOf(cost));
                    pairs[1] = new Pair<>("interaction_applicability", "applicable");
                    pairs[2] = new Pair<>("ready_condition_mask", Integer.valueOf(maskValue));
                    Map readyParams = MapUtils2.mapOfPairs(pairs);
                    Map<String, String> map = tracker.params;
                    Function0 adDataProvider = tracker.adDataProvider;
                    // Ad data and extra parameters come from optional providers on the tracker.
                    // Each is passed as null when its provider is missing.
                    CommonAdData adData = adDataProvider != null ? (CommonAdData) adDataProvider.invoke() : null;
                    Function0 extraProvider = tracker.extraProvider;
                    InteractionReporter.report("pdp_ucp_interaction_ready", map, readyParams, adData, extraProvider != null ? (Map) extraProvider.invoke() : null);
                }
                // checkFinish runs after every successful compare-and-set, whether or not the
                // event was sent.
                tracker.checkFinish();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the post-anyway and go-back buttons in an order set by the prompts. When
     * getPostOnTrailing is TRUE, post anyway is the type-0 action and go back the type-1 action.
     * Otherwise, including a null setting, go back comes first as type 0. A button whose text is
     * null is left out, and null prompts add nothing.
     */
    public static final Object invoke$39(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        DialogBuilder4 factory = (DialogBuilder4) obj;
        PostPrompts postPrompts = (PostPrompts) switchingLambda.param1;
        if (postPrompts != null ? Intrinsics.areEqual(postPrompts.getPostOnTrailing(), Boolean.TRUE) : false) {
            PostPrompts postPrompts2 = (PostPrompts) switchingLambda.param1;
            if (postPrompts2 != null) {
                String postAnyway = postPrompts2.getPostAnyway();
                if (postAnyway != null) {
                    Function0 postAnywayAction = (Function0) switchingLambda.param2;
                    factory.addAction(0, postAnyway, new AwS549S0100000_15_I1(postAnywayAction, 903));
                }
            }
            PostPrompts postPrompts3 = (PostPrompts) switchingLambda.param1;
            if (postPrompts3 != null) {
                String goBack = postPrompts3.getGoBack();
                if (goBack != null) {
                    Function0 goBackAction = (Function0) switchingLambda.param3;
                    factory.addAction(1, goBack, new AwS549S0100000_15_I1(goBackAction, 904));
                }
            }
        } else {
            PostPrompts postPrompts4 = (PostPrompts) switchingLambda.param1;
            if (postPrompts4 != null) {
                String goBack2 = postPrompts4.getGoBack();
                if (goBack2 != null) {
                    Function0 goBackAction2 = (Function0) switchingLambda.param3;
                    factory.addAction(0, goBack2, new AwS549S0100000_15_I1(goBackAction2, 905));
                }
            }
            PostPrompts postPrompts5 = (PostPrompts) switchingLambda.param1;
            if (postPrompts5 != null) {
                String postAnyway2 = postPrompts5.getPostAnyway();
                if (postAnyway2 != null) {
                    Function0 postAnywayAction2 = (Function0) switchingLambda.param2;
                    factory.addAction(1, postAnyway2, new AwS549S0100000_15_I1(postAnywayAction2, 906));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets a cover image from an incoming bitmap without merging text and, unlike tag 3, without
     * calling saveCover. It only runs CoverSaver.save and updates firstFramePath. A null bitmap
     * shows a toast from the activity instead.
     */
    public static final Object invoke$4(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            Resources resources = ((HostActivity) switchingLambda.param1).getResources();
            RoundedDrawable roundedDrawable = new ResourceBitmapDrawable(resources, bitmap);
            roundedDrawable.setCornerRadius(ViewVisibility.dpToPx(4.0F, GsonHolder2.instance));
            ((AvatarImageView) switchingLambda.param2).setImageDrawable(roundedDrawable);
            CoverSaver.save((VideoPublishEditModel) switchingLambda.param3);
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) switchingLambda.param3;
            PublishPreviewModel publishPreviewModel = videoPublishEditModel.creativeModel.publishPreviewModel;
            String videoCoverPath = videoPublishEditModel.getVideoCoverPath();
            publishPreviewModel.firstFramePath = videoCoverPath == null ? "" : videoCoverPath;
        } else {
            HostActivity hostActivity = (HostActivity) switchingLambda.param1;
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(2131840257);
            ToastHelper10.show(hostActivity, 2008, builder);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the delete confirmation for a post. A non-null prohibited Aweme goes to the compliance
     * service's dialog along with the fragment's source page. Otherwise a local alert is built
     * whose title depends on the incoming flag, with an extra message only when the flag is true.
     */
    public static final Object invoke$40(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Aweme aweme = (Aweme) switchingLambda.param1;
        if (aweme != null && AwemeExtKt.isProhibited(aweme)) {
            ComplianceServiceProvider.get().showProhibitedDeleteDialog((Context) switchingLambda.param2, ((DeleteFragment) switchingLambda.param3).sourcePage, (Aweme) switchingLambda.param1, booleanValue);
        } else {
            AlertDialogBuilder2 factory = new AlertDialogBuilder2((Context) switchingLambda.param2);
            factory.setTitle(booleanValue ? 2131846282 : 2131831038);
            if (booleanValue) {
                factory.setMessage(2131846275);
            }
            factory.cancelable = true;
            // The positive button runs a DeleteAction that captures the fragment, the Aweme and
            // the flag; the negative button has no listener.
            factory.setPositiveButton(2131831036, new DeleteAction((DeleteFragment) switchingLambda.param3, (Aweme) switchingLambda.param1, booleanValue), false);
            factory.setNegativeButton(online.lihon.tiktok.R.string.f_t, null, false);
            new AlertDialogShower(factory).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the incoming int to ShopHeaderBinder.applyBackgroundColor for the captured image
     * view and view.
     */
    public static final Object invoke$41(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        int intValue = ((Number) obj).intValue();
        ShopHeaderBinder binder = (ShopHeaderBinder) switchingLambda.param1;
        ImageView imageView = (ImageView) switchingLambda.param2;
        View view = (View) switchingLambda.param3;
        binder.getClass();
        ShopHeaderBinder.applyBackgroundColor(imageView, view, intValue);
        return Unit.INSTANCE;
    }

    /**
     * Logs the captured event and ad data through the incoming AdLogger. The captured callback is
     * passed wrapped in a callback object with tag 66.
     */
    public static final Object invoke$5(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        ((AdLogger) obj).logAd((AdEventType) switchingLambda.param1, (CommonAdData) switchingLambda.param2, new AwS549S0100000_15_I1((AdCallback) switchingLambda.param3, 66));
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        TerminalState terminalState = (TerminalState) obj;
        ((PdpFragment) switchingLambda.param1).completeCartFeedback((PdpItem) switchingLambda.param2, terminalState, (View) switchingLambda.param3);
        return Unit.INSTANCE;
    }

    /**
     * Registers two values for the search media grid assem on the incoming Assembler. The media
     * tab type goes through provideScoped and the cell service through provide, each wrapped in
     * its own callback object.
     */
    public static final Object invoke$7(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.provideScoped((SearchMediaGridAssem) switchingLambda.param1, new AwS549S0100000_15_I1((MediaTabType) switchingLambda.param2, 191));
        assembler.provide((SearchMediaGridAssem) switchingLambda.param1, new AwS549S0100000_15_I1((IDetailMediaGridPageCellService) switchingLambda.param3, 192));
        return Unit.INSTANCE;
    }

    /**
     * The incoming Boolean is only unboxed, so its value does not change the outcome, although a
     * null argument throws NullPointerException. The comment action view model comes from the
     * fragment's lazy holder. A CommentLoader for the captured comment is launched in that view
     * model's scope on the default dispatcher, and the layout then goes to FragmentNavigator.apply
     * without waiting for the load.
     */
    public static final Object invoke$8(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        ((Boolean) obj).booleanValue();
        BulletinCommentActionViewModel viewModel = (BulletinCommentActionViewModel) ((LazyValue) ((BulletinCommentSheetFragment) switchingLambda.param1).actionViewModel).getValue();
        CommentItem4 commentItem = (CommentItem4) switchingLambda.param2;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers2.DEFAULT, null, new CommentLoader(viewModel, commentItem, null), 2);
        String pageId = TuxSheet._pnsPageId;
        FragmentNavigator.apply((LinearLayout) switchingLambda.param3, NavigationTarget.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Applies a batch of fetch events to the bulletin list and pushes the result. It keeps only
     * content and inline items from the current list, removes items for withdraw and delete
     * events, and rewrites items whose interaction data changed. It then rebuilds the display
     * list, announces ids that disappeared, submits the list and caches qualifying items. Without
     * a board id the result is empty, so every previous item with an id counts as gone.
     */
    public static final Object invoke$9(AwS206S0300000_15_I1 switchingLambda, Object obj) {
        BulletinListState state = (BulletinListState) obj;
        state.getClass();
        List<ListItem2> currentItems = state.getListState().items;
        BulletinListBuilder builder = ((BulletinListViewModel) switchingLambda.param1).getListBuilder();
        List eventList = (List) switchingLambda.param2;
        Map params = (Map) switchingLambda.param3;
        ChannelSource2 source = ((BulletinListViewModel) switchingLambda.param1).source;
        builder.getClass();
        int logLevel = LogConfig.value;
        ArrayList newList = new ArrayList<>();
        List resultList = newList;
        BoardParamKey board = builder.board;
        String boardId;
        if (board != null && (boardId = board.boardId) != null) {
            ArrayList items = new ArrayList<>();
            ArrayList actions = new ArrayList<>();
            // A null current list leaves the working copy empty. Any other item kind, such as a
            // loading row, is dropped from it.
            if (currentItems != null) {
                ArrayList bulletinItems = new ArrayList<>();
                for (Object element : currentItems) {
                    if (element instanceof BulletinBaseItem) {
                        bulletinItems.add(element);
                    }
                }
                ArrayList contentItems = new ArrayList<>();
                for (Object element : bulletinItems) {
                    BulletinItemType itemType = ((BulletinBaseItem) element).itemType;
                    if (itemType != BulletinItemType.INLINE && itemType != BulletinItemType.CONTENT) {
                        continue;
                    }
                    contentItems.add(element);
                }
                items.addAll(contentItems);
            }
            int hasUpdate = 0;
            // Events with a null type are skipped. Withdraw and delete both remove by item id. An
            // interaction update applies only when an item with the same id is in the working list
            // and the event carries item info.
            for (BulletinFetchEvent event : (List<BulletinFetchEvent>) eventList) {
                Integer eventType = event.eventType;
                int withdrawType = ChannelEventType.CHANNEL_LIST_EVENT_TYPE_WITHDRAW.getType();
                if (eventType == null || eventType.intValue() != withdrawType) {
                    int deleteType = ChannelEventType.CHANNEL_LIST_EVENT_TYPE_DELETE.getType();
                    if (eventType == null || eventType.intValue() != deleteType) {
                        int updateType = ChannelEventType.CHANNEL_LIST_EVENT_TYPE_UPDATE_INTERACTION.getType();
                        if (eventType != null && eventType.intValue() == updateType) {
                            Long itemId = event.itemId;
                            // The search stops at the first item whose id equals the event's id; a
                            // null event id matches only an item whose id is also null.
                            Iterator iterator = items.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Intrinsics.areEqual(((BulletinBaseItem) found).getItemId(), itemId));
                            BulletinBaseItem item = (BulletinBaseItem) found;
                            if (item != null) {
                                BulletinItem itemInfo = event.itemInfo;
                                if (itemInfo != null) {
                                    BulletinNavigator.instance.getClass();
                                    // leaving this block means the item changed; an unchanged item skips the event
                                    changed: {
                                        // Unequal view counts count as a change right away. With
                                        // equal counts the emoji lists decide, and for a poll item
                                        // the poll is compared last.
                                        if (itemInfo.getViewCount() == item.getViewCount()) {
                                            List<BulletinEmojiInfo> emojiList = itemInfo.getEmojiList();
                                            List<BulletinEmojiItem> emojiItems = item.getEmojiItems();
                                            emojisMatch: {
                                                // Null and empty emoji lists count alike. Both sides
                                                // empty is a match, while a null or empty info list
                                                // against a non-empty item list is a change.
                                                if (emojiList == null || emojiList.isEmpty()) {
                                                    if (emojiItems == null || emojiItems.isEmpty()) {
                                                        break emojisMatch;
                                                    }
                                                    if (emojiList == null) {
                                                        break changed;
                                                    }
                                                }
                                                // Non-empty lists must be the same size and match
                                                // index by index in emoji, count and reaction flag.
                                                // For example, counts 3 and 4 at index 0 mean
                                                // changed.
                                                if (emojiList.isEmpty() || emojiItems == null || emojiItems.isEmpty()
                                                        || emojiList.size() != emojiItems.size()) {
                                                    break changed;
                                                }
                                                int size = emojiList.size();
                                                for (int index = 0; index < size; index++) {
                                                    if (!Intrinsics.areEqual(ListProtector.get(emojiList, index).emoji,
                                                            ListProtector.get(emojiItems, index).emoji)
                                                            || ListProtector.get(emojiList, index).count
                                                            != ListProtector.get(emojiItems, index).count
                                                            || ListProtector.get(emojiList, index).isReaction()
                                                            != ListProtector.get(emojiItems, index).isReaction) {
                                                        break changed;
                                                    }
                                                }
                                            }
                                            // With matching emojis, a non-poll item is unchanged
                                            // and the event is skipped. A poll item is unchanged
                                            // only when its poll is non-null and isSame as the
                                            // incoming poll.
                                            if (!(item instanceof BulletinPollItem)) {
                                                continue;
                                            }
                                            BulletinPoll poll = ((BulletinPollItem) item).poll;
                                            if (poll != null && poll.isSame(itemInfo.getPoll())) {
                                                continue;
                                            }
                                        }
                                    }
                                    BulletinAction updateAction = BulletinAction.UPDATE;
                                    BulletinBaseItem updatedItem;
                                    // Poll items are merged by the navigator using the list's
                                    // source. Other items get new emoji items built from the info,
                                    // a copy of the item that carries them, a fresh emoji summary
                                    // capped by ReactionConfig.maxCount, and the info's view
                                    // count. A null info item id becomes the empty string in both
                                    // places.
                                    if (item instanceof BulletinPollItem) {
                                        updatedItem = BulletinNavigator.instance.mergePollItem(itemInfo, item, source);
                                    } else {
                                        BulletinNavigator navigator = BulletinNavigator.instance;
                                        List<BulletinEmojiInfo> emojiList = itemInfo.getEmojiList();
                                        String infoItemId = itemInfo.getItemId();
                                        if (infoItemId == null) {
                                            infoItemId = "";
                                        }
                                        navigator.getClass();
                                        List emojiItems = BulletinNavigator.toEmojiItems(infoItemId, emojiList);
                                        updatedItem = BulletinItemCopier.copy(item, false, 0, false, false, false, 0, emojiItems, null, 447);
                                        int maxCount = ReactionConfig.maxCount();
                                        String summaryItemId = itemInfo.getItemId();
                                        if (summaryItemId == null) {
                                            summaryItemId = "";
                                        }
                                        navigator.getClass();
                                        updatedItem.setEmojiSummary(BulletinNavigator.buildEmojiSummary(emojiItems, maxCount, summaryItemId, false, "", null));
                                        updatedItem.setViewCount(itemInfo.getViewCount());
                                    }
                                    // applyAction receives the new item, the old one and the id
                                    // together with the working list. Once any item has changed,
                                    // hasUpdate stays 1 for the rest of the batch.
                                    BulletinListBuilder.applyAction(updateAction, updatedItem, item, event.itemId, items);
                                    hasUpdate = 1;
                                }
                            }
                        }
                        continue;
                    }
                }
                // Withdraw and delete events land here: the DELETED action is applied to the
                // working list by item id, without an item object.
                BulletinAction deleteAction = BulletinAction.DELETED;
                actions.add(deleteAction);
                BulletinListBuilder.applyAction(deleteAction, null, null, event.itemId, items);
            }
            // A non-null parameter map gains the update flag as "0" or "1" and is logged as the
            // auto-poll response event. The caller's map is changed in place.
            if (params != null) {
                params.put("has_upadte", String.valueOf(hasUpdate));
                BulletinEventTracker.instance.getClass();
                ParamBuilder eventParams = new ParamBuilder();
                BulletinEventTracker.putAll(eventParams, params);
                EventTracker2.onEvent("bulletin_board_auto_poll_response", eventParams.values);
            }
            // The builder stores the new working items before the display list is built from them
            // together with the board id, config, pager and cursor. isOwner is false if the
            // builder no longer has a board by now.
            builder.setItems(items);
            BulletinConfig config = builder.config;
            BulletinPager pager = builder.pager;
            long cursor = builder.cursor;
            BoardParamKey currentBoard = builder.board;
            newList.addAll(BulletinListBuilder.toListItems(BulletinListFactory.build(boardId, items, config, pager, cursor, currentBoard != null ? currentBoard.isOwner : false)));
            if (!builder.hasMore) {
                newList.add(new LoadingItem(0));
            }
        } else {
            resultList = EmptyList.INSTANCE;
        }
        // items that were shown before but are missing from the new list
        ArrayList missingItems = new ArrayList<>();
        ArrayList resultItems = new ArrayList<>();
        for (Object element : resultList) {
            if (element instanceof BulletinBaseItem) {
                resultItems.add(element);
            }
        }
        ArrayList resultIds = new ArrayList<>();
        for (BulletinBaseItem item : (ArrayList<BulletinBaseItem>) resultItems) {
            Long id = item.getItemId();
            if (id != null) {
                resultIds.add(id);
            }
        }
        // A null result from toSet is replaced by the empty set, so the lookups below never see
        // null.
        Set idSet = ListUtils3.toSet(resultIds);
        if (idSet == null) {
            idSet = EmptySet.INSTANCE;
        }
        // For example, previous ids 1, 2 and 3 against result ids 1 and 3 make item 2 missing, and
        // its id is posted as the text "2".
        if (currentItems != null) {
            ArrayList previousItems = new ArrayList<>();
            for (Object element : currentItems) {
                if (element instanceof BulletinBaseItem) {
                    previousItems.add(element);
                }
            }
            for (BulletinBaseItem item : (ArrayList<BulletinBaseItem>) previousItems) {
                if (item.getItemId() != null && !ListUtils3.containedIn(item.getItemId(), idSet)) {
                    missingItems.add(item);
                }
            }
        }
        // Only a non-empty missing list posts a ScopeInitAction. Ids are turned into strings, with
        // the empty string used for a null id.
        if (!missingItems.isEmpty()) {
            ArrayList<String> missingIds = new ArrayList<>(CollectionUtils.sizeOrDefault(missingItems, 10));
            for (BulletinBaseItem item : (ArrayList<BulletinBaseItem>) missingItems) {
                Long id = item.getItemId();
                String idText;
                if (id == null || (idText = id.toString()) == null) {
                    idText = "";
                }
                missingIds.add(idText);
            }
            EventBus4.post(new ScopeInitAction(missingIds));
        }
        // The list is submitted before caching, and the board is read again from the view model
        // for the cache step. Caching is skipped when there is no board id or no data service.
        BulletinListViewModel.submitList((BulletinListViewModel) switchingLambda.param1, resultList, null, 6);
        BoardParamKey lastBoard = ((BulletinListViewModel) switchingLambda.param1).getBoard();
        if (lastBoard != null) {
            String lastBoardId = lastBoard.boardId;
            if (lastBoardId != null) {
                IBulletinBoardDataService dataService = ((BulletinListViewModel) switchingLambda.param1).getDataService();
                if (dataService != null) {
                    BulletinListViewModel bulletinListViewModel = (BulletinListViewModel) switchingLambda.param1;
                    ArrayList cachedItems = new ArrayList<>();
                    for (Object element : resultItems) {
                        BulletinBaseItem item = (BulletinBaseItem) element;
                        bulletinListViewModel.getClass();
                        // Only result items that shouldCache accepts are saved under the board id.
                        if (BulletinListViewModel.shouldCache(item)) {
                            cachedItems.add(element);
                        }
                    }
                    dataService.saveItems(lastBoardId, false, cachedItems);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for Function1. It routes the argument to the invoke$N body for this instance's
     * tag and returns that body's result. Tags 2, 14, 17, 18, 20 and 37 return new objects; every
     * other tag from 0 to 41 returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            case 15:
                return invoke$15(this, obj);
            case 16:
                return invoke$16(this, obj);
            case 17:
                return invoke$17(this, obj);
            case 18:
                return invoke$18(this, obj);
            case 19:
                return invoke$19(this, obj);
            case 20:
                return invoke$20(this, obj);
            case 21:
                return invoke$21(this, obj);
            case 22:
                return invoke$22(this, obj);
            case 23:
                return invoke$23(this, obj);
            case 24:
                return invoke$24(this, obj);
            case 25:
                return invoke$25(this, obj);
            case 26:
                return invoke$26(this, obj);
            case 27:
                return invoke$27(this, obj);
            case 28:
                return invoke$28(this, obj);
            case 29:
                return invoke$29(this, obj);
            case 30:
                return invoke$30(this, obj);
            case 31:
                return invoke$31(this, obj);
            case 32:
                return invoke$32(this, obj);
            case 33:
                return invoke$33(this, obj);
            case 34:
                return invoke$34(this, obj);
            case 35:
                return invoke$35(this, obj);
            case 36:
                return invoke$36(this, obj);
            case 37:
                return invoke$37(this, obj);
            case 38:
                return invoke$38(this, obj);
            case 39:
                return invoke$39(this, obj);
            case 40:
                return invoke$40(this, obj);
            case 41:
                return invoke$41(this, obj);
            // A tag outside 0 to 41 runs no body and returns null rather than Unit, so a caller
            // expecting Unit gets null.
            default:
                return null;
        }
    }
}
