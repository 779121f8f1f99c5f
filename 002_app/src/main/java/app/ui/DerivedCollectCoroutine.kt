/*
 * Launches a coroutine that copies values from an untyped flow into a typed state flow. It keeps
 * only non-null values that pass the key's validate check, so the state flow holds the last
 * accepted value and ignores the rest.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

private fun <T : Any> CoroutineScope.derivedCollect(source: Flow<*>, flow: MutableStateFlow<T?>, key: BulletinDataKey<T>) {
        launch {
            TraceLogger.begin("BulletinDataCenter@f17c.derived\$1")
            source.collect { value ->
                @Suppress("UNCHECKED_CAST")
                val typed = value as T?
                if (typed != null && key.validate(typed)) flow.value = typed
            }
            // Reached only when the source flow completes.
            TraceLogger.end("BulletinDataCenter@f17c.derived\$1")
        }
    }
