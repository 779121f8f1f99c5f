/*
 * Builds a snapshot of conversation list items for one source. Filters other than ALL and AI_REMIX
 * get an early snapshot with no list. Otherwise, conversations with the AI_REMIX conversation tag
 * are read from the message store in one query, and each is mapped to a ConversationItem. Each
 * item carries a ConversationQuery holding the source type, the conversation id and the delete
 * item id, the shape that the delete lambda filters on and sends.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixAIChatFeatureProvider$refreshList$2", f = "AIRemixAIChatFeatureProvider.kt", l = {}, m = "invokeSuspend")
public final class RefreshConversationListLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ConversationListSnapshot>, Object> {
    public final ConversationFilter $filter;
    public final ConversationSource $source;

    public RefreshConversationListLambda(ConversationFilter conversationFilter, ConversationSource conversationSource, Continuation<? super RefreshConversationListLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$filter = conversationFilter;
        this.$source = conversationSource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new RefreshConversationListLambda(this.$filter, this.$source, (Continuation<? super RefreshConversationListLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ConversationListSnapshot> continuation) {
        return ((RefreshConversationListLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixAIChatFeatureProvider@c94a.refreshList$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Any other filter returns a snapshot built with a null list, and the store is never
        // touched.
        if (this.$filter != ConversationFilter.ALL && this.$filter != ConversationFilter.AI_REMIX) {
            ConversationListSnapshot emptySnapshot = new ConversationListSnapshot(null, 3);
            TraceLogger.end("AIRemixAIChatFeatureProvider@c94a.refreshList$2");
            return emptySnapshot;
        }
        Set tags = Collections.singleton(ConversationType.AI_REMIX.getConversationTag());
        Integer limit = 5;
        QueryOptions options = QueryOptionsFactory.create();
        // The query shape matches the one used by the capability refresh, with the tag taken from
        // the conversation type here.
        LegacyConversationQuery query = new LegacyConversationQuery(null, 0, tags, limit, options, false, 2551);
        List<Conversation> conversations = null;
        ImMessageStore imMessageStore = ServiceLocator.get(ImMessageStore.KEY);
        if (imMessageStore != null) {
            // A single query with the largest cursor and count, so no paging is done. An absent
            // store or a null result gives an empty list and a snapshot with no items.
            ConversationListResult result = imMessageStore.queryConversations(Long.MAX_VALUE, Integer.MAX_VALUE, query);
            if (result == null) {
                conversations = null;
            } else {
                conversations = result.conversations;
            }
        }
        if (conversations == null) {
            conversations = EmptyList.INSTANCE;
        }
        ConversationSource conversationSource = this.$source;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(conversations, 10));
        for (Conversation it : conversations) {
            Long seqIdValue = ConversationMapper.getSeqId(it);
            // The item key joins the source type's enum name and the conversation id; for example,
            // type AI_REMIX and id "c1" give "AI_REMIX:c1", so keys stay distinct across source
            // types.
            String itemId = StringBuilderUtils.release(StringBuilderUtils.obtain().append(conversationSource.type.name()).append(':').append(it.getConversationId()));
            String conversationId = it.getConversationId();
            // The type comes from the captured source, not from the conversation itself.
            ConversationType conversationType = conversationSource.type;
            ConversationCoreInfo coreInfo = it.getCoreInfo();
            String name;
            // A missing core info or name falls back to an empty string, while a missing icon
            // below stays null.
            if (coreInfo == null || (name = coreInfo.getName()) == null) {
                name = "";
            }
            ConversationCoreInfo iconCoreInfo = it.getCoreInfo();
            String icon = iconCoreInfo != null ? iconCoreInfo.getIcon() : null;
            long updatedTime = it.getUpdatedTime();
            Long secondaryId = ConversationMapper.getSecondaryId(it);
            ConversationType queryType = conversationSource.type;
            String queryConversationId = it.getConversationId();
            // This becomes ConversationQuery.itemId, which the delete lambda reports as
            // MISSING_DELETE_ID when it is null or blank.
            String deleteItemId = ConversationMapper.getItemId(it);
            List ids = ListUtils.wrap(seqIdValue);
            ConversationQuery conversationQuery = new ConversationQuery(queryType, queryConversationId, deleteItemId, ids);
            DraftStatus draftStatus = DraftStatus.DEFAULT;
            // The same seq id fills two item positions and, wrapped, the query's id list. The
            // empty string, the null, DEFAULT and 0 are the same for every item.
            arrayList.add(new ConversationItem(itemId, conversationId, conversationType, name, "", icon, null, updatedTime, draftStatus, seqIdValue, secondaryId, seqIdValue, conversationQuery, 0));
        }
        // The list keeps the store's order of conversations.
        ConversationListSnapshot snapshot = new ConversationListSnapshot(arrayList, 2);
        TraceLogger.end("AIRemixAIChatFeatureProvider@c94a.refreshList$2");
        return snapshot;
    }
}
