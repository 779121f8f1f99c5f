/*
 * Same as the plain onCreate action: loadHistory runs between trace markers that carry a nested
 * label.
 */
package app.ui

class AIRemixChatListDataOnCreateNestedAction(
    private val component: RemixChatListComponent,
) {
    suspend fun run() {
        MethodTrace.begin("AIRemixChatListDataComponent@7493.onCreate\$4\$1\$1")
        component.loadHistory()
        MethodTrace.end("AIRemixChatListDataComponent@7493.onCreate\$4\$1\$1")
    }
}
