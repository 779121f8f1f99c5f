/*
 * Holds the bodies of many small callbacks, each a static method that receives a lambda object
 * carrying two captured values plus the single invocation argument, and returns either
 * Unit.INSTANCE or a new immutable state copy. The callbacks fall into groups: feed and top-live
 * error handling that picks between a toast and a full error view, state reducers that build
 * updated feed, highlight or player state via copyWith, and replay clip editing callbacks. The
 * clip editing callbacks share the activity's fragmentIds map. Nothing is shared between calls
 * except what the captured objects themselves hold, such as the album item list and the clip
 * activity's maps.
 */
package kotlin.jvm.internal;
import app.ui.ViewUtils;
import app.ui.MutableState;
import app.ui.MutableLiveData2;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.IntRef;
import app.ui.DpConverter;
import app.ui.ServiceLocator7;
import app.ui.ResourceUtils;
import app.ui.DimenUtils;
import app.ui.StringUtils6;
import app.ui.ToastBuilder;
import app.ui.PowerListView;
import app.ui.OverScrollMode;
import app.ui.SuccessResult;
import app.ui.DialogUtils;
import app.ui.ViewUtils4;
import app.ui.EnterRoomHelper;
import app.ui.AnimatedTarget;
import app.ui.ItemSpec2;
import app.ui.PromptException;
import app.ui.FeatureRegistry;
import app.ui.DialogHolder3;
import app.ui.PlaybookStateValue;
import app.ui.ClipEditCoroutine;
import app.ui.ToastUtils;
import app.ui.OverlayParams;
import app.ui.UserTag;
import app.ui.ListenerHost;
import app.ui.AnimationConfig7;
import app.ui.ClickNavigator;
import app.ui.DefaultTiming;
import app.ui.ClipInfo;
import app.ui.ReplayDownloadTracker;
import app.ui.FeedMerger2;
import app.ui.HangoutRoomFeedState;
import app.ui.FeedItem15;
import app.ui.FeedSource;
import app.ui.FeedState2;
import app.ui.FeedSectionItem;
import app.ui.TopLiveLoadResult;
import app.ui.PageType;
import app.ui.VideoInfo;
import app.ui.PrivacyLevel;
import app.ui.HighlightPageState;
import app.ui.PlayerState9;
import app.ui.PlayerStatus3;
import app.ui.RoomUtils3;
import app.ui.LoadingDialog4;
import app.ui.TextSetter;
import adapters.TextPostRunnable;
import adapters.ListUpdateRunnable;

import android.content.Context;
import android.widget.TextView;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLiveHangoutCenterLoadingOptSetting;
import com.bytedance.android.livesdk.replay.proto.PublishPageParams;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.MultiTopLivePlayFeedAssemV2;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostWatch;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PublishParams;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceMainBodyAssem;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.longpress.ThoughtLongPressReplyOverlay;
import com.ss.android.ugc.aweme.toplive.assem.ToplivePageContentAssem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor.AnchorLiveFragmentEditResponse;
import alrelin.api.anchor.HighlightCollectionElement;
import alrelin.api.anchor.LiveFragmentDetail;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

// Bodies of merged lambdas: each takes the lambda holding the two captured values
// and the argument the lambda was invoked with.
@SuppressWarnings({"rawtypes", "unchecked"})
public class CaptureLambda4 extends LambdaBase implements Function1 {
    // First captured value; every body casts it to the type it expects, so a body must only run
    // with a lambda whose captures match, or the cast throws ClassCastException.
    public Object receiver;
    // Second captured value, cast per body like receiver; in the error handlers it is the
    // Throwable being reported, while arg carries the current state.
    public Object argument;

