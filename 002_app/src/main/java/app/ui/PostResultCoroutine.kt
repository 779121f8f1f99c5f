/*
 * Emits a loaded media item on the component's ch flow between trace begin and end markers.
 */
package app.ui

private suspend fun postResult(component: AlbumMediaDataSourceComponent, mediaItem: LocalMediaItem) {
    TraceLogger.begin("AlbumMediaDataSourceComponent@1f13.dispatchLocalMediaLoad$1")
    component.ch.emit(mediaItem)
    TraceLogger.end("AlbumMediaDataSourceComponent@1f13.dispatchLocalMediaLoad$1")
}
