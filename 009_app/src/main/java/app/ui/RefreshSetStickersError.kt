/*
 * Applies one failed sticker-set refresh to every requested set id, marking each set's state
 * Failed unless that set already shows stickers.
 */
package app.ui

internal class RefreshSetStickersError(
    private val repo: StickersRepoImpl,
    private val ids: List<Long>
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(err: Throwable) {
        val repository = repo
        for (id in ids) {
            val flow = repository.setStickersState(id)
            when (val state = flow.value) {
                is LoadingResult, is Failed -> {
                    // Each id gets its own emit, so one request error reaches every set in ids; an
                    // empty ids list emits nothing.
                    flow.emit(Failed(err))
                }
                is SuccessResult -> {
                    // Only report the failure when the set has no stickers yet
                    if (state.data.isEmpty()) {
                        flow.emit(Failed(err))
                    }
                }
            }
        }
    }
}
