/*
 * Bundles thirteen unrelated one-argument callbacks into one Function1 class that carries two
 * untyped captured values. The callbacks are a filter for the fake onboarding chat message, upload
 * failure forwarding, the AI canvas result preview event handler (remix, share, send to parent
 * chat), view-created forwarding, mission CTA routing, streak pet click and show handling on the
 * action bar, photoswap opening, composer toolbar building, translated text copying, a list state
 * update, a run-once guard and a card container selection update. Every static method takes the
 * holder and one argument, casts captured0 and captured1 to the types its body expects, and
 * returns a value or Unit. The two captures are the only shared state, and their meaning depends
 * entirely on which method the instance is paired with, so captures of other types fail at the
 * first cast.
 */
package kotlin.jvm.internal;

import app.ui.AccountService2;
import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.AiCanvasContext;
import app.ui.AiCanvasShareOpener;
import app.ui.AiChatContext;
import app.ui.AiContextFactory;
import app.ui.AtMentionButton;
import app.ui.Binder2;
import app.ui.CanvasEntrance;
import app.ui.CanvasGateConfig;
import app.ui.CanvasLogger;
import app.ui.CanvasSceneIdResolver;
import app.ui.CanvasSendMessageTrackContext;
import app.ui.CanvasUiHelper;
import app.ui.CardContainer2;
import app.ui.ChatActionController;
import app.ui.ChatItemHandler;
import app.ui.ChatMessage2;
import app.ui.ChatSourceType;
import app.ui.ClipboardHelper;
import app.ui.ComposerConfig;
import app.ui.ComposerEvent3;
import app.ui.ComposerLauncher;
import app.ui.ComposerNavigator;
import app.ui.ComposerOwner;
import app.ui.ComposerPipeline;
import app.ui.ComposerSurface;
import app.ui.DismissReason4;
import app.ui.DistinctSequence;
import app.ui.DmCanvasSendImage;
import app.ui.EventBuilder9;
import app.ui.FeatureState2;
import app.ui.FragmentUtils3;
import app.ui.GenerationCardHelper;
import app.ui.HostActivity;
import app.ui.ImServiceHolder;
import app.ui.ImageConfig3;
import app.ui.IntentType;
import app.ui.ItemEntry2;
import app.ui.JsonParser5;
import app.ui.LambdaBase;
import app.ui.ListFactory;
import app.ui.ListMiddlewareResult;
import app.ui.ListSequence2;
import app.ui.ListUtils3;
import app.ui.LogConfig;
import app.ui.MapSanitizer;
import app.ui.MessageRepository2;
import app.ui.MessageSerializer;
import app.ui.MessageTranslationState;
import app.ui.MinisRevisitAction;
import app.ui.MissionCta;
import app.ui.MissionCtaParams;
import app.ui.MissionRouteCallback;
import app.ui.MutableEffectList;
import app.ui.PlusButtonItem;
import app.ui.RemixRequest;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ResultPreviewAction;
import app.ui.ResultPreviewCallback;
import app.ui.ResultPreviewEvent;
import app.ui.ResultPreviewNavigateEvent;
import app.ui.ResultPreviewSendEvent;
import app.ui.ResultPreviewShareEvent;
import app.ui.SceneResolver;
import app.ui.SequenceUtils;
import app.ui.SharePayload;
import app.ui.ShareEventReporter3;
import app.ui.StickerTypeWireParser;
import app.ui.StoryStarIconPresenter;
import app.ui.StreakConfig2;
import app.ui.StreakPetAction;
import app.ui.StreakPetEvent;
import app.ui.StreakPetScene;
import app.ui.StreakPetSource;
import app.ui.StringBuilderUtils;
import app.ui.TranslateResult;
import app.ui.ToastBuilder;
import app.ui.UnknownStateException;
import app.ui.ViewCreatedListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import com.bytedance.jedi.arch.ext.list.ListMiddleware;
import com.bytedance.jedi.arch.ext.list.ListState;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.creation.publish.IMMediaUploadAuthProviderImpl;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasResultPreviewInput;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.IAiCanvasResultCardInterceptor;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasComposerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewVM;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;
import com.ss.android.ugc.tools.chat.message.onboarding.FakeVisualPoetOnboardingContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import okio.ByteString;

