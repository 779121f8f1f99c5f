/*
 * Single source that emits Unit when a NoticeboardUploader request succeeds and its error when it
 * fails, with the same body as PauseSubscriber.
 */
package app.ui

object ResumeSubscriber : SingleSource<Any> {
    override fun subscribe(emitter: SingleEmitter<in Any>) {
        val target = emitter as ObservableEmitter<in Any>
        NoticeboardUploader.request({ target.onSuccess(Unit) }, { target.onError(it) })
    }
}
