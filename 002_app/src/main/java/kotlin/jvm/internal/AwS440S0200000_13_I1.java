/*
 * Implements a two-argument callback whose invoke method picks one of sixteen behaviours by the
 * variant number fixed at construction, working on the two objects captured in receiver and
 * argument. Each constructor stores a typed pair of captures, and three of them swap which object
 * lands in receiver depending on variant, so the constructor used and the case that runs must
 * agree on that layout. Nine cases build analytics parameter maps for search keyframe chapter
 * views (show, click, panel, view-all) or image fragments and hand them to view models or
 * EventReporter. The others update follow status, toggle keyframe panels, store values into refs,
 * forward a call once, resolve a feature value, or build a log string.
 */
package kotlin.jvm.internal;

import X.BooleanRef;
import X.CardBindData;
import X.CardRequest;
import X.CoroutineLauncher;
import X.EventReporter;
import X.FeatureKey;
import X.FollowStatus;
import X.HandlerUtils;
import X.IntRef;
import X.KeyframeItem;
import X.LambdaBase;
import X.LayeredItem;
import X.ListUtils;
import X.MapUtils;
import X.ObjectRef;
import X.ParamsResolver;
import X.SearchKeyPointsState;
import X.SlotRuleSet;
import X.StringBuilderUtils;
import X.BindStrategy;
import X.DecisionUtils;
import X.FollowStatusCoroutine;
import X.KeyframeRequestBuilder;
import X.KeyframeSender;
import X.PanelCoroutine;
import X.ViewSetters;

import Y.FollowActionRunnable;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BigThumb;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir1Assem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir2Assem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3Assem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3PanelAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoKeyFrameViewModel;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageTransitionFragment;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoViewLargeImageDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * Two-argument callback whose behaviour is selected by {@code variant}.
 */
public class AwS440S0200000_13_I1 extends LambdaBase implements Function2 {

    /**
     * Selects the branch of invoke. Values 0 to 15 have a case, and any other value makes invoke
     * return null without touching the captures.
     */
    public final int variant;
    /**
     * First captured object. Its type depends on variant, for example a View in cases 3 and 7 but
     * an assem in cases 6 and 8, so each case casts it to what that case expects.
     */
    public Object receiver;
    /**
     * Second captured object. Like receiver, its runtime type is fixed only by which constructor
     * and variant were used.
     */
    public Object argument;

    public AwS440S0200000_13_I1(final View view, final SearchKeyframeOptDir1Assem searchKeyframeOptDir1Assem, final int variant) {
        super(2);
        this.variant = variant;
        // Variant 3 compares the clicked view against receiver, so the View must go there. Every
        // other variant built here, such as 6, casts receiver to the Dir1 assem and argument to
        // the View.
        if (variant != 3) {
            this.receiver = searchKeyframeOptDir1Assem;
            this.argument = view;
        }
        else {
            this.receiver = view;
            this.argument = searchKeyframeOptDir1Assem;
        }
    }

    public AwS440S0200000_13_I1(final View view, final SearchKeyframeOptDir2Assem searchKeyframeOptDir2Assem, final int variant) {
        super(2);
        this.variant = variant;
        // Mirrors the Dir1 constructor: variant 7 needs the View in receiver for its click
        // comparison, while variant 8 reads the Dir2 assem from receiver.
        if (variant != 7) {
            this.receiver = searchKeyframeOptDir2Assem;
            this.argument = view;
        }
        else {
            this.receiver = view;
            this.argument = searchKeyframeOptDir2Assem;
        }
    }

    public AwS440S0200000_13_I1(final View view, final SearchKeyframeOptDir3PanelAssem searchKeyframeOptDir3PanelAssem, final int variant) {
        super(2);
        this.variant = variant;
        // Inverted relative to the other two swapping constructors. Variant 4 reads the panel
        // assem from receiver and the View from argument, while variant 5 compares the clicked
        // view to receiver.
        if (variant != 4) {
            this.receiver = view;
            this.argument = searchKeyframeOptDir3PanelAssem;
        }
        else {
            this.receiver = searchKeyframeOptDir3PanelAssem;
            this.argument = view;
        }
    }

