/*
 * Two aliases that both name CoroutineScope, so either can stand wherever a scope is expected.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

typealias TaskScope = CoroutineScope

typealias ContextTaskScope = CoroutineScope
