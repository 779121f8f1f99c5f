/*
 * Runs as a background task that saves the lazily loaded cold boot string and rewrites the stored
 * boolean "global_tag" to the current global config's tag. A run opens a trace section and
 * swallows only throwables that ExceptionFilter marks as ignorable.
 */
package app.ui

import com.bytedance.lynx.hybrid.info.model.GlobalConfig

object ColdBootFetcher : Runnable {

    // Stores the cold boot data; cached info is dropped when the stored global tag differs
    @JvmStatic
    fun applyColdBootData() {
        val cb: String = LazyConfigs.coldBootInfo.value
        val gc: GlobalConfig = LazyConfigs.globalConfig.value
        if (ColdBootStore.repo().contains("global_tag")) {
            // A failed read becomes null, so the code falls through to the unconditional save
            // below.
            val stored = runCatching { ColdBootStore.repo().getBoolean("global_tag", false) }.getOrNull()
            if (stored != null) {
                // When the tag changed, "cb_info" and the whole lazy repo are cleared before the
                // new info is saved.
                if (stored != gc.tag) {
                    ColdBootStore.repo().erase("cb_info")
                    ColdBootStore.repoLazy.value.clear()
                }
                ColdBootStore.repo().erase("global_tag")
                ColdBootStore.repo().storeBoolean("global_tag", gc.tag)
                ColdBootStore.saveColdBootInfo(cb)
                return
            }
        }
        // Reached when no tag is stored or its read failed; here the info is saved before the tag
        // is rewritten.
        ColdBootStore.saveColdBootInfo(cb)
        ColdBootStore.repo().erase("global_tag")
        ColdBootStore.repo().storeBoolean("global_tag", gc.tag)
    }

    override fun run() {
        TraceLogger.beginSection("HybridInfoService@3e1e.fetchColdBootData\$1")
        try {
            applyColdBootData()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.endSection("HybridInfoService@3e1e.fetchColdBootData\$1")
    }
}
