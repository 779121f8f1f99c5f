/*
 * Single source that asks the editor to save the given state and emits whatever its save callback
 * delivers.
 */
package app.ui

class EditorSubscriber<T>(
    val editor: DraftPresenter,
    val boardState: BoardState
) : SingleSource<T> {
    override fun subscribe(emitter: SingleEmitter<in T>) {
        val target = emitter as ObservableEmitter<in Any>
        editor.saveState(boardState) { it ->
            target.onSuccess(it)
        }
    }
}
