/*
 * Reads two resume-playback switches from the "ec_sea_pdp_short_video_window_opt_config" setting,
 * falling back to defaultModel when the lookup returns null. Both public vals are copied from
 * modelLazy while the object is initialised, so they do not change after first access.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra

import app.LazyFactory
import app.ui.SerializedName
import com.bytedance.ies.abmock.SettingsManager

/**
 * 给短视频窗口优化的实验模型
 */
object EcSeaPdpShortVideoWindowOptExperiment {
    val defaultModel = EcSeaPdpShortVideoWindowOptModel(
        enableResumeFeedVideoV2 = false,
        enableResumePlayWithFeedAbility = false
    )

    val modelLazy = LazyFactory.create {
        SettingsManager.LIZLLL().LJIIIIZZ(
            "ec_sea_pdp_short_video_window_opt_config",
            EcSeaPdpShortVideoWindowOptModel::class.java,
            defaultModel
        ) ?: defaultModel
    }

    /**
     * 是否使用新版的“恢复播放短视频”能力
     */
    val resumeFeedVideoV2Enabled = modelLazy.value.enableResumeFeedVideoV2

    /**
     * 是否开启“结合 feed 能力恢复播放”
     */
    val resumePlayWithFeedAbilityEnabled = modelLazy.value.enableResumePlayWithFeedAbility

    /**
     * This is a plain class rather than a data class, so instances compare by identity and have no
     * generated copy or toString.
     */
    class EcSeaPdpShortVideoWindowOptModel(
        @SerializedName("enable_resume_feed_video_v2")
        val enableResumeFeedVideoV2: Boolean = false,
        @SerializedName("enable_resume_play_with_feed_ability")
        val enableResumePlayWithFeedAbility: Boolean = false,
    )
}
