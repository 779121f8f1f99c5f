/*
 * Collects every emitted value with a TipCollector built from the scope, key and callback.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

suspend fun Flow<Any?>.collectLocationReceived(scope: CoroutineScope, key: String, callback: (Any?) -> Unit) {
    collect(TipCollector(scope, key, callback))
}
