/*
 * Contract for deciding whether and how a cache gets cleaned, including an asynchronous lookup of
 * which conversations are exempt.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface CacheCleanPolicy {
    boolean isEnabled();

    int getCacheLimit();

    boolean isRetained();

    boolean isDebug();

    boolean isClearOnStart();

    boolean isEnabledForDraft();

    /**
     * Following the Kotlin coroutine calling convention, the Continuation is passed along and the
     * result comes back as Object. The map of conversation id to flag may arrive directly or
     * through the continuation.
     */
    Object fetchWhiteList(List<String> conversationList, Continuation<? super Map<String, Boolean>> continuation);
}
