/*
 * Exposes inflater switches read from the "ec_sea_pdp_inflater_opt" setting. The setting is
 * fetched through configLazy. Each public val copies one Config field while the object is
 * initialised, so all of them stay fixed after the object is first used.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra

import app.LazyFactory
import app.ui.SerializedName
import com.bytedance.ies.abmock.SettingsManager

object EcSeaPdpInflaterOptExperiment {
    /**
     * Every flag here is off. This object is passed as the fallback to the settings call and is
     * also used when that call returns null.
     */
    val defaultConfig = Config(
        useUltimateInflater = false,
        mergeInflateTiming = false,
        useLazyStatusView = false,
        useMynaMemoryLeakFix = false,
    )

    val configLazy = LazyFactory.create {
        SettingsManager.LIZLLL().LJIIIIZZ("ec_sea_pdp_inflater_opt", Config::class.java, defaultConfig) ?: defaultConfig
    }

    /**
     * 是否使用 ultimate inflater
     */
    val useUltimateInflater = configLazy.value.useUltimateInflater

    /**
     * 是否合并 inflate 的时机
     */
    val mergeInflateTiming = configLazy.value.mergeInflateTiming

    /**
     * 取自 merge_inflate_timing 的值
     */
    val useLazyStatusView = configLazy.value.mergeInflateTiming

    /**
     * 是否启用 Myna 内存泄漏修复
     */
    val mynaMemoryLeakFixEnabled = configLazy.value.useMynaMemoryLeakFix

    /**
     * Gives the shape of the setting value, with each property bound to a snake_case key by
     * SerializedName.
     */
    data class Config(
        @SerializedName("use_ultimate_inflater")
        val useUltimateInflater: Boolean = false,

        @SerializedName("merge_inflate_timing")
        val mergeInflateTiming: Boolean = false,

        @SerializedName("use_lazy_status_view")
        val useLazyStatusView: Boolean = false,

        @SerializedName("use_myna_memory_leak_fix")
        val useMynaMemoryLeakFix: Boolean = false,
    )
}
