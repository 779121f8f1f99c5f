/*
 * Runs EditorTabViewModel.fetchDrafts as a non-blocking, off-main-thread P1 tools task, and calls
 * finish only when the fetch's callback fires.
 */
package app.ui

import app.task.BlockingTask

import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel

class RecordTabTask(private val model: EditorTabViewModel) : BlockingTask(),
    ToolsTask {

    init {
        configure { }
    }

    override fun execute() {
        model.fetchDrafts {
            finish()
        }
    }

    override fun isBlocking(): Boolean = false

    override fun isMainThread(): Boolean = false

    override fun priority(): TaskPriority = TaskPriority.P1
}
