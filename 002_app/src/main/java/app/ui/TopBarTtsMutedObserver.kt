package app.ui

import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoTopBarAssem

/** Collects the muted flow and forwards each value to the top bar. */
internal suspend fun observeTtsMuted(assem: TakoAIVideoTopBarAssem): Unit =
    assem.hostAbility.ttsMutedFlow().collect { muted ->
        assem.updateTtsMuted(muted)
    }
