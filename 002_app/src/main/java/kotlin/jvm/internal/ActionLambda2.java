/*
 * Bundles thirteen unrelated no-argument callbacks into one Function0 class: each constructor
 * stores four captured values in untyped slots plus an integer tag, and invoke switches on that
 * tag to a static body that casts the slots back to the types it needs. The bodies cover sharing a
 * comment to a story, brand-gated picture loading, voice-message play control with its analytics,
 * view-model creation, one-shot picture-view tracking, dismissing a rethink dialog, posting a
 * conversation-change event, building chat view state, launching a streaming debug dialog,
 * committing a state transition under a lock, logging action failures and interrupts, and hiding a
 * cloned view. A constructor overload and the tag must agree, because the body chosen by the tag
 * casts each slot to a fixed type.
 */
package kotlin.jvm.internal;

import app.ui.ActionDispatcher8;
import app.ui.ActionFailureEvent;
import app.ui.ActionLauncher;
import app.ui.ActionLogger;
import app.ui.AccountService2;
import app.ui.ArrayUtils;
import app.ui.AssemClass;
import app.ui.AwemeConfigHolder;
import app.ui.AwemeShareParams;
import app.ui.AwemeShareSender;
import app.BooleanHolder;
import app.ui.BubbleStateCallback;
import app.ui.BufferingState;
import app.CanvasLogger;
import app.ui.CanvasResultPreviewPictureViewContext;
import app.ui.CanvasResultPreviewTrack;
import app.ui.ChatContext;
import app.ChatMessage2;
import app.ui.ChatParams;
import app.ui.ChatStreamSnapshot;
import app.ui.ChatViewState2;
import app.ui.ChildCollectionTaskHandle;
import app.ui.ClassNameResolver;
import app.ui.ClonedViewContainer;
import app.CollectionUtils;
import app.ui.CommentImageUtils;
import app.ui.CommentShareTextFormatter;
import app.ui.CommentUtils;
import app.ui.ContextUtils;
import app.Conversation;
import app.ui.ConversationCoreInfo;
import app.ui.ConversationMember;
import app.ui.ConversationSettingInfo;
import app.CoroutineLauncher;
import app.ui.DialogController6;
import app.ui.DialogHost2;
import app.ui.EventParamsBuilder3;
import app.ui.EventParamsConverter;
import app.ui.EventRecord;
import app.ui.EventSender3;
import app.ui.EventTracker2;
import app.ui.ExperimentManager;
import app.ui.FriendsPanelFragment;
import app.ui.IdleState3;
import app.LambdaBase;
import app.ListUtils2;
import app.ui.LongPressPanelDismisser;
import app.MapUtils2;
import app.ui.MemberReadState;
import app.ui.MessageConverter2;
import app.ui.MessageHolder5;
import app.ui.MessageUtils;
import app.ui.MessageWrapper4;
import app.ObjectHolder;
import app.ui.ParamBuilder;
import app.ui.PictureLoadTask;
import app.ui.PictureViewSnapshot;
import app.ui.PlayNextAction;
import app.ui.PlayingState;
import app.ui.RequestState2;
import app.ui.RequestStateConstants;
import app.Result2;
import app.ResultFailure;
import app.ui.StateEventInput;
import app.ui.StateHolder15;
import app.ui.StateReducer2;
import app.ui.StateSnapshot2;
import app.ui.StateTransition;
import app.StoryShareProvider;
import app.ui.StreamingDebugDialogLambda;
import app.StringBuilderUtils;
import app.ui.StringHashUtils;
import app.TaskScope;
import app.ToastBuilder;
import app.ui.UnknownStateException;
import app.ValueState;
import app.ui.ViewModelCreator2;
import app.ViewUtils;
import app.ui.VoicePlayerState;
import app.ui.VoiceSessionParams;
import app.ui.VoiceStateResuming;
import app.ui.VoiceUiState;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.EventCenterComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem;
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okio.ByteString;

/**
 * Passes 0 to the base constructor, matching the zero arity of Function0. Instances hold no state
 * beyond the four slots and the tag, and each invoke reads the slots fresh, so a body can run more
 * than once unless it guards itself, as the tag 4 and tag 9 bodies do.
 */
public class ActionLambda2 extends LambdaBase implements Function0 {

    /**
     * First captured value; its type depends on which constructor filled it and is recovered by a
     * cast in the body the tag selects.
     */
    public Object captured0;

    public Object captured1;

    public Object captured2;

    public Object captured3;

    /**
     * Selects the body in invoke; it is final, so a callback keeps one body for its whole life,
     * while the slots stay public and mutable.
     */
    public final int tag;

    /**
     * Slots read by the tag 1 body: the state to publish, the power manager, the scope to launch
     * in and the context for the launched task.
     */
    public ActionLambda2(ValueState featurePlanOutput, PowerManager power, TaskScope scope, Context context, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = featurePlanOutput;
        this.captured1 = power;
        this.captured2 = scope;
        this.captured3 = context;
    }

    /**
     * Slots read by the tag 12 body; the last slot may be null, in which case no completion
     * callback runs.
     */
    public ActionLambda2(BubbleStateCallback callback, Enum<?> state, ClonedViewContainer container, Function0<Unit> onComplete, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = callback;
        this.captured1 = state;
        this.captured2 = container;
        this.captured3 = onComplete;
    }

    /**
     * Slots read by the tag 2 body, which decides between cancelling, pausing, resuming and
     * starting voice playback for this session.
     */
    public ActionLambda2(VoiceAssem voiceAssem, VoiceSessionParams params, VoicePlayerState voiceState, MessageHolder5 item, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = voiceAssem;
        this.captured1 = params;
        this.captured2 = voiceState;
        this.captured3 = item;
    }

    /**
     * Slots read by the tag 5 body; the controller may be null, and the holder is read only when
     * the body runs.
     */
    public ActionLambda2(Context context, DialogController6 controller, ObjectHolder dialogRef, ParamBuilder paramBuilder, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = context;
        this.captured1 = controller;
        this.captured2 = dialogRef;
        this.captured3 = paramBuilder;
    }

