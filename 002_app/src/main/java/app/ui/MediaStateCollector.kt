package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMediaViewModel

// Forwards every player state update to the view model; never returns.
suspend fun BulletinMediaViewModel.collectMediaState(): Nothing =
        audioPlayer.playerState.collect { state ->
            onPlayerStateChanged(state)
        }