/**
 * Holder whose two public Object fields are filled by its creator and read by the static bodies
 * below, so one class can serve callbacks whose captures have different types.
 */
public class AwS394S0200000_29_I1 extends LambdaBase implements Function1 {
    /**
     * First capture. Depending on the method it is the chat item handler, an AtomicBoolean, the
     * preview fragment, a View, the mission CTA params, the action bar assem, a SessionInfo, the
     * composer owner, the chat action controller, or a list of items or entries.
     */
    public Object captured0;
    /**
     * Second capture. Depending on the method it is the list of fake ids, a Function1 callback,
     * the preview View, a Bundle, the mission route callback, a SessionInfo, the action bar assem,
     * the composer assem, the chat message, the list middleware or the binder.
     */
    public Object captured1;

    /**
     * Predicate over chat messages. It yields true only for a message of type 4065 whose uuid is
     * the fixed fake onboarding id and whose JSON content parses to an onboarding payload whose
     * fake id is contained in the captured id list; when parsing gives null, null is passed to the
     * contains check.
     */
    public static final Object isOnboardingMessage(AwS394S0200000_29_I1 self, Object o) {
        ChatMessage2 message = (ChatMessage2) o;
        ((ChatItemHandler) self.captured0).getClass();
        int msgType = message.getMsgType();
        boolean matched = false;
        // The type and uuid must both match before the content is parsed, so ordinary messages
        // never reach JSON parsing.
        if (msgType == 4065 && Intrinsics.areEqual(message.getUuid(), "fake_onboarding_msg_id")) {
            FakeVisualPoetOnboardingContent content = JsonParser5.fromJson(message.getContent(), FakeVisualPoetOnboardingContent.class);
            matched = ListUtils3.contains(content != null ? content.getFakeId() : null, (ArrayList) self.captured1);
        }
        return matched;
    }

