/*
 * Resolves effects for the given ids by checking the in-memory cache first and fetching only the
 * misses remotely. It then hands the combined list, along with the original ids, to the callback
 * on the main dispatcher.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun StickerEffectFetchCoroutine(
    ids: List<String>,
    model: StickerEffectViewModel,
    noinline callback: (List<LiveEffect>) -> Unit
) {
    TraceLogger.beginSection("StickerEffectViewModel@d809.fetchEffectList\$1")
    val list0 = ArrayList<LiveEffect>()
    for (id in ids) {
        val effect = model.editExitApi.findCachedEffect(id)
        if (effect != null) {
            list0.add(effect)
        }
    }
    val list1 = ArrayList(list0)
    Logger7.debug("StickerEffectViewModel", "fetchEffectListFromMemory: $list1")
    val list2 = ArrayList<String>()
    // Misses are matched by resourceId, so for ids [a, b, c] with a and c cached, list2 is [b]; an
    // uncached id that appears twice in ids is requested twice.
    for (id in ids) {
        val cached = list1.map { it.resourceId }.contains(id)
        if (!cached) {
            list2.add(id)
        }
    }
    Logger7.debug("StickerEffectViewModel", "find not cached effect: $list2")
    Logger7.info(
        "StickerEffectViewModel",
        "fetchEffectList counts, requested=${ids.size}, memoryHit=${list1.size}, remoteRequested=${list2.size}"
    )
    if (list2.isNotEmpty()) {
        val list3 = model.fetchRemoteEffects(list2)
        Logger7.debug("StickerEffectViewModel", "fetchEffectListFromRemote: $list3")
        Logger7.info(
            "StickerEffectViewModel",
            "fetchEffectList remote complete, requested=${list2.size}, resolved=${list3.size}"
        )
        // Remote results are added after the cached ones, so if b resolves, list1 becomes [a, c,
        // b] rather than following the requested order.
        list1.addAll(list3)
    }
    withContext(Dispatchers.Main) {
        StickerEffectCallbackCoroutine(list1, ids, callback)
    }
    TraceLogger.endSection("StickerEffectViewModel@d809.fetchEffectList\$1")
}
