/*
 * Bundles twenty unrelated one-argument callbacks into one Function1 class: each constructor
 * stores a kind number, a captured target object and a captured string, and invoke switches on
 * kind to run the matching body against its argument. Each body casts both the argument and the
 * target to the types its kind expects, so a constructor call must pair each kind with the right
 * target type. The bodies mutate feed list view models, fill event or tracking parameter builders,
 * update shared caches or open a web route. Cases 9 to 11 return a copied state, the other handled
 * kinds return Unit, and an unknown kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.CallbackHandler;
import app.ui.CallbackRegistry4;
import app.ui.CallbackResult;
import app.ui.CollectionUtils;
import app.ui.AnchorMotionCache;
import app.ui.AnchorMotionKey;
import app.ui.AwemeItem5;
import app.ui.CourseCover;
import app.ui.CourseSelection;
import app.ui.DiffableItem5;
import app.ui.EventBus16;
import app.ui.EventData2;
import app.ui.ExploreFeedContextData;
import app.ui.ExploreFeedInfo;
import app.ui.ExploreFeedState;
import app.ui.ExploreFeedState2;
import app.ui.ExploreLogger;
import app.ui.ExploreSearchInfo;
import app.ui.ExploreTopicUtils;
import app.ui.FeedEvent2;
import app.ui.FeedItemWrapper;
import app.ui.LambdaBase;
import app.ui.ListStateHolder6;
import app.ui.LoadTimer;
import app.ui.LoadingState2;
import app.ui.ParamsBuilder;
import app.ui.ParamsHelper;
import app.ui.PhotoImagePreloader2;
import app.ui.PoiNoticeHelper;
import app.ui.RequestFields;
import app.ui.RequestHolder;
import app.ui.ResponseData;
import app.ui.ResultHolder;
import app.ui.SearchParams2;
import app.ui.UploadStatus3;
import app.ui.ValueHolder5;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.producthighlight.ProductHighlightData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.producthighlight.ProductHighlightVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.producthighlight.ProductHighlightVO;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorMotionSuffixInfo;
import com.ss.android.ugc.aweme.ecommerce.model.GetAnchorMotionInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache;
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListCell;
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM;
import com.ss.android.ugc.aweme.poi.thirdparty.exp.PoiThirdPartyRecordingNoticeConfig;
import com.ss.android.ugc.aweme.toptab.vm.LiveDualFeedListViewModel;
import com.ss.android.ugc.now.interaction.api.CommentDeleteState;
import com.ss.android.ugc.now.interaction.api.CommentLatestState;
import com.ss.android.ugc.now.interaction.api.CommentPublishState;
import com.ss.android.ugc.now.interaction.api.InteractionSyncViewModelState;
import com.ss.android.ugc.now.interaction.api.LikeState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

// Several merged one-argument lambdas; kind selects which body invoke runs.
public class DispatchLambda extends LambdaBase implements Function1 {
	/**
	 * Chooses the body invoke runs; values 0 through 19 are handled and any other value makes
	 * invoke return null. It is final, so one instance always runs the same body.
	 */
	public final int kind;
	/**
	 * Captured object whose real type depends on kind: AnchorMotionKey for 0,
	 * MessageCenterFragment for 1, SearchParams2 for 2, ExploreFeedListViewModel for 3 and 4,
	 * ExploreTopicGeneralFeedListViewModel for 5, 6 and 19, CallbackHandler for 7, Integer for 8,
	 * Comment for 9 to 11, LiveDualFeedListViewModel for 12, PageFinder for 13 and 14,
	 * ProductHighlightVH for 15 to 17 and CourseVideoListCell for 18.
	 */
	public Object target;
	/**
	 * Captured string whose role depends on kind: an aid to match in 3, 5, 12 and 19, a refresh
	 * reason in 4 and 6, a selection id in 18, and a key, label or parameter passed along
	 * unchanged in the rest.
	 */
	public String extra;

	public DispatchLambda(String str, AnchorMotionKey anchorMotionKey, int kind) {
		// Passes 1 to the base class, the argument count of Function1; every constructor does the
		// same.
		super(1);
		this.kind = kind;
		this.extra = str;
		this.target = anchorMotionKey;
	}

	public DispatchLambda(String str, CallbackHandler callbackHandler, int kind) {
		super(1);
		this.kind = kind;
		this.extra = str;
		this.target = callbackHandler;
	}

	public DispatchLambda(String str, PageFinder pageFinder, int kind) {
		super(1);
		this.kind = kind;
		this.extra = str;
		this.target = pageFinder;
	}

	public DispatchLambda(String str, MessageCenterFragment messageCenterFragment, int kind) {
		super(1);
		this.kind = kind;
		this.extra = str;
		this.target = messageCenterFragment;
	}

	public DispatchLambda(String str, ProductHighlightVH productHighlightVH, int kind) {
		super(1);
		this.kind = kind;
		this.extra = str;
		this.target = productHighlightVH;
	}

	/**
	 * Used with kind 8, where the Integer becomes the request position.
	 */
	public DispatchLambda(String str, Integer num, int kind) {
		super(1);
		this.kind = kind;
		this.extra = str;
		this.target = num;
	}

	public DispatchLambda(SearchParams2 searchParams2, String str, int kind) {
		super(1);
		this.kind = kind;
		this.target = searchParams2;
		this.extra = str;
	}

	public DispatchLambda(Comment comment, String str, int kind) {
		super(1);
		this.kind = kind;
		this.target = comment;
		this.extra = str;
	}

	public DispatchLambda(ExploreFeedListViewModel exploreFeedListViewModel, String str, int kind) {
		super(1);
		this.kind = kind;
		this.target = exploreFeedListViewModel;
		this.extra = str;
	}

	public DispatchLambda(ExploreTopicGeneralFeedListViewModel exploreTopicGeneralFeedListViewModel, String str, int kind) {
		super(1);
		this.kind = kind;
		switch (kind) {
			case 5:
			case 19:
				this.extra = str;
				this.target = exploreTopicGeneralFeedListViewModel;
				return;
			default:
				this.target = exploreTopicGeneralFeedListViewModel;
				this.extra = str;
				return;
		}
	}

	public DispatchLambda(CourseVideoListCell courseVideoListCell, String str, int kind) {
		super(1);
		this.kind = kind;
		this.target = courseVideoListCell;
		this.extra = str;
	}

	public DispatchLambda(LiveDualFeedListViewModel liveDualFeedListViewModel, String str, int kind) {
		super(1);
		this.kind = kind;
		this.extra = str;
		this.target = liveDualFeedListViewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				// Kind 0 stores the suffix info from an anchor motion response in the shared
				// AnchorMotionCache under extra and the captured key.
				GetAnchorMotionInfoResponse rawResp = (GetAnchorMotionInfoResponse) obj;
				AnchorMotionCache anchorMotionCache = AnchorMotionCache.INSTANCE;
				String str = this.extra;
				AnchorMotionKey key = (AnchorMotionKey) this.target;
				AnchorMotionSuffixInfo anchorSuffixInfo = rawResp.anchorSuffixInfo;
				// getClass() here only dereferences the singleton, so a null instance would throw
				// before the update; later cases use the same pattern.
				anchorMotionCache.getClass();
				AnchorMotionCache.updateSuffixInfo(str, key, anchorSuffixInfo);
				return Unit.INSTANCE;
			case 1:
				// Kind 1 fills the holder's event with a new EventData2 built from extra and
				// values read off the captured fragment.
				ResultHolder predefinedEvent = (ResultHolder) obj;
				String logPb = this.extra;
				String categoryName = (String) ((MessageCenterFragment) this.target).debugMatcherView.getValue();
				Object obj2 = ((MessageCenterFragment) this.target).getExtras().get("start_click_time");
				// start_click_time counts only when the extras hold a Long; a missing key or any
				// other type, such as an Integer 5, leaves it at 0.
				long startClickTime = 0L;
				if (obj2 instanceof Long) {
					Long duration = (Long) obj2;
					if (duration != null) {
						startClickTime = duration;
					}
				}
				String enterMethod = ((MessageCenterFragment) this.target).feedView;
				String params_for_special = (String) ((MessageCenterFragment) this.target).paramsForSpecial.getValue();
				String message_c_entrance = (String) ((MessageCenterFragment) this.target).promptText.getValue();
				predefinedEvent.event = new EventData2(48, startClickTime, logPb, categoryName, enterMethod, params_for_special, message_c_entrance);
				return Unit.INSTANCE;
			case 2:
				// Kind 2 adds search feedback parameters from the captured search params, with a
				// fixed action_type and extra as impr_id; it only writes into the given builder.
				ParamsBuilder paramsBuilder = (ParamsBuilder) obj;
				paramsBuilder.put("log_id", ((SearchParams2) this.target).getSearchlogId());
				paramsBuilder.put("search_entrance", ((SearchParams2) this.target).getSearchEntrance());
				paramsBuilder.put("search_position", ((SearchParams2) this.target).getSearchPosition());
				paramsBuilder.put("action_type", "long_press_feedback");
				paramsBuilder.put("impr_id", this.extra);
				return Unit.INSTANCE;
			case 3:
				ExploreFeedState exploreFeedState = (ExploreFeedState) obj;
				// Kind 3 finds the first AwemeItem5 whose aid equals extra and replaces it with a
				// copy built from its aweme and aweme.isLike(); a null list does nothing.
				List<DiffableItem5> list = (List<DiffableItem5>) exploreFeedState.listData.list;
				if (list != null) {
					// ids gets one entry per list position so its indices line up with the list;
					// non-aweme items get the Integer -1, which never equals a String, so they
					// can't match. Example: items [a1, banner, a2] with extra a2 give ids [a1, -1,
					// a2] and index 2.
					ArrayList ids = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
					for (DiffableItem5 item : list) {
						if (item instanceof AwemeItem5) {
							ids.add(((AwemeItem5) item).aweme.getAid());
						} else {
							ids.add(-1);
						}
					}
					String str2 = this.extra;
					int indexOf = ids.indexOf(str2);
					if (indexOf >= 0) {
						// The list is read again and the element fetched by index; if it isn't an
						// AwemeItem5, nothing is replaced.
						List<DiffableItem5> list2 = (List<DiffableItem5>) exploreFeedState.listData.list;
						DiffableItem5 diffableItem5 = null;
						if (list2 != null) {
							diffableItem5 = (DiffableItem5) ListProtector.get(list2, indexOf);
						}
						DiffableItem5 theItem = diffableItem5;
						if (theItem instanceof AwemeItem5) {
							AwemeItem5 awemeItem = (AwemeItem5) theItem;
							if (awemeItem != null) {
								ExploreFeedListViewModel exploreFeedListViewModel = (ExploreFeedListViewModel) this.target;
								Aweme aweme = awemeItem.aweme;
								// The copy replaces the item in place through the view model, so
								// list order and size stay the same.
								exploreFeedListViewModel.listSetItemAt(indexOf, AwemeItem5.copyWith(awemeItem, aweme, aweme.isLike(), 524284));
							}
						}
					}
				}
				return Unit.INSTANCE;
			case 4:
				ExploreFeedState exploreFeedState2 = (ExploreFeedState) obj;
				// Kind 4 handles a refresh of the explore feed for the reason in extra, but only
				// while the list isn't already loading; during a load it does nothing.
				if (!(exploreFeedState2.getListState().loadState instanceof LoadingState2)) {
					// Clearing holds PhotoImagePreloader2.lock so it does not overlap other code
					// that synchronizes on the same lock.
					synchronized (PhotoImagePreloader2.lock) {
						PhotoImagePreloader2.cache.clear();
					}
					// A pending load is consumed: its flag is reset, the stored job is handed null
					// and then dropped, so a later check does not see the old load.
					if (((ExploreFeedListViewModel) this.target).pendingLoad.get()) {
						((ExploreFeedListViewModel) this.target).pendingLoad.set(false);
						JobSupport jobSupport = ((ExploreFeedListViewModel) this.target).loadJob;
						if (jobSupport != null) {
							jobSupport.LIZ(null);
						}
						((ExploreFeedListViewModel) this.target).loadJob = null;
					}
					((ExploreFeedListViewModel) this.target).lastLoadState = exploreFeedState2.getListState().loadState;
					// The load timer restarts for an init refresh, or once after a preload, in
					// which case isPreloaded is cleared so the next refresh doesn't restart it;
					// both paths set isRefreshing, and other reasons leave the timer alone.
					if (Intrinsics.areEqual(this.extra, "init")) {
						ExploreTopicUtils.INSTANCE.getClass();
						LoadTimer.INSTANCE.getClass();
						LoadTimer.startTime = SystemClock.elapsedRealtime();
						((ExploreFeedListViewModel) this.target).isRefreshing = true;
					} else if (((ExploreFeedListViewModel) this.target).isPreloaded) {
						ExploreTopicUtils.INSTANCE.getClass();
						LoadTimer.INSTANCE.getClass();
						LoadTimer.startTime = SystemClock.elapsedRealtime();
						((ExploreFeedListViewModel) this.target).isPreloaded = false;
						((ExploreFeedListViewModel) this.target).isRefreshing = true;
					}
					ExploreTopicUtils exploreTopicUtils = ExploreTopicUtils.INSTANCE;
					String behavior = this.extra;
					// Topic id, topic name and search keyword are each read from the current
					// interest state and stay null when the state, its page context or its search
					// info is missing.
					ExploreFeedContextData interestState = ((ExploreFeedListViewModel) this.target).getInterestState();
					Long topicId2 = null;
					ExploreFeedInfo pageContext;
					if (interestState != null && (pageContext = interestState.pageContext) != null) {
						topicId2 = pageContext.topicId;
					}
					ExploreFeedContextData interestState2 = ((ExploreFeedListViewModel) this.target).getInterestState();
					ExploreFeedInfo exploreFeedInfo = null;
					String guestFeed = null;
					if (interestState2 != null && (exploreFeedInfo = interestState2.pageContext) != null) {
						guestFeed = exploreFeedInfo.topicName;
					}
					String trendingTopic = null;
					ExploreFeedContextData interestState3 = ((ExploreFeedListViewModel) this.target).getInterestState();
					if (interestState3 != null) {
						ExploreSearchInfo exploreSearchInfo = interestState3.searchInfo;
						if (exploreSearchInfo != null) {
							trendingTopic = exploreSearchInfo.keyword;
						}
					}
					exploreTopicUtils.getClass();
					// Every reason except init posts a FeedEvent2, with publish_landing reported
					// as after_upload_succeed; only the local copy is renamed, so the checks below
					// still see the original extra.
					if (!Intrinsics.areEqual(behavior, "init")) {
						if (Intrinsics.areEqual(behavior, "publish_landing")) {
							behavior = "after_upload_succeed";
						}
						EventBus16.post(new FeedEvent2(topicId2, behavior, guestFeed, trendingTopic));
					}
					((ExploreFeedListViewModel) this.target).manualListRefresh();
					// Only these five reasons, none of them init, also call setState; init and any
					// other reason just refresh.
					if (Intrinsics.areEqual(this.extra, "click_button_icon") || Intrinsics.areEqual(this.extra, "click_top_icon") || Intrinsics.areEqual(this.extra, "publish_landing") || Intrinsics.areEqual(this.extra, "click_subtab_button") || Intrinsics.areEqual(this.extra, "lynx_schema_jump")) {
						((ExploreFeedListViewModel) this.target).setState(ConfigActionDispatcher.get$arr$(101));
					}
				}
				return Unit.INSTANCE;
			case 5:
				// Kind 5 mirrors kind 3 for the topic feed, whose list holds only AwemeItem5, so
				// every position gets its aid and no placeholder is needed.
				ExploreFeedState2 exploreFeedState22 = (ExploreFeedState2) obj;
				List<AwemeItem5> list3 = exploreFeedState22.listData.list;
				if (list3 != null) {
					ArrayList ids2 = new ArrayList(CollectionUtils.sizeOrDefault(list3, 10));
					for (AwemeItem5 item2 : list3) {
						ids2.add(item2.aweme.getAid());
					}
					String str3 = this.extra;
					int indexOf2 = ids2.indexOf(str3);
					if (indexOf2 >= 0) {
						List<AwemeItem5> list4 = exploreFeedState22.listData.list;
						if (list4 != null) {
							AwemeItem5 awemeItem = (AwemeItem5) ListProtector.get(list4, indexOf2);
							if (awemeItem != null) {
								ExploreTopicGeneralFeedListViewModel exploreTopicGeneralFeedListViewModel = (ExploreTopicGeneralFeedListViewModel) this.target;
								Aweme aweme2 = awemeItem.aweme;
								exploreTopicGeneralFeedListViewModel.listSetItemAt(indexOf2, AwemeItem5.copyWith(awemeItem, aweme2, aweme2.isLike(), 524284));
							}
						}
					}
				}
				return Unit.INSTANCE;
			case 6:
				ExploreFeedState2 exploreFeedState23 = (ExploreFeedState2) obj;
				// Kind 6 mirrors kind 4 for the topic feed but neither clears the image preload
				// cache nor restarts the load timer; while loading it only reads the logger
				// singleton and returns.
				if (exploreFeedState23.getListState().loadState instanceof LoadingState2) {
					ExploreLogger exploreLogger2 = ExploreLogger.INSTANCE;
				} else {
					if (((ExploreTopicGeneralFeedListViewModel) this.target).pendingLoad.get()) {
						((ExploreTopicGeneralFeedListViewModel) this.target).pendingLoad.set(false);
						JobSupport jobSupport2 = ((ExploreTopicGeneralFeedListViewModel) this.target).loadJob;
						if (jobSupport2 != null) {
							jobSupport2.LIZ(null);
						}
						((ExploreTopicGeneralFeedListViewModel) this.target).loadJob = null;
					}
					((ExploreTopicGeneralFeedListViewModel) this.target).lastLoadState = exploreFeedState23.getListState().loadState;
					if (Intrinsics.areEqual(this.extra, "init")) {
						((ExploreTopicGeneralFeedListViewModel) this.target).isRefreshing = true;
					} else {
						ExploreTopicGeneralFeedListViewModel exploreTopicGeneralFeedListViewModel2 = (ExploreTopicGeneralFeedListViewModel) this.target;
						if (exploreTopicGeneralFeedListViewModel2.isPreloaded) {
							exploreTopicGeneralFeedListViewModel2.isPreloaded = false;
							exploreTopicGeneralFeedListViewModel2.isRefreshing = true;
						}
					}
					ExploreTopicUtils exploreTopicUtils2 = ExploreTopicUtils.INSTANCE;
					String behavior2 = this.extra;
					ExploreFeedContextData interestState4 = ((ExploreTopicGeneralFeedListViewModel) this.target).getInterestState();
					Long topicId5 = null;
					ExploreFeedInfo pageContext2;
					if (interestState4 != null && (pageContext2 = interestState4.pageContext) != null) {
						topicId5 = pageContext2.topicId;
					}
					ExploreFeedContextData interestState5 = ((ExploreTopicGeneralFeedListViewModel) this.target).getInterestState();
					ExploreFeedInfo exploreFeedInfo2 = null;
					String guestFeed2 = null;
					if (interestState5 != null && (exploreFeedInfo2 = interestState5.pageContext) != null) {
						guestFeed2 = exploreFeedInfo2.topicName;
					}
					String trendingTopic2 = null;
					ExploreFeedContextData interestState6 = ((ExploreTopicGeneralFeedListViewModel) this.target).getInterestState();
					if (interestState6 != null) {
						ExploreSearchInfo exploreSearchInfo2 = interestState6.searchInfo;
						if (exploreSearchInfo2 != null) {
							trendingTopic2 = exploreSearchInfo2.keyword;
						}
					}
					exploreTopicUtils2.getClass();
					if (!Intrinsics.areEqual(behavior2, "init")) {
						if (Intrinsics.areEqual(behavior2, "publish_landing")) {
							behavior2 = "after_upload_succeed";
						}
						EventBus16.post(new FeedEvent2(topicId5, behavior2, guestFeed2, trendingTopic2));
					}
					((ExploreTopicGeneralFeedListViewModel) this.target).manualListRefresh();
					// Unlike kind 4, init is in this list, so six reasons call setState with the
					// same value and any other reason skips it. A string switch throws
					// NullPointerException on a null extra, so this kind needs a non-null reason.
					switch (this.extra) {
						case "click_button_icon":
							((ExploreTopicGeneralFeedListViewModel) this.target).setState(ConfigActionDispatcher.get$arr$(103));
							break;
						case "click_subtab_button":
							((ExploreTopicGeneralFeedListViewModel) this.target).setState(ConfigActionDispatcher.get$arr$(103));
							break;
						case "click_top_icon":
							((ExploreTopicGeneralFeedListViewModel) this.target).setState(ConfigActionDispatcher.get$arr$(103));
							break;
						case "init":
							((ExploreTopicGeneralFeedListViewModel) this.target).setState(ConfigActionDispatcher.get$arr$(103));
							break;
						case "lynx_schema_jump":
							((ExploreTopicGeneralFeedListViewModel) this.target).setState(ConfigActionDispatcher.get$arr$(103));
							break;
						case "publish_landing":
							((ExploreTopicGeneralFeedListViewModel) this.target).setState(ConfigActionDispatcher.get$arr$(103));
							break;
					}
				}
				return Unit.INSTANCE;
			case 7:
				// Kind 7 hands obj, extra and the captured handler, with the registry's shared
				// callback map, to CallbackRegistry4.dispatch, which decides what to do with them.
				CallbackRegistry4 callbackRegistry = CallbackRegistry4.INSTANCE;
				ConcurrentMap<String, CallbackHandler<CallbackResult>> callbackMap = CallbackRegistry4.callbacks;
				String str4 = this.extra;
				CallbackHandler callbackHandler2 = (CallbackHandler) this.target;
				callbackRegistry.getClass();
				CallbackRegistry4.dispatch(callbackMap, str4, callbackHandler2, obj);
				return Unit.INSTANCE;
			case 8:
				// Kind 8 writes extra as the label and the captured Integer as the position into
				// the holder's request fields, mutating the given object.
				RequestFields requestFields = ((RequestHolder) obj).fields;
				requestFields.label = this.extra;
				requestFields.position = (Integer) this.target;
				return Unit.INSTANCE;
			case 9:
				// Kinds 9 to 11 each return a copy of the interaction state with one sub-state
				// replaced by one built from the captured comment and extra; the like state and
				// the other sub-states are carried over, and the second copy argument is null in
				// all three.
				InteractionSyncViewModelState it = (InteractionSyncViewModelState) obj;
				// Kind 9 replaces the delete state.
				CommentDeleteState commentDeleteState = new CommentDeleteState((Comment) this.target, this.extra);
				LikeState likeState = it.likeState;
				it.getClass();
				return it.copy(likeState, null, it.commentCountState, it.commentPublishState, commentDeleteState, it.commentLatestState, it.user, it.activePost);
			case 10:
				InteractionSyncViewModelState it2 = (InteractionSyncViewModelState) obj;
				// Kind 10 replaces the publish state.
				CommentPublishState commentPublishState2 = new CommentPublishState((Comment) this.target, this.extra);
				LikeState likeState2 = it2.likeState;
				it2.getClass();
				return it2.copy(likeState2, null, it2.commentCountState, commentPublishState2, it2.commentDeleteState, it2.commentLatestState, it2.user, it2.activePost);
			case 11:
				InteractionSyncViewModelState it3 = (InteractionSyncViewModelState) obj;
				// Kind 11 wraps the new latest-comment state in a ValueHolder5 before storing it,
				// unlike the delete and publish states.
				ValueHolder5 commentLatestState = new ValueHolder5<>(new CommentLatestState((Comment) this.target, this.extra));
				LikeState likeState3 = it3.likeState;
				it3.getClass();
				return it3.copy(likeState3, null, it3.commentCountState, it3.commentPublishState, it3.commentDeleteState, commentLatestState, it3.user, it3.activePost);
			case 12:
				ListStateHolder6 listStateHolder6 = (ListStateHolder6) obj;
				// Kind 12 removes every feed item whose aid equals extra from the live dual feed
				// list; a null list does nothing.
				List<FeedItemWrapper> list5 = listStateHolder6.listData.list;
				if (list5 != null) {
					// Matching indices are inserted at the front so removal runs from the highest index down.
					ArrayList arrayList = new ArrayList();
					int i = 0;
					int size = list5.size();
					while (i < size) {
						FeedItemWrapper feedItemWrapper = (FeedItemWrapper) ListProtector.get(list5, i);
						// Intrinsics.areEqual treats two nulls as equal, so a null extra matches
						// items whose aid is null.
						if (Intrinsics.areEqual(feedItemWrapper.aweme.getAid(), this.extra)) {
							ListProtector.add(arrayList, 0, Integer.valueOf(i));
						}
						i++;
					}
					// Example: matches at 1 and 4 give [4, 1]; removing 4 first keeps index 1 on
					// the same item, whereas removing 1 first would shift the second match to
					// index 3.
					int i2 = 0;
					int size2 = arrayList.size();
					while (i2 < size2) {
						((LiveDualFeedListViewModel) this.target).listRemoveItemAt(((Number) ListProtector.get(arrayList, i2)).intValue());
						i2++;
					}
				}
				return Unit.INSTANCE;
			case 13:
				// Kind 13 handles a click on the privacy link of the third-party recording notice:
				// it reads the configured notice model, opens its link in a web route and reports
				// the click.
				View it4 = (View) obj;
				PoiThirdPartyRecordingNoticeConfig.PoiThirdPartyRecordingNoticeConfigModel value;
				try {
					SettingsManager settingsManager = SettingsManager.getInstance();
					// The default is also passed to getValueSafely, and is used when the setting
					// comes back null or any exception is thrown while reading it.
					value = PoiThirdPartyRecordingNoticeConfig.DEFAULT;
					PoiThirdPartyRecordingNoticeConfig.PoiThirdPartyRecordingNoticeConfigModel configured = (PoiThirdPartyRecordingNoticeConfig.PoiThirdPartyRecordingNoticeConfigModel) settingsManager.getValueSafely("ttls_third_party_recording_notice_config",
							PoiThirdPartyRecordingNoticeConfig.PoiThirdPartyRecordingNoticeConfigModel.class, value);
					if (configured != null) {
						value = configured;
					}
				} catch (Exception e) {
					value = PoiThirdPartyRecordingNoticeConfig.DEFAULT;
				}
				String privacyPolicyLink = value.privacyPolicyLink;
				// A null or empty link ends here with no route and no report.
				if (privacyPolicyLink == null || privacyPolicyLink.length() == 0) {
					return Unit.INSTANCE;
				}
				PoiNoticeHelper poiNoticeHelper = PoiNoticeHelper.instance;
				Context context = it4.getContext();
				poiNoticeHelper.getClass();
				// The route is built on the clicked view's context for the webview scheme, gets
				// the parsed link and is opened before the click is reported with the page finder
				// and extra.
				SmartRoute route = SmartRouter.buildRoute(context, "aweme://webview");
				route.withParam(UriProtector.parse(privacyPolicyLink));
				route.open();
				PoiNoticeHelper.reportClick((PageFinder) this.target, this.extra, "click_privacy");
				return Unit.INSTANCE;
			case 14:
				// Kind 14 maps a close action code to a report: 1 reports slide_close, 2 reports
				// close, and any other value reports nothing.
				int intValue = ((Number) obj).intValue();
				if (intValue != 1) {
					if (intValue != 2) {
						return Unit.INSTANCE;
					}
					PoiNoticeHelper.instance.getClass();
					PoiNoticeHelper.reportClick((PageFinder) this.target, this.extra, "close");
					return Unit.INSTANCE;
				}
				PoiNoticeHelper.instance.getClass();
				PoiNoticeHelper.reportClick((PageFinder) this.target, this.extra, "slide_close");
				return Unit.INSTANCE;
			case 15:
				// Kinds 15 and 16 run the same body: extra is appended as da info, then the
				// tracking parameter group for the view holder's module key is attached.
				LaneParams withSdkParams = (LaneParams) obj;
				ParamsHelper.appendDaInfo(withSdkParams, this.extra);
				withSdkParams.withParamsGroup(((ProductHighlightVH) this.target).getDetailViewModel().trackParamsProvider.getParamsGroup(((ProductHighlightVH) this.target).getModuleKey()));
				return Unit.INSTANCE;
			case 16:
				LaneParams withSdkParams2 = (LaneParams) obj;
				ParamsHelper.appendDaInfo(withSdkParams2, this.extra);
				withSdkParams2.withParamsGroup(((ProductHighlightVH) this.target).getDetailViewModel().trackParamsProvider.getParamsGroup(((ProductHighlightVH) this.target).getModuleKey()));
				return Unit.INSTANCE;
			case 17:
				// Kind 17 adds extra as slide_type and takes da info from the bound item's module
				// data instead of extra, passing null when that data is absent.
				LaneParams withSdkParams3 = (LaneParams) obj;
				withSdkParams3.plusAssign("slide_type", this.extra);
				ProductHighlightData productHighlightData = ((ProductHighlightVO) ((ProductHighlightVH) this.target).getItem()).moduleData;
				String daInfo = null;
				if (productHighlightData != null) {
					daInfo = productHighlightData.daInfo;
				}
				ParamsHelper.appendDaInfo(withSdkParams3, daInfo);
				withSdkParams3.withParamsGroup(((ProductHighlightVH) this.target).getDetailViewModel().trackParamsProvider.getParamsGroup(((ProductHighlightVH) this.target).getModuleKey()));
				return Unit.INSTANCE;
			case 18:
				ResponseData uploadProgress = (ResponseData) obj;
				// Kind 18 applies an upload progress update to a course video cell, but only when
				// the cell is bound and its selection id equals extra.
				int bindingAdapterPosition = ((CourseVideoListCell) this.target).getBindingAdapterPosition();
				CourseSelection courseSelection = ((CourseVideoListCell) this.target).videoModel;
				// id falls back to an empty string when there is no model or no id; a cell without
				// a model then returns before any UI update even if extra is empty.
				String id = "";
				if (courseSelection != null) {
					String selectionId = courseSelection.getId();
					if (selectionId != null) {
						id = selectionId;
					}
				}
				// -1 means no adapter position; a position at or past the item count is skipped as
				// well.
				if (bindingAdapterPosition == -1 || bindingAdapterPosition >= ((CourseVideoListCell) this.target).getItemCount()) {
					return Unit.INSTANCE;
				}
				String str6 = this.extra;
				if (Intrinsics.areEqual(id, str6)) {
					// With a cover the cell handles the finished result; without one the selection
					// is marked UPLOAD_IN_PROGRESS unless it already is. A missing model in either
					// branch returns before the UI update.
					CourseCover response = uploadProgress.cover;
					if (response != null) {
						CourseVideoListCell courseVideoListCell = (CourseVideoListCell) this.target;
						CourseSelection courseSelection2 = courseVideoListCell.videoModel;
						if (courseSelection2 == null) {
							return Unit.INSTANCE;
						}
						courseVideoListCell.handleUploadResult(response, courseSelection2);
					} else {
						CourseSelection courseSelection3 = ((CourseVideoListCell) this.target).videoModel;
						UploadStatus3 currentStatus = null;
						if (courseSelection3 != null) {
							currentStatus = courseSelection3.getUploadStatus();
						}
						if (currentStatus != UploadStatus3.UPLOAD_IN_PROGRESS) {
							CourseSelection courseSelection4 = ((CourseVideoListCell) this.target).videoModel;
							if (courseSelection4 == null) {
								return Unit.INSTANCE;
							}
							courseSelection4.setUploadStatus(UploadStatus3.UPLOAD_IN_PROGRESS);
						}
					}
					((CourseVideoListCell) this.target).updateUploadProgressUi();
					// After the UI refresh, the model is sent to the course management view model
					// with a DispatchLambda10 built on this cell; nothing is sent when the model
					// or view model is null.
					CourseVideoListCell cell = (CourseVideoListCell) this.target;
					CourseSelection videoModel = cell.videoModel;
					if (videoModel != null) {
						PcsCourseManageVM courseManageVm = cell.getCourseManageVm();
						if (courseManageVm != null) {
							courseManageVm.updateVideo(videoModel, new DispatchLambda10(cell, 570));
						}
					}
				}
				return Unit.INSTANCE;
			case 19:
				// Kind 19 removes every item whose aid equals extra from the topic feed, highest
				// index first as in kind 12, then purges that aweme from the cached topic
				// responses.
				List<AwemeItem5> list6 = ((ExploreFeedState2) obj).listData.list;
				if (list6 != null) {
					// Matching indices are inserted at the front so removal runs from the highest index down.
					ArrayList arrayList2 = new ArrayList();
					int i3 = 0;
					int size3 = list6.size();
					while (i3 < size3) {
						// Null items and items with a null aweme get a null aid, which matches
						// only a null extra.
						AwemeItem5 feedWrapper = (AwemeItem5) ListProtector.get(list6, i3);
						String aid = null;
						if (feedWrapper != null) {
							Aweme aweme3 = feedWrapper.aweme;
							if (aweme3 != null) {
								aid = aweme3.getAid();
							}
						}
						if (Intrinsics.areEqual(aid, this.extra)) {
							ListProtector.add(arrayList2, 0, Integer.valueOf(i3));
						}
						i3++;
					}
					int i4 = 0;
					int size4 = arrayList2.size();
					while (i4 < size4) {
						((ExploreTopicGeneralFeedListViewModel) this.target).listRemoveItemAt(((Number) ListProtector.get(arrayList2, i4)).intValue());
						i4++;
					}
					// Cache purging needs both the aid and the current topic id; without either,
					// the cached lists keep the item.
					ExploreMetadataCache exploreMetadataCache = ExploreMetadataCache.INSTANCE;
					ExploreFeedContextData interestState7 = ((ExploreTopicGeneralFeedListViewModel) this.target).getInterestState();
					Long topicId7 = null;
					ExploreFeedInfo pageContext3 = null;
					if (interestState7 != null) {
						pageContext3 = interestState7.pageContext;
					}
					if (pageContext3 != null) {
						topicId7 = pageContext3.topicId;
					}
					String objId = this.extra;
					exploreMetadataCache.getClass();
					if (objId != null && topicId7 != null) {
						try {
							Map map2 = ExploreMetadataCache.topicResponses;
							// The main response map is read under its own monitor; only the first
							// aweme with the aid is removed, and the second lookup reads the same
							// key while the lock is still held.
							synchronized (map2) {
								ExploreTopicAwemeListResponse exploreTopicAwemeListResponse = (ExploreTopicAwemeListResponse) ((LinkedHashMap) map2).get(topicId7);
								if (exploreTopicAwemeListResponse != null) {
									List<Aweme> items = (List<Aweme>) exploreTopicAwemeListResponse.items;
									if (items != null) {
										Aweme aweme5 = null;
										Iterator<Aweme> iterator = items.iterator();
										while (iterator.hasNext()) {
											Aweme aweme4 = iterator.next();
											if (Intrinsics.areEqual(aweme4.getAid(), objId)) {
												aweme5 = aweme4;
												break;
											}
										}
										if (aweme5 != null) {
											ExploreTopicAwemeListResponse exploreTopicAwemeListResponse2 = (ExploreTopicAwemeListResponse) ((LinkedHashMap) ExploreMetadataCache.topicResponses).get(topicId7);
											if (exploreTopicAwemeListResponse2 != null) {
												List<Aweme> items2 = (List<Aweme>) exploreTopicAwemeListResponse2.items;
												if (items2 != null) {
													items2.remove(aweme5);
												}
											}
										}
									}
								}
							}
							// The prefetch response is fetched without the map lock, and its item
							// list is locked instead while searching and removing, again removing
							// only the first match.
							ExploreTopicAwemeListResponse exploreTopicAwemeListResponse3 = ExploreMetadataCache.prefetchTopicResponses.get(topicId7);
							if (exploreTopicAwemeListResponse3 != null) {
								List<Aweme> items3 = (List<Aweme>) exploreTopicAwemeListResponse3.items;
								if (items3 != null) {
									synchronized (items3) {
										Aweme aweme6 = null;
										Iterator<Aweme> it5 = items3.iterator();
										while (it5.hasNext()) {
											Aweme next = it5.next();
											if (Intrinsics.areEqual(next.getAid(), objId)) {
												aweme6 = next;
												break;
											}
										}
										if (aweme6 != null) {
											items3.remove(aweme6);
										}
									}
								}
							}
						} catch (Throwable e) {
							// Any failure while purging is logged under tag explore_feed_cache,
							// with an empty message when it has none, so it does not escape
							// invoke; list removals made above stay in effect.
							ExploreLogger exploreLogger3 = ExploreLogger.INSTANCE;
							String message = e.getMessage();
							if (message == null) {
								message = "";
							}
							exploreLogger3.getClass();
							ExploreLogger.log(6, message, "explore_feed_cache");
						}
					}
				}
				return Unit.INSTANCE;
			// Unknown kinds return null rather than Unit.
			default:
				return null;
		}
	}
}
