package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachSheetFragment
import kotlinx.coroutines.launch

// Runs every collector in its own coroutine while the view is at least started
internal suspend fun AiCoachSheetFragment.observeViewModelWhileStarted() {
    // Collectors are cancelled when the view stops and relaunched on each start.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Separate launches run collectors concurrently; sequential calls would each wait for the
        // previous one.
        launch { collectMessageList() }
        launch { collectInputPlaceholder() }
        launch { collectInputMode() }
        launch { collectCurrentDialog() }
        launch { collectPersona() }
        launch { collectStatus() }
        launch { collectPersonas() }
    }
}
