/*
 * Packs twenty-four unrelated zero-argument callbacks into one Function0 class. Each instance
 * keeps up to three captured objects in capture0, capture1 and capture2, plus a caseIndex fixed at
 * construction. invoke() switches on caseIndex and passes the instance to one static handler,
 * which casts the slots back to the types it expects. The handlers cover search bar and top bar
 * layout, live-list navigation, chat moderation logging, sticker ordering, preloading, the friends
 * red dot and notification event parameters. The constructor used and the caseIndex must agree,
 * because a handler reading a slot of another type throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.ResultHandler;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StringUtils4;
import app.ui.ListSorter;
import app.ui.ListUtils3;
import app.ui.ContextUtils;
import app.ui.DpConverter;
import app.ui.FeedPersonalizationManager;
import app.ui.LifecycleBinder;
import app.ui.DimenUtils;
import app.ui.SearchServiceProxy;
import app.ui.ResultRequest;
import app.ui.FriendsTabRedDotBase;
import app.ui.InitSource;
import app.ui.PermissionHelper;
import app.ui.FragmentFinder;
import app.ui.CardStyleType;
import app.ui.CardStyleSwitch;
import app.ui.Conversation;
import app.ui.EffectCallback;
import app.ui.TabType2;
import app.ui.LiveListGate;
import app.ui.FragmentResolver;
import app.ui.ModelHolder3;
import app.ui.PollCallback;
import app.ui.PollCallbackLambda;
import app.ui.OfflineResult;
import app.ui.FeedItemHolder;
import app.ui.IconDisplayMode;
import app.ui.SearchTopBarState;
import app.ui.SearchLiveFlags;
import app.ui.SearchParams;
import app.ui.SearchEnterInfo;
import app.ui.TabSwitchEvent;
import app.ui.SearchTabHolder;
import app.ui.FragmentHost2;
import app.ui.EditTextView;
import app.ui.FeatureGate16;
import app.ui.AbilityResolver3;
import app.ui.DensityConverter;
import app.ui.AlertDialogBuilder;
import app.ui.DispatchEvent2;
import app.ui.BooleanStringKt;
import app.ui.ActivityStatusText;
import app.ui.ActiveStatusCompanion;
import app.ui.ChatMergeAnalyticsDefault;
import app.ui.SpecialChatType;
import app.ui.ChatStatus;
import app.ui.ClosedChatStatus;
import app.ui.TopBarContainer;
import app.ui.LiveTrackingFactory;
import app.ui.LiveTrackingBuilder;
import app.ui.NudgeRequestSource;
import app.ui.NudgeRequestSourceMappings;
import app.ui.EventType;
import app.ui.SearchBarStyle;
import app.ui.SearchBarLayoutGate;
import app.ui.ModerationAction;
import app.ui.FollowRequestItem;
import app.ui.TitleCardState;
import app.ui.FriendsFeedDotGate;
import app.ui.StickerContainer;
import app.ui.EcSimpleTabInitialTabHelper;
import app.ui.PreloadResult3;
import app.ui.ExposureReporter3;
import app.ui.PreloadEntry;
import app.ui.SyncPoller;
import app.ui.BoardTemplateConfig;
import app.ui.ChunkDataSource;
import app.ui.ChunkRequest;
import app.ui.ModerationBanner;
import app.ui.ChatEventUtils;
import app.ui.ClosedModerationStatus;
import app.ui.SuspendedModerationStatus;
import app.ui.SearchBarPadding;
import app.ui.TokenInput;
import app.ui.SearchBarLayoutHelper;
import app.ui.SearchBarMeasurement;
import app.ui.AsrSessionManager;
import app.ui.PreloadRequestKey;
import app.ui.DetectionBackHandler;
import app.ui.LiveListLauncher;
import app.ui.LiveListParams;
import app.ui.SearchTopBarLayout;
import app.ui.TopBarStructs;
import app.ui.TitleCardHolder;
import app.ui.RoomEntryLauncher;
import app.ui.LiveCellHolder;
import app.ui.LiveCellItem;
import app.ui.LiveCellPlayer;
import app.ui.FriendsRedDotController;
import app.ui.FriendsFeedItem2;
import app.ui.MufUserItem;
import app.ui.MufClickArea;
import app.ui.VisitorListType;
import app.ui.LikeListItem;
import app.ui.EventParams17;
import app.ui.StickerGestureHandler2;
import app.ui.StickerInsertConfig;

import app.lambda.TaggedComparator;
import Y.NoticeboardDialogListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.common.applog.GlobalContext;
import com.ss.android.ugc.aweme.business.sticker.assem.CommonHorizontalContainerAssem;
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchSingleDetectionFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse;
import com.ss.android.ugc.aweme.notification.v2.cell.FollowRequestCell;
import com.ss.android.ugc.aweme.profile.model.LatestUnreadVideoInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufUserCell;
import com.ss.android.ugc.aweme.relation.muflist.MufPageTrackInfo;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchTabViewModel;
import com.ss.android.ugc.aweme.search.pages.result.livelist.core.ui.SearchLiveListActivity;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchTopBarStruct;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.TopBarDisplay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every constructor passes 0 to LambdaBase, the arity of a Function0. Instances are built once
 * with their captures and may then be invoked any number of times.
 */
public class AwS257S0300000_35_I1 extends LambdaBase implements Function0 {

    /**
     * Chooses the handler in invoke(). Values 0 to 23 each map to one handler; any other value
     * makes invoke() return null without running anything.
     */
    public final int caseIndex;
    /**
     * The meaning of the three untyped slots depends on caseIndex. The handler for that index
     * casts them, and each constructor fills them in the order that handler reads them.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;

    /**
     * Binds a new AwS226S0300000_35_I1 callback to the activity through LifecycleBinder and
     * returns the activity itself, not Unit, as its result.
     */
    public static final Object attachContainerAssem(AwS257S0300000_35_I1 taggedLambda4) {
        HostActivity activity = (HostActivity) taggedLambda4.capture0;
        FrameLayout frameLayout = (FrameLayout) taggedLambda4.capture1;
        CommonHorizontalContainerAssem commonHorizontalContainerAssem = (CommonHorizontalContainerAssem) taggedLambda4.capture2;
        // The new callback takes its arguments as frame layout, activity, assem, which is a
        // different order from the slots here, where the activity sits first.
        LifecycleBinder.bind(activity, new AwS226S0300000_35_I1(frameLayout, activity, commonHorizontalContainerAssem, 0));
        return activity;
    }

