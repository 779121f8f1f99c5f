/*
 * Persists location guidance records per key in a key-value repository, with one stored entry for
 * each record field. loadState and saveState mirror each other field by field. clearState erases
 * the same keys plus two more that neither of them reads or writes.
 */
package app.ui

import com.bytedance.keva.Keva

object LocationGuidanceStore {
    /**
     * The repository is opened lazily, the first time keva is accessed.
     */
    val kevaLazy = lazy {
        Keva.getRepo("top_live_location_guidance")
    }

    val keva: Keva
        get() = kevaLazy.value

    /**
     * The suffix comes first, so keyFor(42, "last_shown_at") gives "last_shown_at_42".
     */
    fun keyFor(key: Long, suffix: String): String = "${suffix}_$key"

    /**
     * Missing entries fall back to 0 or false, so a key that was never saved loads as an
     * all-default record.
     */
    fun loadState(key: Long) = TopLiveLocationGuidanceRecord(
        lastShownAt = keva.getLong(keyFor(key, "last_shown_at"), 0L),
        lastInteractionAt = keva.getLong(keyFor(key, "last_interaction_at"), 0L),
        cooldownUntil = keva.getLong(keyFor(key, "cooldown_until"), 0L),
        noInteractionCount = keva.getInt(keyFor(key, "no_interaction_count"), 0),
        previewEntryWithoutGrantCount = keva.getInt(keyFor(key, "preview_entry_count"), 0),
        pendingPreviewEntryWithoutGrant = keva.getBoolean(keyFor(key, "pending_preview_entry"), false),
        topLiveCopyIndex = keva.getInt(keyFor(key, "toplive_copy_index"), 0),
        previewCopyIndex = keva.getInt(keyFor(key, "preview_copy_index"), 0)
    )

    fun saveState(key: Long, state: TopLiveLocationGuidanceRecord) {
        keva.storeLong(keyFor(key, "last_shown_at"), state.lastShownAt)
        keva.storeLong(keyFor(key, "last_interaction_at"), state.lastInteractionAt)
        keva.storeLong(keyFor(key, "cooldown_until"), state.cooldownUntil)
        keva.storeInt(keyFor(key, "no_interaction_count"), state.noInteractionCount)
        keva.storeInt(keyFor(key, "preview_entry_count"), state.previewEntryWithoutGrantCount)
        keva.storeBoolean(
            keyFor(key, "pending_preview_entry"),
            state.pendingPreviewEntryWithoutGrant
        )
        keva.storeInt(keyFor(key, "toplive_copy_index"), state.topLiveCopyIndex)
        keva.storeInt(keyFor(key, "preview_copy_index"), state.previewCopyIndex)
    }

    fun clearState(key: Long) {
        // Erasing the keys, rather than storing defaults, leaves the entries absent, and loadState
        // reads absent entries back as those same defaults.
        listOf(
            "last_shown_at",
            "last_interaction_at",
            "cooldown_until",
            "no_interaction_count",
            "preview_entry_count",
            "pending_preview_entry",
            "pending_preview_entry_visited",
            "toplive_copy_index",
            "preview_copy_index",
            "was_location_granted"
        ).forEach { keva.erase(keyFor(key, it)) }
    }
}
