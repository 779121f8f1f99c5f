/*
 * Deletes a batch of conversation entries for one conversation source and reports which were
 * removed and which failed. Entries whose type differs from the target's type are dropped first.
 * Entries that are left and have a null or blank item id fail at once, and the ones with an id are
 * sent together in one request to the delete service. Ids that the server reports as deleted are
 * also removed from the local message store, and each other sent entry becomes a server failure
 * that carries the response's status message.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatlist.delete.model.DeleteConversationsRequest;
import com.ss.android.ugc.airemix.impl.chatlist.delete.model.DeleteConversationsResponse;
import com.ss.android.ugc.airemix.impl.chatlist.delete.network.DeleteConversationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixAIChatFeatureProvider$delete$2", f = "AIRemixAIChatFeatureProvider.kt", l = {}, m = "invokeSuspend")
public final class DeleteConversationsLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super DeleteOutcome>, Object> {
    public final List<ConversationQuery> $items;
    public Object L$0;
    public final ConversationSource $target;

    public DeleteConversationsLambda(List<ConversationQuery> list, ConversationSource conversationSource, Continuation<? super DeleteConversationsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$items = list;
        this.$target = conversationSource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DeleteConversationsLambda lambda = new DeleteConversationsLambda(this.$items, this.$target, (Continuation<? super DeleteConversationsLambda>) continuation);
        // Unlike the other lambdas in this package, this create keeps its first argument in L$0.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super DeleteOutcome> continuation) {
        return ((DeleteConversationsLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixAIChatFeatureProvider@c94a.delete$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        List<ConversationQuery> items = this.$items;
        ConversationSource target = this.$target;
        // Types are compared with ==, so only entries of exactly the target's type take part, and
        // all others appear in neither the deleted list nor the failure list.
        ArrayList<ConversationQuery> matching = new ArrayList<>();
        for (ConversationQuery item : items) {
            if (item.type == target.type) {
                matching.add(item);
            }
        }
        // With nothing left to delete, no service call is made and an outcome built with a null
        // list is returned at once.
        if (matching.isEmpty()) {
            DeleteOutcome emptyOutcome = new DeleteOutcome(null, 3);
            TraceLogger.end("AIRemixAIChatFeatureProvider@c94a.delete$2");
            return emptyOutcome;
        }
        // Null or blank ids such as "" or "  " cannot be sent, so they become MISSING_DELETE_ID
        // failures; the deletable list below holds exactly the other matching entries.
        ArrayList<ConversationQuery> missingIds = new ArrayList<>();
        for (ConversationQuery item : matching) {
            String itemId = item.itemId;
            if (itemId == null || StringsKt.isBlank(itemId)) {
                missingIds.add(item);
            }
        }
        ArrayList<DeleteFailure> missingIdFailures = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(missingIds, 10));
        for (ConversationQuery item : missingIds) {
            missingIdFailures.add(new DeleteFailure(item, DeleteFailureReason.MISSING_DELETE_ID, "item_id is empty"));
        }
        ArrayList<ConversationQuery> deletable = new ArrayList<>();
        for (ConversationQuery item : matching) {
            String itemId = item.itemId;
            if (itemId != null && !StringsKt.isBlank(itemId)) {
                deletable.add(item);
            }
        }
        DeleteConversationService service = DeleteConversationServiceProvider.get();
        // Without a service, every matching entry is reported as SERVER_UNAVAILABLE, including
        // those lacking an id, and the missing-id failures built above are not returned.
        if (service == null) {
            ArrayList<DeleteFailure> unavailableFailures = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(matching, 10));
            for (ConversationQuery item : matching) {
                unavailableFailures.add(new DeleteFailure(item, DeleteFailureReason.SERVER_UNAVAILABLE, "delete service unavailable"));
            }
            DeleteOutcome unavailableOutcome = new DeleteOutcome(unavailableFailures, 1);
            TraceLogger.end("AIRemixAIChatFeatureProvider@c94a.delete$2");
            return unavailableOutcome;
        }
        // Any failure of the request is wrapped and later treated as a missing response
        Object result;
        try {
            ArrayList<String> itemIds = new ArrayList<>();
            for (ConversationQuery item : deletable) {
                String itemId = item.itemId;
                if (itemId != null) {
                    itemIds.add(itemId);
                }
            }
            // The request carries the deletable ids in list order. Any throwable raised while
            // building or executing it is caught below.
            result = service.deleteConversations(new DeleteConversationsRequest(itemIds)).execute();
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        HttpResponse httpResponse = (HttpResponse) (ResultCompat.isFailure_impl(result) ? null : result);
        DeleteConversationsResponse response;
        if (httpResponse != null) {
            response = (DeleteConversationsResponse) httpResponse.body;
        } else {
            response = null;
        }
        List<String> deletedItemIdList;
        if (response != null) {
            deletedItemIdList = response.deletedItemIdList;
        } else {
            deletedItemIdList = null;
        }
        // A missing response or id list counts as an empty set, so in that case every deletable
        // entry ends up as SERVER_FAILED.
        Set deletedIds = CollectionExtensions.toSet(deletedItemIdList == null ? EmptyList.INSTANCE : deletedItemIdList);
        ArrayList<ConversationQuery> deleted = new ArrayList<>();
        for (ConversationQuery item : deletable) {
            // Example: deletable ids "a" and "b" with a server reply of ["a", "x"] puts "a" in
            // deleted and "b" in notDeleted, and "x" matches no entry and is ignored.
            if (CollectionExtensions.contains(item.itemId, deletedIds)) {
                deleted.add(item);
            }
        }
        for (ConversationQuery item : deleted) {
            // The store is looked up for each deleted entry. If it is absent, the entry still
            // counts as deleted and only the local removal is skipped.
            ImMessageStore imMessageStore = ServiceLocator.get(ImMessageStore.KEY);
            if (imMessageStore != null) {
                imMessageStore.deleteConversation(item.conversationId, null);
            }
        }
        ArrayList<ConversationQuery> notDeleted = new ArrayList<>();
        for (ConversationQuery item : deletable) {
            if (!CollectionExtensions.contains(item.itemId, deletedIds)) {
                notDeleted.add(item);
            }
        }
        ArrayList<DeleteFailure> serverFailures = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(notDeleted, 10));
        for (ConversationQuery item : notDeleted) {
            // Each server failure carries the response's statusMsg, which is null when no response
            // came back.
            serverFailures.add(new DeleteFailure(item, DeleteFailureReason.SERVER_FAILED, response != null ? response.statusMsg : null));
        }
        // Missing-id failures come first, then server failures, each in input order.
        List failures = CollectionExtensions.plus(missingIdFailures, serverFailures);
        DeleteOutcome outcome = new DeleteOutcome(deleted, failures);
        TraceLogger.end("AIRemixAIChatFeatureProvider@c94a.delete$2");
        return outcome;
    }
}
