/*
 * Looks up live effects through the effect service: by id list, by resource through a callback,
 * and by making sure a selected effect is present in a list. A missing service ends each lookup
 * with an empty list, or with the input list in resolveSelectedEffect.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.suspendCancellableCoroutine

object MatchEffectInlineLoader {

    // Results follow the order of the requested ids; ids without a match are skipped.
    suspend fun fetchEffectsById(resourceIds: List<String>): List<LiveEffect> {
        // An empty request returns at once, without looking up the service.
        if (resourceIds.isEmpty()) return emptyList()
        val service = ServiceLocator3.getService(IEffectService::class.java) ?: return emptyList()
        // A throwing fetch is logged and treated as no results, so every requested id is then
        // skipped.
        val fetched: List<LiveEffect> = try {
            service.liveEffectController.fetchEffects(resourceIds)
        } catch (e: Throwable) {
            Logger7.logError(
                TAG,
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("fetch effects by id failed: ")
                        .append(e.message)
                )
            )

            emptyList()
        }
        // An id matches on either resourceId or the string form of effectId. For example, ids
        // ["12", "abc"] find the effect with effectId 12 and the one with resourceId "abc", in
        // that order. A repeated id yields the same effect twice.
        return resourceIds.mapNotNull { id ->
            fetched.firstOrNull { it.resourceId == id || it.effectId.toString() == id }
        }
    }

    /**
     * Turns the callback-based fetchByResource into a suspending call. The call resumes only when
     * EffectFetchCallback resumes cont; that callback also receives arrayToEffect and the service.
     * A missing service or data provider returns an empty list immediately.
     */
    suspend fun fetchEffectByResource(resourceId: String, arrayToEffect: String): List<LiveEffect> {
        val service  = ServiceLocator3.getService(IEffectService::class.java) ?: return emptyList()
        val controller = service.liveEffectDataProvider ?: return emptyList()
        return suspendCancellableCoroutine { cont ->
            controller.fetchByResource(
                resourceId,
                EffectFetchCallback(cont,arrayToEffect,service)
            )
        }

    }

    /**
     * Returns allEffects unchanged when the selection is blank, already listed, or cannot be
     * fetched. Otherwise the valid fetched effects are placed before it.
     */
    suspend fun resolveSelectedEffect(selectedResourceId: String, allEffects: List<LiveEffect>): List<LiveEffect> {
        Logger7.logInfo(TAG, "[resolveSelectedEffect] selectedResourceId=$selectedResourceId, allEffectsSize=${allEffects.size}, inList=${allEffects.any { it.resourceId == selectedResourceId }}")
        if (selectedResourceId.isBlank()) return allEffects
        // A non-blank selection with an empty list still returns empty, and nothing is fetched.
        if (allEffects.isEmpty()) return emptyList()
        if (allEffects.any { it.resourceId == selectedResourceId }) return allEffects
        Logger7.logInfo(TAG, "[resolveSelectedEffect] selected NOT in list, fetching & prepending...")

        val service = ServiceLocator3.getService(IEffectService::class.java) ?: return allEffects
        val controller = service.liveEffectController
        val fetched: List<LiveEffect> = try {
            controller.fetchEffects(listOf(selectedResourceId))
        } catch (e: Throwable) {
            Logger7.logError(
                TAG,
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("fetch selected effect failed: ")
                        .append(e.message)
                )
            )
            emptyList()
        }
        // For example, fetched [X excluded, Y] leaves [Y], and the result is Y followed by
        // allEffects.
        val validEffects = fetched.filter { !it.isExcluded() && it.resourceId.isNotBlank() }
        if (validEffects.isEmpty()) return allEffects

        Logger7.logInfo(TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("[resolveSelectedEffect] prepended ").append(validEffects.size).append(" effect(s) to allEffects")))
        return validEffects + allEffects
    }

    private const val TAG = "MatchEffectInlineLoader"
}
