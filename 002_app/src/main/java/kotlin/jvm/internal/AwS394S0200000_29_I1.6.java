/*
 * Runs the bodies of one-argument callbacks, each reading two captured values (captured0,
 * captured1) and casting them to the types that body expects. Most of the code keeps a shared task
 * queue held by a TaskStore or ActionDispatcher: its item list, a session, and id sets (removed
 * ids, removed client ids, cancelled ids, completed conversation ids) that decide whether a
 * request may add or update an entry. upsertRetryTask and upsertServerTask find or create a
 * ProcessingEntry, merge the request into it and report whether anything changed, while
 * clearItemListAndCheckCount resets the whole queue. The remaining bodies react to UI events: cell
 * clicks in the composer, view creation, button binding, relation observation, quote dismissal,
 * message sending, listener removal, state copying and opening a live room from the title bar.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton;
import app.ui.ActionDispatcher;
import app.ui.CanvasProcessStatus;
import app.ui.ChatMessage;
import app.ui.ClickCallback;
import app.ui.ClientRequest;
import app.ui.ComposerState;
import app.ui.ConversationApi;
import app.ui.ConversationSession;
import app.ui.Emitter;
import app.ui.IntHolder;
import app.ui.ItemSelectAction;
import app.ui.LambdaBase;
import app.ui.ListLookups;
import app.ui.ListMutations;
import app.ui.LiveChannelType;
import app.ui.LiveEventFormatter;
import app.ui.MessageListState;
import app.ui.MessageOperator;
import app.ui.MessageRequest;
import app.ui.MessageTaskRequest;
import app.ui.ObserverCancellable;
import app.ui.PendingTaskMarker;
import app.ui.PostTarget;
import app.ui.PresenceRequest;
import app.ui.ProcessingEntry;
import app.ui.PromptOption;
import app.ui.PropertyRef;
import app.ui.QuickPlayAction;
import app.ui.QuickPlayItem;
import app.ui.RecommendationManager;
import app.ui.RecommendationPrompt;
import app.ui.RequestContinuation;
import app.ui.RequestOptions;
import app.ui.RetryableTask;
import app.ui.StatusCopier;
import app.ui.StringBuilderUtils;
import app.ui.TaskKind;
import app.ui.TaskQueue;
import app.ui.TaskServerRequest;
import app.ui.TaskStore;
import app.ui.TaskTitle;
import app.ui.ToastHelper;
import app.ui.UnknownStateException;
import app.ui.ViewCreatedListener;
import app.ui.ViewUtils;

import app.lambda.ClickListenerLambda;
import app.lambda.ObserverLambda;
import app.lambda.RunnableLambda;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.LiveData;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend.QuickPlayCell;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend.RecommendationCell;
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.RelationFeature;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Lambda class that keeps two captured values and runs the bodies of the
 * UI and task-state callbacks, one static method per body.
 */
public class AwS394S0200000_29_I1 extends LambdaBase implements Function1 {
    /**
     * Meaning depends on the body being run; each static method casts it to its own type, so
     * pairing a body with captures of other types throws ClassCastException.
     */
    public Object captured0;
    public Object captured1;

    /**
     * The argument must be a Number (the cast throws otherwise), but its value is not used. The
     * item count before clearing is stored in the captured IntHolder, and the result is true only
     * if that count was above zero: 3 items give element 3 and true, an empty list gives 0 and
     * false.
     */
    public static final Object clearItemListAndCheckCount(AwS394S0200000_29_I1 lambda, Object value) {
        ((Number) value).longValue();
        ((IntHolder) lambda.captured0).element = ((ArrayList) ((ActionDispatcher) lambda.captured1).itemList.items).size();
        // Every part of the queue's state is reset, not just the items, so ids removed, cancelled
        // or completed earlier no longer block upsertRetryTask or upsertServerTask.
        TaskQueue itemList = ((ActionDispatcher) lambda.captured1).itemList;
        ((ArrayList) itemList.items).clear();
        // With the session null, upsertServerTask rejects every request until a session is set
        // again.
        itemList.session = null;
        itemList.removedIds.clear();
        itemList.removedClientIds.clear();
        itemList.completedIds.clear();
        itemList.cancelledIds.clear();
        return Boolean.valueOf(((IntHolder) lambda.captured0).element > 0);
    }

