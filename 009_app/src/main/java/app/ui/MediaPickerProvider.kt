package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

/**
 * Lazy provider for SocMediaPickerService.
 *
 * Returns null when the service is not available.
 */
class MediaPickerProvider : Function0<SocMediaPickerService?> {
  /**
   * Callers must handle null; the lookup runs on every invoke.
   */
  override fun invoke(): SocMediaPickerService? =
    pluggableSpi(SocMediaPickerService::class.java)
}
