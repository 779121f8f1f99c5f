/*
 * Holds many unrelated callback bodies in one Function1 lambda class: each static method takes the
 * lambda instance and the call argument, and reads the two captured slots with casts to the types
 * it expects. A body must therefore be paired with captured objects of exactly those types, or the
 * cast throws. The bodies cover cached canvas snapshot reuse, a checkbox dialog result, the
 * creation-history entry, composer setup and dismissal, the result preview remix and send buttons,
 * picture_view tracking, an unavailable card, and slot layout and assembler binding for skeleton
 * message cells. Only resolveSnapshot and buildComposerPipeline return a value other than Unit;
 * the rest act through side effects on the captured objects or the argument.
 */
package kotlin.jvm.internal;
import X.ActionPanel;
import X.AssemFragments;
import X.AttachmentSnapshot;
import X.CallbackStep;
import X.CanvasEventLogger;
import X.CanvasGateConfig;
import X.CanvasHost;
import X.CanvasHostResolver;
import X.CanvasLaunchParams;
import X.CanvasLogger;
import X.CanvasResultPreviewTrack;
import X.CanvasSnapshot;
import X.CanvasSnapshotBuilder;
import X.ChatMessage;
import X.CheckOptionConfig;
import X.CheckableView;
import X.CollectionHelpers;
import X.ComposerCallbacks;
import X.ComposerConfig;
import X.ComposerContext;
import X.ComposerPanel;
import X.ComposerPipeline;
import X.CoroutineLauncher;
import X.DefaultPictureViewReporter;
import X.DialogController;
import X.EmptyItemList;
import X.HistorySheetLaunchLambda;
import X.HistorySheetLauncher;
import X.HostActivity;
import X.HostSheetLaunchLambda;
import X.IndexProgressionIterator;
import X.IndexRange;
import X.IntValueIterator;
import X.LambdaBase;
import X.ListBuilders;
import X.MapConversions;
import X.MapUtils;
import X.MentionStep;
import X.MessageAttachment;
import X.MessageCellHost;
import X.MessageSnapshot;
import X.MutableItemList;
import X.PageNames;
import X.ParamMap;
import X.PictureViewCallback;
import X.PictureViewEvent;
import X.PictureViewFlags;
import X.PictureViewFlagsParser;
import X.PictureViewPage;
import X.PictureViewParams;
import X.PictureViewSource;
import X.PictureViewTracker;
import X.PreviewEnterMethod;
import X.PreviewItem;
import X.PreviewState;
import X.RemixEvent;
import X.ResultFailure;
import X.ResultValue;
import X.SendEvent;
import X.SheetLauncher;
import X.SlotAssemblerHolder;
import X.SlotContentLayout;
import X.SlotLayoutMode;
import X.SlotLayoutResult;
import X.SlotLayoutSpec;
import X.SlotViewLayout;
import X.SlotViewSpec;
import X.SnapshotCache;
import X.StringBuilders;
import X.SuspendTask;
import X.TextStep;
import X.UnavailableCardData;
import X.UnavailableCardMapper;
import X.ViewActions;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import com.bytedance.im.core.proto.MediaURLStruct;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasTitleBarAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiComposerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewVM;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.assem.AiCanvasResultBottomBarAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IIMQuotedAreaService;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.SkeletonLayoutReusedUISlotAssemReceive;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.UnavailableCardCardAssem;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import okio.ByteString;

/**
 * Carries two untyped captured values for whichever static body is in use, so no body's types are
 * checked until its casts run.
 */
public class AwS394S0200000_29_I1 extends LambdaBase implements Function1 {
    /**
     * First captured value; its runtime type depends on the body, for example SnapshotCache,
     * CheckOptionConfig, a composer or preview assem, or a slot host.
     */
    public Object captured0;
    /**
     * Second captured value, read by the same body alongside captured0; for example the
     * IdentityHashMap that resolveSnapshot fills, or the ActionPanel that the button handlers
     * hide.
     */
    public Object captured1;