    // Stops the pull-to-refresh spinner and turns off the empty-state holder before deciding how
    // to report the captured error, so the UI never stays in a loading look after a failure.
    public static Object handleFeedRefreshError(CaptureLambda4 lambda, Object arg) {
        FeedState2 state = (FeedState2) arg;
        ((MultiTopLivePlayFeedAssemV2) lambda.receiver).getRefreshLayout().setRefreshing(false);
        ((MultiTopLivePlayFeedAssemV2) lambda.receiver).emptyStateHolder.setActive(false);
        List<FeedItem15> list = state.getListState().items;
        // A non-empty list means content is already on screen, so the error is only toasted; a
        // null or empty list swaps the list for the full error state instead.
        if (list != null && !list.isEmpty()) {
            Throwable error = (Throwable) lambda.argument;
            // A PromptException with non-blank text shows its own message; any other error, or a
            // blank message, falls back to the interact service's hangout error text, and to a
            // resource string when that text is null.
            if (error instanceof PromptException && StringUtils6.hasText(((PromptException) error).getErrorMsg())) {
                ToastBuilder toastBuilder = new ToastBuilder(((MultiTopLivePlayFeedAssemV2) lambda.receiver).getContext());
                toastBuilder.setText(((PromptException) (Throwable) lambda.argument).getErrorMsg());
                toastBuilder.show();
            } else {
                ToastBuilder toastBuilder = new ToastBuilder(((MultiTopLivePlayFeedAssemV2) lambda.receiver).getContext());
                String message = ServiceLocator7.getService(IInteractService.class).getHangoutErrorText();
                toastBuilder.setText(message == null ? ResourceUtils.getString(2131836949) : message);
                toastBuilder.show();
            }
        } else {
            ViewUtils.setVisibility(8, ((MultiTopLivePlayFeedAssemV2) lambda.receiver).getRecyclerView());
            ((MultiTopLivePlayFeedAssemV2) lambda.receiver).showErrorState((Throwable) lambda.argument);
        }
        return Unit.INSTANCE;
    }

    // Same reporting rules as handleFeedRefreshError, except that it turns off the loading-state
    // holder rather than the empty-state one and may notify a request-scene change first.
    public static Object handleFeedLoadError(CaptureLambda4 lambda, Object arg) {
        FeedState2 state = (FeedState2) arg;
        ((MultiTopLivePlayFeedAssemV2) lambda.receiver).getRefreshLayout().setRefreshing(false);
        ((MultiTopLivePlayFeedAssemV2) lambda.receiver).loadingStateHolder.setActive(false);
        List<FeedItem15> list = state.getListState().items;
        if (list != null && !list.isEmpty()) {
            Throwable error = (Throwable) lambda.argument;
            if (error instanceof PromptException && StringUtils6.hasText(((PromptException) error).getErrorMsg())) {
                ToastBuilder toastBuilder = new ToastBuilder(((MultiTopLivePlayFeedAssemV2) lambda.receiver).getContext());
                toastBuilder.setText(((PromptException) (Throwable) lambda.argument).getErrorMsg());
                toastBuilder.show();
            } else {
                ToastBuilder toastBuilder = new ToastBuilder(((MultiTopLivePlayFeedAssemV2) lambda.receiver).getContext());
                String message = ServiceLocator7.getService(IInteractService.class).getHangoutErrorText();
                toastBuilder.setText(message == null ? ResourceUtils.getString(2131836949) : message);
                toastBuilder.show();
            }
        } else {
            // The scene change is forwarded only while the hangout-center loading setting is
            // disabled; with it enabled the assem is not told about state.requestScene here.
            if (!MultiTopLiveHangoutCenterLoadingOptSetting.INSTANCE.isEnable()) {
                ((MultiTopLivePlayFeedAssemV2) lambda.receiver).onRequestSceneChanged(state.requestScene);
            }
            ViewUtils.setVisibility(8, ((MultiTopLivePlayFeedAssemV2) lambda.receiver).getRecyclerView());
            ((MultiTopLivePlayFeedAssemV2) lambda.receiver).showErrorState((Throwable) lambda.argument);
        }
        return Unit.INSTANCE;
    }

