/*
 * Sends chat messages for an IMContext and exposes its local-ext, remote and event helpers.
 * sendMessageAsync and sendMessages generate a random UUID per message, launch the real sending on
 * a coroutine on the IO dispatcher, and return the ids at once. Results reach callers through the
 * MessageEventListener or a BatchCallback. sendMessage instead resolves target and content on the
 * calling thread and wraps what imClient.send returns. The message store and the client are built
 * on first use, either through lazy values or cached fields depending on featureFlag, and the
 * client is built on the store.
 */
package app.ui;

import android.util.SparseArray;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import okio.ByteString;

public final class MessageOperatorImpl implements MessageOperator {

    public final IMContext imContext;

    public final LocalExtOperatorImpl localExtOperator;

    public final RemoteOperatorImpl remoteOperator;

    /**
     * Cached store, used only when featureFlag is zero or above.
     */
    public MessageStore store;

    /**
     * Null unless featureFlag is below zero.
     */
    public final LazyValue storeLazy;

    /**
     * Cached client, used only when featureFlag is zero or above.
     */
    public ImClient client;

    /**
     * Null unless featureFlag is below zero.
     */
    public final LazyValue clientLazy;

    // Below zero the store and the client are created through lazy values
    public final int featureFlag = FeatureFlags.initMode;

    @Override
    public final LocalExtOperator getLocalExtOperator() {
        return this.localExtOperator;
    }

    @Override
    public final MessageSource getMessageSource() {
        return this.imContext.getServices().getMessage().getSource();
    }

    @Override
    public final RemoteOperator getRemoteOperator() {
        return this.remoteOperator;
    }

    public final DomainConfig getDomainSettings() {
        return this.imContext.getServices().getDomain().getConfigHolder().getDomainConfig();
    }

    // New scope on the context's coroutine context, with a supervising job bound to the current job
    public final TaskScope createScope() {
        // The current Job taken from the context becomes the parent of the new scope's job.
        CoroutineContext coroutineContext = this.imContext.getScope().getCoroutineContext();
        CoroutineJob job = coroutineContext.get(CoroutineJob.KEY);
        return TaskScopes.create(coroutineContext.plus(new SupervisingJob(job)));
    }

    @Override
    public final EventCenter2 getEvents() {
        return this.imContext.getServices().getDomain().getEventCenter();
    }

    /**
     * featureFlag is already set when these run, because field initializers run before the
     * constructor body.
     */
    public MessageOperatorImpl(IMContext iMContext) {
        this.imContext = iMContext;
        this.localExtOperator = new LocalExtOperatorImpl(iMContext);
        this.remoteOperator = new RemoteOperatorImpl(iMContext);
        this.storeLazy = this.featureFlag < 0 ? LazyValues.of(new StoreFactory(this)) : null;
        this.clientLazy = this.featureFlag < 0 ? LazyValues.of(new ClientFactory(this)) : null;
    }

