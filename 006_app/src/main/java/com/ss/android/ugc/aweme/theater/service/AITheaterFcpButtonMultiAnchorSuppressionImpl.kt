package com.ss.android.ugc.aweme.theater.service

import X.AIFeatureGate
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/**
 * Hides the button only for a VideoItemParams; any other params, or the gate being off, never
 * suppresses.
 */
class AITheaterFcpButtonMultiAnchorSuppressionImpl : IAITheaterFcpButtonMultiAnchorSuppression {
    override fun shouldSuppress(params: Any?): Boolean {
        if (!AIFeatureGate.isEnabled()) {
            return false
        }
        if (params is VideoItemParams) {
            val from = params.baseFeedPageParams?.param?.from
            // Suppressed for videos reached through the AI remix chain or the music remix trending page
            return params.baseFeedPageParams?.param?.navArgModel?.isFromAIRemixChain == true ||
                from == "from_music_remix_trending"
        }
        return false
    }
}
