/*
 * Deletes an effect by id and version, catching any thrown failure, and logs the outcome, which
 * reads null when deletion threw.
 */
package app.ui

import X.AppLogger
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.deleteMobileEffect

/** Lambda for FailedReviewViewModel.deleteEffectGlobal */
internal suspend fun deleteEffectGlobal(effectId: String, effectVersion: Int) {
    val result = runCatching { deleteMobileEffect(effectId, effectVersion) }
    AppLogger.log("FailedReviewViewModel", "deleteEffectGlobal, result = " + result.getOrNull())
}
