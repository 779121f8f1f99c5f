/*
 * Records who a preload was made for (account, target uid, optional aweme id), when it was made,
 * whether it failed, and the observable carrying its result. The generated equals and hashCode
 * compare preloadFailed by AtomicBoolean identity, not by its flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.atomic.AtomicBoolean

data class PreloadEntry(
    val accountUid: String,
    val targetUid: String,
    val targetAwemeId: String?,
    val createdAtMs: Long,
    val preloadFailed: AtomicBoolean,
    val observable: Observable2<Pair<Aweme, Int>>,
) {
    override fun toString(): String =
        "Entry(accountUid=$accountUid, targetUid=$targetUid, targetAwemeId=$targetAwemeId, " +
            "createdAtMs=$createdAtMs, preloadFailed=$preloadFailed, observable=$observable)"
}