    /**
     * Resolves the target to a conversation id, splits the content into bytes and text, and sends
     * synchronously through the client.
     */
    @Override
    public final ApiResult<MessageId> sendMessage(MessageRequest messageRequest, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener) {
        ImClient imClient = getClient();
        // The id is made before resolving, so the failure event can carry it too.
        String uuid = UUID.randomUUID().toString();
        MessageTarget target = messageRequest.target;
        resolve:
        {
            String conversationId;
            // A conversation reference is used as it is. A null id in it falls through to the
            // error path.
            if (target instanceof ConversationRef) {
                conversationId = ((ConversationRef) target).conversationId;
            } else {
                if (!(target instanceof LongUid)) {
                    throw new UnmatchedBranchException();
                }
                // A uid that is not numeric leaves the block and goes to the -1051 error. Example:
                // uid "abc" gives "Invalid uid for MessageTarget.User: abc".
                Long uid = StringParsing.toLongOrNull(((LongUid) target).uid);
                if (uid == null) {
                    break resolve;
                }
                // Derives a one-to-one conversation id from the target uid and the current user's
                // id.
                conversationId = ConversationIds.toConversationId(0, uid, imClient.context.getConfig().getCurrentUserId());
            }
            if (conversationId != null) {
                MessageContent content = messageRequest.content;
                Pair pair;
                // Raw content gives bytes with no text.
                if (content instanceof ContentHolder) {
                    ByteString bytes = ((ContentHolder) content).bytes;
                    pair = new Pair<>(bytes, null);
                } else {
                    if (!(content instanceof ContentRequestWrapper)) {
                        throw new UnmatchedBranchException();
                    }
                    // Wrapped text content gives empty bytes plus the text.
                    ByteString bytes = ByteString.EMPTY;
                    String text = ((ContentRequestWrapper) content).text;
                    pair = new Pair<>(bytes, text);
                }
                ByteString payload = (ByteString) pair.getFirst();
                String textContent = (String) pair.getSecond();
                int type = messageRequest.type;
                List<Attachment> attachments = messageRequest.attachments;
                String scene = messageRequest.scene;
                String source = messageRequest.source;
                Map<String, String> ext = messageRequest.ext;
                Map<String, String> localExt = messageRequest.localExt;
                SparseArray<Object> localCache = messageRequest.localCache;
                ReferenceInfo refMsgInfo = messageRequest.refMsgInfo;
                ByteString persistentExt = messageRequest.persistentExt;
                // The uuid is used both as the send key and inside the payload.
                return ResultFactory.success(imClient.send(uuid,
                        new SendPayload(payload, conversationId, type, attachments, scene, source, ext, localExt, localCache, refMsgInfo, persistentExt, uuid, textContent),
                        messageRequest.extraStepsBeforeSending, messageRequest.tracer, defaultRequestOptions, listener));
            }
        }
        StringBuilder builder = StringBuilders.obtain().append("Invalid uid for MessageTarget.User: ");
        MessageTarget failedTarget = messageRequest.target;
        // For a ConversationRef target the message ends in "null".
        String uid = failedTarget instanceof LongUid ? ((LongUid) failedTarget).uid : null;
        String message = StringBuilders.build(builder.append(uid));
        // Same error goes to the listener event and to the returned failure.
        SdkError error = new SdkError(-1051, message, null, null);
        if (listener != null) {
            listener.onEvent(new MessageSendFailedEvent(null, null, error, uuid));
        }
        return ResultFactory.failure(error);
    }

    /**
     * Bridges sendMessageAsync to a suspend call.
     */
    @Override
    public final Object sendMessageAwait(ClientRequest clientRequest, DefaultRequestOptions defaultRequestOptions, SuspendContinuation<? super ApiResult<MessageResult>> continuation) {
        // Suspends until the send callback resumes the waiter
        CancellableWaiter waiter = new CancellableWaiter<>(1, ContinuationSupport.intercepted(continuation));
        // Must run before sending, so a cancellation during the send is seen by the waiter.
        waiter.initCancellability();
        sendMessageAsync(clientRequest, defaultRequestOptions, new ResumeCallback(waiter));
        // Gives either the suspended marker or an already delivered result when the callback fired
        // first.
        Object result = waiter.getResult();
        if (result == SuspendMarkers.suspended()) {
            SuspendProbes.onSuspended(continuation);
        }
        return result;
    }

    /**
     * Launches the send in the active session's scope and returns the conversation id as the
     * message id.
     */
    @Override
    public final ApiResult<MessageId> sendToConversation(ConversationTarget conversationTarget, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener) {
        ImClient imClient = getClient();
        SessionScope scope = imClient.context.getSessionManager().getScope();
        // With no session nothing is launched, and the listener and the result both get code
        // -1041.
        if (scope == null) {
            SdkError error = new SdkError(-1041, "No active session", null, null);
            if (listener != null) {
                listener.onEvent(new MessageSendFailedEvent(null, null, error, conversationTarget.conversationId));
            }
            return ResultFactory.failure(error);
        }
        CoroutineBuilders.launch(scope, null, null, new SendTask(imClient, conversationTarget, listener, defaultRequestOptions, null), 3);
        return ResultFactory.success(new MessageId(conversationTarget.conversationId));
    }

    /**
     * Returns the new id as soon as the coroutine is launched. Send success or failure arrives
     * later through the listener.
     */
    @Override
    public final ApiResult<MessageId> sendMessageAsync(ClientRequest clientRequest, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener) {
        String str = UUID.randomUUID().toString();
        TaskScope scope = createScope();
        // The flag from the options travels with the request.
        SendRequestWrapper sendRequestWrapper = new SendRequestWrapper(new ContentWithId(clientRequest, str), defaultRequestOptions.flag);
        CoroutineBuilders.launch(scope, this.imContext.getDispatchers().getIoDispatcher(), null, new SingleSendTask(this, sendRequestWrapper, listener, null), 2);
        return ResultFactory.success(new MessageId(str));
    }

