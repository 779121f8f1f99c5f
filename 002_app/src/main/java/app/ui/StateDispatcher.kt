/*
 * Single source that runs the reducer, treated as a function of a state and a callback, on the
 * stored state and emits whatever state that callback receives.
 */
package app.ui

class StateDispatcher<T>(reducer: StateReducer, boardState: BoardState) : SingleSource<T> {
    val boardState: BoardState = boardState
    val action: (BoardState, (BoardState) -> Unit) -> Unit =
        reducer as (BoardState, (BoardState) -> Unit) -> Unit
    override fun subscribe(emitter: SingleEmitter<in T>) {
        var target: ObservableEmitter<in Any> = emitter as ObservableEmitter<in Any>
        action(boardState, { target.onSuccess(it) })
    }
}
