package app.ui

/**
 * Enables the action button only while the status is [EmptyContentStatus].
 */
class EnabledStateHandler(private val `owner`: PresetViewModel) : Function1<PresetStatus, Unit> {
  override fun invoke(status: PresetStatus) {
      when (status) {
        // No-op when the panel views are gone; any PresetMode disables the button.
        EmptyContentStatus -> owner.panelViews?.actionButton?.isEnabled = true
        is PresetMode -> owner.panelViews?.actionButton?.isEnabled = false
      }
  }
}
