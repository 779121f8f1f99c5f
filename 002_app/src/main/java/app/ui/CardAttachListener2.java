/*
 * Handles attach and detach events for nineteen kinds of search-card host, choosing the branch
 * from caseIndex and casting host to the type that branch expects. When a view attaches, a branch
 * may post an analytics event, register an attach target with FeatureFlags10, launch a coroutine,
 * schedule a delayed runnable, or pass the event on to the host's own callbacks. When it detaches,
 * most branches undo their attach work: they unregister the target, remove pending callbacks or
 * listeners, cancel a job and stop players. Cases 0, 5, 14 and 15 do nothing on detach. If the
 * host's type does not match caseIndex, the first cast in the branch throws ClassCastException.
 */
package app.ui;

import Y.ARunnableS121S0100000_25_I1;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.videopublish.IPoiPublishUpdateUiStatusAbility;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardLivePlayerAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoPlayerAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.subcard.assem.ProductAggregationSubCardAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.subcard.assem.SearchSubCardAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter$Player$PlayerControlAbility;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8FakeAutoplayMobAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8ImageAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCardBottomAssem;
import com.ss.android.ugc.aweme.search.pages.result.photosearch.SearchCardCellCommonAbilityImpl;
import com.ss.android.ugc.aweme.search.pages.result.photosearch.SearchCardCellMobAbilityImpl;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.aisummarycard.SearchAdAISummaryCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixedcreativecard.SearchAdMixedCreativeCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.oleproductaggregationcard.SearchAdOLEProductAggregationCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchAdPhotoCardContentAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopLiveSingleCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopPhotoSingleCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopVideoSingleCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.ability.ISearchPageListAbility;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.Map;

import kotlinx.coroutines.JobSupport;

/**
 * Both callbacks read caseIndex and host from the same instance, so one object registered on a
 * view pairs each attach branch with its detach branch.
 */
public class CardAttachListener2 implements View.OnAttachStateChangeListener {
    // Selects which kind of host this listener serves and so which branch runs.
    public final int caseIndex;
    /**
     * Not final, but never reassigned in this class, and it is never null-checked. Each branch
     * casts it again on every access instead of caching a typed copy.
     */
    public Object host;

