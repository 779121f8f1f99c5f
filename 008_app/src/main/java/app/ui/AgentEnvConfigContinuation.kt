/*
 * Rebuilds the agent client environment from the live feed: the current, previous and next items,
 * a feed config (speed bucket, volume percent, picture-in-picture, auto-scroll, clear mode, tag
 * and caption flags) and the playback position. All reads run on the caller's dispatcher, and only
 * the final AgentClientEnv is built on the main dispatcher. With no view pager ability the given
 * env is returned as is.
 */
package app.ui

import android.media.AudioManager
import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService
import com.ss.android.ugc.aweme.service.ICaptionKevaService
import com.ss.android.ugc.aweme.tako.ccl.model.api.AgentClientEnv
import com.ss.android.ugc.aweme.tako.ccl.model.api.FeedConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.PlaySpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

suspend fun resolveAgentEnv(
    impl: PlaybackAgentToolImpl,
    env: AgentClientEnv,
): AgentClientEnv {
    MethodTracer.begin("PlaybackAgentToolImpl@dbc6.initAgentEnv\$1\$1\$1")
    val vpComp = impl.viewPagerAbilityRef.get()
    val result = if (vpComp != null) {
        val aweme = vpComp.getCurrentAweme()
        val previous = vpComp.getPreviousAweme(aweme)
        val next = vpComp.getNextAweme(aweme)

        // 读取倍速
        val speed = AutoScrollManager.getPlaySpeed(aweme)
        // Ranges are closed and overlap at their ends, so the first matching branch wins: 0.75 is
        // SLOW, 1.12 is NORMAL and 1.75 is FAST. A speed of 1.5 gives FAST, while negative values,
        // NaN or values above 10 fall to NORMAL.
        val playSpeed = when {
            speed in 0f..0.75f -> PlaySpeed.SLOW
            speed in 0.75f..1.12f -> PlaySpeed.NORMAL
            speed in 1.12f..1.75f -> PlaySpeed.FAST
            speed in 1.75f..10f -> PlaySpeed.FASTEST
            else -> PlaySpeed.NORMAL
        }

        // 读取系统音量
        val ctx = AppContextProvider.getContext()
        val volume =
            (SystemServiceProxy.getSystemService(ctx, "audio") as? AudioManager)?.let { am ->
                val stream = AudioManager.STREAM_MUSIC
                val cur = am.getStreamVolume(stream).toFloat()
                val max = SystemServiceProxy.getStreamMaxVolume(am, stream).toFloat()
                // Percent of the music stream's maximum, rounded and clamped to 0..100; for
                // example, 7 of 15 gives 46.67, so 47. A non-positive maximum or a missing
                // AudioManager gives 0.
                if (max <= 0f) 0 else (cur / max * 100f).roundToInt().coerceIn(0, 100)
            } ?: 0

        val feedService = pluggableSpi(IPipFeedService::class.java)
        val isInPip = feedService?.isInPipMode() ?: false
        val autoScrollComp = impl.getAbility(AutoScrollAbilityProvider(impl))
        // On unless the state is exactly STOP.
        val autoScrollOn = autoScrollComp?.getAutoScrollState() != AutoScrollState.AUTO_SCROLL_STATE_STOP
        val clearModeComp = impl.getAbility(ClearModePanelProvider(impl))
        val clearModeOn = clearModeComp?.isClearMode(aweme) ?: false
        val hasTag = AwemeBubbleHelper.hasTag(aweme)
        val subtitleOn = pluggableSpi(ICaptionKevaService::class.java)?.isCaptionEnabled() ?: false

        val feedCfg = FeedConfig(
            playSpeed,
            volume,
            isInPip,
            autoScrollOn,
            clearModeOn,
            hasTag,
            subtitleOn
        )

        // Milliseconds; the integer division below truncates, so 2999 ms becomes 2 s, and a
        // missing player leaves the position null.
        val posMs: Long? = impl.playerAbilityRef.get()?.currentPosition

        withContext(Dispatchers.Main) {
            AgentClientEnv(
                videoCurrent = aweme,
                videoPrev = previous,
                videoNext = next,
                feed = feedCfg,
                playbackPosSec = posMs?.let { it / 1000 },
                pip = env.pip
            )
        }
    } else {
        // With no view pager ability, the incoming env passes through unchanged.
        env
    }
    MethodTracer.end("PlaybackAgentToolImpl@dbc6.initAgentEnv\$1\$1\$1")
    return result
}
