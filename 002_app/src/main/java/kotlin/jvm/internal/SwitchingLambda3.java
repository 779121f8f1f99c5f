/*
 * Packs many unrelated one-argument callbacks into one Function1 class. Each instance keeps a tag
 * and three captured objects, and invoke sends its single argument to the static branch method
 * that matches the tag. Each constructor stores its arguments into capture0 to capture2 in the
 * order its branch reads them, so a branch works only when built through the matching constructor;
 * otherwise its casts throw ClassCastException on the first call. The branches cover collection
 * lists and their status views, story archive and note publishing, friends-feed publish tasks,
 * story viewer replies, DM entrances, collab invitations, bottom-bar assembly and search review
 * cards. Branches 23, 26 and 31 build further instances of this class with other tags, and
 * state-reducer branches return a copied state instead of Unit.
 */
package kotlin.jvm.internal;

import app.ui.AccountSheetHelper;
import app.ui.ActionHandler;
import app.ui.AddYoursMeta;
import app.ui.AppConfig2;
import app.ui.AppContext2;
import app.ui.ArchiveDayItem;
import app.ui.AvatarType;
import app.AvatarTypeCompanion;
import app.ui.AwemeBlobReader;
import app.ui.AwemeFilter5;
import app.AwemeListProvider;
import app.ui.BaseDiffItem;
import app.BooleanHolder;
import app.ui.BubbleEvent;
import app.ui.CancellableContinuation4;
import app.ui.CellItem4;
import app.ui.CollectionErrorHelper;
import app.ui.CollectionEvent;
import app.ui.CollectionItem3;
import app.ui.CollectionItem4;
import app.ui.CollectionLoadMore;
import app.ui.CollectionState2;
import app.CollectionUtils;
import app.ui.CommentCardInfo;
import app.ui.CompletedTask;
import app.DetailClickAction;
import app.DetailListHolder;
import app.ui.DialogBuilder4;
import app.ui.DmSender;
import app.ui.EducationViewModel;
import app.EmptyItemList;
import app.ui.EmptyList2;
import app.ui.EnterFromInfo;
import app.ui.EntranceInfo;
import app.ui.EntranceState2;
import app.ErrorResult;
import app.EventBuilder;
import app.ui.EventParams3;
import app.ui.EventParamsPolicy;
import app.ui.EventParamsPolicyHolder;
import app.ui.EventTracker2;
import app.ui.EventTypeChecker;
import app.ui.FeatureFlags10;
import app.FeatureGateCheck;
import app.ui.FeedCallback2;
import app.FollowStatus2;
import app.ui.FragmentUtils3;
import app.ui.FriendsV3FeedListState;
import app.ui.FriendsV3PublishState;
import app.GestureEducationState;
import app.HostActivity;
import app.ui.InviteSelectionConfig;
import app.ui.ItemPage;
import app.ui.ItemTag;
import app.LambdaBase;
import app.ui.ListItem8;
import app.ui.ListObserver;
import app.ui.ListPresenter;
import app.ui.ListState14;
import app.ListState2;
import app.ListUtils;
import app.ui.ListUtils3;
import app.ui.LiveConfig;
import app.ui.LoadState;
import app.LoadingState2;
import app.LogConfig;
import app.ui.Logger4;
import app.ui.Logger5;
import app.ui.LongParser;
import app.MapUtils2;
import app.NetworkUtils2;
import app.ui.ParamsResolver;
import app.ui.PersonalHomeFlag;
import app.ui.PublishFeatureFlag2;
import app.ui.PublishOpType;
import app.ui.PublishStatus;
import app.ui.PublishTask;
import app.ui.PublishingTask;
import app.RecyclerAdapter;
import app.ui.ReplyList;
import app.Result2;
import app.ResumeCallback;
import app.ui.ReviewItemMapper;
import app.ui.RtlUtils;
import app.ui.AnchorSelectionController;
import app.SearchAwemeListProvider;
import app.ui.SearchDetailParams;
import app.SearchEntranceAnalytics;
import app.SearchFollowHelper;
import app.ui.SearchInfo2;
import app.ui.SearchProsConsParams;
import app.SecretReplyBlob;
import app.SecretReplyStickerBlob;
import app.ui.ServiceLocator3;
import app.ui.SocialBlob;
import app.StatusBinder;
import app.StatusModel;
import app.StatusView;
import app.ui.StoryArchiveExperiment;
import app.ui.StoryNoteFormatter;
import app.ui.StoryNoteMentionHelper;
import app.ui.StoryPublishParams;
import app.ui.StoryState;
import app.StringBuilderUtils;
import app.ui.StringUtils4;
import app.SuccessResult;
import app.ToastBuilder;
import app.ui.TuxIconParams;
import app.ui.UserService2;
import app.ui.ValueHolder5;
import app.ui.ViewAnimationOptions;
import app.ViewUtils;
import app.ui.ViewerListAdapter;
import app.ui.ViewerListBinder;
import app.ui.ViewerListRow;
import app.ui.ViewerListState;
import app.ViewerStats;

import lambdas.IndexedLambda;

