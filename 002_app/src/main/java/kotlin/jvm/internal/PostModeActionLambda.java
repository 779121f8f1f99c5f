/*
 * Packs eight unrelated one-argument callbacks into one Function1 class. Each constructor stores
 * two captured objects and a boolean in the shared target, extra and flag fields, and invoke
 * switches on caseIndex to run the matching body against the argument it receives. The bodies
 * cover a cancel-click event for a restore dialog, registering pieces on an assembler for a
 * collection sheet and for a story bottom bar, showing an empty collection list, posting a feed
 * input task, queuing cover-photo transitions before an exit callback, recording exit metrics and
 * picking an exit animation for a post-mode page, and refreshing widgets when a job completes. The
 * caseIndex passed in must agree with the constructor used, because invoke casts target and extra
 * back to the types its case expects and a mismatch throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.EmptyList;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.StringUtils4;
import app.ui.EventTracker2;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.SceneConfigBinder;
import app.ui.ParamBuilder;
import app.ui.DimenUtils;
import app.ui.StatusView;
import app.ui.LoadState;
import app.ui.EmptyList2;
import app.ui.PhotoModeImageUtils;
import app.ui.ListState3;
import app.ui.SuccessResult;
import app.ui.ErrorResult;
import app.ui.PostModeState;
import app.ui.CacheHolder2;
import app.ui.AsyncRunner2;
import app.ui.AspectRatioUtils;
import app.ui.SwipeDirection;
import app.ui.ExperimentFlags9;
import app.ui.ImageConfig2;
import app.ui.SwipeFeatureSwitch;
import app.ui.BitmapProcessor;
import app.ui.CollectionItem3;
import app.ui.CollectionEvent;
import app.ui.EmptyCameraException;
import app.ui.DefaultCameraException;
import app.ui.StoryCameraException;
import app.ui.GenericCameraException;
import app.ui.FriendsV3FeedListState;
import app.ui.SelfBottomBarSwitchB;
import app.ui.HighlightsVisibilityCheck;
import app.ui.BottomBarShownEvent;
import app.ui.HighlightsShownEvent;
import app.ui.EffectInfo;
import app.ui.TimeLogState;
import app.ui.PostModeFullPageNavigator;
import app.ui.PostModeModel;
import app.ui.PostExitAction;
import app.ui.ExpandableHolder;
import app.ui.ExitTransitionFactory;
import app.ui.ImageBitmapEntry;
import app.ui.CameraRecoveryHelper;
import app.ui.BoundsTransition;
import app.ui.ClipTransition;
import app.ui.ImageTransition;
import app.ui.TransformTransition;
import app.ui.CoverTransitionSet;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.SAFTikTokFragment;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.detail.component.biz.TrashBinBottomComponent;
import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListStateAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3InputFloatAssem;
import com.ss.android.ugc.aweme.model.PhotoModeIngressEtData;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.model.PostModeEgressEtData;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StorySelfBottomBarComponent;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;
import com.ss.android.ugc.aweme.viewmodel.PostModeTimeLoggerViewModel;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class PostModeActionLambda extends LambdaBase implements Function1 {
    /**
     * Selects the body invoke runs and is fixed at construction; any value outside 0 to 7 makes
     * invoke return null.
     */
    public final int caseIndex;
    /**
     * First captured object, whose runtime type depends on the constructor used; for example the
     * case 0 body needs an Aweme here and the case 7 body a Context.
     */
    public Object target;
    /**
     * Second captured object, cast per case like target; the case 5 body invokes it as a Function0
     * and the case 6 body reads it as the SwipeDirection of the exit.
     */
    public Object extra;
    /**
     * Captured boolean whose meaning changes by case: it picks the popup version in case 0,
     * suppresses the posted task in case 3, turns on transition queuing in case 5, is inverted
     * into the manual-exit value in case 6 and only appears in the closing log of case 7.
     */
    public boolean flag;

    /**
     * Matches the case 6 body, which casts target to ExpandableHolder and extra to SwipeDirection;
     * like every constructor here it passes 1 to the base, the arity of the one-argument invoke.
     */
    public PostModeActionLambda(ExpandableHolder holder, SwipeDirection direction, boolean flag, int index) {
        super(1);
        this.caseIndex = index;
        this.target = holder;
        this.extra = direction;
        this.flag = flag;
    }

    /**
     * Matches the case 7 body, which reads the Context from target and the bitmap entry from
     * extra.
     */
    public PostModeActionLambda(Context context, ImageBitmapEntry entry, boolean flag, int index) {
        super(1);
        this.caseIndex = index;
        this.target = context;
        this.extra = entry;
        this.flag = flag;
    }

    /**
     * Matches the case 1 body; the view kept in extra is handed to both UI lambdas registered
     * there.
     */
    public PostModeActionLambda(ChooseCollectionSheetFragment fragment, boolean flag, View view, int index) {
        super(1);
        this.caseIndex = index;
        this.target = fragment;
        this.flag = flag;
        this.extra = view;
    }

    /**
     * Matches the case 2 body, which passes the status view and flag on to showEmpty.
     */
    public PostModeActionLambda(CollaborativeCollectionListStateAssem assem, StatusView statusView, boolean flag, int index) {
        super(1);
        this.caseIndex = index;
        this.target = assem;
        this.extra = statusView;
        this.flag = flag;
    }

    /**
     * Matches the case 0 body, which reads only target and flag; the component stored in extra is
     * not used there.
     */
    public PostModeActionLambda(Aweme aweme, TrashBinBottomComponent component, boolean flag, int index) {
        super(1);
        this.caseIndex = index;
        this.target = aweme;
        this.extra = component;
        this.flag = flag;
    }

    /**
     * Matches the case 4 body; the view in extra is wrapped by every piece assembled onto the
     * component.
     */
    public PostModeActionLambda(StorySelfBottomBarComponent component, boolean flag, View view, int index) {
        super(1);
        this.caseIndex = index;
        this.target = component;
        this.flag = flag;
        this.extra = view;
    }

    /**
     * Matches the case 3 body; the arguments arrive in a different order from the other
     * constructors but land in the same three fields.
     */
    public PostModeActionLambda(boolean flag, ListState3 listState, FriendsV3InputFloatAssem assem, int index) {
        super(1);
        this.caseIndex = index;
        this.flag = flag;
        this.target = listState;
        this.extra = assem;
    }

    /**
     * Matches the case 5 body, which invokes the exit action stored in extra after any transition
     * queuing.
     */
    public PostModeActionLambda(boolean flag, PostModeNestHeaderComponent component, PostExitAction exitAction, int index) {
        super(1);
        this.caseIndex = index;
        this.flag = flag;
        this.target = component;
        this.extra = exitAction;
    }

    // Runs the lambda body selected by caseIndex.
    @Override
    public final Object invoke(Object result) {
        // The argument's type depends on the case: ignored in case 0, an Assembler in cases 1 and
        // 4, a state or event object in cases 2, 3 and 6, a Boolean in case 5 and a Throwable in
        // case 7.
        switch (this.caseIndex) {
            case 0: {
                ParamBuilder builder = new ParamBuilder();
                // Each put call adds one entry to builder.values, and that map becomes the
                // parameter set of the tracked event below.
                builder.putEncoded("enter_from", "recently_deleted_page");
                builder.putEncoded("group_id", ((Aweme) this.target).getAid());
                // The remaining day count comes from the Aweme through the component's static
                // helper, not from the component instance held in extra.
                builder.putValue(TrashBinBottomComponent.getRemainingDays((Aweme) this.target), "days_of_deleted");
                builder.putEncoded("action_type", "click");
                builder.putEncoded("click_type", "cancel");
                // flag true reports the au_u16 popup variant and flag false reports normal.
                builder.putEncoded("popup_version", this.flag ? "au_u16" : "normal");
                EventTracker2.track("confirm_restore_video_pop_up", builder.values);
                return Unit.INSTANCE;
            }
            case 1: {
                Assembler assembler = (Assembler) result;
                ChooseCollectionSheetFragment attachedFragment = (ChooseCollectionSheetFragment) this.target;
                // Registers three pieces on the fragment in this order: a flow lambda carrying
                // flag and the fragment, then two UI lambdas that both wrap the captured view.
                assembler.assemble(attachedFragment, new CollectionFlowLambda(this.flag, attachedFragment, 1));
                assembler.assembleUi((ChooseCollectionSheetFragment) this.target, new ViewObserverLambda((View) this.extra, 121));
                assembler.assembleUi((ChooseCollectionSheetFragment) this.target, new ViewSetupLambda((View) this.extra, 86));
                return Unit.INSTANCE;
            }
            case 2: {
                LoadState<List<CollectionItem3>> statusVar = ((CollectionEvent) result).listState;
                // Only a state that is neither EmptyList2 nor ErrorResult is inspected; for
                // example a success state holding an empty list, or one whose value is null, calls
                // showEmpty with the captured status view and flag, while an error state never
                // does.
                if (!(statusVar instanceof EmptyList2) && !(statusVar instanceof ErrorResult)) {
                    List<CollectionItem3> items = statusVar.getValue();
                    if (items == null || items.isEmpty()) {
                        ((CollaborativeCollectionListStateAssem) this.target).showEmpty((StatusView) this.extra, this.flag);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // All three must hold: flag is false, the captured list state is already a
                // SuccessResult, and the incoming feed state carries refresh info; only then is
                // the task posted through AsyncRunner2 rather than run inline.
                if (!this.flag && ((ListState3) this.target).state instanceof SuccessResult && ((FriendsV3FeedListState) result).refreshInfo != null) {
                    AsyncRunner2.post(new InputFloatTaskLambda((FriendsV3InputFloatAssem) this.extra, 694));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Assembler assembler = (Assembler) result;
                // This piece is assembled on every call, before any of the switch-dependent ones.
                assembler.assembleComponent((StorySelfBottomBarComponent) this.target, new ViewSetupLambda((View) this.extra, 265));
                // With flag false and the swipe switch on, piece 267 is added only if the
                // secondary switch is also on; with flag true or the switch off, 266 is added
                // instead, so 266 and 267 are never added together.
                if (!this.flag && SwipeFeatureSwitch.isEnabled()) {
                    if (SwipeFeatureSwitch.isSecondaryEnabled()) {
                        assembler.assembleComponent((StorySelfBottomBarComponent) this.target, new ViewSetupLambda((View) this.extra, 267));
                    }
                } else {
                    assembler.assembleComponent((StorySelfBottomBarComponent) this.target, new ViewSetupLambda((View) this.extra, 266));
                }
                // When highlights should show for the current item, the piece is assembled and a
                // HighlightsShownEvent is then dispatched on the bar state.
                if (HighlightsVisibilityCheck.shouldShow(((StorySelfBottomBarComponent) this.target).getCurrentItem())) {
                    assembler.assembleComponent((StorySelfBottomBarComponent) this.target, new ViewConfigLambda((View) this.extra, 606));
                    ((StorySelfBottomBarComponent) this.target).getBarState().dispatch(new HighlightsShownEvent());
                }
                // With the swipe switch off, piece 268 is added together with a
                // BottomBarShownEvent; with it on, piece 270 is added only if the secondary switch
                // is on and no event is dispatched, and a switch on with secondary off adds
                // nothing.
                if (SelfBottomBarSwitchB.shouldShow(((StorySelfBottomBarComponent) this.target).getCurrentItem())) {
                    if (!SwipeFeatureSwitch.isEnabled()) {
                        assembler.assembleComponent((StorySelfBottomBarComponent) this.target, new ViewSetupLambda((View) this.extra, 268));
                        ((StorySelfBottomBarComponent) this.target).getBarState().dispatch(new BottomBarShownEvent());
                    } else if (SwipeFeatureSwitch.isSecondaryEnabled()) {
                        assembler.assembleComponent((StorySelfBottomBarComponent) this.target, new ViewSetupLambda((View) this.extra, 270));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((Boolean) result).booleanValue();
                // A transition map is queued only when flag is true; the exit callback in extra
                // runs in both cases, after any queuing, so the transition setup is already posted
                // when the callback fires.
                if (this.flag) {
                    IPhotoSlidesAbility slidesAbility = ((PostModeNestHeaderComponent) this.target).getSlidesAbility();
                    // Stays null when the header has no slides ability, which puts the text null
                    // in the position slot of the key.
                    Integer valueOf = slidesAbility != null ? Integer.valueOf(slidesAbility.getCurrentPosition()) : null;
                    ArrayMap hashMap = new ArrayMap();
                    CoverTransitionSet transformSet = new CoverTransitionSet();
                    transformSet.add(new BoundsTransition());
                    transformSet.add(new ClipTransition(false));
                    transformSet.add(new TransformTransition());
                    transformSet.add(new ImageTransition());
                    StringBuilder sb = StringBuilderUtils.obtain();
                    Aweme aweme = ((PostModeNestHeaderComponent) this.target).postModeHost.aweme;
                    // The key has the form aid_position_cover_photo; for example aid 123 at
                    // position 2 gives 123_2_cover_photo, and a null aweme puts null in the aid
                    // slot.
                    String key = StringBuilderUtils.build(sb.append(aweme != null ? aweme.getAid() : null).append('_').append(valueOf).append("_cover_photo"));
                    hashMap.put(key, transformSet);
                    SAFTikTokFragment fragment = ((PostModeNestHeaderComponent) this.target).postModeHost.getDetailFragment();
                    // The map is handed over only when the detail fragment is a
                    // PostModeDetailRootFragment; otherwise it is dropped and only the callback
                    // runs.
                    if (fragment instanceof PostModeDetailRootFragment) {
                        PostModeDetailRootFragment lazyDetailRootFragment = (PostModeDetailRootFragment) fragment;
                        if (lazyDetailRootFragment != null) {
                            lazyDetailRootFragment.postSetupTask(100, hashMap);
                        }
                    }
                }
                ((Function0) this.extra).invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                // currentIndex, expanded and scrolled are copied from the page state up front and
                // written out later in the egress data and shared provider.
                PostModeState postModeState = (PostModeState) result;
                ExpandableHolder expandableHolder = (ExpandableHolder) this.target;
                SwipeDirection swipeDirection = (SwipeDirection) this.extra;
                int i = postModeState.currentIndex;
                // Only Boolean.TRUE counts as expanded; a null or false value yields false.
                boolean expanded = Intrinsics.areEqual(postModeState.expanded, Boolean.TRUE);
                // The manual-exit value stored in the provider is the inverse of flag.
                boolean z = !this.flag;
                int i2 = ((ExpandableHolder) this.target).positionIndex;
                boolean z2 = postModeState.scrolled;
                // Guards the whole body so it runs once per holder: the flag is set before any
                // work, so a later state emission after the exit leaves metrics and animation
                // untouched.
                if (!expandableHolder.animationPlayedFlag) {
                    expandableHolder.animationPlayedFlag = true;
                    PostModeTimeLoggerViewModel timeLogger = expandableHolder.host.timeLogger;
                    SwipeDirection exitDirection;
                    // The page view model's exit direction replaces the captured one only when
                    // ExperimentFlags9 is on and that direction is non-null. This choice feeds
                    // only the egress data; the shared provider below always receives the captured
                    // direction.
                    if (!ExperimentFlags9.isEnabled() || (exitDirection = expandableHolder.host.pageViewModel.exitDirection) == null) {
                        exitDirection = swipeDirection;
                    }
                    CacheHolder2 sharedProvide = expandableHolder.host.sharedProvider;
                    PhotoModeIngressEtData ingressData;
                    boolean isVideoPlayFinishReported;
                    // Without a time logger or its ingress data, the finish-reported value
                    // defaults to false.
                    if (timeLogger != null && (ingressData = timeLogger.ingressData) != null) {
                        isVideoPlayFinishReported = ingressData.isVideoPlayFinishReported;
                    } else {
                        isVideoPlayFinishReported = false;
                    }
                    // All three durations stay 0 when there is no time logger, and
                    // photoModeDuration also stays 0 when ingress data is missing.
                    long photoModeDuration = 0L;
                    long stayDuration = 0L;
                    long playDuration = 0L;
                    if (timeLogger != null) {
                        PhotoModeIngressEtData ingressData1 = timeLogger.ingressData;
                        if (ingressData1 != null) {
                            photoModeDuration = ingressData1.photoModeDuration;
                        }
                        stayDuration = timeLogger.getStayDuration();
                        // Close the running play interval before reading the total
                        TimeLogState playTimer = timeLogger.playTimer;
                        // Adding the open interval and then clearing startTime counts the running
                        // segment once; for example accumulated 3000 ms with a start 500 ms ago
                        // becomes 3500, and a later read won't add those 500 ms again.
                        Long startTime = playTimer.startTime;
                        if (startTime != null) {
                            playTimer.accumulated += System.currentTimeMillis() - startTime;
                        }
                        playTimer.startTime = null;
                        PhotoModeIngressEtData ingressData2 = timeLogger.ingressData;
                        // Total play time is this page's timer plus time carried in from ingress;
                        // for example 3500 here and 2000 from ingress give 5500, and missing
                        // ingress adds 0.
                        playDuration = playTimer.accumulated + (ingressData2 != null ? ingressData2.videoPlayTimeAccumulated : 0L);
                    }
                    Long valueOf2 = Long.valueOf(System.currentTimeMillis());
                    // The egress record holds the chosen exit direction, the three durations, the
                    // current wall-clock time and the state's currentIndex.
                    sharedProvide.setEgressData(new PostModeEgressEtData(isVideoPlayFinishReported, exitDirection, photoModeDuration, stayDuration, playDuration, valueOf2, i, 2));
                    // A PULL_UP exit binds scene config 78 and every other direction binds 36;
                    // with no detail fragment the same value is dispatched through the host
                    // activity with a fixed encoded payload instead.
                    if (swipeDirection == SwipeDirection.PULL_UP) {
                        PostModeModel host = expandableHolder.host;
                        SAFTikTokFragment detailFragment = host.getDetailFragment();
                        if (detailFragment != null) {
                            SceneConfigBinder.bind(detailFragment, 78, null);
                        } else {
                            EditTextUtils.dispatch(host.activity, 78, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+hLZLB2DcawKh0sNcLKf6/CIVYbC81l0YmJgAE2+ZvWrVo6Fo=", null));
                        }
                    } else {
                        PostModeModel host2 = expandableHolder.host;
                        SAFTikTokFragment detailFragment2 = host2.getDetailFragment();
                        if (detailFragment2 != null) {
                            SceneConfigBinder.bind(detailFragment2, 36, null);
                        } else {
                            EditTextUtils.dispatch(host2.activity, 36, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+hLZLB2DcawKh0sNcLKf6/CIVYbC81l0YmJgAE2+ZvWrVo6Fo=", null));
                        }
                    }
                    CacheHolder2 photoSharedProvide = expandableHolder.host.sharedProvider;
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("showExitAnimationV2 photoSharedProvide: ").append(photoSharedProvide));
                    // Position, scroll, expansion, manual-exit, photo id and the captured swipe
                    // direction are all shared through the provider before any exit animation
                    // starts.
                    photoSharedProvide.setPositionIndex(i2);
                    photoSharedProvide.setScrolled(z2);
                    photoSharedProvide.setExpanded(expanded);
                    photoSharedProvide.setManualExit(z);
                    PhotoViewModelV2 photoViewModelV2 = expandableHolder.host.photoViewModel;
                    // -1 is stored when the host has no photo view model.
                    photoSharedProvide.setPhotoId(photoViewModelV2 != null ? photoViewModelV2.currentPhotoId : -1L);
                    photoSharedProvide.setExitDirection(swipeDirection);
                    PostModePageViewModel postModePageViewModel = expandableHolder.host.pageViewModel;
                    // onFirstExit fires once per page view model; exitLogged is set before the
                    // call so any later exit skips it.
                    if (!postModePageViewModel.exitLogged) {
                        postModePageViewModel.exitLogged = true;
                        photoSharedProvide.onFirstExit();
                    }
                    String aid2 = null;
                    // Animation is chosen only when the holder does not ask to skip it and the
                    // host does not report degraded animation; otherwise the scroll range is reset
                    // with two zero ids.
                    if (!expandableHolder.skipExitAnimation && !expandableHolder.host.isAnimDegraded()) {
                        // The scale-transition path handles every swipe direction itself, BACK
                        // included.
                        if (expandableHolder.shouldUseScaleTransition()) {
                            View coverImageView = expandableHolder.getCoverImageView();
                            if (coverImageView != null) {
                                StringBuilder sb = StringBuilderUtils.obtain();
                                Aweme aweme2 = expandableHolder.host.aweme;
                                // The cover view is renamed to aid_cover_none, a name distinct
                                // from the aid_position_cover_photo keys that this class queues
                                // for transitions.
                                coverImageView.setTransitionName(StringBuilderUtils.build(sb.append(aweme2 != null ? aweme2.getAid() : aid2).append("_cover_none")));
                            }
                            // When the holder allows dismissal for this direction, full-page mode
                            // scrolls with R.anim.nb, a PostModeDetailRootFragment host is
                            // finished, and any other host finishes its activity after the
                            // transition; a refused dismissal scrolls with R.anim.j1.
                            if (expandableHolder.isDismissAllowed(swipeDirection)) {
                                PostModeDetailParams postModeDetailParams = expandableHolder.host.params;
                                if (PostModeFullPageNavigator.isFullPageMode(postModeDetailParams)) {
                                    expandableHolder.updateScrollRange(0, R.anim.nb);
                                } else {
                                    SAFTikTokFragment detailFragment3 = expandableHolder.host.getDetailFragment();
                                    if (detailFragment3 instanceof PostModeDetailRootFragment && detailFragment3 != null) {
                                        detailFragment3.finish();
                                    } else {
                                        expandableHolder.host.activity.finishAfterTransition();
                                    }
                                }
                            } else {
                                expandableHolder.updateScrollRange(0, R.anim.j1);
                            }
                        } else if (expandableHolder.shouldUseScaleTransition() && swipeDirection == SwipeDirection.NOT_INTERESTED || swipeDirection != SwipeDirection.BACK) {
                            PostModeModel host3 = expandableHolder.host;
                            PostModeDetailParams postModeDetailParams2 = host3.params;
                            // With null params none of the scale or swipe shortcuts apply and the
                            // direction table below decides the animation.
                            if (postModeDetailParams2 != null) {
                                // With scale enabled the body always returns inside this block,
                                // finishing the root fragment or else the activity after its
                                // transition.
                                if (postModeDetailParams2.enableScale) {
                                    SAFTikTokFragment detailFragment4 = host3.getDetailFragment();
                                    if (detailFragment4 instanceof PostModeDetailRootFragment && detailFragment4 != null) {
                                        PostModeDetailParams postModeDetailParams3 = expandableHolder.host.params;
                                        // The transition map is posted with 150 before finish is
                                        // called, keyed with the holder's own positionIndex rather
                                        // than a slides position.
                                        if (postModeDetailParams3 != null && postModeDetailParams3.enableScale && !expandableHolder.shouldUseScaleTransition()) {
                                            ArrayMap hashMap2 = new ArrayMap();
                                            CoverTransitionSet transformSet2 = new CoverTransitionSet();
                                            transformSet2.add(new BoundsTransition());
                                            transformSet2.add(new ClipTransition(false));
                                            transformSet2.add(new ImageTransition());
                                            transformSet2.add(new TransformTransition());
                                            StringBuilder sb2 = StringBuilderUtils.obtain();
                                            Aweme aweme3 = expandableHolder.host.aweme;
                                            String key2 = StringBuilderUtils.build(sb2.append(aweme3 != null ? aweme3.getAid() : aid2).append('_').append(expandableHolder.positionIndex).append("_cover_photo"));
                                            hashMap2.put(key2, transformSet2);
                                            SAFTikTokFragment detailFragment5 = expandableHolder.host.getDetailFragment();
                                            if (detailFragment5 instanceof PostModeDetailRootFragment) {
                                                PostModeDetailRootFragment lazyDetailRootFragment2 = (PostModeDetailRootFragment) detailFragment5;
                                                if (lazyDetailRootFragment2 != null) {
                                                    lazyDetailRootFragment2.postSetupTask(150, hashMap2);
                                                }
                                            }
                                        }
                                        detailFragment4.finish();
                                        return Unit.INSTANCE;
                                    }
                                    expandableHolder.host.activity.finishAfterTransition();
                                    return Unit.INSTANCE;
                                }
                                // useSwipeEnterAnim is only consulted when scale is off, and it
                                // exits through the host's swipe animation and returns.
                                if (postModeDetailParams2.useSwipeEnterAnim) {
                                    host3.exitWithSwipeAnim();
                                    return Unit.INSTANCE;
                                }
                            }
                            PostModeModel host4 = expandableHolder.host;
                            PostModeDetailParams postModeDetailParams4 = host4.params;
                            Context context = host4.getContext();
                            // Picked by layout direction so right-to-left layouts get the mirrored
                            // slide id.
                            int slideEnterAnim = RtlUtils.isRtl(context) ? R.anim.eq : R.anim.er;
                            Pair<Integer, Integer> pair;
                            // Maps the direction to two animation ids for updateScrollRange; for
                            // example SWIPE_DOWN gives R.anim.eh and R.anim.en, SLIDE_RIGHT under
                            // right-to-left gives R.anim.eq and R.anim.en, and unlisted directions
                            // give two zeros.
                            switch (swipeDirection) {
                                case PULL_DOWN:
                                case SWIPE_DOWN: {
                                    pair = new Pair<>(Integer.valueOf(R.anim.eh), Integer.valueOf(R.anim.en));
                                    break;
                                }
                                case PULL_UP: {
                                    pair = new Pair<>(Integer.valueOf(R.anim.eo), Integer.valueOf(R.anim.ep));
                                    break;
                                }
                                case SLIDE_RIGHT:
                                case SLIDE_RIGHT_FROM_IMAGE: {
                                    pair = new Pair<>(Integer.valueOf(slideEnterAnim), Integer.valueOf(R.anim.en));
                                    break;
                                }
                                case BACK:
                                case CLOSE:
                                case TAP_PHOTO: {
                                    // Full-page mode keeps R.anim.nb as the second id; otherwise
                                    // both ids are 0.
                                    pair = PostModeFullPageNavigator.isFullPageMode(postModeDetailParams4) ? new Pair<>(0, Integer.valueOf(R.anim.nb)) : new Pair<>(0, 0);
                                    break;
                                }
                                case BACK_USE_SWIPE_ANIM: {
                                    // Both ids of BACK_USE_SWIPE_ANIM flip with the layout
                                    // direction.
                                    pair = new Pair<>(Integer.valueOf(RtlUtils.isRtl(context) ? R.anim.fv : R.anim.ft), Integer.valueOf(RtlUtils.isRtl(context) ? R.anim.g0 : R.anim.g2));
                                    break;
                                }
                                default: {
                                    pair = new Pair<>(0, 0);
                                    break;
                                }
                            }
                            expandableHolder.updateScrollRange(pair.getFirst().intValue(), pair.getSecond().intValue());
                        } else {
                            // Reached only for BACK; the photo at the holder's position supplies
                            // the width and height behind the scale type, and a missing aweme or
                            // photo passes null for both.
                            ImageConfig2 imageConfig = ExitTransitionFactory.getImageConfig(expandableHolder.host.getContext(), expandableHolder.host.aweme, null, null);
                            Aweme aweme4 = expandableHolder.host.aweme;
                            PhotoModeImage orInitPhotoAt = aweme4 != null ? PhotoModeImageUtils.getOrInitPhotoAt(aweme4, expandableHolder.positionIndex, false) : null;
                            Bitmap bitmap = AspectRatioUtils.cachedBitmap;
                            Integer width = orInitPhotoAt != null ? orInitPhotoAt.width : null;
                            Integer height = orInitPhotoAt != null ? orInitPhotoAt.height : null;
                            // centerCrop holds when the scale type derived from the photo's aspect
                            // ratio and the image config is CENTER_CROP.
                            boolean centerCrop = AspectRatioUtils.getScaleType(AspectRatioUtils.getAspectRatio(width, height), imageConfig) == ImageView.ScaleType.CENTER_CROP;
                            // z4 marks an image whose ratio is at most three quarters of the
                            // screen ratio; for example a screen ratio of 2.0 gives a threshold of
                            // 1.5, so an image ratio of 1.2 sets it and 1.8 does not.
                            boolean z4 = AspectRatioUtils.getImageRatio(expandableHolder.host.aweme, false) <= AspectRatioUtils.getScreenRatio() * 0.75d;
                            // For BACK with a scale transition, an allowed dismissal scrolls with
                            // R.anim.nb in full-page mode or else finishes the activity after its
                            // transition, and a refused one scrolls with R.anim.j1.
                            if (expandableHolder.shouldUseScaleTransition()) {
                                if (expandableHolder.isDismissAllowed(SwipeDirection.BACK)) {
                                    PostModeDetailParams postModeDetailParams5 = expandableHolder.host.params;
                                    if (PostModeFullPageNavigator.isFullPageMode(postModeDetailParams5)) {
                                        expandableHolder.updateScrollRange(0, R.anim.nb);
                                    } else {
                                        expandableHolder.host.activity.finishAfterTransition();
                                    }
                                } else {
                                    expandableHolder.updateScrollRange(0, R.anim.j1);
                                }
                            } else if (centerCrop) {
                                if (!z4) {
                                    expandableHolder.updateScrollRange(R.anim.ej, R.anim.el);
                                } else {
                                    expandableHolder.updateScrollRange(R.anim.ei, R.anim.el);
                                }
                            } else if (!z4) {
                                expandableHolder.updateScrollRange(R.anim.ek, R.anim.el);
                            } else {
                                expandableHolder.updateScrollRange(R.anim.ei, R.anim.el);
                            }
                        }
                    } else {
                        expandableHolder.updateScrollRange(0, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // The completion cause may be null, in which case every instanceof test fails and
                // the bitmap path below is tried.
                Throwable th = (Throwable) result;
                // A cancellation is unwrapped to its cause, which can itself be null and then also
                // reaches the bitmap path.
                if (th instanceof CancellationException) {
                    th = th.getCause();
                }
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("invokeOnCompletion cause=").append(th));
                // The empty case refreshes through refreshEmptyWidgets, and the default and story
                // cases through refreshCameraWidgets, each for both the true and false variant
                // with an empty list; the generic case is only logged.
                if (th instanceof EmptyCameraException) {
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("empty ").append(th.getMessage()));
                    Context context2 = (Context) this.target;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    CameraRecoveryHelper.refreshEmptyWidgets(context2, emptyList, true, true);
                    CameraRecoveryHelper.refreshEmptyWidgets(context2, emptyList, false, true);
                } else if (th instanceof DefaultCameraException) {
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("default camera ").append(th.getMessage()));
                    Context context3 = (Context) this.target;
                    EmptyList emptyList2 = EmptyList.INSTANCE;
                    CameraRecoveryHelper.refreshCameraWidgets(context3, emptyList2, true);
                    CameraRecoveryHelper.refreshCameraWidgets(context3, emptyList2, false);
                } else if (th instanceof StoryCameraException) {
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("story camera ").append(th.getMessage()));
                    Context context4 = (Context) this.target;
                    EmptyList emptyList3 = EmptyList.INSTANCE;
                    CameraRecoveryHelper.refreshCameraWidgets(context4, emptyList3, true);
                    CameraRecoveryHelper.refreshCameraWidgets(context4, emptyList3, false);
                } else if (th instanceof GenericCameraException) {
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("exception ").append(th.getMessage()));
                } else if (((ImageBitmapEntry) this.extra).bitmap != null) {
                    EffectInfo effect = ((ImageBitmapEntry) this.extra).effect;
                    if (StringUtils4.isValid(effect != null ? effect.id : null)) {
                        EffectInfo effect2 = ((ImageBitmapEntry) this.extra).effect;
                        if (StringUtils4.isValid(effect2 != null ? effect2.name : null)) {
                            EffectInfo effect3 = ((ImageBitmapEntry) this.extra).effect;
                            if (StringUtils4.isValid(effect3 != null ? effect3.path : null)) {
                                EffectInfo effect4 = ((ImageBitmapEntry) this.extra).effect;
                                if (effect4 != null && effect4.timestamp >= 0L) {
                                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("isEffective: ").append(((ImageBitmapEntry) this.extra)));
                                    Context context5 = (Context) this.target;
                                    ImageBitmapEntry imageBitmapEntry = (ImageBitmapEntry) this.extra;
                                    Bitmap bitmap3 = imageBitmapEntry.bitmap;
                                    if (bitmap3 != null) {
                                        // Large widgets use layout R.layout.qp with the bitmap
                                        // processed at 276 by 276 dp and a third value of 18 dp,
                                        // all converted to pixels and rounded; small ones use
                                        // R.layout.qr at 132 by 132 with 12. An empty id array
                                        // skips that size.
                                        int[] largeWidgetIds = CameraRecoveryHelper.getWidgetIds(context5, true);
                                        if (largeWidgetIds.length != 0) {
                                            CameraRecoveryHelper.updateWidgets(context5, imageBitmapEntry, largeWidgetIds, R.layout.qp, ((BitmapProcessor) CameraRecoveryHelper.bitmapProcessor.getValue()).process(context5, bitmap3, DimenUtils.round(DpConverter.convert(276)), DimenUtils.round(DpConverter.convert(276)), DimenUtils.round(DpConverter.convert(18))));
                                        }
                                        int[] smallWidgetIds = CameraRecoveryHelper.getWidgetIds(context5, false);
                                        if (smallWidgetIds.length != 0) {
                                            CameraRecoveryHelper.updateWidgets(context5, imageBitmapEntry, smallWidgetIds, R.layout.qr, ((BitmapProcessor) CameraRecoveryHelper.bitmapProcessor.getValue()).process(context5, bitmap3, DimenUtils.round(DpConverter.convert(132)), DimenUtils.round(DpConverter.convert(132)), DimenUtils.round(DpConverter.convert(12))));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("end: consumeAbleForceToEmpty=").append(this.flag));
                // Cleared whatever the cause, since every branch above falls through to this
                // point.
                CameraRecoveryHelper.updating = false;
                return Unit.INSTANCE;
            }
            default:
                // Unknown case indexes return null instead of Unit.INSTANCE.
                return null;
        }
    }
}
