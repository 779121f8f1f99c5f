/*
 * Forwards each auto-cut task completion from the dispatcher to the toolbar scene, collecting only
 * while the scene's lifecycle is at least STARTED, inside a trace section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

suspend fun autoCutCompletionCollector(dispatcher: AutoCutDispatcher, scene: NewEditToolbarScene) {
    TraceLogger.begin("NewEditToolbarScene@2309.observeAutoCutAITaskCompletion\$1\$1")
    dispatcher.completionFlow()
        .flowWithLifecycle(scene.lifecycle, Lifecycle.State.STARTED)
        .collect { data ->
            scene.onAutoCutTaskCompleted(data)
        }
    TraceLogger.end("NewEditToolbarScene@2309.observeAutoCutAITaskCompletion\$1\$1")
}
