/*
 * Bundles thirty-one unrelated zero-argument callbacks into one Function0 type. Each instance
 * stores a kind number and three untyped captured objects, and invoke() switches on the kind to
 * one static body. That body casts the three slots back to the types it needs. A constructor only
 * fills the slots and the kind, so the caller must pair each constructor with a kind whose body
 * expects that slot layout. The bodies cover view binding, navigation, image loading, coroutine
 * launches and analytics events; most return Unit, a few return Boolean.TRUE or a computed value.
 * loadCover builds a kind-2 instance of this same class and hands it to AsyncRunner.runThenPost.
 */
package kotlin.jvm.internal;

import app.ui.Accessory;
import app.ui.ActionMenuPopupBuilder;
import app.ui.ActivityDelegate;
import app.ui.ActivityOpenTask;
import app.ui.AnalyticsBridge;
import app.ui.AssemContext;
import app.ui.AsyncRunner;
import app.ui.AudienceControlJob;
import app.ui.AvatarImageView;
import app.ui.AvatarLoader;
import app.ui.AwemeActionHandler;
import app.ui.BoardInfo;
import app.ui.BooleanHolder;
import app.ui.BulletinEventTracker;
import app.ui.BulletinShareHelper;
import app.ui.CampusFlowParams;
import app.ui.CampusLandingPage;
import app.ui.CampusLandingTab;
import app.ui.CartLogger;
import app.ui.CartRouteFormatter;
import app.ui.CartRouteHandler;
import app.ui.CartRouteParams;
import app.ui.ChatMessage;
import app.ui.CheckCallback;
import app.ui.CheckableAccessory;
import app.ui.ClaimShowTracker;
import app.ui.ClassMapping;
import app.ui.ClassToken;
import app.ui.ClickDebouncer;
import app.ui.CollectionUtils;
import app.ui.ContextUtils;
import app.ui.CopyrightChecker;
import app.ui.CopyrightStateController;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.CounterHolder;
import app.ui.CoverSaver;
import app.ui.CreateStoryJob;
import app.ui.CreativeToastHelper;
import app.ui.DelegatedProperty;
import app.ui.DispatcherProvider;
import app.ui.DispatcherType;
import app.ui.DpConverter;
import app.ui.EditModelUtils;
import app.ui.EditorTabViewModelFactory;
import app.ui.EnterFrom;
import app.ui.EnterFromType;
import app.ui.EventMapBuilder;
import app.ui.EventParams;
import app.ui.EventReporter;
import app.ui.FeatureGate;
import app.ui.FindSchoolStatsJob;
import app.ui.FragmentOperations;
import app.ui.GameCardData;
import app.ui.GroupMenuAction;
import app.ui.HostActivity;
import app.ui.ImageExecutors;
import app.ui.ImageLoadParams;
import app.ui.ImageLoader;
import app.ui.ImagePriority;
import app.ui.ImageRequest;
import app.ui.ImageUrlHelper;
import app.ui.IntHolder;
import app.ui.IntParser;
import app.ui.IoDispatcher;
import app.ui.IterableUtils;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.ListUtils;
import app.ui.LocalFile;
import app.ui.MinisNotificationUpdateLambda;
import app.ui.NoticeEnterParams;
import app.ui.NoticePositionHolder;
import app.ui.NumberUtils;
import app.ui.ObjectHolder;
import app.ui.OptionBinder;
import app.ui.OptionClickTarget;
import app.ui.PanelHolder;
import app.ui.PathConverter;
import app.ui.PhotoBinder;
import app.ui.PhotoLoadCallback;
import app.ui.PhotoViewHolder;
import app.ui.PopupConfig;
import app.ui.PopupDialog;
import app.ui.PopupPosition;
import app.ui.PrivacySettingsUtils;
import app.ui.PublishCheckPresenter;
import app.ui.PublishContext;
import app.ui.PublishTaskJob;
import app.ui.RecommendReasonInfo;
import app.ui.RecommendReasons;
import app.ui.RecommendReasonsCompanion;
import app.ui.RecordMVViewModelFactory;
import app.ui.ResultFailure;
import app.ui.ResultValue;
import app.ui.RouteCallback;
import app.ui.SafFragment;
import app.ui.SceneRouter;
import app.ui.SceneUtils;
import app.ui.SceneViewModelProviders;
import app.ui.SchoolEventTracker;
import app.ui.SchoolTabName;
import app.ui.ServiceLocator;
import app.ui.SheetEvent;
import app.ui.SheetHost;
import app.ui.SlotDataHelper;
import app.ui.SwitchAccessory;
import app.ui.TabViewPager;
import app.ui.ThrowableInfo;
import app.ui.ToastHost;
import app.ui.ToggleAccessory;
import app.ui.ToggleState;
import app.ui.UiThreadGuard;
import app.ui.UrlChecker;
import app.ui.UrlModelConverter;
import app.ui.UserSocialStatusStore;
import app.ui.VideoFlagHelper;
import app.ui.ViewModelDelegate;
import app.ui.VisibilityNoticeChecker;

import tasks.RunnableTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import checks.AsyncChecker;