    // Reducer that returns a copy of the hangout feed state carrying the captured list and the
    // extra from the captured list response; the trailing integer arguments are passed through
    // unchanged to copyWith.
    public static final Object copyHangoutFeedState(CaptureLambda4 lambda, Object arg) {
        return HangoutRoomFeedState.copyWith((HangoutRoomFeedState) arg, (List) lambda.receiver,
                (FeedExtra) ((BaseListResponse) lambda.argument).extra, false, 0, 8);
    }

    // Reducer that delegates to FeedMerger2.merge with the current merger, the captured item list
    // and the captured feed source.
    public static final Object mergeFeed(CaptureLambda4 lambda, Object arg) {
        return FeedMerger2.merge((FeedMerger2) arg, (List) lambda.receiver, (FeedSource) lambda.argument, false, 12);
    }

    // Resets room state for the captured context and dismisses the dialog before entering the
    // room, so the dialog is gone by the time the room is entered with the same context.
    public static final Object enterRoomAfterDismiss(CaptureLambda4 lambda, Object arg) {
        DialogHolder3 holder = (DialogHolder3) arg;
        RoomUtils3.reset((Context) lambda.receiver);
        holder.getController().dismiss(null);
        Context context = (Context) lambda.receiver;
        EnterRoomConfig enterRoomConfig = (EnterRoomConfig) lambda.argument;
        EnterRoomHelper.enterRoom(context, enterRoomConfig);
        return Unit.INSTANCE;
    }

    // Registers five listeners on the same animated target, distinguished only by the selector
    // integer, then wires the finish action, which also receives the captured Runnable, and the
    // dismiss action to that target.
    public static final Object setUpMovieListeners(CaptureLambda4 lambda, Object arg) {
        ListenerHost host = (ListenerHost) arg;
        host.addListener(new OnMovieListener((AnimatedTarget) lambda.receiver, 53));
        host.addListener(new OnMovieListener((AnimatedTarget) lambda.receiver, 54));
        host.addListener(new OnMovieListener((AnimatedTarget) lambda.receiver, 55));
        host.addListener(new OnMovieListener((AnimatedTarget) lambda.receiver, 56));
        host.addListener(new OnMovieListener((AnimatedTarget) lambda.receiver, 57));
        host.finishAction = new FinishActionLambda((AnimatedTarget) lambda.receiver, (Runnable) lambda.argument, 6);
        host.dismissAction = new DismissCallback((AnimatedTarget) lambda.receiver, 21);
        return Unit.INSTANCE;
    }

    // Starts watching with an enter-from label built as "without_wifi_" followed by the config's
    // openFromSchema, so the logged source records that playback began without Wi-Fi.
    public static final Object watchWithoutWifi(CaptureLambda4 lambda, Object arg) {
        EnterRoomConfig enterRoomConfig = (EnterRoomConfig) lambda.argument;
        String enterFrom = StringBuilderUtils.release(StringBuilderUtils.obtain().append("without_wifi_")
                .append(((EnterRoomConfig) lambda.argument).mLogData.openFromSchema));
        LiveHostWatch.startWatch(enterRoomConfig, enterFrom);
        return Unit.INSTANCE;
    }

    // Drops the captured key from the activity's editingKeys and shows a string resource as a
    // toast; it does not touch fragmentIds.
    public static final Object finishClipEdit(CaptureLambda4 lambda, Object arg) {
        ((LiveReplayVideoClipActivity) lambda.receiver).editingKeys.remove((Pair) lambda.argument);
        ToastUtils.showText(((LiveReplayVideoClipActivity) lambda.receiver).getString(2131845267));
        return Unit.INSTANCE;
    }

