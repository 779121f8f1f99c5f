package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

/**
 * Variant of [MediaPickerProvider] that throws [IllegalArgumentException]
 * when the SPI is unavailable.
 */
class NonNullMediaPickerProvider : Function0<SocMediaPickerService> {
  /**
   * Throws on a missing service instead of returning null like MediaPickerProvider.
   */
  override fun invoke(): SocMediaPickerService =
    requireNotNull(pluggableSpi(SocMediaPickerService::class.java))
}
