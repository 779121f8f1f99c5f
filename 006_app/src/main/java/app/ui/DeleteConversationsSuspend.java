/*
 * Deletes chat-list conversations through a remote service and reports the deleted conversation
 * ids, the failed conversation ids, the failed item ids, the elapsed time, an outcome code, a
 * status message and an impression id. Targets are split by the b0.LJJJJIZL check on their item
 * id. Only the item ids of targets that fail that check are sent, all in one request. Those sent
 * targets are then divided by the item ids the server reports as deleted. Two early returns cover
 * a missing service (code -10003) and a batch with nothing to send (code -10002), and neither of
 * them sends a request.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.airemix.impl.chatlist.delete.model.DeleteConversationsRequest;
import com.ss.android.ugc.airemix.impl.chatlist.delete.model.DeleteConversationsResponse;
import com.ss.android.ugc.airemix.impl.chatlist.delete.network.DeleteConversationService;
import com.ss.android.ugc.airemix.impl.chatpage.conversation.model.LogPb;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.chatlist.delete.AIRemixChatListDeleteComponent$delete$2", f = "AIRemixChatListDelete.kt", l = {}, m = "invokeSuspend")
public final class DeleteConversationsSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super DeleteConversationsResult>, Object> {
    // Holds the scope object passed to create; invokeSuspend never reads it.
    public Object scope;
    public final List<ChatListDeleteTarget> targets;

    public DeleteConversationsSuspend(List<ChatListDeleteTarget> list, Continuation<? super DeleteConversationsSuspend> continuation) {
        super(2, continuation);
        this.targets = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance that shares the same target list, so scope is never
        // shared between runs.
        DeleteConversationsSuspend deleteTask = new DeleteConversationsSuspend(this.targets, (Continuation) continuation);
        deleteTask.scope = obj;
        return deleteTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteConversationsSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixChatListDeleteComponent@5771.delete$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Start time used for the durationMs of whichever result is returned.
        long nowRealtimeMs = SystemClock.elapsedRealtime();
        DeleteConversationService.Companion.getClass();
        DeleteConversationService deleteService = DeleteServiceLocator.getService();
        // With no service, every conversation id is reported as failed and the deleted list is
        // empty.
        if (deleteService == null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            List<ChatListDeleteTarget> list = this.targets;
            Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (ChatListDeleteTarget target : list) {
                arrayList.add(target.conversationId);
            }
            List list2 = (List) arrayList;
            List<ChatListDeleteTarget> list3 = this.targets;
            Collection arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
            for (ChatListDeleteTarget target2 : list3) {
                arrayList2.add(target2.itemId);
            }
            List list4 = (List) arrayList2;
            Collection arrayList3 = new ArrayList();
            // Only item ids that fail the b0.LJJJJIZL check are listed as failed item ids on this
            // path.
            for (Object obj2 : list4) {
                if (!b0.LJJJJIZL((String) obj2)) {
                    arrayList3.add(obj2);
                }
            }
            long elapsedRealtime = SystemClock.elapsedRealtime() - nowRealtimeMs;
            DeleteConversationsResult unavailableResult = new DeleteConversationsResult(emptyList, list2, (List) arrayList3, elapsedRealtime, "-10003", "delete service unavailable", 64);
            TraceLogger.end("AIRemixChatListDeleteComponent@5771.delete$2");
            return unavailableResult;
        }
        List<ChatListDeleteTarget> list5 = this.targets;
        Collection arrayList4 = new ArrayList();
        // Targets whose item id passes the b0.LJJJJIZL check are held back and never sent. Their
        // conversation ids (list6) are counted as failed in every later result.
        for (Object obj4 : list5) {
            if (b0.LJJJJIZL(((ChatListDeleteTarget) obj4).itemId)) {
                arrayList4.add(obj4);
            }
        }
        Iterable<ChatListDeleteTarget> iterable = (List) arrayList4;
        Collection arrayList5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (ChatListDeleteTarget target3 : iterable) {
            arrayList5.add(target3.conversationId);
        }
        List list6 = (List) arrayList5;
        List<ChatListDeleteTarget> list7 = this.targets;
        Collection arrayList6 = new ArrayList();
        // This is the complementary group, whose item ids will go into the request.
        for (Object obj5 : list7) {
            if (!b0.LJJJJIZL(((ChatListDeleteTarget) obj5).itemId)) {
                arrayList6.add(obj5);
            }
        }
        List list8 = (List) arrayList6;
        // Nothing left to send, which includes an empty target list, returns -10002 with the
        // held-back targets' conversation ids and item ids marked as failed.
        if (list8.isEmpty()) {
            EmptyList emptyList2 = EmptyList.INSTANCE;
            Iterable<ChatListDeleteTarget> iterable2 = (List) arrayList4;
            Collection arrayList7 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
            for (ChatListDeleteTarget target4 : iterable2) {
                arrayList7.add(target4.itemId);
            }
            long elapsedRealtime2 = SystemClock.elapsedRealtime() - nowRealtimeMs;
            DeleteConversationsResult emptyItemIdResult = new DeleteConversationsResult(emptyList2, list6, (List) arrayList7, elapsedRealtime2, "-10002", "item_id is empty", 64);
            TraceLogger.end("AIRemixChatListDeleteComponent@5771.delete$2");
            return emptyItemIdResult;
        }
        Iterable<ChatListDeleteTarget> iterable3 = list8;
        Collection arrayList8 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable3, 10));
        for (ChatListDeleteTarget target5 : iterable3) {
            arrayList8.add(target5.itemId);
        }
        List<String> list10 = (List) arrayList8;
        DeleteConversationsRequest deleteConversationsRequest = new DeleteConversationsRequest(list10);

        Object executeResult;
        try {
            // Any throwable from building or executing the call is captured as a failure value
            // instead of propagating, so the split below still runs.
            executeResult = deleteService.deleteConversations(deleteConversationsRequest).execute();
            Result2.constructor_impl(executeResult);
        } catch (Throwable th2) {
            executeResult = new ResultFailure(th2);
            Result2.constructor_impl(executeResult);
        }
        // wrapper stays null when the call threw, and error holds a throwable only in that case.
        ResponseWrapper wrapper = (ResponseWrapper) (Result2.isFailure_impl(executeResult) ? null : executeResult);
        Throwable error = Result2.exceptionOrNull_impl(executeResult);

        // Item ids the server reports as deleted; empty when the call failed or returned a non-zero status
        DeleteConversationsResponse data;
        Set deletedItemIdSet;
        if (wrapper != null) {
            data = (DeleteConversationsResponse) wrapper.data;
            if (wrapper.isSuccessful()) {
                Integer statusCode = data != null ? data.statusCode : null;
                if (statusCode != null && statusCode.intValue() != 0) {
                    deletedItemIdSet = EmptySet.INSTANCE;
                } else {
                    List deletedItemIds = data != null ? data.deletedItemIdList : null;
                    if (deletedItemIds == null) {
                        deletedItemIds = EmptyList.INSTANCE;
                    }
                    deletedItemIdSet = IterableUtils.toSet(deletedItemIds);
                }
            } else {
                deletedItemIdSet = EmptySet.INSTANCE;
            }
        } else {
            data = null;
            deletedItemIdSet = EmptySet.INSTANCE;
        }

        // For example, sending items i1, i2 and i3 for conversations c1, c2 and c3 with
        // deletedItemIdList [i2] gives deleted [c2] and failed [c1, c3]. On any failure or
        // non-zero status the set is empty, so all three fail.
        Collection arrayList16 = new ArrayList();
        for (Object obj7 : iterable3) {
            if (deletedItemIdSet.contains(((ChatListDeleteTarget) obj7).itemId)) {
                arrayList16.add(obj7);
            }
        }
        Iterable<ChatListDeleteTarget> deletedTargets = arrayList16;
        Collection arrayList17 = new ArrayList(CollectionUtils.collectionSizeOrDefault(deletedTargets, 10));
        for (ChatListDeleteTarget target6 : deletedTargets) {
            arrayList17.add(target6.conversationId);
        }
        List<String> deletedIds = (List) arrayList17;
        Collection arrayList18 = new ArrayList();
        for (Object obj8 : iterable3) {
            if (!deletedItemIdSet.contains(((ChatListDeleteTarget) obj8).itemId)) {
                arrayList18.add(obj8);
            }
        }
        Iterable<ChatListDeleteTarget> failedTargets = arrayList18;
        Collection arrayList19 = new ArrayList(CollectionUtils.collectionSizeOrDefault(failedTargets, 10));
        for (ChatListDeleteTarget target7 : failedTargets) {
            arrayList19.add(target7.conversationId);
        }
        List<String> failedIds = (List) arrayList19;
        // Failed item ids are the held-back targets' item ids followed by the item ids of sent
        // targets the server did not confirm.
        Collection<String> collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (ChatListDeleteTarget target8 : iterable) {
            collection.add(target8.itemId);
        }
        Iterable<ChatListDeleteTarget> iterable4 = iterable3;
        Collection arrayList38 = new ArrayList();
        for (Object obj17 : iterable4) {
            if (!deletedItemIdSet.contains(((ChatListDeleteTarget) obj17).itemId)) {
                arrayList38.add(obj17);
            }
        }
        Iterable<ChatListDeleteTarget> failedItemsForIds = arrayList38;
        Collection arrayList39 = new ArrayList(CollectionUtils.collectionSizeOrDefault(failedItemsForIds, 10));
        for (ChatListDeleteTarget target9 : failedItemsForIds) {
            arrayList39.add(target9.itemId);
        }
        List failedItemIds = IterableUtils.plus(collection, (List) arrayList39);

        String outcomeCode;
        // The outcome code is chosen in this order: a socket timeout gives -10001, then a non-zero
        // server statusCode, then the error code of an unsuccessful wrapper, then -10002 if any
        // targets were held back, then the error's class name. A clean success yields null.
        if (error instanceof SocketTimeoutException) {
            outcomeCode = "-10001";
        } else if (data != null && data.statusCode != null && data.statusCode.intValue() != 0) {
            outcomeCode = data.statusCode.toString();
        } else {
            outcomeCode = wrapper != null && !wrapper.isSuccessful() ? String.valueOf(wrapper.error.code) : !arrayList4.isEmpty() ? "-10002" : error != null ? error.getClass().getSimpleName() : null;
        }
        String statusMsg;
        // The message is chosen in this order: the server statusMsg if it fails the b0.LJJJJIZL
        // check, then the held-back note, then the error's message or, lacking one, its class
        // name.
        if (data != null && data.statusMsg != null && !b0.LJJJJIZL(data.statusMsg)) {
            statusMsg = data.statusMsg;
        } else if (!arrayList4.isEmpty()) {
            statusMsg = "item_id is empty";
        } else if (error != null) {
            statusMsg = error.getMessage();
            if (statusMsg == null) {
                statusMsg = error.getClass().getSimpleName();
            }
        } else {
            statusMsg = null;
        }

        // Held-back conversation ids come first, followed by sent ones the server did not confirm.
        List allFailedConversationIds = IterableUtils.plus(list6, failedIds);
        Collection allFailedItemIds2 = new ArrayList();
        for (Object obj22 : failedItemIds) {
            // The same b0.LJJJJIZL filter used on the early paths strips these item ids before
            // they are reported.
            if (!b0.LJJJJIZL((String) obj22)) {
                allFailedItemIds2.add(obj22);
            }
        }
        long durationMs = SystemClock.elapsedRealtime() - nowRealtimeMs;
        LogPb logPb;
        String imprId;
        // The impression id falls back to an empty string when data, logPb or imprId is null, or
        // when imprId passes the b0.LJJJJIZL check.
        if (data == null || (logPb = data.logPb) == null || (imprId = logPb.imprId) == null || b0.LJJJJIZL(imprId)) {
            imprId = "";
        }
        DeleteConversationsResult deleteConversationsResult = new DeleteConversationsResult(deletedIds, allFailedConversationIds, (List) allFailedItemIds2, durationMs, outcomeCode, statusMsg, imprId);
        TraceLogger.end("AIRemixChatListDeleteComponent@5771.delete$2");
        return deleteConversationsResult;
    }
}