    /**
     * Looks for the owning Fragment in three steps and returns the first non-null hit. It tries
     * the host's owner first (a null host passes null to the resolver), then the live cell's item
     * view, and last SAFHelper with the player's view-holder view. The last step's result is
     * returned as is, so the method can still yield null.
     */
    public static final Object resolveFragment(AwS257S0300000_35_I1 taggedLambda4) {
        FragmentHost2 fragmentHost = (FragmentHost2) taggedLambda4.capture0;
        Fragment fragment = FragmentResolver.resolve(fragmentHost != null ? fragmentHost.getOwner() : null);
        if (fragment == null) {
            fragment = FragmentResolver.resolveFromView(((LiveCellItem) taggedLambda4.capture1).itemView);
            if (fragment == null) {
                SAFHelper sAFHelper = SAFHelper.INSTANCE;
                View view = ((LiveCellPlayer) taggedLambda4.capture2).viewHolder.itemView;
                Context context = ((LiveCellItem) taggedLambda4.capture1).itemView.getContext();
                // getClass() only dereferences the singleton and has no effect on the lookup;
                // findFragment is called statically.
                sAFHelper.getClass();
                // The activity is derived from the cell's Context; a null Context passes a null
                // activity to the finder.
                return SAFHelper.findFragment(view, context != null ? ContextUtils.findActivity(context) : null);
            }
        }
        return fragment;
    }