    /**
     * Slots read by the tag 0 body, which shares the comment to a story and then notifies the
     * sender.
     */
    public ActionLambda2(Context context, Aweme aweme, Comment comment, AwemeShareSender shareSender, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = context;
        this.captured1 = aweme;
        this.captured2 = comment;
        this.captured3 = shareSender;
    }

    /**
     * Slots read by the tag 6 body; the list must hold ConversationMember values and the map is
     * looked up by each member's uid.
     */
    public ActionLambda2(EventCenterComponent ecimComponent, Conversation conversation, List activeMembers, Map pigeonReadStateCache, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = ecimComponent;
        this.captured1 = conversation;
        this.captured2 = activeMembers;
        this.captured3 = pigeonReadStateCache;
    }

    /**
     * Slots read by the tag 3 body; the fragment must also implement DialogHost2, because the body
     * casts it to reach the factory owner.
     */
    public ActionLambda2(Fragment fragmentHost, Function0<? extends Object> initialStateFactory, AssemClass vmAssemClass, Function2<? super Fragment, ? super Object, ? extends Object> stateCollector, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = fragmentHost;
        this.captured1 = initialStateFactory;
        this.captured2 = vmAssemClass;
        this.captured3 = stateCollector;
    }

    /**
     * Slots read by the tag 4 body; sharing one AtomicBoolean across callbacks makes the
     * picture-view event fire once for all of them.
     */
    public ActionLambda2(AtomicBoolean enriched, PictureViewSnapshot snapshot, EventSender3 eventSender, Function1<? super CanvasResultPreviewPictureViewContext, CanvasResultPreviewPictureViewContext> contextEnricher, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = enriched;
        this.captured1 = snapshot;
        this.captured2 = eventSender;
        this.captured3 = contextEnricher;
    }

    /**
     * Slots read by the tag 11 body. It differs from the next overload only in slot order and last
     * type, which is how overload resolution tells them apart.
     */
    public ActionLambda2(BooleanHolder completed, RequestState2 cancelState, ActionDispatcher8 dispatcher, ChildCollectionTaskHandle childClick, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = completed;
        this.captured1 = cancelState;
        this.captured2 = dispatcher;
        this.captured3 = childClick;
    }

    /**
     * Slots read by the tag 10 body; the request state is compared by identity with the cancelled
     * constant.
     */
    public ActionLambda2(RequestState2 cancelState, BooleanHolder completed, ActionDispatcher8 dispatcher, ActionFailureEvent failureEvent, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = cancelState;
        this.captured1 = completed;
        this.captured2 = dispatcher;
        this.captured3 = failureEvent;
    }

    /**
     * Slots read by the tag 9 body; the holder's element must start false, or the first invoke
     * throws.
     */
    public ActionLambda2(BooleanHolder committed, StateHolder15 holder, StateSnapshot2 expectedState, StateEventInput event, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = committed;
        this.captured1 = holder;
        this.captured2 = expectedState;
        this.captured3 = event;
    }

    /**
     * Slots read by the tag 7 body; both maps are passed through to the built view state
     * untouched.
     */
    public ActionLambda2(FriendsPanelFragment fragment, ChatParams params, Map labels, Map itemMap, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = fragment;
        this.captured1 = params;
        this.captured2 = labels;
        this.captured3 = itemMap;
    }

    /**
     * Slots read by the tag 8 body, all forwarded to the launched debug-dialog task.
     */
    public ActionLambda2(TaskScope scope, View cardView, ChatMessage2 message, ChatStreamSnapshot streamSnapshot, int tag) {
        super(0);
        this.tag = tag;
        this.captured0 = scope;
        this.captured1 = cardView;
        this.captured2 = message;
        this.captured3 = streamSnapshot;
    }

