/*
 * Single source issuing a NoticeboardUploader request, emitting Unit on success or the error on
 * failure.
 */
package app.ui

object PauseSubscriber : SingleSource<Any> {
    override fun subscribe(emitter: SingleEmitter<in Any>) {
        val target = emitter as ObservableEmitter<in Any>
        NoticeboardUploader.request({ target.onSuccess(Unit) }, { target.onError(it) })
    }
}
