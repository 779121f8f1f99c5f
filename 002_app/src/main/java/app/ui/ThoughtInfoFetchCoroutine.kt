/*
 * Resolves thought info for one uid and emits it to the data center's flow. Sources are tried in
 * order: remote fetch when allowed, the shared memory cache, then the JSON stored under
 * "thought_<uid>" in the key-value repo. If none of them yields a usable entry, null is emitted.
 * Expired entries and entries whose author differs are cleared as they are met, so later reads
 * skip them.
 */
package app.ui

import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtDataCenter
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import kotlinx.coroutines.CoroutineScope

class ThoughtInfoFetchCoroutine(private val center: SocialThoughtDataCenter, private val uid: String, private val remoteAllowed: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the uid is compared; a match returns without emitting anything for this call.
        if (center.inFlightRequest?.uid == uid) {
            // the message is built but not logged
            "DC.getThoughtInfoFlow.async: SKIP in-flight uid=$uid"
            return
        }
        if (remoteAllowed) {
            val remote = center.fetchSingleThought(uid)
            // A null remote result falls through to the local sources instead of emitting null.
            if (remote != null) {
                center.applyFetchedThought(uid, remote)
                return
            }
        }
        val internal = SocialThoughtDataCenter.memoryCache.get(uid)
        if (internal != null) {
            if (internal.isExpired()) {
                "DC.getThoughtInfoFlow.async: cached EXPIRED uid=$uid thoughtId=${internal.thoughtId} createTimeMs=${internal.createTimeMs} now=${System.currentTimeMillis()}, clear"
                center.clearInternal(uid, "expired-on-read")
            } else {
                // An empty or null authorUid counts as a match, so entries without an author are
                // still emitted.
                if (internal.authorUid.isNullOrEmpty() || internal.authorUid == uid) {
                    center.emitToFlow(uid, internal, false)
                    "DC.getThoughtInfoFlow.async: emit from MEMORY uid=$uid thoughtId=${internal.thoughtId}"
                    return
                }
                "DC.getThoughtInfoFlow.async: AUTHOR_UID MISMATCH key=$uid cached.authorUid=${internal.authorUid} thoughtId=${internal.thoughtId}, drop"
                center.clearInternal(uid, "cross-uid")
            }
        }
        // runCatching turns a read failure into null, which is handled the same as a missing key.
        val json = runCatching {
            center.getKevaRepo().getString("thought_$uid", null)
        }.getOrNull()
        if (json != null) {
            val stored = runCatching {
                SocialThoughtDataCenter.gsonLazy.value.fromJson(json, ThoughtInfo::class.java)
            }.getOrNull()
            val authorMismatch = stored != null && !(stored.authorUid.isNullOrEmpty() || stored.authorUid == uid)
            if (stored != null && !stored.isExpired() && !authorMismatch) {
                SocialThoughtDataCenter.memoryCache.put(uid, stored)
                center.emitToFlow(uid, stored, false)
                return
            }
            // Reached when parsing failed, the entry expired or the author differs; a failure
            // while erasing is swallowed.
            runCatching {
                center.getKevaRepo().erase("thought_$uid")
            }
        }
        // Reached only after all sources gave nothing usable; the in-flight skip never gets here.
        center.emitToFlow(uid, null, false)
    }
}
