/*
 * Keeps per-user photo mode feedback exposure state in a Keva repository: a daily max level, a
 * daily exposure count, a daily item count, item exit flags and a consecutive exit count.
 * resetDailyExposureIfNeeded steps the level from level1 to level2 to level3 and clears the daily
 * counters once the configured interval has passed, while recordItemExit can set a permanent exit
 * flag. Every read and write goes through getKevaRepo, and instanceLazy offers one shared
 * instance.
 */
package app.ui

import com.bytedance.keva.Keva

internal class PhotoModeExposureTracker {
    /**
     * Read once at construction; a negative value makes getKevaRepo use fallbackLazy.
     */
    val exposureFlag: Int

    val fallbackLazy: Lazy<Keva>?

    var kevaRepo: Keva? = null
    init {
        this.exposureFlag = FeatureFlags52.LIZ
        this.fallbackLazy = if (this.exposureFlag < 0) {
            lazy { Keva.getRepo("photo_mode_after_creation_feed_back") }
        } else {
            null
        }
    }

    /**
     * A stored 0 counts as unset, so the level falls back to level1.
     */
    fun getExposureLevel(s: String): Int {
        var level: Int = getKevaRepo().getInt(PhotoModeExposureKeys.dailyMaxExposureKey(s), 0)
        if (level == 0) {
            level = PhotoModeExposureKeys.getConfig().uidDailyMaxExposureLevel1
        }
        return level
    }

    fun resetDailyExposureIfNeeded(s: String) {
        val now: Long = System.currentTimeMillis()
        val lastResetTime: Long = getKevaRepo()
            .getLong(
                CommonUtils42.format("uid_%s_last_daily_reset_time", *arrayOf(s)),
                0L
            )
        // A last reset time of 0 always triggers a reset; otherwise, for example, with intervalMs
        // 1000, last 5000 and now 6000 the gap equals the interval and the reset runs.
        if (now - lastResetTime >= PhotoModeExposureKeys.getConfig().intervalMs || lastResetTime == 0L) {
            val count: Int = (getKevaRepo().getInt(
                PhotoModeExposureKeys.dailyExposureCountKey(s),
                0
            )) + 1
            val currentLevel: Int = getExposureLevel(s)
            // For example, at level1 with level1 = 3 and a stored count of 2, count becomes 3, so
            // the level moves to level2; the else if allows at most one step per call.
            if (currentLevel == PhotoModeExposureKeys.getConfig().uidDailyMaxExposureLevel1
                && count >= PhotoModeExposureKeys.getConfig().uidDailyMaxExposureLevel1
            ) {
                getKevaRepo()
                    .storeInt(
                        PhotoModeExposureKeys.dailyMaxExposureKey(s),
                        PhotoModeExposureKeys.getConfig().uidDailyMaxExposureLevel2
                    )
                getKevaRepo()
                    .storeInt(
                        PhotoModeExposureKeys.dailyExposureCountKey(s),
                        0
                    )
            } else if (currentLevel == PhotoModeExposureKeys.getConfig().uidDailyMaxExposureLevel2
                && count >= PhotoModeExposureKeys.getConfig().uidDailyMaxExposureLevel2
            ) {
                getKevaRepo()
                    .storeInt(
                        PhotoModeExposureKeys.dailyMaxExposureKey(s),
                        PhotoModeExposureKeys.getConfig().uidDailyMaxExposureLevel3
                    )
                getKevaRepo()
                    .storeInt(
                        PhotoModeExposureKeys.dailyExposureCountKey(s),
                        0
                    )
            }
            // These run on every reset, so the daily exposure count ends at 0 whichever branch was
            // taken.
            getKevaRepo()
                .storeLong(
                    CommonUtils42.format("uid_%s_last_daily_reset_time", *arrayOf(s)),
                    now
                )
            getKevaRepo()
                .storeInt(
                    PhotoModeExposureKeys.dailyItemCountKey(s),
                    0
                )
            getKevaRepo()
                .storeInt(
                    PhotoModeExposureKeys.dailyExposureCountKey(s),
                    0
                )
        }
    }

    fun recordItemExit(s: String, s2: String) {
        getKevaRepo()
            .storeBoolean(
                PhotoModeExposureKeys.itemExitedKey(s, s2),
                true
            )
        val count: Int = (
            getKevaRepo().getInt(
                PhotoModeExposureKeys.consecutiveItemExitCountKey(s),
                0
            )
        ) + 1
        // The count is stored before the threshold check and keeps growing on later calls; nothing
        // in this class clears the permanent flag.
        getKevaRepo().storeInt(PhotoModeExposureKeys.consecutiveItemExitCountKey(s), count)
        if (count >= PhotoModeExposureKeys.getConfig().consecutiveItemExitThreshold) {
            getKevaRepo()
                .storeBoolean(
                    CommonUtils42.format("uid_%s_is_permanently_exited", *arrayOf(s)),
                    true
                )
        }
    }

    /**
     * Both paths open the same repository name, and which path is used is fixed by exposureFlag at
     * construction.
     */
    fun getKevaRepo(): Keva {
        if (this.exposureFlag < 0) {
            return (this.fallbackLazy!!.value as Keva)
        }
        var keva: Keva? = this.kevaRepo
        if (keva == null) {
            keva = Keva.getRepo("photo_mode_after_creation_feed_back")
            this.kevaRepo = keva
        }
        return keva!!
    }

    companion object {
        val instanceLazy: Lazy<PhotoModeExposureTracker> =
            lazy { PhotoModeExposureTracker() }
    }
}
