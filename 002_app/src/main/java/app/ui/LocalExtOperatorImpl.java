/*
 * Implements the local-ext operations in two modes, chosen on each call by the mutationEnabled
 * setting. When the setting is on, single-message calls build a mutation function and pass it with
 * the message uuid to mutateLocalExt, which runs a MutateLocalExtTask on the model's default
 * executor. When it is off, the message's own localExt map is edited in memory and then saved
 * through updateLocalExtOnly. Single-message calls first pass isInvalidBag. toLocalExtString turns
 * ExtValue objects into the stored strings. The suspend variants hand a block holding their
 * arguments to suspendCallback.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class LocalExtOperatorImpl implements LocalExtOperator {

    public final IMContext context;

    /**
     * Reports the same flag that picks the mutation or in-place path in every method below.
     */
    @Override
    public final boolean isEnabled() {
        return isMutationEnabled();
    }

    /**
     * Model reached through the context's message service. It owns the logger, task runner and
     * executors that the background tasks run on.
     */
    public final LocalExtModel getLocalExtModel() {
        return this.context.getServices().getMessage().getModel();
    }

    /**
     * Read fresh on every call, so a settings change takes effect on the next operation.
     */
    public final boolean isMutationEnabled() {
        return this.context.getSettings().localExtSettings.mutationEnabled;
    }

    public LocalExtOperatorImpl(IMContext iMContext) {
        this.context = iMContext;
    }

    /**
     * Converts one ext value into the string kept in a local-ext map.
     */
    public static String toLocalExtString(ExtValue extValue) {
        if (extValue instanceof ExtValue2) {
            return ((ExtValue2) extValue).value;
        }
        // An ExtValue2 keeps its own string.
        if (extValue instanceof LongExtValue) {
            // Long values are always written as "0"
            return String.valueOf(0L);
        }
        // A NullExtValue cannot be stored and throws NullPointerException. Any other subtype
        // throws UnmatchedBranchException.
        if (extValue instanceof NullExtValue) {
            throw new NullPointerException();
        }
        throw new UnmatchedBranchException();
    }

    /**
     * Returns false only when the message has a non-empty uuid and a non-null localExt map.
     */
    public static boolean isInvalidBag(ChatMessage2 chatMessage2, ResultCallback resultCallback) {
        String uuid = chatMessage2.getUuid();
        if (uuid != null && uuid.length() != 0 && chatMessage2.getLocalExt() != null) {
            return false;
        }
        // The error sets only statusMsg. With a null callback, such as from putLocalExt, the
        // rejection is silent.
        if (resultCallback != null) {
            ErrorInfo2 errorInfo = ErrorInfo2.newBuilder().instance;
            errorInfo.statusMsg = "invalid msg parameters";
            resultCallback.onError(errorInfo);
        }
        return true;
    }

    /**
     * Each Pair's second element must be a Map of ExtValue objects. It is cast without a check on
     * the mutation path and ignored on the other path.
     */
    @Override
    public final void batchUpdateLocalExt(List messageLocalExtList, boolean shouldNotify, ChatConversation conversation) {
        if (isMutationEnabled()) {
            // Keyed by uuid, so a message listed twice keeps only its last map, at the position of
            // its first entry.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(messageLocalExtList.size());
            for (Pair pair : (List<Pair>) messageLocalExtList) {
                ChatMessage2 first = (ChatMessage2) pair.getFirst();
                Object second = pair.getSecond();
                String uuid = first.getUuid();
                // Messages without a uuid are dropped.
                if (uuid != null && uuid.length() != 0) {
                    linkedHashMap.put(first.getUuid(), second);
                }
            }
            // Example: pairs (a, {k:"v"}), ("" , {x:"y"}), (a, {}) leave {a: {}} here. The empty
            // map is then skipped, so nothing is launched.
            HashMap linkedHashMap2 = new LinkedHashMap<>(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                String str = (String) entry.getKey();
                Map map = (Map) entry.getValue();
                if (str != null && str.length() != 0 && !map.isEmpty()) {
                    // Values are converted to strings here, before the task runs, so a
                    // NullExtValue throws on the caller's thread.
                    HashMap linkedHashMap3 = new LinkedHashMap<>(MapSizes.capacityFor(map.size()));
                    for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                        linkedHashMap3.put(entry2.getKey(), toLocalExtString((ExtValue) entry2.getValue()));
                    }
                    linkedHashMap2.put(str, new LinkedHashMap<>(linkedHashMap3));
                }
            }
            LocalExtModel model = getLocalExtModel();
            // An all-empty batch is neither logged nor scheduled.
            if (!linkedHashMap2.isEmpty()) {
                model.context.getLogger()
                        .info(StringBuilders.build(StringBuilders.obtain()
                        .append("MessageOperatorModelJava mutateMessageLocalExtBatch count:").append(linkedHashMap2.size())
                        .append(", notifyObservers:").append(shouldNotify)));
                // The callback receives shouldNotify and the conversation to decide what to notify
                // after the batch task finishes.
                model.context.getTaskRunner().execute(new BatchMutateLocalExtTask(model, linkedHashMap2),
                        new BatchMutateLocalExtCallback(model, shouldNotify, conversation), false,
                        model.context.getExecutors().getDefault());
            }
            return;
        }
        // In-place mode saves each message's current localExt as it already is, copied into a new
        // HashMap.
        HashMap linkedHashMap4 = new LinkedHashMap<>(messageLocalExtList.size());
        for (Pair pair2 : (List<Pair>) messageLocalExtList) {
            ChatMessage2 first2 = (ChatMessage2) pair2.getFirst();
            String uuid = first2.getUuid();
            if (uuid != null && uuid.length() != 0) {
                linkedHashMap4.put(first2.getUuid(), new HashMap<>(first2.getLocalExt()));
            }
        }
        if (!linkedHashMap4.isEmpty()) {
            LocalExtModel model = getLocalExtModel();
            model.context.getLogger()
                    .info(StringBuilders.build(StringBuilders.obtain()
                    .append("MessageOperatorModelJava batchUpdateMessageLocalExt: ")
                    .append(linkedHashMap4.size()).append(", notify update: ").append(shouldNotify)));
            // Runs on the default executor like the mutation path, but uses the plain batch-update
            // task.
            model.context.getTaskRunner().execute(new BatchUpdateLocalExtTask(model, linkedHashMap4),
                    new BatchUpdateLocalExtCallback(model, shouldNotify, conversation), false,
                    model.context.getExecutors().getDefault());
        }
    }

    /**
     * Removes the paired-message-id entry from a message's local ext.
     */
    @Override
    public final void removePairedMessageId(ChatMessage2 msg, ChatConversation conversation, boolean shouldNotify, ResultCallback callback) {
        if (isInvalidBag(msg, callback)) {
            return;
        }
        // In mutation mode the key is removed from the stored message found by uuid, and msg
        // itself is not edited here.
        if (isMutationEnabled()) {
            mutateLocalExt(this, msg.getUuid(), shouldNotify, conversation, callback, new RemovePairedMsgIdMutation());
            return;
        }
        // In-place mode edits the caller's map before saving it.
        msg.getLocalExt().remove("local_ext_paired_msg_id");
        updateLocalExtOnly(msg, conversation, shouldNotify, callback);
    }

    /**
     * Saves the message's whole current localExt map. shouldNotify decides between the model's
     * notifying update and a plain background save.
     */
    public final void updateLocalExtOnly(ChatMessage2 msg, ChatConversation conversation, boolean shouldNotify, ResultCallback<ChatMessage2> callback) {
        // The notifying path delegates fully to the model and logs nothing here.
        if (shouldNotify) {
            getLocalExtModel().updateMessageLocalExt(conversation, msg, callback);
            return;
        }
        LocalExtModel model = getLocalExtModel();
        String uuid = msg.getUuid();
        Map<String, String> localExt = msg.getLocalExt();
        model.context.getLogger().info("MessageOperatorModelJava updateMessageLocalExtOnly");
        // The task receives the uuid and the live localExt map, read at the moment of this call.
        model.context.getTaskRunner().execute(new UpdateLocalExtTask(model, uuid, localExt),
                new UpdateLocalExtCallback(model, conversation, callback), false,
                model.context.getExecutors().getDefault());
    }

    /**
     * Suspending form of updateLocalExtAsync's arguments. The result arrives as an ApiResult
     * through the continuation.
     */
    @Override
    @ObsoleteMarker
    public final Object updateLocalExt(ChatMessage2 chatMessage, Map<String, ? extends ExtValue> map, ChatConversation chatConversation, boolean z,
            SuspendContinuation<? super ApiResult<ChatMessage2>> continuation) {
        return CallbackUtilsKt.suspendCallback(continuation, new UpdateLocalExtBlock(this, chatMessage, map, chatConversation, z));
    }

    /**
     * Writes every entry of the given map into the message's local ext. Keys that are already
     * present are overwritten.
     */
    @Override
    public final void updateLocalExtAsync(ChatMessage2 msg, Map<String, ? extends ExtValue> extValueList, ChatConversation conversation, boolean shouldNotify, ResultCallback<ChatMessage2> callback) {
        if (isInvalidBag(msg, callback)) {
            return;
        }
        if (isMutationEnabled()) {
            mutateLocalExt(this, msg.getUuid(), shouldNotify, conversation, callback, new PutExtValuesMutation(extValueList, this));
            return;
        }
        // Converting entry by entry means a NullExtValue in the middle throws after earlier keys
        // were already put into msg's map.
        Map<String, String> localExt = msg.getLocalExt();
        for (Map.Entry<String, ? extends ExtValue> entry : extValueList.entrySet()) {
            localExt.put(entry.getKey(), toLocalExtString(entry.getValue()));
        }
        updateLocalExtOnly(msg, conversation, shouldNotify, callback);
    }

    /**
     * Sets one key with no callback, so neither success nor failure is reported to the caller.
     */
    @Override
    public final void putLocalExt(ChatMessage2 msg, String key, ExtValue2 value, ChatConversation conversation, boolean shouldNotify) {
        if (isInvalidBag(msg, null)) {
            return;
        }
        if (isMutationEnabled()) {
            mutateLocalExt(this, msg.getUuid(), shouldNotify, conversation, null, new PutExtValueMutation(key, this, value));
            return;
        }
        msg.getLocalExt().put(key, toLocalExtString(value));
        updateLocalExtOnly(msg, conversation, shouldNotify, null);
    }

    /**
     * Suspending form of removeLocalExtKeys, bridged through suspendCallback.
     */
    @Override
    @ObsoleteMarker
    public final Object removeLocalExtKeysSuspend(ChatMessage2 chatMessage, Set<String> set, ChatConversation chatConversation, boolean z,
            SuspendContinuation<? super ApiResult<ChatMessage2>> continuation) {
        return CallbackUtilsKt.suspendCallback(continuation, new RemoveLocalExtKeysBlock(this, chatMessage, set, chatConversation, z));
    }

    @Override
    public final void removeLocalExtKeys(ChatMessage2 msg, Set<String> keys, ChatConversation conversation, boolean shouldNotify, ResultCallback<ChatMessage2> callback) {
        if (isInvalidBag(msg, callback)) {
            return;
        }
        if (isMutationEnabled()) {
            mutateLocalExt(this, msg.getUuid(), shouldNotify, conversation, callback, new RemoveKeysMutation(keys));
            return;
        }
        // Removing through keySet changes the backing map. Keys that are not present are ignored.
        msg.getLocalExt().keySet().removeAll(keys);
        updateLocalExtOnly(msg, conversation, shouldNotify, callback);
    }

    // Applies the mutation to the stored message found by uuid; reports "Message not found" when the uuid is empty
    public static void mutateLocalExt(LocalExtOperatorImpl operator, String uuid, boolean refreshConversation, ChatConversation conversation,
            ResultCallback callback, Function1 mutate) {
        // refreshConversation goes to the task, while the callback and log always get true for
        // notifying observers.
        if (uuid != null && uuid.length() != 0) {
            LocalExtModel model = operator.getLocalExtModel();
            MutationFunction mutation = new MutationFunction(mutate);
            model.context.getLogger()
                    .info(StringBuilders.build(StringBuilders.obtain().append("MessageOperatorModelJava mutateMessageLocalExt uuid:")
                    .append(uuid).append(", refreshConversation:").append(refreshConversation).append(", notifyObservers:").append(true)));
            // Shared between the task and its callback so the callback can tell whether the uuid
            // matched a stored message.
            AtomicBoolean found = new AtomicBoolean(false);
            model.context.getTaskRunner()
                    .execute(new MutateLocalExtTask(model, uuid, found, mutation, refreshConversation),
                    new MutateLocalExtCallback(model, true, conversation, callback, found), false,
                    model.context.getExecutors().getDefault());
        } else if (callback != null) {
            // Code -1040, unlike isInvalidBag's error, which sets no code.
            ErrorInfo2 errorInfo = ErrorInfo2.newBuilder().instance;
            errorInfo.code = -1040;
            errorInfo.statusMsg = "Message not found";
            callback.onError(errorInfo);
        }
    }
}
