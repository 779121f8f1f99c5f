/*
 * Persists prompt data for each signed-in user in Keva storage, which is opened lazily on first
 * use. There are two key families: a string set of published prompts keyed by user id, and one
 * string per prompt keyed by user id and prompt text. Every read and write rebuilds its key from
 * the current user id, so switching accounts changes which data is seen.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.Set;

/**
 * Prompt creation cache, based on Keva storage.
 */
public final class PromptCache {

    public static final PromptCache INSTANCE = new PromptCache();

    /**
     * Upper bound on the published set's size, enforced only by addPublishedPrompt.
     */
    private static final int MAX_PUBLISHED_PROMPTS = 200;

    public static final LazyValue kevaLazy = LazyFactory.create(new PromptKevaInitializer());

    /**
     * An exception from the service lookup or a null id both yield an empty string, never null.
     */
    public static String getCurrentUserId() {
        Object currentUserId;
        try {
            currentUserId = ServiceLocator5.get().getAccountService().getCurrentUserID();
            Result.constructor_impl(currentUserId);
        } catch (Throwable th) {
            currentUserId = new ResultFailure(th);
            Result.constructor_impl(currentUserId);
        }
        String userId = (String) (Result.isFailure_impl(currentUserId) ? null : currentUserId);
        return userId == null ? "" : userId;
    }

    public static Set getPublishedPrompts() {
        Keva keva = (Keva) kevaLazy.getValue();
        String key = StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("published_prompts_").append(getCurrentUserId()));
        EmptySet emptySet = EmptySet.INSTANCE;
        // The stored default and a null result both resolve to the shared empty set.
        Set prompts = keva.getStringSet(key, emptySet);
        if (prompts != null) {
            return prompts;
        }
        return emptySet;
    }

    public static String getPrompt(String prompt) {
        // Empty prompts return an empty string without touching storage; a missing key also yields
        // an empty string.
        if (prompt.length() == 0) {
            return "";
        }
        String value = ((Keva) kevaLazy.getValue())
                .getString(StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("prompt_creation_").append(getCurrentUserId()).append('_').append(prompt)),
                "");
        if (value != null) {
            return value;
        }
        return "";
    }

    public static void addPublishedPrompt(String prompt) {
        if (prompt.length() == 0) {
            return;
        }
        Set currentSet = getPublishedPrompts();
        // A prompt that is already present is skipped, so the set is rewritten only when something
        // new is added.
        if (currentSet.contains(prompt)) {
            return;
        }
        Set updatedSet = SetUtils.plus(prompt, currentSet);
        // Keep only the last MAX_PUBLISHED_PROMPTS entries
        Set trimmedSet = updatedSet.size() > MAX_PUBLISHED_PROMPTS
                ? CollectionUtils.toSet(CollectionUtils.drop(updatedSet, updatedSet.size() - MAX_PUBLISHED_PROMPTS))
                : updatedSet;
        ((Keva) kevaLazy.getValue())
                .storeStringSet(StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("published_prompts_").append(getCurrentUserId())), trimmedSet);
    }

    public static void removePrompt(String prompt) {
        if (prompt.length() == 0) {
            return;
        }
        ((Keva) kevaLazy.getValue())
                .erase(StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("prompt_creation_").append(getCurrentUserId()).append('_').append(prompt)));
    }

    public static void savePrompt(String prompt, String encodedParam) {
        // Nothing is stored when either the prompt or the encoded value is empty, so a blank value
        // never overwrites an existing entry.
        if (prompt.length() != 0 && encodedParam.length() != 0) {
            ((Keva) kevaLazy.getValue())
                    .storeString(StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("prompt_creation_").append(getCurrentUserId()).append('_')
                    .append(prompt)), encodedParam);
        }
    }
}