    /**
     * Captures used by case 14, which writes the first invoke argument into this IntRef and the
     * second into this ObjectRef.
     */
    public AwS440S0200000_13_I1(final IntRef intRef, final ObjectRef objectRef, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = intRef;
        this.argument = objectRef;
    }

    /**
     * Captures used by case 1: the BooleanRef receives the invoke flag before the fragment's
     * parameters are reported.
     */
    public AwS440S0200000_13_I1(final BooleanRef booleanRef, final TakoImageTransitionFragment takoImageTransitionFragment, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = booleanRef;
        this.argument = takoImageTransitionFragment;
    }

    /**
     * Captures used by case 2, which works like case 1 but reads the large-image dialog's
     * parameters, message id and image list.
     */
    public AwS440S0200000_13_I1(final BooleanRef booleanRef, final TakoViewLargeImageDialogFragment takoViewLargeImageDialogFragment, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = booleanRef;
        this.argument = takoViewLargeImageDialogFragment;
    }

    /**
     * Captures used by case 13, which reads the strategy's generation and the rule set's slot ids
     * into a log string.
     */
    public AwS440S0200000_13_I1(final BindStrategy bindStrategy, final SlotRuleSet slotRuleSet, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = bindStrategy;
        this.argument = slotRuleSet;
    }

    /**
     * Captures used by case 15: the key's feature name is looked up in the ModuleDecision passed
     * to invoke, and the result goes to the callback.
     */
    public AwS440S0200000_13_I1(final FeatureKey featureKey, final AwS593S0100000_28_I1 callback, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = featureKey;
        this.argument = callback;
    }

    /**
     * Two frame layouts shared by cases 10 and 11, which hand them together to
     * switchPanelAndEntrance or hide both.
     */
    public AwS440S0200000_13_I1(final FrameLayout arg0, final FrameLayout arg1, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = arg0;
        this.argument = arg1;
    }

    /**
     * Captures used by case 0, which reacts to a follow action on this item through the view
     * model.
     */
    public AwS440S0200000_13_I1(final FollowCreatorsViewModel followCreatorsViewModel, final LayeredItem layeredItem, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = followCreatorsViewModel;
        this.argument = layeredItem;
    }

    /**
     * Captures used by case 9: the assem supplies the view model and the bound video, and the
     * frame layout is the view whose show event is reported.
     */
    public AwS440S0200000_13_I1(final SearchKeyframeOptDir3Assem searchKeyframeOptDir3Assem, final FrameLayout frameLayout, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = searchKeyframeOptDir3Assem;
        this.argument = frameLayout;
    }