    /**
     * Predicate over queue entries: the captured entry itself never matches (identity compare).
     * Another entry matches when its targetId equals the request's, or when the request has a
     * clientId equal to the entry's subtitle. Example: an entry with targetId "b" and subtitle "c"
     * matches a request with targetId "a" and clientId "c".
     */
    public static final Object isMatchingTask(AwS394S0200000_29_I1 lambda, Object value) {
        ProcessingEntry entry = (ProcessingEntry) value;
        boolean matched;
        if (entry != lambda.captured0) {
            if (!Intrinsics.areEqual(entry.targetId, ((MessageTaskRequest) lambda.captured1).targetId)) {
                String clientId = ((MessageTaskRequest) lambda.captured1).clientId;
                if (clientId == null || !Intrinsics.areEqual(entry.subtitle, clientId)) {
                    matched = false;
                } else {
                    matched = true;
                }
            } else {
                matched = true;
            }
        } else {
            matched = false;
        }
        return Boolean.valueOf(matched);
    }

    /**
     * Merges a message task request into the queue at time now (the argument, in the same units as
     * createdAt). It returns FALSE when the request is blocked or is a duplicate, and TRUE after
     * updating or creating an entry.
     */
    public static final Object upsertRetryTask(AwS394S0200000_29_I1 lambda, Object value) {
        long now = ((Number) value).longValue();
        TaskStore taskStore = (TaskStore) lambda.captured0;
        MessageTaskRequest request = (MessageTaskRequest) lambda.captured1;
        taskStore.getClass();
        String taskId = request.targetId;
        // Looks for an unfinished entry whose kind is a PendingTaskMarker in RETRY mode for this
        // target; found stays null when the loop runs out.
        Iterator iterator = ((ArrayList) taskStore.queue.items).iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            ProcessingEntry candidate = (ProcessingEntry) found;
            if (candidate.finished) {
                continue;
            }
            TaskKind kind = candidate.kind;
            if (!(kind instanceof PendingTaskMarker)) {
                continue;
            }
            PendingTaskMarker marker = (PendingTaskMarker) kind;
            if (marker != null && marker.mode == LiveChannelType.RETRY && Intrinsics.areEqual(marker.taskId, taskId)) {
                break;
            }
        }
        ProcessingEntry retryEntry = (ProcessingEntry) found;
        int retryFlag;
        Object result;
        // Without a retry entry and a cancellation for this target, an earlier removal of the
        // target id or client id blocks the request. retryFlag is 1 when a retry entry exists or
        // the target was cancelled.
        if (retryEntry == null && !taskStore.queue.cancelledIds.contains(request.targetId)) {
            retryFlag = 0;
            if (taskStore.queue.removedIds.contains(request.targetId)) {
                result = Boolean.FALSE;
                return result;
            }
            String requestClientId = request.clientId;
            if (requestClientId != null && taskStore.queue.removedClientIds.contains(requestClientId)) {
                result = Boolean.FALSE;
                return result;
            }
        } else {
            retryFlag = 1;
        }
        // A completed conversation blocks every request for it, retries included.
        if (!taskStore.queue.completedIds.contains(request.title.conversationId)) {
            if (retryFlag != 0) {
                TaskQueue itemList = taskStore.queue;
                itemList.removedIds.remove(request.targetId);
                String clientId = request.clientId;
                if (clientId != null) {
                    itemList.removedClientIds.remove(clientId);
                }
                itemList.cancelledIds.remove(request.targetId);
            }
            // First entry with the same targetId, whatever its state or finished flag.
            Iterator iterator1 = ((ArrayList) taskStore.queue.items).iterator();
            Object found2;
            do {
                if (!iterator1.hasNext()) {
                    found2 = null;
                    break;
                }
                found2 = iterator1.next();
            } while (!Intrinsics.areEqual(((ProcessingEntry) found2).targetId, request.targetId));
            ProcessingEntry sameTarget = (ProcessingEntry) found2;
            // Set when the same-target entry has not been notified yet and the request forces an
            // update; it bypasses the duplicate check below.
            int sameTargetFlag = sameTarget != null && !sameTarget.notified && request.forceUpdate ? 1 : 0;
            ProcessingEntry chosen;
            ProcessingEntry previous;
            // This block picks chosen, the entry to update, and previous, the entry handed to
            // replaceEntry next to it, which may be null.
            l3: {
                if (retryEntry == null) {
                    if (sameTarget != null) {
                        // Duplicate case: the same-target entry is already finished in the same
                        // state, the request's clientId is absent, blank or equal to its subtitle,
                        // and no forced update is pending. Example: finished, state PROCESSING,
                        // subtitle "c", request PROCESSING with clientId "c" returns FALSE and
                        // changes nothing.
                        if (sameTarget.finished && sameTarget.state == request.state) {
                            String clientId = request.clientId;
                            if ((clientId == null || StringsKt.isBlank(clientId) || Intrinsics.areEqual(sameTarget.subtitle, request.clientId)) && sameTargetFlag == 0) {
                                result = Boolean.FALSE;
                                return result;
                            }
                        }
                        // With a same-target entry, previous is null and the entry itself is
                        // updated.
                        chosen = null;
                        previous = chosen;
                        chosen = sameTarget;
                        break l3;
                    }
                    // No retry or same-target entry: collect unfinished placeholders
                    // (RetryableTask or PendingTaskMarker kinds) in the request's conversation.
                    List<ProcessingEntry> list = taskStore.queue.items;
                    ArrayList list1 = new ArrayList<>();
                    for (Object o3 : (ArrayList) list) {
                        Object o4;
                        Object o5 = o4 = o3;
                        ProcessingEntry entry5 = (ProcessingEntry) o4;
                        if (Intrinsics.areEqual(entry5.title.conversationId, request.title.conversationId) && !entry5.finished) {
                            TaskKind kind = entry5.kind;
                            if (!(kind instanceof RetryableTask) && !(kind instanceof PendingTaskMarker)) {
                                continue;
                            }
                            list1.add(o5);
                        }
                    }
                    // Narrow these to placeholders tied to this request: a RetryableTask with the
                    // same requestId, or with a non-blank conversationId equal to request.groupId;
                    // or a PendingTaskMarker whose groupId equals request.groupId.
                    ArrayList list2 = new ArrayList<>();
                    for (Object o3 : list1) {
                        Object o4;
                        Object o5 = o4 = o3;
                        TaskKind kind = ((ProcessingEntry) o4).kind;
                        if (kind instanceof RetryableTask) {
                            RetryableTask task = (RetryableTask) kind;
                            if (!Intrinsics.areEqual(task.requestId, request.requestId)) {
                                String conversationId = task.conversationId;
                                if (conversationId == null || StringsKt.isBlank(conversationId) || !Intrinsics.areEqual(task.conversationId, request.groupId)) {
                                    continue;
                                }
                            }
                        } else {
                            if (!(kind instanceof PendingTaskMarker)) {
                                continue;
                            }
                            String groupId = ((PendingTaskMarker) kind).groupId;
                            if (groupId == null || !Intrinsics.areEqual(groupId, request.groupId)) {
                                continue;
                            }
                        }
                        list2.add(o5);
                    }
                    // Picks the oldest by createdAt. The strict comparison keeps the earlier item
                    // on ties, so createdAt values 50, 20, 20 select the first 20.
                    if (!list2.isEmpty()) {
                        Iterator iterator2 = list2.iterator();
                        Object o3;
                        if (!iterator2.hasNext()) {
                            o3 = null;
                        } else {
                            o3 = iterator2.next();
                            if (iterator2.hasNext()) {
                                long l = ((ProcessingEntry) o3).createdAt;
                                do {
                                    Object o4;
                                    Object o5 = o4 = iterator2.next();
                                    long l2 = ((ProcessingEntry) o4).createdAt;
                                    if (l > l2) {
                                        o3 = o5;
                                        l = l2;
                                    }
                                } while (iterator2.hasNext());
                            }
                        }
                        chosen = (ProcessingEntry) o3;
                    } else {
                        // With no tied placeholder, the fallback is the oldest conversation
                        // placeholder still WAITING_FOR_SEND, WAITING_FOR_BOT or PROCESSING;
                        // chosen stays null if none exists.
                        ArrayList list3 = new ArrayList<>();
                        for (Object o3 : list1) {
                            Object o4;
                            Object o5 = o4 = o3;
                            CanvasProcessStatus status = ((ProcessingEntry) o4).state;
                            if (status != CanvasProcessStatus.WAITING_FOR_SEND && status != CanvasProcessStatus.WAITING_FOR_BOT && status != CanvasProcessStatus.PROCESSING) {
                                continue;
                            }
                            list3.add(o5);
                        }
                        Iterator iterator2 = list3.iterator();
                        Object o3;
                        if (!iterator2.hasNext()) {
                            o3 = null;
                        } else {
                            o3 = iterator2.next();
                            if (iterator2.hasNext()) {
                                long l = ((ProcessingEntry) o3).createdAt;
                                do {
                                    Object o4;
                                    Object o5 = o4 = iterator2.next();
                                    long l2 = ((ProcessingEntry) o4).createdAt;
                                    if (l > l2) {
                                        o3 = o5;
                                        l = l2;
                                    }
                                } while (iterator2.hasNext());
                            }
                        }
                        chosen = (ProcessingEntry) o3;
                    }
                } else {
                    // A same-target entry outranks the retry entry, which then becomes previous.
                    chosen = retryEntry;
                    if (sameTarget != null) {
                        previous = chosen;
                        chosen = sameTarget;
                        break l3;
                    }
                }
                // Reached with the retry entry or a placeholder or null in chosen: an entry whose
                // subtitle equals the request's clientId takes precedence, and the earlier
                // candidate becomes previous.
                String subtitleId = request.clientId;
                if (subtitleId != null) {
                    Iterator iterator2 = ((ArrayList) taskStore.queue.items).iterator();
                    Object o3;
                    do {
                        if (!iterator2.hasNext()) {
                            o3 = null;
                            break;
                        }
                        o3 = iterator2.next();
                    } while (!Intrinsics.areEqual(((ProcessingEntry) o3).subtitle, subtitleId));
                    sameTarget = (ProcessingEntry) o3;
                    if (sameTarget != null) {
                        previous = chosen;
                        chosen = sameTarget;
                        break l3;
                    }
                }
                // Nothing found: a new entry with id "task:message:" plus the targetId is
                // appended, titled by the clientId or else the targetId, and previous stays null.
                if (chosen == null) {
                    previous = chosen;
                    String clientId2;
                    ProcessingEntry created;
                    chosen = created = new ProcessingEntry(StringBuilderUtils.build(StringBuilderUtils.obtain().append("task:message:").append(request.targetId)), new TaskTitle((clientId2 = request.clientId) == null ? request.targetId : clientId2), request.title, request.state, now, false, 8160);
                    ((ArrayList) taskStore.queue.items).add(chosen);
                } else {
                    previous = chosen;
                }
            }
            // Runs before any field below is overwritten.
            taskStore.replaceEntry(chosen, previous);
            int retryBit = retryEntry != null ? 1 : 0;
            // Read before the writes, so it reflects the entry's earlier state; it only feeds
            // notified.
            boolean active = chosen.isActive();
            // Must be computed before state and finished are overwritten. It is true when the new
            // state has a LiveEventFormatter description and the entry was unfinished, was in
            // another state, or a retry entry existed. When true, ackedAt is stamped with now.
            boolean sentToPrivate = LiveEventFormatter.describe(request.state) != null && (!chosen.finished || chosen.state != request.state || retryBit != 0);
            chosen.title = StatusCopier.mergeTitle(chosen.title, request.title);
            chosen.targetId = request.targetId;
            String clientId3 = request.clientId;
            // A blank or absent clientId keeps the existing subtitle.
            chosen.subtitle = clientId3 == null || StringsKt.isBlank(clientId3) ? chosen.subtitle : clientId3;
            chosen.state = request.state;
            chosen.finished = true;
            // Once true, notified stays true.
            chosen.notified = chosen.notified || active || request.forceUpdate;
            chosen.updatedAt = now;
            if (sentToPrivate) {
                chosen.ackedAt = now;
            }
            // Final states drop extraInfo.
            if (StatusCopier.isFinalState(request.state)) {
                chosen.extraInfo = null;
            }
            // Removes entries through a new lambda of this class capturing the kept entry and the
            // request, the same pair of captures isMatchingTask reads.
            ListMutations.removeWhere(taskStore.queue.items, true, new AwS394S0200000_29_I1(chosen, request, 73));
            result = Boolean.TRUE;
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }

    /**
     * Merges a server progress report. It applies only when a session exists with the request's
     * sessionId, and the conversation is neither excluded by that session nor completed. The
     * target id and client id must not be in the removal sets either.
     */
    public static final Object upsertServerTask(AwS394S0200000_29_I1 lambda, Object value) {
        long now = ((Number) value).longValue();
        TaskStore taskStore = (TaskStore) lambda.captured0;
        TaskServerRequest request = (TaskServerRequest) lambda.captured1;
        ConversationSession session = taskStore.queue.session;
        boolean result = false;
        if (session != null && Intrinsics.areEqual(session.id, request.sessionId) && !session.excludedConversationIds.contains(request.title.conversationId) && !taskStore.queue.completedIds.contains(request.title.conversationId) && !taskStore.queue.removedIds.contains(request.targetId)) {
            String clientId = request.clientId;
            if (clientId == null || !taskStore.queue.removedClientIds.contains(clientId)) {
                // Placeholders here are unfinished, not in a final state, in the same conversation
                // and of kind RetryableTask or PendingTaskMarker; the first in list order is used,
                // not the oldest.
                List<ProcessingEntry> list = taskStore.queue.items;
                ArrayList list1 = new ArrayList<>();
                for (Object o1 : (ArrayList) list) {
                    Object o2;
                    Object o3 = o2 = o1;
                    ProcessingEntry entry = (ProcessingEntry) o2;
                    if (Intrinsics.areEqual(entry.title.conversationId, request.title.conversationId) && !entry.finished && !StatusCopier.isFinalState(entry.state)) {
                        TaskKind kind = entry.kind;
                        if (!(kind instanceof RetryableTask) && !(kind instanceof PendingTaskMarker)) {
                            continue;
                        }
                        list1.add(o3);
                    }
                }
                ProcessingEntry first = (ProcessingEntry) ListLookups.firstOrNull(list1);
                Iterator iterator = ((ArrayList) taskStore.queue.items).iterator();
                Object found;
                do {
                    boolean hasNext = iterator.hasNext();
                    found = null;
                    if (!hasNext) {
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((ProcessingEntry) found).targetId, request.targetId));
                ProcessingEntry target = (ProcessingEntry) found;
                // Without a same-target entry, the first placeholder is reused; without one, a new
                // "task:server:" entry starts in PROCESSING.
                if (target == null) {
                    if (first == null) {
                        String clientId2;
                        ProcessingEntry created;
                        target = created = new ProcessingEntry(StringBuilderUtils.build(StringBuilderUtils.obtain().append("task:server:").append(request.targetId)), new TaskTitle((clientId2 = request.clientId) == null ? request.targetId : clientId2), request.title, CanvasProcessStatus.PROCESSING, now, false, 8160);
                        ((ArrayList) taskStore.queue.items).add(target);
                    } else {
                        target = first;
                    }
                }
                // first is passed even when it is the target itself or null.
                taskStore.replaceEntry(target, first);
                target.title = StatusCopier.mergeTitle(target.title, request.title);
                target.targetId = request.targetId;
                String clientId3 = request.clientId;
                target.subtitle = clientId3 == null || StringsKt.isBlank(clientId3) ? target.subtitle : clientId3;
                target.updatedAt = now;
                // Entries already marked finished, as upsertRetryTask leaves them, keep their
                // state; others become PROCESSING. Unlike upsertRetryTask, this path never sets
                // finished, notified or ackedAt.
                if (!target.finished) {
                    target.state = CanvasProcessStatus.PROCESSING;
                }
                result = true;
            }
        }
        return Boolean.valueOf(result);
    }

