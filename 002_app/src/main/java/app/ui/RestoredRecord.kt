/*
 * Holds one restored navigation entry: its tag, optional argument and deferred restore callback.
 */
package app.ui

import android.os.Bundle

class RestoredRecord(
    val tag: String,
    val argument: Bundle?,
    val onRestore: () -> Unit
)
