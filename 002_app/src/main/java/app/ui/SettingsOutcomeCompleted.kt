package app.ui

/** The user returned from Settings; [results] is a snapshot of the requested permissions' grant state. */
internal data class SettingsOutcomeCompleted(val results: List<Pair<String, PermissionResult2>>) : SettingsOutcome() {
    /**
     * Puts the outcome kind ahead of the snapshot in log lines.
     */
    override fun toString(): String = "Completed(results=$results)"
}
