package app.ui

/**
 * Dims the content view unless the status is [EmptyContentStatus].
 */
class AlphaStateHandler(private val `owner`: AIEffectPresetEditorScene) : Function1<PresetStatus, Unit> {
  override fun invoke(status: PresetStatus) {
      when (status) {
        // Only EmptyContentStatus shows full opacity; every PresetMode dims to 0.4.
        EmptyContentStatus -> `owner`.contentView.alpha = 1.0F
        is PresetMode -> `owner`.contentView.alpha = 0.4F
      }
  }
}
