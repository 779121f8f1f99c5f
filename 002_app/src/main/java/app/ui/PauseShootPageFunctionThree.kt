/*
 * Wraps an UnidAssemImpl as a one-argument function that forwards its Boolean to
 * pauseShootPageAndToUploadActivity.
 */
package app.ui

class PauseShootPageFunctionThree(p2: UnidAssemImpl?) : kotlin.jvm.internal.FunctionReference(
    1,
    p2,
    UnidAssemImpl::class.java,
    "pauseShootPageAndToUploadActivity",
    "pauseShootPageAndToUploadActivity(ZZ)V",
    0
), kotlin.jvm.functions.Function1<Boolean?, Unit?> {
    /**
     * Calling invoke with null throws at p1!!.
     */
    override fun invoke(p1: Boolean?) {
        (receiver as UnidAssemImpl).pauseShootPageAndToUploadActivity(p1!!)
    }
}