    /**
     * Has two outcomes. When the live-list gate is off, or the current activity supports the
     * ability, and the security config does not disable the live tab, it opens the live list page
     * and returns. In every other case it sets a flag, reports a tracking event and asks the
     * search tab view model to switch to the LIVE tab.
     */
    public static final Object openLiveMore(AwS257S0300000_35_I1 taggedLambda4) {
        if (!LiveListGate.isEnabled() || AbilityResolver3.isSupported(ContextUtils.findActivity(((LiveCellHolder) taggedLambda4.capture0).rootView.getContext()))) {
            SearchSecurityControlConfig.INSTANCE.getClass();
            if (!SearchSecurityControlConfig.getConfig().disableLiveTab) {
                String str = SearchLiveListActivity._pnsPageId;
                Context context = GlobalContext.getContext();
                LiveListParams params = new LiveListParams();
                SearchParams searchParams = (SearchParams) taggedLambda4.capture1;
                SearchMixFeed searchMixFeed = (SearchMixFeed) taggedLambda4.capture2;
                // The live list page inherits the keyword and entry source from the current
                // search, and the current searchId is sent as the previous one further down.
                params.setSearchKeyword(searchParams.keyword);
                params.setEnterFrom(searchParams.enterFrom);
                params.setSearchId("searchId");
                params.setSearchType("general");
                RoomEntryLauncher roomEntryLauncher = RoomEntryLauncher.INSTANCE;
                List<Aweme> lives = searchMixFeed.getCollectionLive().lives;
                roomEntryLauncher.getClass();
                // The room id list is derived from the lives of the mix feed's live collection, so
                // the opened list starts with the rooms the card showed.
                params.setRoomIdList(RoomEntryLauncher.toRoomIds(lives));
                params.setEnterMethod("swipe_more_general_list");
                params.setFromSearchSubtag("general_search");
                params.setPreSearchId(searchParams.searchId);
                // Passes the global application Context, not the cell's, together with the search
                // layout config from the search service proxy.
                LiveListLauncher.open(context, params, SearchServiceProxy.INSTANCE.getSearchLayoutConfig());
                return Unit.INSTANCE;
            }
        }
        // The flag is set before the tab switch, so any code that reads it while the tab changes
        // already sees true.
        SearchLiveFlags.openedLiveTab = true;
        // The tracking event reuses the captured SearchParams, with resultId filling both
        // search_result_id and list_item_id. Rank and position are fixed at 0.
        LiveTrackingBuilder builder = LiveTrackingFactory.create((SearchParams) taggedLambda4.capture1);
        builder.addParam("token_type", "live_card");
        builder.addParam("list_result_type", "live");
        builder.addWordsParam("aladdin_words", "live");
        builder.addIdParam("search_result_id", ((SearchParams) taggedLambda4.capture1).resultId);
        builder.addParam("aladdin_button_type", "click_more_button");
        builder.addParam("list_item_id", ((SearchParams) taggedLambda4.capture1).resultId);
        builder.setRank(0);
        builder.setPosition(0);
        builder.report();
        // The switch is skipped silently when there is no view model or no live data, but the
        // tracking event has already been sent by then.
        SearchTabViewModel searchTabViewModel = SearchTabHolder.viewModel;
        if (searchTabViewModel != null) {
            MutableLiveData liveData = searchTabViewModel.switchTabEvent;
            if (liveData != null) {
                liveData.setValue(new TabSwitchEvent(TabType2.LIVE.getTabName()));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the caller's appeal callback with the conversation first, then logs a moderation event.
     * A SpecialChatType status logs the suspended variant and ClosedChatStatus logs the closed
     * variant; any other status logs nothing. The merge state is logged as a flag string.
     */
    public static final Object onAppealConversation(AwS257S0300000_35_I1 taggedLambda4) {
        ((Function1) taggedLambda4.capture0).invoke((Conversation) taggedLambda4.capture1);
        // The status is resolved after the callback has run, so it reflects any change the
        // callback made to the conversation.
        ChatStatus status = ((ModerationBanner) taggedLambda4.capture2).statusResolver.resolve((Conversation) taggedLambda4.capture1);
        if (status instanceof SpecialChatType) {
            ChatEventUtils.logModerationEvent(((Conversation) taggedLambda4.capture1).getConversationId(), SuspendedModerationStatus.INSTANCE, ModerationAction.APPEAL, BooleanStringKt.toFlagString(ChatMergeAnalyticsDefault.isMerged((Conversation) taggedLambda4.capture1)));
        } else if (Intrinsics.areEqual(status, ClosedChatStatus.INSTANCE)) {
            ChatEventUtils.logModerationEvent(((Conversation) taggedLambda4.capture1).getConversationId(), ClosedModerationStatus.INSTANCE, ModerationAction.APPEAL, BooleanStringKt.toFlagString(ChatMergeAnalyticsDefault.isMerged((Conversation) taggedLambda4.capture1)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as the appeal handler, but with the VIEW_DETAILS action and a no-argument
     * callback. Here the banner sits in capture1 and the conversation in capture2, the reverse of
     * the appeal handler's layout.
     */
    public static final Object onViewDetailsConversation(AwS257S0300000_35_I1 taggedLambda4) {
        ((Function0) taggedLambda4.capture0).invoke();
        ChatStatus status = ((ModerationBanner) taggedLambda4.capture1).statusResolver.resolve((Conversation) taggedLambda4.capture2);
        if (status instanceof SpecialChatType) {
            ChatEventUtils.logModerationEvent(((Conversation) taggedLambda4.capture2).getConversationId(), SuspendedModerationStatus.INSTANCE, ModerationAction.VIEW_DETAILS, BooleanStringKt.toFlagString(ChatMergeAnalyticsDefault.isMerged((Conversation) taggedLambda4.capture2)));
        } else if (Intrinsics.areEqual(status, ClosedChatStatus.INSTANCE)) {
            ChatEventUtils.logModerationEvent(((Conversation) taggedLambda4.capture2).getConversationId(), ClosedModerationStatus.INSTANCE, ModerationAction.VIEW_DETAILS, BooleanStringKt.toFlagString(ChatMergeAnalyticsDefault.isMerged((Conversation) taggedLambda4.capture2)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Inserts a sticker into the container's list. A transformable sticker that should go on top
     * (order not kept, or kept with topWhenUnset and no z-index yet) is raised above the first
     * item after sorting and placed at index 0. Every other sticker is appended at the end, with
     * its z-index untouched.
     */
    public static final Object addStickerToList(AwS257S0300000_35_I1 taggedLambda4) {
        StickerContainer container = (StickerContainer) taggedLambda4.capture0;
        StickerGestureHandler2 sticker = (StickerGestureHandler2) taggedLambda4.capture1;
        StickerInsertConfig config = (StickerInsertConfig) taggedLambda4.capture2;
        // getClass() only dereferences the container and does not change the list.
        container.getClass();
        if (sticker.getTransformable() && (!config.keepOrder || (config.topWhenUnset && sticker.getZIndex2() == 0))) {
            int i = 0;
            ArrayList list = container.items;
            if (list.size() > 1) {
                // Sorting is skipped for zero or one item, since the order cannot change.
                ListSorter.sortWith(list, new TaggedComparator(16));
            }
            // Example: the reference has z 3 and the new sticker z 0, so the sticker gets z 4. A
            // sticker already at z 5 keeps 5. With an empty list the reference z is 0, so a z-0
            // sticker becomes 1.
            StickerGestureHandler2 reference = ListUtils3.firstOrNull(container.items);
            if (reference != null) {
                i = reference.getZIndex2();
            }
            // Place the new sticker above the current reference sticker.
            if (sticker.getZIndex2() <= i) {
                sticker.applyZIndex(i + 1);
            }
            // Inserts at the front through ListProtector rather than a direct add, so the raised
            // sticker is the one the next call picks as reference after sorting.
            ListProtector.add(container.items, 0, sticker);
        } else {
            container.items.add(sticker);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the ready bitmap and its data source to the chunk request and returns Unit.
     */
    public static final Object notifyChunkBitmap(AwS257S0300000_35_I1 taggedLambda4) {
        ((ChunkRequest) taggedLambda4.capture0).onBitmapReady((ChunkDataSource) taggedLambda4.capture1, (Bitmap) taggedLambda4.capture2);
        return Unit.INSTANCE;
    }

    /**
     * Runs a synchronous poll and calls the callback exactly once. A successful result with data
     * is passed through unchanged, after its video is tagged with the merge-cache source. Any
     * other outcome, including a success with null data, is replaced by a new failure result with
     * a fixed message, so the original failure's details are not forwarded.
     */
    public static final Object handleSyncPollResult(AwS257S0300000_35_I1 taggedLambda4) {
        OfflineResult result = ((SyncPoller) taggedLambda4.capture0).syncPoll((ModelHolder3) taggedLambda4.capture1);
        if (result.success) {
            FeedItemHolder feedItemHolder = result.data;
            if (feedItemHolder != null) {
                Aweme aweme = feedItemHolder.aweme;
                if (aweme != null) {
                    // Stores the ordinal of MERGE_CACHE as the cache source type; a null video
                    // skips the tag but still delivers the result.
                    AwemeBizExtKt.setCacheSourceType(aweme, ResultRequest.MERGE_CACHE.ordinal());
                }
                ((PollCallback) taggedLambda4.capture2).onResult(result);
                return Unit.INSTANCE;
            }
        }
        ((PollCallback) taggedLambda4.capture2).onResult(new OfflineResult(false, null, "syncPoll return null", null, 24));
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the unread info has no first video. Otherwise it records a click on the
     * new-videos link, then opens the video detail route with the author's ids and tracking values
     * taken from the item's track info.
     */
    public static final Object openNewVideosDetail(AwS257S0300000_35_I1 taggedLambda4) {
        Aweme firstAweme = ((LatestUnreadVideoInfo) taggedLambda4.capture0).getFirstAweme();
        if (firstAweme != null) {
            MufUserCell mufUserCell = (MufUserCell) taggedLambda4.capture1;
            MufUserItem mufUserItem = (MufUserItem) taggedLambda4.capture2;
            mufUserCell.getClass();
            mufUserCell.handleCellClick(mufUserItem, MufClickArea.NEW_VIDEOS_LINK);
            // The route is built from the unread tag view's Context, so it opens from the screen
            // hosting the cell.
            SmartRoute route = SmartRouter.buildRoute(mufUserCell.getUnreadTag().getContext(), "//aweme/detail");
            MufPageTrackInfo mufPageTrackInfo = mufUserItem.trackInfo;
            String enterFrom = null;
            if (mufPageTrackInfo != null) {
                enterFrom = mufPageTrackInfo.enterFrom;
            }
            // The shared default for the last tracking parameter. It stays empty when track info
            // or its enterFrom is missing.
            String str = "";
            // enter_from, refer and follow_recommned_enter_from all come from trackInfo.enterFrom.
            // Each falls back to an empty string when the track info or the field is null, so no
            // parameter is ever null.
            route.withParam("enter_from", enterFrom == null ? "" : enterFrom);
            route.withParam("tab_name", "friends_list");
            route.withParam("video_from", "FRIEND_NEW_POST_DETAIL");
            route.withParam("id", firstAweme.getAid());
            route.withParam("userid", firstAweme.getAuthor().getUid());
            route.withParam("sec_userid", firstAweme.getAuthor().getSecUid());
            route.withParam("is_show_follow_btn_on_bottom", true);
            MufPageTrackInfo mufPageTrackInfo2 = mufUserItem.trackInfo;
            String refer;
            if (mufPageTrackInfo2 == null || (refer = mufPageTrackInfo2.enterFrom) == null) {
                refer = "";
            }
            route.withParam("refer", refer);
            MufPageTrackInfo mufPageTrackInfo3 = mufUserItem.trackInfo;
            String previousPage;
            // previous_page is the only value read from a different track-info field; it falls
            // back to empty in the same way.
            if (mufPageTrackInfo3 == null || (previousPage = mufPageTrackInfo3.previousPage) == null) {
                previousPage = "";
            }
            route.withParam("previous_page", previousPage);
            route.withParam("is_card", true);
            MufPageTrackInfo mufPageTrackInfo4 = mufUserItem.trackInfo;
            if (mufPageTrackInfo4 != null) {
                String recommendEnterFrom = mufPageTrackInfo4.enterFrom;
                if (recommendEnterFrom != null) {
                    str = recommendEnterFrom;
                }
            }
            route.withParam("follow_recommned_enter_from", str);
            // Marks the detail page as opened from a card-style cell.
            route.withParam("scene_type", CardStyleType.CARD.getType());
            // The route opens only after every parameter has been attached; parameters added after
            // open() would not take part in this navigation.
            route.open();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a one-line diagnostic such as "repo_init type=bff singleTab=true
     * hasResultHandler=true hasAspectHandler=false". The handlers may be null and only their
     * presence is written. The method returns whatever StringBuilderUtils.release yields for the
     * builder.
     */
    public static final Object logRepoInit(AwS257S0300000_35_I1 taggedLambda4) {
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("repo_init type=bff singleTab=");
        builder.append(EcSimpleTabInitialTabHelper.isSingleTab((SearchEnterInfo) taggedLambda4.capture0));
        builder.append(" hasResultHandler=");
        builder.append(((ResultHandler) taggedLambda4.capture1) != null);
        builder.append(" hasAspectHandler=");
        builder.append(((Function2) taggedLambda4.capture2) != null);
        return StringBuilderUtils.release(builder);
    }

    /**
     * Hands both captured lists to the board template config in slot order and returns Unit.
     */
    public static final Object applyTabLists(AwS257S0300000_35_I1 taggedLambda4) {
        ((BoardTemplateConfig) taggedLambda4.capture0).applyLists(
                (List) taggedLambda4.capture1,
                (List) taggedLambda4.capture2
        );
        return Unit.INSTANCE;
    }

    /**
     * Reads the header's height once, 0 when there is no header view. It stores that height as the
     * expanded height when the text is expanded, otherwise as the folded height. After that it
     * runs the optional follow-up callback.
     */
    public static final Object updateHeaderHeight(AwS257S0300000_35_I1 taggedLambda4) {
        View headerView = ((TitleCardHolder) taggedLambda4.capture0).headerView;
        int height = headerView != null ? headerView.getHeight() : 0;
        if (((TitleCardState) taggedLambda4.capture1).textExpanded) {
            // The debug text re-reads the header height and is released without being used, so it
            // has no effect on the stored values.
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append("isTextExpand() expandHeaderHeight = ");
            View headerView2 = ((TitleCardHolder) taggedLambda4.capture0).headerView;
            builder.append(headerView2 != null ? headerView2.getHeight() : 0);
            StringBuilderUtils.release(builder);
            ((TitleCardHolder) taggedLambda4.capture0).expandHeaderHeight = height;
        } else {
            StringBuilder builder2 = StringBuilderUtils.acquire();
            builder2.append("isTextExpand().not foldHeaderHeight = ");
            View headerView3 = ((TitleCardHolder) taggedLambda4.capture0).headerView;
            builder2.append(headerView3 != null ? headerView3.getHeight() : 0);
            StringBuilderUtils.release(builder2);
            ((TitleCardHolder) taggedLambda4.capture0).foldHeaderHeight = height;
        }
        // The callback runs after the height is stored, so it can read the updated field. A null
        // callback is skipped.
        Function0 function0 = (Function0) taggedLambda4.capture2;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a dialog that cannot be cancelled. The positive button runs capture1 and the negative
     * button runs capture2, each wrapped in a NoticeboardDialogListener with its own tag.
     * Dismissal outside the buttons is disabled before create(), so one of the two callbacks
     * decides the outcome.
     */
    public static Object showConfirmDialog(AwS257S0300000_35_I1 taggedLambda4) {
        Context context = (Context) taggedLambda4.capture0;
        Function0 function0 = (Function0) taggedLambda4.capture1;
        Function0 function02 = (Function0) taggedLambda4.capture2;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        alertDialogBuilder.setTitle(2131857147);
        alertDialogBuilder.setMessage(2131857146);
        alertDialogBuilder.setPositiveButton(2131857145, new NoticeboardDialogListener(function0, 1));
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.setNegativeButton(2131857129, new NoticeboardDialogListener(function02, 2));
        ViewUtils.showDialog(alertDialogBuilder.create());
        return Unit.INSTANCE;
    }

    /**
     * Reports a failure only when a callback was supplied. The captured exception is wrapped in a
     * DispatchEvent2 and passed with the captured string array.
     */
    public static final Object notifyFail(AwS257S0300000_35_I1 taggedLambda4) {
        EffectCallback effectCallback = (EffectCallback) taggedLambda4.capture0;
        if (effectCallback != null) {
            effectCallback.onFail((String[]) taggedLambda4.capture1, new DispatchEvent2((Exception) taggedLambda4.capture2));
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the "Open settings" event with the captured map, opens the app's permission settings,
     * and only then runs the follow-up callback. The constructor for this case stores the map in
     * capture0 and the Context in capture1.
     */
    public static final Object openPermissionSettings(AwS257S0300000_35_I1 taggedLambda4) {
        AsrSessionManager.INSTANCE.getClass();
        AsrSessionManager.logEvent("Open settings", (Map) taggedLambda4.capture0);
        PermissionHelper.INSTANCE.getClass();
        PermissionHelper.openSettings((Context) taggedLambda4.capture1);
        ((Function0) taggedLambda4.capture2).invoke();
        return Unit.INSTANCE;
    }

    public static final Object updateTopBarHeight(AwS257S0300000_35_I1 taggedLambda4) {
        // The density conversion of the container height is clamped to at least 48. Example: 30
        // gives 48, 120 gives 120.
        int height = Math.max(48, DensityConverter.toPx(Integer.valueOf(((TopBarContainer) taggedLambda4.capture0).getHeight())));
        // Prefers the struct cached in the view model's current state and falls back to the
        // captured struct only when the cache is empty.
        SearchTopBarStruct searchTopBarStruct = ((SearchTopBarState) ((SearchTopBarLayout) taggedLambda4.capture1).getTopBarAssemVM().getCurrentState()).cachedData;
        if (searchTopBarStruct == null) {
            searchTopBarStruct = (SearchTopBarStruct) taggedLambda4.capture2;
        }
        TopBarDisplay topBarDisplay = searchTopBarStruct.topBarDisplay;
        Integer fixedHeight;
        // Updates the top bar only when there is no display info, no fixed height, or a fixed
        // height that differs. Example: a stored 120 and a computed 120 skip the update; a stored
        // 96 and a computed 120 push a copy with a fixed height of 120.
        if (topBarDisplay == null || (fixedHeight = topBarDisplay.fixedHeight) == null || fixedHeight.intValue() != height) {
            ((SearchTopBarLayout) taggedLambda4.capture1).getTopBarAssemVM().updateTopBar(TopBarStructs.withFixedHeight(searchTopBarStruct, height, false));
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs one idle preload for a key, if the weakly held target still exists. A collected target
     * ends the call without touching the reporter. All reads and writes of the reporter's flag,
     * skip counts and results happen under its monitor, so concurrent runs cannot decrement the
     * same count twice.
     */
    public static final Object runIdlePreload(AwS257S0300000_35_I1 taggedLambda4) {
        Object target = ((WeakReference) taggedLambda4.capture0).get();
        if (target != null) {
            ExposureReporter3 exposureReporter3 = (ExposureReporter3) taggedLambda4.capture1;
            Object key = taggedLambda4.capture2;
            synchronized (exposureReporter3) {
                // A disabled reporter neither loads nor consumes skip counts.
                if (exposureReporter3.enabled) {
                    boolean shouldLoad = true;
                    // A pending skip count consumes this run instead of loading.
                    Integer num = (Integer) exposureReporter3.skipCounts.get(key);
                    if (num != null) {
                        int intValue = num.intValue();
                        if (intValue > 0) {
                            // Example: a count of 2 becomes 1 and this run loads nothing. A count
                            // of 0 or no entry lets the loader run.
                            exposureReporter3.skipCounts.put(key, intValue - 1);
                            shouldLoad = false;
                        }
                    }
                    if (shouldLoad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The loader receives the live target and the key. Only non-null results
                        // are kept, each as a PreloadEntry in the reporter's results list.
                        Object preloaded = exposureReporter3.loader.invoke(target, key);
                        if (preloaded != null) {
                            exposureReporter3.results.add(new PreloadEntry(key, preloaded));
                        }
                        // The timing text (elapsed milliseconds plus the key and result classes)
                        // is built only when both key and result exist, and its released value is
                        // discarded.
                        if (key != null && preloaded != null) {
                            StringBuilder localBuilder = StringBuilderUtils.acquire();
                            localBuilder.append("MainIdlePreloader execute: ");
                            localBuilder.append(System.currentTimeMillis() - currentTimeMillis);
                            localBuilder.append(' ');
                            localBuilder.append(key.getClass());
                            localBuilder.append(' ');
                            localBuilder.append(preloaded.getClass());
                            StringBuilderUtils.release(localBuilder);
                        }
                    }
                } else {
                    exposureReporter3.enabled = false;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out the search bar. When the layout gate is on, it takes a measurement, cached on the
     * assem, and marks the bar as measured, even if measuring failed, in which case the
     * measurement stays null. When the gate is off, both are unset. Layout is then applied only if
     * a host Context or the assem's own Context exists.
     */
    public static final Object updateSearchBarLayout(AwS257S0300000_35_I1 taggedLambda4) {
        SearchBarMeasurement measurement = null;
        boolean measured;
        if (SearchBarLayoutGate.isEnabled()) {
            ECSearchBarAssem assem = (ECSearchBarAssem) taggedLambda4.capture0;
            assem.getClass();
            Object result;
            // Any Throwable during measuring is turned into a failure value instead of
            // propagating, so a bad measurement only drops the measurement and never the layout
            // call below.
            try {
                // Measure once and cache the result on the assem.
                if (assem.cachedMeasurement == null) {
                    TextView searchInput = assem.getSearchInput();
                    CharSequence hint;
                    String hintText;
                    if (searchInput != null && (hint = searchInput.getHint()) != null) {
                        hintText = hint.toString();
                    } else {
                        hintText = null;
                    }
                    TextView hintView;
                    Paint paint;
                    int hintWidth;
                    // The hint width uses the input's own Paint, so it matches the rendered text
                    // size. A missing, empty or unmeasurable hint counts as 0.
                    if (StringUtils4.isNotEmpty(hintText) && (hintView = assem.getSearchInput()) != null && (paint = hintView.getPaint()) != null) {
                        hintWidth = (int) paint.measureText(hintText);
                    } else {
                        hintWidth = 0;
                    }
                    // The bar height is 34 dp converted to pixels and rounded.
                    int barHeight = DimenUtils.roundToInt(DpConverter.toPx(34));
                    int iconPosition = assem.getSearchBarVM2().getIconPosition();
                    // Icon position 1 maps to SHOW_ICON_END, 2 to SHOW_ICON_START and any other
                    // value to GONE. A visible icon reserves 36 dp; GONE reserves 0.
                    int iconWidth = (iconPosition != 1 ? iconPosition != 2 ? IconDisplayMode.GONE : IconDisplayMode.SHOW_ICON_START : IconDisplayMode.SHOW_ICON_END)
                            == IconDisplayMode.GONE ? 0 : DimenUtils.roundToInt(DpConverter.toPx(Integer.valueOf(36)));
                    int enhancedWidth;
                    // Enhanced search text adds its measured width plus a 4 dp gap, and only while
                    // it is shown.
                    if (assem.isEnhancedSearchTextShown()) {
                        View enhancedText = assem.getEnhancedSearchText();
                        enhancedWidth = (enhancedText != null ? enhancedText.getMeasuredWidth() : 0) + DimenUtils.roundToInt(DpConverter.toPx(4));
                    } else {
                        enhancedWidth = 0;
                    }
                    View leadingView;
                    TextView inputView;
                    // The last value is the trailing space: 6 dp plus the icon and enhanced-text
                    // widths. Example at density 2 with a shown icon and 100 px enhanced text: 12
                    // + 72 + 108 = 192. The cache is never cleared here, so later hint or view
                    // changes keep the first values.
                    assem.cachedMeasurement = new SearchBarMeasurement((leadingView = assem.getLeadingView()) != null ? leadingView.getMeasuredWidth() : 0,
                            (inputView = assem.getSearchInput()) != null ? inputView.getMeasuredWidth() : 0, hintWidth, barHeight,
                            DimenUtils.roundToInt(DpConverter.toPx(6)) + iconWidth + enhancedWidth);
                }
                result = assem.cachedMeasurement;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // Only a successful result is used as the measurement; a failure leaves it null.
            if (!Result2.isFailure_impl(result)) {
                measurement = (SearchBarMeasurement) result;
            }
            measured = true;
        } else {
            measured = false;
        }
        ECSearchBarAssem searchBar = (ECSearchBarAssem) taggedLambda4.capture0;
        // Prefers the assem's host Context and falls back to its own. With neither, the layout
        // step is skipped entirely.
        Context context = searchBar.hostContext;
        if (context != null || (context = searchBar.getContext()) != null) {
            TokenInput tokenInput = (TokenInput) taggedLambda4.capture1;
            SearchBarPadding padding = (SearchBarPadding) taggedLambda4.capture2;
            int style = SearchBarStyle.defaultStyle;
            ViewGroup containerView = searchBar.getContainerView();
            EditTextView searchInput = searchBar.getSearchInput();
            int iconPosition = searchBar.getSearchBarVM2().getIconPosition();
            // Maps the icon position with the same 1/2/other rule as the measuring step and passes
            // the measured flag and measurement through, so the helper can tell "gate off" from
            // "measuring failed".
            SearchBarLayoutHelper.applyLayout(tokenInput, context, containerView, searchInput,
                    iconPosition != 1 ? iconPosition != 2 ? IconDisplayMode.GONE : IconDisplayMode.SHOW_ICON_START : IconDisplayMode.SHOW_ICON_END,
                    false, true, padding, measured, measurement);
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the detection fragment consume the back press first. Only when it does not does the
     * activity finish and the optional view model get its exit call, in that order.
     */
    public static final Object finishDetectionIfNeeded(AwS257S0300000_35_I1 taggedLambda4) {
        if (!DetectionBackHandler.handleBack((PhotoSearchSingleDetectionFragment) taggedLambda4.capture0)) {
            ((HostActivity) taggedLambda4.capture1).finish();
            PhotoSearchBaseVM photoSearchBaseVM = (PhotoSearchBaseVM) taggedLambda4.capture2;
            if (photoSearchBaseVM != null) {
                photoSearchBaseVM.onExit();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds event parameters for a follow-request user. Push metadata is attached only when the
     * hosting fragment's arguments carry is_from_push equal to 1. Without a fragment, arguments or
     * that flag, the map stays null.
     */
    public static final Object buildFollowRequestUser(AwS257S0300000_35_I1 taggedLambda4) {
        String enterFrom = ((FollowRequestItem) taggedLambda4.capture0).enterFrom;
        Fragment fragment = FragmentFinder.findFragment(((FollowRequestCell) taggedLambda4.capture1).itemView);
        HashMap<String, String> map = null;
        if (fragment != null) {
            BaseBundle arguments = fragment.getArguments();
            // getInt with a default of 0 means a missing flag counts as not from push.
            if (arguments != null && arguments.getInt("is_from_push", 0) == 1) {
                // A LinkedHashMap keeps the order is_from_push, push_type, push_id. Missing push
                // strings are stored as empty, never null.
                map = new LinkedHashMap<>();
                map.put("is_from_push", "1");
                String pushType = arguments.getString("push_type");
                map.put("push_type", pushType == null ? "" : pushType);
                String pushId = arguments.getString("push_id");
                map.put("push_id", pushId != null ? pushId : "");
            }
        }
        // Passes the item's enterFrom, the captured user, "notification_page" and the push map;
        // every other field is left at its default.
        return new EventParams17(enterFrom, (User) taggedLambda4.capture2, null, null, "notification_page", null, null, null, null, null, null, null,
                null, null, null, null, null, 0, 0, null, 0, null, false, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 0, null, null, map, null, null, null, null, null, 0,
                null, null, 0, null, null, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, -20, -2049, 32767);
    }

    /**
     * Builds event parameters for a user in the like notification list. The subpage depends on the
     * item's request source, the relation label is included only while the card style switch is
     * on, and the extra map carries the click type and the user's active status.
     */
    public static final Object buildLikeNotificationUser(AwS257S0300000_35_I1 taggedLambda4) {
        LikeListItem likeListItem = (LikeListItem) taggedLambda4.capture0;
        NudgeRequestSource source;
        int ordinal;
        if (likeListItem != null && (source = likeListItem.source) != null) {
            // Enum switch table generated for NudgeRequestSource.
            ordinal = NudgeRequestSourceMappings.$SwitchMap$app$ui$NudgeRequestSource[source.ordinal()];
        } else {
            ordinal = -1;
        }
        // Mapped value 1 gives the favourite subpage and 2 the repost subpage. Any other value,
        // including -1 for a null item or source, gives the like subpage.
        String subpage = ordinal != 1 ?
                ordinal != 2 ?
                        VisitorListType.LIKE_NOTIFICATION_SUBPAGE.getValue() :
                        VisitorListType.REPOST_NOTIFICATION_SUBPAGE.getValue()
                :
                VisitorListType.FAVOURITE_NOTIFICATION_SUBPAGE.getValue();
        // The like subpage value is also passed in a separate field, whatever the source-based
        // subpage is.
        String likeSubpage = VisitorListType.LIKE_NOTIFICATION_SUBPAGE.getValue();
        String labelType = CardStyleType.RELATION_LABEL.getType();
        if (!CardStyleSwitch.isEnabled()) {
            labelType = null;
        }
        Pair[] pairs = new Pair[2];
        String eventType = EventType.CLICK.getValue();
        pairs[0] = new Pair<>("event_type", eventType);
        ActivityStatusText statusText = (ActivityStatusText) taggedLambda4.capture1;
        ActiveStatusCompanion status;
        String activeStatus;
        // The active status is the decimal text of the status value, for example 3 becomes "3". A
        // missing text object or status gives an empty string.
        if (statusText == null || (status = statusText.status) == null || (activeStatus = Integer.valueOf(status.getValue()).toString()) == null) {
            activeStatus = "";
        }
        pairs[1] = new Pair<>("active_status", activeStatus);
        Map map = MapUtils2.mapOf(pairs);
        return new EventParams17("notification_page", (User) taggedLambda4.capture2, subpage, null, null, null, null, null, null, "like_list", labelType,
                null, null, likeSubpage, null, null, null, 0, 0, null, 0, null, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 0, null, null, map, null, null, null, null, null,
                0, null, null, 0, null, null, null, 0, 0, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, -9736, -2049, 32767);
    }

    /**
     * Applies a new-content response to the friends red dot. When dots are suppressed, it only
     * clears the dot and neither marks the response handled nor reports it. On every other path it
     * marks the response handled and reports it exactly once, after choosing an avatar dot, a
     * number dot or clearing both.
     */
    public static final Object handleFriendsFeedRedDot(AwS257S0300000_35_I1 taggedLambda4) {
        FeedPersonalizationManager manager = FeedPersonalizationManager.INSTANCE;
        if (manager.isRedDotSuppressed()) {
            ((FriendsRedDotController) taggedLambda4.capture0).clearDot();
        } else {
            int i2 = 0;
            // When the avatar-dot gate is on and the avatar dot is shown for the display count,
            // the number-dot logic is skipped entirely. A null friends-feed response counts as 0.
            if (FriendsFeedDotGate.isEnabled()) {
                NewContentResponse.FriendsFeedRedDotResponse friendsFeedResponse = ((NewContentResponse) taggedLambda4.capture1).getFriendsFeedResponse();
                int count = friendsFeedResponse != null ? friendsFeedResponse.getNewContentCountForDisplay() : 0;
                if (((FriendsRedDotController) taggedLambda4.capture0).tryShowAvatarDot((NewContentResponse) taggedLambda4.capture1, count, (InitSource) taggedLambda4.capture2, "")) {
                    ((FriendsRedDotController) taggedLambda4.capture0).onResponseHandled((NewContentResponse) taggedLambda4.capture1, (InitSource) taggedLambda4.capture2);
                    FriendsRedDotController.reportResponse((FriendsRedDotController) taggedLambda4.capture0, (NewContentResponse) taggedLambda4.capture1, (InitSource) taggedLambda4.capture2);
                    return Unit.INSTANCE;
                }
            }
            // Number-dot logic runs only for a positive display count; zero or a missing response
            // clears both the dot and the number dot.
            NewContentResponse.FriendsFeedRedDotResponse friendsFeedResponse2 = ((NewContentResponse) taggedLambda4.capture1).getFriendsFeedResponse();
            if (friendsFeedResponse2 != null && friendsFeedResponse2.getNewContentCountForDisplay() > 0) {
                // With this gate on, shouldClearDot decides between clearing both dots and showing
                // the count. With it off, shouldClearNumberDot makes the same choice, and a debug
                // line is built before the count is shown.
                if (FeatureGate16.isEnabled()) {
                    if (!manager.shouldClearDot()) {
                        FriendsRedDotController controller = (FriendsRedDotController) taggedLambda4.capture0;
                        NewContentResponse.FriendsFeedRedDotResponse friendsFeedResponse3 = ((NewContentResponse) taggedLambda4.capture1).getFriendsFeedResponse();
                        if (friendsFeedResponse3 != null) {
                            i2 = friendsFeedResponse3.getNewContentCountForDisplay();
                        }
                        controller.showNumberDot("", i2, (InitSource) taggedLambda4.capture2);
                    } else {
                        ((FriendsRedDotController) taggedLambda4.capture0).clearDot();
                        ((FriendsRedDotController) taggedLambda4.capture0).clearNumberDot((InitSource) taggedLambda4.capture2);
                    }
                } else if (manager.shouldClearNumberDot()) {
                    ((FriendsRedDotController) taggedLambda4.capture0).clearDot();
                    ((FriendsRedDotController) taggedLambda4.capture0).clearNumberDot((InitSource) taggedLambda4.capture2);
                } else {
                    StringBuilder localBuilder = StringBuilderUtils.acquire();
                    localBuilder.append("onSuccess, onNumberDotUpdate,count:");
                    NewContentResponse.FriendsFeedRedDotResponse friendsFeedResponse4 = ((NewContentResponse) taggedLambda4.capture1).getFriendsFeedResponse();
                    localBuilder.append(friendsFeedResponse4 != null ? friendsFeedResponse4.getNewContentCountForDisplay() : 0);
                    StringBuilderUtils.release(localBuilder);
                    FriendsRedDotController controller2 = (FriendsRedDotController) taggedLambda4.capture0;
                    NewContentResponse.FriendsFeedRedDotResponse friendsFeedResponse5 = ((NewContentResponse) taggedLambda4.capture1).getFriendsFeedResponse();
                    if (friendsFeedResponse5 != null) {
                        i2 = friendsFeedResponse5.getNewContentCountForDisplay();
                    }
                    controller2.showNumberDot("", i2, (InitSource) taggedLambda4.capture2);
                }
            } else {
                ((FriendsRedDotController) taggedLambda4.capture0).clearDot();
                ((FriendsRedDotController) taggedLambda4.capture0).clearNumberDot((InitSource) taggedLambda4.capture2);
            }
            ((FriendsRedDotController) taggedLambda4.capture0).onResponseHandled((NewContentResponse) taggedLambda4.capture1, (InitSource) taggedLambda4.capture2);
            // Reached by every non-suppressed path that did not already return after showing the
            // avatar dot.
            FriendsRedDotController.reportResponse((FriendsRedDotController) taggedLambda4.capture0, (NewContentResponse) taggedLambda4.capture1, (InitSource) taggedLambda4.capture2);
        }
        return Unit.INSTANCE;
    }

    public static final Object minusFriendsFeedRedDot(AwS257S0300000_35_I1 taggedLambda4) {
        Object obj;
        // Linear search for the first item whose type equals "FRIENDS_FEED". Without one, the
        // method changes nothing, and the video is not marked read either.
        Iterator iterator = ((List) taggedLambda4.capture0).iterator();
        while (true) {
            if (iterator.hasNext()) {
                obj = iterator.next();
                if (Intrinsics.areEqual(((FriendsFeedItem2) obj).type, "FRIENDS_FEED")) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        // Decreases the friends red dot after a video is seen. It marks the video read even when
        // dots are suppressed, then redraws an avatar or number dot from a count recomputed with
        // the item's totals and the controller's current number count.
        FriendsFeedItem2 item = (FriendsFeedItem2) obj;
        if (item != null) {
            ((FriendsRedDotController) taggedLambda4.capture1).markAwemeRead((Aweme) taggedLambda4.capture2);
            FeedPersonalizationManager settings = FeedPersonalizationManager.INSTANCE;
            if (!settings.isRedDotSuppressed()) {
                // The avatar attempt reuses the controller's last response with no init source.
                // Showing it ends the call before any number-dot change.
                if (FriendsFeedDotGate.isEnabled()) {
                    FriendsRedDotController controller = (FriendsRedDotController) taggedLambda4.capture1;
                    int count = FriendsTabRedDotBase.computeCount(item.count, controller.redDotState.numberCount, item.readCount);
                    if (controller.tryShowAvatarDot(controller.lastResponse, count, null, "onFriendsFeedRedDotMinus")) {
                        return Unit.INSTANCE;
                    }
                }
                // Otherwise shouldClearNumberDot decides between clearDot and a number dot tagged
                // "onFriendsFeedRedDotMinus" showing the recomputed count.
                if (settings.shouldClearNumberDot()) {
                    ((FriendsRedDotController) taggedLambda4.capture1).clearDot();
                } else {
                    FriendsRedDotController controller2 = (FriendsRedDotController) taggedLambda4.capture1;
                    int count2 = FriendsTabRedDotBase.computeCount(item.count, controller2.redDotState.numberCount, item.readCount);
                    ((FriendsRedDotController) taggedLambda4.capture1).showNumberDot("onFriendsFeedRedDotMinus", count2, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a log line for taking a preloaded result: domain, hit, miss reason, key, readiness at
     * take time and the time from preload to take. It uses a fresh StringBuilder rather than the
     * acquire/release helpers and returns its String.
     */
    public static final Object buildTakeResultLog(AwS257S0300000_35_I1 taggedLambda4) {
        StringBuilder localBuilder = new StringBuilder();
        localBuilder.append("TAKE_RESULT domain=");
        localBuilder.append(((PreloadRequestKey) taggedLambda4.capture0).domain);
        localBuilder.append(" hit=");
        localBuilder.append(((PreloadResult3) taggedLambda4.capture1).record.hit);
        localBuilder.append(" missReason=");
        localBuilder.append(((PreloadResult3) taggedLambda4.capture1).record.missReason);
        localBuilder.append(" key=");
        localBuilder.append(((PreloadResult3) taggedLambda4.capture1).record.key);
        localBuilder.append(" readyWhenTake=");
        localBuilder.append((Boolean) taggedLambda4.capture2);
        localBuilder.append(" preloadToTake=");
        StringBuilder localBuilder2 = localBuilder;
        Long l = ((PreloadResult3) taggedLambda4.capture1).record.preloadTime;
        Long elapsed = null;
        // Without a preload time the elapsed value stays null and is appended as "null". Example:
        // preload 1000 and take 1250 give "preloadToTake=250".
        if (l != null) {
            long longValue = l.longValue();
            elapsed = ((PreloadResult3) taggedLambda4.capture1).record.takeTime - longValue;
        }
        localBuilder2.append(elapsed);
        return localBuilder2.toString();
    }

    /**
     * Slot layout read by notifyFail: callback, permission array, exception.
     */
    public AwS257S0300000_35_I1(EffectCallback effectCallback, String[] strArr, Exception exc, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = effectCallback;
        this.capture1 = strArr;
        this.capture2 = exc;
    }

    /**
     * Slot layout read by logRepoInit. Only whether the two handlers are null is ever used.
     */
    public AwS257S0300000_35_I1(SearchEnterInfo searchEnterInfo, AwS630S0100000_35_I1 resultHandler, AwS600S0100000_35_I1 aspectHandler, int i2) {
        super(0);
        this.caseIndex = i2;
        this.capture0 = searchEnterInfo;
        this.capture1 = resultHandler;
        this.capture2 = aspectHandler;
    }

    /**
     * Slot layout read by resolveFragment: host, live cell item, player.
     */
    public AwS257S0300000_35_I1(FragmentHost2 fragmentHost, LiveCellItem liveCellItem, LiveCellPlayer liveCellPlayer, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = fragmentHost;
        this.capture1 = liveCellItem;
        this.capture2 = liveCellPlayer;
    }

    /**
     * Slot layout read by updateTopBarHeight, with the captured struct as the fallback for an
     * empty view-model cache.
     */
    public AwS257S0300000_35_I1(TopBarContainer topBarContainer, SearchTopBarLayout searchTopBarLayout, SearchTopBarStruct searchTopBarStruct, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = topBarContainer;
        this.capture1 = searchTopBarLayout;
        this.capture2 = searchTopBarStruct;
    }

    public AwS257S0300000_35_I1(FollowRequestItem followRequestItem, FollowRequestCell followRequestCell, User user, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = followRequestItem;
        this.capture1 = followRequestCell;
        this.capture2 = user;
    }

    /**
     * Slot layout read by addStickerToList: container, sticker, insert config.
     */
    public AwS257S0300000_35_I1(StickerContainer stickerContainer, StickerGestureHandler2 sticker, StickerInsertConfig insertConfig, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = stickerContainer;
        this.capture1 = sticker;
        this.capture2 = insertConfig;
    }

    /**
     * Slot layout read by handleSyncPollResult. The callback is read back as the PollCallback
     * type.
     */
    public AwS257S0300000_35_I1(SyncPoller syncPoller, ModelHolder3 modelHolder, PollCallbackLambda callback, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = syncPoller;
        this.capture1 = modelHolder;
        this.capture2 = callback;
    }

    public AwS257S0300000_35_I1(BoardTemplateConfig boardTemplateConfig, List list, List list2, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = boardTemplateConfig;
        this.capture1 = list;
        this.capture2 = list2;
    }

    public AwS257S0300000_35_I1(ChunkRequest chunkRequest, ChunkDataSource chunkDataSource, Bitmap bitmap, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = chunkRequest;
        this.capture1 = chunkDataSource;
        this.capture2 = bitmap;
    }

    /**
     * Slot layout read by buildTakeResultLog. The Boolean may be null and is then printed as
     * "null".
     */
    public AwS257S0300000_35_I1(PreloadRequestKey key, PreloadResult3 result3, Boolean ready, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = key;
        this.capture1 = result3;
        this.capture2 = ready;
    }

    public AwS257S0300000_35_I1(TitleCardHolder titleCardHolder, TitleCardState titleCardState, Function0 lambda, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = titleCardHolder;
        this.capture1 = titleCardState;
        this.capture2 = lambda;
    }

    public AwS257S0300000_35_I1(LiveCellHolder liveCellHolder, SearchParams searchParams, SearchMixFeed searchMixFeed, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = liveCellHolder;
        this.capture1 = searchParams;
        this.capture2 = searchMixFeed;
    }

    public AwS257S0300000_35_I1(FriendsRedDotController redDotController, NewContentResponse newContentResponse, InitSource initSource, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = redDotController;
        this.capture1 = newContentResponse;
        this.capture2 = initSource;
    }

    public AwS257S0300000_35_I1(LikeListItem likeListItem, ActivityStatusText activityStatusText, User user, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = likeListItem;
        this.capture1 = activityStatusText;
        this.capture2 = user;
    }

    /**
     * Stores the map in capture0 and the Context in capture1, the reverse of the parameter order,
     * because openPermissionSettings reads them that way.
     */
    public AwS257S0300000_35_I1(Context context, Map map, Function0 lambda, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = map;
        this.capture1 = context;
        this.capture2 = lambda;
    }

    /**
     * Slot layout read by showConfirmDialog: Context, positive callback, negative callback.
     */
    public AwS257S0300000_35_I1(Context context, Function0 function0, Function0 function02, int i2) {
        super(0);
        this.caseIndex = i2;
        this.capture0 = context;
        this.capture1 = function0;
        this.capture2 = function02;
    }

    /**
     * Stores the activity in capture0 and the frame layout in capture1, the reverse of the
     * parameter order, matching attachContainerAssem.
     */
    public AwS257S0300000_35_I1(FrameLayout frameLayout, HostActivity activity, CommonHorizontalContainerAssem commonHorizontalContainerAssem, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = activity;
        this.capture1 = frameLayout;
        this.capture2 = commonHorizontalContainerAssem;
    }

    public AwS257S0300000_35_I1(ECSearchBarAssem eCSearchBarAssem, TokenInput tokenInput, SearchBarPadding padding, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = eCSearchBarAssem;
        this.capture1 = tokenInput;
        this.capture2 = padding;
    }

    public AwS257S0300000_35_I1(PhotoSearchSingleDetectionFragment fragment, HostActivity activity, PhotoSearchBaseVM vm, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = fragment;
        this.capture1 = activity;
        this.capture2 = vm;
    }

    public AwS257S0300000_35_I1(LatestUnreadVideoInfo videoInfo, MufUserCell mufUserCell, MufUserItem item, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = videoInfo;
        this.capture1 = mufUserCell;
        this.capture2 = item;
    }

    /**
     * The target is held weakly, so a pending preload never keeps it alive. capture2 is the
     * untyped key given to the loader.
     */
    public AwS257S0300000_35_I1(WeakReference weakReference, ExposureReporter3 exposureReporter3, Object obj, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = weakReference;
        this.capture1 = exposureReporter3;
        this.capture2 = obj;
    }

    public AwS257S0300000_35_I1(List list, FriendsRedDotController redDotController, Aweme aweme, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = list;
        this.capture1 = redDotController;
        this.capture2 = aweme;
    }

    /**
     * Slot layout read by onViewDetailsConversation: callback, banner, conversation.
     */
    public AwS257S0300000_35_I1(Function0 function0, ModerationBanner moderationBanner, Conversation conversation, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = function0;
        this.capture1 = moderationBanner;
        this.capture2 = conversation;
    }

    /**
     * Slot layout read by onAppealConversation: callback, conversation, banner. This is a
     * different slot order from the view-details constructor.
     */
    public AwS257S0300000_35_I1(Function1 function1, Conversation conversation, ModerationBanner moderationBanner, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = function1;
        this.capture1 = conversation;
        this.capture2 = moderationBanner;
    }

    /**
     * Runs the handler chosen by caseIndex with this instance and returns its result: Unit for
     * most cases, and a Fragment, activity, String or EventParams17 for the others.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return attachContainerAssem(this);
            case 1:
                return resolveFragment(this);
            case 2:
                return showConfirmDialog(this);
            case 3:
                return updateSearchBarLayout(this);
            case 4:
                return finishDetectionIfNeeded(this);
            case 5:
                return buildFollowRequestUser(this);
            case 6:
                return buildLikeNotificationUser(this);
            case 7:
                return handleFriendsFeedRedDot(this);
            case 8:
                return minusFriendsFeedRedDot(this);
            case 9:
                return buildTakeResultLog(this);
            case 10:
                return openLiveMore(this);
            case 11:
                return onAppealConversation(this);
            case 12:
                return onViewDetailsConversation(this);
            case 13:
                return addStickerToList(this);
            case 14:
                return notifyChunkBitmap(this);
            case 15:
                return handleSyncPollResult(this);
            case 16:
                return openNewVideosDetail(this);
            case 17:
                return logRepoInit(this);
            case 18:
                return applyTabLists(this);
            case 19:
                return updateHeaderHeight(this);
            case 20:
                return notifyFail(this);
            case 21:
                return openPermissionSettings(this);
            case 22:
                return updateTopBarHeight(this);
            case 23:
                return runIdlePreload(this);
            // An index outside 0 to 23 runs nothing and yields null instead of throwing.
            default:
                return null;
        }
    }
}