    /**
     * Builds a CommentVideoModel from the captured comment, shares it to a story with share
     * parameters built from the captured context and Aweme, then dismisses the long-press panel,
     * calls the captured sender and tracks the click, in that order.
     */
    public static final Object shareCommentToStory$lambda$1(ActionLambda2 actionLambda2) {
        // The configured share type is read on every invocation and passed into the share
        // parameters.
        int type = AwemeConfigHolder.instance.getShareType();
        Context context = (Context) actionLambda2.captured0;
        String st = "comment_long_press_panel";
        // Apart from the context, the Aweme, the two panel labels and the share type, every
        // argument here is a null, zero or false literal plus a final int literal.
        AwemeShareParams shareParams = new AwemeShareParams(context, (Aweme) actionLambda2.captured1, st, null, "share_comment_to_story", null, 0, type, null, false, null, null, false, false, null, null, null, null, 1048040);
        Comment comment = (Comment) actionLambda2.captured2;
        // Any nonzero value turns photo-to-story on; this choice decides whether images travel as
        // text or as media URLs further down.
        boolean photoToStory = ExperimentManager.getInstance().getIntValue(31744, 0, "photo_comment_to_story", true) != 0;
        String uid = comment.getUser().getUid();
        String nickname = comment.getUser().getNickname();
        // An empty nickname is folded into null so the single fallback below covers both null and
        // empty.
        if (nickname == null || nickname.length() == 0) {
            nickname = null;
        }
        // Fall back to the unique id when no nickname is set
        if (nickname == null) {
            // The final empty-string default means the model never receives a null nickname.
            nickname = comment.getUser().getUniqueId();
            if (nickname == null) {
                nickname = "";
            }
        }
        UrlModel avatarThumb = comment.getUser().getAvatarThumb();
        List<CommentImageStruct> imageList = comment.getImageList();
        boolean hasImages = imageList != null && !imageList.isEmpty();
        boolean hasSticker = comment.getStickerStruct() != null;
        boolean hasExtraMedia = CommentImageUtils.hasExtraMedia(comment);
        String imageLabel = CommentShareTextFormatter.format(context, comment);
        String stickerLabel = context.getString(2131827068);
        String extraMediaLabel = context.getString(2131827066);
        // The shared text is the comment text plus one suffix. Example with text "nice": images
        // present and photo-to-story off gives "nice " plus the image label; otherwise a sticker
        // gives "nice " plus the sticker label, extra media without a sticker gives "nice " plus
        // the extra-media label, and neither gives "nice".
        StringBuilder textBuilder = StringBuilderUtils.obtain().append(comment.getText());
        StringBuilder suffixBuilder;
        // With photo-to-story on, images add nothing to the text because they are sent as media
        // URLs instead.
        if (hasImages && !photoToStory) {
            suffixBuilder = StringBuilderUtils.obtain();
            suffixBuilder.append(' ');
            suffixBuilder.append(imageLabel);
        } else {
            suffixBuilder = StringBuilderUtils.obtain();
            suffixBuilder.append("");
            StringBuilder labelBuilder;
            if (hasSticker) {
                labelBuilder = StringBuilderUtils.obtain();
                labelBuilder.append(' ');
                labelBuilder.append(stickerLabel);
            } else {
                labelBuilder = StringBuilderUtils.obtain();
                labelBuilder.append("");
                // Extra media is only labelled when there is no sticker, so at most one label is
                // appended.
                labelBuilder.append(hasExtraMedia ? StringBuilderUtils.finish(StringBuilderUtils.obtain().append(' ').append(extraMediaLabel)) : "");
            }
            suffixBuilder.append(StringBuilderUtils.finish(labelBuilder));
        }
        String text = StringBuilderUtils.finish(textBuilder.append(StringBuilderUtils.finish(suffixBuilder)));
        List<CommentImageStruct> images;
        ArrayList<UrlModel> urlModels;
        List mediaUrls;
        // Media URLs survive only when photo-to-story is on, the image list is non-null and its
        // conversion is a non-empty list; every other case leaves null, so an empty image list
        // yields null rather than an empty list.
        if (!photoToStory || (images = comment.getImageList()) == null || (urlModels = CommentImageUtils.toUrlModels(images)) == null
                || ((ArrayList) (mediaUrls = CollectionUtils.toMutableList(urlModels))).isEmpty()) {
            mediaUrls = null;
        }
        String cid = comment.getCid();
        String awemeId = comment.getAwemeId();
        String authorUid = Comment.getAuthorUid(comment);
        // For comment type 2 the root id comes from getRootCommentId and the comment's own cid
        // becomes the reply id; any other type uses its own cid as the root and an empty reply id.
        String rootCommentId = comment.getCommentType() == 2 ? comment.getRootCommentId() : comment.getCid();
        String replyCommentId = comment.getCommentType() == 2 ? comment.getCid() : "";
        int emptyHash = StringHashUtils.hash("");
        CommentVideoModel.Type videoType = CommentVideoModel.Type.COMMENT;
        String trackExtra = CommentUtils.getTrackExtra(comment);
        CommentVideoModel model = new CommentVideoModel(uid, nickname, avatarThumb, text, mediaUrls, cid, awemeId, authorUid,
                rootCommentId, replyCommentId, emptyHash, "", 0, 0, videoType, "", "", trackExtra);
        // The share request is issued before the panel is dismissed, while the captured context is
        // still used for it.
        StoryShareProvider.instance.getStoryShareHelper().shareToStory(model, shareParams);
        String complaintParams = CommentLongPressFragment._pnsPageId;
        Context dialogFlag = (Context) actionLambda2.captured0;
        LongPressPanelDismisser.dismiss(dialogFlag);
        ((AwemeShareSender) actionLambda2.captured3).send();
        EventTracker2.track("comment_long_press_panel_share_to_story_button", new Pair<>("click", "action_type"));
        return Unit.INSTANCE;
    }

