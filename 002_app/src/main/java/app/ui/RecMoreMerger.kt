package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.profile.model.User

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.text.b0

/**
 * Merger for "Rec More" section items.
 *
 * Places cached users of each anchor right behind that anchor in the list.
 */
class RecMoreMerger(
    private val onChanged: () -> Unit
) : MergeSource {

    private val cache = LinkedHashMap<String, List<FeedUserData>>()

    /** Merges cached Rec More items into [request.items] after their anchors. */
    override fun mergeRecMore(request: MergeRequest): List<ItemModel> {
        // With nothing cached, the same list instance is returned.
        if (cache.isEmpty()) {
            return request.items
        }
        var source = request.items
        val nicknamesBefore = source.map { nicknameOf(it) }
        // Anchors are handled in cache insertion order, and each pass works on the previous pass's
        // result.
        for ((memberId, memberList) in cache) {
            val anchorIdx = source.indexOfFirst { it.elementId == memberId }
            if (anchorIdx >= 0) {
                val anchor = ListProtector.get(source, anchorIdx)
                nicknameOf(anchor)
                val memberNicknames = memberList.map { (it as User).nickname }
                // Keys of the items before the anchor; cached items already there are skipped
                val predecessorSuffixed = source.subList(0, anchorIdx).map { b0.LJJL("_recmore", it.elementId) }.toSet()
                // Cached users already above the anchor keep their place and are not inserted
                // again.
                val newItems = memberList.filter { b0.LJJL("_recmore", it.elementId) !in predecessorSuffixed }
                val newSuffixed = newItems.map { b0.LJJL("_recmore", it.elementId) }.toSet()
                // Keep everything up to the anchor, drop later copies of the new items
                val rebuilt = ArrayList(source.filterIndexed { idx, item ->
                    idx <= anchorIdx || b0.LJJL("_recmore", item.elementId) !in newSuffixed
                })
                // Position of the member's own user in the rebuilt list
                val target = rebuilt.indexOfFirst { ((it as? FeedUserData) as User?)?.uid == memberId }
                    .coerceAtMost(rebuilt.size - 1)
                // When no item's uid equals memberId, target is -1 and nothing is inserted for
                // this anchor.
                if (target >= 0) {
                    if (target != anchorIdx) {
                        nicknameOf(ListProtector.get(source, anchorIdx))
                        nicknameOf(ListProtector.get(rebuilt, target))
                        // New items always go right after the matched user: target 4 puts the
                        // first new item at 5.
                        rebuilt.addAll((target + 1).coerceAtMost(rebuilt.size), newItems)
                    } else {
                        nicknameOf(ListProtector.get(source, anchorIdx))
                        nicknameOf(ListProtector.get(rebuilt, target))
                        rebuilt.addAll((anchorIdx + 1).coerceAtMost(rebuilt.size), newItems)
                    }
                    nicknameOf(anchor)
                    nicknameOf(ListProtector.get(rebuilt, target))
                    source = rebuilt
                }
            }
        }
        source.size
        val nicknamesAfter = source.map { nicknameOf(it) }
        return source
    }

    private fun nicknameOf(item: Any?): String? = ((item as? FeedUserData) as User?)?.nickname
}
