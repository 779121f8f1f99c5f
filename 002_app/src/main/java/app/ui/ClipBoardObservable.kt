/*
 * Wraps a clip request as a single source: on subscription the dialog's clip call runs on the main
 * thread with the stored lists, state and emitter. Subscribe itself never signals the emitter; it
 * is handed into that call.
 */
package app.ui

class ClipBoardObservable<T>(
    source: NoticeBoardDialog,
    affiliateInfos: List<AffiliateInfo>,
    extras: List<AffiliateInfo>,
    state: BoardState
) : SingleSource<T> {
    val source: NoticeBoardDialog = source
    val affiliateInfos: List<AffiliateInfo> = affiliateInfos
    val extras: List<AffiliateInfo> = extras
    val state: BoardState = state
    override fun subscribe(emitter: SingleEmitter<in T>) {
        val target = emitter as ObservableEmitter<BoardState>
        ViewUtils.runOnMainThread { source.clip(affiliateInfos, extras, target, state) }
    }
}
