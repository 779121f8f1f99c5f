/*
 * Stores a data-alert status integer for each key and hands out the two key-value repos it uses.
 * Each repo is opened at most once per instance. FeatureFlags9.repoMode, read when the instance is
 * created, decides whether that goes through a lazy delegate or a nullable cache field.
 */
package app.ui

import com.bytedance.keva.Keva

class DataAlertStatusStore {

    private var zeroRatingRepo: Keva? = null
    private var freeDataRepo: Keva? = null
    private val repoMode = FeatureFlags9.repoMode

    /**
     * These lazy delegates exist only when repoMode is negative, which is the same case in which
     * the getters dereference them with !!.
     */
    private val zeroRatingRepoLazy =
        if (repoMode < 0) lazy { Keva.getRepo("zero_rating_repo") } else null
    private val freeDataRepoLazy =
        if (repoMode < 0) lazy { Keva.getRepo("free_data_repo") } else null

    companion object {

        val instanceLazy = lazy { DataAlertStatusStore() }

    }

    /**
     * Reads the int stored under "key_data_alert_status" plus the argument and defaults to 0.
     * setDataAlertStatus builds its key the same way, so both calls must pass the same suffix.
     */
    fun getDataAlertStatus(status: String) =
        getFreeDataKeva().getInt(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append("key_data_alert_status")
            .append(status)), 0)

    fun getFreeDataKeva(): Keva {
        if (repoMode < 0) return freeDataRepoLazy!!.value
        if (freeDataRepo == null) freeDataRepo = Keva.getRepo("free_data_repo")
        return freeDataRepo!!
    }

    fun getZeroRatingKeva(): Keva {
        if (repoMode < 0) return zeroRatingRepoLazy!!.value
        if (zeroRatingRepo == null) zeroRatingRepo = Keva.getRepo("zero_rating_repo")
        return zeroRatingRepo!!
    }

    fun setDataAlertStatus(status: Int, key: String) =
        getFreeDataKeva().storeInt(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append("key_data_alert_status").append(key)), status)

}