    // Handles a successful edit request for the captured key; the key's presence in fragmentIds
    // decides whether editing continues or is reported as missing.
    public static Object onClipEditResponse(CaptureLambda4 lambda, Object arg) {
        AnchorLiveFragmentEditResponse response = (AnchorLiveFragmentEditResponse) arg;
        boolean containsKey = ((LiveReplayVideoClipActivity) lambda.receiver).fragmentIds.containsKey((Pair) lambda.argument);
        // The key is absent when onClipEditError already removed it, so a response for a failed or
        // discarded edit takes the failure branch instead of starting the coroutine.
        if (containsKey) {
            ReplayDownloadTracker.editStartTime = System.currentTimeMillis();
            Map<Pair<Long, Long>, Long> map = ((LiveReplayVideoClipActivity) lambda.receiver).fragmentIds;
            Pair key = (Pair) lambda.argument;
            AnchorLiveFragmentEditResponse.ResponseData data = response.data;
            // A response without data stores 0 as the fragment id rather than skipping the put.
            map.put(key, data != null ? data.fragmentId : 0L);
            LiveReplayVideoClipActivity activity = (LiveReplayVideoClipActivity) lambda.receiver;
            // The coroutine is launched only after the map holds the returned fragment id and
            // editStartTime is set, so it sees the updated entry.
            ViewUtils4.launch(activity, null, new ClipEditCoroutine(activity, null), 3);
        } else {
            AnchorLiveFragmentEditResponse.ResponseData data = response.data;
            String fragmentId = String.valueOf(data != null ? data.fragmentId : 0L);
            ClipInfo clipInfo = ((LiveReplayVideoClipActivity) lambda.receiver).clipInfo;
            String clipId = clipInfo != null ? clipInfo.id : null;
            // Logs code -1 with reason "not exists", using the returned fragment id (or "0" when
            // data is null) and the clip id, which is null when clipInfo is unset.
            ReplayDownloadTracker.logEditResult(-1, "fail", "not exists", fragmentId, clipId);
            LoadingDialog4 loadingDialog = ((LiveReplayVideoClipActivity) lambda.receiver).loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                DialogUtils.release(loadingDialog);
            }
            ToastUtils.showRes(2131845287);
        }
        return Unit.INSTANCE;
    }

    // Reports a failed edit: toast first, then closes the loading dialog if one exists, forgets
    // the captured key so a late response is treated as missing, and logs the extracted error code
    // with fragment id "0".
    public static Object onClipEditError(CaptureLambda4 lambda, Object arg) {
        Throwable error = (Throwable) arg;
        ToastUtils.showRes(2131845287);
        LoadingDialog4 loadingDialog = ((LiveReplayVideoClipActivity) lambda.receiver).loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            DialogUtils.release(loadingDialog);
        }
        ((LiveReplayVideoClipActivity) lambda.receiver).fragmentIds.remove((Pair) lambda.argument);
        int errorCode = ViewUtils4.getErrorCode(error);
        ClipInfo clipInfo = ((LiveReplayVideoClipActivity) lambda.receiver).clipInfo;
        String clipId = clipInfo != null ? clipInfo.id : null;
        ReplayDownloadTracker.logEditResult(errorCode, "fail", "edit_fail", "0", clipId);
        return Unit.INSTANCE;
    }

    // Converts a playback progress fraction into an mm:ss label; the label is written only when
    // labelEnabled is set and the TextView exists.
    public static Object updateDurationLabel(CaptureLambda4 lambda, Object arg) {
        float progress = ((Number) arg).floatValue();
        if (((HighlightPreviewClipFragment) lambda.receiver).labelEnabled) {
            // The product is truncated toward zero by the int cast; for example a duration of 250
            // at progress 0.5 gives 125, so seconds 5, minutes 2 and the label "02:05".
            int totalSeconds = (int) (((VideoInfo) lambda.argument).getVideoDuration() * progress);
            int seconds = totalSeconds % 60;
            int minutes = totalSeconds / 60;
            TextView durationLabel = ((HighlightPreviewClipFragment) lambda.receiver).durationLabel;
            if (durationLabel != null) {
                // %02d pads to two digits but does not cap them, so 6000 gives "100:00";
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                durationLabel.setText(ViewUtils.format(Locale.ENGLISH, "%02d:%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2)));
            }
        }
        return Unit.INSTANCE;
    }

    // Builds a post configuration for a highlight collection and returns a page state copy holding
    // it as a SuccessResult; all other copyWith slots are passed as null with the final integer
    // unchanged.
    public static final Object applyCollectionPostConfig(CaptureLambda4 lambda, Object arg) {
        HighlightPageState pageState = (HighlightPageState) arg;
        HighlightCollectionElement element = (HighlightCollectionElement) lambda.argument;
        String coverUrl = element.coverUrl;
        String collectionId = String.valueOf(element.id);
        PublishPageParams publishPageParams = element.publishPageParams;
        String defaultText;
        List<String> challenges;
        // Without publish page params the default text and challenge list both stay null rather
        // than empty.
        if (publishPageParams != null) {
            defaultText = publishPageParams.defaultText;
            challenges = publishPageParams.challenges;
        } else {
            defaultText = null;
            challenges = null;
        }
        // A fresh empty tag list is made on every call, so configurations never share a tag list.
        ArrayList<UserTag> tags = new ArrayList<>();
        PublishParams params = new PublishParams(defaultText, challenges, tags, "");
        // Privacy is fixed to PUBLIC and the extra map is empty; the remaining string fields are
        // blank and the flags false.
        Integer privacy = PrivacyLevel.PUBLIC.getValue();
        Map<String, String> extra = MapUtils2.emptyMap();
        Integer zero = 0;
        PostConfigModel model = new PostConfigModel(collectionId, coverUrl, params, privacy, extra, "", "", null, "", "", null,
                zero, "", false, false, false);
        return HighlightPageState.copyWith(pageState, null, null, null, null, null, new SuccessResult<>(model), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 1048543);
    }

    // Same construction as applyCollectionPostConfig, but the model is keyed by the live
    // fragment's id and cover instead of the collection's.
    public static final Object applyFragmentPostConfig(CaptureLambda4 lambda, Object arg) {
        HighlightPageState pageState = (HighlightPageState) arg;
        LiveFragmentDetail detail = (LiveFragmentDetail) lambda.argument;
        String coverUrl = detail.coverUrl;
        String fragmentId = String.valueOf(detail.fragmentId);
        PublishPageParams publishPageParams = detail.publishPageParams;
        String defaultText;
        List<String> challenges;
        if (publishPageParams != null) {
            defaultText = publishPageParams.defaultText;
            challenges = publishPageParams.challenges;
        } else {
            defaultText = null;
            challenges = null;
        }
        ArrayList<UserTag> tags = new ArrayList<>();
        PublishParams params = new PublishParams(defaultText, challenges, tags, "");
        Integer privacy = PrivacyLevel.PUBLIC.getValue();
        Map<String, String> extra = MapUtils2.emptyMap();
        Integer zero = 0;
        PostConfigModel model = new PostConfigModel(fragmentId, coverUrl, params, privacy, extra, "", "", null, "", "", null,
                zero, "", false, false, false);
        return HighlightPageState.copyWith(pageState, null, null, null, null, null, new SuccessResult<>(model), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 1048543);
    }

    // Reducer that moves the player to FIRST_FRAME, recording the captured frame size only when
    // both sides are positive and differ from the stored size.
    public static final Object updateFrameSize(CaptureLambda4 lambda, Object arg) {
        PlayerState9 playerState = (PlayerState9) arg;
        int width = ((IntRef) lambda.receiver).element;
        if (width > 0) {
            int height = ((IntRef) lambda.argument).element;
            // With width 720 and height 1280 against a stored 720x1280 the condition fails and the
            // second copyWith below is used; a zero or negative side also falls through to it.
            if (height > 0 && (playerState.frameWidth != width || playerState.frameHeight != height)) {
                return PlayerState9.copyWith(playerState, null, 0, PlayerStatus3.FIRST_FRAME, 0L, 0L, width, height, 27);
            }
        }
        // Fallback copy passes zero width and height with a different final integer than the sized
        // branch.
        return PlayerState9.copyWith(playerState, null, 0, PlayerStatus3.FIRST_FRAME, 0L, 0L, 0, 0, 123);
    }

    // Appends each delivered page to the captured list, which therefore grows across calls, and
    // resubmits the whole accumulated list to the power list.
    public static final Object appendAlbumItems(CaptureLambda4 lambda, Object arg) {
        List newItems = (List) arg;
        newItems.size();
        ((List) lambda.receiver).addAll(newItems);
        PowerListView powerList = ((LocalServiceMainBodyAssem) lambda.argument).getBinding().powerList;
        List allItems = (List) lambda.receiver;
        LocalServiceMainBodyAssem assem = (LocalServiceMainBodyAssem) lambda.argument;
        // The main view model's page type is set only once the accumulated list has items; an
        // empty first page leaves it untouched.
        if (!allItems.isEmpty()) {
            AssemViewModel viewModel = assem.getMainViewModel();
            PageType pageType = PageType.PHOTO_SHOW;
            viewModel.setState(new OnMovieListener(pageType, 708));
        }
        // The whole accumulated list is submitted together with a runnable that receives the list
        // view and assem.
        powerList.getState().submitList(allItems, new ListUpdateRunnable(powerList, assem, 32));
        return Unit.INSTANCE;
    }

    // Applies the new text with the captured buffer type first, then posts a runnable on the same
    // view so its follow-up runs on a later message-loop pass after the text is set.
    public static final Object setTextAndPost(CaptureLambda4 lambda, Object arg) {
        CharSequence text = (CharSequence) arg;
        TextSetter.applyText((TextSetter) lambda.receiver, text, (TextView.BufferType) lambda.argument);
        TextSetter textSetter = (TextSetter) lambda.receiver;
        HandlerHook.viewPost(textSetter, new TextPostRunnable(textSetter, 131));
        return Unit.INSTANCE;
    }

    // Configures the animation for the single captured item, converting the pair's first and
    // second numbers from dp to pixels before passing them to configure.
    public static final Object configureAnimation(CaptureLambda4 lambda, Object arg) {
        AnimationConfig7 animationConfig = (AnimationConfig7) arg;
        animationConfig.items = Collections.singletonList((ItemSpec2) lambda.receiver);
        AnimationConfig7.configure(animationConfig, DimenUtils.toPx(DpConverter.toDp((Number) ((Pair) lambda.argument).getFirst())),
                DimenUtils.toPx(DpConverter.toDp((Number) ((Pair) lambda.argument).getSecond())),
                new SwitchedFunction2((Function1) null, 4));
        // Duration and timing are assigned after configure, so they take effect even if configure
        // sets its own values.
        animationConfig.duration = 100L;
        animationConfig.timing = DefaultTiming.create();
        return Unit.INSTANCE;
    }

    // Forwards the argument to the primary click callback before updating the overlay, so the
    // callback runs before isDismissed and the visible state change.
    public static final Object onPrimaryReply(CaptureLambda4 lambda, Object arg) {
        ((Function1) ((OverlayParams) lambda.receiver).onPrimaryClick).invoke(arg);
        ThoughtLongPressReplyOverlay overlay = (ThoughtLongPressReplyOverlay) lambda.argument;
        overlay.isDismissed = true;
        MutableState<Boolean> visibleState = overlay.isVisibleState;
        Boolean visible = Boolean.TRUE;
        ((MutableLiveData2) visibleState).setValue(visible);
        return Unit.INSTANCE;
    }

    // Mirrors onPrimaryReply but forwards to the secondary click callback.
    public static final Object onSecondaryReply(CaptureLambda4 lambda, Object arg) {
        ((Function1) ((OverlayParams) lambda.receiver).onSecondaryClick).invoke(arg);
        ThoughtLongPressReplyOverlay overlay = (ThoughtLongPressReplyOverlay) lambda.argument;
        overlay.isDismissed = true;
        MutableState<Boolean> visibleState = overlay.isVisibleState;
        Boolean visible = Boolean.TRUE;
        ((MutableLiveData2) visibleState).setValue(visible);
        return Unit.INSTANCE;
    }

    // Reports a top-live load failure: with items on screen it only toasts, otherwise it shows the
    // content view, hides the list assem and hands the error to the shared error handler under the
    // "toplive_page" tag.
    public static Object handleTopLiveLoadError(CaptureLambda4 lambda, Object arg) {
        TopLiveLoadResult result = (TopLiveLoadResult) arg;
        List<FeedSectionItem> list = result.getListState().items;
        if (list != null && !list.isEmpty()) {
            Throwable error = (Throwable) lambda.argument;
            // A PromptException with non-blank text is shown as is; any other error shows a fixed
            // resource string, with no service lookup here.
            if (error instanceof PromptException && StringUtils6.hasText(((PromptException) error).getErrorMsg())) {
                ToastBuilder toastBuilder = new ToastBuilder(((ToplivePageContentAssem) lambda.receiver).getContentView());
                toastBuilder.setText(((PromptException) (Throwable) lambda.argument).getErrorMsg());
                toastBuilder.show();
            } else {
                ToastBuilder toastBuilder = new ToastBuilder(((ToplivePageContentAssem) lambda.receiver).getContentView());
                toastBuilder.setTextRes(2131836949);
                toastBuilder.show();
            }
        } else {
            ViewUtils.applyVisibility(((ToplivePageContentAssem) lambda.receiver).getContentView(), 0);
            ViewUtils.setVisibility(8, ((ToplivePageContentAssem) lambda.receiver).getListAssem());
            ToplivePageContentAssem assem = (ToplivePageContentAssem) lambda.receiver;
            Throwable error = (Throwable) lambda.argument;
            // The DismissCallback built from the assem is what the error view invokes on
            // interaction.
            ClickNavigator.handleError(assem.getContentView(), "toplive_page", error, new DismissCallback(assem, 25));
        }
        ((ToplivePageContentAssem) lambda.receiver).getRefreshLayout().setOverScrollMode(OverScrollMode.ONLY_TOP);
        ((ToplivePageContentAssem) lambda.receiver).getRefreshLayout().setRefreshing(false);
        return Unit.INSTANCE;
    }

    // On true, snapshots the current title, draft and playbook content and registers a save with
    // them; on false, registers a different feature entry instead.
    public static final Object onPlaybookSaveConfirmed(CaptureLambda4 lambda, Object arg) {
        if ((Boolean) arg) {
            BasePlaybookEditorViewModel viewModel = (BasePlaybookEditorViewModel) lambda.receiver;
            String value = viewModel.editorState.titleFlow.getValue();
            String draft = viewModel.draftSource.getDraft();
            PlaybookStateValue value2 = viewModel.editorState.playbookFlow.getValue();
            Playbook playbook;
            PlaybookContent playbookContent;
            // The content is null when either the playbook state or its playbook is missing; the
            // save is still registered with a null content.
            if (value2 != null && (playbook = value2.playbook) != null) {
                playbookContent = playbook.content;
            } else {
                playbookContent = null;
            }
            FeatureRegistry.register(new PlaybookSaveLambda(value, playbookContent, draft, 1));
        } else {
            FeatureRegistry.register(ProfileFieldLambda.getString(84));
        }
        ((Function0) lambda.argument).invoke();
        return Unit.INSTANCE;
    }
}