import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.Scene;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.SAFContextThemeConfig;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;
import com.ss.android.ugc.aweme.account.main.AgeGateSAFWrapperFragment;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.audiencecontrol.creator.AudienceControlFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct;
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.profile.BulletinBoardProfileNavBarAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinBoardInviteSharePackage;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;
import com.ss.android.ugc.aweme.interactive.task.game.GameChallengeChatroomVM;
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.page.main.functions.notification.page.MinisNotificationSettingFragment;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeUITemplate;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.TitleTemplate;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManager;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.ui.CancelUploadOrReeditSheetContentFragment;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsTabProtocol;
import com.ss.android.ugc.profile.business.ur.school.modifyschool.SchoolFlowController;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import publish.PublishTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS237S0300000_15_I1 extends LambdaBase implements Function0 {
    // Selects which of the bundled lambda bodies invoke() runs.
    public final int kind;
    /**
     * The three slots have no fixed meaning: it depends on kind and on which constructor filled
     * them. A body that casts a slot to a type it does not hold throws ClassCastException when
     * invoke() runs.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;

    /**
     * Layout for kind 29: three lazy values that listOfCounterHolders casts to CounterHolder. None
     * of them is forced here, only when invoke() runs.
     */
    public AwS237S0300000_15_I1(LazyValue firstCounterHolder, LazyValue secondCounterHolder, LazyValue thirdCounterHolder, int kind) {
        super(0);
        this.kind = kind;
        captured0 = firstCounterHolder;
        captured1 = secondCounterHolder;
        captured2 = thirdCounterHolder;
    }

    /**
     * Layout for kind 26: a holder whose element may be null, an optional callback, and the
     * manager used to remove that fragment.
     */
    public AwS237S0300000_15_I1(ObjectHolder fragmentHolder, Function0 onRemoved, FragmentManager fragmentManager, int kind) {
        super(0);
        this.kind = kind;
        captured0 = fragmentHolder;
        captured1 = onRemoved;
        captured2 = fragmentManager;
    }

    /**
     * Layout for kind 4: host fragment, route callback and a SafFragment target that the body
     * wraps into its fragment factory.
     */
    public AwS237S0300000_15_I1(SafFragment safFragment, RouteCallback routeCallback, SafFragment target, int kind) {
        super(0);
        this.kind = kind;
        captured0 = safFragment;
        captured1 = routeCallback;
        captured2 = target;
    }

    /**
     * Layout for kind 1. It has the same slot order as the SafFragment overload, but the target
     * may be any Fragment, which the age-gate body hands to its factory.
     */
    public AwS237S0300000_15_I1(SafFragment safFragment, RouteCallback routeCallback, Fragment target, int kind) {
        super(0);
        this.kind = kind;
        captured0 = safFragment;
        captured1 = routeCallback;
        captured2 = target;
    }

    /**
     * Layout for kind 2. loadCover creates this overload with a freshly decoded bitmap so that
     * setting the view and saving the edit model happen in one callback.
     */
    public AwS237S0300000_15_I1(AvatarImageView avatarView, Bitmap bitmap, VideoPublishEditModel editModel, int kind) {
        super(0);
        this.kind = kind;
        captured0 = avatarView;
        captured1 = bitmap;
        captured2 = editModel;
    }

    /**
     * Layout for kind 0. The view-model delegate is stored unresolved, and its value is only read
     * when the card is bound.
     */
    public AwS237S0300000_15_I1(ChatMessage message, GameChallengeCardReusedUISlot activeGameCardSlot, ViewModelDelegate activeViewModel$delegate, int kind) {
        super(0);
        this.kind = kind;
        captured0 = message;
        captured1 = activeGameCardSlot;
        captured2 = activeViewModel$delegate;
    }

    /**
     * Layout for kind 30. The store, the cleaned set and the counter are all read when invoke()
     * runs, not when the instance is built.
     */
    public AwS237S0300000_15_I1(UserSocialStatusStore statusStore, Set cleanedLiveDataStatus, IntHolder cleanedUserStatusCount, int kind) {
        super(0);
        this.kind = kind;
        captured0 = statusStore;
        captured1 = cleanedLiveDataStatus;
        captured2 = cleanedUserStatusCount;
    }

    /**
     * Layout for kind 9. The presenter in slot 0 is read back as a CheckCallback, and toggleShow
     * runs after the check completes.
     */
    public AwS237S0300000_15_I1(PublishCheckPresenter presenter, CopyrightChecker copyrightChecker, Function0 toggleShow, int kind) {
        super(0);
        this.kind = kind;
        captured0 = presenter;
        captured1 = copyrightChecker;
        captured2 = toggleShow;
    }

    /**
     * Stores the slots in a different order from the parameters: the visibility checker goes in
     * slot 0, the flag holder in slot 1 and the presenter in slot 2. That is the order
     * trackPostToStory (kind 11) reads them in.
     */
    public AwS237S0300000_15_I1(PublishCheckPresenter presenter, VisibilityNoticeChecker visibilityChecker, BooleanHolder hasPublished, int kind) {
        super(0);
        this.kind = kind;
        captured0 = visibilityChecker;
        captured1 = hasPublished;
        captured2 = presenter;
    }

    /**
     * Layout for kind 18. The controller supplies the edit model for the event, the presenter is
     * read as a CheckCallback, and the checker is passed to proceed.
     */
    public AwS237S0300000_15_I1(CopyrightStateController controller, PublishCheckPresenter presenter, AsyncChecker checker, int kind) {
        super(0);
        this.kind = kind;
        captured0 = controller;
        captured1 = presenter;
        captured2 = checker;
    }

    /**
     * Layout for kind 28. The activity may be null, which the body turns into a logged failure
     * rather than a crash.
     */
    public AwS237S0300000_15_I1(CartRouteHandler routeHandler, HostActivity activity, CartRouteParams params, int kind) {
        super(0);
        this.kind = kind;
        captured0 = routeHandler;
        captured1 = activity;
        captured2 = params;
    }

    /**
     * Layout for kind 25. The toast host supplies context and activity, the flag picks one of two
     * message strings, and the user fills the format argument.
     */
    public AwS237S0300000_15_I1(ToastHost toastHost, BooleanHolder toggled, User user, int kind) {
        super(0);
        this.kind = kind;
        captured0 = toastHost;
        captured1 = toggled;
        captured2 = user;
    }

    /**
     * Layout for kind 24. The three values are handed unchanged to a CreateStoryJob.
     */
    public AwS237S0300000_15_I1(AwemeActionHandler handler, Aweme aweme, AwS518S0100000_15_I1 onFinished, int kind) {
        super(0);
        this.kind = kind;
        captured0 = handler;
        captured1 = aweme;
        captured2 = onFinished;
    }

    /**
     * Layout for kind 8. The option manager in slot 2 is later read as the OptionClickTarget for
     * click observation.
     */
    public AwS237S0300000_15_I1(OptionBinder binder, OptionBinder.ViewHolder holder, OptionManager optionManager, int kind) {
        super(0);
        this.kind = kind;
        captured0 = binder;
        captured1 = holder;
        captured2 = optionManager;
    }

    /**
     * Layout for kind 10: the toggle state plus the accessory and switch views it drives.
     */
    public AwS237S0300000_15_I1(ToggleState toggleState, Accessory accessory, SwitchAccessory switchAccessory, int kind) {
        super(0);
        this.kind = kind;
        captured0 = toggleState;
        captured1 = accessory;
        captured2 = switchAccessory;
    }

    /**
     * Layout for kind 5. The fragment serves both as the lifecycle owner whose scope runs the job
     * and as an argument of that job.
     */
    public AwS237S0300000_15_I1(Accessory accessory, SwitchAccessory switchAccessory, AudienceControlFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        captured0 = accessory;
        captured1 = switchAccessory;
        captured2 = fragment;
    }

    /**
     * Layout for kind 16: the clicked view used for debouncing, the nav-bar assem, and the share
     * model.
     */
    public AwS237S0300000_15_I1(View container, BulletinBoardProfileNavBarAssem this$0, BulletinShareModel shareModel, int kind) {
        super(0);
        this.kind = kind;
        captured0 = container;
        captured1 = this$0;
        captured2 = shareModel;
    }

    /**
     * Also reorders the slots: onFinished goes to slot 0, the presenter to slot 1 and the checker
     * to slot 2. This matches runAndRegister (kind 17), which reads slot 0 as a Function0.
     */
    public AwS237S0300000_15_I1(AsyncChecker checker, PublishCheckPresenter presenter, AwS518S0100000_15_I1 onFinished, int kind) {
        super(0);
        this.kind = kind;
        captured0 = onFinished;
        captured1 = presenter;
        captured2 = checker;
    }

    /**
     * Layout shared by kinds 6 and 19. Both read slot 2 as the key class and slot 1 as the
     * view-model class.
     */
    public AwS237S0300000_15_I1(Scene scene, ClassToken viewModelClass, ClassToken keyClass, int kind) {
        super(0);
        this.kind = kind;
        captured0 = scene;
        captured1 = viewModelClass;
        captured2 = keyClass;
    }

    /**
     * Layout for kind 12: the nav bar used as the popup anchor, the page assem and the popup menu
     * items.
     */
    public AwS237S0300000_15_I1(TuxNavBar root, FindSchoolFriendsPageContainerAssem this$0, List menuItems, int kind) {
        super(0);
        this.kind = kind;
        captured0 = root;
        captured1 = this$0;
        captured2 = menuItems;
    }

    /**
     * Layout for kind 21. A null URL model makes the body return without touching the view.
     */
    public AwS237S0300000_15_I1(UrlModel finalUrl, PhotoBinder this$0, BulletinPhotoItem item, int kind) {
        super(0);
        this.kind = kind;
        captured0 = finalUrl;
        captured1 = this$0;
        captured2 = item;
    }

    /**
     * Layout for kind 22. The item is also written into the view holder when the body runs.
     */
    public AwS237S0300000_15_I1(UrlModel finalUrl, PhotoViewHolder this$0, BulletinPhotoItem item, int kind) {
        super(0);
        this.kind = kind;
        captured0 = finalUrl;
        captured1 = this$0;
        captured2 = item;
    }

    /**
     * Layout for kind 23: the fragment, the toggle accessory whose checked state is read before
     * the update, and the activity whose lifecycle scope runs it.
     */
    public AwS237S0300000_15_I1(MinisNotificationSettingFragment this$0, ToggleAccessory it, HostActivity activity, int kind) {
        super(0);
        this.kind = kind;
        captured0 = this$0;
        captured1 = it;
        captured2 = activity;
    }

    /**
     * Layout for kind 7. Either the response or the throwable may be null, and the body falls back
     * from one to the other field by field.
     */
    public AwS237S0300000_15_I1(BaseNotice notice, BaseResponse baseResponse, Throwable throwable, int kind) {
        super(0);
        this.kind = kind;
        captured0 = notice;
        captured1 = baseResponse;
        captured2 = throwable;
    }

    /**
     * Layout for kind 14: the notice, the common params read only for their "from" entry, and
     * params passed through into the result.
     */
    public AwS237S0300000_15_I1(MusNotice notice, Map commonParams, Map params, int kind) {
        super(0);
        this.kind = kind;
        captured0 = notice;
        captured1 = commonParams;
        captured2 = params;
    }

    /**
     * Layout for kind 20: the fragment supplying the context, the sheet host, and the item that is
     * either opened or dispatched.
     */
    public AwS237S0300000_15_I1(CancelUploadOrReeditSheetContentFragment fragment, SheetHost router, Aweme aweme, int kind) {
        super(0);
        this.kind = kind;
        captured0 = fragment;
        captured1 = router;
        captured2 = aweme;
    }

    /**
     * Layout for kind 13. The body copies flowParams into a new object rather than modifying it.
     */
    public AwS237S0300000_15_I1(SchoolFlowController schoolFlowController, HostActivity host, CampusFlowParams flowParams, int kind) {
        super(0);
        this.kind = kind;
        captured0 = schoolFlowController;
        captured1 = host;
        captured2 = flowParams;
    }

    /**
     * Layout for kind 27. A null first argument selects the path that runs publishTask directly.
     */
    public AwS237S0300000_15_I1(Runnable postPublishButtonTask, PublishContext publishContext, RunnableTask publishTask, int kind) {
        super(0);
        this.kind = kind;
        captured0 = postPublishButtonTask;
        captured1 = publishContext;
        captured2 = publishTask;
    }

    /**
     * Layout for kind 3. The list may be null, and only its first entry is used.
     */
    public AwS237S0300000_15_I1(List cntList, AvatarImageView avatarView, VideoPublishEditModel editModel, int kind) {
        super(0);
        this.kind = kind;
        captured0 = cntList;
        captured1 = avatarView;
        captured2 = editModel;
    }

    /**
     * Layout for kind 15: a two-argument listener and the two arguments later passed to it.
     */
    public AwS237S0300000_15_I1(Function2 mergedListener, PanelHolder panelHolder, AwS206S0300000_15_I1 onBottomPanelChange, int kind) {
        super(0);
        this.kind = kind;
        captured0 = mergedListener;
        captured1 = panelHolder;
        captured2 = onBottomPanelChange;
    }

    /**
     * Resolves the chat-room view model through the delegate at call time. It then binds the
     * captured message together with the template held in the card slot's data.
     */
    public static final Object bindGameCard$lambda$0(AwS237S0300000_15_I1 action) {
        GameChallengeChatroomVM viewModel = (GameChallengeChatroomVM) ((ViewModelDelegate) action.captured2).getValue();
        ChatMessage message = (ChatMessage) action.captured0;
        GameChallengeCardTemplate template = ((GameCardData) SlotDataHelper.getData((GameChallengeCardReusedUISlot) action.captured1)).template;
        ((GameChallengeCardReusedUISlot) action.captured1).getChatInfo().getChatType();
        viewModel.bindCard(message, template);
        return Unit.INSTANCE;
    }

    /**
     * Opens the age-gate wrapper only when the host fragment exists, has a root scene, and that
     * scene has an activity. If any of these is missing, it is a silent no-op that returns Unit.
     */
    public static final Object openAgeGateFragment$lambda$2(AwS237S0300000_15_I1 action) {
        SafFragment fragment = (SafFragment) action.captured0;
        if (fragment != null) {
            SAFFragmentRootScene rootScene = fragment.getRootScene();
            if (rootScene != null && SceneUtils.getActivity(rootScene) != null) {
                SafFragment host = (SafFragment) action.captured0;
                if (host != null) {
                    AwS518S0100000_15_I1 fragmentFactory = new AwS518S0100000_15_I1((Fragment) action.captured2, 2);
                    Class<AgeGateSAFWrapperFragment> fragmentClass = AgeGateSAFWrapperFragment.class;
                    RouteCallback routeCallback = (RouteCallback) action.captured1;
                    // Passes null, a request value of -1, a fresh empty Bundle, the captured route
                    // callback, null and a default theme config. openSafFragment passes the same
                    // values in the same order.
                    SceneRouter.open(host, fragmentFactory, fragmentClass, null, -1, new Bundle(), routeCallback, null, new SAFContextThemeConfig(false, 0));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs as kind 2, created by loadCover's local-file branch. It shows the decoded bitmap first
     * and then persists the edit model through CoverSaver.
     */
    public static final Object applyCover$lambda$0(AwS237S0300000_15_I1 action) {
        ((AvatarImageView) action.captured0).setImageBitmap((Bitmap) action.captured1);
        CoverSaver.save((VideoPublishEditModel) action.captured2);
        return Unit.INSTANCE;
    }

    /**
     * Takes the first path of the list, or null when the list is null, and lets UrlChecker choose
     * the branch. A URL is loaded straight into the avatar view; anything else is decoded as a
     * local file.
     */
    public static final Object loadCover$lambda$0(AwS237S0300000_15_I1 action) {
        List paths = (List) action.captured0;
        String path;
        if (paths != null) {
            path = (String) ListProtector.get(paths, 0);
        } else {
            path = null;
        }
        // In this branch CoverSaver.save runs as soon as AvatarLoader.load returns, with -1 passed
        // for both size arguments.
        if (UrlChecker.isUrl(path)) {
            AvatarLoader.load((AvatarImageView) action.captured1, PathConverter.convert(path), -1, -1);
            CoverSaver.save((VideoPublishEditModel) action.captured2);
        } else {
            // The bitmap is decoded on the calling thread before anything is posted. The kind-2
            // instance created next carries it to applyCover together with the view and the edit
            // model.
            Bitmap bitmap = BitmapUtils.decodeBitmap(new LocalFile(path));
            AsyncRunner.runThenPost(new AwS518S0100000_15_I1(bitmap, 8),
                    new AwS237S0300000_15_I1((AvatarImageView) action.captured1, bitmap, (VideoPublishEditModel) action.captured2, 2));
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same guard as the age-gate route, but the target is a SafFragment, the factory is
     * built with selector 60, and the routed class is SafFragment itself.
     */
    public static final Object openSafFragment$lambda$2(AwS237S0300000_15_I1 action) {
        SafFragment fragment = (SafFragment) action.captured0;
        if (fragment != null) {
            SAFFragmentRootScene rootScene = fragment.getRootScene();
            if (rootScene != null && SceneUtils.getActivity(rootScene) != null) {
                SafFragment host = (SafFragment) action.captured0;
                AwS518S0100000_15_I1 fragmentFactory = new AwS518S0100000_15_I1((SafFragment) action.captured2, 60);
                Class<SafFragment> fragmentClass = SafFragment.class;
                RouteCallback routeCallback = (RouteCallback) action.captured1;
                SceneRouter.open(host, fragmentFactory, fragmentClass, null, -1, new Bundle(), routeCallback, null, new SAFContextThemeConfig(false, 0));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Marks the accessory as loading before the coroutine starts. The requested value is the
     * inverse of the switch's current state: a checked switch asks for enable = false, an
     * unchecked one for true.
     */
    public static final Object startAudienceControl$lambda$0(AwS237S0300000_15_I1 action) {
        ((Accessory) action.captured0).setLoading(true);
        boolean enable = !((SwitchAccessory) action.captured1).isChecked();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((AudienceControlFragment) action.captured2), null, null,
                new AudienceControlJob((AudienceControlFragment) action.captured2, enable, (Accessory) action.captured0, null), 3);
        // Returns Boolean.TRUE rather than Unit, as the other accessory-click bodies in this class
        // do.
        return Boolean.TRUE;
    }

    /**
     * Gets the view model from the scene's provider built with an EditorTabViewModelFactory. The
     * key is the Java class name of the class in slot 2, while the class in slot 1 is the one
     * requested.
     */
    public static Object resolveEditorTabViewModel$lambda$0(AwS237S0300000_15_I1 action) {
        return SceneViewModelProviders.of((Scene) action.captured0, null, new EditorTabViewModelFactory(), 2)
                .get(ClassMapping.toJavaClass((ClassToken) action.captured2).getName(), ClassMapping.toJavaClass((ClassToken) action.captured1));
    }

    /**
     * Reports a delete_notice event whose fields come from the response when it is present and
     * otherwise from the throwable. Notices of type 225 also report a recommend_delete_button
     * event.
     */
    public static final Object trackDeleteNotice$lambda$0(AwS237S0300000_15_I1 action) {
        // A LinkedHashMap keeps the keys in the order they are put, so the reported map lists nid,
        // type, is_mock, status_code and log_id in that order.
        HashMap params = new LinkedHashMap<>();
        BaseNotice notice = (BaseNotice) action.captured0;
        BaseResponse response = (BaseResponse) action.captured1;
        Throwable throwable = (Throwable) action.captured2;
        params.put("nid", notice.nid);
        params.put("type", String.valueOf(notice.type));
        // is_mock is "1" only for a MusNotice whose isMock() is true; every other notice reports
        // "0".
        params.put("is_mock", notice instanceof MusNotice && ((MusNotice) notice).isMock() ? "1" : "0");
        // With a non-null response its status_code is used even if a throwable was also captured.
        // Only a null response falls back to ThrowableInfo.
        params.put("status_code", String.valueOf(response != null ? response.status_code : ThrowableInfo.getStatusCode(throwable)));
        BaseResponse.ServerTimeExtra extra;
        String logId;
        // log_id comes from response.extra.logid. A null response, a null extra or a null logid
        // each drops through to the throwable's log id.
        if (response == null || (extra = response.extra) == null || (logId = extra.logid) == null) {
            logId = ThrowableInfo.getLogId(throwable);
        }
        params.put("log_id", logId);
        EventReporter.report("delete_notice", params);
        if (((BaseNotice) action.captured0).type == 225) {
            EventParams eventParams = new EventParams();
            eventParams.put("enter_from", "notification_page");
            eventParams.put("action_type", "click");
            eventParams.put("from_user_id", ((BaseNotice) action.captured0).userId);
            // A null shared position is reported as an empty string, never as null.
            String position = NoticePositionHolder.position;
            String followType = "";
            eventParams.put("position", position == null ? "" : position);
            RecommendReasonsCompanion reasons = RecommendReasons.Companion;
            GeneralTemplateNotice templateNotice = ((BaseNotice) action.captured0).templateNotice;
            User user = null;
            // Walks templateNotice, uiTemplate, titleTemplate and fromUsers to take the first
            // user. Any null link in that chain leaves user null.
            if (templateNotice != null) {
                NoticeUITemplate uiTemplate = templateNotice.uiTemplate;
                if (uiTemplate != null) {
                    TitleTemplate titleTemplate = uiTemplate.titleTemplate;
                    if (titleTemplate != null) {
                        List<User> fromUsers = titleTemplate.fromUsers;
                        if (fromUsers != null) {
                            user = CollectionUtils.firstOrNull(fromUsers);
                        }
                    }
                }
            }
            reasons.getClass();
            // follow_type stays empty unless a reason info with a non-null type is resolved for
            // that user.
            RecommendReasonInfo reasonInfo = RecommendReasonsCompanion.resolve(user);
            if (reasonInfo != null) {
                String type = reasonInfo.getType();
                if (type != null) {
                    followType = type;
                }
            }
            eventParams.put("follow_type", followType);
            EventReporter.report("recommend_delete_button", eventParams.params);
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the option to the holder's item view through the binder's manager. It then registers a
     * click observer built from slot 2 and the binder.
     */
    public static final Object bindOptionView$lambda$0(AwS237S0300000_15_I1 action) {
        OptionBinder binder = (OptionBinder) action.captured0;
        binder.manager.onBindOptionView(binder.option, ((OptionBinder.ViewHolder) action.captured1).itemView);
        binder.manager.observeClick(new AwS411S0200000_15_I1((OptionClickTarget) action.captured2, binder, 57));
        return Unit.INSTANCE;
    }

    public static final Object registerCheck$lambda$0(AwS237S0300000_15_I1 action) {
        ((CheckCallback) action.captured0).complete((CopyrightChecker) action.captured1);
        ((Function0) action.captured2).invoke();
        return Unit.INSTANCE;
    }

    /**
     * In confirm mode with a callback set, the callback receives the accessory as both arguments
     * and the state is left untouched. Otherwise the checked flag is flipped and pushed to the
     * switch and then to onToggle.
     */
    public static final Object toggleAccessory$lambda$0(AwS237S0300000_15_I1 action) {
        ToggleState state = (ToggleState) action.captured0;
        LambdaBase callback;
        if (state.confirmMode && (callback = state.callback) != null) {
            Accessory accessory = (Accessory) action.captured1;
            ((Function2) callback).invoke(accessory, accessory);
        } else {
            // XOR with true both inverts and stores the flag: false becomes true and true becomes
            // false, and the new value is kept in state.checked.
            boolean checked = state.checked ^= true;
            ((SwitchAccessory) action.captured2).setChecked(checked);
            ToggleState currentState = (ToggleState) action.captured0;
            Function2 onToggle = currentState.onToggle;
            if (onToggle != null) {
                // onToggle receives the value re-read from the state, which equals the value just
                // written.
                onToggle.invoke((Accessory) action.captured1, currentState.checked);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Reports the final visibility when the user taps post to story. It then sets the flag holder
     * and lets the presenter proceed past this checker.
     */
    public static final Object trackPostToStory$lambda$0(AwS237S0300000_15_I1 action) {
        EventMapBuilder eventBuilder = new EventMapBuilder();
        eventBuilder.put("action", "post to story");
        BaseShortVideoContext videoPublishEditModel = ((VisibilityNoticeChecker) action.captured0).publishContext.getVideoPublishEditModel();
        Integer isPrivate;
        if (videoPublishEditModel != null) {
            isPrivate = videoPublishEditModel.isPrivate;
        } else {
            isPrivate = null;
        }
        String status;
        PrivacyUserSettingsV2 userSettings;
        // isPrivate 1 maps to "Only you" and 2 to "Friend". Any other value, or a missing edit
        // model, falls back to the account privacy setting. For example, isPrivate 0 with
        // follower-only settings gives "Follower", and with null settings gives "Everyone".
        if (isPrivate != null) {
            if (isPrivate.intValue() == 1) {
                status = "Only you";
            } else if (isPrivate.intValue() == 2) {
                status = "Friend";
            } else {
                userSettings = ComplianceServiceProvider.getInstance().getPrivacyUserSettings();
                status = userSettings != null && PrivacySettingsUtils.isFollowerOnly(userSettings) ? "Follower" : "Everyone";
            }
        } else {
            userSettings = ComplianceServiceProvider.getInstance().getPrivacyUserSettings();
            status = userSettings != null && PrivacySettingsUtils.isFollowerOnly(userSettings) ? "Follower" : "Everyone";
        }
        eventBuilder.put("final_status", status);
        // After the event is reported, slot 1's flag is set to true and only then is proceed
        // called with the checker, so the flag is already set when the presenter continues.
        EventReporter.report("click_visibility_notice", eventBuilder.map);
        ((BooleanHolder) action.captured1).element = true;
        ((CheckCallback) action.captured2).proceed((VisibilityNoticeChecker) action.captured0);
        return Unit.INSTANCE;
    }

    /**
     * Shows the create-group popup anchored at the menu entrance and stores it on the assem. It
     * then starts a stats job and reports a menu-show event.
     */
    public static final Object showGroupMenu$lambda$0(AwS237S0300000_15_I1 action) {
        View anchor = ((TuxNavBar) action.captured0).findViewByTag("title_bar_menu_entrance_tag");
        // When no view carries the menu entrance tag, the nav bar itself becomes the anchor.
        if (anchor != null || (anchor = (TuxNavBar) action.captured0) != null) {
            FindSchoolFriendsPageContainerAssem assem = (FindSchoolFriendsPageContainerAssem) action.captured1;
            // Any popup still held by the assem is dismissed and cleared first, so only the dialog
            // built below stays referenced.
            PopupDialog previousDialog = assem.popupDialog;
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            assem.popupDialog = null;
            FindSchoolFriendsPageContainerAssem popupOwner = (FindSchoolFriendsPageContainerAssem) action.captured1;
            Context context = anchor.getContext();
            List menuItems = (List) action.captured2;
            View rootView = anchor.getRootView();
            // The root view is used as the popup container only when it is a ViewGroup; otherwise
            // rootContainer is left unset.
            if (!(rootView instanceof ViewGroup)) {
                rootView = null;
            }
            ActionMenuPopupBuilder popupBuilder = new ActionMenuPopupBuilder(context);
            popupBuilder.setItems(menuItems);
            PopupPosition position = PopupPosition.BOTTOM;
            PopupConfig config = popupBuilder.config;
            config.position = position;
            config.anchor = anchor;
            int noTabs = 0;
            config.outsideTouchable = false;
            if (rootView != null) {
                popupBuilder.rootContainer = (ViewGroup) rootView.getRootView();
            }
            UiThreadGuard.check();
            popupBuilder.config.getClass();
            AFwS228S0000000_14_I1 animationProvider = AFwS228S0000000_14_I1.get$arr$(39);
            popupBuilder.config.animationProvider = animationProvider;
            // The offset is 16 dp converted by DpConverter and rounded to an int.
            int offset = NumberUtils.roundToInt(DpConverter.toPx(16));
            popupBuilder.config.offset = offset;
            PopupDialog dialog = popupBuilder.build();
            dialog.show();
            // Stored after show() so that the next call can dismiss it before opening another.
            popupOwner.popupDialog = dialog;
            SchoolEventTracker schoolTracker = SchoolEventTracker.INSTANCE;
            List<FindSchoolFriendsTabProtocol> tabs = ((FindSchoolFriendsPageContainerAssem) action.captured1).getTabs();
            String tabName = "";
            String currentTabName;
            // The current tab is the pager's current item, or index 0 when the pager is null. A
            // missing tab, tab name or name value leaves the tab name empty.
            if (tabs != null) {
                TabViewPager viewPager = ((FindSchoolFriendsPageContainerAssem) action.captured1).tabViewPager;
                FindSchoolFriendsTabProtocol tab = ListProtector.get(tabs, viewPager != null ? viewPager.getCurrentItem() : 0);
                if (tab != null) {
                    SchoolTabName name = tab.getTabName();
                    if (name != null) {
                        currentTabName = name.getValue();
                        if (currentTabName == null) {
                            currentTabName = "";
                        }
                    } else {
                        currentTabName = "";
                    }
                } else {
                    currentTabName = "";
                }
            } else {
                currentTabName = "";
            }
            int tabCount = ((FindSchoolFriendsPageContainerAssem) action.captured1).getTabs().size();
            schoolTracker.getClass();
            // The stats job runs in a scope created for the IO dispatcher and receives the current
            // tab name and the tab count.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherProvider.IO), null, null, new FindSchoolStatsJob(currentTabName, tabCount, true, null), 3);
            List<FindSchoolFriendsTabProtocol> tabsForEvent = ((FindSchoolFriendsPageContainerAssem) action.captured1).getTabs();
            if (tabsForEvent != null) {
                TabViewPager viewPager = ((FindSchoolFriendsPageContainerAssem) action.captured1).tabViewPager;
                FindSchoolFriendsTabProtocol tab = ListProtector.get(tabsForEvent, viewPager != null ? viewPager.getCurrentItem() : 0);
                if (tab != null) {
                    SchoolTabName name = tab.getTabName();
                    if (name != null) {
                        String value = name.getValue();
                        if (value != null) {
                            tabName = value;
                        }
                    }
                }
            }
            List<FindSchoolFriendsTabProtocol> tabsForCount = ((FindSchoolFriendsPageContainerAssem) action.captured1).getTabs();
            // tab_num falls back to 0 when the tab list is null.
            int tabNum = tabsForCount != null ? tabsForCount.size() : noTabs;
            // menu_array is built from a one-element list, so it holds only the CREATE_GROUP param
            // value.
            List menuActions = Collections.singletonList(GroupMenuAction.CREATE_GROUP);
            EventParams eventParams = new EventParams();
            eventParams.put("enter_from", "school_group_page");
            eventParams.put("enter_method", "click_profile_school");
            eventParams.put("tab_name", tabName);
            eventParams.putInt(tabNum, "tab_num");
            ArrayList menuValues = new ArrayList<>(IterableUtils.collectionSizeOrDefault(menuActions, 10));
            for (GroupMenuAction menuAction : (List<GroupMenuAction>) menuActions) {
                menuValues.add(menuAction.getParamValue());
            }
            eventParams.putList(menuValues, "menu_array");
            EventReporter.report("ttsocial_create_group_menu_show", eventParams.params);
        }
        return Unit.INSTANCE;
    }

    /**
     * Relaunches the school flow from the add-school popup. Every field of flowParams is copied
     * except the entry source, which is replaced by the popup EnterFrom, and the third constructor
     * argument, which is forced to false.
     */
    public static final Object launchSchoolFlow$lambda$0(AwS237S0300000_15_I1 action) {
        SchoolFlowController schoolFlowController = (SchoolFlowController) action.captured0;
        HostActivity host = (HostActivity) action.captured1;
        CampusFlowParams flowParams = (CampusFlowParams) action.captured2;
        EnterFrom enterFrom = new EnterFrom(EnterFromType.ADD_SCHOOL_SHEET_POP_UP, null, "popup_first_tap_add_college");
        CampusLandingPage landingPage = flowParams.landingPage;
        CampusLandingTab landingTab = flowParams.landingTab;
        String schoolName = flowParams.schoolName;
        SchoolMutualStruct mutualStruct = flowParams.mutualStruct;
        boolean flag = flowParams.flag;
        Map<String, String> extraParams = flowParams.extraParams;
        CampusFlowParams popupParams = new CampusFlowParams(landingPage, enterFrom, false, landingTab, schoolName, mutualStruct, flag, extraParams);
        schoolFlowController.getClass();
        SchoolFlowController.launch(host, popupParams);
        return Unit.INSTANCE;
    }

    /**
     * Builds NoticeEnterParams for the notification page, filling only the account type, the
     * parsed from value and the passed-through params. The three trailing integers are passed to
     * the constructor as given.
     */
    public static final Object buildNoticeParams$lambda$0(AwS237S0300000_15_I1 action) {
        String accountType = ((MusNotice) action.captured0).getAccountType();
        String from = (String) ((Map) action.captured1).get("from");
        Integer parsedFrom;
        int fromValue;
        // A "from" of "12" yields 12. A missing entry, or a null result from
        // IntParser.parseOrNull, yields 0.
        if (from != null && (parsedFrom = IntParser.parseOrNull(from)) != null) {
            fromValue = parsedFrom;
        } else {
            fromValue = 0;
        }
        Map params = (Map) action.captured2;
        return new NoticeEnterParams("notification_page", null, null, null, null, null, null, null, null, null, null, null,
                accountType, null, null, null, null, 0, 0, null, fromValue, null, false, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 0, null, null, params, null, null, null, null,
                null, 0, null, null, 0, null, null, null, 0, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, -2101250, -2049, 32767);
    }

    /**
     * Calls the merged listener with the panel holder and the bottom-panel callback, and discards
     * whatever it returns.
     */
    public static final Object invokeListener$lambda$0(AwS237S0300000_15_I1 action) {
        ((Function2) action.captured0).invoke((PanelHolder) action.captured1, (Function1) action.captured2);
        return Unit.INSTANCE;
    }

    /**
     * Shares the board at most once per 1000 ms for the clicked view. If the assem has no
     * activity, or asking for one throws IllegalStateException, the labeled block is left and
     * nothing is shared or tracked.
     */
    public static final Object shareBulletinBoard$lambda$0(AwS237S0300000_15_I1 action) {
        share: {
            if (!ClickDebouncer.isFastClick(1000L, (View) action.captured0)) {
                BulletinBoardProfileNavBarAssem assem = (BulletinBoardProfileNavBarAssem) action.captured1;
                String missingBoardId = null;
                HostActivity activity;
                try {
                    activity = AssemContext.getActivity(assem);
                    if (activity == null) {
                        break share;
                    }
                } catch (IllegalStateException e) {
                    break share;
                }
                BulletinShareModel shareModel = (BulletinShareModel) action.captured2;
                BulletinBoardProfileNavBarAssem navBarAssem = (BulletinBoardProfileNavBarAssem) action.captured1;
                BulletinBoardInviteSharePackage.Companion.getClass();
                // Shares with fixed page and button labels; the share event is reported right
                // after.
                BulletinShareHelper.share(shareModel, activity, "bulletin_board_detail_page", "share_button");
                BulletinEventTracker tracker = BulletinEventTracker.INSTANCE;
                BoardInfo boardInfo = (BoardInfo) navBarAssem.boardInfo.getValue();
                // Without board info the id is reported as the text "null", because String.valueOf
                // of a null reference returns that string.
                BulletinEventTracker.trackShare(tracker, String.valueOf(boardInfo != null ? boardInfo.boardId : missingBoardId), "share_channel", navBarAssem.getViewModel().getPageId(),
                        navBarAssem.getViewModel().getSessionId(), null, 16);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs onFinished before completing the check for the async checker, which is the reverse of
     * registerCheck.
     */
    public static final Object runAndRegister$lambda$0(AwS237S0300000_15_I1 action) {
        ((Function0) action.captured0).invoke();
        ((CheckCallback) action.captured1).complete((AsyncChecker) action.captured2);
        return Unit.INSTANCE;
    }

    public static final Object trackCopyrightNotice$lambda$0(AwS237S0300000_15_I1 action) {
        ClaimShowTracker claimShowTracker = ClaimShowTracker.INSTANCE;
        String creationId = ((CopyrightStateController) action.captured0).editModel.getCreationId();
        VideoPublishEditModel videoPublishEditModel = ((CopyrightStateController) action.captured0).editModel;
        String mShootWay = videoPublishEditModel.mShootWay;
        // A null shoot way is reported as an empty string.
        String shootWay = mShootWay == null ? "" : mShootWay;
        String draftId = String.valueOf(videoPublishEditModel.getDraftId());
        String contentType = EditModelUtils.getContentType(((CopyrightStateController) action.captured0).editModel);
        String contentSource = EditModelUtils.getContentSource(((CopyrightStateController) action.captured0).editModel);
        String musicId = ((CopyrightStateController) action.captured0).editModel.getMusicId();
        // is_sub_only_video is 1 for subscriber-only content and 0 otherwise.
        int isSubOnlyVideo = VideoFlagHelper.isSubscriberOnly(((CopyrightStateController) action.captured0).editModel) ? 1 : 0;
        claimShowTracker.getClass();
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creationId);
        eventParams.put("shoot_way", shootWay);
        eventParams.put("draft_id", draftId);
        eventParams.put("enter_from", "video_edit_page");
        eventParams.put("content_type", contentType);
        eventParams.put("content_source", contentSource);
        eventParams.put("music_id", musicId);
        eventParams.put("click_type", "post anyway");
        eventParams.putInt(isSubOnlyVideo, "is_sub_only_video");
        EventReporter.report("sound_copyright_check_post_notice_click", eventParams.params);
        ((CheckCallback) action.captured1).proceed((AsyncChecker) action.captured2);
        return Unit.INSTANCE;
    }

    /**
     * Performs the same provider lookup as resolveEditorTabViewModel, with the same slot roles,
     * but uses a RecordMVViewModelFactory.
     */
    public static Object resolveRecordMvViewModel$lambda$0(AwS237S0300000_15_I1 action) {
        return SceneViewModelProviders.of((Scene) action.captured0, null, new RecordMVViewModelFactory(), 2)
                .get(ClassMapping.toJavaClass((ClassToken) action.captured2).getName(), ClassMapping.toJavaClass((ClassToken) action.captured1));
    }

    /**
     * When the fragment's context resolves to an activity, it launches an ActivityOpenTask and
     * returns that Activity. Otherwise it dispatches SheetEvent(2, aweme) to the sheet host and
     * returns Unit, so callers get a different result type per path.
     */
    public static final Object openActivityFor$lambda$1(AwS237S0300000_15_I1 action) {
        Context context = ((CancelUploadOrReeditSheetContentFragment) action.captured0).getContext();
        if (context != null) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                SheetHost router = (SheetHost) action.captured1;
                Aweme aweme = (Aweme) action.captured2;
                SAFExtensionKt.launch(new ActivityOpenTask(router, aweme));
                return activity;
            }
        }
        // Reached when the fragment has no context or no activity is found in it.
        SheetHost router = (SheetHost) action.captured1;
        Aweme aweme = (Aweme) action.captured2;
        router.dispatch(new SheetEvent(2, aweme));
        return Unit.INSTANCE;
    }

    /**
     * Loads the model's first URL into the cover image view found in the binder's root view. A
     * null model skips everything.
     */
    public static final Object loadBulletinCover$lambda$0(AwS237S0300000_15_I1 action) {
        UrlModel urlModel = (UrlModel) action.captured0;
        if (urlModel != null) {
            SmartImageView imageView = (SmartImageView) ((PhotoBinder) action.captured1).rootView.findViewById(online.lihon.tiktok.R.id.d9y);
            List<String> urlList = urlModel.getUrlList();
            String url;
            // A null list or a missing first entry gives an empty URL, which still goes through
            // buildCacheKey.
            if (urlList == null || (url = CollectionUtils.firstOrNull(urlList)) == null) {
                url = "";
            }
            ImageUrlHelper.INSTANCE.getClass();
            String cacheKey = ImageUrlHelper.buildCacheKey(url);
            // With the feature gate on, loading goes through ImageLoadParams with high priority,
            // ARGB_8888, fade-in and useMemory set. Otherwise an ImageLoader request is subscribed
            // with a PhotoLoadCallback.
            if (FeatureGate.isEnabled()) {
                ExecutorService executor = ImageExecutors.EXECUTOR;
                ImageLoadParams params = new ImageLoadParams();
                params.urlModel = urlModel;
                params.target = imageView;
                params.tag = "bulletin_list_photo_cover";
                params.priority = ImagePriority.HIGH;
                params.extra = ((PhotoBinder) action.captured1).buildExtra((BulletinPhotoItem) action.captured2);
                params.bitmapConfig = Bitmap.Config.ARGB_8888;
                params.fadeIn = true;
                params.useMemory = true;
                params.load();
            } else {
                // The timestamp is taken just before the request is created, and it is handed to
                // the callback along with the view, binder, item and cache key.
                long currentTimeMillis = System.currentTimeMillis();
                ImageRequest request = ImageLoader.load(UrlModelConverter.convert(urlModel));
                request.bitmapConfig = Bitmap.Config.ARGB_8888;
                request.subscribe(new PhotoLoadCallback(currentTimeMillis, imageView, (PhotoBinder) action.captured1, (BulletinPhotoItem) action.captured2, cacheKey));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same flow as loadBulletinCover, but the image view and load callback come from
     * the view holder, and the item is stored on the holder before any loading starts.
     */
    public static final Object loadPhotoViewHolderCover$lambda$0(AwS237S0300000_15_I1 action) {
        UrlModel urlModel = (UrlModel) action.captured0;
        if (urlModel != null) {
            ((PhotoViewHolder) action.captured1).item = (BulletinPhotoItem) action.captured2;
            List<String> urlList = urlModel.getUrlList();
            String url;
            if (urlList == null || (url = CollectionUtils.firstOrNull(urlList)) == null) {
                url = "";
            }
            ImageUrlHelper.INSTANCE.getClass();
            ImageUrlHelper.buildCacheKey(url);
            if (FeatureGate.isEnabled()) {
                ExecutorService executor = ImageExecutors.EXECUTOR;
                ImageLoadParams params = new ImageLoadParams();
                params.urlModel = urlModel;
                PhotoViewHolder holder = (PhotoViewHolder) action.captured1;
                params.target = holder.imageView;
                params.tag = "bulletin_list_photo_cover";
                params.priority = ImagePriority.HIGH;
                params.extra = holder.buildExtra((BulletinPhotoItem) action.captured2);
                params.bitmapConfig = Bitmap.Config.ARGB_8888;
                params.fadeIn = true;
                params.useMemory = true;
                params.load();
            } else {
                // The fallback path subscribes the holder's own loadCallback instead of creating a
                // new callback.
                ImageRequest request = ImageLoader.load(UrlModelConverter.convert(urlModel));
                request.bitmapConfig = Bitmap.Config.ARGB_8888;
                request.subscribe(((PhotoViewHolder) action.captured1).loadCallback);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the click from the state before the change: unchecked reports "subscribed" and checked
     * reports "unsubscribed". It then sets the accessory loading and launches the update on IO in
     * the activity's lifecycle scope.
     */
    public static final Object toggleSubscription$lambda$0(AwS237S0300000_15_I1 action) {
        SchemaParserData schemaParserData = ((MinisNotificationSettingFragment) action.captured0).getPageState().schemaParserData;
        String clickPosition = !((CheckableAccessory) action.captured1).isChecked() ? "subscribed" : "unsubscribed";
        Map logParams = schemaParserData.getLogParams();
        // Copying the log params into a new map keeps click_position out of the schema data's own
        // map.
        HashMap params = new LinkedHashMap<>(logParams);
        params.put("click_position", clickPosition);
        AnalyticsBridge.INSTANCE.track("tm_minis_notification_page_click", params);
        ((ToggleAccessory) action.captured1).setLoading(true);
        // status is 2 when the switch is currently checked and 1 when unchecked; it is read before
        // the update job is launched.
        int status = ((CheckableAccessory) action.captured1).isChecked() ? 2 : 1;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((HostActivity) action.captured2), DispatcherProvider.IO, null,
                new MinisNotificationUpdateLambda((MinisNotificationSettingFragment) action.captured0, status, (ToggleAccessory) action.captured1, null), 2);
        return Boolean.TRUE;
    }

    /**
     * Launches CreateStoryJob in a scope made by CoroutineScopeFactory for the IO dispatcher, not
     * in a lifecycle scope.
     */
    public static final Object launchCreateStoryJob$lambda$0(AwS237S0300000_15_I1 action) {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherProvider.IO), null, null,
                new CreateStoryJob((AwemeActionHandler) action.captured0, (Aweme) action.captured1, (Function0) action.captured2, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Shows a toast naming the user. The host's activity delegate supplies both the context and
     * the activity, and the flag selects between two string resources.
     */
    public static final Object showCreativeToast$lambda$0(AwS237S0300000_15_I1 action) {
        ToastHost toastHost = (ToastHost) action.captured0;
        ActivityDelegate activityDelegate = toastHost.activityDelegate;
        DelegatedProperty<Object>[] properties = ToastHost.$$delegatedProperties;
        Context context = (Context) activityDelegate.getValue(toastHost, properties[0]);
        int messageRes = ((BooleanHolder) action.captured1).element ? 2131849646 : 2131849650;
        Object[] formatArgs = new Object[1];
        User user = (User) action.captured2;
        String uniqueId = user.getUniqueId();
        // The format argument is the unique id when that is non-null and non-empty, otherwise the
        // short id; a unique id of "" therefore falls back to the short id.
        formatArgs[0] = uniqueId != null && uniqueId.length() != 0 ? user.getUniqueId() : user.getShortId();
        String message = context.getString(messageRes, formatArgs);
        ToastHost host = (ToastHost) action.captured0;
        Activity activity = (Activity) host.activityDelegate.getValue(host, properties[0]);
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.message(message);
        CreativeToastHelper.show(activity, 3040, creativeToastBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Removes and commits the held fragment if there is one, then calls onRemoved either way. Each
     * step is skipped on its own when its value is null.
     */
    public static final Object removeFragmentAndRun$lambda$0(AwS237S0300000_15_I1 action) {
        Fragment fragment = (Fragment) ((ObjectHolder) action.captured0).element;
        if (fragment != null) {
            FragmentOperations operations = ((FragmentManager) action.captured2).LJIIJ();
            operations.remove(fragment);
            operations.commit();
        }
        Function0 onRemoved = (Function0) action.captured1;
        if (onRemoved != null) {
            onRemoved.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * With a post-publish task, it fetches the current publish task from the service locator and
     * launches PublishTaskJob with both in an IO scope. Without one, the captured task runs
     * synchronously on the calling thread.
     */
    public static final Object runPublishTask$lambda$0(AwS237S0300000_15_I1 action) {
        Runnable postPublishButtonTask = (Runnable) action.captured0;
        if (postPublishButtonTask != null) {
            ((PublishContext) action.captured1).getClass();
            // Only reached with a non-null post-publish task; on this path the task captured in
            // slot 2 is not used.
            PublishTask publishTask = ServiceLocator.get().getPublishService().getTaskManager().getPublishTask();
            DispatcherType defaultDispatcher = DispatcherProvider.DEFAULT;
            CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new PublishTaskJob(publishTask, postPublishButtonTask, null), 3);
        } else {
            ((Runnable) action.captured2).run();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the formatted cart route in the activity and turns any throwable into a logged
     * failure. isOpening is reset to false afterwards on both the success and the failure path.
     */
    public static final Object openCartRoute$lambda$2(AwS237S0300000_15_I1 action) {
        CartRouteHandler routeHandler = (CartRouteHandler) action.captured0;
        Activity activity = (Activity) action.captured1;
        CartRouteParams params = (CartRouteParams) action.captured2;
        routeHandler.getClass();
        Object result;
        try {
            // A null or finishing activity throws into the catch below instead of returning early,
            // so this case is also logged and the flag is still cleared.
            if (activity == null || activity.isFinishing()) {
                throw new IllegalStateException("Activity is unavailable for PDP cart route");
            }
            routeHandler.formatter.getClass();
            String url = CartRouteFormatter.format(params);
            CartLogger.INSTANCE.getClass();
            CartLogger.info("page", "PDP cart route open start");
            routeHandler.launcher.open(activity, url);
            result = Unit.INSTANCE;
            ResultValue.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultValue.constructor_impl(result);
        }
        // Non-null only for the ResultFailure built in the catch block.
        Throwable failure = ResultValue.exceptionOrNull_impl(result);
        if (failure != null) {
            CartLogger.INSTANCE.getClass();
            CartLogger.error("page", "PDP cart route open failed", failure);
        }
        ((CartRouteHandler) action.captured0).isOpening = false;
        return Unit.INSTANCE;
    }

    /**
     * Forces the three lazy values in slot order and returns them as a list of counter holders.
     */
    public static final Object listOfCounterHolders$lambda$0(AwS237S0300000_15_I1 action) {
        return ListUtils.listOf(new CounterHolder[]{(CounterHolder) ((LazyValue) action.captured0).getValue(), (CounterHolder) ((LazyValue) action.captured1).getValue(),
                (CounterHolder) ((LazyValue) action.captured2).getValue()});
    }

    /**
     * Reports the status cache sizes after a clear. The live-data and user status sizes are read
     * from the store now; the cleaned counts come from the captured set and counter.
     */
    public static final Object trackStatusCacheClear$lambda$0(AwS237S0300000_15_I1 action) {
        EventParams eventParams = new EventParams();
        eventParams.putInt(((UserSocialStatusStore) action.captured0).getLiveDataStatus().size(), "live_data_status_size_after");
        eventParams.putInt(((Set) action.captured1).size(), "live_data_status_size_cleaned");
        eventParams.putInt(((UserSocialStatusStore) action.captured0).getUserStatus().size(), "user_status_size_after");
        eventParams.putInt(((IntHolder) action.captured2).element, "user_status_size_cleaned");
        eventParams.put("clean_source", "lifecycle_owner_destroy");
        EventReporter.report("story_status_cache_clear", eventParams.params);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatches on kind to the body whose slot layout the constructor must have filled. Any
        // kind outside 0 to 30 returns null without touching the slots.
        switch (this.kind) {
            case 0:
                return bindGameCard$lambda$0(this);
            case 1:
                return openAgeGateFragment$lambda$2(this);
            case 2:
                return applyCover$lambda$0(this);
            case 3:
                return loadCover$lambda$0(this);
            case 4:
                return openSafFragment$lambda$2(this);
            case 5:
                return startAudienceControl$lambda$0(this);
            case 6:
                return resolveEditorTabViewModel$lambda$0(this);
            case 7:
                return trackDeleteNotice$lambda$0(this);
            case 8:
                return bindOptionView$lambda$0(this);
            case 9:
                return registerCheck$lambda$0(this);
            case 10:
                return toggleAccessory$lambda$0(this);
            case 11:
                return trackPostToStory$lambda$0(this);
            case 12:
                return showGroupMenu$lambda$0(this);
            case 13:
                return launchSchoolFlow$lambda$0(this);
            case 14:
                return buildNoticeParams$lambda$0(this);
            case 15:
                return invokeListener$lambda$0(this);
            case 16:
                return shareBulletinBoard$lambda$0(this);
            case 17:
                return runAndRegister$lambda$0(this);
            case 18:
                return trackCopyrightNotice$lambda$0(this);
            case 19:
                return resolveRecordMvViewModel$lambda$0(this);
            case 20:
                return openActivityFor$lambda$1(this);
            case 21:
                return loadBulletinCover$lambda$0(this);
            case 22:
                return loadPhotoViewHolderCover$lambda$0(this);
            case 23:
                return toggleSubscription$lambda$0(this);
            case 24:
                return launchCreateStoryJob$lambda$0(this);
            case 25:
                return showCreativeToast$lambda$0(this);
            case 26:
                return removeFragmentAndRun$lambda$0(this);
            case 27:
                return runPublishTask$lambda$0(this);
            case 28:
                return openCartRoute$lambda$2(this);
            case 29:
                return listOfCounterHolders$lambda$0(this);
            case 30:
                return trackStatusCacheClear$lambda$0(this);
            default:
                return null;
        }
    }
}
