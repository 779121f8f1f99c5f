package app.ui

import android.util.SparseArray

/**
 * Caches fetched template resources.
 */
internal class TemplateResourceCache {
    val effectsBySlot: SparseArray<ArrayList<EffectItem>> = SparseArray()
    val resultMap: HashMap<String, TemplateFetchResult> = HashMap()
    var isFallback: Boolean = false
    var pendingId: String = ""

    /**
     * Checks whether an effect is listed under slot 0.
     */
    fun containsEffect(effectId: String): Boolean {
        // Only slot 0 is searched. With no list in slot 0, the answer is false.
        val slot0 = effectsBySlot.get(0) ?: return false
        return slot0.any { it.effect.effectId == effectId }
    }

    /**
     * Returns the cached TemplateFetchResult for the given effectId.
     */
    fun getResult(effectId: String): TemplateFetchResult? {
        return resultMap[effectId]
    }

    /**
     * Stores a TemplateFetchResult keyed by effectId.
     */
    fun putResult(effectId: String, result: TemplateFetchResult) {
        // A second result for the same id replaces the first.
        resultMap[effectId] = result
    }
}
