package app.ui

/**
 * Holds mutable progress state of the restore phases.
 */
class PhaseStore(val scope: TaskScope) {
    var progressCalculator: ProgressCalculator? = null
    var progressJob: kotlinx.coroutines.Job? = null

    // A negative mode resolves the calculator through a lazy delegate; otherwise it is cached on first access.
    val lazyMode: Int = LazyInitConfig.mode
    /**
     * Handlers push progress values here and subscribe to them.
     */
    val progressSubject: EventSubject<Int> = EventSubject()
    val currentPhase: String = ""
    val lazyProgressCalculator: Lazy<ResultResolver2>? =
        if (lazyMode < 0) lazy { ProgressCalculator() } else null

    companion object {
        @JvmStatic
        fun phaseIndex(phase: String): Int {
            // Indices only order phases for comparison; DOWNLOAD is 4, and an unknown phase is -1,
            // below every known one.
            return when (phase) {
                "DEFAULT" -> 0
                "IMAGE_UPLOAD" -> 1
                "SERVER" -> 2
                "DOWNLOAD" -> 4
                else -> -1
            }
        }
    }
}