    /**
     * Captures used by case 12. The AtomicBoolean is the once-only gate and the Function2 is the
     * callback it guards, so a shared AtomicBoolean limits forwarding across every instance that
     * holds it.
     */
    public AwS440S0200000_13_I1(final AtomicBoolean atomicBoolean, final Function2 function2, final int variant) {
        super(2);
        this.variant = variant;
        this.receiver = atomicBoolean;
        this.argument = function2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final FollowCreatorsViewModel followCreatorsViewModel = (FollowCreatorsViewModel)this.receiver;
                final LayeredItem layeredItem = (LayeredItem)this.argument;
                Object result;
                // A true first argument ends this case at once with Unit, so the follow update
                // below runs only when the flag is false.
                if ((boolean)o) {
                    result = Unit.INSTANCE;
                }
                else {
                    // Posts FollowActionRunnable with code 23 to the main looper through a
                    // BPEAHandler, so that work runs on the main thread after this call returns.
                    HandlerUtils.post(new BPEAHandler(Looper.getMainLooper()), new FollowActionRunnable(followCreatorsViewModel, 23));
                    // Maps the item's numeric status to a FollowStatus: -1 or 0 gives TO_FOLLOW, 1
                    // or 2 gives FOLLOWING, 4 gives REQUESTED, and any other code, for example 3,
                    // falls back to TO_FOLLOW.
                    final int followStatusCode = layeredItem.followStatus;
                    FollowStatus followStatus;
                    if (followStatusCode != -1 && followStatusCode != 0) {
                        if (followStatusCode != 1 && followStatusCode != 2) {
                            if (followStatusCode != 4) {
                                followStatus = FollowStatus.TO_FOLLOW;
                            }
                            else {
                                followStatus = FollowStatus.REQUESTED;
                            }
                        }
                        else {
                            followStatus = FollowStatus.FOLLOWING;
                        }
                    }
                    else {
                        followStatus = FollowStatus.TO_FOLLOW;
                    }
                    // The view model is updated with the new status first, and then the coroutine
                    // below runs in the view model's scope, so it ends when that scope is cleared.
                    followCreatorsViewModel.updateFollowStatus(layeredItem, followStatus);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(followCreatorsViewModel), null, null, new FollowStatusCoroutine(followCreatorsViewModel, layeredItem, followStatus, null), 3);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                ((BooleanRef)this.receiver).element = (boolean)o;
                final TakoImageTransitionFragment takoImageTransitionFragment = (TakoImageTransitionFragment)this.argument;
                Map map;
                // Copies baseParams into a new LinkedHashMap, so the added source and media_type
                // keys never touch the fragment's own map. With no baseParams the event is
                // reported with an empty map.
                if (takoImageTransitionFragment.baseParams != null) {
                    map = new LinkedHashMap(takoImageTransitionFragment.baseParams);
                    map.put("source", "post_panel");
                    map.put("media_type", "image");
                }
                else {
                    map = new LinkedHashMap();
                }
                EventReporter.reportEvent(EventReporter.INSTANCE, map, (boolean)o);
                return Unit.INSTANCE;
            }
            case 2: {
                ((BooleanRef)this.receiver).element = (boolean)o;
                final TakoViewLargeImageDialogFragment takoViewLargeImageDialogFragment = (TakoViewLargeImageDialogFragment)this.argument;
                Map commonParamsCopy;
                // Builds the event map from a copy of commonParams plus message id, first image
                // url, source and media type. A null commonParams sends an empty map instead.
                if (takoViewLargeImageDialogFragment.commonParams != null) {
                    commonParamsCopy = new LinkedHashMap(takoViewLargeImageDialogFragment.commonParams);
                    commonParamsCopy.put("message_id", takoViewLargeImageDialogFragment.msgId);
                    final List imageUrls = takoViewLargeImageDialogFragment.imageUrls;
                    Object url;
                    // With no image list the url entry is still written, but its value is null.
                    if (imageUrls != null) {
                        url = ListUtils.first(imageUrls);
                    }
                    else {
                        url = null;
                    }
                    commonParamsCopy.put("url", url);
                    commonParamsCopy.put("source", "post_panel");
                    commonParamsCopy.put("media_type", "image");
                }
                else {
                    commonParamsCopy = new LinkedHashMap();
                }
                EventReporter.reportEvent(EventReporter.INSTANCE, commonParamsCopy, (boolean)o);
                return Unit.INSTANCE;
            }
            case 3: {
                final View view = (View)o;
                CardRequest cardRequest = (CardRequest)o2;
                // Acts only when the clicked view equals the captured view, using null-safe
                // equality. Otherwise the incoming CardRequest is returned unchanged.
                if (Intrinsics.areEqual(view, (View)this.receiver)) {
                    final SearchKeyframeOptDir1Assem searchKeyframeOptDir1Assem = (SearchKeyframeOptDir1Assem)this.argument;
                    final SearchVideoKeyFrameViewModel viewModel = searchKeyframeOptDir1Assem.getDir1ViewModel();
                    final Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair<String, String>("chapters_type", "1");
                    pairs[1] = new Pair<String, String>("is_click_abbre", "0");
                    Object albumUrl;
                    // Walks video, big thumbs, the first thumb, its image urls and the first url.
                    // A null at any step breaks out with nothing found and falls through to the
                    // empty-string default.
                    resolveAlbumUrl: {
                        final Video video = ((CardBindData)ParamsResolver.resolve(searchKeyframeOptDir1Assem)).aweme.getVideo();
                        if (video != null) {
                            final List<BigThumb> bigThumbs = video.getBigThumbs();
                            if (bigThumbs != null) {
                                final BigThumb first = ListUtils.first(bigThumbs);
                                if (first != null) {
                                    final List<String> imgUrls = first.imgUrls;
                                    if (imgUrls != null) {
                                        albumUrl = ListUtils.first(imgUrls);
                                        if (albumUrl != null) {
                                            break resolveAlbumUrl;
                                        }
                                    }
                                }
                            }
                        }
                        albumUrl = "";
                    }
                    pairs[2] = new Pair<String, Object>("album_url", albumUrl);
                    viewModel.reportClick(view, MapUtils.mapOf(pairs));
                    // Replaces the request with a copy built by CardRequest.copy$default with true
                    // as its second value, so the caller gets the changed request only for the
                    // matching view.
                    cardRequest = CardRequest.copy$default(cardRequest, null, true, null, null, 522239);
                }
                return cardRequest;
            }
            case 4: {
                final SearchKeyframeOptDir3PanelAssem panelAssem = (SearchKeyframeOptDir3PanelAssem)this.receiver;
                // Collects titles in list order. Null titles, and titles for which b0.LJJJJIZL
                // returns true, are skipped.
                final List<KeyframeItem> items = panelAssem.items;
                final ArrayList<String> titles = new ArrayList<String>();
                final Iterator<KeyframeItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    final String title = iterator.next().data.title;
                    if (!b0.LJJJJIZL(title) && title != null) {
                        titles.add(title);
                    }
                }
                // Joins the kept titles with commas, for example "Intro" and "Recap" give
                // "Intro,Recap"; with none kept the result is the empty string.
                final String joinedTitles = ListUtils.joinToString(titles, ",", null, null, 0, null, null, 62);
                final SearchVideoKeyFrameViewModel viewModel = panelAssem.getPanelViewModel();
                final View view = (View)this.argument;
                final Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<String, String>("chapters_type", "3");
                pairs[1] = new Pair<String, String>("sub_titles_list", joinedTitles);
                Object subUrl;
                resolveSubUrl: {
                    final Video video = ((CardBindData)ParamsResolver.resolve(panelAssem)).aweme.getVideo();
                    if (video != null) {
                        final List<BigThumb> bigThumbs = video.getBigThumbs();
                        if (bigThumbs != null) {
                            final BigThumb first = ListUtils.first(bigThumbs);
                            if (first != null) {
                                final List<String> imgUrls = first.imgUrls;
                                if (imgUrls != null) {
                                    subUrl = ListUtils.first(imgUrls);
                                    if (subUrl != null) {
                                        break resolveSubUrl;
                                    }
                                }
                            }
                        }
                    }
                    subUrl = "";
                }
                // The sub_url_list value comes from the same first-thumbnail lookup as the album
                // url in the other cases, with "" when any step is missing.
                pairs[2] = new Pair<String, Object>("sub_url_list", subUrl);
                final Map params = MapUtils.mapOf(pairs);
                final CardBindData cardBindData = viewModel.cardBindData;
                // The request is sent only when the view model has bind data, an aweme and
                // key-frame points. If any of these is null, the params built above are dropped
                // without a report.
                if (cardBindData != null) {
                    final Aweme aweme = cardBindData.aweme;
                    if (aweme != null) {
                        final List<SearchKeyFramePoint> keyFramePoints = viewModel.keyFramePoints;
                        if (keyFramePoints != null) {
                            final KeyframeRequestBuilder requestBuilder = new KeyframeRequestBuilder(aweme, keyFramePoints);
                            // Copies each param into the builder, casting both key and value to
                            // String. That cast holds because every value here is a literal, the
                            // joined titles, or a url string or "".
                            for (final Object entryObject : params.entrySet()) {
                                final Map.Entry entry = (Map.Entry)entryObject;
                                requestBuilder.put((String)entry.getKey(), (String)entry.getValue());
                            }
                            final CardBindData currentCardBindData = viewModel.cardBindData;
                            // Re-reads cardBindData so prepare gets its current aweme. prepare
                            // runs before post, so the request goes out with the view and extra
                            // params already applied.
                            KeyframeSender.prepare(requestBuilder, view, currentCardBindData != null ? currentCardBindData.aweme : null, viewModel.extraParams, false);
                            requestBuilder.post();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CardRequest cardRequest = (CardRequest)o2;
                // Same guard as the click cases: only a click on the captured view reports
                // view_all with an empty parameter map and copies the request. Any other view gets
                // the original request back.
                if (Intrinsics.areEqual(o, (View)this.receiver)) {
                    ((SearchKeyframeOptDir3PanelAssem)this.argument).getPanelViewModel().reportEvent("view_all", (View)this.receiver, MapUtils.emptyMap());
                    cardRequest = CardRequest.copy$default(cardRequest, null, true, null, null, 522239);
                }
                return cardRequest;
            }
            case 6: {
                // Show report for the first chapter layout: unlike case 3 it has no view check, no
                // is_click_abbre entry and returns Unit.
                final SearchKeyframeOptDir1Assem searchKeyframeOptDir1Assem = (SearchKeyframeOptDir1Assem)this.receiver;
                final SearchVideoKeyFrameViewModel viewModel = searchKeyframeOptDir1Assem.getDir1ViewModel();
                final View view = (View)this.argument;
                final Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<String, String>("chapters_type", "1");
                Object albumUrl;
                resolveAlbumUrl: {
                    final Video video = ((CardBindData)ParamsResolver.resolve(searchKeyframeOptDir1Assem)).aweme.getVideo();
                    if (video != null) {
                        final List<BigThumb> bigThumbs = video.getBigThumbs();
                        if (bigThumbs != null) {
                            final BigThumb first = ListUtils.first(bigThumbs);
                            if (first != null) {
                                final List<String> imgUrls = first.imgUrls;
                                if (imgUrls != null) {
                                    albumUrl = ListUtils.first(imgUrls);
                                    if (albumUrl != null) {
                                        break resolveAlbumUrl;
                                    }
                                }
                            }
                        }
                    }
                    albumUrl = "";
                }
                pairs[1] = new Pair<String, Object>("album_url", albumUrl);
                viewModel.reportShow(view, MapUtils.mapOf(pairs));
                return Unit.INSTANCE;
            }
            case 7: {
                final View view = (View)o;
                CardRequest cardRequest = (CardRequest)o2;
                // Click handler for the second chapter layout. It matches case 3 except that
                // chapters_type is "2" and is_click_abbre is "1".
                if (Intrinsics.areEqual(view, (View)this.receiver)) {
                    final SearchKeyframeOptDir2Assem searchKeyframeOptDir2Assem = (SearchKeyframeOptDir2Assem)this.argument;
                    final SearchVideoKeyFrameViewModel viewModel = searchKeyframeOptDir2Assem.getDir2ViewModel();
                    final Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair<String, String>("chapters_type", "2");
                    pairs[1] = new Pair<String, String>("is_click_abbre", "1");
                    Object albumUrl;
                    resolveAlbumUrl: {
                        final Video video = ((CardBindData)ParamsResolver.resolve(searchKeyframeOptDir2Assem)).aweme.getVideo();
                        if (video != null) {
                            final List<BigThumb> bigThumbs = video.getBigThumbs();
                            if (bigThumbs != null) {
                                final BigThumb first = ListUtils.first(bigThumbs);
                                if (first != null) {
                                    final List<String> imgUrls = first.imgUrls;
                                    if (imgUrls != null) {
                                        albumUrl = ListUtils.first(imgUrls);
                                        if (albumUrl != null) {
                                            break resolveAlbumUrl;
                                        }
                                    }
                                }
                            }
                        }
                        albumUrl = "";
                    }
                    pairs[2] = new Pair<String, Object>("album_url", albumUrl);
                    viewModel.reportClick(view, MapUtils.mapOf(pairs));
                    cardRequest = CardRequest.copy$default(cardRequest, null, true, null, null, 522239);
                }
                return cardRequest;
            }
            case 8: {
                // Show report for the second chapter layout, built the same way as case 6 but with
                // chapters_type "2" and the Dir2 view model.
                final SearchKeyframeOptDir2Assem searchKeyframeOptDir2Assem = (SearchKeyframeOptDir2Assem)this.receiver;
                final SearchVideoKeyFrameViewModel viewModel = searchKeyframeOptDir2Assem.getDir2ViewModel();
                final View view = (View)this.argument;
                final Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<String, String>("chapters_type", "2");
                Object albumUrl;
                resolveAlbumUrl: {
                    final Video video = ((CardBindData)ParamsResolver.resolve(searchKeyframeOptDir2Assem)).aweme.getVideo();
                    if (video != null) {
                        final List<BigThumb> bigThumbs = video.getBigThumbs();
                        if (bigThumbs != null) {
                            final BigThumb first = ListUtils.first(bigThumbs);
                            if (first != null) {
                                final List<String> imgUrls = first.imgUrls;
                                if (imgUrls != null) {
                                    albumUrl = ListUtils.first(imgUrls);
                                    if (albumUrl != null) {
                                        break resolveAlbumUrl;
                                    }
                                }
                            }
                        }
                    }
                    albumUrl = "";
                }
                pairs[1] = new Pair<String, Object>("album_url", albumUrl);
                viewModel.reportShow(view, MapUtils.mapOf(pairs));
                return Unit.INSTANCE;
            }
            case 9: {
                // Show report for the third chapter layout. It reports on the captured FrameLayout
                // instead of a plain View.
                final SearchKeyframeOptDir3Assem searchKeyframeOptDir3Assem = (SearchKeyframeOptDir3Assem)this.receiver;
                final SearchVideoKeyFrameViewModel viewModel = searchKeyframeOptDir3Assem.getDir3ViewModel();
                final FrameLayout frameLayout = (FrameLayout)this.argument;
                final Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<String, String>("chapters_type", "3");
                Object albumUrl;
                resolveAlbumUrl: {
                    final Video video = ((CardBindData)ParamsResolver.resolve(searchKeyframeOptDir3Assem)).aweme.getVideo();
                    if (video != null) {
                        final List<BigThumb> bigThumbs = video.getBigThumbs();
                        if (bigThumbs != null) {
                            final BigThumb first = ListUtils.first(bigThumbs);
                            if (first != null) {
                                final List<String> imgUrls = first.imgUrls;
                                if (imgUrls != null) {
                                    albumUrl = ListUtils.first(imgUrls);
                                    if (albumUrl != null) {
                                        break resolveAlbumUrl;
                                    }
                                }
                            }
                        }
                    }
                    albumUrl = "";
                }
                pairs[1] = new Pair<String, Object>("album_url", albumUrl);
                viewModel.reportShow(frameLayout, MapUtils.mapOf(pairs));
                return Unit.INSTANCE;
            }
            case 10: {
                final SearchKeyframeOptDir3Assem searchKeyframeOptDir3Assem = (SearchKeyframeOptDir3Assem)o;
                final List keyFrameList = (List)o2;
                // A null or empty key-frame list hides both layouts. Otherwise the panel or
                // entrance is chosen from the view model's current showAll state.
                if (keyFrameList != null && !keyFrameList.isEmpty()) {
                    searchKeyframeOptDir3Assem.switchPanelAndEntrance((FrameLayout)this.receiver, (FrameLayout)this.argument, ((SearchKeyPointsState)searchKeyframeOptDir3Assem.getDir3ViewModel().getState_2()).showAll);
                    // The state is read again after switching. Only when showAll is false does
                    // PanelCoroutine start, in the assem's lifecycle scope, so it is cancelled
                    // with that lifecycle.
                    if (!((SearchKeyPointsState)searchKeyframeOptDir3Assem.getDir3ViewModel().getState_2()).showAll) {
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(searchKeyframeOptDir3Assem), null, null, new PanelCoroutine((FrameLayout)this.receiver, searchKeyframeOptDir3Assem, null), 3);
                    }
                }
                else {
                    ViewSetters.hide((FrameLayout)this.receiver);
                    ViewSetters.hide((FrameLayout)this.argument);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final SearchKeyframeOptDir3Assem searchKeyframeOptDir3Assem = (SearchKeyframeOptDir3Assem)o;
                final boolean booleanValue = (boolean)o2;
                // Unlike case 10, emptiness is judged from the view model's stored points rather
                // than from an argument. The second argument is the flag passed to
                // switchPanelAndEntrance.
                final List<SearchKeyFramePoint> points = ((SearchKeyPointsState)searchKeyframeOptDir3Assem.getDir3ViewModel().getState_2()).points;
                if (points != null && !points.isEmpty()) {
                    searchKeyframeOptDir3Assem.switchPanelAndEntrance((FrameLayout)this.receiver, (FrameLayout)this.argument, booleanValue);
                }
                else {
                    ViewSetters.hide((FrameLayout)this.receiver);
                    ViewSetters.hide((FrameLayout)this.argument);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final boolean booleanValue = (boolean)o;
                // Forwards only the first call
                if (((AtomicBoolean)this.receiver).compareAndSet(false, true)) {
                    ((Function2)this.argument).invoke(booleanValue, o2);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final List boundRules = (List)o;
                final boolean shouldRebindObservers = (boolean)o2;
                final BindStrategy bindStrategy = (BindStrategy)this.receiver;
                // Returns a log line instead of Unit. For example, generation 3 with two bound
                // rules and rebinding on gives "bindSlotStrategy prepared, generation=3,
                // boundRuleCount=2, boundSlotIds=…, shouldRebindObservers=true", with the ids
                // taken from ListUtils.toIdString.
                return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bindSlotStrategy prepared, generation=").append(bindStrategy.generation).append(", boundRuleCount=").append(boundRules.size()).append(", boundSlotIds=").append(ListUtils.toIdString(((SlotRuleSet)this.argument).slotIds)).append(", shouldRebindObservers=").append(shouldRebindObservers));
            }
            case 14: {
                ((IntRef)this.receiver).element = ((Number)o).intValue();
                ((ObjectRef)this.argument).element = o2;
                return Unit.INSTANCE;
            }
            case 15: {
                final boolean booleanValue = (boolean)o;
                // Looks up the feature's value in the decision passed as the second argument. A
                // missing value forwards false and 0, and a found value 5 forwards (flag, 5), so
                // the flag stays true only when a value exists.
                final Integer value = DecisionUtils.findValue((ModuleDecision)o2, ((FeatureKey)this.receiver).getFeatureName());
                ((Function2)this.argument).invoke(booleanValue && value != null, value != null ? value.intValue() : 0);
                return Unit.INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
