package app.ui

import kotlin.jvm.internal.AwS534S0100000_31_I1

/**
 * Hands the block to the task runner when the feature flag is on.
 */
object SafeRunner2 {
    @JvmStatic
    fun runIfEnabled(tag: String, block: () -> Unit) {
        // When the flag is off, the block is dropped, not run inline.
        if (FeatureFlags5.safeRunEnabled) {
            TaskRunner3.run(
                tag,
                AwS534S0100000_31_I1(block, 357)
            )
        }
    }
}