import online.lihon.tiktok.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.AnchorRecentlyAddFragment;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct;
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.AbstractBottomPriorityComponent;
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.BottomFriendsV3DetailStoryDMAssem;
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.protocol.BottomBarProtocol;
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.ui.BottomBarFragment;
import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel;
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType;
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.AddVideoAssem;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentManageAssem;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListStateAssem;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListContentAssem;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListStateAssem;
import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceAssemV2;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtInfo;
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse;
import com.ss.android.ugc.aweme.friendstab.repo.LandingInfo;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.viewmodel.SearchEntranceVM;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarViewModel;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel;
import com.ss.android.ugc.aweme.story.model.StoryAnalytics;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedPendingCell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SwitchingLambda3 extends LambdaBase implements Function1 {
    /**
     * Chooses the branch that invoke runs. It is final, so one instance always runs the same
     * branch. Values 0 to 33 reach a branch; any other value makes invoke return null.
     */
    public final int tag;
    /**
     * The three capture fields are typed Object so that every constructor shares one layout. Each
     * branch casts them back to the types its constructor stored, and the fields are public and
     * not final, so anything that reassigns them changes what later invocations see.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;

    /**
     * Branch 6 reads this layout: the status view comes first and the context second. This is the
     * reverse of the Context-first layouts that branches 4, 8 and 11 read, so swapping the
     * arguments breaks branch 6's casts.
     */
    public SwitchingLambda3(StatusView view, Context context, CollectionContentManageAssem collectionContentManageAssem, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = view;
        this.capture1 = context;
        this.capture2 = collectionContentManageAssem;
    }

    /**
     * Branch 7 reads this layout: the presenter whose data is replaced, the recycler that is
     * scrolled back to the top, and the main UI assem that holds the per-id collection caches.
     */
    public SwitchingLambda3(ListPresenter listPresenter, RecyclerView recyclerView, CollectionListMainUIAssem collectionListMainUIAssem, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = listPresenter;
        this.capture1 = recyclerView;
        this.capture2 = collectionListMainUIAssem;
    }

    /**
     * Branch 19 reads this layout. The continuation is later cast to ResumeCallback and resumed
     * exactly once, after the dismissal has been logged and tracked.
     */
    public SwitchingLambda3(GestureEducationState gestureEducationState, EducationViewModel educationViewModel, CancellableContinuation4 continuation, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = gestureEducationState;
        this.capture1 = educationViewModel;
        this.capture2 = continuation;
    }

    /**
     * Branch 4 reads this layout: the context feeds the network check, the status view is filled,
     * and the assem becomes the target of the retry lambda.
     */
    public SwitchingLambda3(Context context, StatusView statusView, AddVideoAssem addVideoAssem, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = context;
        this.capture1 = statusView;
        this.capture2 = addVideoAssem;
    }

    /**
     * Two branches share this constructor. Branch 8 expects the context in capture0, while branch
     * 9 expects the assem in capture0 and the context in capture2, so the stored order depends on
     * the tag.
     */
    public SwitchingLambda3(Context context, StatusView statusView, CollectionListStateAssem collectionListStateAssem, int tag) {
        super(1);
        this.tag = tag;
        // Only tag 8 keeps the context first; the other tags expect the assem first.
        if (8 - tag != 0) {
            this.capture0 = collectionListStateAssem;
            this.capture1 = statusView;
            this.capture2 = context;
        } else {
            this.capture0 = context;
            this.capture1 = statusView;
            this.capture2 = collectionListStateAssem;
        }
    }

    /**
     * Branch 11 reads this layout, which has the same shape as branch 4 but targets the
     * collaborative list state assem.
     */
    public SwitchingLambda3(Context context, StatusView statusView, CollaborativeCollectionListStateAssem collaborativeCollectionListStateAssem, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = context;
        this.capture1 = statusView;
        this.capture2 = collaborativeCollectionListStateAssem;
    }

    /**
     * Branch 16 reads this layout. The context resolves the dialog labels, and the fragment and
     * controller are handed on to the first action's callback.
     */
    public SwitchingLambda3(Context context, AnchorRecentlyAddFragment anchorRecentlyAddFragment, AnchorSelectionController anchorSelectionController, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = context;
        this.capture1 = anchorRecentlyAddFragment;
        this.capture2 = anchorSelectionController;
    }

    /**
     * Branch 10 reads this layout. The request supplies the collection id, name, status and added
     * ids, and the assem supplies the list view model and the collection count.
     */
    public SwitchingLambda3(Context context, CollaborativeCollectionListContentAssem collaborativeCollectionListContentAssem, CollectionManageRequest collectionManageRequest, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = context;
        this.capture1 = collaborativeCollectionListContentAssem;
        this.capture2 = collectionManageRequest;
    }

    /**
     * Branch 29 reads this layout. The bitmap becomes the new cover of the task whose creationId
     * matches the publish model stored in capture2.
     */
    public SwitchingLambda3(Bitmap bitmap, FriendsV3PublishStatusViewModel friendsV3PublishStatusViewModel, PublishModel publishModel, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = bitmap;
        this.capture1 = friendsV3PublishStatusViewModel;
        this.capture2 = publishModel;
    }

    /**
     * Branch 30 reads this layout. Branch 31 builds one such instance for every bottom-bar
     * component that should be shown, passing the component as the protocol.
     */
    public SwitchingLambda3(BottomBarFragment bottomBarFragment, View view, BottomBarProtocol bottomBarProtocol, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = bottomBarFragment;
        this.capture1 = view;
        this.capture2 = bottomBarProtocol;
    }

    public SwitchingLambda3(CollectionContentAssem collectionContentAssem, RecyclerView recyclerView, CollectionLoadMore collectionLoadMore, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = collectionContentAssem;
        this.capture1 = recyclerView;
        this.capture2 = collectionLoadMore;
    }

    /**
     * The list is stored in capture1 and the callback in capture2, which is the opposite of the
     * parameter order. Branch 15 relies on this order when it reads viewers from capture1 and
     * totals from capture2.
     */
    public SwitchingLambda3(Aweme aweme, FeedCallback2 feedCallback2, List list, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = aweme;
        this.capture1 = list;
        this.capture2 = feedCallback2;
    }

    /**
     * Branch 2 reads this layout. The view gives the scale-up animation its origin and size, and
     * the fragment supplies the collection fields written into the detail bundle.
     */
    public SwitchingLambda3(Aweme aweme, View view, CollectionContentFragment collectionContentFragment, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = aweme;
        this.capture1 = view;
        this.capture2 = collectionContentFragment;
    }

    /**
     * Branch 3 reads this layout. All three captures are passed unchanged to the positive button's
     * DetailClickAction.
     */
    public SwitchingLambda3(Aweme aweme, CollectionContentFragment collectionContentFragment, HostActivity hostActivity, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = aweme;
        this.capture1 = collectionContentFragment;
        this.capture2 = hostActivity;
    }

    /**
     * Branch 27 reads this layout. It opens a chat with the user about the aweme, using the
     * assem's event type.
     */
    public SwitchingLambda3(Aweme aweme, User user, BottomFriendsV3DetailStoryDMAssem bottomFriendsV3DetailStoryDMAssem, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = aweme;
        this.capture1 = user;
        this.capture2 = bottomFriendsV3DetailStoryDMAssem;
    }

    /**
     * Branch 12 reads this layout. The assem is used only to resolve the item params that carry
     * the event type.
     */
    public SwitchingLambda3(Aweme aweme, User user, QuickDMEntranceAssemV2 quickDMEntranceAssemV2, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = aweme;
        this.capture1 = user;
        this.capture2 = quickDMEntranceAssemV2;
    }

    /**
     * Branch 13 reads this layout. Both the response and the list may be null, and the branch
     * tolerates a null response.
     */
    public SwitchingLambda3(FriendsV3FeedListViewModel friendsV3FeedListViewModel, FriendsV3FeedResponse friendsV3FeedResponse, List list, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = friendsV3FeedListViewModel;
        this.capture1 = friendsV3FeedResponse;
        this.capture2 = list;
    }

    /**
     * The stored order is helper, user, view model, which differs from the parameter order. Branch
     * 21 reads the captures in that stored order.
     */
    public SwitchingLambda3(User user, SearchEntranceVM searchEntranceVM, SearchFollowHelper searchFollowHelper, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = searchFollowHelper;
        this.capture1 = user;
        this.capture2 = searchEntranceVM;
    }

    /**
     * Branch 32 reads this layout. The list item is the tapped review card whose aweme is opened.
     */
    public SwitchingLambda3(SearchProsConsTabAssemViewModel searchProsConsTabAssemViewModel, Context context, ListItem8 listItem8, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = searchProsConsTabAssemViewModel;
        this.capture1 = context;
        this.capture2 = listItem8;
    }

    /**
     * Branch 1 reads this layout to build the publish event parameters for a story note.
     */
    public SwitchingLambda3(VideoPublishEditModel videoPublishEditModel, StoryPublishParams storyPublishParams, StoryNoteInfoModel storyNoteInfoModel, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = videoPublishEditModel;
        this.capture1 = storyPublishParams;
        this.capture2 = storyNoteInfoModel;
    }

    /**
     * Branch 28 reads this layout. The publish model identifies the task through its creationId,
     * and the aweme is attached to the completed task.
     */
    public SwitchingLambda3(PublishModel publishModel, Aweme aweme, FriendsV3PublishStatusViewModel friendsV3PublishStatusViewModel, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = publishModel;
        this.capture1 = aweme;
        this.capture2 = friendsV3PublishStatusViewModel;
    }

    /**
     * Branch 17 reads this layout. Only the sticker is required to be non-null; the meta and the
     * aweme may be null.
     */
    public SwitchingLambda3(InteractStickerStruct interactStickerStruct, AddYoursMeta addYoursMeta, Aweme aweme, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = interactStickerStruct;
        this.capture1 = addYoursMeta;
        this.capture2 = aweme;
    }

    /**
     * Branch 0 reads this layout. The map is only queried for keys, to decide whether a day item
     * is marked.
     */
    public SwitchingLambda3(StoryArchiveV2CalendarViewModel storyArchiveV2CalendarViewModel, StoryState storyState, Map map, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = storyArchiveV2CalendarViewModel;
        this.capture1 = storyState;
        this.capture2 = map;
    }

    /**
     * Branch 14 reads this layout. The callback supplies the analytics and the total used to build
     * the viewer statistics.
     */
    public SwitchingLambda3(StoryViewerListViewModel storyViewerListViewModel, FeedCallback2 feedCallback2, Aweme aweme, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = storyViewerListViewModel;
        this.capture1 = feedCallback2;
        this.capture2 = aweme;
    }

    /**
     * Branch 24 reads this layout to handle exiting a collab.
     */
    public SwitchingLambda3(CollabFeedInvitedCell collabFeedInvitedCell, Aweme aweme, User user, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = collabFeedInvitedCell;
        this.capture1 = aweme;
        this.capture2 = user;
    }

    /**
     * Branches 22, 23, 25 and 26 read this layout. Branches 23 and 26 reuse the same three
     * captures to build the tag 22 and tag 25 instances that their dialog actions run.
     */
    public SwitchingLambda3(CollabFeedInvitedPendingCell collabFeedInvitedPendingCell, Aweme aweme, User user, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = collabFeedInvitedPendingCell;
        this.capture1 = aweme;
        this.capture2 = user;
    }

    /**
     * Branch 31 reads this layout. A null list of protocols makes that branch do nothing.
     */
    public SwitchingLambda3(List list, BottomBarFragment bottomBarFragment, View view, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = list;
        this.capture1 = bottomBarFragment;
        this.capture2 = view;
    }

    /**
     * Branch 18 reads this layout. The Boolean is unboxed only when the feature gate is off, and a
     * null value would then throw.
     */
    public SwitchingLambda3(List list, CollectionListResponse collectionListResponse, Boolean bool, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = list;
        this.capture1 = collectionListResponse;
        this.capture2 = bool;
    }

    /**
     * Branch 33 reads this layout. The params serve both as the repo cache key and as the value
     * copied into the new state.
     */
    public SwitchingLambda3(List list, SearchProsConsTabAssemViewModel searchProsConsTabAssemViewModel, SearchProsConsParams searchProsConsParams, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = list;
        this.capture1 = searchProsConsTabAssemViewModel;
        this.capture2 = searchProsConsParams;
    }

    /**
     * Branch 20 reads this layout. The list is both the source of the current rows and the target
     * that the merged rows are written back into.
     */
    public SwitchingLambda3(List list, StoryViewerListViewModel storyViewerListViewModel, ViewerListAdapter viewerListAdapter, int tag) {
        super(1);
        this.tag = tag;
        this.capture0 = list;
        this.capture1 = storyViewerListViewModel;
        this.capture2 = viewerListAdapter;
    }

    /**
     * Asks FeatureFlags10 whether the network is available and treats any exception as offline. In
     * that case branch 4 shows the network-error status instead of failing.
     */
    public static boolean isNetworkAvailableForAddVideo(Context context) {
        try {
            return FeatureFlags10.INSTANCE.isNetworkAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same check as the other helpers: the FeatureFlags10 answer, or false when it throws. Branch
     * 8 uses the result to choose between the generic and the network error status.
     */
    public static boolean isNetworkAvailableForListState(Context context) {
        try {
            return FeatureFlags10.INSTANCE.isNetworkAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same check, used by branch 6. An exception counts as offline, which selects the
     * network-error status and its retry lambda.
     */
    public static boolean isNetworkAvailableForContentManage(Context context) {
        try {
            return FeatureFlags10.INSTANCE.isNetworkAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same check, used by branch 11. It returns false rather than propagating any exception thrown
     * by the flag lookup.
     */
    public static boolean isNetworkAvailableForCollaborativeListState(Context context) {
        try {
            return FeatureFlags10.INSTANCE.isNetworkAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    // Syncs the archive day items with the story ids currently known to the state.
    public static final Object invokeBranch0(SwitchingLambda3 lambda, Object arg) {
        // The argument is the list state being updated. Items change either through one submitList
        // call or through setItem calls at single positions, depending on the experiment.
        ListState2 listState = (ListState2) arg;
        StoryArchiveV2CalendarViewModel viewModel = (StoryArchiveV2CalendarViewModel) lambda.capture0;
        StoryState storyState = (StoryState) lambda.capture1;
        Map markedIds = (Map) lambda.capture2;
        viewModel.getClass();
        // With the experiment on, the whole list is rebuilt and submitted in one call. With it
        // off, matching day items are patched in place one position at a time.
        if (StoryArchiveExperiment.isEnabled()) {
            List items = listState.getItems();
            ArrayList diffItems = new ArrayList<>();
            // Only BaseDiffItem entries are carried into the rebuilt list, so any other item type
            // is missing from what gets submitted.
            for (Object item : (ArrayList) items) {
                if (item instanceof BaseDiffItem) {
                    diffItems.add(item);
                }
            }
            // The set gives fast membership checks when a day item's current sourceId is tested
            // against the state's ids later in the loop.
            Set idSet = ListUtils3.toSet(storyState.awemeIds);
            // Uses the filtered item count as the capacity hint, falling back to 10 when the size
            // is not known.
            ArrayList updatedItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(diffItems, 10));
            for (BaseDiffItem diffItem : (ArrayList<BaseDiffItem>) diffItems) {
                if (diffItem instanceof ArchiveDayItem) {
                    // Scans the state's ids in order and stops at the first one whose parsed long
                    // equals the item's numericId. Ids that do not parse as longs never match. For
                    // example, id "42" matches an item with numericId 42, while "4a" is skipped.
                    Iterator<String> iterator = storyState.awemeIds.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object id = iterator.next();
                            Long parsedId = LongParser.toLongOrNull((String) id);
                            long numericId = ((ArchiveDayItem) diffItem).numericId;
                            if (parsedId == null || parsedId.longValue() != numericId) {
                                continue;
                            }
                            // On a match the item is copied with the aweme's aid (null if the map
                            // has no aweme), the first id of its group (null if there is no
                            // group), and whether that first id is a key in markedIds.
                            if (id != null) {
                                Aweme aweme = storyState.awemeMap.get(id);
                                List<String> groupIds = storyState.idGroups.get(id);
                                String firstId;
                                if (groupIds != null) {
                                    firstId = ListUtils3.firstOrNull(groupIds);
                                } else {
                                    firstId = null;
                                }
                                diffItem = ArchiveDayItem.copy((ArchiveDayItem) diffItem, aweme != null ? aweme.getAid() : null, firstId,
                                        markedIds.containsKey(firstId));
                                break;
                            }
                        }
                        // Reached when no id matched. An item whose sourceId is no longer in the
                        // state's ids is cleared to null ids and unmarked. Items with a null
                        // sourceId are left unchanged.
                        ArchiveDayItem dayItem = (ArchiveDayItem) diffItem;
                        String sourceId = dayItem.sourceId;
                        if (sourceId != null && !idSet.contains(sourceId)) {
                            diffItem = ArchiveDayItem.copy(dayItem, null, null, false);
                        }
                        break;
                    }
                }
                // Every day item and non-day item is appended in its original order, whether or
                // not it was changed, so positions stay aligned with the old list.
                updatedItems.add(diffItem);
            }
            listState.submitList(updatedItems, null);
        } else {
            // Legacy path. It reads allItems once and finds positions with indexOf, which returns
            // the first equal element. With duplicate equal items, only the first position is
            // touched each time.
            List items = listState.getItems();
            ArrayList dayItems = new ArrayList<>();
            ArrayList allItems = (ArrayList) items;
            for (Object item : allItems) {
                if (item instanceof ArchiveDayItem) {
                    dayItems.add(item);
                }
            }
            // Collects the distinct non-null sourceIds of the day items in first-seen order.
            HashSet sourceIds = new LinkedHashSet<>();
            for (ArchiveDayItem dayItem : (ArrayList<ArchiveDayItem>) dayItems) {
                String sourceId = dayItem.sourceId;
                if (sourceId != null) {
                    sourceIds.add(sourceId);
                }
            }
            // These ids are compared against the state's aweme ids. Day items whose sourceId lands
            // in the resulting list are treated as stale below.
            List removedIds = ListUtils3.minus(ListUtils3.toList(sourceIds), storyState.awemeIds);
            ArrayList currentDayItems = new ArrayList<>();
            for (Object item : allItems) {
                if (item instanceof ArchiveDayItem) {
                    currentDayItems.add(item);
                }
            }
            ArrayList staleItems = new ArrayList<>();
            // Keeps the day items whose sourceId is contained in the removed list. These are reset
            // before the second pass assigns fresh data.
            for (Object item : currentDayItems) {
                if (ListUtils3.isContainedIn(((ArchiveDayItem) item).sourceId, removedIds)) {
                    staleItems.add(item);
                }
            }
            for (ArchiveDayItem staleItem : (ArrayList<ArchiveDayItem>) staleItems) {
                // Each stale item is replaced by a copy with null ids and no mark, at the position
                // where it was found in allItems.
                listState.setItem(allItems.indexOf(staleItem), ArchiveDayItem.copy(staleItem, null, null, false));
            }
            // Second pass: each id that parses as a long updates the first day item with the same
            // numericId. Ids that do not parse, or that match no item, change nothing.
            for (String id : storyState.awemeIds) {
                Long parsedId = LongParser.toLongOrNull(id);
                if (parsedId != null) {
                    long numericId = parsedId;
                    ArrayList candidates = new ArrayList<>();
                    for (Object item : allItems) {
                        if (item instanceof ArchiveDayItem) {
                            candidates.add(item);
                        }
                    }
                    Iterator iterator = candidates.iterator();
                    Object match;
                    // Walks the candidates until an item's numericId equals the parsed id. When
                    // the iterator runs out, match stays null and no item is updated.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (((ArchiveDayItem) match).numericId != numericId);
                    ArchiveDayItem matchedItem = (ArchiveDayItem) match;
                    if (matchedItem != null) {
                        int position = allItems.indexOf(matchedItem);
                        Aweme aweme = storyState.awemeMap.get(id);
                        List<String> groupIds = storyState.idGroups.get(id);
                        String firstId;
                        if (groupIds != null) {
                            firstId = ListUtils3.firstOrNull(groupIds);
                        } else {
                            firstId = null;
                        }
                        // Writes the aweme aid, the first id of the group and the marked flag. The
                        // mark is looked up with the first group id, which may be null when the id
                        // has no group.
                        listState.setItem(position,
                                ArchiveDayItem.copy(matchedItem, aweme != null ? aweme.getAid() : null, firstId, markedIds.containsKey(firstId)));
                    }
                }
            }
        }
        // Both paths return Unit. The list state's own methods apply the changes, not the return
        // value.
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch1(SwitchingLambda3 lambda, Object arg) {
        // Writes every parameter into the passed params object. The edit model is capture0, the
        // publish params are capture1 and the note info is capture2.
        EventParams3 params = (EventParams3) arg;
        StoryNoteMentionHelper helper = StoryNoteMentionHelper.INSTANCE;
        StoryNoteInfoModel storyNoteInfoModel = ((VideoPublishEditModel) lambda.capture0).creativeModel.storyModel
                .getStoryNoteInfoModel();
        String textContent;
        if (storyNoteInfoModel != null) {
            textContent = storyNoteInfoModel.textContent;
        } else {
            textContent = null;
        }
        helper.getClass();
        // Starts as empty text so that mention_under_text_user is always written, even when the
        // note has no text extras.
        String mentionUsers = "";
        // content_type is empty when the note has no text, "emoji" when the publish service
        // reports emoji-only text, and "text" otherwise.
        params.put("content_type",
                textContent == null ? ""
                : ServiceManager.get().getService(IExternalService.class).publishService().onlyEmoji(textContent)
                ? "emoji" : "text");
        params.put("shoot_enter_method", ((StoryPublishParams) lambda.capture1).shootEnterMethod);
        params.put("shoot_enter_from", ((StoryPublishParams) lambda.capture1).shootEnterFrom);
        params.put("content_source", "edit");
        params.put("creation_id", ((VideoPublishEditModel) lambda.capture0).getCreationId());
        params.put("show_way", ((StoryPublishParams) lambda.capture1).showWay);
        String animatedAvatarFilePath = ((StoryNoteInfoModel) lambda.capture2).animatedAvatarFilePath;
        // putInt takes the value first and the key second, the opposite of put. has_gif is 1 only
        // for a non-null avatar path that isGifPath accepts.
        params.putInt(animatedAvatarFilePath != null && StringUtils4.isGifPath(animatedAvatarFilePath) ? 1 : 0, "has_gif");
        params.putInt(1, "is_note");
        params.putInt(1, "is_story");
        params.put("shoot_way", "story");
        params.put("has_festivals_custom", StoryNoteFormatter.hasFestivalsCustom(((StoryNoteInfoModel) lambda.capture2).subType));
        String holidayType = StoryNoteFormatter.holidayType(((StoryNoteInfoModel) lambda.capture2).subType);
        // holiday_type is written only when the formatter derives one from the sub type; otherwise
        // the key is left out.
        if (holidayType != null) {
            params.put("holiday_type", holidayType);
        }
        StoryNoteInfoModel noteInfo = (StoryNoteInfoModel) lambda.capture2;
        params.put("thought_text_type", StoryNoteFormatter.thoughtTextType(null, noteInfo.textContent, noteInfo.richText));
        // The background info is read without a null check, so the note info must carry one or
        // this line throws.
        params.put("thought_background_type", StoryNoteFormatter.backgroundType(((StoryNoteInfoModel) lambda.capture2).backGroundInfo.backGroundImageType));
        String backgroundGeckoId = ((StoryNoteInfoModel) lambda.capture2).backGroundInfo.backgroundGeckoId;
        // A missing gecko id is written as an empty string rather than null.
        params.put("thought_bg_gecko_id", backgroundGeckoId == null ? "" : backgroundGeckoId);
        params.putInt(((StoryNoteInfoModel) lambda.capture2).hasNotePrompt ? 1 : 0, "has_note_prompt");
        params.put("note_prompt_text", ((StoryNoteInfoModel) lambda.capture2).notePromptText);
        params.putInt(((StoryNoteInfoModel) lambda.capture2).hasAvatarPrompt ? 1 : 0, "has_avatar_prompt");
        params.put("default_landing_status", ((StoryNoteInfoModel) lambda.capture2).defaultLandingAvatar);
        StoryNoteInfoModel socialInfo = (StoryNoteInfoModel) lambda.capture2;
        StoryNoteFormatter.putSocialAvatarParams(params, socialInfo.hasSocialAvatar, socialInfo.usingSocialAvatar);
        params.putInt(((StoryNoteInfoModel) lambda.capture2).isFromNotification() ? 1 : 0, "is_avatar_thought_asynchronous_generated");
        // is_avatar_thought_try_it_out is 1 whenever a try-it-out position exists, and the
        // position itself is added only in that case.
        params.putInt(((StoryNoteInfoModel) lambda.capture2).tryItOutPosition != null ? 1 : 0, "is_avatar_thought_try_it_out");
        String tryItOutPosition = ((StoryNoteInfoModel) lambda.capture2).tryItOutPosition;
        if (tryItOutPosition != null) {
            params.put("try_it_out_position", tryItOutPosition);
        }
        AvatarTypeCompanion avatarTypes = AvatarType.Companion;
        AvatarThoughtInfo avatarInfo = ((StoryNoteInfoModel) lambda.capture2).avatarInfo;
        Integer avatarType;
        int avatarTypeValue;
        // A missing avatar info or type falls back to 0. is_avatar_thought is 1 only when
        // fromValue maps the value to GENERATED_AVATAR.
        if (avatarInfo != null && (avatarType = avatarInfo.avatarType) != null) {
            avatarTypeValue = avatarType;
        } else {
            avatarTypeValue = 0;
        }
        avatarTypes.getClass();
        params.putInt(AvatarTypeCompanion.fromValue(avatarTypeValue) == AvatarType.GENERATED_AVATAR ? 1 : 0, "is_avatar_thought");
        params.putInt(((StoryNoteInfoModel) lambda.capture2).isFromAvatarDraft() ? 1 : 0, "is_draft");
        String storyArchiveTabName = ((StoryNoteInfoModel) lambda.capture2).storyArchiveTabName;
        if (storyArchiveTabName != null) {
            params.put("story_archive_tab_name", storyArchiveTabName);
        }
        // upload_page_entrance_type is written only when both the entrance type and its value are
        // non-null.
        StoryUploadPageEntranceType type = ((StoryPublishParams) lambda.capture1).uploadPageEntranceType;
        if (type != null) {
            String value = type.getValue();
            if (value != null) {
                params.put("upload_page_entrance_type", value);
            }
        }
        List<StoryNoteTextExtra> textExtras = ((StoryNoteInfoModel) lambda.capture2).textExtras;
        // is_mention is 1 only for a non-null, non-empty extras list. The same list is then joined
        // into the mention string.
        params.putInt(textExtras != null && !textExtras.isEmpty() ? 1 : 0, "is_mention");
        List<StoryNoteTextExtra> mentionExtras = ((StoryNoteInfoModel) lambda.capture2).textExtras;
        if (mentionExtras != null) {
            // Joins the extras with a shared stateless lambda as the element transform. A null
            // result keeps the empty default.
            String joined = ListUtils3.joinToString(mentionExtras, null, null, null, 0, null, StatelessLambdas.get(25), 31);
            if (joined != null) {
                mentionUsers = joined;
            }
        }
        params.put("mention_under_text_user", mentionUsers);
        return Unit.INSTANCE;
    }

    public static Object invokeBranch2(SwitchingLambda3 lambda, Object arg) {
        // Opens the aweme detail page for a tapped collection item. The shared detail list is
        // seeded with every aweme in the loaded collection list.
        CollectionState2 state = (CollectionState2) arg;
        ValueHolder5 holder = state.listState.getValue();
        List items;
        ArrayList awemes;
        // awemes stays null when the load state holds no value, and that null selects the logging
        // path below.
        if (holder != null && (items = (List) holder.value) != null) {
            awemes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (CollectionItem4 item : (List<CollectionItem4>) items) {
                awemes.add(item.aweme);
            }
        } else {
            awemes = null;
        }
        if (awemes == null) {
            LoadState<ValueHolder5<List<CollectionItem4>>> loadState = state.listState;
            // Encodes the load state for the log: 4 for EmptyList2, 3 for loading, 2 for success,
            // 1 for error and 0 otherwise. For example, a LoadingState2 logs dataType 3.
            int dataType = !(loadState instanceof EmptyList2)
                    ? loadState instanceof LoadingState2 ? 3 : loadState instanceof SuccessResult ? 2 : loadState instanceof ErrorResult ? 1 : 0 : 4;
            Logger5.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onClickItemViewHolderToEnterAwemeDetail error: aweme: ")
                    .append(lambda.capture0 != null).append(", state: ").append(true).append(", dataType: ")
                    .append(dataType)));
        } else {
            ValueHolder5 current = state.listState.getValue();
            List currentItems;
            Boolean cleanMode;
            // cleanMode is true when any item's displayMode is not 0, false when all items are 0,
            // and null when there is no list; the bundle later turns null into false.
            if (current != null && (currentItems = (List) current.value) != null) {
                boolean hasNonDefaultItem = false;
                for (Object item : currentItems) {
                    if (((CollectionItem4) item).displayMode != 0) {
                        hasNonDefaultItem = true;
                        break;
                    }
                }
                cleanMode = hasNonDefaultItem;
            } else {
                cleanMode = null;
            }
            boolean hasMore = state.hasMore;
            long cursor = state.cursor;
            // The provider gets the awemes, the paging cursor, the hasMore flag and the fragment's
            // list source. It is stored in the static DetailListHolder.current before the route
            // opens, and branch 32 overwrites the same holder.
            AwemeListProvider provider = AccountSheetHelper.INSTANCE.provideAwemeModel();
            provider.setItems(awemes, cursor, hasMore, ((CollectionContentFragment) lambda.capture2).listSource);
            DetailListHolder.current = provider;
            View itemView = (View) lambda.capture1;
            // The scale-up animation starts from the tapped view's own width and height.
            ViewAnimationOptions options = ViewAnimationOptions.makeScaleUp(itemView, itemView.getWidth(), ((View) lambda.capture1).getHeight());
            SmartRoute route = SmartRouter.buildRoute(((CollectionContentFragment) lambda.capture2).getActivity(),
                    "aweme://aweme/detail/");
            Bundle bundle = new Bundle();
            Aweme aweme = (Aweme) lambda.capture0;
            CollectionContentFragment fragment = (CollectionContentFragment) lambda.capture2;
            ViewUtils.putString("id", aweme.getAid(), bundle);
            ViewUtils.putString("video_from", "from_profile_other", bundle);
            ViewUtils.putString("userid", ((UserService2) ServiceLocator3.getUserService()).getCurUserId(), bundle);
            ViewUtils.putString("sec_userid", ((UserService2) ServiceLocator3.getUserService()).getCurSecUserId(), bundle);
            ViewUtils.putString("from_profile_uid", fragment.getCollection().uid, bundle);
            ViewUtils.putString("refer", fragment.enterFrom, bundle);
            SettingsManager.getInstance().getClass();
            // The setting defaults to 1. A value of 1 selects the "collections_tab" tab name, and
            // any other value selects "collection".
            if (SettingsManager.getIntValue("enable_video_favorite_tabname_opt", 1) == 1) {
                ViewUtils.putString("tab_name", "collections_tab", bundle);
            } else {
                ViewUtils.putString("tab_name", "collection", bundle);
            }
            bundle.putInt("video_type", 4);
            // A null cleanMode, meaning there was no current list, is sent as false.
            bundle.putBoolean("is_clean_mode", cleanMode != null ? cleanMode.booleanValue() : false);
            ViewUtils.putString("collection_id", fragment.getCollection().id, bundle);
            ViewUtils.putString("collection_name", fragment.getCollection().name, bundle);
            CollectionDetail.Status status = fragment.getCollection().status;
            // A missing status passes null to collectionType, which decides the collection_type
            // value.
            ViewUtils.putString("collection_type", CollectionErrorHelper.collectionType(status != null ? status.state : null), bundle);
            ViewUtils.putString("enter_from", fragment.enterFrom, bundle);
            bundle.putBoolean("is_support_gesture_exit", false);
            route.withParam(bundle);
            route.withBundleAnimation(options.toBundle());
            // The bundle animation and this flag are both set before open, so the route carries
            // them when it starts.
            route.withParam("activity_has_activity_options", true);
            route.open();
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch3(SwitchingLambda3 lambda, Object arg) {
        // Sets up the confirm dialog. The positive button runs DetailClickAction with the captured
        // aweme, fragment and activity, and the negative button gets IndexedLambda with 0.
        DialogBuilder4 dialog = (DialogBuilder4) arg;
        dialog.setPositiveButton(R.string.t6h,
                new DetailClickAction((Aweme) lambda.capture0, (CollectionContentFragment) lambda.capture1, (HostActivity) lambda.capture2));
        dialog.setNegativeButton(R.string.f_t, new IndexedLambda(0));
        return Unit.INSTANCE;
    }

    public static Object invokeBranch4(SwitchingLambda3 lambda, Object arg) {
        // Online, the generic error status is bound; offline, the network-error status is bound.
        // Each retry Lambda529 gets the assem plus a distinct tag, so each case runs a different
        // retry path.
        if (isNetworkAvailableForAddVideo((Context) lambda.capture0)) {
            StatusView statusView = (StatusView) lambda.capture1;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindErrorStatus(statusModel, new Lambda529((AddVideoAssem) lambda.capture2, 231));
            statusView.setStatus(statusModel);
        } else {
            StatusView statusView = (StatusView) lambda.capture1;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindNetworkErrorStatus(statusModel, new Lambda529((AddVideoAssem) lambda.capture2, 232));
            statusView.setStatus(statusModel);
        }
        // Shows the status view (0 is View.VISIBLE) after whichever status was set.
        ViewUtils.setVisibility((StatusView) lambda.capture1, 0);
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch5(SwitchingLambda3 lambda, Object arg) {
        // Defers the work to withState on the content view model. StoryLambda105 receives the
        // holder, the assem, the recycler and the load-more helper.
        ValueHolder5 holder = (ValueHolder5) arg;
        CollectionContentAssem assem = (CollectionContentAssem) lambda.capture0;
        assem.withState(assem.getContentViewModel(),
                new StoryLambda105(holder, (CollectionContentAssem) lambda.capture0, (RecyclerView) lambda.capture1, (CollectionLoadMore) lambda.capture2, 1));
        return Unit.INSTANCE;
    }

    public static Object invokeBranch6(SwitchingLambda3 lambda, Object arg) {
        // Updates the status view's layout before its status is chosen, then picks the generic or
        // network error in the same way as branch 4.
        RtlUtils.updateLayout((StatusView) lambda.capture0, null, 0, null, null, false, 29);
        if (isNetworkAvailableForContentManage((Context) lambda.capture1)) {
            StatusView statusView = (StatusView) lambda.capture0;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindErrorStatus(statusModel, new Lambda529((CollectionContentManageAssem) lambda.capture2, 241));
            statusView.setStatus(statusModel);
        } else {
            StatusView statusView = (StatusView) lambda.capture0;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindNetworkErrorStatus(statusModel, new Lambda529((CollectionContentManageAssem) lambda.capture2, 242));
            statusView.setStatus(statusModel);
        }
        ViewUtils.setVisibility((StatusView) lambda.capture0, 0);
        return Unit.INSTANCE;
    }

    public static Object invokeBranch7(SwitchingLambda3 lambda, Object arg) {
        // Replaces the presenter's data with the given collections. Load-more is reset, the list
        // scrolls to the top, the old data is cleared and then the new data is added, so no old
        // rows remain.
        Collection collection = (Collection) arg;
        ((ListPresenter) lambda.capture0).resetLoadMoreState();
        ViewUtils.scrollToPosition((RecyclerView) lambda.capture1, 0);
        List<CollectionItem3> data = ((ListPresenter) lambda.capture0).getData();
        if (data != null) {
            data.clear();
        }
        ArrayList arrayList = new ArrayList<>(collection);
        // Runs only for the personal homepage with the flag on. A tracked collection stops being
        // tracked when its name, status state or statistic total differs from the cached detail.
        if (PersonalHomeFlag.isEnabled() && Intrinsics.areEqual(((CollectionListMainUIAssem) lambda.capture2).getListViewModel().enterFrom, "personal_homepage")) {
            CollectionListMainUIAssem collectionListMainUIAssem = (CollectionListMainUIAssem) lambda.capture2;
            for (CollectionItem3 collectionItem3 : (ArrayList<CollectionItem3>) arrayList) {
                String id = collectionItem3.detail.id;
                if (id != null) {
                    // Only ids that are both tracked and cached are compared. For example, a
                    // cached total of 5 against a new total of 6 removes the id from
                    // trackedCollections.
                    if (collectionListMainUIAssem.trackedCollections.containsKey(id) && collectionListMainUIAssem.cachedDetails.containsKey(id)) {
                        String name = collectionItem3.detail.name;
                        CollectionDetail cachedDetail = (CollectionDetail) ((LinkedHashMap) collectionListMainUIAssem.cachedDetails).get(id);
                        Long cachedTotal = null;
                        if (Intrinsics.areEqual(name, cachedDetail != null ? cachedDetail.name : null)) {
                            CollectionDetail.Status status = collectionItem3.detail.status;
                            Integer state = status != null ? status.state : null;
                            CollectionDetail cachedStateDetail = (CollectionDetail) ((LinkedHashMap) collectionListMainUIAssem.cachedDetails).get(id);
                            CollectionDetail.Status cachedStatus;
                            Integer cachedState;
                            if (cachedStateDetail != null && (cachedStatus = cachedStateDetail.status) != null) {
                                cachedState = cachedStatus.state;
                            } else {
                                cachedState = null;
                            }
                            if (Intrinsics.areEqual(state, cachedState)) {
                                CollectionDetail.Statistic statistic = collectionItem3.detail.statistic;
                                Long total = statistic != null ? statistic.total : null;
                                CollectionDetail cachedStatisticDetail = (CollectionDetail) ((LinkedHashMap) collectionListMainUIAssem.cachedDetails).get(id);
                                if (cachedStatisticDetail != null) {
                                    CollectionDetail.Statistic cachedStatistic = cachedStatisticDetail.statistic;
                                    if (cachedStatistic != null) {
                                        cachedTotal = cachedStatistic.total;
                                    }
                                }
                                if (!Intrinsics.areEqual(total, cachedTotal)) {
                                    collectionListMainUIAssem.trackedCollections.remove(id);
                                }
                            } else {
                                collectionListMainUIAssem.trackedCollections.remove(id);
                            }
                        } else {
                            collectionListMainUIAssem.trackedCollections.remove(id);
                        }
                    }
                    // The cache is overwritten for every non-null id, so the next load compares
                    // against this load's details.
                    collectionListMainUIAssem.cachedDetails.put(id, collectionItem3.detail);
                }
            }
        }
        // A header placeholder with an all-null detail is inserted at position 0 only when the new
        // list is non-empty. addData then appends the real items after it.
        if (((CollectionListMainUIAssem) lambda.capture2).showsHeaderItem() && !arrayList.isEmpty()) {
            ((ListPresenter) lambda.capture0).insertData(new CollectionItem3(new CollectionDetail(null, null, null, null, null, null, null, null, null, null, null), 0), 0);
        }
        ((ListPresenter) lambda.capture0).addData(arrayList);
        return Unit.INSTANCE;
    }

    public static Object invokeBranch8(SwitchingLambda3 lambda, Object arg) {
        if (isNetworkAvailableForListState((Context) lambda.capture0)) {
            StatusView statusView = (StatusView) lambda.capture1;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindErrorStatus(statusModel, new Lambda529((CollectionListStateAssem) lambda.capture2, 249));
            statusView.setStatus(statusModel);
        } else {
            StatusView statusView = (StatusView) lambda.capture1;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindNetworkErrorStatus(statusModel, new Lambda529((CollectionListStateAssem) lambda.capture2, 250));
            statusView.setStatus(statusModel);
        }
        ViewUtils.setVisibility((StatusView) lambda.capture1, 0);
        return Unit.INSTANCE;
    }

    public static Object invokeBranch9(SwitchingLambda3 lambda, Object arg) {
        // Chooses the empty-list status. The assem is capture0, the status view is capture1 and
        // the context is capture2, the reverse of branch 8.
        Collection collection = (Collection) arg;
        Fragment fragment = FragmentUtils3.getFragment((CollectionListStateAssem) lambda.capture0);
        boolean inFavorites = (fragment != null ? fragment.getParentFragment() : null) instanceof FavoritesFragmentV2;
        String uid = ((CollectionListStateAssem) lambda.capture0).getListViewModel().uid;
        UserService2 userService = ServiceManager.get().getService(IAccountService.class).getUserService();
        // isSelf compares the list's uid with the current user id. A missing user service supplies
        // null as the current id.
        boolean isSelf = Intrinsics.areEqual(uid, userService != null ? userService.getCurUserId() : null);
        ArrayList arrayList = new ArrayList<>(collection);
        // The flag starts true and is handed to a state reader through withState. It is read
        // afterwards and stays true unless that reader changes it.
        BooleanHolder flag = new BooleanHolder();
        flag.element = true;
        CollectionListStateAssem collectionListStateAssem = (CollectionListStateAssem) lambda.capture0;
        collectionListStateAssem.withState(collectionListStateAssem.getListViewModel(), new BoundFunction1(flag, 69));
        // An empty list picks one of three statuses in order: the favorites empty status inside a
        // FavoritesFragmentV2 parent, the own-account bookmark status, or the generic collection
        // status.
        if (arrayList.isEmpty()) {
            if (inFavorites) {
                ((CollectionListStateAssem) lambda.capture0).showFavoritesEmptyStatus((StatusView) lambda.capture1, flag.element);
            } else if (isSelf) {
                StatusView statusView = (StatusView) lambda.capture1;
                StatusModel statusModel = new StatusModel();
                statusModel.title = ((Context) lambda.capture2).getString(2131835257);
                statusModel.description = ((Context) lambda.capture2).getString(2131835256);
                TuxIconParams iconParams = new TuxIconParams();
                iconParams.iconRes = R.raw.icon_large_bookmark;
                iconParams.tintAttr = R.attr.a2i;
                statusModel.iconType = 0;
                statusModel.icon = iconParams;
                statusView.setStatus(statusModel);
            } else {
                Fragment listFragment = FragmentUtils3.getFragment((CollectionListStateAssem) lambda.capture0);
                BaseBundle arguments;
                boolean singleTab;
                // single_tab defaults to false when the fragment or its arguments are missing. It
                // selects which of two titles is shown.
                if (listFragment != null && (arguments = listFragment.getArguments()) != null) {
                    singleTab = arguments.getBoolean("single_tab");
                } else {
                    singleTab = false;
                }
                StatusView statusView = (StatusView) lambda.capture1;
                StatusModel statusModel = new StatusModel();
                statusModel.title = ((Context) lambda.capture2).getString(singleTab ? 2131828764 : 2131846925);
                TuxIconParams iconParams = new TuxIconParams();
                iconParams.iconRes = R.raw.icon_large_favorites_collection;
                iconParams.tintAttr = R.attr.a2i;
                statusModel.iconType = 0;
                statusModel.icon = iconParams;
                statusView.setStatus(statusModel);
            }
            ViewUtils.setVisibility((StatusView) lambda.capture1, 0);
        } else {
            // A non-empty list hides the status view (8 is View.GONE).
            ViewUtils.setVisibility((StatusView) lambda.capture1, 8);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch10(SwitchingLambda3 lambda, Object arg) {
        // Opens the collection content page with values from the request and the assem. The
        // enter_type is fixed.
        SmartRoute route = SmartRouter.buildRoute((Context) lambda.capture0, "//favorite/videos/collections/content");
        route.withParam("enter_from", ((CollaborativeCollectionListContentAssem) lambda.capture1).getListViewModel().enterFrom);
        route.withParam("name", ((CollectionManageRequest) lambda.capture2).collectionName);
        route.withParam("collectionCount", ((CollaborativeCollectionListContentAssem) lambda.capture1).collectionCount);
        route.withParam("collection_id", ((CollectionManageRequest) lambda.capture2).collectionId);
        List<String> list = ((CollectionManageRequest) lambda.capture2).addIds;
        // showAddVideosCount is null when there are no added ids, while total below falls back to
        // 0 as a long. A missing list therefore yields different placeholders for the two keys.
        route.withParam("showAddVideosCount", list != null ? Integer.valueOf(list.size()) : null);
        route.withParam("state", ((CollectionManageRequest) lambda.capture2).status);
        route.withParam("uid", ((CollaborativeCollectionListContentAssem) lambda.capture1).getListViewModel().uid);
        List<String> list2 = ((CollectionManageRequest) lambda.capture2).addIds;
        route.withParam("total", list2 != null ? list2.size() : 0L);
        route.withParam("enter_type", "click_chat_setting");
        route.open();
        return Unit.INSTANCE;
    }

    public static Object invokeBranch11(SwitchingLambda3 lambda, Object arg) {
        // Same online and offline choice as branch 4, bound to the collaborative list state assem
        // with its own pair of retry tags.
        if (isNetworkAvailableForCollaborativeListState((Context) lambda.capture0)) {
            StatusView statusView = (StatusView) lambda.capture1;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindErrorStatus(statusModel, new Lambda529((CollaborativeCollectionListStateAssem) lambda.capture2, 254));
            statusView.setStatus(statusModel);
        } else {
            StatusView statusView = (StatusView) lambda.capture1;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bindNetworkErrorStatus(statusModel, new Lambda529((CollaborativeCollectionListStateAssem) lambda.capture2, 255));
            statusView.setStatus(statusModel);
        }
        ViewUtils.setVisibility((StatusView) lambda.capture1, 0);
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch12(SwitchingLambda3 lambda, Object arg) {
        // Opens a chat with the captured user about the captured aweme. A null event type from the
        // item params is sent as an empty string.
        DmSender sender = DmSender.INSTANCE;
        String aid = ((Aweme) lambda.capture0).getAid();
        User user = (User) lambda.capture1;
        String mEventType = ((VideoItemParams) ParamsResolver.getItemParams((QuickDMEntranceAssemV2) lambda.capture2)).mEventType;
        sender.openChat(user, true, aid, mEventType == null ? "" : mEventType);
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch13(SwitchingLambda3 lambda, Object arg) {
        // Returns a copy of the state, not Unit. Only the landing list and the newly shown ids are
        // supplied, and the other slots are passed as null.
        FriendsV3FeedListState state = (FriendsV3FeedListState) arg;
        FriendsV3FeedListViewModel viewModel = (FriendsV3FeedListViewModel) lambda.capture0;
        FriendsV3FeedResponse response = (FriendsV3FeedResponse) lambda.capture1;
        LandingInfo landingInfo;
        String anchorItemId;
        // A null response or missing landing info gives a null anchor id. buildLandingList still
        // receives the response and the awemes.
        if (response != null && (landingInfo = response.landingInfo) != null) {
            anchorItemId = landingInfo.anchorItemId;
        } else {
            anchorItemId = null;
        }
        List awemes = (List) lambda.capture2;
        viewModel.getClass();
        ValueHolder5 landingList = FriendsV3FeedListViewModel.buildLandingList(anchorItemId, response, awemes);
        FriendsV3FeedResponse latestResponse = (FriendsV3FeedResponse) lambda.capture1;
        // newlyShownMafIds comes from the response, or null when the response is absent.
        return FriendsV3FeedListState.copy(state, null, null, null, null, landingList, null,
                latestResponse != null ? latestResponse.newlyShownMafIds : null, 175);
    }

    public static final Object invokeBranch14(SwitchingLambda3 lambda, Object arg) {
        // Returns a copied viewer state with the viewer statistics wrapped in ValueHolder5. A null
        // aid becomes an empty string.
        ListObserver state = (ListObserver) arg;
        StoryViewerListViewModel storyViewerListViewModel = (StoryViewerListViewModel) lambda.capture0;
        FeedCallback2 viewerData = (FeedCallback2) lambda.capture1;
        String aid = ((Aweme) lambda.capture2).getAid();
        if (aid == null) {
            aid = "";
        }
        storyViewerListViewModel.getClass();
        StoryAnalytics storyAnalytics = viewerData.getStoryAnalytics();
        ViewerStats viewerStats = null;
        // Statistics exist only with analytics and a total above 0. For example, a total of 0
        // leaves viewerStats null, and the holder wraps null.
        if (storyAnalytics != null && viewerData.getTotal() > 0L) {
            long accountReached = storyAnalytics.accountReached;
            long followersReached = storyAnalytics.followersReached;
            viewerStats = new ViewerStats(aid, accountReached, followersReached);
        }
        return ListObserver.copy(state, null, null, null, false, new ValueHolder5<>(viewerStats), null, null, 0, 0, 0L, 0L, false, false, null, null,
                32751);
    }

    public static final Object invokeBranch15(SwitchingLambda3 lambda, Object arg) {
        // Builds the bubble event from the captures alone. A null aweme or aid gives an empty aid,
        // and a null viewers count becomes 0.
        Aweme aweme = (Aweme) lambda.capture0;
        String aid;
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        List viewers = (List) lambda.capture1;
        long total = ((FeedCallback2) lambda.capture2).getTotal();
        Long viewersCount = ((FeedCallback2) lambda.capture2).getViewersCount();
        Long count = viewersCount != null ? viewersCount.longValue() : 0L;
        Aweme sourceAweme = (Aweme) lambda.capture0;
        BubbleEvent bubbleEvent = new BubbleEvent(aid, viewers, total, count, sourceAweme);
        // arg is not used for the result; getClass only throws when it is null. The returned state
        // wraps the new bubble event.
        arg.getClass();
        return new EntranceState2(bubbleEvent);
    }

    public static final Object invokeBranch16(SwitchingLambda3 lambda, Object arg) {
        // Adds two dialog actions. Action 0 runs an AssemBindingLambda holding the fragment and
        // the controller, and action 1 has no callback.
        DialogBuilder4 dialog = (DialogBuilder4) arg;
        dialog.addAction(0, ((Context) lambda.capture0).getString(2131829613),
                new AssemBindingLambda((AnchorRecentlyAddFragment) lambda.capture1, (AnchorSelectionController) lambda.capture2, 91));
        dialog.addAction(1, ((Context) lambda.capture0).getString(2131829612), null);
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch17(SwitchingLambda3 lambda, Object arg) {
        // Fills the invite config's extras and clears any preselected users by passing the empty
        // list.
        InviteSelectionConfig config = (InviteSelectionConfig) arg;
        config.setPreSelectedUser(EmptyItemList.INSTANCE);
        Pair[] pairs = new Pair[5];
        AddYoursStickerStruct addYoursStickerStruct = ((InteractStickerStruct) lambda.capture0).getAddYoursStickerStruct();
        Long topicId;
        long topicIdValue;
        // A missing sticker struct or topic id is sent as topic_id 0, and a missing text as an
        // empty title.
        if (addYoursStickerStruct != null && (topicId = addYoursStickerStruct.getTopicId()) != null) {
            topicIdValue = topicId;
        } else {
            topicIdValue = 0L;
        }
        Long boxedTopicId = topicIdValue;
        pairs[0] = new Pair<>("topic_id", boxedTopicId);
        AddYoursStickerStruct titleSticker = ((InteractStickerStruct) lambda.capture0).getAddYoursStickerStruct();
        String enterFrom = "";
        String text;
        if (titleSticker == null || (text = titleSticker.getText()) == null) {
            text = "";
        }
        pairs[1] = new Pair<>("extra_topic_title", text);
        AddYoursMeta meta = (AddYoursMeta) lambda.capture1;
        // enter_from stays an empty string unless the meta, its enter-from info and the value are
        // all non-null.
        if (meta != null) {
            EnterFromInfo enterFromInfo = meta.enterFromInfo;
            if (enterFromInfo != null) {
                String source = enterFromInfo.enterFrom;
                if (source != null) {
                    enterFrom = source;
                }
            }
        }
        pairs[2] = new Pair<>("enter_from", enterFrom);
        pairs[3] = new Pair<>("enter_method", "self_video_add_yours_sticker");
        Aweme aweme = (Aweme) lambda.capture2;
        // The aweme goes into the extras map as an object, and may be null.
        pairs[4] = new Pair<>("aweme", aweme);
        config.setExtras(MapUtils2.mapOf(pairs));
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch18(SwitchingLambda3 lambda, Object arg) {
        // Returns a copied event holding the captured list as a success result. A missing cursor
        // becomes 0 and a missing hasMore becomes false.
        CollectionEvent event = (CollectionEvent) arg;
        // With the gate on, the captured Boolean is ignored and false is passed in its place,
        // along with a different final int than the gate-off path.
        if (FeatureGateCheck.isEnabled()) {
            SuccessResult result = new SuccessResult<>((List) lambda.capture0);
            Long cursor = ((CollectionListResponse) lambda.capture1).cursor;
            long nextCursor = cursor != null ? cursor.longValue() : 0L;
            Boolean hasMore = ((CollectionListResponse) lambda.capture1).hasMore;
            return CollectionEvent.copy(event, result, false, nextCursor, hasMore != null ? hasMore.booleanValue() : false, null, 18);
        }
        // Unboxing requires the captured Boolean to be non-null on this path.
        boolean booleanValue = (Boolean) lambda.capture2;
        SuccessResult result = new SuccessResult<>((List) lambda.capture0);
        Long cursor = ((CollectionListResponse) lambda.capture1).cursor;
        long nextCursor = cursor != null ? cursor.longValue() : 0L;
        Boolean hasMore = ((CollectionListResponse) lambda.capture1).hasMore;
        return CollectionEvent.copy(event, result, booleanValue, nextCursor, hasMore != null ? hasMore.booleanValue() : false, null, 16);
    }

    public static final Object invokeBranch19(SwitchingLambda3 lambda, Object arg) {
        // The argument is the dismissal latency as a Number, narrowed to long.
        long latency = ((Number) arg).longValue();
        int level = LogConfig.defaultLevel;
        Logger4.info("StoryGestureEducation",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((GestureEducationState) lambda.capture0).name).append(" dismissed with latency: ").append(latency)));
        EducationViewModel educationViewModel = (EducationViewModel) lambda.capture1;
        String name = ((GestureEducationState) lambda.capture0).name;
        educationViewModel.getClass();
        // Tracks the education name and latency through the view model's params builder before
        // resuming.
        EventTracker2.onEvent("story_gesture_education", educationViewModel.buildParams(new StoryLambda2(name, latency, 1)));
        ResumeCallback continuation = (ResumeCallback) lambda.capture2;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        // Resumes the awaiting continuation with Unit last, so the log and the event are sent
        // before the suspended caller continues.
        continuation.resumeWith(unit);
        return unit;
    }

    public static final Object invokeBranch20(SwitchingLambda3 lambda, Object arg) {
        // Merges incoming replies into the captured row list, then pushes the result into the
        // adapter. The aid comes from the reply state's aweme, or is empty when it is missing.
        List replies = (List) arg;
        ViewerListBinder binder = ViewerListBinder.INSTANCE;
        List currentRows = (List) lambda.capture0;
        ViewerListState replyState = ((ListObserver) ((StoryViewerListViewModel) lambda.capture1).getState_2()).replyState;
        Aweme aweme = null;
        if (replyState != null) {
            aweme = replyState.aweme;
        }
        binder.getClass();
        ArrayList merged = new ArrayList<>();
        merged.addAll(currentRows);
        ArrayList newRows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(replies, 10));
        for (ViewerListRow row : (List<ViewerListRow>) replies) {
            String promptText = "";
            String aid;
            if (aweme == null || (aid = aweme.getAid()) == null) {
                aid = "";
            }
            String replyId = row.reply.replyId;
            Aweme rowAweme = row.aweme;
            // promptText is filled only for secret-reply awemes whose blob chain reaches a
            // non-null prompt text; otherwise it stays empty.
            if (rowAweme != null && AwemeFilter5.isSecretReply(rowAweme)) {
                SocialBlob socialBlob = AwemeBlobReader.getExtra(rowAweme).socialBlob;
                if (socialBlob != null) {
                    SecretReplyBlob secretReplyBlob = socialBlob.secret_reply_blob;
                    if (secretReplyBlob != null) {
                        SecretReplyStickerBlob secretReplyStickerBlob = secretReplyBlob.secret_reply_sticker_blob;
                        if (secretReplyStickerBlob != null) {
                            String prompt = secretReplyStickerBlob.prompt_text;
                            if (prompt != null) {
                                promptText = prompt;
                            }
                        }
                    }
                }
            }
            String replyText = row.reply.replyText;
            newRows.add(new CellItem4(aid, replyId, promptText, replyText));
        }
        ArrayList addedRows = new ArrayList<>();
        // Keeps only new cells whose id matches no current row. For example, current ids [r1] and
        // new ids [r1, r2] add only r2. New cells are not checked against each other.
        outer:
        for (Object candidate : newRows) {
            CellItem4 cell = (CellItem4) candidate;
            if (!(currentRows instanceof Collection) || !currentRows.isEmpty()) {
                for (CellItem4 existing : (List<CellItem4>) currentRows) {
                    if (Intrinsics.areEqual(existing.id, cell.id)) {
                        continue outer;
                    }
                }
            }
            addedRows.add(candidate);
        }
        // Existing rows come first and the added rows follow, so the current order is kept.
        merged.addAll(addedRows);
        ArrayList wrapped = new ArrayList<>();
        wrapped.add(new ReplyList(merged, aweme));
        ReplyList replyList = (ReplyList) ListUtils3.firstOrNull(wrapped);
        if (replyList != null) {
            List<CellItem4> rows = replyList.items;
            if (rows != null) {
                List target = (List) lambda.capture0;
                RecyclerAdapter adapter = (ViewerListAdapter) lambda.capture2;
                // merged copied capture0 before this clear, so clearing and refilling the same
                // list keeps the earlier rows. The adapter is then told that everything changed.
                target.clear();
                target.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch21(SwitchingLambda3 lambda, Object arg) {
        FollowStatus2 followState = (FollowStatus2) arg;
        SearchFollowHelper searchFollowHelper = (SearchFollowHelper) lambda.capture0;
        User user = (User) lambda.capture1;
        SearchEntranceVM searchEntranceVM = (SearchEntranceVM) lambda.capture2;
        // Builds the follow status from the user's uid and the new value. The helper then updates
        // the entrance view model with it.
        FollowStatus status = new FollowStatus(((User) lambda.capture1).getUid(), followState.getValue());
        status.setFollowStatus(followState.getValue());
        searchFollowHelper.onFollowStatusChanged(user, searchEntranceVM, status);
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch22(SwitchingLambda3 lambda, Object arg) {
        // Declines the invite. When offline, a toast is shown and nothing else happens. When
        // online, the view model state is set first and the decline is logged after.
        if (!NetworkUtils2.isNetworkAvailable(((CollabFeedInvitedPendingCell) lambda.capture0).itemView.getContext())) {
            ToastBuilder toast = new ToastBuilder(((CollabFeedInvitedPendingCell) lambda.capture0).itemView);
            toast.setText(2131839086);
            toast.show();
        } else {
            AssemViewModel viewModel = ((CollabFeedInvitedPendingCell) lambda.capture0).getCollabViewModel();
            Aweme aweme = (Aweme) lambda.capture1;
            User user = (User) lambda.capture2;
            viewModel.getClass();
            viewModel.setState(new AssemBindingLambda(aweme, user, 117));
            ((CollabFeedInvitedPendingCell) lambda.capture0).logAction((Aweme) lambda.capture1, "decline", "decline", true);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch23(SwitchingLambda3 lambda, Object arg) {
        DialogBuilder4 dialog = (DialogBuilder4) arg;
        // Action 0 wraps a new tag 22 instance over the same captures, so the network check runs
        // when the user confirms and not when the dialog opens.
        dialog.addAction(0, ((CollabFeedInvitedPendingCell) lambda.capture0).itemView.getContext().getString(2131829239),
                new SwitchingLambda3((CollabFeedInvitedPendingCell) lambda.capture0, (Aweme) lambda.capture1, (User) lambda.capture2, 22));
        dialog.addAction(1, ((CollabFeedInvitedPendingCell) lambda.capture0).itemView.getContext().getString(2131829240),
                new AssemBindingLambda((CollabFeedInvitedPendingCell) lambda.capture0, (Aweme) lambda.capture1, 146));
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch24(SwitchingLambda3 lambda, Object arg) {
        // Exits the collab. When offline, a toast is shown. When online, the exit is logged before
        // the state change, the reverse of the order in branches 22 and 25.
        if (!NetworkUtils2.isNetworkAvailable(((CollabFeedInvitedCell) lambda.capture0).itemView.getContext())) {
            ToastBuilder toast = new ToastBuilder(((CollabFeedInvitedCell) lambda.capture0).itemView);
            toast.setText(2131839086);
            toast.show();
        } else {
            ((CollabFeedInvitedCell) lambda.capture0).logAction((Aweme) lambda.capture1, "exit", "exit_yes", true);
            AssemViewModel viewModel = ((CollabFeedInvitedCell) lambda.capture0).getCollabViewModel();
            Aweme aweme = (Aweme) lambda.capture1;
            User user = (User) lambda.capture2;
            viewModel.getClass();
            viewModel.setState(new AssemBindingLambda(aweme, user, 118));
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch25(SwitchingLambda3 lambda, Object arg) {
        // Accepts the invite. When offline, a toast is shown. When online, the state is set and
        // then the authorize action is logged.
        if (!NetworkUtils2.isNetworkAvailable(((CollabFeedInvitedPendingCell) lambda.capture0).itemView.getContext())) {
            ToastBuilder toast = new ToastBuilder(((CollabFeedInvitedPendingCell) lambda.capture0).itemView);
            toast.setText(2131839086);
            toast.show();
        } else {
            AssemViewModel viewModel = ((CollabFeedInvitedPendingCell) lambda.capture0).getCollabViewModel();
            Aweme aweme = (Aweme) lambda.capture1;
            User user = (User) lambda.capture2;
            viewModel.getClass();
            viewModel.setState(new AssemBindingLambda(aweme, user, 116));
            ((CollabFeedInvitedPendingCell) lambda.capture0).logAction((Aweme) lambda.capture1, "authorize", "accept", true);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch26(SwitchingLambda3 lambda, Object arg) {
        DialogBuilder4 dialog = (DialogBuilder4) arg;
        // Action 0 wraps a new tag 25 instance, so accepting reruns the network check at click
        // time. Action 1 uses a separate AssemBindingLambda.
        dialog.addAction(0, ((CollabFeedInvitedPendingCell) lambda.capture0).itemView.getContext().getString(2131829243),
                new SwitchingLambda3((CollabFeedInvitedPendingCell) lambda.capture0, (Aweme) lambda.capture1, (User) lambda.capture2, 25));
        dialog.addAction(1, ((CollabFeedInvitedPendingCell) lambda.capture0).itemView.getContext().getString(2131829264),
                new AssemBindingLambda((CollabFeedInvitedPendingCell) lambda.capture0, (Aweme) lambda.capture1, 147));
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch27(SwitchingLambda3 lambda, Object arg) {
        DmSender sender = DmSender.INSTANCE;
        String aid = ((Aweme) lambda.capture0).getAid();
        // Same chat opening as branch 12, but the event type comes straight from the assem, with
        // no empty-string fallback.
        sender.openChat((User) lambda.capture1, true, aid, ((BottomFriendsV3DetailStoryDMAssem) lambda.capture2).getEventType());
        return Unit.INSTANCE;
    }

    // Replaces the finished publish task with a completed one and recomputes the overall publish status.
    public static final Object invokeBranch28(SwitchingLambda3 lambda, Object arg) {
        // Finds the first task whose creationId equals the captured model's. index counts the
        // tasks before it. With no match the loop ends and nothing changes.
        FriendsV3PublishState state = (FriendsV3PublishState) arg;
        List<PublishTask> tasks = state.tasks;
        PublishModel publishModel = (PublishModel) lambda.capture0;
        int publishingCount = 0;
        int index = 0;
        for (PublishTask task : tasks) {
            if (!Intrinsics.areEqual(task.getPublishModel().creationId, publishModel.creationId)) {
                index++;
                continue;
            }
            if (index >= 0) {
                List currentTasks = state.tasks;
                ArrayList updatedTasks = new ArrayList<>(currentTasks);
                PublishTask oldTask = (PublishTask) ListProtector.get(updatedTasks, index);
                // The completed task keeps the old task's cover and adds the published aweme.
                CompletedTask completedTask = new CompletedTask((PublishModel) lambda.capture0, oldTask.getCover(), (Aweme) lambda.capture1);
                ListProtector.set(updatedTasks, index, completedTask);
                PublishStatus publishStatus;
                // PUBLISHING wins if any publishing task remains. Otherwise COMPLETE applies when
                // some completed task has a null or non-private aweme, else NONE. For example, one
                // private completed task alone gives NONE.
                resolveStatus:
                {
                    for (Object item : updatedTasks) {
                        if (item instanceof PublishingTask) {
                            publishStatus = PublishStatus.PUBLISHING;
                            break resolveStatus;
                        }
                    }
                    for (PublishTask item : (ArrayList<PublishTask>) updatedTasks) {
                        if (item instanceof CompletedTask) {
                            Aweme aweme = ((CompletedTask) item).aweme;
                            if (aweme != null && AwemeExtKt.isPrivate(aweme)) {
                                continue;
                            }
                            publishStatus = PublishStatus.COMPLETE;
                            break resolveStatus;
                        }
                    }
                    publishStatus = PublishStatus.NONE;
                }
                ListUtils3.joinToString(updatedTasks, null, null, null, 0, null, StatelessLambdas.get(645), 31);
                PublishFeatureFlag2.INSTANCE.getClass();
                // With the flag on, the indexed-state entry keyed by this task's index is dropped
                // and the published count is recomputed from the updated list.
                if (PublishFeatureFlag2.isEnabled()) {
                    int publishedCount = state.publishedCount;
                    FriendsV3PublishStatusViewModel viewModel = (FriendsV3PublishStatusViewModel) lambda.capture2;
                    Map indexedStates = state.indexedStates;
                    viewModel.getClass();
                    HashMap remainingStates = new LinkedHashMap<>(indexedStates);
                    remainingStates.remove(Integer.valueOf(index));
                    ((FriendsV3PublishStatusViewModel) lambda.capture2).getClass();
                    int newPublishedCount = FriendsV3PublishStatusViewModel.computePublishedCount(publishedCount, updatedTasks);
                    ((FriendsV3PublishStatusViewModel) lambda.capture2)
                            .setState(new PublishStateUpdate(publishStatus, remainingStates, newPublishedCount, updatedTasks, 1));
                } else {
                    // With the flag off, finishedCount is size minus the publishing count plus
                    // one. For example, 3 tasks with 1 still publishing give 3. The overflow check
                    // throws if the count wraps negative.
                    int size = updatedTasks.size();
                    for (Object item : updatedTasks) {
                        if (item instanceof PublishingTask && ++publishingCount < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    int finishedCount = size - publishingCount + 1;
                    ((FriendsV3PublishStatusViewModel) lambda.capture2).setState(new PublishCountUpdate(finishedCount, updatedTasks, publishStatus, 1));
                }
                ((FriendsV3PublishStatusViewModel) lambda.capture2).notifyTasksChanged(updatedTasks, PublishOpType.SUCCESS, completedTask);
            }
            // This break makes sure only the first matching task is replaced.
            break;
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch29(SwitchingLambda3 lambda, Object arg) {
        // Replaces the cover on the task whose creationId matches capture2. Only the first match
        // is handled.
        FriendsV3PublishState state = (FriendsV3PublishState) arg;
        List<PublishTask> tasks = state.tasks;
        PublishModel publishModel = (PublishModel) lambda.capture2;
        int index = 0;
        for (PublishTask task : tasks) {
            if (!Intrinsics.areEqual(task.getPublishModel().creationId, publishModel.creationId)) {
                index++;
                continue;
            }
            if (index >= 0) {
                List currentTasks = state.tasks;
                // The new ArrayList copies references, so setCover changes the same task object
                // that the previous state's list also holds.
                ArrayList updatedTasks = new ArrayList<>(currentTasks);
                ((PublishTask) ListProtector.get(updatedTasks, index)).setCover((Bitmap) lambda.capture0);
                ((FriendsV3PublishStatusViewModel) lambda.capture1).setState(new BoundFunction1(updatedTasks, 574));
                ((FriendsV3PublishStatusViewModel) lambda.capture1).notifyTasksChanged(updatedTasks, PublishOpType.UPDATE_COVER, null);
            }
            break;
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch30(SwitchingLambda3 lambda, Object arg) {
        // Fills an assembler slot. A full-size FrameLayout (-1 is MATCH_PARENT) with a fixed id
        // becomes the container, and the captured protocol becomes the content.
        ActionHandler slot = (ActionHandler) arg;
        BottomBarFragment fragment = (BottomBarFragment) lambda.capture0;
        View view = (View) lambda.capture1;
        fragment.getClass();
        FrameLayout layout = new FrameLayout(view.getContext());
        ViewUtils.applyLayoutParams(layout, new ViewGroup.MarginLayoutParams(-1, -1));
        layout.setId(R.id.g1x);
        slot.container = layout;
        // The protocol must also be a UIContentAssem, or this cast throws.
        slot.content = (UIContentAssem) (BottomBarProtocol) lambda.capture2;
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch31(SwitchingLambda3 lambda, Object arg) {
        Assembler assembler = (Assembler) arg;
        // For each protocol that should show in the fragment's scene, assembles a tag 30 instance
        // into the fragment. A null list assembles nothing.
        List protocols = (List) lambda.capture0;
        if (protocols != null) {
            BottomBarFragment fragment = (BottomBarFragment) lambda.capture1;
            View view = (View) lambda.capture2;
            for (BottomBarProtocol protocol : (List<BottomBarProtocol>) protocols) {
                if (!(protocol instanceof AbstractBottomPriorityComponent)) {
                    // Any protocol that is not an AbstractBottomPriorityComponent stops assembly
                    // with IllegalStateException, including protocols later in the list.
                    throw new IllegalStateException("The type implementing BottomBarProtocol is not supported!");
                }
                if (((AbstractBottomPriorityComponent) protocol).shouldShow(fragment.getScene())) {
                    assembler.assemble(fragment, new SwitchingLambda3(fragment, view, protocol, 30));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch32(SwitchingLambda3 lambda, Object arg) {
        ListState14 state = (ListState14) arg;
        SearchProsConsTabAssemViewModel viewModel = (SearchProsConsTabAssemViewModel) lambda.capture0;
        Map<String, String> extraParams = state.extraParams;
        viewModel.getClass();
        // A "tako" source takes the direct route path; any other source also sends search
        // analytics and adds the search route params.
        boolean fromTako = Intrinsics.areEqual(extraParams.get("source"), "tako");
        String empty = "";
        if (fromTako) {
            SearchProsConsTabAssemViewModel tabViewModel = (SearchProsConsTabAssemViewModel) lambda.capture0;
            Context context = (Context) lambda.capture1;
            ListItem8 item = (ListItem8) lambda.capture2;
            tabViewModel.getClass();
            // Stores the search list provider in the shared detail holder before the route opens,
            // replacing whatever branch 2 or an earlier tap left there.
            DetailListHolder.current = new SearchAwemeListProvider(state.awemeList, tabViewModel.repo, StatelessLambdas.get(655));
            Iterator<ListItem8> iterator = ((ListState14) tabViewModel.getState_2()).items.iterator();
            // card_rank is the index of the first state item with the same aid, or -1 when none
            // matches. For example, a match at the third item gives "2".
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (Intrinsics.areEqual(iterator.next().aweme.getAid(), item.aweme.getAid())) {
                    break;
                }
                position++;
            }
            String cardRank = String.valueOf(position);
            SmartRoute route = SmartRouter.buildRoute(context, "//aweme/detail");
            route.withParam("video_from", "from_search_mix");
            route.withParam("id", item.aweme.getAid());
            route.withParam("search_detail", SearchDetailParams.build());
            // Each route param that is missing from routeParams is sent as an empty string.
            String enterFrom = state.routeParams.get("enter_from");
            route.withParam("enter_from", enterFrom == null ? "" : enterFrom);
            String enterMethod = state.routeParams.get("enter_method");
            route.withParam("enter_method", enterMethod == null ? "" : enterMethod);
            String processId = state.routeParams.get("process_id");
            route.withParam("process_id", processId == null ? "" : processId);
            String messageId = state.routeParams.get("message_id");
            route.withParam("message_id", messageId == null ? "" : messageId);
            route.withParam("card_rank", cardRank);
            String situation = state.routeParams.get("situation");
            route.withParam("situation", situation == null ? "" : situation);
            String itemUniqueId = state.routeParams.get("item_unique_id");
            route.withParam("item_unique_id", itemUniqueId == null ? "" : itemUniqueId);
            String page = state.routeParams.get("page");
            route.withParam("page", page != null ? page : empty);
            route.open();
        } else {
            SearchProsConsTabAssemViewModel tabViewModel = (SearchProsConsTabAssemViewModel) lambda.capture0;
            Context context = (Context) lambda.capture1;
            ListItem8 item = (ListItem8) lambda.capture2;
            tabViewModel.getClass();
            SearchEntranceAnalytics analytics = SearchEntranceAnalytics.INSTANCE;
            Aweme aweme = item.aweme;
            SearchAwemeListProvider listProvider = new SearchAwemeListProvider(state.awemeList, tabViewModel.repo, new BoundFunction1(state, 576));
            BoundFunction1 routeExtras = new BoundFunction1(item, 577);
            new Lambda529(state, 1614);
            SearchParamsLambda eventExtras = new SearchParamsLambda(state, item, 77);
            analytics.getClass();
            ISearchContextAbility ability = AppContext2.getSearchContext();
            SearchInfo2 searchInfo = (SearchInfo2) ability.getSearchInfo().getValue();
            AppConfig2 groupInfo = (AppConfig2) ability.getGroupInfo().getValue();
            EntranceInfo entranceInfo = (EntranceInfo) ability.getEntranceInfo().getValue();
            CommentCardInfo rankInfo = (CommentCardInfo) ability.getRankInfo().getValue();
            String aid = aweme.getAid();
            String requestId = aweme.getRequestId();
            String requestIdValue = requestId != null ? requestId : empty;
            // Live awemes use the "live_cover" enter method, and all others use "video_cell".
            String enterMethod = AwemeSaaSExtKt.isLive(aweme) ? "live_cover" : "video_cell";
            Map stateExtras = state.extraParams;
            EventTypeChecker eventChecker = LiveConfig.eventChecker;
            Pair[] pairs = new Pair[18];
            // The search, group, entrance and rank infos are read from the search context without
            // null checks, so all four values must be present.
            String searchEntrance = entranceInfo.searchEntrance;
            pairs[0] = new Pair<>("search_entrance", searchEntrance);
            String lastFromGroupId = groupInfo.lastFromGroupId;
            pairs[1] = new Pair<>("last_from_group_id", lastFromGroupId);
            String searchId = searchInfo.searchId;
            pairs[2] = new Pair<>("search_id", searchId);
            String keyword = searchInfo.keyword;
            pairs[3] = new Pair<>("search_keyword", keyword);
            pairs[4] = new Pair<>("search_type", "general");
            String searchEnterMethod = searchInfo.enterMethod;
            pairs[5] = new Pair<>("search_enter_method", searchEnterMethod);
            String enterFromMerge = searchInfo.getEnterFromMerge();
            pairs[6] = new Pair<>("enter_from_merge", enterFromMerge);
            String outerRank = String.valueOf(rankInfo.outerRank);
            pairs[7] = new Pair<>("search_outer_rank", outerRank);
            pairs[8] = new Pair<>("list_item_id", aid);
            pairs[9] = new Pair<>("request_id", requestIdValue);
            pairs[10] = new Pair<>("enter_method", enterMethod);
            pairs[11] = new Pair<>("group_id", aid);
            pairs[12] = new Pair<>("fullscreen_enter_doc_id", aid);
            pairs[13] = new Pair<>("token_type", "video");
            pairs[14] = new Pair<>("is_search_scene", "1");
            pairs[15] = new Pair<>("search_enter_position", "video");
            pairs[16] = new Pair<>("enter_position", "video");
            pairs[17] = new Pair<>("is_from_video", "1");
            // The 18 fixed pairs are combined with the state's extra params before they are
            // reported.
            Map eventParams = MapUtils2.plus(MapUtils2.mapOf(pairs), stateExtras);
            eventChecker.getClass();
            EventTypeChecker.report(eventParams, false);
            Map extraEventParams = (Map) eventExtras.invoke();
            EventBuilder eventBuilder = new EventBuilder(null);
            eventBuilder.setAweme(aweme);
            String eventEnterFrom = searchInfo.getEnterFromMerge();
            EventParamsPolicy policy = EventParamsPolicyHolder.DEFAULT;
            eventBuilder.put("enter_from", eventEnterFrom, policy);
            eventBuilder.put("search_keyword", searchInfo.keyword, policy);
            eventBuilder.put("search_id", searchInfo.searchId, policy);
            // The extra params come from the search-params lambda over the state and the item.
            // They are added after the three fixed keys.
            eventBuilder.putAll(extraEventParams);
            eventBuilder.send();
            DetailListHolder.current = listProvider;
            SmartRoute route = SmartRouter.buildRoute(context, "//aweme/detail");
            route.withParam("id", aid);
            route.withParam("refer", "general_search");
            route.withParam("search_detail", SearchDetailParams.build());
            route.withParam("video_from", "from_search_mix");
            route.withParam("page_type", 9);
            route.withParam("is_update_search_result_id", true);
            route.withParam("is_from_video", 1);
            route.withParam("key_search_type", 3);
            route.withParam("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280);
            route.withParam("previous_page", "general_search");
            // routeExtras runs on the route after the fixed params and before open, so it can add
            // or change params for this item.
            routeExtras.invoke(route);
            route.open();
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch33(SwitchingLambda3 lambda, Object arg) {
        // Returns a copied state holding the captured reviews and params. The tags come from the
        // repo cache entry for those params.
        ListState14 state = (ListState14) arg;
        List reviews = (List) lambda.capture0;
        SearchProsConsRepo searchProsConsRepo = ((SearchProsConsTabAssemViewModel) lambda.capture1).repo;
        SearchProsConsParams params = (SearchProsConsParams) lambda.capture2;
        ItemPage page = searchProsConsRepo.cache.get(params);
        List<ItemTag> tags;
        List mappedTags;
        if (page != null && (tags = page.tags) != null) {
            ArrayList converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tags, 10));
            mappedTags = converted;
            for (ItemTag itemTag : tags) {
                converted.add(ReviewItemMapper.map(itemTag));
            }
        } else {
            // With no cached page, or a page without tags, an empty list is used, so the state
            // never gets null tags from here.
            mappedTags = EmptyItemList.INSTANCE;
        }
        return ListState14.copy(state, null, reviews, mappedTags, (SearchProsConsParams) lambda.capture2, false, null, null, false, 241);
    }

    @Override
    public final Object invoke(Object arg) {
        // Dispatches on the fixed tag. Each branch receives this instance so it can read the
        // captures. An unknown tag returns null instead of Unit.
        switch (tag) {
            case 0:
                return invokeBranch0(this, arg);
            case 1:
                return invokeBranch1(this, arg);
            case 2:
                return invokeBranch2(this, arg);
            case 3:
                return invokeBranch3(this, arg);
            case 4:
                return invokeBranch4(this, arg);
            case 5:
                return invokeBranch5(this, arg);
            case 6:
                return invokeBranch6(this, arg);
            case 7:
                return invokeBranch7(this, arg);
            case 8:
                return invokeBranch8(this, arg);
            case 9:
                return invokeBranch9(this, arg);
            case 10:
                return invokeBranch10(this, arg);
            case 11:
                return invokeBranch11(this, arg);
            case 12:
                return invokeBranch12(this, arg);
            case 13:
                return invokeBranch13(this, arg);
            case 14:
                return invokeBranch14(this, arg);
            case 15:
                return invokeBranch15(this, arg);
            case 16:
                return invokeBranch16(this, arg);
            case 17:
                return invokeBranch17(this, arg);
            case 18:
                return invokeBranch18(this, arg);
            case 19:
                return invokeBranch19(this, arg);
            case 20:
                return invokeBranch20(this, arg);
            case 21:
                return invokeBranch21(this, arg);
            case 22:
                return invokeBranch22(this, arg);
            case 23:
                return invokeBranch23(this, arg);
            case 24:
                return invokeBranch24(this, arg);
            case 25:
                return invokeBranch25(this, arg);
            case 26:
                return invokeBranch26(this, arg);
            case 27:
                return invokeBranch27(this, arg);
            case 28:
                return invokeBranch28(this, arg);
            case 29:
                return invokeBranch29(this, arg);
            case 30:
                return invokeBranch30(this, arg);
            case 31:
                return invokeBranch31(this, arg);
            case 32:
                return invokeBranch32(this, arg);
            case 33:
                return invokeBranch33(this, arg);
            default:
                return null;
        }
    }
}
