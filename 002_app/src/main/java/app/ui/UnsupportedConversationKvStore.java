/*
 * Implements every key-value store operation by returning
 * SessionAwareConversationManager.noSessionError() at once. It ignores the conversation ids, keys,
 * values and continuation. None of its five methods suspend or reach storage, so reads and writes
 * alike get that error result.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class UnsupportedConversationKvStore implements ConversationKvStore {
    /**
     * dao is read only through getClass, which throws NullPointerException if dao is null before
     * the error is returned.
     */
    public final SessionAwareConversationManager dao;

    public UnsupportedConversationKvStore(SessionAwareConversationManager sessionAwareConversationManager) {
        this.dao = sessionAwareConversationManager;
    }

    @Override
    public final Object batchUpsertMultiple(Map<String, ? extends Map<String, ? extends KvValue>> map, Continuation<? super SdkResult<Boolean>> continuation) {
        this.dao.getClass();
        return SessionAwareConversationManager.noSessionError();
    }

    /**
     * This overload takes one StringKvValue and a raw Continuation, yet returns the same error as
     * the rest.
     */
    @Override
    public final Object upsert(String str, String str2, StringKvValue stringKvValue, Continuation continuation) {
        this.dao.getClass();
        return SessionAwareConversationManager.noSessionError();
    }

    @Override
    public final Object upsert(String str, Map<String, ? extends KvValue> map, Continuation<? super SdkResult<Boolean>> continuation) {
        this.dao.getClass();
        return SessionAwareConversationManager.noSessionError();
    }

    @Override
    public final Object batchGetString(List<String> list, List<String> list2, Continuation<? super SdkResult<Map<String, Map<String, String>>>> continuation) {
        this.dao.getClass();
        return SessionAwareConversationManager.noSessionError();
    }

    @Override
    public final Object getString(String str, String str2, Continuation<? super SdkResult<String>> continuation) {
        this.dao.getClass();
        return SessionAwareConversationManager.noSessionError();
    }
}
