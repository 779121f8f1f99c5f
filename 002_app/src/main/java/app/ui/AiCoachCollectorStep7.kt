/*
 * Delegates persona collection to observePersonas instead of selecting a uiState field.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachSheetFragment

internal suspend fun AiCoachSheetFragment.collectPersonas() {
    observePersonas()
}
