/*
 * Invoked with a SubmitHost, it only calls configure with an empty block.
 */
package app.ui

class PostModeDefaultConfigurer : Function1<SubmitHost, Unit> {
    override fun invoke(host: SubmitHost) {
        host.configure { }
    }
}