    /**
     * Publishes the current power state and, only on selected device brands, launches a
     * picture-load task that receives the same state, power manager and context.
     */
    public static final Object startBrandTask$lambda$1(ActionLambda2 actionLambda2) {
        ValueState state = (ValueState) actionLambda2.captured0;
        // The state is updated on every device, before the brand check, so non-matching brands
        // still see a fresh value.
        state.setValue(ActionLauncher.getPowerState((PowerManager) actionLambda2.captured1));
        String[] brands = ActionLauncher.TARGET_BRANDS;
        // Locale.ROOT keeps the lowercasing independent of the user's locale, so the brand
        // comparison does not change under locales with special case rules.
        String pending = Build.BRAND.toLowerCase(Locale.ROOT);
        if (ArrayUtils.contains(pending, brands)) {
            // The launched task receives the same state holder as captured0, so it can update what
            // was just published.
            CoroutineLauncher.launch((TaskScope) actionLambda2.captured2, null, null, new PictureLoadTask(
                (Context) actionLambda2.captured3, (ValueState) actionLambda2.captured0, (PowerManager) actionLambda2.captured1, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends one voice_message_play analytics event for the given play action; the handler below
     * calls it before changing the player, so the event describes the action chosen from the state
     * seen at tap time.
     */
    public static final void sendVoicePlayEvent$lambda$1(VoicePlayerState voiceState, MessageHolder5 item, ChatContext context, String playAction) {
        int duration = voiceState.audio.duration;
        boolean isSelf = MessageUtils.isSelf(item.getWrapper().message.payload);
        // Stays empty when the conversation is neither a single nor a group chat, and is sent as
        // an empty chat_type in that case.
        String channel = "";
        if (context.conversation.isSingleChat()) {
            channel = "private";
        } else if (context.conversation.isGroupChat()) {
            channel = "group";
        }
        String fromUserId = String.valueOf(item.getWrapper().message.payload.getSender());
        EventSender3 sender = AccountService2.getEventSender();
        // enter_from, enter_method and is_unread are fixed values here; only duration, is_self,
        // play_action, chat_type and from_user_id vary. Example: a self-sent 5-unit clip in a
        // group chat being started gives duration "5", is_self "1", chat_type "group", play_action
        // "start".
        Pair[] pairArray = new Pair[]{
            new Pair<>("enter_from", "chat"),
            new Pair<>("duration", String.valueOf(duration)),
            new Pair<>("enter_method", "click"),
            new Pair<>("is_self", isSelf ? "1" : "0"),
            new Pair<>("is_unread", "0"),
            new Pair<>("play_action", playAction),
            new Pair<>("chat_type", channel),
            new Pair<>("from_user_id", fromUserId)
        };
        sender.sendEvent("voice_message_play", EventParamsBuilder3.build(pairArray));
    }

    /**
     * Handles a tap on a voice message: it picks an analytics label from the current player state,
     * sends the event, then cancels, pauses, resumes or starts playback for the captured session.
     */
    public static final Object handleVoiceAction$lambda$1(ActionLambda2 actionLambda2) {
        String action;
        VoiceUiState state = (VoiceUiState) ((VoiceAssem) actionLambda2.captured0).anchorsScene.getStateFlow().getValue();
        ChatContext context = (ChatContext) ((VoiceAssem) actionLambda2.captured0).chatContextState.getValue();
        // Without a chat context nothing happens, not even the analytics event.
        if (context == null) {
            return Unit.INSTANCE;
        }
        // Playing this same session means the tap cancels it; the event is sent with "cancel"
        // before the cancel call.
        if ((state instanceof PlayingState) && Intrinsics.areEqual(((PlayingState) state).sessionId, ((VoiceSessionParams) actionLambda2.captured1).sessionId)) {
            VoicePlayerState voiceState = (VoicePlayerState) actionLambda2.captured2;
            MessageHolder5 item = (MessageHolder5) actionLambda2.captured3;
            sendVoicePlayEvent$lambda$1(voiceState, item, context, "cancel");
            ((VoiceAssem) actionLambda2.captured0).anchorsScene.cancel(((VoiceSessionParams) actionLambda2.captured1).sessionId);
        } else {
            // Label mapping: idle gives start; resuming gives resume for this session and start
            // otherwise; buffering gives pause for this session and start otherwise; playing, here
            // another session, gives start; any other state type throws.
            if (!Intrinsics.areEqual(state, IdleState3.instance)) {
                if (state instanceof VoiceStateResuming) {
                    action = Intrinsics.areEqual(((VoiceStateResuming) state).sessionId, ((VoiceSessionParams) actionLambda2.captured1).sessionId) ? "resume" : "start";
                } else if (state instanceof BufferingState) {
                    action = Intrinsics.areEqual(((BufferingState) state).sessionId, ((VoiceSessionParams) actionLambda2.captured1).sessionId) ? "pause" : "start";
                } else if (state instanceof PlayingState) {
                    action = "start";
                } else {
                    throw new UnknownStateException();
                }
            } else {
                action = "start";
            }
            VoicePlayerState voiceState = (VoicePlayerState) actionLambda2.captured2;
            MessageHolder5 item = (MessageHolder5) actionLambda2.captured3;
            sendVoicePlayEvent$lambda$1(voiceState, item, context, action);
            // Read once and reused by every branch below; when true, no branch starts new
            // playback, and only the buffering same-session resume ignores it.
            boolean canUseVideoSource = ((VoiceAssem) actionLambda2.captured0).isSessionActive();
            // The state is read again after the event was sent, and the branching below uses this
            // fresh value rather than the one that chose the label.
            VoiceUiState state2 = (VoiceUiState) ((VoiceAssem) actionLambda2.captured0).anchorsScene.getStateFlow().getValue();
            // From idle, playback starts only when the session is not already active and the assem
            // reports itself playable.
            if (Intrinsics.areEqual(state2, IdleState3.instance)) {
                if (!canUseVideoSource && ((VoiceAssem) actionLambda2.captured0).isPlayable()) {
                    String sessionId = ((VoiceSessionParams) actionLambda2.captured1).sessionId;
                    // The session id is written to a static field before the player is reset, so
                    // it is shared by all VoiceAssem instances and records the last session
                    // started from here.
                    VoiceAssem.currentSessionId = sessionId;
                    ((VoiceAssem) actionLambda2.captured0).resetPlayer((VoicePlayerState) actionLambda2.captured2);
                    ((VoiceAssem) actionLambda2.captured0).play(MessageConverter2.convert((MessageWrapper4) ((VoiceAssem) actionLambda2.captured0).getContent2()), (VoicePlayerState) actionLambda2.captured2, new PlayNextAction(((VoiceAssem) actionLambda2.captured0).getPlayNextSource()));
                }
            } else if (state2 instanceof BufferingState) {
                // Buffering on this session resumes it regardless of the active-session check;
                // buffering on another session starts this one under the same guards as idle.
                if (Intrinsics.areEqual(((BufferingState) state2).sessionId, ((VoiceSessionParams) actionLambda2.captured1).sessionId)) {
                    ((VoiceAssem) actionLambda2.captured0).anchorsScene.resume(((VoiceSessionParams) actionLambda2.captured1).sessionId);
                } else if (!canUseVideoSource && ((VoiceAssem) actionLambda2.captured0).isPlayable()) {
                    String sessionId = ((VoiceSessionParams) actionLambda2.captured1).sessionId;
                    VoiceAssem.currentSessionId = sessionId;
                    ((VoiceAssem) actionLambda2.captured0).resetPlayer((VoicePlayerState) actionLambda2.captured2);
                    ((VoiceAssem) actionLambda2.captured0).play(MessageConverter2.convert((MessageWrapper4) ((VoiceAssem) actionLambda2.captured0).getContent2()), (VoicePlayerState) actionLambda2.captured2, new PlayNextAction(((VoiceAssem) actionLambda2.captured0).getPlayNextSource()));
                }
            } else if (state2 instanceof VoiceStateResuming) {
                // In the resuming state nothing happens while the session is active; otherwise the
                // same session is paused and another session is started, each only when playable.
                if (!canUseVideoSource) {
                    if (Intrinsics.areEqual(((VoiceStateResuming) state2).sessionId, ((VoiceSessionParams) actionLambda2.captured1).sessionId)) {
                        if (((VoiceAssem) actionLambda2.captured0).isPlayable()) {
                            ((VoiceAssem) actionLambda2.captured0).anchorsScene.pause(((VoiceSessionParams) actionLambda2.captured1).sessionId);
                        }
                    } else if (((VoiceAssem) actionLambda2.captured0).isPlayable()) {
                        String sessionId = ((VoiceSessionParams) actionLambda2.captured1).sessionId;
                        VoiceAssem.currentSessionId = sessionId;
                        ((VoiceAssem) actionLambda2.captured0).resetPlayer((VoicePlayerState) actionLambda2.captured2);
                        ((VoiceAssem) actionLambda2.captured0).play(MessageConverter2.convert((MessageWrapper4) ((VoiceAssem) actionLambda2.captured0).getContent2()), (VoicePlayerState) actionLambda2.captured2, new PlayNextAction(((VoiceAssem) actionLambda2.captured0).getPlayNextSource()));
                    }
                }
            } else {
                // The last allowed type is playing; anything else throws, matching the earlier
                // label mapping.
                if (!(state2 instanceof PlayingState)) {
                    throw new UnknownStateException();
                }
                // Here a new start needs only an inactive session; isPlayable is not consulted on
                // this path.
                if (!canUseVideoSource) {
                    String sessionId = ((VoiceSessionParams) actionLambda2.captured1).sessionId;
                    VoiceAssem.currentSessionId = sessionId;
                    ((VoiceAssem) actionLambda2.captured0).resetPlayer((VoicePlayerState) actionLambda2.captured2);
                    ((VoiceAssem) actionLambda2.captured0).play(MessageConverter2.convert((MessageWrapper4) ((VoiceAssem) actionLambda2.captured0).getContent2()), (VoicePlayerState) actionLambda2.captured2, new PlayNextAction(((VoiceAssem) actionLambda2.captured0).getPlayNextSource()));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a JediViewModel obtained through a ViewModelProvider scoped to the captured
     * fragment, and subscribes the captured collector to its state changes.
     */
    public static Object createViewModel$lambda$2(ActionLambda2 actionLambda2) {
        Fragment host = (Fragment) actionLambda2.captured0;
        // The fragment is cast to DialogHost2 to supply the provider argument, so a host that does
        // not implement it fails with ClassCastException here.
        ViewModelProvider provider = ViewModelProviders.of(host, ((DialogHost2) host).getHostOwner());
        // The key factory runs on every invocation; ViewModelProvider.get returns the instance
        // already stored under the same key and class, so repeat calls with one key share one view
        // model.
        String strKey = (String) ((Function0) actionLambda2.captured1).invoke();
        Class kJavaClass = ClassNameResolver.resolve((AssemClass) actionLambda2.captured2);
        // The resolved class must produce a JediViewModel, because the result is cast to it just
        // below.
        ViewModel base = provider.get(strKey, kJavaClass);
        Function2 function2 = (Function2) actionLambda2.captured3;
        Fragment fragment = (Fragment) actionLambda2.captured0;
        JediViewModel vmAssem = (JediViewModel) base;
        ViewModelCreator2 creator = vmAssem.stateFactory.create(AuthListViewModel.class);
        // The creator can be null, in which case initialization is skipped and observation is
        // still set up.
        if (creator != null) {
            creator.initialize();
        }
        // The subscription wraps the captured collector together with the fragment, so each state
        // change reaches the collector with that fragment.
        vmAssem.observeStateChanges(new AiCanvasResultPreviewLambda(function2, fragment, 54));
        return vmAssem;
    }

    /**
     * Sends the picture-view analytics event at most once per captured AtomicBoolean; failures are
     * logged under the CanvasResultPreviewTrack tag and never propagate, so the callback always
     * returns Unit.
     */
    public static final Object buildPictureView$lambda$4$lambda$3(ActionLambda2 actionLambda2) {
        AtomicBoolean initialized = (AtomicBoolean) actionLambda2.captured0;
        // The flag flips before any work, so a failed attempt is not retried by later invocations,
        // and concurrent invocations cannot both pass.
        if (initialized.compareAndSet(false, true)) {
            PictureViewSnapshot snapshot = (PictureViewSnapshot) actionLambda2.captured1;
            EventSender3 sender = (EventSender3) actionLambda2.captured2;
            Function1 contextEnricher = (Function1) actionLambda2.captured3;
            Object buildResult;
            try {
                Object enrichResult;
                // The inner try isolates enrichment: if the enricher throws, the error is recorded
                // as a failure result and the unenriched snapshot context is used, so the event is
                // still sent.
                try {
                    enrichResult = (CanvasResultPreviewPictureViewContext) contextEnricher.invoke(snapshot.context);
                    Result2.constructor_impl(enrichResult);
                } catch (Throwable enrichFailure) {
                    enrichResult = new ResultFailure(enrichFailure);
                    Result2.constructor_impl(enrichResult);
                }
                Throwable enrichError = Result2.exceptionOrNull_impl(enrichResult);
                if (enrichError != null) {
                    // Only the exception's simple class name is logged. Example: an enricher
                    // throwing IllegalArgumentException logs "enrich picture_view failed:
                    // IllegalArgumentException" and the event still goes out.
                    String msg = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("enrich picture_view failed: ")
                            .append(enrichError.getClass().getSimpleName()));
                    CanvasLogger.logError("CanvasResultPreviewTrack", msg);
                    // Fall back to the unenriched context
                    enrichResult = snapshot.context;
                }
                CanvasResultPreviewTrack.sendPictureViewEvent(CanvasResultPreviewTrack.buildPictureViewParams(
                        (CanvasResultPreviewPictureViewContext) enrichResult, snapshot.pictureUrl, snapshot.chatId,
                        snapshot.sessionKey, snapshot.isMasked, snapshot.isSensitive, snapshot.enterFrom, snapshot.enterMethod),
                        sender == null ? AccountService2.getEventSender() : sender);
                buildResult = Unit.INSTANCE;
                Result2.constructor_impl(buildResult);
            } catch (Throwable buildFailure) {
                buildResult = new ResultFailure(buildFailure);
                Result2.constructor_impl(buildResult);
            }
            Throwable buildError = Result2.exceptionOrNull_impl(buildResult);
            if (buildError != null) {
                String msg2 = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("build picture_view failed: ")
                        .append(buildError.getClass().getSimpleName()));
                CanvasLogger.logError("CanvasResultPreviewTrack", msg2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Closes the rethink flow: shows a toast when an activity is reachable, updates the optional
     * controller, dismisses the dialog if one is held, and always tracks the click.
     */
    public static final Object dismissRethinkDialog$lambda$2(ActionLambda2 actionLambda2) {
        // The toast is skipped when the captured context does not resolve to an Activity; the
        // remaining steps still run.
        Activity activity = ContextUtils.getActivity((Context) actionLambda2.captured0);
        if (activity != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setText(2131829454);
            toastBuilder.show();
        }
        DialogController6 controller = (DialogController6) actionLambda2.captured1;
        if (controller != null) {
            controller.setState(4);
        }
        // The dialog is read from the holder at invocation time, so a dialog stored after this
        // callback was created is still dismissed; an empty holder is skipped.
        DialogFragment dialog = (DialogFragment) ((ObjectHolder) actionLambda2.captured2).element;
        if (dialog != null) {
            dialog.dismiss();
        }
        String channel = "comment_rethink_mistake_ck";
        // Tracking runs unconditionally, after the dismissal steps, with the values collected in
        // the captured builder.
        EventTracker2.trackParams(channel, ((ParamBuilder) actionLambda2.captured3).values);
        return Unit.INSTANCE;
    }

    /**
     * Serializes the captured conversation, its active members and their cached read states into
     * one nested map and posts it as an "ecim.conversationChange" event on the captured component.
     */
    public static final Object reportConversationChange$lambda$1$lambda$0(ActionLambda2 actionLambda2) {
        EventCenterComponent self = (EventCenterComponent) actionLambda2.captured0;
        // The timestamp is taken before the payload is assembled, so it marks when the report
        // started.
        long timestampMs = System.currentTimeMillis();
        new EventParamsConverter();
        Conversation conversation = (Conversation) actionLambda2.captured1;
        Pair[] pairArray = new Pair[10];
        // The conversation id comes from the component's repository, not from the captured
        // conversation object.
        pairArray[0] = new Pair<>("conversationId", ((EventCenterComponent) actionLambda2.captured0).conversationRepo.getConversationId());
        pairArray[1] = new Pair<>("shortId", String.valueOf(conversation.getConversationShortId()));
        pairArray[2] = new Pair<>("conversationType", conversation.getConversationType());
        List activeMembers = (List) actionLambda2.captured2;
        Map pigeonReadStateCache = (Map) actionLambda2.captured3;
        ArrayList members = new ArrayList<>(ListUtils2.sizeOrDefault(activeMembers, 10));
        // Each member becomes a five-key map; pigeonReadIndex is the cached read index as a
        // string, or null when the cache has no entry for that uid.
        for (ConversationMember member : (List<ConversationMember>) activeMembers) {
            Pair[] memberPairs = new Pair[5];
            MemberReadState readState = (MemberReadState) pigeonReadStateCache.get(member.getUid());
            memberPairs[0] = new Pair<>("pigeonReadIndex", readState != null ? Long.valueOf(readState.readIndex).toString() : null);
            memberPairs[1] = new Pair<>("bizRole", member.getAlias());
            memberPairs[2] = new Pair<>("userId", String.valueOf(member.getUid()));
            memberPairs[3] = new Pair<>("sortOrder", member.getSortOrder());
            memberPairs[4] = new Pair<>("secUserId", member.getSecUid());
            members.add(MapUtils2.mapOf(memberPairs));
        }
        pairArray[3] = new Pair<>("members", members);
        // readIndex appears both here at the top level and again inside settingInfo, with the same
        // stringified value.
        pairArray[4] = new Pair<>("readIndex", String.valueOf(conversation.getReadIndex()));
        pairArray[5] = new Pair<>("isMember", conversation.isMember());
        pairArray[6] = new Pair<>("unreadCount", conversation.getUnreadCount());
        pairArray[7] = new Pair<>("updateAt", conversation.getUpdatedTime());
        // A null core info leaves all eight core fields null, while inboxType is still read from
        // the conversation itself.
        Pair[] corePairs = new Pair[9];
        ConversationCoreInfo coreName = conversation.getCoreInfo();
        corePairs[0] = new Pair<>("name", coreName != null ? coreName.getName() : null);
        ConversationCoreInfo coreOwner = conversation.getCoreInfo();
        corePairs[1] = new Pair<>("ownerId", coreOwner != null ? Long.valueOf(coreOwner.getOwner()).toString() : null);
        ConversationCoreInfo coreSecOwner = conversation.getCoreInfo();
        corePairs[2] = new Pair<>("secOwnerId", coreSecOwner != null ? coreSecOwner.getSecOwner() : null);
        ConversationCoreInfo coreVersion = conversation.getCoreInfo();
        corePairs[3] = new Pair<>("version", coreVersion != null ? Long.valueOf(coreVersion.getVersion()) : null);
        ConversationCoreInfo coreDesc = conversation.getCoreInfo();
        corePairs[4] = new Pair<>("desc", coreDesc != null ? coreDesc.getDesc() : null);
        ConversationCoreInfo coreExt = conversation.getCoreInfo();
        corePairs[5] = new Pair<>("ext", coreExt != null ? coreExt.getExt() : null);
        ConversationCoreInfo coreIcon = conversation.getCoreInfo();
        corePairs[6] = new Pair<>("icon", coreIcon != null ? coreIcon.getIcon() : null);
        ConversationCoreInfo coreNotice = conversation.getCoreInfo();
        corePairs[7] = new Pair<>("notice", coreNotice != null ? coreNotice.getNotice() : null);
        corePairs[8] = new Pair<>("inboxType", conversation.getInboxType());
        pairArray[8] = new Pair<>("coreInfo", MapUtils2.mapOf(corePairs));
        Pair[] settingPairs = new Pair[4];
        ConversationSettingInfo settingExt = conversation.getSettingInfo();
        settingPairs[0] = new Pair<>("ext", settingExt != null ? settingExt.getExt() : null);
        settingPairs[1] = new Pair<>("readIndex", String.valueOf(conversation.getReadIndex()));
        settingPairs[2] = new Pair<>("minIndex", String.valueOf(conversation.getMinIndex()));
        ConversationSettingInfo settingVersion = conversation.getSettingInfo();
        settingPairs[3] = new Pair<>("version", settingVersion != null ? Long.valueOf(settingVersion.getVersion()) : null);
        pairArray[9] = new Pair<>("settingInfo", MapUtils2.mapOf(settingPairs));
        // Converted to a HashMap so optional keys can be added after the fixed ten entries.
        Map payload = MapUtils2.toHashMap(pairArray);
        ConversationCoreInfo countdownTimeInfo = conversation.getCoreInfo();
        if (countdownTimeInfo != null) {
            Map<String, String> ext = countdownTimeInfo.getExt();
            if (ext != null) {
                // countdownTime is added only when the core info ext map holds countdown_time; a
                // missing value leaves the key absent rather than null.
                String countdownTime = ext.get("countdown_time");
                if (countdownTime != null) {
                    payload.put("countdownTime", CastLongProtector.parseLong(countdownTime));
                }
            }
        }
        ConversationCoreInfo countdownInfo = conversation.getCoreInfo();
        if (countdownInfo != null) {
            Map<String, String> ext = countdownInfo.getExt();
            if (ext != null) {
                String countdown = ext.get("countdown");
                if (countdown != null) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case; "TRUE"
                    // yields true, while "1" or "yes" yield false.
                    payload.put("countdown", Boolean.parseBoolean(countdown));
                }
            }
        }
        ByteString bizExt = conversation.getBizExt();
        if (bizExt != null) {
            // The biz extension bytes are decoded as UTF-8 text and added only when present.
            String it = bizExt.utf8();
            if (it != null) {
                payload.put("bizExt", it);
            }
        }
        // The payload is passed through EventParamsConverter before being wrapped with the
        // timestamp and event name.
        EventRecord event = new EventRecord(timestampMs, EventParamsConverter.convert(payload), "ecim.conversationChange");
        self.postEvent(event);
        return Unit.INSTANCE;
    }

    /**
     * Builds a ChatViewState2 from the fragment's panel arguments, the chat conversation id, the
     * batch flag, panel mode, active panel and the two captured maps.
     */
    public static final Object createChatViewState$lambda$1$lambda$0(ActionLambda2 actionLambda2) {
        FriendsPanelFragment fragment = (FriendsPanelFragment) actionLambda2.captured0;
        return new ChatViewState2(((FriendsPanelFragment) actionLambda2.captured0).getPanelArgs().panelId,
                ((ChatParams) actionLambda2.captured1).conversationId, ((FriendsPanelFragment) actionLambda2.captured0).getPanelArgs(),
                (Boolean) ((FriendsPanelFragment) actionLambda2.captured0).batchEnabledLazy.getValue(), fragment,
                fragment.getPanelMode(), ((FriendsPanelFragment) actionLambda2.captured0).getActivePanel(),
                (Map) actionLambda2.captured2, (Map) actionLambda2.captured3);
    }

    /**
     * Launches the streaming debug dialog task on the captured scope and returns at once; the task
     * runs whenever the scope schedules it.
     */
    public static final Object launchStreamingDebug$lambda$2(ActionLambda2 actionLambda2) {
        CoroutineLauncher.launch((TaskScope) actionLambda2.captured0, null, null, new StreamingDebugDialogLambda(
            (View) actionLambda2.captured1, (ChatMessage2) actionLambda2.captured2, (ChatStreamSnapshot) actionLambda2.captured3, null
        ), 3);
        return Unit.INSTANCE;
    }

    /**
     * Applies one state event to the holder exactly once and returns the resulting transition.
     */
    public static final Object commitStateEvent$lambda$0(ActionLambda2 actionLambda2) {
        BooleanHolder committed = (BooleanHolder) actionLambda2.captured0;
        // A second invocation of the same callback throws before touching the holder's state.
        if (committed.element) {
            String message = "one state event can only commit once".toString();
            throw new IllegalStateException(message);
        }
        // The flag is set before the lock and the state check, so an invocation that then fails
        // the check still uses up the single commit.
        committed.element = true;
        // The time is read before taking the lock and passed to the reducer as the event time.
        long now = ((StateHolder15) actionLambda2.captured1).clock.now();
        StateHolder15 self = (StateHolder15) actionLambda2.captured1;
        Object lock = self.lock;
        StateSnapshot2 expectedState = (StateSnapshot2) actionLambda2.captured2;
        StateEventInput event = (StateEventInput) actionLambda2.captured3;
        StateTransition transition;
        synchronized (lock) {
            StateSnapshot2 current = self.state;
            // Identity comparison: any replacement of the state since the event was prepared
            // fails, even one with equal contents.
            if (current != expectedState) {
                String message2 = "state changed outside the serial dispatch boundary".toString();
                throw new IllegalStateException(message2);
            }
            // The reducer's next state is stored inside the same lock that guarded the check, so
            // no other holder of this lock can change the state in between.
            transition = StateReducer2.reduce(current, event, now);
            self.state = transition.next;
        }
        return transition;
    }

    /**
     * Unless the request was cancelled, logs "action_failed id=" plus the action id through the
     * dispatcher's logger sink and stores the sink's boolean reply in the captured holder.
     */
    public static final Object reportActionFailed$lambda$1(ActionLambda2 actionLambda2) {
        // Identity comparison with the cancelled constant; for a cancelled request nothing is
        // logged and the holder keeps its previous value.
        if ((RequestState2) actionLambda2.captured0 != RequestStateConstants.CANCELLED) {
            BooleanHolder observer = (BooleanHolder) actionLambda2.captured1;
            ActionDispatcher8 dispatcher = (ActionDispatcher8) actionLambda2.captured2;
            String action = ((ActionFailureEvent) actionLambda2.captured3).actionId;

            ActionLogger log = dispatcher.logger;
            // Example: action id "42" produces the message "action_failed id=42".
            StringBuilder message = StringBuilderUtils.obtain();
            String action2 = "action_failed id=";
            StringBuilder sb = message.append(action2);
            sb.append(action);
            String string = StringBuilderUtils.finish(sb);

            Function2 sink = log.sink;
            ActionResultLambda factory = new ActionResultLambda(log, action, 10);
            // The sink receives the message and a result factory built from the logger and action
            // id, and must return a Boolean, since the cast fails otherwise.
            boolean result = ((Boolean) sink.invoke(string, factory)).booleanValue();
            observer.element = result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always writes a result into the captured holder: for a cancelled request it logs
     * "interrupt_http_succeeded id=" plus the task id and keeps the sink's reply; otherwise it
     * asks the dispatcher to interrupt the task and keeps that answer.
     */
    public static final Object interruptHttp$lambda$1(ActionLambda2 actionLambda2) {
        BooleanHolder observer = (BooleanHolder) actionLambda2.captured0;
        boolean result;
        // The cancelled constant is compared by identity, as in the action-failed body.
        if ((RequestState2) actionLambda2.captured1 == RequestStateConstants.CANCELLED) {
            ActionDispatcher8 dispatcher = (ActionDispatcher8) actionLambda2.captured2;
            String action = ((ChildCollectionTaskHandle) actionLambda2.captured3).taskId;

            ActionLogger log = dispatcher.logger;
            StringBuilder message = StringBuilderUtils.obtain();
            String action2 = "interrupt_http_succeeded id=";
            StringBuilder sb = message.append(action2);
            sb.append(action);
            String string = StringBuilderUtils.finish(sb);

            Function2 sink = log.sink;
            ActionResultLambda factory = new ActionResultLambda(log, action, 8);
            result = ((Boolean) sink.invoke(string, factory)).booleanValue();
        } else {
            ActionDispatcher8 dispatcher = (ActionDispatcher8) actionLambda2.captured2;
            String actionId = ((ChildCollectionTaskHandle) actionLambda2.captured3).taskId;
            // Only non-cancelled requests are actually interrupted here; the cancelled path merely
            // logs.
            result = dispatcher.interrupt(actionId);
        }
        observer.element = result;
        return Unit.INSTANCE;
    }

    /**
     * Notifies the captured callback of the new state, then hides the cloned view and its overlay,
     * resets the container's fields and finally runs the optional completion callback.
     */
    public static Object hideClonedView(ActionLambda2 actionLambda2) {
        ((BubbleStateCallback) actionLambda2.captured0).onStateChanged((Enum<?>) actionLambda2.captured1);

        // The container itself receives one visibility value, while its cloned-view child and full
        // overlay below receive another.
        ViewUtils.setVisibility(4, (ClonedViewContainer) actionLambda2.captured2);

        // The child is cleared before being hidden, so it holds no view once it is hidden.
        ViewUtils.clearView(((ClonedViewContainer) actionLambda2.captured2).getClonedViewContainer());

        ViewUtils.setVisibility(8, ((ClonedViewContainer) actionLambda2.captured2).getClonedViewContainer());

        ViewUtils.setVisibility(8, ((ClonedViewContainer) actionLambda2.captured2).getFullOverlay());

        ClonedViewContainer container = (ClonedViewContainer) actionLambda2.captured2;
        // Marking the container not visible and dropping the pending view happens after all view
        // updates.
        container.visible = false;
        container.pendingView = null;

        Function0 initialSyncCallback2 = (Function0) actionLambda2.captured3;
        // The completion callback is optional and runs last, after the container has been fully
        // reset.
        if (initialSyncCallback2 != null) {
            initialSyncCallback2.invoke();
        }
        return Unit.INSTANCE;
    }

    // Dispatches to the body selected by the tag given at construction
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Tags 0 to 12 each map to one body; the value each body returns becomes the result of
        // invoke.
        switch (tag) {
            case 0 -> {
                return shareCommentToStory$lambda$1(this);
            }
            case 1 -> {
                return startBrandTask$lambda$1(this);
            }
            case 2 -> {
                return handleVoiceAction$lambda$1(this);
            }
            case 3 -> {
                return createViewModel$lambda$2(this);
            }
            case 4 -> {
                return buildPictureView$lambda$4$lambda$3(this);
            }
            case 5 -> {
                return dismissRethinkDialog$lambda$2(this);
            }
            case 6 -> {
                return reportConversationChange$lambda$1$lambda$0(this);
            }
            case 7 -> {
                return createChatViewState$lambda$1$lambda$0(this);
            }
            case 8 -> {
                return launchStreamingDebug$lambda$2(this);
            }
            case 9 -> {
                return commitStateEvent$lambda$0(this);
            }
            case 10 -> {
                return reportActionFailed$lambda$1(this);
            }
            case 11 -> {
                return interruptHttp$lambda$1(this);
            }
            case 12 -> {
                return hideClonedView(this);
            }
        }
        // Any tag outside 0 to 12 returns null instead of throwing.
        return null;
    }

}
