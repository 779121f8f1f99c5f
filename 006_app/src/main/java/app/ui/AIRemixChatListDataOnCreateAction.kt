/*
 * Runs the component's loadHistory between matching trace begin and end markers for this onCreate
 * step.
 */
package app.ui

class AIRemixChatListDataOnCreateAction(
    private val component: RemixChatListComponent,
) {
    suspend fun run() {
        MethodTrace.begin("AIRemixChatListDataComponent@7493.onCreate\$3")
        component.loadHistory()
        MethodTrace.end("AIRemixChatListDataComponent@7493.onCreate\$3")
    }
}
