/*
 * Routes a delivered result to one of ten static handlers, chosen by a type code fixed at
 * construction. Each handler casts owner and argument to the classes its step expects. Most turn
 * the result into callbackResult or callbackError on the owning handler, building errors with
 * RequestItem.buildError and code -3001. Some also notify the conversation module, run a Runnable
 * afterwards, or notify a model about newer messages. If the code and the stored objects disagree,
 * a cast throws ClassCastException.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ResponseConsumer implements ValueConsumer {
    /**
     * Usually the handler or model that receives the outcome. In type 6 it is the RequestItem
     * holding the server response.
     */
    public Object owner;
    public final int type;
    /**
     * Extra context whose class depends on type: Conversation, RequestItem, ChatMessage2,
     * Runnable, the batch-setting handler, List or ResultCallback.
     */
    public Object argument;

    public ResponseConsumer(Object owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * The result is unboxed straight from Boolean, so a null value throws NullPointerException
     * instead of reporting an error. The caller gets the id before the module is notified of the
     * change.
     */
    public static final void onConversationUpdated(ResponseConsumer consumer, Object result) {
        if ((Boolean) result) {
            ((ConversationUpdateHandler) consumer.owner).callbackResult(((Conversation) consumer.argument).getConversationId());
            ((ConversationUpdateHandler) consumer.owner)
                    .imContext.getModules().getConversationModule().getNotifier().notifyConversationUpdated(((Conversation) consumer.argument));
        } else {
            ((ConversationUpdateHandler) consumer.owner)
                    .callbackError(RequestItem.buildError(((ConversationUpdateHandler) consumer.owner).imContext, -3001));
        }
    }

    /**
     * A null response reports the stored RequestItem argument as the error. Any other value, of
     * any type, is passed on as the result.
     */
    public static final void onDataLoaded(ResponseConsumer consumer, Object response) {
        if (null == response) {
            ((ResultForwardHandler) consumer.owner)
                    .callbackError((RequestItem) consumer.argument);
        } else {
            ((ResultForwardHandler) consumer.owner)
                    .callbackResult(response);
        }
    }

    /**
     * pair.first is unboxed, so a non-null pair with a null first throws. On success the
     * conversation in pair.second is applied before the message argument is reported.
     */
    public static final void onPairMessageAdded(ResponseConsumer consumer, Object result) {
        final Pair pair = (Pair) result;
        if (null != pair && (Boolean) pair.first) {
            ((MessageConversationHandler) consumer.owner)
                    .updateConversation((Conversation) pair.second);
            ((MessageConversationHandler) consumer.owner)
                    .callbackResult(((ChatMessage2) consumer.argument));
        } else {
            ((MessageConversationHandler) consumer.owner)
                    .callbackError(RequestItem.buildError(((MessageConversationHandler) consumer.owner).imContext, -3001));
        }
    }

    /**
     * Same behavior as onPairMessageAdded, reached through type 3 instead of 2.
     */
    public static final void onPairMessageAddedRetry(ResponseConsumer consumer, Object result) {
        final Pair pair = (Pair) result;
        if (null != pair && (Boolean) pair.first) {
            ((MessageConversationHandler) consumer.owner)
                    .updateConversation((Conversation) pair.second);
            ((MessageConversationHandler) consumer.owner)
                    .callbackResult(((ChatMessage2) consumer.argument));
        } else {
            ((MessageConversationHandler) consumer.owner)
                    .callbackError(RequestItem.buildError(((MessageConversationHandler) consumer.owner).imContext, -3001));
        }
    }

    /**
     * The Runnable argument runs after either outcome, but only if the callback before it returns
     * normally.
     */
    public static final void onMessageFetched(ResponseConsumer consumer, Object result) {
        final Conversation conversation = (Conversation) result;
        if (null != conversation) {
            ((ConversationLoadHandler) consumer.owner)
                    .imContext.getModules().getConversationModule().getNotifier().notifyConversationChanged(5, conversation);
            ((ConversationLoadHandler) consumer.owner)
                    .callbackResult(conversation);
        } else {
            ((ConversationLoadHandler) consumer.owner)
                    .callbackError(RequestItem.buildError(((ConversationLoadHandler) consumer.owner).imContext, -3001));
        }
        ((Runnable) consumer.argument).run();
    }

    /**
     * Same flow as onMessageFetched, but for a ConversationSyncHandler owner.
     */
    public static final void onMessageFetchedAlt(ResponseConsumer consumer, Object result) {
        final Conversation conversation = (Conversation) result;
        if (null != conversation) {
            ((ConversationSyncHandler) consumer.owner)
                    .imContext.getModules().getConversationModule().getNotifier().notifyConversationChanged(5, conversation);
            ((ConversationSyncHandler) consumer.owner)
                    .callbackResult(conversation);
        } else {
            ((ConversationSyncHandler) consumer.owner)
                    .callbackError(RequestItem.buildError(((ConversationSyncHandler) consumer.owner).imContext, -3001));
        }
        ((Runnable) consumer.argument).run();
    }

    /**
     * pair.first lists the conversation ids already updated locally, turned into a set for lookup.
     * Example: local ids {a, b}, a server success_list of a, b, c and a failed_list of d report c
     * followed by d.
     */
    public static final void onBatchSettingResponse(ResponseConsumer consumer, Object result) {
        final kotlin.Pair pair = (kotlin.Pair) result;
        MessageLogger.infoWithTag(((BatchSetConversationSettingHandler) consumer.argument)
                .imContext.getLogger(),
                "BatchSetConversationSettingHandler",
                StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                                .append("handleResponse callback, local updated success num: ")
                                .append(((List) pair.getFirst()).size())),
                4);
        // Building a set makes each membership test in the loop below a hash lookup instead of a
        // scan of the list.
        HashSet cidSet = ListUtils2.toHashSet((Iterable) pair.getFirst());
        List failList = null;
        final Response response = ((RequestItem) consumer.owner).aiLivePhotoApi;
        List remainList;
        // Successful settings not already updated locally, followed by the failed ones
        if (null != response && null != response.body
                && null != response.body.batch_set_conversation_setting_info_body
                && null != response.body.batch_set_conversation_setting_info_body.success_list) {
            remainList = new ArrayList();
            for (SetConversationSettingInfoResponseBody item : response.body.batch_set_conversation_setting_info_body.success_list) {
                // Each success entry must have a non-null setting_info, or this comparison throws.
                if (!cidSet.contains(item.setting_info.conversation_id)) {
                    remainList.add(item);
                }
            }
        } else {
            remainList = null;
        }
        // The response is read from the owner again. If it has no batch body at all, failList
        // stays null.
        final Response responseRef2 = ((RequestItem) consumer.owner).aiLivePhotoApi;
        if (null != responseRef2 && null != responseRef2.body
                && null != responseRef2.body.batch_set_conversation_setting_info_body) {
            failList = responseRef2.body.batch_set_conversation_setting_info_body.failed_list;
        }
        // When both lists are null, callbackResult receives null. With only one present, that list
        // goes on as is. With both, successes come before failures.
        if (null == remainList) {
            if (null != failList) {
                remainList = failList;
            }
        } else {
            if (null != failList) {
                remainList = ListUtils2.plus(remainList, failList);
            }
        }
        ((BatchSetConversationSettingHandler) consumer.argument).callbackResult(remainList);
    }

    /**
     * Only an explicit true notifies. Null or false does nothing, and no callback is ever invoked.
     */
    public static final void onBooleanResult(ResponseConsumer consumer, Object result) {
        final Boolean flag = (Boolean) result;
        if (null != flag && flag) {
            ((ConversationBatchHandler) consumer.owner)
                    .imContext.getModules().getConversationModule().getNotifier().notifyConversationsChanged(((List) consumer.argument));
        }
    }

    /**
     * The list is cached under the owner's diContainer key before the optional callback runs, so a
     * listener that reads the cache already sees it. A null list is cached and passed on as well.
     */
    public static final void onListResult(ResponseConsumer consumer, Object result) {
        final List users = (List) result;
        ((ListLoadHandler) consumer.owner)
                .cacheList(((ListLoadHandler) consumer.owner).diContainer, users);
        if (null != ((ResultCallback) consumer.argument)) {
            ((ResultCallback) consumer.argument).onSuccess(users);
        }
    }

    /**
     * A null list only clears buildFlag, and the callback does not run.
     */
    public static final void onLoadNewerToEnd(ResponseConsumer consumer, Object result) {
        final List<ChatMessage2> resultList = (List<ChatMessage2>) result;
        ((MessageModel) consumer.owner).darkCardColors.getLogger().info("MessageModel onPerformLoadNewerToEnd onCallback");
        if (null == resultList) {
            ((MessageModel) consumer.owner).buildFlag.set(false);
        } else {
            ((MessageModel) consumer.owner).aiLivePhotoApi = true;
            ((MessageModel) consumer.owner)
                    .darkCardColors.getLogger()
                    .info(StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("MessageModel onPerformLoadNewerToEnd, result:")
                            .append(resultList.size())));
            // Reversed in place before storage, so messageContainer, the notification and the
            // caller's list object all share the reversed order.
            Collections.reverse(resultList);
            ((MessageModel) consumer.owner)
                    .messageContainer.addList(resultList);
            ((MessageModel) consumer.owner).buildFlag.set(false);
            ((MessageModel) consumer.owner).performLoadNewer();
            ((MessageModel) consumer.owner)
                    .notifyNewerLoaded(resultList, true);
            // onSuccess always gets null, never the list. The return has no further effect because
            // nothing follows it.
            if (null != ((ResultCallback) consumer.argument)) {
                ((ResultCallback) consumer.argument).onSuccess(null);
                return;
            }
        }
    }

    @Override
    public final void accept(Object value) {
        // Exactly one handler runs per value. Unknown codes drop the value silently.
        switch (this.type) {

            case 0:
                onConversationUpdated(this, value);
                return;

            case 1:
                onDataLoaded(this, value);
                return;

            case 2:
                onPairMessageAdded(this, value);
                return;

            case 3:
                onPairMessageAddedRetry(this, value);
                return;

            case 4:
                onMessageFetched(this, value);
                return;

            case 5:
                onMessageFetchedAlt(this, value);
                return;

            case 6:
                onBatchSettingResponse(this, value);
                return;

            case 7:
                onBooleanResult(this, value);
                return;

            case 8:
                onListResult(this, value);
                return;

            case 9:
                onLoadNewerToEnd(this, value);
                return;

            default: return;

        }
    }
}