    /**
     * Shows a toast and gets the composer view model lazily. The clicked item is moved from its
     * current index; indexOf gives -1 if it is absent.
     */
    public static final Object onQuickPlayClick(AwS394S0200000_29_I1 lambda, Object value) {
        new ToastHelper(((QuickPlayCell) lambda.captured0).itemView.getContext()).show(0);
        AssemVMLazy lazy = ((QuickPlayCell) lambda.captured0).vmLazy;
        PropertyRef<Object>[] properties = QuickPlayCell.properties;
        AiComposerVM composer = (AiComposerVM) lazy.getValue();
        QuickPlayItem item = (QuickPlayItem) lambda.captured1;
        RecommendationManager manager = composer.sessionDelegate.recommendationManager;
        manager.reorder(item, manager.store.current().composer.recommendations.indexOf(item));
        QuickPlayAction action = item.action;
        // Only OPEN_IMAGE_PICKER is handled; any other action throws UnknownStateException after
        // the reorder has already run.
        switch (action) {
            case OPEN_IMAGE_PICKER:
                {
                    manager.onSelect.invoke(new ItemSelectAction(item.mobParams));
                    return Unit.INSTANCE;
                }
            default:
                throw new UnknownStateException();
        }
    }

    /**
     * The clicked prompt's index is found by equal label and promptKey rather than identity, and
     * is -1 when nothing matches.
     */
    public static final Object onRecommendationClick(AwS394S0200000_29_I1 lambda, Object value) {
        new ToastHelper(((RecommendationCell) lambda.captured0).itemView.getContext()).show(0);
        AssemVMLazy lazy = ((RecommendationCell) lambda.captured0).vmLazy;
        PropertyRef<Object>[] properties = RecommendationCell.properties;
        AiComposerVM composer = (AiComposerVM) lazy.getValue();
        RecommendationPrompt prompt = (RecommendationPrompt) lambda.captured1;
        RecommendationManager manager = composer.sessionDelegate.recommendationManager;
        // One state snapshot supplies both the index search and the list and recommendId passed to
        // sendPrompt, so they agree.
        ComposerState state = manager.store.current().composer;
        Iterator<PromptOption> iterator = state.recommendations.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            PromptOption option = iterator.next();
            if (option instanceof RecommendationPrompt) {
                RecommendationPrompt other = (RecommendationPrompt) option;
                if (Intrinsics.areEqual(other.label, prompt.label) && Intrinsics.areEqual(other.promptKey, prompt.promptKey)) {
                    break;
                }
            }
            index++;
        }
        manager.reorder(prompt, index);
        manager.sendPrompt(prompt, state.recommendations, state.recommendId);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the captured view and saved-state bundle to the listener given as the argument.
     */
    public static final Object onViewCreated(AwS394S0200000_29_I1 lambda, Object value) {
        ((ViewCreatedListener) value).onViewCreated((View) lambda.captured0, (Bundle) lambda.captured1);
        return Unit.INSTANCE;
    }