    /**
     * Neither argument is validated. A caseIndex outside 0 to 18 sends both callbacks to their
     * default branch, which does nothing.
     */
    public CardAttachListener2(Object obj, int caseIdx) {
        super();
        this.caseIndex = caseIdx;
        this.host = obj;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Every case returns at its end, so no case falls through to the next one on attach.
        switch (this.caseIndex) {
            case 0: {
                // Case 0 logs a card event only when the host holds an aweme. It has no detach
                // counterpart.
                Aweme aweme = ((Lemon8FakeAutoplayMobAssem)this.host).aweme;
                if(aweme != null) {
                    Lemon8FakeAutoplayMobAssem mobAssem = (Lemon8FakeAutoplayMobAssem)this.host;
                    // The search and card state values below are dereferenced without null checks,
                    // so both must already be set when the view attaches.
                    ISearchContextAbility searchContextAbility = AbilityLocator.requireAbility(AbilityLocator.getAbilityOwner(mobAssem), ISearchContextAbility.class);
                    SearchInfo2 searchInfo = (SearchInfo2)searchContextAbility.getSearchState().getValue();
                    CommentCardInfo cardInfo = (CommentCardInfo)searchContextAbility.getCardState().getValue();
                    SearchEventBuilder cardEventBuilder = new SearchEventBuilder(null);
                    cardEventBuilder.putParam("search_id", searchInfo.searchId);
                    cardEventBuilder.setCardSource(cardInfo.cardSource);
                    cardEventBuilder.putParam("search_keyword", searchInfo.searchKeyword);
                    String aid = aweme.getAid();
                    // A null aid is sent as an empty group_id rather than being left out. For
                    // example, aid null gives group_id "".
                    cardEventBuilder.putParam("group_id", aid == null ? "" : aid);
                    cardEventBuilder.setCardType(cardInfo.cardType);
                    Integer universalRank = cardInfo.universalRank;
                    // universal_rank and insert_type are added as a pair, and only when the card
                    // has a rank. A card with rank null gets neither.
                    if(universalRank != null) {
                        cardEventBuilder.putIntParam(universalRank, "universal_rank");
                        cardEventBuilder.putExtraParam("insert_type", cardInfo.insertType);
                    }
                    // This extra parameter is sent as the constant string "0" for every case-0
                    // event.
                    cardEventBuilder.putExtraParam("anchor_outreach_type", "0");
                    cardEventBuilder.setAwemeType(aweme.getAwemeType());
                    // pic_cnt is added through EventParamsPolicyHolder.INSTANCE rather than as a
                    // plain putParam.
                    cardEventBuilder.putParamWithPolicy("pic_cnt", SearchLogHelper.getPicCount(aweme), EventParamsPolicyHolder.INSTANCE);
                    cardEventBuilder.post();
                }
                return;
            }
            case 1: {
                // Case 1 registers the image host's attachTarget here; detach case 1 unregisters
                // the same field.
                FeatureFlags10.INSTANCE.register(((Lemon8ImageAssem)this.host).attachTarget);
                return;
            }
            case 2: {
                // Case 2 follows the same register/unregister pairing as case 1, but for the video
                // player host.
                SearchCardVideoPlayerAssem videoPlayerAssem = (SearchCardVideoPlayerAssem)this.host;
                FeatureFlags10.INSTANCE.register(videoPlayerAssem.attachTarget);
                return;
            }
            case 3: {
                // Case 3 launches LivePlayerCoroutine in the live player host's lifecycle scope,
                // so the coroutine is tied to that lifecycle. The trailing 3 is passed through
                // unchanged.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((SearchCardLivePlayerAssem)this.host), null, null,
                        new LivePlayerCoroutine((SearchCardLivePlayerAssem)this.host, null), 3);
                return;
            }
            case 4: {
                // Case 4 removes the host's player listener when the card attaches. The detach
                // branch adds it back, so the listener is registered only while the card is
                // off-window.
                SearchComponentCenter$Player$PlayerControlAbility playerControlAbility = ((SearchSubCardAssem)this.host).getPlayerControlAbility();
                if(playerControlAbility != null) {
                    playerControlAbility.removePlayerListener(((SearchSubCardAssem)this.host).playerListener);
                }
                // The host callback is notified after the player listener is removed and before
                // the list ability is told.
                ViewAttachCallback attachCallback = ((SearchSubCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                SearchSubCardAbility subCardAbility = ((SearchSubCardAssem)this.host).getHorizontalListAbility();
                if(subCardAbility != null) {
                    // Item and position are resolved from the host at event time, so a rebound
                    // card reports its current binding.
                    ListItem2 item = (ListItem2)ParamsResolver.resolveItem((SearchSubCardAssem)this.host);
                    subCardAbility.onItemAttached(ParamsResolver.resolvePosition((SearchSubCardAssem)this.host), item);
                }
                return;
            }
            case 5: {
                // Case 5 looks up the page-list ability from the fragment that contains cardView.
                // If no ability is found, the page counts as not hidden.
                ISearchPageListAbility pageListAbility = AbilityLocator.findAbility(FragmentUtils2.ofView(((SearchCardCellMobAbilityImpl)this.host).cardView, null),
                        ISearchPageListAbility.class, null);
                boolean pageHidden = pageListAbility != null && pageListAbility.isPageHidden();
                // Visibility 0 is View.VISIBLE. A card that is INVISIBLE or GONE, or sits on a
                // hidden page, attaches without logging.
                if(((SearchCardCellMobAbilityImpl)this.host).cardView.getVisibility() == 0 && !pageHidden) {
                    SearchResultShowEvent showEvent = new SearchResultShowEvent(null);
                    SearchCardCellMobAbilityImpl mobAbility = (SearchCardCellMobAbilityImpl)this.host;
                    SearchInfo2 searchInfo = (SearchInfo2)mobAbility.searchContext.getSearchState().getValue();
                    showEvent.setSearchId(searchInfo.searchId);
                    showEvent.putParam("search_keyword", searchInfo.searchKeyword);
                    CommentCardInfo cardInfo = (CommentCardInfo)mobAbility.searchContext.getCardState().getValue();
                    showEvent.setCardSource(cardInfo.cardSource);
                    showEvent.setCardType(cardInfo.cardType);
                    Map<String, String> mobParams = mobAbility.mobParams;
                    // mobParams wins outright. fallbackMobParams is used only when mobParams is
                    // null, and the two maps are never merged. Because putAll runs after the
                    // setters, a map key such as search_keyword replaces the value set above.
                    if(mobParams != null) {
                        showEvent.params.putAll(mobParams);
                    }
                    else {
                        Map<String, String> fallbackMobParams = mobAbility.fallbackMobParams;
                        if(fallbackMobParams != null) {
                            showEvent.params.putAll(fallbackMobParams);
                        }
                    }
                    if(ExperimentFlags.isEnabled()) {
                        // Both IDs are read from params after the merge, so they come from
                        // whichever mob map was applied and are null if that map lacks them.
                        TrackingUtils.trackCardView(showEvent, mobAbility.cardView, showEvent.params.get("search_result_id"), showEvent.params.get("list_item_id"));
                    }
                    // Common parameters are appended last, after every card-specific value, and
                    // only then is the event posted.
                    MobLogger.appendCommonParams(showEvent);
                    showEvent.post();
                }
                return;
            }
            case 6: {
                // Case 6 removes any runnable still pending from an earlier attach before posting
                // a new one, so repeated attaches leave at most one pending show.
                ARunnableS121S0100000_25_I1 pendingRunnable = ((SearchAdAISummaryCardAssem)this.host).showRunnable;
                if(pendingRunnable != null) {
                    HandlerHook.viewRemoveCallbacks(view, pendingRunnable);
                }
                SearchAdAISummaryCardAssem summaryCardAssem = (SearchAdAISummaryCardAssem)this.host;
                // The new runnable is stored on the host so that the next attach or a detach can
                // find it and remove it. The 53 is passed through unchanged.
                ARunnableS121S0100000_25_I1 showRunnable = new ARunnableS121S0100000_25_I1(summaryCardAssem, 53);
                summaryCardAssem.showRunnable = showRunnable;
                // The show is delayed by 800 ms. Detach removes the stored runnable through
                // HandlerHook, so a detach inside that window drops it.
                HandlerHook.viewPostDelay(view, showRunnable, 800L);
                return;
            }
            case 7: {
                // Cases 7, 8 and 10 to 13 do nothing but forward attach and detach to the host's
                // attachCallback, when one is set.
                ViewAttachCallback attachCallback = ((SearchAdMixedCreativeCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                return;
            }
            case 8: {
                ViewAttachCallback attachCallback = ((SearchAdOLEProductAggregationCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                return;
            }
            case 9: {
                // Case 9 runs in a fixed order: onPreAttach, attachCallback, extraAttachCallback,
                // set attached4, onAttach, onPostAttach. extraPresenter is read again before each
                // presenter call, so a callback that clears it stops the later calls.
                PhotoCardCallback photoCallback = ((SearchAdPhotoCardContentAssem)this.host).extraPresenter;
                if(photoCallback != null) {
                    photoCallback.onPreAttach();
                }
                ViewAttachCallback attachCallback = ((SearchAdPhotoCardContentAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                ViewAttachCallback extraAttachCallback = ((SearchAdPhotoCardContentAssem)this.host).extraAttachCallback;
                if(extraAttachCallback != null) {
                    extraAttachCallback.onViewAttachedToWindow();
                }
                SearchAdPhotoCardContentAssem photoCardAssem = (SearchAdPhotoCardContentAssem)this.host;
                // attached4 is set to true before onAttach, so the presenter sees the attached
                // state during onAttach and onPostAttach.
                photoCardAssem.attached4 = true;
                PhotoCardCallback attachedCallback = photoCardAssem.extraPresenter;
                if(attachedCallback != null) {
                    attachedCallback.onAttach();
                }
                PhotoCardCallback postAttachCallback = ((SearchAdPhotoCardContentAssem)this.host).extraPresenter;
                if(postAttachCallback != null) {
                    postAttachCallback.onPostAttach();
                }
                return;
            }
            case 10: {
                ViewAttachCallback attachCallback = ((SearchAdTopLiveSingleCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                return;
            }
            case 11: {
                ViewAttachCallback attachCallback = ((SearchAdTopPhotoSingleCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                return;
            }
            case 12: {
                ViewAttachCallback attachCallback = ((SearchAdTopVideoSingleCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                return;
            }
            case 13: {
                ViewAttachCallback attachCallback = ((SearchMixLiveCardContentAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                return;
            }
            case 14: {
                // Case 14 casts the host only to LifecycleOwner and continues only when it is also
                // an AssemHost.
                LifecycleOwner lifecycleOwner = (LifecycleOwner)this.host;
                if(lifecycleOwner instanceof AssemHost) {
                    HostActivity hostActivity = FragmentUtils3.getHostActivity(lifecycleOwner);
                    if(hostActivity != null) {
                        // The ability is looked up through the host activity. A missing activity
                        // or ability skips the UI update without error. Case 14 has no detach
                        // work.
                        IPoiPublishUpdateUiStatusAbility updateUiStatusAbility = AbilityLocator.findAbility(FragmentUtils2.ofActivity(hostActivity, null),
                                IPoiPublishUpdateUiStatusAbility.class, null);
                        if(updateUiStatusAbility != null) {
                            updateUiStatusAbility.updateUiStatus(view);
                        }
                    }
                }
                return;
            }
            case 15: {
                // Case 15 logs only when the bottom assem is set to show an AI summary; otherwise
                // attaching does nothing.
                if(!((SearchLiveCardBottomAssem)this.host).showAiSummary) {
                    return;
                }
                AiSummaryEventBuilder aiSummaryEventBuilder = new AiSummaryEventBuilder();
                SearchLiveCardBottomAssem liveBottomAssem = (SearchLiveCardBottomAssem)this.host;
                Aweme aweme = liveBottomAssem.aweme;
                User author;
                String aiSummary;
                // Any missing link in aweme, author or summary sends "". For example, an author
                // with no room-title summary gives ai_summary_content "".
                if(aweme == null || (author = aweme.getAuthor()) == null
                        || (aiSummary = author.getRoomTitleAiSummary()) == null) {
                    aiSummary = "";
                }
                aiSummaryEventBuilder.putParam("ai_summary_content", aiSummary);
                aiSummaryEventBuilder.putParam("enter_from_merge", "general_search");
                // The enter method and action type are fixed strings: every case-15 event reports
                // live_cover and click.
                aiSummaryEventBuilder.setEnterMethod("live_cover");
                aiSummaryEventBuilder.putParam("action_type", "click");
                Aweme anchorAweme = liveBottomAssem.aweme;
                // roomId starts as null and is set only when both aweme and author exist.
                // anchor_id likewise goes out as null rather than "" when the author is missing.
                String roomId = null;
                User anchor;
                String anchorId;
                if(anchorAweme != null && (anchor = anchorAweme.getAuthor()) != null) {
                    anchorId = anchor.getUid();
                }
                else {
                    anchorId = null;
                }
                aiSummaryEventBuilder.putParam("anchor_id", anchorId);
                // user_id comes from the account service. Its result is cast to UserService2, so
                // the service must be of that type.
                aiSummaryEventBuilder.putParam("user_id", ((UserService2)ServiceLocator3.getAccountService()).getCurUserId());
                Aweme roomAweme = liveBottomAssem.aweme;
                if(roomAweme != null) {
                    User roomAuthor = roomAweme.getAuthor();
                    if(roomAuthor != null) {
                        // The long room ID is turned into its decimal string, for example 123
                        // becomes "123".
                        roomId = Long.valueOf(AuthorIdExtractor.getRoomId(roomAuthor)).toString();
                    }
                }
                aiSummaryEventBuilder.putParam("room_id", roomId);
                Aweme followAweme = liveBottomAssem.aweme;
                User followUser;
                int followStatus;
                if(followAweme != null && (followUser = followAweme.getAuthor()) != null) {
                    followStatus = followUser.getFollowStatus();
                }
                else {
                    // With no aweme or author, follow_status defaults to 0 and is sent as the
                    // string "0".
                    followStatus = 0;
                }
                aiSummaryEventBuilder.putParam("follow_status", String.valueOf(followStatus));
                aiSummaryEventBuilder.post();
                return;
            }
            case 16: {
                // Case 16 finds the lifecycle owner from the item view and its host activity. It
                // registers the key-down listener only when that owner is a ComponentContext;
                // detach unregisters the same listener through the same lookup.
                TopLiveProductViewHolder viewHolder = (TopLiveProductViewHolder)this.host;
                View itemView = viewHolder.itemView;
                HostActivity hostActivity = ContextUtils.getHostActivity(itemView.getContext());
                LifecycleOwner lifecycleOwner = SAFHelper.findLifecycleOwner(itemView, hostActivity);
                if(lifecycleOwner instanceof ComponentContext) {
                    ((ComponentContext)lifecycleOwner).registerActivityOnKeyDownListener(viewHolder.keyDownListener);
                }
                ViewAttachCallback attachCallback = ((TopLiveProductViewHolder)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewAttachedToWindow();
                }
                // The attach target is registered after the callback runs; detach case 16
                // unregisters it.
                FeatureFlags10.INSTANCE.register(((TopLiveProductViewHolder)this.host).attachTarget);
                return;
            }
            case 17: {
                // Case 17 fans the event out to every listener the host returns, in iteration
                // order, and passes the original view on. Detach does the same with
                // onViewDetachedFromWindow.
                for(View.OnAttachStateChangeListener listener : ((SearchCardCellCommonAbilityImpl)this.host).getAttachListeners()) {
                    listener.onViewAttachedToWindow(view);
                }
                return;
            }
            case 18: {
                // Case 18 reports the current position and item to the grid ability only when the
                // host has one.
                ProductAggregationAbility productAggregationAbility = ((ProductAggregationSubCardAssem)this.host).getSearchGridAbility2();
                if(productAggregationAbility != null) {
                    ListItem2 item = (ListItem2)ParamsResolver.resolveItem((ProductAggregationSubCardAssem)this.host);
                    productAggregationAbility.onItemAttached(ParamsResolver.resolvePosition((ProductAggregationSubCardAssem)this.host), item);
                }
                return;
            }
            // An unknown caseIndex is ignored.
            default: {
                return;
            }
        }
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Each detach case undoes, where it has work to do, what the attach case with the same
        // index set up.
        switch (this.caseIndex) {
            case 0: {
                return;
            }
            case 1: {
                // Case 1 unregisters the same attachTarget field that attach registered.
                FeatureFlags10.INSTANCE.unregister(((Lemon8ImageAssem)this.host).attachTarget);
                return;
            }
            case 2: {
                SearchCardVideoPlayerAssem videoPlayerAssem = (SearchCardVideoPlayerAssem)this.host;
                FeatureFlags10.INSTANCE.unregister(videoPlayerAssem.attachTarget);
                return;
            }
            case 3: {
                // Case 3 unregisters the live player host's attachTarget. The coroutine that
                // attach started is left to its lifecycle scope.
                FeatureFlags10.INSTANCE.unregister(((SearchCardLivePlayerAssem)this.host).attachTarget);
                return;
            }
            case 4: {
                // Case 4 runs its steps in reverse of attach: callback, then onItemDetached, then
                // the player listener is added back so the detached card listens again.
                ViewAttachCallback attachCallback = ((SearchSubCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                SearchSubCardAbility subCardAbility = ((SearchSubCardAssem)this.host).getHorizontalListAbility();
                if(subCardAbility != null) {
                    ListItem2 item = (ListItem2)ParamsResolver.resolveItem((SearchSubCardAssem)this.host);
                    subCardAbility.onItemDetached(ParamsResolver.resolvePosition((SearchSubCardAssem)this.host), item);
                }
                SearchComponentCenter$Player$PlayerControlAbility playerControlAbility = ((SearchSubCardAssem)this.host).getPlayerControlAbility();
                if(playerControlAbility != null) {
                    playerControlAbility.addPlayerListener(((SearchSubCardAssem)this.host).playerListener);
                }
                return;
            }
            // These cases have no detach work.
            case 5: 
            case 14: 
            case 15: {
                return;
            }
            case 6: {
                // The pending show runnable is removed and its field cleared, so a later attach
                // finds nothing stale to cancel.
                SearchAdAISummaryCardAssem summaryCardAssem = (SearchAdAISummaryCardAssem)this.host;
                ARunnableS121S0100000_25_I1 pendingRunnable = summaryCardAssem.showRunnable;
                if(pendingRunnable != null) {
                    HandlerHook.viewRemoveCallbacks(view, pendingRunnable);
                    summaryCardAssem.showRunnable = null;
                }
                SearchAdAISummaryCardAssem dispatchedAssem = (SearchAdAISummaryCardAssem)this.host;
                // The detach callback is forwarded only while attachDispatched is true. Resetting
                // the flag afterwards means repeated detaches forward it only once.
                if(dispatchedAssem.attachDispatched) {
                    ViewAttachCallback attachCallback = dispatchedAssem.attachCallback;
                    if(attachCallback != null) {
                        attachCallback.onViewDetachedFromWindow();
                    }
                    ((SearchAdAISummaryCardAssem)this.host).attachDispatched = false;
                }
                return;
            }
            case 7: {
                ViewAttachCallback attachCallback = ((SearchAdMixedCreativeCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                return;
            }
            case 8: {
                ViewAttachCallback attachCallback = ((SearchAdOLEProductAggregationCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                return;
            }
            case 9: {
                // Case 9 detach calls both attach callbacks but no presenter hooks, then clears
                // attached4 so the host reads as not attached.
                ViewAttachCallback attachCallback = ((SearchAdPhotoCardContentAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                ViewAttachCallback extraAttachCallback = ((SearchAdPhotoCardContentAssem)this.host).extraAttachCallback;
                if(extraAttachCallback != null) {
                    extraAttachCallback.onViewDetachedFromWindow();
                }
                ((SearchAdPhotoCardContentAssem)this.host).attached4 = false;
                return;
            }
            case 10: {
                ViewAttachCallback attachCallback = ((SearchAdTopLiveSingleCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                return;
            }
            case 11: {
                ViewAttachCallback attachCallback = ((SearchAdTopPhotoSingleCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                return;
            }
            case 12: {
                ViewAttachCallback attachCallback = ((SearchAdTopVideoSingleCardAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                return;
            }
            case 13: {
                ViewAttachCallback attachCallback = ((SearchMixLiveCardContentAssem)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                return;
            }
            case 16: {
                // Case 16 undoes attach in order: unregister the key listener, notify the
                // callback, unregister the attach target, then clean up the job and players.
                TopLiveProductViewHolder viewHolder = (TopLiveProductViewHolder)this.host;
                View itemView = viewHolder.itemView;
                HostActivity hostActivity = ContextUtils.getHostActivity(itemView.getContext());
                LifecycleOwner lifecycleOwner = SAFHelper.findLifecycleOwner(itemView, hostActivity);
                if(lifecycleOwner instanceof ComponentContext) {
                    ((ComponentContext)lifecycleOwner).unRegisterActivityOnKeyDownListener(viewHolder.keyDownListener);
                }
                ViewAttachCallback attachCallback = ((TopLiveProductViewHolder)this.host).attachCallback;
                if(attachCallback != null) {
                    attachCallback.onViewDetachedFromWindow();
                }
                FeatureFlags10.INSTANCE.unregister(((TopLiveProductViewHolder)this.host).attachTarget);
                JobSupport loadJob = ((TopLiveProductViewHolder)this.host).loadJob;
                if(loadJob != null) {
                    // The load job, if any, is handed to LIZ with null. The field is cleared
                    // afterwards, so a second detach skips this step.
                    loadJob.LIZ(null);
                }
                TopLiveProductViewHolder detachedHolder = (TopLiveProductViewHolder)this.host;
                detachedHolder.loadJob = null;
                AnchorMedia player = detachedHolder.player;
                if(player != null) {
                    // The anchor player is stopped first, and then every player on the holder is
                    // paused.
                    player.stop();
                }
                ((TopLiveProductViewHolder)this.host).pauseAllPlayers();
                return;
            }
            case 17: {
                for(View.OnAttachStateChangeListener listener : ((SearchCardCellCommonAbilityImpl)this.host).getAttachListeners()) {
                    listener.onViewDetachedFromWindow(view);
                }
                return;
            }
            case 18: {
                // Case 18 sends onItemDetached with the position and item resolved at detach time,
                // mirroring attach.
                ProductAggregationAbility productAggregationAbility = ((ProductAggregationSubCardAssem)this.host).getSearchGridAbility2();
                if(productAggregationAbility != null) {
                    ListItem2 item = (ListItem2)ParamsResolver.resolveItem((ProductAggregationSubCardAssem)this.host);
                    productAggregationAbility.onItemDetached(ParamsResolver.resolvePosition((ProductAggregationSubCardAssem)this.host), item);
                }
                return;
            }
            // Unknown indices do nothing on detach either.
            default: {
                return;
            }
        }
    }
}
