package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body launched by AutofillManager.prepareAutofill.
 *
 * Looks up the autofill data for the given key, then runs the matching block on the main thread:
 * one block when nothing was found, the other when data is available.
 */
suspend fun prepareAutofill(mContext: String) {
    // A trace end follows only after the chosen main-thread block has finished, since withContext
    // suspends until the block returns.
    TraceLogger.begin("AutofillManager@bbf4.prepareAutofill\$1")
    // Only a null query result selects the missing-data block. Any non-null value selects the
    // ready block.
    if (AutofillDataSource.query(mContext) == null) {
        withContext(Dispatchers.Main, AutofillDataMissingBlock(null) as suspend CoroutineScope.() -> Any?)
    } else {
        withContext(Dispatchers.Main, AutofillDataReadyBlock(null) as suspend CoroutineScope.() -> Any?)
    }
    TraceLogger.end("AutofillManager@bbf4.prepareAutofill\$1")
}