    /**
     * Sets button size 3, text from a string resource read through the captured context, and a
     * click listener wrapping the captured callback.
     */
    public static Object bindButton(AwS394S0200000_29_I1 lambda, Object value) {
        ActionButton button = (ActionButton) value;
        button.setButtonSize(3);
        button.setText(((Context) lambda.captured0).getString(2131839552));
        ViewUtils.setClickListener(button, new ClickListenerLambda((ClickCallback) lambda.captured1, 108));
        return Unit.INSTANCE;
    }

    /**
     * The observer wraps the captured content, the emitter and the user. Nothing is registered
     * once the emitter is disposed.
     */
    public static final Object observeRelation(AwS394S0200000_29_I1 lambda, Object value) {
        IMUser user = (IMUser) value;
        Emitter emitter;
        ObserverLambda observer = new ObserverLambda((ShareUserContent) lambda.captured1, emitter = (Emitter) lambda.captured0, user, 0);
        if (!emitter.isDisposed()) {
            RelationFeature feature = RelationFeature.Companion.getInstance();
            if (feature != null) {
                LiveData relationObservable = feature.getRelationObservable();
                if (relationObservable != null) {
                    // observeForever is not tied to a lifecycle, so the observer stays registered
                    // until it is removed explicitly.
                    relationObservable.observeForever(observer);
                }
            }
            ((Emitter) lambda.captured0).setCancellable(new ObserverCancellable(observer));
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the quote ability if there is one. If a post target exists, it then schedules a
     * runnable holding the owner and message to run 200 ms later.
     */
    public static final Object dismissQuoteAndPost(AwS394S0200000_29_I1 lambda, Object value) {
        MessageListLongPressAbility ability = ((QuotedAreaReusedAssem2) lambda.captured0).getQuoteAbility();
        if (ability != null) {
            ability.dismiss();
        }
        QuotedAreaReusedAssem2 owner = (QuotedAreaReusedAssem2) lambda.captured0;
        PostTarget postTarget = owner.postTarget;
        if (postTarget != null) {
            ChatMessage message = (ChatMessage) lambda.captured1;
            HandlerHook.viewPostDelay(postTarget, new RunnableLambda(owner, message, 29), 200L);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the continuation argument through and returns whatever sendMessageAsync returns, with
     * the same RequestOptions as sendMessageRequest.
     */
    public static final Object sendClientRequest(AwS394S0200000_29_I1 lambda, Object value) {
        RequestContinuation continuation = (RequestContinuation) value;
        return ((MessageOperator) lambda.captured0).sendMessageAsync((ClientRequest) lambda.captured1, new RequestOptions(null, 3), continuation);
    }

    /**
     * Same as sendClientRequest but for a MessageRequest through sendMessage.
     */
    public static final Object sendMessageRequest(AwS394S0200000_29_I1 lambda, Object value) {
        RequestContinuation continuation = (RequestContinuation) value;
        return ((MessageOperator) lambda.captured0).sendMessage((MessageRequest) lambda.captured1, new RequestOptions(null, 3), continuation);
    }

    /**
     * Detaches the captured presence request from the conversation API; the argument is ignored.
     */
    public static final Object removeListener(AwS394S0200000_29_I1 lambda, Object value) {
        ((ConversationApi) lambda.captured0).removeMessageListener((PresenceRequest) lambda.captured1);
        return Unit.INSTANCE;
    }

    /**
     * Builds a copy of the incoming state through MessageListState.copy, with the captured list
     * and set passed as two of its fields.
     */
    public static final Object copyState(AwS394S0200000_29_I1 lambda, Object value) {
        return MessageListState.copy((MessageListState) value, null, (List) lambda.captured0, (Set) lambda.captured1, null, null, null, null, null, null, 1017);
    }

    /**
     * With a pending room id, opens that live room using the avatar view's context and the owner's
     * enter params; nothing happens if LiveFeature is unavailable. Without a room id, a profile
     * click is reported instead.
     */
    public static final Object openLiveFromTitle(AwS394S0200000_29_I1 lambda, Object value) {
        SingleTitleBarCenterAssem owner = (SingleTitleBarCenterAssem) lambda.captured0;
        Long pendingRoomId = owner.pendingRoomId;
        if (pendingRoomId != null) {
            View view = (AvatarComponentView) lambda.captured1;
            long roomId = pendingRoomId.longValue();
            Context context = view.getContext();
            LiveFeature feature = LiveFeature.Companion.getInstance();
            if (feature != null) {
                feature.openLive(roomId, context, owner.liveEnterParams);
            }
        } else {
            owner.reportProfileClick();
        }
        return Unit.INSTANCE;
    }
}