    // Reuses the cached snapshot while the message and all its attachments are unchanged, else builds a new one.
    public static final Object resolveSnapshot(AwS394S0200000_29_I1 lambda, Object arg) {
        ChatMessage message = (ChatMessage) arg;
        // A key already stored for this message object takes priority; only a message with no
        // stored key gets one computed by CanvasSnapshotBuilder.keyOf.
        String key = ((SnapshotCache) lambda.captured0).keyByMessage.get(message);
        if (key == null) {
            key = CanvasSnapshotBuilder.keyOf(message);
        }
        ((IdentityHashMap) lambda.captured1).put(message, key);
        // With no snapshot stored under the key, control drops straight to the rebuild at the end
        // of the method.
        CanvasSnapshot snapshot = ((SnapshotCache) lambda.captured0).snapshotsByKey.get(key);
        if (snapshot != null) {
            MessageSnapshot saved = snapshot.content;
            // Numeric fields are compared with == and nullable ones with areEqual, which treats
            // two nulls as equal; any single mismatch skips the whole block and falls through to
            // the rebuild at the end.
            if (Intrinsics.areEqual(key, snapshot.key) && message.getIndex() == snapshot.index && message.getCreatedAt() == snapshot.createdAt
                    && message.getMsgId() == saved.msgId && message.getMsgType() == saved.msgType
                    && Intrinsics.areEqual(message.getScene(), saved.scene)
                    && Intrinsics.areEqual(message.getConversationId(), saved.conversationId)
                    && Intrinsics.areEqual(message.getContent(), saved.content)) {
                ByteString contentPB = message.getContentPB();
                // A missing protobuf body is compared as ByteString.EMPTY, so a message without
                // one still matches a snapshot saved with the empty value.
                if (Intrinsics.areEqual(contentPB == null ? ByteString.EMPTY : contentPB, saved.contentPb)
                        && Intrinsics.areEqual(message.getExt(), saved.ext) && Intrinsics.areEqual(message.getLocalExt(), saved.localExt)) {
                    List attachments = message.getAttachments();
                    // A null attachment list counts as empty; for example, a message with null
                    // attachments and a saved snapshot holding 0 attachments pass the size check,
                    // the loop does nothing, and the snapshot is reused.
                    if (attachments == null) {
                        attachments = EmptyItemList.INSTANCE;
                    }
                    if (attachments.size() == saved.attachments.size()) {
                        IndexRange indices = CollectionHelpers.indices(attachments);
                        // Skips the iteration when the index range is empty; equal sizes were
                        // checked just above, so each position exists in both lists.
                        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                            Iterator iterator = ((Iterable) indices).iterator();
                            while (((IndexProgressionIterator) iterator).hasNext()) {
                                int position = ((IntValueIterator) iterator).nextInt();
                                // Reads the live attachment and the saved one at the same
                                // position, so reordered attachments count as changed even if the
                                // sets match.
                                MessageAttachment attachment = (MessageAttachment) ListProtector.get(attachments, position);
                                AttachmentSnapshot savedAttachment = ListProtector.get(saved.attachments, position);
                                if (!Intrinsics.areEqual(attachment.msgUuid, savedAttachment.msgUuid)
                                        || !Intrinsics.areEqual(attachment.localPath, savedAttachment.localPath)
                                        || !Intrinsics.areEqual(attachment.remoteUrl, savedAttachment.remoteUrl) || attachment.length != savedAttachment.length
                                        || !Intrinsics.areEqual(attachment.type, savedAttachment.type) || attachment.index != savedAttachment.index
                                        || !Intrinsics.areEqual(attachment.ext, savedAttachment.ext) || attachment.status != savedAttachment.status
                                        || !Intrinsics.areEqual(attachment.hash, savedAttachment.hash)
                                        || !Intrinsics.areEqual(attachment.displayType, savedAttachment.displayType)
                                        || !Intrinsics.areEqual(attachment.mimeType, savedAttachment.mimeType)) {
                                    // Returns on the first differing field; later attachments are
                                    // not examined once a rebuild is certain.
                                    return CanvasSnapshotBuilder.build(message, key);
                                }
                                Uri uploadUri = attachment.uploadUri;
                                String mediaUrl = null;
                                // The saved side stores the URI as a string, so the live URI is
                                // compared through toString, and null on both sides counts as
                                // equal.
                                if (!Intrinsics.areEqual(uploadUri != null ? uploadUri.toString() : null, savedAttachment.uploadUri)) {
                                    return CanvasSnapshotBuilder.build(message, key);
                                }
                                Enum mediaType = attachment.mediaType;
                                // The media type enum is compared by its string form against the
                                // saved string.
                                if (!Intrinsics.areEqual(mediaType != null ? mediaType.toString() : null, savedAttachment.mediaType)) {
                                    return CanvasSnapshotBuilder.build(message, key);
                                }
                                // mediaUrl stays null when there is no struct, so it matches only
                                // a saved null; otherwise the struct's toString must equal the
                                // saved text.
                                MediaURLStruct mediaUrlStruct = attachment.mediaUrlStruct;
                                if (mediaUrlStruct != null) {
                                    mediaUrl = mediaUrlStruct.toString();
                                }
                                if (!Intrinsics.areEqual(mediaUrl, savedAttachment.mediaUrlStruct)
                                        || !Intrinsics.areEqual(attachment.duration, savedAttachment.duration)
                                        || !Intrinsics.areEqual(attachment.codec, savedAttachment.codec)) {
                                    return CanvasSnapshotBuilder.build(message, key);
                                }
                            }
                        }
                        // Every field matched. When the cached snapshot already points at this
                        // very message object it is returned as is; otherwise a copy is made with
                        // this message as the current one while the original message is kept, and
                        // the copy is not written back into the cache here.
                        if (snapshot.currentMessage != message) {
                            String snapshotKey = snapshot.key;
                            long snapshotIndex = snapshot.index;
                            long createdAt = snapshot.createdAt;
                            MessageSnapshot content = snapshot.content;
                            ChatMessage originalMessage = snapshot.originalMessage;
                            snapshot = new CanvasSnapshot(snapshotKey, snapshotIndex, createdAt, content, originalMessage, message);
                        }
                        return snapshot;
                    }
                }
            }
        }
        // Reached on a cache miss or any mismatch, building a fresh snapshot under the key
        // computed above.
        return CanvasSnapshotBuilder.build(message, key);
    }

    /**
     * Forwards the captured snapshot together with the call argument to the captured two-argument
     * function and discards its result.
     */
    public static final Object invokeWithSnapshot(AwS394S0200000_29_I1 lambda, Object arg) {
        ((Function2) lambda.captured0).invoke((CanvasSnapshot) lambda.captured1, arg);
        return Unit.INSTANCE;
    }

    /**
     * Stores the checkbox state into the captured option config and then dismisses the dialog held
     * by the passed controller.
     */
    public static final Object applyCheckedState(AwS394S0200000_29_I1 lambda, Object arg) {
        DialogController controller = (DialogController) arg;
        CheckOptionConfig config = (CheckOptionConfig) lambda.captured0;
        CompoundButton checkBox = (CheckableView) lambda.captured1;
        boolean checkedValue;
        // A missing checkbox records false, the same as an unchecked one.
        if (checkBox != null) {
            boolean checked = checkBox.isChecked();
            checkedValue = true;
            if (!checked) {
                checkedValue = false;
            }
        } else {
            checkedValue = false;
        }
        // Written before the dismiss call, so code that runs on dismissal already sees the new
        // value.
        config.optionChecked = checkedValue;
        controller.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing unless the title bar assem is attached to a fragment; otherwise it logs the
     * history-entry click and then opens the creation history sheet.
     */
    public static final Object openCreationHistory(AwS394S0200000_29_I1 lambda, Object arg) {
        Fragment fragment = AssemFragments.findFragment((AiCanvasTitleBarAssem) lambda.captured0);
        if (fragment != null) {
            CanvasLaunchParams params;
            CanvasEventLogger logger = new CanvasEventLogger(params = (CanvasLaunchParams) lambda.captured1);
            String currentPage = PageNames.nameOf(params.page);
            String conversationId = logger.getChatInfo().conversationId;
            String chatType = logger.getChatInfo().chatType;
            // Event parameters are current page name, conversation id and chat type, all taken
            // from the captured launch params through the logger's chat info.
            ParamMap eventParams = new ParamMap<>();
            eventParams.put("current_page", currentPage);
            eventParams.put("conversation_id", conversationId);
            eventParams.put("chat_type", chatType);
            Map eventMap = MapConversions.toMap(eventParams);
            Map extraMap = MapUtils.emptyMap();
            // The click is logged before any launch check, so it is reported even when no fragment
            // manager is found below and no sheet opens.
            CanvasEventLogger.logEvent("ttsocial_dm_ai_creation_history_entry_click", eventMap, extraMap);
            HistorySheetLauncher launcher = new HistorySheetLauncher();
            CanvasLaunchParams source = (CanvasLaunchParams) lambda.captured1;
            Map extraParams = source.extraParams;
            String entrancePage = PageNames.nameOf(source.page);
            // Builds a copy of the launch params whose extra params gain the entrance
            // "top_left_icon" and the entrance page name; the sheet below is opened with this
            // copy, not the captured original.
            CanvasLaunchParams launchParams = CanvasLaunchParams.copyDefault(source, null, null, null, null, null, null, null, null,
                    MapUtils.plus(extraParams,
                    MapUtils.mapOf(new Pair<>("entrance", "top_left_icon"), new Pair<>("entrance_page", entrancePage))), null, null,
                    7167);
            // With a resolved host, the sheet is launched through the activity's support fragment
            // manager and a host-based launch lambda; the launcher created above is used only in
            // the other branch.
            CanvasHost host = CanvasHostResolver.resolve(fragment);
            if (host != null) {
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // The launch is tied to the fragment's lifecycle scope and keyed by the
                        // copy's launch key.
                        SheetLauncher.launch(supportFragmentManager, LifecycleOwnerKt.getLifecycleScope(fragment), launchParams.launchKey,
                                new HostSheetLaunchLambda(host, launchParams, null));
                    }
                }
            } else {
                // Without a host, the fragment manager is looked up through HistorySheetLauncher,
                // and whether the fragment sits in a dialog is passed on to the launch lambda.
                FragmentManager manager = HistorySheetLauncher.findFragmentManager(fragment);
                if (manager != null) {
                    boolean inDialog = HistorySheetLauncher.isInDialog(fragment);
                    SheetLauncher.launch(manager, LifecycleOwnerKt.getLifecycleScope(fragment), launchParams.launchKey,
                            new HistorySheetLaunchLambda(launcher, manager, launchParams, inDialog, null));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the composer panel first and then runs the optional onDismissed callback; a null
     * callback is skipped.
     */
    public static final Object dismissComposer(AwS394S0200000_29_I1 lambda, Object arg) {
        ((ComposerPanel) lambda.captured0).dismiss();
        AwS532S0100000_29_I1 callback = ((ComposerCallbacks) lambda.captured1).onDismissed;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the composer pipeline for the passed config and returns it, rather than Unit.
     */
    public static final Object buildComposerPipeline(AwS394S0200000_29_I1 lambda, Object arg) {
        ComposerConfig config = (ComposerConfig) arg;
        CallbackStep callbackStep = new CallbackStep(new AwS425S0200000_29_I1((AiLuiComposerAssem) lambda.captured0, config, 19));
        ((AiLuiComposerAssem) lambda.captured0).callbackStep = callbackStep;
        ComposerPipeline pipeline = ComposerPipeline.INSTANCE;
        // Step order is text, then mention only when the gate is enabled, then the callback step
        // last; for example, with the gate off the list is text followed by callback.
        MutableItemList steps = ListBuilders.newBuilder();
        steps.add(new TextStep(config.textConfig));
        if (CanvasGateConfig.isEnabled()) {
            steps.add(new MentionStep(config.mentionConfig));
        }
        steps.add(callbackStep);
        // The finished step list is combined with the captured composer context to make the
        // pipeline.
        return ComposerPipeline.create(pipeline, ListBuilders.build(steps), (ComposerContext) lambda.captured1);
    }

    /**
     * Posts a remix event for the current item only when the result is ready and that item has a
     * non-null id; the action panel is hidden in every case.
     */
    public static final Object onRemixClick(AwS394S0200000_29_I1 lambda, Object arg) {
        AiCanvasResultPreviewVM vm = ((AiCanvasResultBottomBarAssem) lambda.captured0).getPreviewVM();
        PreviewState state = (PreviewState) vm.getCurrentState();
        if (state.resultReady) {
            PreviewItem item = state.getCurrentItem();
            if (item != null) {
                String itemId = item.id;
                if (itemId != null) {
                    // The current item is read again for tracking, and the click is tracked before
                    // the event is posted.
                    PreviewItem currentItem = state.getCurrentItem();
                    if (currentItem != null) {
                        CanvasResultPreviewTrack.INSTANCE.trackButtonClick(currentItem, "remix");
                    }
                    vm.events.post(new RemixEvent(itemId));
                }
            }
        }
        // Runs even when nothing was posted, so a tap with no ready result still closes the panel.
        ViewActions.hide((ActionPanel) lambda.captured1);
        return Unit.INSTANCE;
    }

    /**
     * Sends the current item only when it has a non-null id, the result is ready and no send is
     * already in progress; for example, a second tap while sending only hides the panel.
     */
    public static final Object onSendClick(AwS394S0200000_29_I1 lambda, Object arg) {
        AiCanvasResultPreviewVM vm = ((AiCanvasResultBottomBarAssem) lambda.captured0).getPreviewVM();
        PreviewState state = (PreviewState) vm.getCurrentState();
        PreviewItem item = state.getCurrentItem();
        if (item != null) {
            String itemId = item.id;
            if (itemId != null && state.resultReady && !state.sending) {
                PreviewItem currentItem = state.getCurrentItem();
                if (currentItem != null) {
                    CanvasResultPreviewTrack.INSTANCE.trackButtonClick(currentItem, "send");
                }
                // The state is updated before the event is posted, so a send that is in progress
                // is already reflected when the event is handled.
                vm.setState(AFwS201S0000000_29_I1.get$arr$(314));
                // Rolls the state back when the send event is not accepted.
                if (!vm.events.post(new SendEvent(itemId))) {
                    vm.setState(AFwS201S0000000_29_I1.get$arr$(315));
                }
            }
        }
        // Hides the panel whether or not a send was attempted.
        ViewActions.hide((ActionPanel) lambda.captured1);
        return Unit.INSTANCE;
    }

    // Reports a picture_view event once per newly shown item; failures are only logged.
    public static final Object trackPictureView(AwS394S0200000_29_I1 lambda, Object arg) {
        PreviewItem item = (PreviewItem) arg;
        PictureViewTracker tracker = ((AiCanvasResultPreviewFragment) lambda.captured0).pictureViewTracker;
        String itemId = item.id;
        // Skips the item when b0.LJJJJIZL returns true for its id or when the id equals the last
        // tracked one, so staying on the same item emits nothing.
        if (!b0.LJJJJIZL(itemId) && !Intrinsics.areEqual(itemId, tracker.lastItemId)) {
            // The last id is stored before the event is built, so an item whose event later fails
            // to build is still treated as tracked.
            tracker.lastItemId = itemId;
            PreviewEnterMethod enterMethod;
            // The first item tracked by this tracker counts as entered by click and every later
            // one by slide; hasShown is never reset here.
            if (tracker.hasShown) {
                enterMethod = PreviewEnterMethod.SLIDE;
            } else {
                tracker.hasShown = true;
                enterMethod = PreviewEnterMethod.CLICK;
            }
            if (enterMethod != null) {
                PictureViewParams params = (PictureViewParams) lambda.captured1;
                PictureViewPage page = params.page;
                PictureViewSource source = params.source;
                PictureViewFlags flags = params.flags;
                // Flags given in the params apply only to the initial item; every other item has
                // its flags parsed from its own message.
                if (!Intrinsics.areEqual(item.id, params.initialItem.id)) {
                    flags = null;
                }
                PictureViewCallback callback = new PictureViewCallback(DefaultPictureViewReporter.INSTANCE);
                Object emptyScene = "";
                Object outcome;
                done: {
                    Throwable error;
                    failed: {
                        // Parses flags from the message, and a parse failure falls back to the
                        // default flags instead of dropping the event.
                        if (flags == null) {
                            Object parsed;
                            try {
                                parsed = PictureViewFlagsParser.parse(item.message);
                                ResultValue.constructor_impl(parsed);
                            } catch (Throwable t) {
                                try {
                                    parsed = new ResultFailure(t);
                                    ResultValue.constructor_impl(parsed);
                                } catch (Throwable inner) {
                                    error = inner;
                                    break failed;
                                }
                            }
                            try {
                                PictureViewFlags defaultFlags = CanvasResultPreviewTrack.defaultFlags;
                                flags = (PictureViewFlags) (ResultValue.isFailure_impl(parsed) ? defaultFlags : parsed);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                        }
                        // Uuid, message id and scene are each read on their own, and a throw or a
                        // null becomes an empty string, so one unreadable field does not drop the
                        // event.
                        try {
                            Object uuid;
                            try {
                                uuid = item.message.getUuid();
                                if (uuid == null) {
                                    uuid = "";
                                }
                                ResultValue.constructor_impl(uuid);
                            } catch (Throwable t) {
                                uuid = new ResultFailure(t);
                                ResultValue.constructor_impl(uuid);
                            }
                            String uuidValue = (String) (ResultValue.isFailure_impl(uuid) ? "" : uuid);
                            Object msgId;
                            try {
                                msgId = String.valueOf(item.message.getMsgId());
                                ResultValue.constructor_impl(msgId);
                            } catch (Throwable t) {
                                msgId = new ResultFailure(t);
                                ResultValue.constructor_impl(msgId);
                            }
                            String msgIdValue = (String) (ResultValue.isFailure_impl(msgId) ? "" : msgId);
                            Object scene;
                            try {
                                scene = item.message.getScene();
                                if (scene == null) {
                                    scene = "";
                                }
                                ResultValue.constructor_impl(scene);
                            } catch (Throwable t) {
                                scene = new ResultFailure(t);
                                ResultValue.constructor_impl(scene);
                            }
                            String sceneValue = (String) (!ResultValue.isFailure_impl(scene) ? scene : emptyScene);
                            boolean primaryFlag = flags.primaryFlag;
                            boolean secondaryFlag = flags.secondaryFlag;
                            // The finished event carries page, the three message strings, both
                            // flags, source and enter method.
                            outcome = new PictureViewEvent(page, uuidValue, msgIdValue, sceneValue, primaryFlag, secondaryFlag, source, enterMethod);
                            ResultValue.constructor_impl(outcome);
                            break done;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    // Reached only through the failed label, wrapping whichever error stopped flag
                    // parsing or event building.
                    outcome = new ResultFailure(error);
                    ResultValue.constructor_impl(outcome);
                }
                // Only the failure's class simple name is logged, not its message.
                Throwable failure = ResultValue.exceptionOrNull_impl(outcome);
                if (failure != null) {
                    String logMessage = StringBuilders.finish(StringBuilders.newBuilder().append("freeze picture_view failed: ")
                            .append(failure.getClass().getSimpleName()));
                    CanvasLogger.logError("CanvasResultPreviewTrack", logMessage);
                }
                // A failed build leaves no event, so nothing is dispatched.
                PictureViewEvent event = (PictureViewEvent) (ResultValue.isFailure_impl(outcome) ? null : outcome);
                if (event != null) {
                    // The same dispatch object, with its flag starting false, serves both the
                    // coroutine launch and the direct call below.
                    AtomicBoolean dispatched = new AtomicBoolean(false);
                    AwS137S0400000_29_I1 dispatch = new AwS137S0400000_29_I1(dispatched, event, null, callback, 4);
                    Object launchResult;
                    try {
                        // Dispatch is launched on the tracker's shared scope; a throw from the
                        // launch itself is caught and turned into a failure result.
                        CoroutineLauncher.launchDefault(CanvasResultPreviewTrack.scope, null, null, new SuspendTask(dispatch, null), 3);
                        launchResult = Unit.INSTANCE;
                        ResultValue.constructor_impl(launchResult);
                    } catch (Throwable t) {
                        launchResult = new ResultFailure(t);
                        ResultValue.constructor_impl(launchResult);
                    }
                    Throwable launchFailure = ResultValue.exceptionOrNull_impl(launchResult);
                    // A launch failure is logged by class simple name before the dispatch runs
                    // directly.
                    if (launchFailure != null) {
                        String logMessage = StringBuilders.finish(StringBuilders.newBuilder().append("dispatch picture_view failed: ")
                                .append(launchFailure.getClass().getSimpleName()));
                        CanvasLogger.logError("CanvasResultPreviewTrack", logMessage);
                        // Falls back to running the dispatch directly when the launch fails.
                        dispatch.invoke();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps the captured card data and binds the result to the captured card assem.
     */
    public static final Object bindUnavailableCard(AwS394S0200000_29_I1 lambda, Object arg) {
        ((UnavailableCardCardAssem) lambda.captured0).bindCard(UnavailableCardMapper.map((UnavailableCardData) lambda.captured1));
        return Unit.INSTANCE;
    }

    /**
     * Fills the slot spec for the quoted area: anchor from the captured view's id, a fixed layout
     * resource, and content from the quoted-area service.
     */
    public static final Object configureQuotedSlot(AwS394S0200000_29_I1 lambda, Object arg) {
        SlotLayoutSpec spec = (SlotLayoutSpec) arg;
        spec.anchorId = ((View) lambda.captured0).getId();
        ((IIMQuotedAreaService) lambda.captured1).prepare();
        spec.layoutRes = online.lihon.tiktok.R.layout.cpe;
        spec.content = ((IIMQuotedAreaService) lambda.captured1).createContent();
        return Unit.INSTANCE;
    }

    /**
     * Anchors the slot on the message cell host and copies content and layout resource from the
     * resolved layout value, which must be a SlotContentLayout or the cast throws.
     */
    public static final Object configureContentSlot(AwS394S0200000_29_I1 lambda, Object arg) {
        SlotLayoutSpec spec = (SlotLayoutSpec) arg;
        spec.anchorId = ((MessageCellHost) lambda.captured0).getAnchorId();
        SlotContentLayout layout = (SlotContentLayout) ((SlotLayoutResult) lambda.captured1).value;
        spec.content = layout.content;
        spec.layoutRes = layout.layoutRes;
        // Reused mode is set on every call, whatever mode the spec had before.
        spec.mode = SlotLayoutMode.REUSED;
        return Unit.INSTANCE;
    }

    /**
     * Like configureContentSlot, but fills a view spec from a resolved SlotViewLayout, also in
     * reused mode.
     */
    public static final Object configureViewSlot(AwS394S0200000_29_I1 lambda, Object arg) {
        SlotViewSpec spec = (SlotViewSpec) arg;
        spec.layoutRes = ((SlotViewLayout) ((SlotLayoutResult) lambda.captured0).value).layoutRes;
        spec.anchorId = ((MessageCellHost) lambda.captured1).getAnchorId();
        spec.content = ((SlotViewLayout) ((SlotLayoutResult) lambda.captured0).value).content;
        spec.mode = SlotLayoutMode.REUSED;
        return Unit.INSTANCE;
    }

    /**
     * Sets the holder's assembler from the receive assem's bridge for the captured host; with no
     * bridge the assembler becomes null, replacing any earlier one.
     */
    public static final Object bindReceiveAssembler(AwS394S0200000_29_I1 lambda, Object arg) {
        SlotAssemblerHolder holder = (SlotAssemblerHolder) arg;
        SkeletonLayoutAssemblerBridge bridge = ((IMSkeletonLayoutReusedUISlotAssemReceive) lambda.captured0).getAssemblerBridge();
        holder.assembler = bridge != null ? bridge.createAssembler((MessageCellHost) lambda.captured1) : null;
        return Unit.INSTANCE;
    }

    /**
     * Same as the receive variant, but takes the bridge from the send assem; a missing bridge
     * likewise leaves the holder with a null assembler.
     */
    public static final Object bindSendAssembler(AwS394S0200000_29_I1 lambda, Object arg) {
        SlotAssemblerHolder holder = (SlotAssemblerHolder) arg;
        SkeletonLayoutAssemblerBridge bridge = ((IMSkeletonLayoutReusedUISlotAssemSend) lambda.captured0).getAssemblerBridge();
        holder.assembler = bridge != null ? bridge.createAssembler((MessageCellHost) lambda.captured1) : null;
        return Unit.INSTANCE;
    }

    /**
     * Same pattern for the reused receive assem: the bridge creates an assembler for the captured
     * host, or the holder's assembler is set to null when no bridge exists.
     */
    public static final Object bindReusedReceiveAssembler(AwS394S0200000_29_I1 lambda, Object arg) {
        SlotAssemblerHolder holder = (SlotAssemblerHolder) arg;
        SkeletonLayoutAssemblerBridge bridge = ((SkeletonLayoutReusedUISlotAssemReceive) lambda.captured0).getAssemblerBridge();
        holder.assembler = bridge != null ? bridge.createAssembler((MessageCellHost) lambda.captured1) : null;
        return Unit.INSTANCE;
    }
}
