/*
 * Configures the given SubmitHost with an empty block and nothing else.
 */
package app.ui

class PostModeAltConfigurer : Function1<SubmitHost, Unit> {
    override fun invoke(host: SubmitHost) {
        host.configure { }
    }
}