    /**
     * Hands the upload exception to notifyFailure together with the AtomicBoolean and the callback
     * held in the two captures, then returns Unit.
     */
    public static final Object onUploadError(AwS394S0200000_29_I1 self, Object o) {
        Exception e = (Exception) o;
        IMMediaUploadAuthProviderImpl.notifyFailure((AtomicBoolean) self.captured0, (Function1) self.captured1, e);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches one result preview event for the fragment in captured0. The back action
     * dismisses, a navigate event opens the composer to remix the entry, a share event opens the
     * share panel, and a send event goes through the entry's interceptor; any other event throws
     * UnknownStateException. Entries are found by id in the fragment's view model, and an unknown
     * id is ignored except for send, which resets the view model state.
     */
    public static final Object handlePreviewEvent(AwS394S0200000_29_I1 self, Object o) {
        ResultPreviewEvent event = (ResultPreviewEvent) o;
        AiCanvasResultPreviewFragment fragment = (AiCanvasResultPreviewFragment) self.captured0;
        View view = (View) self.captured1;
        fragment.getClass();
        // dismissPreview is called only when animateBackDismiss returns false.
        if (Intrinsics.areEqual(event, ResultPreviewAction.INSTANCE)) {
            if (!fragment.animateBackDismiss()) {
                fragment.dismissPreview();
            }
        } else if (event instanceof ResultPreviewNavigateEvent) {
            ItemEntry2 entry = fragment.getViewModel().findEntry(((ResultPreviewNavigateEvent) event).entryId);
            if (entry != null) {
                AiCanvasContext context = entry.context;
                AiCanvasMessageRef ref = context.sourceMessage;
                // Remix needs the source image of the originating message; without one, the else
                // branch logs an error and shows a toast on the fragment's view when that view
                // exists.
                if (ref != null && ref.sourceImage != null) {
                    Fragment parentFragment = fragment.getParentFragment();
                    // Only a TuxSheet parent is kept as the source of the fragment manager; any
                    // other parent is dropped, so the activity's support fragment manager is used
                    // instead.
                    if (!(parentFragment instanceof TuxSheet)) {
                        parentFragment = null;
                    }
                    HostActivity host = fragment.getActivity();
                    if (host != null) {
                        FragmentManager parentFragmentManager;
                        // Falls back to the host activity's manager when there is no sheet parent
                        // or the parent's manager is null.
                        if (parentFragment == null
                                || (parentFragmentManager = parentFragment.getParentFragmentManager()) == null) {
                            parentFragmentManager = host.getSupportFragmentManager();
                        }
                        // The composer is shown only when both LJLJJI() and LJL() return false on
                        // the chosen manager; otherwise the navigate event does nothing.
                        if (!parentFragmentManager.LJLJJI() && !parentFragmentManager.LJL()) {
                            AiCanvasMessageRef sourceRef = context.sourceMessage;
                            CanvasSceneIdResolver resolver = CanvasSceneIdResolver.INSTANCE;
                            HostSceneRef hostRef = context.host;
                            CanvasEntrance entrance = CanvasEntrance.REMIX;
                            resolver.getClass();
                            // Resolves a fresh scene id and scene key for the REMIX entrance from
                            // the host scene and the source message; the chat context built from
                            // that scene id supplies enterFrom, enterMethod and scenario.
                            RemixRequest remix = CanvasSceneIdResolver.resolve(hostRef, entrance, sourceRef, null);
                            AiChatContext chatContext = AiContextFactory.fromSceneId(remix.sceneId);
                            // The tracking map is the three chat context values turned into a map,
                            // merged with the entry's existing trackContext.
                            Map map = MapSanitizer.merge(EventBuilder9.toMap(EventBuilder9.create(chatContext.enterFrom, chatContext.enterMethod, chatContext.scenario)), context.trackContext);
                            ComposerSurface surface = ComposerSurface.COMPOSER;
                            String s = remix.sceneId;
                            String s1 = remix.sceneKey;
                            ImageConfig3 origin = context.config.imageOrigin;
                            // Copies the entry's canvas context for the composer surface with the
                            // remix entrance, a new ComposerConfig that carries the merged map and
                            // the original image origin, the same source message, the new scene id
                            // and key, and the merged map again.
                            AiCanvasContext copied = AiCanvasContext.copy(context, null, surface, entrance,
                                    new ComposerConfig(null, false, false, null, null, null, map, null, origin, null, false, true,
                                    false, 0, 224191), sourceRef, "", s, s1, map, null, null, 4865);
                            // Shows the composer on the chosen fragment manager, bound to the host
                            // activity's lifecycle scope.
                            ComposerNavigator.show(new ComposerNavigator(), parentFragmentManager, copied,
                                    LifecycleOwnerKt.getLifecycleScope(host), null, 8);
                        }
                    }
                } else {
                    CanvasLogger.INSTANCE.getClass();
                    CanvasLogger.error("AiCanvasResultPreview", "navigateToComposer: Missing sourceImage, unable to Remix");
                    View fragmentView = fragment.getView();
                    if (fragmentView != null) {
                        CanvasUiHelper.showToast(2131831474, fragmentView);
                    }
                }
            }
        } else if (event instanceof ResultPreviewShareEvent) {
            // Share requires the entry, a host activity and a preview input on the entry's
            // context; if any of these is missing, nothing happens.
            ItemEntry2 entry = fragment.getViewModel().findEntry(((ResultPreviewShareEvent) event).entryId);
            if (entry != null) {
                HostActivity host = fragment.getActivity();
                if (host != null) {
                    AiCanvasContext context = entry.context;
                    AiCanvasResultPreviewInput input = context.previewInput;
                    if (input != null) {
                        ChatMessage2 bag = entry.message;
                        // Send data is parsed from the entry's message. A null result stops the
                        // share with an error log and a toast before any pending share field is
                        // changed.
                        DmCanvasSendImage sendData = SceneResolver.parseSendData(bag);
                        if (sendData == null) {
                            CanvasLogger.INSTANCE.getClass();
                            CanvasLogger.error("AiCanvasResultPreview",
                                    "openSharePanel: Failed to parse send data from source message");
                            View fragmentView = fragment.getView();
                            if (fragmentView != null) {
                                CanvasUiHelper.showToast(2131831474, fragmentView);
                            }
                        } else {
                            AiCanvasMessageRef ref = entry.context.sourceMessage;
                            Long msgId;
                            // A missing source reference or a non-positive message id counts as no
                            // id, so the id text becomes null; for example, messageId 0 gives null
                            // and 42 gives "42".
                            if (ref == null || (msgId = ref.messageId) <= 0L) {
                                msgId = null;
                            }
                            int msgType = bag.getMsgType();
                            StickerTypeWireParser parser = IntentType.Companion;
                            String scene = bag.getScene();
                            parser.getClass();
                            // The intent type is decoded from the message's scene string by
                            // fromWire.
                            IntentType intentType = StickerTypeWireParser.fromWire(scene);
                            String msgIdText = msgId != null ? msgId.toString() : null;
                            ByteString serialized = MessageSerializer.serialize(bag);
                            String scene1 = bag.getScene();
                            SharePayload payload = new SharePayload(sendData, msgType, intentType, msgIdText, serialized, scene1);
                            // Any earlier pending share is cleared before the new request id is
                            // stored.
                            fragment.resetPendingShare();
                            // Share request ids must be non-zero.
                            Integer requestId = UUID.randomUUID().hashCode();
                            int intValue;
                            // A UUID hash can be any int, including zero. Zero is replaced by 1,
                            // so a hash of -5 stays -5 while a hash of 0 becomes 1.
                            if (requestId.intValue() != 0) {
                                intValue = requestId;
                            } else {
                                intValue = 1;
                            }
                            fragment.pendingRequestId = intValue;
                            // True only for message type 2002 when the intent type is not a
                            // sticker; shareFlag recomputes the same rule below for the opener.
                            fragment.pendingShareFlag = payload.msgType == 2002 && !payload.intentType.isSticker();
                            fragment.pendingShareEvent = null;
                            fragment.pendingShareSource = null;
                            AiCanvasShareOpener opener = AiCanvasShareOpener.INSTANCE;
                            DmCanvasSendImage sendImage = payload.sendImage;
                            String imageUrl = input.imageUrl;
                            int payloadType = payload.msgType;
                            IntentType payloadIntent = payload.intentType;
                            String payloadScene = payload.scene;
                            String conversationId = context.parentConversationId;
                            ByteString serialized1 = payload.serialized;
                            boolean shareFlag = payloadType == 2002 && !payloadIntent.isSticker();
                            String payloadMsgId = payload.messageId;
                            // The tracking source depends on whether the payload scene is a
                            // generation scene.
                            String trackSource = GenerationCardHelper.isGenerationScene(payload.scene) ? "generation_card_detail_share"
                                    : "lui_generation_card_detail_share";
                            String chatMethod = ShareEventReporter3.getChatMethod();
                            CanvasSendMessageTrackContext trackCtx = new CanvasSendMessageTrackContext(trackSource, "chat", "icon", "generation_card_detail_share", payloadMsgId, chatMethod, null, 64);
                            // The callback captures the fragment and the same request id that was
                            // stored in pendingRequestId.
                            AwS112S0101000_29_I1 callback = new AwS112S0101000_29_I1(fragment, intValue, 5);
                            opener.getClass();
                            // If open returns false, the session for this request id is cancelled
                            // and all four pending share fields set above are cleared again, then
                            // a toast is shown when the fragment has a view.
                            if (!AiCanvasShareOpener.open(fragment, host, sendImage, imageUrl, payloadType, payloadIntent, payloadScene, conversationId, serialized1, shareFlag, intValue, trackCtx, callback)) {
                                AiCanvasShareOpener.cancelSession(intValue);
                                fragment.pendingRequestId = null;
                                fragment.pendingShareFlag = false;
                                fragment.pendingShareEvent = null;
                                fragment.pendingShareSource = null;
                                View fragmentView = fragment.getView();
                                if (fragmentView != null) {
                                    CanvasUiHelper.showToast(2131831474, fragmentView);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Any event other than back, navigate, share or send is an unhandled state and throws.
            if (!(event instanceof ResultPreviewSendEvent)) {
                throw new UnknownStateException();
            }
            ItemEntry2 entry = fragment.getViewModel().findEntry(((ResultPreviewSendEvent) event).entryId);
            if (entry == null) {
                // An unknown entry id only applies the state update from get$arr$(312); the same
                // update follows every failed send below.
                fragment.getViewModel().setState(AFwS201S0000000_29_I1.get$arr$(312));
            } else {
                AiCanvasContext context = entry.context;
                ChatMessage2 bag = entry.message;
                // When this check on parentConversationId is true, the send is refused with an
                // error log, a toast on the captured view and the same state update.
                if (b0.LJJJJIZL(context.parentConversationId)) {
                    CanvasLogger.INSTANCE.getClass();
                    CanvasLogger.error("AiCanvasResultPreview",
                            "sendToParentChat: Missing source message or parentConversationId");
                    CanvasUiHelper.showToast(2131831478, view);
                    fragment.getViewModel().setState(AFwS201S0000000_29_I1.get$arr$(312));
                } else {
                    // An interceptor on the entry gets the first chance to handle the send. Its
                    // call runs inside try, so a thrown exception is wrapped as a ResultFailure
                    // instead of escaping this method.
                    IAiCanvasResultCardInterceptor interceptor = entry.interceptor;
                    if (interceptor != null) {
                        ChatMessage2 bag1 = entry.message;
                        Object result;
                        try {
                            AiCanvasContext context2 = entry.context;
                            AiCanvasResultPreviewVM vm = fragment.getViewModel();
                            result = interceptor.onPreviewSend(fragment, view, context2, bag1, new ResultPreviewCallback(vm));
                            Result2.constructor_impl(result);
                        } catch (Throwable failure) {
                            result = new ResultFailure(failure);
                            Result2.constructor_impl(result);
                        }
                        // On failure the error is logged with the interceptor's class name, scene
                        // and message type, a toast is shown and the state is reset. result then
                        // becomes TRUE so the method returns without also running the
                        // no-interceptor path.
                        Throwable error = Result2.exceptionOrNull_impl(result);
                        if (error != null) {
                            CanvasLogger logger = CanvasLogger.INSTANCE;
                            String message = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                    .append("IAiCanvasResultCardInterceptor preview callback failed: ")
                                    .append(interceptor.getClass().getName()).append(", scene=").append(bag1.getScene())
                                    .append(", msgType=").append(bag1.getMsgType()).append(", ").append(error.getMessage()));
                            logger.getClass();
                            CanvasLogger.error("AiCanvasResultPreview", message);
                            CanvasUiHelper.showToast(2131831478, view);
                            fragment.getViewModel().setState(AFwS201S0000000_29_I1.get$arr$(312));
                            result = Boolean.TRUE;
                        }
                        // TRUE means the send was handled or its failure already reported; FALSE
                        // falls through to the no-interceptor path.
                        if ((Boolean) result) {
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when there is no interceptor or it returned false: logs the scene
                    // and message type, shows a toast and resets the state.
                    CanvasLogger logger = CanvasLogger.INSTANCE;
                    String message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("sendToParentChat: no preview send interceptor scene=")
                            .append(bag.getScene()).append(", msgType=").append(bag.getMsgType()));
                    logger.getClass();
                    CanvasLogger.error("AiCanvasResultPreview", message);
                    CanvasUiHelper.showToast(2131831478, view);
                    fragment.getViewModel().setState(AFwS201S0000000_29_I1.get$arr$(312));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the captured view and saved-state bundle to the listener given as the argument.
     */
    public static final Object bindViewCreated(AwS394S0200000_29_I1 self, Object o) {
        ((ViewCreatedListener) o).onViewCreated((View) self.captured0, (Bundle) self.captured1);
        return Unit.INSTANCE;
    }

    /**
     * Routes a mission CTA with the activity, extra params and enabled flag read from captured0's
     * providers at call time, so every call sees their current values. The route is returned as
     * is, which is null when routing failed.
     */
    public static final Object routeMissionCta(AwS394S0200000_29_I1 self, Object o) {
        MissionCta cta = (MissionCta) o;
        Activity activity = ((MissionCtaParams) self.captured0).activityProvider.invoke();
        MissionCtaParams params = (MissionCtaParams) self.captured0;
        MinisRevisitAction route = ComposerLauncher.route(activity, cta, params.enterFrom, params.extraParamsProvider.invoke(),
                ((MissionCtaParams) self.captured0).enabledProvider.invoke().booleanValue(), (MissionRouteCallback) self.captured1,
                ((MissionCtaParams) self.captured0).trackParams);
        if (route == null) {
            int logLevel = LogConfig.level;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("mission cta route failed, type:").append(cta.type));
        }
        return route;
    }

    /**
     * On a pet click in the action bar, does nothing unless an activity can be found for the
     * assem. Otherwise it logs the click, opens the pet panel for the session's conversation from
     * the action bar, and then marks the pet entry as clicked.
     */
    public static final Object onStreakPetAction(AwS394S0200000_29_I1 self, Object o) {
        StreakPetEvent event = (StreakPetEvent) o;
        HostActivity host = FragmentUtils3.findActivity((SocialActionBarDataFetchAssem) self.captured0);
        if (host != null) {
            IStreakPetService.Companion.getClass();
            IStreakPetService service = StreakConfig2.getService();
            String conversationId = ((SessionInfo) self.captured1).getConversationId();
            service.logPetClick(event.petInfo, conversationId, "action_bar");
            StreakConfig2.getService()
                    .openPetPanel(host, StreakPetScene.ACTION_BAR, ((SessionInfo) self.captured1).getConversationId(), null,
                    StreakPetAction.ACTION_BAR.getValue(), ChatSourceType.CHAT, StreakPetSource.ACTION_BAR.getValue(), null, true);
            StreakConfig2.getService().markPetEntryClicked(((SessionInfo) self.captured1).getConversationId());
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports a pet prompt once per streak state. petPromptShown is set before logging the show,
     * marking the entry as shown and reporting exposure, so a repeated event against the same
     * state does nothing.
     */
    public static final Object onStreakPetPrompt(AwS394S0200000_29_I1 self, Object o) {
        StreakPetEvent event = (StreakPetEvent) o;
        if (!((SocialActionBarDataFetchAssem) self.captured0).getStreakState().petPromptShown) {
            ((SocialActionBarDataFetchAssem) self.captured0).getStreakState().petPromptShown = true;
            IStreakPetService.Companion.getClass();
            IStreakPetService service = StreakConfig2.getService();
            String conversationId = ((SessionInfo) self.captured1).getConversationId();
            service.logPetShow(event.petInfo, conversationId, "action_bar");
            StreakConfig2.getService().markPetEntryShown(((SessionInfo) self.captured1).getConversationId());
            StreakConfig2.getService().reportPetExposure(((SessionInfo) self.captured1).getConversationId(), "action_bar");
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens photoswap for the captured session, using the action bar info from the assem's current
     * view model state and the current account.
     */
    public static final Object reportPhotoswapAction(AwS394S0200000_29_I1 self, Object o) {
        ImServiceHolder.INSTANCE.getService()
                .openPhotoswap((SessionInfo) self.captured0, ((FeatureState2) ((SocialActionBarDataFetchAssem) self.captured1).getActionBarViewModel().getCurrentState()).actionBarInfo,
                "photoswap", null, "photoswap_action_bar", AccountService2.getCurrent());
        return Unit.INSTANCE;
    }

    /**
     * Builds the composer toolbar items in order: the plus button, the mention button only when
     * the gate allows it, then the story star icon. It hands the finished list, with captured0 as
     * owner, to ComposerPipeline.build and returns that result.
     */
    public static final Object buildComposer(AwS394S0200000_29_I1 self, Object o) {
        ComposerEvent3 event = (ComposerEvent3) o;
        ComposerPipeline pipeline = ComposerPipeline.INSTANCE;
        AiCanvasComposerAssem assem = (AiCanvasComposerAssem) self.captured1;
        MutableEffectList items = ListFactory.createBuilder();
        items.add(new PlusButtonItem(event.plusItemData));
        if (CanvasGateConfig.isMentionEnabled()) {
            items.add(new AtMentionButton(event.mentionData));
        }
        // The star presenter's callback captures the composer assem and this event.
        items.add(new StoryStarIconPresenter(new AwS425S0200000_29_I1(assem, event, 16)));
        return ComposerPipeline.build(pipeline, ListFactory.build(items), (ComposerOwner) self.captured0);
    }

    /**
     * Copy-translation action: logs the action for the captured message and dismisses the menu
     * with the translate-copy reason before checking the text. It copies only when the repository
     * holds a TranslateResult for the message uuid.
     */
    public static final Object copyTranslation(AwS394S0200000_29_I1 self, Object o) {
        View view = (View) o;
        ((ChatActionController) self.captured0).logAction((ChatMessage2) self.captured1, "copy_translate");
        ((ChatActionController) self.captured0).dismiss(DismissReason4.TRANSLATE_COPY, null);
        MessageTranslationState state = MessageRepository2.INSTANCE.getTranslationState(((ChatMessage2) self.captured1).getUuid());
        if (state instanceof TranslateResult) {
            ClipboardHelper.copy(view.getContext(), ((TranslateResult) state).text);
            // The confirmation toast needs the top fragment of the current activity; without one,
            // the text is still copied but no toast appears.
            ActivityHolder holder = ActivityTracker.getCurrent();
            if (holder != null) {
                Fragment fragment = holder.getTopFragment();
                if (fragment != null) {
                    ToastBuilder toast = new ToastBuilder(fragment);
                    toast.setText(2131831701);
                    toast.setIcon(online.lihon.tiktok.R.raw.icon_tick_circle_fill);
                    toast.setIconTint(online.lihon.tiktok.R.attr.a2a);
                    toast.show();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the list state's items with captured0 while keeping payload, refresh and loadMore,
     * and recomputes the middleware's empty-state result from the old state and the new items.
     */
    public static final Object withListItems(AwS394S0200000_29_I1 self, Object o) {
        ListState state = (ListState) o;
        List items = (List) self.captured0;
        ListMiddlewareResult result = ((ListMiddleware) self.captured1).emptyState(state, items);
        return state.copy(state.payload, items, state.refresh, state.loadMore, result);
    }

    /**
     * Passes the argument to captured1 only for the caller that flips the AtomicBoolean from false
     * to true; later calls, including concurrent ones, are dropped.
     */
    public static final Object invokeOnce(AwS394S0200000_29_I1 self, Object o) {
        if (((AtomicBoolean) self.captured0).compareAndSet(false, true)) {
            ((Function1) self.captured1).invoke(o);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a new card container from the new entry list in captured0 and the paging data in the
     * binder. It decides whether keepSelection survives, picks the selected id, and copies the
     * item count, hasMore, cursor, loadingMore and loadError.
     */
    public static final Object updateItemEntry(AwS394S0200000_29_I1 self, Object o) {
        CardContainer2 container = (CardContainer2) o;
        List entries = (List) self.captured0;
        Binder2 binder = (Binder2) self.captured1;
        int hasMatch;
        matchBlock: {
            scanBlock: {
                // hasMatch becomes 1 when any new entry carries the container's current selected
                // id; an empty list gives 0.
                if (!(entries instanceof Collection) || !entries.isEmpty()) {
                    Iterator iterator = entries.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break scanBlock;
                        }
                    } while (!Intrinsics.areEqual(((ItemEntry2) iterator.next()).id, container.selectedId));
                    hasMatch = 1;
                    break matchBlock;
                }
            }
            hasMatch = 0;
        }
        List<ItemEntry2> list = container.entries;
        String s = container.selectedId;
        // Keep the selected id if it is still present, else take the nearest remaining neighbour, else the first entry.
        pickBlock: {
            // An empty new list selects the empty string.
            if (!entries.isEmpty()) {
                foundBlock: {
                    searchBlock: {
                        // If the current id is still among the new entries, it is kept unchanged.
                        if (!entries.isEmpty()) {
                            Iterator iterator = entries.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break searchBlock;
                                }
                            } while (!Intrinsics.areEqual(((ItemEntry2) iterator.next()).id, s));
                            break foundBlock;
                        }
                    }
                    // Otherwise the old id's position is looked up in the container's old entries;
                    // if it is absent there, the first new entry is chosen.
                    Iterator<ItemEntry2> iterator = list.iterator();
                    int index = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            if (!Intrinsics.areEqual(iterator.next().id, s)) {
                                index++;
                                continue;
                            }
                            if (index >= 0) {
                                ListSequence2 sequence = new ListSequence2(entries);
                                AFwS201S0000000_29_I1 selector = AFwS201S0000000_29_I1.get$arr$(316);
                                // The new entries, filtered by DistinctSequence with the selector,
                                // are collected into a HashSet that the neighbour ids are tested
                                // against.
                                HashSet set = SequenceUtils.toHashSet(new DistinctSequence<>(sequence, selector));
                                // Scans forward from the next old position, then backward from the
                                // previous one, and takes the first non-null old id found in the
                                // set. For example, with old ids A,B,C,D, selected B and new ids
                                // A,D, C is absent and D is found, so D is selected.
                                int forward = index + 1;
                                int last = list.size() - 1;
                                if (forward <= last) {
                                    while (true) {
                                        s = ListProtector.get(list, forward).id;
                                        if (set.contains(s) && s != null) {
                                            break pickBlock;
                                        }
                                        if (forward == last) {
                                            break;
                                        }
                                        forward++;
                                    }
                                }
                                for (int backward = index - 1; -1 < backward; backward--) {
                                    s = ListProtector.get(list, backward).id;
                                    if (set.contains(s) && s != null) {
                                        break pickBlock;
                                    }
                                }
                                // No neighbour survives in the new list, so the first new entry is
                                // taken.
                                s = ((ItemEntry2) ListUtils3.first(entries)).id;
                                break;
                            }
                        }
                        s = ((ItemEntry2) ListUtils3.first(entries)).id;
                        break;
                    }
                }
                // A null id on the chosen entry is stored as the empty string.
                if (s == null) {
                    s = "";
                }
            } else {
                s = "";
            }
        }
        // keepSelection stays true only if it was already set and the old selected id is still
        // among the new entries; the item count comes from the binder's items.
        return CardContainer2.copy(container, entries, s, binder.items.size(), binder.hasMore, binder.cursor, true, binder.loadingMore, binder.loadError,
                container.keepSelection && hasMatch != 0, false, 3076);
    }

}