    /**
     * Ids are returned in the same order as the requests, before any send has finished.
     */
    @Override
    public final ApiResult<List<MessageId>> sendMessages(List<ClientRequest> list, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener) {
        // An empty list still notifies the listener once with empty success and failure lists.
        if (list.isEmpty()) {
            EmptyItemList emptyList = EmptyItemList.INSTANCE;
            ResultNotifier.notify(this.imContext, listener, new ResultPair(emptyList, emptyList));
            return ResultFactory.success(emptyList);
        }
        // One UUID per request. Index i of this list belongs to request i.
        ArrayList arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
        for (Object next : list) {
            arrayList.add(UUID.randomUUID().toString());
        }
        // Built with the request count, so it can tell when every send has reported.
        BatchCallback batchCallback = new BatchCallback(this.imContext, listener, list.size());
        SendMode mode = defaultRequestOptions.mode;
        int i = 0;
        switch (mode) {
            // One coroutine sends the whole indexed list in order.
            case IN_ORDER: {
                ArrayList arrayList2 = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                for (Object obj2 : list) {
                    int i4 = i;
                    i++;
                    // Guards against int overflow of the running index.
                    if (i4 < 0) {
                        IndexErrors.throwIndexOverflow();
                    }
                    ClientRequest clientRequest2 = (ClientRequest) obj2;
                    arrayList2.add(new IndexedRequest(clientRequest2, (String) ListProtector.get(arrayList, i4)));
                }
                boolean flag = defaultRequestOptions.flag;
                BatchRequest batchRequest = new BatchRequest(arrayList2, flag);
                CoroutineBuilders.launch(createScope(), this.imContext.getDispatchers().getIoDispatcher(), null, new BatchSendTask(this, batchRequest, batchCallback, null), 2);
                break;
            }
            // One coroutine per request, each in its own scope. Example: three requests start
            // three ParallelSendTasks that share one BatchCallback counting to 3.
            case PARALLEL:
                for (Object obj : list) {
                    int i3 = i;
                    i++;
                    if (i3 < 0) {
                        IndexErrors.throwIndexOverflow();
                    }
                    ClientRequest clientRequest = (ClientRequest) obj;
                    String messageId = (String) ListProtector.get(arrayList, i3);
                    TaskScope scope = createScope();
                    SendRequestWrapper sendRequestWrapper = new SendRequestWrapper(new ContentWithId(clientRequest, messageId), defaultRequestOptions.flag);
                    CoroutineBuilders.launch(scope, this.imContext.getDispatchers().getIoDispatcher(), null, new ParallelSendTask(this, sendRequestWrapper, batchCallback, null), 2);
                }
                break;
            default:
                throw new UnmatchedBranchException();
        }
        ArrayList arrayList3 = new ArrayList<>(CollectionSizes.sizeOrDefault(arrayList, 10));
        for (String messageId : (ArrayList<String>) arrayList) {
            arrayList3.add(new MessageId(messageId));
        }
        return ResultFactory.success(arrayList3);
    }

    /**
     * Lazy mode delegates to clientLazy. Otherwise the client is created on first call and cached.
     */
    public final ImClient getClient() {
        if (this.featureFlag < 0) {
            return (ImClient) this.clientLazy.getValue();
        }
        ImClient imClient = this.client;
        if (imClient == null) {
            // Both getStore calls return the store cached by the first call.
            imClient = new ImClient(getStore(), new ClientOptions(getStore()));
            this.client = imClient;
        }
        return imClient;
    }

    /**
     * Same scheme as getClient, creating a MessageStore from imContext.
     */
    public final MessageStore getStore() {
        if (this.featureFlag < 0) {
            return (MessageStore) this.storeLazy.getValue();
        }
        MessageStore messageStore = this.store;
        if (messageStore == null) {
            messageStore = new MessageStore(this.imContext);
            this.store = messageStore;
        }
        return messageStore;
    }
}
