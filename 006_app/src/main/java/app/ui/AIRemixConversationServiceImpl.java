/*
 * Reads AI remix video task messages, tagged "ic_remix_ai_video", from the chat message store
 * through MediaSendHandler. It turns them into AigcTaskModel entries, state counts and single
 * lookups. A task's state comes from the status code in its message card, mapped first to
 * TaskStatus and then to AiRemixState; a message without a card, task info or status counts as
 * completed. Conversation data such as the cover icon comes from ChatMessageService, and
 * conversation and message listeners are attached through ChatMessageService and the IM core
 * proxy. Every service is fetched on each call, and when one is absent the methods fall back to
 * empty lists, zero counts or null, or do nothing.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard;
import com.ss.android.ugc.tools.chat.data.TaskInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class AIRemixConversationServiceImpl implements AIRemixConversationService {
    /**
     * Coroutine scope on the IO dispatcher under a supervisor job, so one failing child coroutine
     * does not cancel the others.
     */
    public final CoroutineScope2 scope = CoroutineScopeFactory.create(ContextCombiner.combine(SupervisorJobFactory.create(), CoroutineDispatchers.IO));
    /**
     * Built on first access by FlagFlowProvider, which receives this instance; getFlagFlow then
     * returns that same value on every later call.
     */
    public final LazyValue flagFlow = LazyFactory.lazy(new FlagFlowProvider(this));

    @Override // app.ui.AIRemixConversationService
    public final AigcTaskModel getFirstTask() {
        // Asks for a single task with no time filter; since queryTaskList sorts by create time
        // descending, this is the newest tagged message, or null when there is none.
        return (AigcTaskModel) ListUtils2.firstOrNull(getConversationModels(0L, 1));
    }

    /**
     * Loads the task messages (j > 0 limits them by time, num caps the count), then fetches all
     * their conversations in one batch so each model can carry its conversation's icon without a
     * lookup per message; the returned list keeps the order of the message query.
     */
    @Override // app.ui.AIRemixConversationService
    public final List<AigcTaskModel> getConversationModels(long j, Integer num) {
        List<ChatMessage2> listQueryTaskList = queryTaskList(j, num);
        ArrayList arrayList = new ArrayList();
        Iterator<ChatMessage2> it = listQueryTaskList.iterator();
        while (it.hasNext()) {
            String conversationId2 = it.next().getConversationId();
            if (conversationId2 != null) {
                arrayList.add(conversationId2);
            }
        }
        // Several tasks can share a conversation, so ids are deduplicated before the batch lookup;
        // messages with no conversation id are dropped here but still become models below.
        List listDistinct = ListUtils2.distinct(arrayList);
        ChatMessageService service = ServiceRegistry2.getService(ChatMessageService.KEY);
        List list;
        // A missing service or a null result leaves an empty list, so every model then gets a null
        // icon and toMessageModel looks the conversation up on its own.
        if (service == null || (list = service.findConversations(listDistinct)) == null) {
            list = EmptyListSingleton.INSTANCE;
        }
        // The initial capacity is derived from the conversation count and raised to at least 16.
        int iMapCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(list, 10));
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        for (Object obj2 : list) {
            Conversation conversation = (Conversation) obj2;
            // Keyed by conversation id; if the service returns the same id twice, the later entry
            // replaces the earlier one.
            linkedHashMap.put(conversation.getConversationId(), obj2);
        }
        ArrayList<AigcTaskModel> arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(listQueryTaskList, 10));
        Iterator<ChatMessage2> it2 = listQueryTaskList.iterator();
        while (it2.hasNext()) {
            ChatMessage2 chatMessage2 = it2.next();
            String conversationId3 = chatMessage2.getConversationId();
            Conversation conversation2;
            ConversationCoreInfo coreInfo;
            String icon;
            // The icon stays null when the message has no conversation id, its conversation was
            // not returned, or that conversation has no core info; toMessageModel then tries its
            // own lookup.
            if (conversationId3 != null && (conversation2 = (Conversation) linkedHashMap.get(conversationId3)) != null
                    && (coreInfo = conversation2.getCoreInfo()) != null) {
                icon = coreInfo.getIcon();
            } else {
                icon = null;
            }
            arrayList2.add(toMessageModel(chatMessage2, icon));
        }
        return arrayList2;
    }

    /**
     * The adapter is returned even when ChatMessageService is absent, so the caller always has a
     * handle to pass to removeConversationObserver; in that case it is simply never registered.
     */
    @Override // app.ui.AIRemixConversationService
    public final ConversationListener observeConversations(Function1<? super Conversation, Unit> remixConversation, Function1<? super Conversation, Unit> listener) {
        ConversationObserverAdapter conversationObserverAdapter = new ConversationObserverAdapter(remixConversation, listener);
        ChatMessageService service = ServiceRegistry2.getService(ChatMessageService.KEY);
        if (service != null) {
            service.addObserver(conversationObserverAdapter);
        }
        return conversationObserverAdapter;
    }

    @Override // app.ui.AIRemixConversationService
    public final void removeConversationObserver(ConversationListener listener) {
        // Does nothing when the service is absent, which matches observeConversations never
        // registering the adapter in that case.
        ChatMessageService service = ServiceRegistry2.getService(ChatMessageService.KEY);
        if (service != null) {
            service.removeObserver(listener);
        }
    }

    /**
     * Builds a query bounded below by sequence j and above by j2, ordered by index descending with
     * -1 as the limit, and returns the first message of that order; a missing handler, result,
     * data or item list gives null.
     */
    @Override // app.ui.AIRemixConversationService
    public final ChatMessage2 getMessage(long j, long j2) {
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.lowerBound = new SeqBound(j);
        queryBuilder.upperBound = new SeqBound(j2);
        ConversationQuery conversationQueryBuild = queryBuilder.build();
        MediaSendHandler mediaSendHandler = ServiceLocator6.getService(MediaSendHandler.DEFAULT);
        if (mediaSendHandler != null) {
            SdkResult result = mediaSendHandler.observeConversations(QueryInfoFactory.create(conversationQueryBuild, SortOrder.ORDER_INDEX_DESC, -1));
            if (result != null) {
                MessageListResult messageListResult = (MessageListResult) result.data;
                List list = messageListResult != null ? messageListResult.items : null;
                if (list != null) {
                    return (ChatMessage2) ListUtils2.firstOrNull(list);
                }
            }
        }
        return null;
    }

    /**
     * Returns true on the first tag for which b0.LJJIJIIJI(tag, "_remix_", true) holds; an empty
     * tag collection returns false without iterating.
     */
    public static final boolean hasRemixTag(Conversation conversation) {
        Iterable conversationTags = conversation.getConversationTags();
        if (!(conversationTags instanceof Collection) || !((Collection) conversationTags).isEmpty()) {
            for (String tag : (Iterable<String>) conversationTags) {
                if (b0.LJJIJIIJI(tag, "_remix_", true)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Status codes without a matching TaskStatusCode are treated as completed.
    public static TaskStatus toTaskStatus(int code) {
        // Checks the codes in a fixed order and returns on the first match; a TaskStatusCode whose
        // type is null is skipped, so it can never match.
        Integer type = TaskStatusCode.CREATED.getType();
        if (type != null && code == type.intValue()) {
            return TaskStatus.CREATED;
        }
        Integer type1 = TaskStatusCode.PROCESSING.getType();
        if (type1 != null && code == type1.intValue()) {
            return TaskStatus.PROCESSING;
        }
        Integer type2 = TaskStatusCode.COMPLETED.getType();
        if (type2 != null && code == type2.intValue()) {
            return TaskStatus.COMPLETED;
        }
        Integer type3 = TaskStatusCode.FAILED.getType();
        if (type3 != null && code == type3.intValue()) {
            return TaskStatus.FAILED;
        }
        Integer type4 = TaskStatusCode.CANCELED.getType();
        if (type4 != null && code == type4.intValue()) {
            return TaskStatus.CANCELED;
        }
        Integer type5 = TaskStatusCode.PARTIAL.getType();
        if (type5 != null && code == type5.intValue()) {
            return TaskStatus.PARTIAL;
        }
        return TaskStatus.COMPLETED;
    }

    /**
     * CREATED and PROCESSING both map to GENERATING, and COMPLETED and PARTIAL both map to
     * SUCCESS, so six statuses collapse into four states for the counts below.
     */
    public static AiRemixState toGenerationState(TaskStatus status) {
        switch (status) {
            case CREATED:
                return AiRemixState.GENERATING;
            case PROCESSING:
                return AiRemixState.GENERATING;
            case COMPLETED:
                return AiRemixState.SUCCESS;
            case PARTIAL:
                return AiRemixState.SUCCESS;
            case FAILED:
                return AiRemixState.FAILED;
            case CANCELED:
                return AiRemixState.CANCELED;
            default:
                throw new NoWhenBranchError();
        }
    }

    /**
     * Returns null if the model lacks a message id or a conversation id; otherwise it reduces the
     * model's TaskStatus to an AiRemixState for the MessageInfo.
     */
    @Override // app.ui.AIRemixConversationService
    public final MessageInfo toAigcTask(AigcTaskModel model) {
        String str = model.messageId;
        if (str == null) {
            return null;
        }
        String str2 = model.conversationId;
        if (str2 == null) {
            return null;
        }
        return new MessageInfo(str, str2, toGenerationState(model.status));
    }

    /**
     * Counts, by AiRemixState, the tagged task messages whose keyword filter matches
     * conversationId, across all time.
     */
    @Override // app.ui.AIRemixConversationService
    public final TaskCounts getTaskCounts(String conversationId) {
        int i;
        int i2;
        int i3;
        // When b0.LJJJJIZL(conversationId) holds, no query runs and all three counts are zero.
        if (b0.LJJJJIZL(conversationId)) {
            return new TaskCounts(0, 0, 0);
        }
        QueryBuilder queryBuilder = new QueryBuilder();
        // The query combines the remix video tag, the conversation id as a keyword and a time
        // filter starting at 0, sorted by create time with -1 as the limit.
        queryBuilder.tagFilter = TagFilterFactory.create(Collections.singletonList("ic_remix_ai_video"));
        queryBuilder.keywordFilter = new KeywordFilter(conversationId);
        queryBuilder.timeFilter = TimeFilterFactory.create(0L, true);
        QueryInfo queryInfoCreate = QueryInfoFactory.create(queryBuilder.build(), SortOrder.CREATE_TIME_DESC, -1);
        MediaSendHandler mediaSendHandler = ServiceLocator6.getService(MediaSendHandler.DEFAULT);
        SdkResult result = mediaSendHandler != null ? mediaSendHandler.observeConversations(queryInfoCreate) : null;
        List list = EmptyListSingleton.INSTANCE;
        if (result != null) {
            MessageListResult messageListResult = (MessageListResult) result.data;
            if (messageListResult != null && messageListResult.items != null) {
                list = messageListResult.items;
            }
        }
        // A missing handler, result, data or item list ends here as an empty list and zero counts.
        if (list.isEmpty()) {
            return new TaskCounts(0, 0, 0);
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            IcAigcCommonMessageCard card = new AIMessage((ChatMessage2) it.next()).getCard();
            TaskInfo taskInfo;
            Integer status;
            TaskStatus taskStatus;
            // A message without a card, task info or status code is treated as COMPLETED, so it
            // maps to SUCCESS.
            if (card == null || (taskInfo = card.taskInfo) == null || (status = taskInfo.status) == null
                    || (taskStatus = toTaskStatus(status)) == null) {
                taskStatus = TaskStatus.COMPLETED;
            }
            arrayList.add(toGenerationState(taskStatus));
        }
        if (arrayList.isEmpty()) {
            i = 0;
        } else {
            Iterator it2 = arrayList.iterator();
            i = 0;
            while (it2.hasNext()) {
                if (((AiRemixState) it2.next()) == AiRemixState.GENERATING) {
                    i++;
                    // The count can only turn negative after passing Integer.MAX_VALUE, so this
                    // check raises an exception on overflow instead of returning a wrong count.
                    if (i < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            i2 = 0;
        } else {
            i2 = 0;
            for (Object obj : arrayList) {
                if (((AiRemixState) obj) == AiRemixState.FAILED) {
                    i2++;
                    if (i2 < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            i3 = 0;
        } else {
            i3 = 0;
            for (Object obj2 : arrayList) {
                // Counts the states that StatusUtils.isFinished accepts.
                if (StatusUtils.isFinished((AiRemixState) obj2)) {
                    i3++;
                    if (i3 < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // Arguments go in the order finished, generating, failed; for the states GENERATING,
        // GENERATING, FAILED, the generating count is 2 and the failed count is 1.
        return new TaskCounts(i3, i, i2);
    }

    /**
     * Runs the same query and state mapping as getTaskCounts, but returns only the generating
     * count, first, and the finished count, second.
     */
    @Override // app.ui.AIRemixConversationService
    public final Pair<Integer, Integer> getTaskCountsByConversation(String conversationId) {
        int i;
        int i2;
        Integer numValueOf = 0;
        // Returns (0, 0) for a conversation id that b0.LJJJJIZL accepts, and again below when the
        // query yields no messages.
        if (b0.LJJJJIZL(conversationId)) {
            return new Pair(numValueOf, numValueOf);
        }
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.tagFilter = TagFilterFactory.create(Collections.singletonList("ic_remix_ai_video"));
        queryBuilder.keywordFilter = new KeywordFilter(conversationId);
        queryBuilder.timeFilter = TimeFilterFactory.create(0L, true);
        QueryInfo queryInfoCreate = QueryInfoFactory.create(queryBuilder.build(), SortOrder.CREATE_TIME_DESC, -1);
        MediaSendHandler mediaSendHandler = ServiceLocator6.getService(MediaSendHandler.DEFAULT);
        SdkResult result = mediaSendHandler != null ? mediaSendHandler.observeConversations(queryInfoCreate) : null;
        List list = EmptyListSingleton.INSTANCE;
        if (result != null) {
            MessageListResult messageListResult = (MessageListResult) result.data;
            if (messageListResult != null && messageListResult.items != null) {
                list = messageListResult.items;
            }
        }
        if (list.isEmpty()) {
            return new Pair(numValueOf, numValueOf);
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            IcAigcCommonMessageCard card = new AIMessage((ChatMessage2) it.next()).getCard();
            TaskInfo taskInfo;
            Integer status;
            TaskStatus taskStatus;
            if (card == null || (taskInfo = card.taskInfo) == null || (status = taskInfo.status) == null
                    || (taskStatus = toTaskStatus(status)) == null) {
                taskStatus = TaskStatus.COMPLETED;
            }
            arrayList.add(toGenerationState(taskStatus));
        }
        if (arrayList.isEmpty()) {
            i = 0;
        } else {
            Iterator it2 = arrayList.iterator();
            i = 0;
            while (it2.hasNext()) {
                if (((AiRemixState) it2.next()) == AiRemixState.GENERATING) {
                    i++;
                    if (i < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            i2 = 0;
        } else {
            i2 = 0;
            for (Object obj : arrayList) {
                if (StatusUtils.isFinished((AiRemixState) obj)) {
                    i2++;
                    if (i2 < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return new Pair(Integer.valueOf(i), Integer.valueOf(i2));
    }

    /**
     * Counts generating and finished states across every tagged task message, with no time filter
     * and no limit, because queryTaskList receives 0 and null; the pair holds the generating count
     * first.
     */
    public final Pair<Integer, Integer> countGeneratingAndSuccess() {
        int i;
        int i2;
        List<ChatMessage2> listQueryTaskList = queryTaskList(0L, null);
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(listQueryTaskList, 10));
        Iterator<ChatMessage2> it = listQueryTaskList.iterator();
        while (it.hasNext()) {
            IcAigcCommonMessageCard card = new AIMessage(it.next()).getCard();
            TaskInfo taskInfo;
            Integer status;
            TaskStatus taskStatus;
            if (card == null || (taskInfo = card.taskInfo) == null || (status = taskInfo.status) == null
                    || (taskStatus = toTaskStatus(status)) == null) {
                taskStatus = TaskStatus.COMPLETED;
            }
            arrayList.add(toGenerationState(taskStatus));
        }
        if (arrayList.isEmpty()) {
            i = 0;
        } else {
            Iterator it2 = arrayList.iterator();
            i = 0;
            while (it2.hasNext()) {
                if (((AiRemixState) it2.next()) == AiRemixState.GENERATING) {
                    i++;
                    if (i < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            i2 = 0;
        } else {
            i2 = 0;
            for (Object obj : arrayList) {
                if (StatusUtils.isFinished((AiRemixState) obj)) {
                    i2++;
                    if (i2 < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return new Pair(Integer.valueOf(i), Integer.valueOf(i2));
    }

    @Override // app.ui.AIRemixConversationService
    public final Flow2<Boolean> getFlagFlow() {
        return (Flow2) this.flagFlow.getValue();
    }

    /**
     * Wraps the callback together with this service in a MessageListenerAdapter and adds it to the
     * conversation filter for the social IM business type; the adapter is returned even when the
     * proxy service or the filter is missing.
     */
    @Override // app.ui.AIRemixConversationService
    public final MessageListener registerListener(Function1<? super List<AigcTaskModel>, Unit> function1) {
        MessageListenerAdapter messageListenerAdapter = new MessageListenerAdapter(function1, this);
        IIMCoreProxyService iimCoreProxyService = IMCoreProxy.getService();
        if (iimCoreProxyService != null) {
            ConversationFilterImpl conversationFilter = iimCoreProxyService.getConversationFilter(ImBusinessType.TIKTOK_SOCIAL_IM);
            if (conversationFilter != null) {
                conversationFilter.addListener(messageListenerAdapter);
            }
        }
        return messageListenerAdapter;
    }

    @Override // app.ui.AIRemixConversationService
    public final void unregisterListener(MessageListener listener) {
        // Looks up the same filter that registerListener used and removes the listener; a missing
        // proxy or filter makes this a no-op.
        IIMCoreProxyService iimCoreProxyService = IMCoreProxy.getService();
        if (iimCoreProxyService != null) {
            ConversationFilterImpl conversationFilter = iimCoreProxyService.getConversationFilter(ImBusinessType.TIKTOK_SOCIAL_IM);
            if (conversationFilter != null) {
                conversationFilter.removeListener(listener);
            }
        }
    }

    /**
     * Shared by the list and count methods: j > 0 adds a time filter starting at j, while 0 or
     * less queries all time, and num caps the result size, with null passed on as -1.
     */
    public static List queryTaskList(long j, Integer num) {
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.tagFilter = TagFilterFactory.create(Collections.singletonList("ic_remix_ai_video"));
        if (j > 0) {
            queryBuilder.timeFilter = TimeFilterFactory.create(j, true);
        }
        QueryInfo query = QueryInfoFactory.create(queryBuilder.build(), SortOrder.CREATE_TIME_DESC, num != null ? num.intValue() : -1);
        MediaSendHandler mediaSendHandler = ServiceLocator6.getService(MediaSendHandler.DEFAULT);
        SdkResult sdkResultObserveConversations = mediaSendHandler != null ? mediaSendHandler.observeConversations(query) : null;
        // The shared empty list is returned when there is no handler, no result or no items, so
        // callers can iterate without null checks.
        List list = EmptyListSingleton.INSTANCE;
        if (sdkResultObserveConversations == null) {
            return list;
        }
        MessageListResult messageListResult = (MessageListResult) sdkResultObserveConversations.data;
        List list2 = messageListResult != null ? messageListResult.items : null;
        return list2 == null ? list : list2;
    }

    /**
     * Asks the handler's observeMessages for a count of tagged messages instead of a list; a
     * missing handler, result or data gives 0.
     */
    @Override // app.ui.AIRemixConversationService
    public final int getRemixVideoCount() {
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.tagFilter = TagFilterFactory.create(Collections.singletonList("ic_remix_ai_video"));
        QueryInfo queryInfoCreate = QueryInfoFactory.create(queryBuilder.build(), SortOrder.ORDER_INDEX_DESC, -1);
        MediaSendHandler mediaSendHandler = ServiceLocator6.getService(MediaSendHandler.DEFAULT);
        SdkResult sdkResultObserveMessages = mediaSendHandler != null ? mediaSendHandler.observeMessages(queryInfoCreate) : null;
        long j = 0;
        if (sdkResultObserveMessages != null) {
            CountResult countResult = (CountResult) sdkResultObserveMessages.data;
            j = countResult != null ? countResult.count : 0L;
        }
        // The long count is capped at Integer.MAX_VALUE before the cast, so 3,000,000,000 comes
        // back as 2,147,483,647 instead of wrapping to a negative int.
        return (int) (j <= 2147483647L ? j : Integer.MAX_VALUE);
    }

    /**
     * Builds one AigcTaskModel from a message: str is a cover icon already found by the caller, or
     * null to look it up here; the message's conversation is also fetched for a completeness check
     * that feeds only an event and a log line.
     */
    public static AigcTaskModel toMessageModel(ChatMessage2 chatMessage, String str) {
        String conversationId = chatMessage.getConversationId();
        ChatMessageService service = ServiceRegistry2.getService(ChatMessageService.KEY);
        boolean pass = true;
        Conversation findMessage = null;
        // Tries findMessage first and falls back to a one-id findConversations call; a null
        // conversation id, one that b0.LJJJJIZL accepts, or a missing service leaves findMessage
        // null.
        if (conversationId != null && !b0.LJJJJIZL(conversationId) && service != null) {
            findMessage = service.findMessage(conversationId);
            if (findMessage == null) {
                List listFindConversations = service.findConversations(Collections.singletonList(conversationId));
                findMessage = listFindConversations != null ? (Conversation) ListUtils2.firstOrNull(listFindConversations) : null;
            }
        }
        if (str == null) {
            ConversationCoreInfo conversationInfo;
            // A caller-supplied icon wins; otherwise the icon from the conversation's core info is
            // used, and the model's icon stays null when neither exists.
            str = findMessage != null && (conversationInfo = findMessage.getCoreInfo()) != null ? conversationInfo.getIcon() : null;
        }
        IcAigcCommonMessageCard card = new AIMessage(chatMessage).getCard();
        TaskInfo taskInfo;
        Integer status;
        TaskStatus taskStatus2;
        if (card == null || (taskInfo = card.taskInfo) == null || (status = taskInfo.status) == null
                || (taskStatus2 = toTaskStatus(status)) == null) {
            taskStatus2 = TaskStatus.COMPLETED;
        }
        // Whether the conversation carries every remix field; the result is only reported and logged.
        boolean z3 = false;
        if (findMessage != null) {
            String conversationId2 = findMessage.getConversationId();
            int inboxType = findMessage.getInboxType();
            Iterable conversationTags = findMessage.getConversationTags();
            boolean z = false;
            if (!(conversationTags instanceof Collection) || !((Collection) conversationTags).isEmpty()) {
                Iterator it = conversationTags.iterator();
                while (it.hasNext()) {
                    // One tag satisfying b0.LJJIJIIJI with "remix" is enough, so the loop stops at
                    // the first.
                    if (b0.LJJIJIIJI((String) it.next(), "remix", true)) {
                        z = true;
                        break;
                    }
                }
            }
            ConversationCoreInfo coreInfo = findMessage.getCoreInfo();
            String icon;
            // A missing icon becomes an empty string, so it can still be logged and the length
            // check below fails for it.
            if (coreInfo == null || (icon = coreInfo.getIcon()) == null) {
                icon = "";
            }
            Map ext = findMessage.getExt();
            String relatedItemId = ConversationMapper2.getRelatedItemId(findMessage);
            Integer generateTaskCount = ConversationMapper2.getGenerateTaskCount(findMessage);
            int iIntValue;
            // A null or negative generate task count is reported as 0.
            if (generateTaskCount == null || (iIntValue = generateTaskCount) < 0) {
                iIntValue = 0;
            }
            Long latestBotMessageId = ConversationMapper2.getLatestBotMessageId(findMessage);
            Long latestUserMessageId = ConversationMapper2.getLatestUserMessageId(findMessage);
            // The check passes only when a matching tag was found, the icon is non-empty, ext
            // exists, and the related item id and both latest message ids are present.
            if (!z || icon.length() <= 0 || ext == null || relatedItemId == null || latestBotMessageId == null || latestUserMessageId == null) {
                pass = false;
            }
            EventParams6 eventParams6 = new EventParams6();
            eventParams6.put("conv_id", conversationId2);
            eventParams6.put("inbox_type", String.valueOf(inboxType));
            eventParams6.put("with_ai_remix_tag", String.valueOf(z));
            eventParams6.put("cover_url", icon);
            // The ext-derived fields are added only when ext exists; without ext the event carries
            // just the id, inbox type, tag flag, cover and pass.
            if (ext != null) {
                eventParams6.put("bot_conv_related_item_id", relatedItemId);
                eventParams6.putInt(iIntValue, "bot_conv_generate_task_count");
                eventParams6.putLong(latestBotMessageId, "bot_latest_message_id");
                eventParams6.putLong(latestUserMessageId, "user_latest_message_id");
            }
            eventParams6.put("pass", String.valueOf(pass));
            EventLogger2.onEventV3("check_ai_remix_conversation_completeness", eventParams6.params);
            // When no conversation was found, the event is not sent and the log line reports
            // false.
            z3 = pass;
        }
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("AIRemixConversationServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toAIRemixVideoMessageModel, conversation completeness check pass: ").append(z3)));
        // The message id is stored as a string, and the conversation id comes from the message
        // itself even when no conversation was found.
        return new AigcTaskModel(taskStatus2, str, String.valueOf(chatMessage.getMsgId()), conversationId, chatMessage.getCreatedAt());
    }

    /**
     * Queries ChatMessageService for conversations with the "_remix_" tag set, passing
     * Long.MAX_VALUE and 1 along with the query, and returns the first conversation, or null when
     * the service or the result list is missing.
     */
    @Override // app.ui.AIRemixConversationService
    public final Conversation getRemixConversation() {
        List list;
        LegacyConversationQuery legacyConversationQuery = new LegacyConversationQuery(null, 0, Collections.singleton("_remix_"), 5, QueryOptionsFactory.create(), false, 2551);
        ChatMessageService service = ServiceRegistry2.getService(ChatMessageService.KEY);
        Conversation conversation = null;
        ConversationListResult conversationListResultQueryConversations = service != null ? service.queryConversations(Long.MAX_VALUE, 1, legacyConversationQuery) : null;
        if (conversationListResultQueryConversations != null && (list = conversationListResultQueryConversations.conversations) != null) {
            conversation = (Conversation) ListUtils2.firstOrNull(list);
        }
        return conversation;
    }
}
